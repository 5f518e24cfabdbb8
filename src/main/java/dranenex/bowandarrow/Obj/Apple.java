/*
 * Defines an apple that drifts left at 80 units per second and is removed once it has fully left
 * the screen. An arrow hit kills both the apple and the arrow for 100 points.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score 100
public class Apple extends BaseObj {
	public Apple(float x, float y) {
		super(TexManager.tApple,1,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-80f, 0f);
		//No animation
		setanimation(0,0,0,0);
		//Collision size
		setcollisionregion(0, 0, 16, 16);
		//Type flag
		settype(24);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		if(x<-width) {
			state=globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			state=globals.stateDead;
			obj.state=globals.stateDead;
			globals.SCORE+=100;
		}
		//ARCHER ONLY!
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
