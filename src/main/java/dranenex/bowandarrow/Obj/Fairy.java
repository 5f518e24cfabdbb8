/*
 * Defines a fairy that bounces vertically at a random speed in a random direction. An arrow hit
 * scores 100, turns it into a drifting, fading sprite and leaves the arrow alive.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score 100
//Type 36
//Collide with: 2
public class Fairy extends BaseObj {
	
	public Fairy(float x, float y) {
		super(TexManager.tFairy,4,1);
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
			// The fade starts from whatever alpha the fairy currently has and drops by 1 per
			// second until it reaches 0.
			if(getalpha()>0) {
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
			globals.SCORE+=100;
		}
	}
}
