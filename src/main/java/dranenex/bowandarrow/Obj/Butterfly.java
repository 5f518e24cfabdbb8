/*
 * Defines a butterfly that flies straight up or down at 35 units per second, picked at random, and
 * bounces between the bottom and the top of the screen. An arrow hit scores 100 and sends it
 * drifting up and left while it fades over one second. The arrow is not removed.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Type 36
//Collide with: 2
public class Butterfly extends BaseObj {
	
	public Butterfly(float x, float y) {
		super(TexManager.tButterfly,4,1);
		// Only the sign of the random value is kept, so the speed is either +35 or −35.
		float val = (float)(Math.random() - 0.5);
		if(val<0) {
			val=-1;
		} else {
			val=1;
		}
		//Position
		setposition(x, y);
		//Velocity (fly up/down)
		setvelocity(0f, 35f*val);
		//Animation
		setanimation(200,0,0,0);
		//Collision size
		setcollisionregion(0, 0, 16, 32);
		//Type flag
		settype(36);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		//Bounce!
		if(y>480f-height && state==globals.stateAlive) {
			setvelocity(0f,-getvy());
			y=480f-height;
		}
		if(y<0 && state==globals.stateAlive) {
			y=0;
			setvelocity(0f,-getvy());
		}
		//Vanishing effect
		if(state==globals.stateDying) {
			if(getalpha()>0) {
				// Alpha falls by 1 per second. At dt 0.016 that takes about 63 frames, and the
				// value is clamped at 0 before the state becomes dead.
				setalpha(getalpha()-1f*dt);
				if(getalpha()<0) {
					setalpha(0);
				}
			} else {
				state=globals.stateDead;
			}
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			setanimation(0,1,1,0);
			setvelocity(-23.34f, 23.34f);
			state=globals.stateDying;
			// Alpha is reset to 1 so the fade always starts fully visible.
			setalpha(1f);
			globals.SCORE+=100;
		}
	}
}
