/*
 * Defines a fire that rises at 30 units per second and wraps from the top back to just below the
 * screen. Arrows passing through it are marked as flaming, and the fire itself is never destroyed.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Fire extends BaseObj{
	
	public Fire(float x, float y) {
		super(TexManager.tFire,1,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(0f, 30f);
		//Animate
		setanimation(0,0,0,-1);
		//Collision size
		setcollisionregion(0, 0, 32, 32);
		//Type flag
		settype(globals.typeharmless);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		// Setting y to −height puts the sprite just out of view below the bottom edge.
		if(y>480f) {
			y=-height;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		//Set the arrow on fire
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			// The value 0.99 is the marker that Arrow.draw checks to add the flame.
			obj.setalpha(0.99f);
		}
	}
}
