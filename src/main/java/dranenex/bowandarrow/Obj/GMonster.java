/*
 * Defines a ground monster that walks left at 30 units per second. An arrow hit scores 130,
 * removes the arrow and makes the monster fade out.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class GMonster extends BaseObj {
	
	public GMonster(float x, float y) {
		super(TexManager.tGMonster,2,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-30f, 0f);
		//Animation
		setanimation(200,0,0,0);
		//Collision size
		setcollisionregion(0, 64, 15, 14);
		//Type flag
		settype(24);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		if(x<-width) {
			state=globals.stateDead;
		}
		if(state==globals.stateDying) {
			//Vanishing effect
			if(getalpha()-1f*dt>0) {
				setalpha(getalpha()-1f*dt);
			} else {
				state=globals.stateDead;
			}
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		// 2 = Arrow 
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			setanimation(0,1,1,0);
			setvelocity(-10f,0f);
			state=globals.stateDying;
			obj.state=globals.stateDead;
			globals.SCORE+=130;
		}
		//1 = Archer
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
