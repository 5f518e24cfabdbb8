/*
 * Shows the story card between levels as a full-screen actor over an old-paper background. The
 * constructor sets the before-level game state and fills brown text from the current level. A
 * touch on the check-in button posts a message through BaseApp.AR. A touch on continue clears the
 * stage and starts a GameListener. Touches are captured anywhere, but only the two button regions
 * are acted on.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Text;

public class ForeAfterListener extends Actor 
{
		Texture OldPaper = TexManager.Tex.get(TexManager.tOldPaper);
		Texture Continue = TexManager.Tex.get(TexManager.tContinue);
		Texture CheckIn = TexManager.Tex.get(TexManager.tCheckIn);
		Text maintext;
		Boolean After;
		ForeAfterListener(boolean pAfter)
		{
			globals.GAMESTATE = globals.gameBeforeLvl;
			// Text starts at (200, 400) in a brown tint (0.7, 0.4, 0.1, opaque).
			maintext = new Text("",200,400, 0.7f,0.4f,0.1f,1);
			After = pAfter;
			setbeforetext();
		}
	  public void draw (SpriteBatch batch, float parentAlpha) 
	  {
		    batch.setColor(1,1,1,1);
			batch.draw(OldPaper,144,-16);
			maintext.draw(batch, parentAlpha);
		    batch.setColor(1,1,1,1);
			batch.draw(CheckIn,272,30);
			batch.draw(Continue,672,0);
	  }
		@Override
		public Actor hit(float x, float y)
		{
				// Returns this for every point, so while the card is shown no touch reaches the
				// actors beneath it.
				return this;
		}
		@Override
        public boolean touchDown (float x, float y, int pointer)
		{
			// Accepts a press only on the 256x256 check-in square from (272, 30) or on the
			// continue area. Other presses are swallowed without action.
			return (x > 272 && y > 30 && x < 528 && y < 286) ||
					(x > 672 && y < 128);
		}

		@Override
        public void touchDragged (float x, float y, int pointer) {
        }
		@Override
        public void touchUp (float x, float y, int pointer) 
		{
			if (x > 272 && y > 30 && x < 528 && y < 286)
			{
				// Levels below 13 share the level number. Level 13 and above send a fixed
				// completion message instead.
				if (globals.LEVEL < 13)
					BaseApp.AR.checkin("I'm on level "+globals.LEVEL+" now! How far did you go?");
				else
					BaseApp.AR.checkin("I bet the game! I'm the best archer of all time!");
			}
			// The continue area has no upper x bound: any press right of 672 and below 128 counts.
			if (x > 672 && y < 128)
			{
				BaseApp.docleanall();
				BaseApp.stage.addActor(new GameListener());
			}
        }
		/**
		 * Fills the card text for LEVEL 1 to 13. Any other level leaves the empty text set in the
		 * constructor, so the card shows only its buttons.
		 */
		void setbeforetext()
		{
			switch (globals.LEVEL)
			{
				case 1:
				maintext.settext("Level 1 - Target Practice\n\n"
								+"Our journey begins on the target range.\n"
								+"Target launchers release balloons up\n"
								+"range for the archers to shoot.\n\n"
								+"Shoot all the red ballons!");
				break;
				case 2:
				maintext.settext("Level 2 - More Practice\n\n"
								+"The only way to become a great archer\n"
								+" is to practice.\n"
								+"After all, practice makes perfect.\n\n"
								+"Only shoot the red ballons!");
				break;
				case 3:
				maintext.settext("Level 3 - Bouncing Bubbles\n\n"
								+"Having had enough target practice for\n"
								+"one day, you take a walk. In a small glade\n"
								+"you spy a number of butterflies imprisoned\n"
								+"by bubbles! Taking pity on the little\n"
								+"creatures, you decide to free them...");
				break;
				case 4:
				maintext.settext("Level 4 - Slimed\n\n"
								+"The greatful butterflies tell of an evil\n"
								+"imprisonment spell cast by The Black Archer,\n"
								+"the greatest archer in all the Land!\n"
								+"- Greatest? Hah! - you snicker.\n\n"
								+"The quest begins. In your path: the Swamp.");
				break;
				case 5:
				maintext.settext("Level 5 - The Bulls Eye\n\n"
								+"As the quest proceeds you will be tested\n"
								+"for speed, cunning, and accuracy.\n"
								+"The tests begin!\n\n"
								+"Hit the yellow spot to continue!");
				break;
				case 6:
				maintext.settext("Level 6 - Fireballs\n\n"
								+"Nice shot!\n"
								+"Suddenly you hear an earth shattering\n"
								+"raport. The hillside nearest you explodes into\n"
								+"thousands of flaming lava rocks, many\n"
								+"of witch are heading straight for you.\n"
								+"No time to seek shelter...");
				break;
				case 7:
				maintext.settext("Level 7 - Unfriendly Skies\n\n"
								+"Thinking those rocks mey have been meant\n"
								+"for you, you decide to send a message to\n"
								+"your friend Khanin the Wizard. A passing\n"
								+"dove agrees to deliver your message. Just\n"
								+"then the skies went black...");
				break;
				case 8:
				maintext.settext("Level 8 - Whrrrrrrr\n\n"
								+"The Black Archer is definitely on to you!\n"
								+"His servants are everywhere and will stop\n"
								+"at nothing in an effort to terminate your\n"
								+"existence! From beyond sight, you hear a\n"
								+"strange whirring noise...");
				break;
				case 9:
				maintext.settext("Level 9 - Dark Forest\n\n"
								+"As you wind your way along the path, unseen\n"
								+"eyes are glaring at you. When you reach the\n"
								+"edge of a line of trees you are in for nothing\n"
								+"but trouble...\n\n"
								+"I hope the Message got through to Khanin.");
				break;
				case 10:
				maintext.settext("Level 10 - The Bulls Eye\n\n"
								+"Your skills is about to be tested again!\n\n"
								+"You need a bulls eye to continue!");
				break;
				case 11:
				maintext.settext("Level 11 - Marching Pyronians\n\n"
								+"The Pyronians are an ancient race of Fire\n"
								+"Walkers. They are invulnerable at their hottest\n"
								+"and they are marching straight for you.\n"
								+"Sometimes the best thing to do is to stay out\n"
								+"of their way...");
				break;
				case 12:
				maintext.settext("Level 12 - Imprisoned\n\n"
								+"Stumbling into an open meadow you are\n"
								+"shocked at the sight. So the Black Archer\n"
								+"was only practicing his evil spells on\n"
								+"the butterflies. He won't get away with\n"
								+"this! Be careful, strange clouds are\n"
								+"among the fairies...");
				break;
				// Level 13's card is a closing message rather than a level briefing.
				case 13:
				maintext.settext("That's It!!\n\n"
								+"Congratulations!\n"
								+"You finished Bow And Arrow (BETA)!\n\n"
								+"Did you like the game? Rate It!\n\n"
								+"Want more? Stay tuned on Pinecone Studio releases!\n\n"
								+"Send your feedback to:\n\n"
								+"feedback@pinecone-studio.example\n\n");
				break;
			}
		}
}
