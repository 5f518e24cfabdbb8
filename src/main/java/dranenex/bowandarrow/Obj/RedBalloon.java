/*
 * Defines a red balloon that rises at 21.875 units per second and wraps back below the screen. An
 * arrow hit scores 70 and plays the pop frames while the balloon sinks. The arrow is not removed.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score 70
public class RedBalloon extends BaseObj {
	
	public RedBalloon(float x, float y) {
		super(TexManager.tRBalloon,4,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(0f, 21.875f);
		//Animation
		setanimation(200,0,1,-1);
		//Collision size
		setcollisionregion(0, 64, 13, 39);
		//Type flag
		settype(36);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		if(y>480f) {
			y=-height;
		}
		// Removal waits for the pop animation started in oncollision to stop running.
		if(!isanimating() && state==globals.stateDying) {
			state=globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			// Pop frames 2 to 3 play at an interval of 150.
			setanimation(150,2,3,1);
			setvelocity(0f,-10f);
			state=globals.stateDying;
			globals.SCORE+=70;
		}
	}
}
