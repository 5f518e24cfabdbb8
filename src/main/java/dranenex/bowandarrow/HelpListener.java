/*
 * Shows three help pages in turn. Each instance sets the help game state and builds the text for
 * its page number. A tap anywhere clears the stage and adds the next page, or a MenuListener after
 * page 3. Because hit returns this for every point, the whole screen acts as the advance button.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Text;

public class HelpListener extends Actor {
	
	//declared
	int page;		//page of help
	private Text m1;//text of each page
		
	//constructor
	HelpListener(int ppage){
		globals.GAMESTATE=globals.gameHelp;
		
		page = ppage;
		if(page==1)m1 = new Text("                                                         Classic Game\n\n" +
			 "Tap down on the archer and wait a litlte to charge and then release to shoot the arrow.\n\n" +
			 "You can move the archer up and down to aim by holding down the archer and moving it.\n\n" +
			 "Never leave your archer without arrows! After all, what is an archer without arrows?\n\n" +
			 "Pass the levels by completing the quests given to you!\n\n" +
			 "Tap the screen to continue . . .",50,400,1,1,0.5f,0.91f);
		if(page==2)m1 = new Text("                                                         Endless Game\n\n" +
			 "Strike down enemies for as much as you can! Beat'em all and pass to other levels!\n" +
			 "Shoot the white balloons for special effects!There are four kinds of special:\n\n" +
			 "          Double Shot: Enables you to shoot two arrows at the same time by the cost of one.\n\n" +
			 "          Power Shot: Shoot your arrow stronger! The speed of the arrow is doubled!\n\n" +
			 "          Quiver: Gives you some arrows to keep shooting!\n\n" +
			 "          Gold Star: Doubles your score received for each kill!\n\n"+
			 "Tap the screen to see the credits!",50,400,1,1,0.5f,0.91f);
		if(page==3)m1 = new Text("                               Credits\n\n" +
			 "This game was made by Acme Studio as remake of a classic windows 95\n\n" +
			 "homonimous game produced by Alex Sample,\n\n"+
			 "Bow And Arrow - In Search Of The Greatest Archer (Abridged Version).\n\n"+
		     "Did you like the game? Rate It!\n\n"+ 
			 "Suggestions? Send your feed back to contact@mail.example\n\n"+
		     "This game uses the Libgdx framework under apache license 2.0.",50,400,1,1,0.5f,0.91f);
	}
	
	//draw method
	public void draw (SpriteBatch batch,float parentAlpha)
	{
		batch.setColor(1,1,1,1);
		m1.draw(batch, parentAlpha);
	}

	//hit method
	public Actor hit (float x, float y)
	{
		return this;
	}

	/**
	 * The empty act body means the actor does nothing per frame. Every change happens on touch.
	 */
	@Override
	//listener actions
	public void act(float deltatime) {
	}
	
	//touchDown method
	public boolean touchDown(float x,float y,int pointer){
		// Accepting every touch down ensures touchUp is delivered, since that is where the page
		// changes.
		return true;
	}

	//touchDragged method
	public void touchDragged(float x,float y,int pointer){
		
	}

	//touchUp method
	public void touchUp(float x,float y,int pointer){
		// The stage is cleared before the next actor is added, so only one page is on screen. The
		// page number goes 1, 2, 3 and then returns to the menu.
		BaseApp.docleanall();
		if(page<3)BaseApp.stage.addActor(new HelpListener(page+1));
		else BaseApp.stage.addActor(new MenuListener());
	}
}
