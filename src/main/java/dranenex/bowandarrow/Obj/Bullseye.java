/*
 * Defines a target that moves up and down at 40 units per second. Each arrow hit scores 2000,
 * removes the arrow, and stores its height so a stuck arrow is drawn on the target afterwards.
 */
package dranenex.bowandarrow.Obj;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Score +2000 
public class Bullseye extends BaseObj {
	
	/**
	 * Offsets of stuck arrows from the target's y; na counts how many of the 10 slots are used.
	 */
	public float[] yarrows = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
	public int na = 0;
	public Texture arrows = TexManager.Tex.get(TexManager.tArrow);
	
	public Bullseye(float x, float y) {
		super(TexManager.tBullseye,1,1);
		//Position
		setposition(x, y);
		//Velocity
		setvelocity(0f, 40f);
		//Static image
		setanimation(0,0,0,0);
		//Collision size
		setcollisionregion(0, 64, 6, 24);
		//Type flag
		settype(40);
		//Collision
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt) {
		//Boundaries
		if(y<-24f) {
			// Only the velocity flips and the position is not clamped, so the target may overshoot
			// slightly.
			setvelocity(0f, 40f);
		}
		if(y>480f-height) {
			setvelocity(0f, -40f);
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float alpha) {
		// The stuck arrows are drawn before the target so they appear behind it, shifted 60 to the
		// left.
		for(int i=0;i<na;i++) {
			batch.draw(arrows, x-60f, y+yarrows[i]);
		}
		super.draw(batch, alpha);
	}
	
	@Override
	public void oncollision(BaseObj obj){
		if((collideswith&obj.type)!=0 && state==globals.stateAlive) {
			// After 10 hits, further arrows pass through with no score.
			if(na<10) {
				yarrows[na] = obj.y-y;
				// For example, an arrow at y 145 hitting the target at y 100 gives an offset of
				// 45, which falls within the band and kills the target.
				if(yarrows[na]>40f && yarrows[na]<48f){
					state=globals.stateDead;
				}
				na++;
				globals.SCORE+=2000;
				obj.state=globals.stateDead;
			}
		}
	}
}
