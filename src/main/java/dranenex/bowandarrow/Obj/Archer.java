/*
 * Defines the player's archer, which is moved and fired by touch. Pressing starts the draw
 * animation and records the level. Dragging moves the archer vertically under the finger.
 * Releasing spawns one or two arrows from the bow and spends one arrow from the global count.
 */
package dranenex.bowandarrow.Obj;

import dranenex.bowandarrow.BaseApp;
import dranenex.bowandarrow.BaseObj;
import dranenex.bowandarrow.TexManager;
import dranenex.bowandarrow.globals;

public class Archer extends BaseObj{
	
	/**
	 * Holds the level at the moment of touchDown, so a level change before release cancels the
	 * shot.
	 */
	private int current_level;
	
	public Archer(float x, float y) {
		super(TexManager.tArcher,4,1);
		//Full static
		setanimation(0,0,0,0);
		//Bow and holder(little buddy)
		setposition(x,y);
		//Collision size
		setcollisionregion(19, 108, 70, 8);
		//Type flag
		settype(globals.typearcher);
		setcollideswith(globals.typearcherkiller);
		//Touch control
		touchable=true;
	}
	
	@Override
	public boolean touchDown(float x, float y,int pointer) {
		if(!globals.PAUSE) {
			setanimation(70,1,3,1);
			current_level=globals.LEVEL;
			return true;
		}
		return false;
	}
	
	@Override
	public void touchDragged(float x, float y,int pointer) {
		// Only y follows the finger. The archer is centred on the touch and then lowered by 5,
		// while x stays fixed.
		setposition(this.x,this.y+y-height/2f-5f);
	}
	
	@Override
	public void touchUp(float x, float y,int pointer) {
		// A shot needs the draw animation from touchDown to have stopped and the level to be
		// unchanged. Otherwise the release only resets the pose.
		if(!isanimating() && current_level==globals.LEVEL) {
			if(globals.ARROWS>0) {
				if(globals.SDOUBLEARROW>0f) {
					// With double arrow active, two arrows spawn 5 units above and below the
					// centre line, but ARROWS still drops by only one.
					BaseApp.addObj(new Arrow(this.x+width/2f-5f,this.y+height/2f+5f,false));
					BaseApp.addObj(new Arrow(this.x+width/2f-5f,this.y+height/2f-5f,false));
				} else {
					BaseApp.addObj(new Arrow(this.x+width/2f-5f,this.y+height/2f,false));
				}
				//Bonus count
				if(globals.GAMESTATE==globals.gameEndless) {
					globals.BONUSCHANCE+=1f;
				}
				globals.ARROWS--;
			}
		}
		setanimation(0,0,0,0);
	}
}
