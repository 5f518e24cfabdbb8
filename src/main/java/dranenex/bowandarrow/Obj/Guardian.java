/*
 * Defines a guardian that bounces vertically at a random speed of 30 to 60. It cannot be
 * destroyed. Its first arrow hit makes it permanently angry, so from then on it pulses in
 * brightness and throws Lightning at the archer in bursts of five.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseApp;
import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Guardian extends BaseObj {
	/**
	 * Set on the first hit and never cleared.
	 */
	boolean angry;
	/**
	 * Pulse phase, running from 1 down to −1.
	 */
	float newalpha;
	/**
	 * Number of strikes in the current burst.
	 */
	int countstrike;
	/**
	 * Seconds since the last strike or the last burst reset.
	 */
	float timestrike;
	
	public Guardian(float x, float y) {
		super(TexManager.tGuardian,1,1);
		float val = (float)(Math.random() - 0.5);
		if(val<0) {
			val=-1;
		} else {
			val=1;
		}
		//Position
		setposition(x, y);
		//Velocity (fly up/down)
		setvelocity(0f, ((float)Math.random()*30f+30f)*val);
		//Animation
		setanimation(200,0,0,0);
		//Collision size
		setcollisionregion(0, 0, 16, 42);
		//Type flag
		settype(globals.typeharmless);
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
		//Once hit: pulse the color and throw lightning in bursts of 5
		if(angry) {
			// The brightness runs from 0.3 to 1.0. For example, a newalpha of 0.5 gives 0.65, and
			// a full cycle at 2 per second lasts one second.
			float val = 0.3f + 0.7f*Math.abs(newalpha); 
			newalpha-=2f*dt;
			timestrike+=dt;
			setcolor(val, val, val);
			if(newalpha<=-1f) {
				newalpha=1f;
			}
			// Strikes come about 1.5 s apart at the guardian's position, at roughly 1.5, 3, 4.5, 6
			// and 7.5 s.
			if(countstrike<5 && timestrike>1.5f) {
				countstrike++;
				timestrike=0f;
				BaseApp.addObj(new Lightning(x,y));
			}
			// After the fifth strike it waits 4 s, resets, then waits another 1.5 s, so there is
			// about a 5.5 s gap between bursts.
			if(countstrike>=5 && timestrike>4f) {
				countstrike=0;
				timestrike=0f;			
			}
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		// The arrow is left alive here, and later hits are ignored once the guardian is angry.
		if((collideswith&obj.type)!=0 && state==globals.stateAlive && !angry) {
			angry=true;
			newalpha=1f;
		}
	}
}
