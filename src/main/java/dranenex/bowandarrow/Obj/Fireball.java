/*
 * Defines a fireball that moves left at 50 units per second. An arrow hit holds frame 2, slows it
 * down and removes the arrow for 290 points, and the fireball is removed one second later.
 * Touching the archer while alive ends the game.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score 290
public class Fireball extends BaseObj{
	/**
	 * Seconds left in the dying state before removal.
	 */
	float delay;
	
	public Fireball(float x, float y) {
		super(TexManager.tFireball,1,4);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-50f, 0f);
		//Animation
		setanimation(200,0,1,-1);
		//Collision size
		setcollisionregion(0, 32, 12, 10);
		//Type flag
		settype(24);
		setcollideswith(3);
	}
	
	@Override
	public void managedmove(float dt) {
		if(x<-width) {
			state=globals.stateDead;
		}
		if(state==globals.stateDying) {
			if(delay>0) {
				delay-=dt;
			} else {
				state=globals.stateDead;
			}
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		// 2 = Arrow 
		if((obj.type&globals.typearrow)!=0 && state==globals.stateAlive) {
			setanimation(0,2,2,0);
			setvelocity(-10f,0f);
			// One second at dt 0.016 is about 63 frames of the hit frame before removal.
			delay=1f;
			state=globals.stateDying;
			obj.state=globals.stateDead;
			globals.SCORE+=290;
		}
		//1 = Archer
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
