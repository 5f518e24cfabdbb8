/*
 * Defines a dove that flies diagonally up and left. It is removed once it passes the top or fully
 * leaves the left edge. Shooting it costs 5000 points, removes the arrow and clears the global
 * FIRE flag.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score -5000
public class Dove extends BaseObj{
	
	public Dove(float x, float y) {
		super(TexManager.tDove,2,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(-30f, 30f);
		//Animate
		setanimation(200,0,1,-1);
		//Collision size
		setcollisionregion(0, 10, 15, 20);
		//Type flag
		settype(globals.typeharmless);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		// Removal tests y against 480 without subtracting height, so the dove is gone only once
		// its base passes the top.
		if(y>480f || x<-width) {
			state=globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj obj) {
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			state=globals.stateDead;
			globals.SCORE-=5000;
			obj.state=globals.stateDead;
			globals.FIRE=false;
		}
	}
}
