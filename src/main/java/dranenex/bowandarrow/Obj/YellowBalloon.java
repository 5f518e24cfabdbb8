/*
 * Handles a rising balloon that costs 200 points when an arrow hits it. It pops and is marked dead
 * once its pop animation stops. It keeps wrapping from the top back to the bottom until it is hit.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class YellowBalloon extends BaseObj {

	float yrand;
	public YellowBalloon(float px, float py) {
		super(TexManager.tYBalloon, 4, 1);
		setposition(px, py);
		setvelocity(0f, 29.167f);
		setanimation(200f, 0, 1, -1);
		setcollisionregion(0, 64, 13, 39);
		settype(globals.typeharmless);
		setcollideswith(globals.typearrow);
		// random extra height before wrapping back to the bottom
		yrand = height * (float) Math.random();
	}
	
	@Override
	public void managedmove(float dt)
	{	
		// Each balloon goes a random 0 to height pixels above 480 before wrapping, so a group of
		// them does not reappear in step.
		if (y > 480f + yrand){
			y = -height;
		}
		if (!this.isanimating() && state == globals.stateDying){
			state = globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj b)
	{
		if ((this.collideswith & b.type) != 0){
			if (state == globals.stateAlive){
				setanimation(150f, 2, 3, 1);
				setvelocity(0f, -10f);
				state = globals.stateDying;
				globals.SCORE -= 200;
			}
		}
	}

}
