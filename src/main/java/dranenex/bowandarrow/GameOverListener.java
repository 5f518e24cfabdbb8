/*
 * Shows the end-of-game panel. The constructor sets the panel game state and builds a message from
 * a random closing line and globals.SCORE. It also calls BaseApp.Submit once. Hit claims every
 * point, but touchDown accepts only two rectangles: the continue area and the check-in button. On
 * release, the continue area sets the state that returns to the menu. The check-in button sends a
 * message with the score and mode through BaseApp.AR.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Text;

public class GameOverListener extends Actor {
	
	//declared
	Preferences Pr;
	Texture OldPaper;	//background texture of old paper
	Texture CheckIn;	//background texture of check in button
	Texture Continue; 	//background texture of continue button
	Text maintext;		//text inside old paper
	Boolean After;

				//constructor
	GameOverListener(){
		OldPaper = TexManager.Tex.get(TexManager.tOldPaper);
		CheckIn = TexManager.Tex.get(TexManager.tCheckIn);
		Continue = TexManager.Tex.get(TexManager.tContinue);
		// (int)(random*5)+1 yields a value from 1 to 5, which selects the closing line.
		int seed = (int)(Math.random()*5)+1;
		globals.GAMESTATE = globals.gameOverPanel;
		maintext = new Text("",200,400,0.7f,0.4f,0.1f,1f);
		String p = "GAME OVER\n\n\n\n\n";
		switch(seed){
			case 1: p += "Is this the best you can do? . . ."; break;
			case 2: p += "Now wasnt the time! Try again!"; break;
			case 3: p += "Oh no! What Happened?"; break;
			case 4: p += "You need more practice!"; break;
			case 5: p += "Dont give up! Keep practicing!"; break;
			case 6: p += "Shall we call defeat?"; break;
		}
		          p += "\n\n\n\nTotal Score: "+globals.SCORE;
		maintext.settext(p);
		BaseApp.Submit();
	}
	
	//draw method
	public void draw (SpriteBatch batch,float parentAlpha)
	{
		batch.setColor(1,1,1,1);
		batch.draw(OldPaper,144,-16);
		maintext.draw(batch, parentAlpha);
		batch.setColor(1,1,1,1);
		batch.draw(CheckIn,272,30);
		batch.draw(Continue,672, 0);
		
	}

	//hit method
	public Actor hit (float x, float y)
	{
		
		return this;
	}
	
	//touchDown method
	public boolean touchDown(float x,float y,int pointer){
		// The continue area is right of x 672 and below y 128. The check-in area is a 256 px
		// square from 272,30, where CheckIn is drawn. Any other touch returns false, so touchUp is
		// not received for it.
		if((x>672 && y<128) || (x>272 && y>30 && x<528 && y<286))return true;
		else return false;
	}

	//touchDragged method
	public void touchDragged(float x,float y,int pointer){
		
	}

	//touchUp method
	public void touchUp(float x,float y,int pointer){
		if(x>672 && y<128){
			globals.GAMESTATE = globals.gameOverToMenu;
		}
		if(x>272 && y>30 && x<528 && y<286){
			
			String[] checkinmsg = {"I'm a sharpshooter!","Extreme HighScore!","I'm the best shooter ever!","No one beats me!","Who does better?"};
			String gametype = "Endless";
			// A GAMETYPE of 1 is labelled Classic; any other value is labelled Endless.
			if(globals.GAMETYPE==1)gametype="Classic";
			int m = (int) Math.floor(5*Math.random()-0.00000001f);
			BaseApp.AR.checkin(checkinmsg[m]+" My score on "+gametype+" Mode: "+globals.SCORE+"!");
		}
	}
}
