/*
 * Handles a vulture that flies left at 40 pixels per second. It dies when it leaves the screen or
 * fades out after an arrow hit, which is worth 200 points. Touching the archer while it is alive
 * ends the game.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Vulture extends BaseObj {

	public Vulture(float px, float py) {
		super(TexManager.tVulture, 4, 1);
		setposition(px, py);
		setvelocity(-40f, 0f);
		setanimation(200f, 0, 1, -1);
		setcollisionregion(0, 14, 25, 30);
		settype(24);
		setcollideswith(globals.typearrow);
	}

	@Override
	public void managedmove(float dt)
	{
		// The vulture is fully off the left edge only once x passes -width; leaving the screen
		// also clears globals.FIRE.
		if (x < -width){
			if (state == globals.stateAlive){
				state = globals.stateDead;
				globals.FIRE = false;
			}
		}
		if (state == globals.stateDying){
			// Fades at 2 per second, so a fully opaque vulture is dead about half a second after
			// being hit.
			if (this.getalpha() - 2f*dt > 0f)
				this.setalpha(this.getalpha() - 2f*dt);
			else
				this.state = globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj b)
	{
		if ((this.collideswith & b.type) != 0){
			if (state == globals.stateAlive){
				setanimation(0f, 2, 2, 0);
				setvelocity(-10f, 0f);
				state = globals.stateDying;
				b.state = globals.stateDead;
				globals.SCORE += 200;
			}
		}
		if ((b.type & globals.typearcher) != 0){
			if (state == globals.stateAlive){
				globals.GAMESTATE = globals.gameOver;
			}
		}
	}

}
