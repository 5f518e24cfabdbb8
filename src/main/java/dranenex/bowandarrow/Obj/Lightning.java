/*
 * Defines a lightning bolt spawned by Guardian. It flies left at 100 units per second and is
 * removed once it is off-screen. Its type is the one the archer collides with, and contact with
 * the archer ends the game.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Lightning extends BaseObj{
	
	public Lightning(float x, float y) {
		super(TexManager.tLightning,1,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-100f, 0f);
		//Animate
		setanimation(0,0,0,0);
		//Collision size
		setcollisionregion(0, 3, 28, 13);
		//Type flag
		settype(globals.typearcherkiller);
		setcollideswith(globals.typearcher);
	}
	
	@Override
	public void managedmove(float dt) {
		if(x<-width) {
			state=globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		//1 = Archer
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
