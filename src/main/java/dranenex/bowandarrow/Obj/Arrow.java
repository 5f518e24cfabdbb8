/*
 * Defines an arrow that flies right and is removed past x 800. Targets do the killing in their own
 * collision code. An alpha of exactly 0.99 marks the arrow as flaming, set either here or by Fire
 * on contact, and draw then adds the flame texture.
 */
package dranenex.bowandarrow.Obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

//Type 2
// Collides with: 8
public class Arrow extends BaseObj{
	
	public Arrow(float x, float y, boolean flame) {
		super(TexManager.tArrow,1,1);
		//Static image
		setanimation(0,0,0,0);
		//Position
		setposition(x, y);
		//Velocity
		if(globals.SPOWERSHOT>0f) {
			// Power shot doubles the speed from 80 to 160.
			setvelocity(160f,0f);
		} else {
			setvelocity(80f,0f);
		}
		
		//Collision size
		setcollisionregion(60, 6, 64, 3);
		//Type flag
		settype(globals.typearrow);
		setcollideswith(globals.typearrowbreaker);
		if(flame) {
			setalpha(0.99f);
		}
	}
	
	@Override
	public void managedmove(float dt) {
		if(x>800) {
			state=globals.stateDead;
		}
	}
	
	/**
	 * Left empty because each target decides whether the arrow dies.
	 */
	@Override
	public void oncollision(BaseObj obj) {
	
	}
	
	@Override
	public void draw(SpriteBatch batch, float alpha) {
		super.draw(batch, alpha);
		//Alpha 0.99 marks a flaming arrow
		if(getalpha()==0.99f) {
			batch.draw(TexManager.Tex.get(TexManager.tFireArrow), x, y-4f);
		}
	}
}
