/*
 * Runs one level of the endless mode as a scene2d actor that also draws the HUD and a pause panel.
 * The constructor sets up the shared globals for the level and adds an archer. Each frame, act
 * ticks power-up timers and spawns a random object after a random delay, until the level's spawn
 * quota runs out. Once the quota is used up and no targets or arrow-breakers remain, it clears the
 * stage, raises the level and adds a new instance. Instances share state only through globals and
 * BaseApp.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Archer;
import dranenex.bowandarrow.Obj.Bullseye;
import dranenex.bowandarrow.Obj.Butterfly;
import dranenex.bowandarrow.Obj.Dove;
import dranenex.bowandarrow.Obj.Fairy;
import dranenex.bowandarrow.Obj.Fireball;
import dranenex.bowandarrow.Obj.GMonster;
import dranenex.bowandarrow.Obj.Guardian;
import dranenex.bowandarrow.Obj.Pyronian;
import dranenex.bowandarrow.Obj.RedBalloon;
import dranenex.bowandarrow.Obj.Shuriken;
import dranenex.bowandarrow.Obj.Text;
import dranenex.bowandarrow.Obj.Vulture;
import dranenex.bowandarrow.Obj.WhiteBalloon;
import dranenex.bowandarrow.Obj.YellowBalloon;

public class EndlessListener extends Actor 
{
		Texture iconarrow = TexManager.Tex.get(TexManager.tIconArrow);
		Texture iconscore = TexManager.Tex.get(TexManager.tIconScore);
		Text textarrow = new Text("",540,420,1,1,1,1);
		Text textscore = new Text("",640,420,1,1,1,1);
		Text textlevel = new Text("",400,420,1,1,1,1);
		/**
		 * Spawn quota for this level, e.g. level 3 allows 30 spawns.
		 */
		int TotalMonsters = 0;
		/**
		 * Seconds spent with no arrows left and none in flight; game over fires once this passes
		 * 1.2.
		 */
		float overcount = 0;
		private Texture minipaper = TexManager.Tex.get(TexManager.tMiniPaper);
		private Texture texture_menu = TexManager.Tex.get(TexManager.tIconMenu);
		float TimeRespawn;
		/**
		 * Score seen on the previous frame, so the star power-up can scale only the points gained
		 * since then.
		 */
		float pastscore;
		EndlessListener()
		{
			globals.GAMETYPE = 2;
			globals.GAMESTATE = globals.gameEndless;
			TotalMonsters = globals.LEVEL * 10;
			// First spawn comes after a random delay in [0, 2.2) seconds.
			TimeRespawn = 2.2f * (float) Math.random();
			// Level 1 starts a fresh run. Later levels keep the arrows left over and add 8 per
			// level, e.g. 5 left at level 4 gives 5 + 32 = 37.
			if (globals.LEVEL == 1) 
			{
				if (! BaseApp.adClicked && BaseApp.Network && BaseApp.adTime > 20)
					BaseApp.AR.showToast("Click the Ad or wait "+BaseApp.adTime+" seconds to it disappear!", 3000);
				globals.TIMEPLAYED = 0;
				globals.ARROWS = 20;
				globals.FEATHERS = 0;
				globals.SDOUBLEARROW = 0;
				globals.SPOWERSHOT = 0;
				globals.SSTAR = 0;
			}
			else
			globals.ARROWS = globals.ARROWS + globals.LEVEL * 8;
			globals.BONUSCHANCE = 0f;
			// Baseline taken here so points earned before this level are never multiplied by the
			// star power-up.
			pastscore = globals.SCORE;
			BaseApp.addObj(new Archer(50,240));
		}
		@Override
		public void act(float deltatime)
		{	
			// Swaps this actor with the last one on the stage, so the HUD stays drawn on top of
			// objects added since.
			if (BaseApp.stage.getRoot().getActors().size() >= 2)
				BaseApp.stage.getRoot().swapActor(this, BaseApp.stage.getActors().get(BaseApp.stage.getActors().size()-1));
			// Nothing spawns and no timer runs while paused.
			if (globals.PAUSE)
				return;
			// Power-up timers count down only while non-negative, so they settle just below zero
			// and stay there.
			if (globals.SDOUBLEARROW >= 0)
				globals.SDOUBLEARROW -= deltatime;				
			if (globals.SPOWERSHOT >= 0)
				globals.SPOWERSHOT -= deltatime;				
			if (globals.SSTAR >= 0)
			{
				globals.SSTAR -= deltatime;
				// While the star is active, each frame's gain is tripled: going from 100 to 110
				// adds another 20, giving 130. The int cast drops any fraction.
				globals.SCORE = (int) (globals.SCORE + (globals.SCORE - pastscore)*2);
			}
			pastscore = globals.SCORE;
			textarrow.settext(""+globals.ARROWS);
			textscore.settext(""+globals.SCORE);
			textlevel.settext("level " + globals.LEVEL);
			TimeRespawn -= deltatime;
			// Chance per frame is BONUSCHANCE/30000; it drops back to zero once a white balloon
			// appears.
			if (Math.random()*30000 < globals.BONUSCHANCE && !globals.PAUSE)
			{
				BaseApp.addObj(new WhiteBalloon(360+ 400*(float) Math.random(),480));
				globals.BONUSCHANCE = 0;
			}
			if (TimeRespawn < 0 && TotalMonsters > 0)
			{
				// Later spawns come every [0, 2) seconds.
				TimeRespawn = (float) Math.random() * 2;
				TotalMonsters--;
				// Levels 1-9 use Respawn10, 10-19 use Respawn20 and 20 and above use RespawnTOTAL.
				if (globals.LEVEL < 10)
					Respawn10();
				else if (globals.LEVEL < 20)
					Respawn20();
				else
					RespawnTOTAL();
			}
			// LEVEL is raised before the new listener is built, so its constructor sets up the
			// next level.
			if (BaseApp.counttype(globals.typetarget) == 0 && (TotalMonsters <= 0) && BaseApp.counttype(globals.typearrowbreaker) == 0)
			{
				BaseApp.docleanall();
				globals.LEVEL++;
				BaseApp.stage.addActor(new EndlessListener());				
			}
			// The GAMESTATE check stops this from running again after game over. The 1.2 s grace
			// lets objects hit by the last arrow resolve.
			if (globals.ARROWS <= 0 && BaseApp.counttype(globals.typearrow) == 0 && globals.GAMESTATE == globals.gameEndless)
			{
				if (overcount > 1.2)
				{
					globals.GAMESTATE = globals.gameOver;
				}
				else
					overcount += deltatime;
			}
		}
		
		public void Respawn10()
		{
			// seed is 0-99: red balloon 31%, yellow 10%, butterfly 20%, monster 39%.
			int seed = (int) Math.floor(100*Math.random());
			if (seed <= 30)
				BaseApp.addObj(new RedBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 40)
				BaseApp.addObj(new YellowBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 60)
				BaseApp.addObj(new Butterfly(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else 
				BaseApp.addObj(new GMonster(800,416*(float) Math.random()));
		}
		public void Respawn20()
		{
			// Red 16%, yellow 15%, butterfly 10%, fairy 10%, dove 5%, monster 20%, fireball 10%,
			// vulture 14%. The last test is always true.
			int seed = (int) Math.floor(100*Math.random());
			if (seed <= 15)
				BaseApp.addObj(new RedBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 30)
				BaseApp.addObj(new YellowBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 40)
				BaseApp.addObj(new Butterfly(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 50)
				BaseApp.addObj(new Fairy(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 55)
				BaseApp.addObj(new Dove(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 75)
				BaseApp.addObj(new GMonster(800,416*(float) Math.random()));
			else if (seed <= 85)
				BaseApp.addObj(new Fireball(800, 448*(float) Math.random()));
			else if (seed <= 100)
				BaseApp.addObj(new Vulture(800,416*(float) Math.random()));
		}
		public void RespawnTOTAL()
		{
			// seed is 0-76: bullseye 3 values, red balloon 5, Pyronian 6 and each other type 7.
			int seed = (int) Math.floor(77*Math.random());
			if (seed <= 2)
				BaseApp.addObj(new Bullseye(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 7)
				BaseApp.addObj(new RedBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 14)
				BaseApp.addObj(new YellowBalloon(360+ 400*(float) Math.random(),480));
			else if (seed <= 21)
				BaseApp.addObj(new Butterfly(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 28)
				BaseApp.addObj(new Fairy(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 35)
				BaseApp.addObj(new Dove(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 42)
				BaseApp.addObj(new Guardian(360+ 400*(float) Math.random(),480*(float) Math.random()));
			else if (seed <= 49)
				BaseApp.addObj(new GMonster(800,416*(float) Math.random()));
			else if (seed <= 56)
				BaseApp.addObj(new Fireball(800,448*(float) Math.random()));
			else if (seed <= 63)
				BaseApp.addObj(new Vulture(800,416*(float) Math.random()));
			else if (seed <= 70)
				BaseApp.addObj(new Shuriken(800,448*(float) Math.random()));
			else if (seed <= 77)
				BaseApp.addObj(new Pyronian(800,416*(float) Math.random()));
		}
	  @Override
	  public void draw (SpriteBatch batch, float parentAlpha) {
		    // Resets the tint so icons draw unshaded.
		    batch.setColor(1,1,1,1);
			batch.draw(iconarrow,500,420);
			batch.draw(iconscore,600,420);
			batch.draw(texture_menu,750,420);
			textscore.draw(batch, parentAlpha);
			textarrow.draw(batch, parentAlpha);
			textlevel.draw(batch, parentAlpha);
			
			if (globals.PAUSE)
			{
				batch.draw(minipaper,144,176);
			}	
		}
		@Override
		public Actor hit(float x, float y)
		{
			// Claims a touch only over the menu icon when not paused, or over the two panel
			// buttons when paused. All other points fall through to actors below.
			if (x>750 && x < 782 && y > 420 && y < 452 && !globals.PAUSE)
				return this;
			else if (x>209 && x < 354 && y > 224 && y < 274 && globals.PAUSE)
				return this;
			else if (x>494 && x < 574 && y > 224 && y < 274 && globals.PAUSE)
				return this;
			else
				return null;
		}
		@Override
        public boolean touchDown (float x, float y, int pointer)
		{
				// Accepts every touch that hit let through, so touchUp receives the release.
				return true;
		}

		@Override
        public void touchDragged (float x, float y, int pointer) {

        }
		@Override
        public void touchUp (float x, float y, int pointer) {
			// The regions don't overlap, so pausing here can't trigger the resume test below in
			// the same release.
			if (x>750 && x < 782 && y > 420 && y < 452 && !globals.PAUSE)
			{
				globals.PAUSE = true;
			}
			if (x>209 && x < 354 && y > 224 && y < 274 && globals.PAUSE)
			{
				globals.PAUSE = false;
			}
			// Quit button: empties the stage and shows the game-over screen.
			if (x>494 && x < 574 && y > 224 && y < 274 && globals.PAUSE)
			{
				BaseApp.docleanall();
				globals.GAMESTATE = globals.gameOver;
				BaseApp.stage.addActor(new GameOverListener());
				
			}
        }
}
