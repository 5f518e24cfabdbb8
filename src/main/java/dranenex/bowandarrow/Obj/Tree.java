/*
 * Handles a tree that animates between two frames and spawns an Apple above itself each time frame
 * 1 comes up. An arrow hit can put it in a dying state where it fades out. If the archer touches
 * it while it is alive, the game ends.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseApp;
import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Tree extends BaseObj {

	public boolean apple;
	public Tree(float px, float py, int startFrame) {
		super(TexManager.tTree, 4, 1);
		setposition(px, py);
		setvelocity(0f, 0f);
		setanimation(1700f, 0, 1, -1);
		setcollisionregion(28, 0, 54, 70);
		if (startFrame == 1){
			setframe(1);
		}
		settype(40);
		setcollideswith(globals.typearrow);
	}
	
	@Override
	public void managedmove(float dt)
	{
		// Drop one apple each time the animation switches to frame 1
		if (this.getframe() == 1){
			// The apple flag lets each visit to frame 1 drop exactly one apple; it is cleared once
			// the frame changes.
			if (apple == false){
				apple = true;
				BaseApp.addObj(new Apple(x, y + 25f));
			}
		}
		else{
			apple = false;
		}
		if (this.state == globals.stateDying){
			// Alpha fades by 1 per second, so from full opacity the tree is marked dead after
			// about one second.
			if (this.getalpha() - 1f*dt > 0f)
				this.setalpha(this.getalpha() - 1f*dt);
			else
				this.state = globals.stateDead;
		}
	}
	
	@Override
	public void oncollision(BaseObj b)
	{
		if ((this.collideswith & b.type) != 0){
			if (state == globals.stateAlive){
				b.state = globals.stateDead;
				// The hit arrow is always removed, but the tree only dies and adds 500 points when
				// that arrow's alpha is exactly 0.99f.
				if (b.getalpha() == 0.99f){
				setanimation(0f, 2, 2, 0);
				setvelocity(0f, -10f);
				state = globals.stateDying;
				globals.SCORE += 500;
				}
			}
		}
		if ((b.type & globals.typearcher) != 0){
			if (state == globals.stateAlive){
				globals.GAMESTATE = globals.gameOver;
			}
		}
	}

}
