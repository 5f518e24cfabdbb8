/*
 * Handles a rising balloon that carries one of four bonus pictures and grants that bonus when an
 * arrow hits it. After the hit it plays a pop animation and spawns a star particle. It is marked
 * dead once the animation stops or once it has crossed the top of the screen its allotted number
 * of times.
 */
package dranenex.bowandarrow.Obj;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import dranenex.bowandarrow.BaseApp;
import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.ParticleStars;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class WhiteBalloon extends BaseObj {

	int special;
	TextureRegion pic;
	int ntimes;
	public WhiteBalloon(float px, float py) {
		super(TexManager.tWBalloon, 4, 1);
		setposition(px, py);
		setvelocity(0f, 21.875f);
		setanimation(200f, 0, 1, -1);
		setcollisionregion(0, 64, 13, 39);
		settype(globals.typeharmless);
		setcollideswith(globals.typearrow);
		// Pick a random bonus, never 3
		special = (int) Math.floor(Math.random()*5);
		// Re-rolls until the value is 0, 1, 2 or 4, so case 3 in oncollision is never needed.
		while(special==3){
			special = (int) Math.floor(Math.random()*5);
		}
		// The bonus picture is a 25 pixel wide strip chosen by special, e.g. special 4 starts at x
		// 100.
		pic = new TextureRegion(TexManager.Tex.get(TexManager.tSpecial), special*25, 0, 25, 64);
		// Gives 1 or 2 passes across the screen before the balloon dies.
		ntimes = (int) (Math.random() * 2) + 1;
	}
	
	@Override
	public void managedmove(float dt)
	{	
		// Past y 480 the balloon wraps to just below the bottom edge and uses up one pass.
		if (y > 480f){
			y = -height;
			ntimes--;
		}
		if (ntimes <= 0){
			state = globals.stateDead;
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
				BaseApp.stage.addActor(new ParticleStars(x+12f, y+40f));
				setanimation(150f, 2, 3, 1);
				setvelocity(0f, -10f);
				state = globals.stateDying;
				
				switch(special){
				case 0: //Gold star score!
					globals.SSTAR = 30f;
					break;
					
				case 1: //10 extra arrows
					globals.ARROWS += 10;
					break;
					
				case 2: //Double arrow time!
					globals.SDOUBLEARROW = 30f;
					break;
					
				case 4: //Max power! >=D
					globals.SPOWERSHOT = 30f;
					break;
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch batch, float dt)
	{
		super.draw(batch, dt);
		// The bonus picture is drawn after the base sprite, at the same position, so it appears on
		// top.
		batch.draw(pic, x, y);
	}

}
