/*
 * Defines a fire walker that moves left at 70 units per second with a two-frame animation. Whether
 * it can be shot depends on the frame being shown. Touching the archer while alive ends the game.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Pyronian extends BaseObj{
	
	public Pyronian(float x, float y) {
		super(TexManager.tFireWalker,4,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-70f, 0f);
		//Animate
		setanimation(400,0,1,-1);
		//Collision size
		setcollisionregion(0, 0, 16, 46);
		//Type flag
		settype(globals.typearcherkiller);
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
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			//On frame 0 the arrow is destroyed and this survives
			if(getframe()==0) {
				obj.state=globals.stateDead;
			} else {
				// On any other frame, the walker holds frame 2, slows down, fades out and scores
				// 300, and the arrow is not removed here.
				setanimation(0,2,2,0);
				setvelocity(-10f,0f);
				state=globals.stateDying;
				globals.SCORE+=300;
			}
		}
		//1 = Archer
		if((obj.type&globals.typearcher)!=0 && state==globals.stateAlive) {
			globals.GAMESTATE=globals.gameOver;
		}
	}
}
