/*
 * Runs one classic-mode level. The constructor clears the three S-prefixed globals, loads the HUD
 * textures and calls the setlevel method matching globals.LEVEL, which places the archer and
 * targets, sets the arrow count and primes the spawn timer. Each frame, act refreshes the arrow
 * and score texts and then checks for a win. Levels 4, 6, 7, 8 and 11 also spawn one enemy per
 * elapsed wait. Running out of arrows, with none still in flight, ends the game after a short
 * delay. The hit and touchUp methods share three screen rectangles: the menu button pauses, and
 * two pause-panel areas resume or quit.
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
import dranenex.bowandarrow.Obj.Fire;
import dranenex.bowandarrow.Obj.Fireball;
import dranenex.bowandarrow.Obj.GMonster;
import dranenex.bowandarrow.Obj.Guardian;
import dranenex.bowandarrow.Obj.Pyronian;
import dranenex.bowandarrow.Obj.RedBalloon;
import dranenex.bowandarrow.Obj.Shuriken;
import dranenex.bowandarrow.Obj.Text;
import dranenex.bowandarrow.Obj.Tree;
import dranenex.bowandarrow.Obj.Vulture;
import dranenex.bowandarrow.Obj.YellowBalloon;

public class GameListener extends Actor {

	//declared
	private Text scoretext;				//text to count score
	private Text arrowtext;				//text to count arrows
	/**
	 * Grows only while the out-of-arrows condition in act holds; only the setlevel methods set it
	 * back to 0.
	 */
	private float overcount =0;			//counts time when arrows run out
	private float spawntime,spawnwait,spawnsleft;	//time since the last spawn, wait before the next, spawns left
	private Texture texture_score;		//background texture of score count
	private Texture texture_arrow;		//background texture of arrow count
	private Texture texture_menu;		//background texture of menu button
	private Texture minipaper;			//background texture of minipaper

	//constructor
	GameListener(){
		globals.GAMETYPE = 1;					//gametype (1 = classic, otherwise endless)
		globals.GAMESTATE=globals.gamePlayLvl;					//playing
		// Zeroed at every level start so values from an earlier run do not carry into this level.
		globals.SSTAR=0;
		globals.SDOUBLEARROW = 0;
		globals.SPOWERSHOT = 0;		
		texture_score = TexManager.Tex.get(TexManager.tIconScore);
		texture_arrow = TexManager.Tex.get(TexManager.tIconArrow);
		texture_menu  = TexManager.Tex.get(TexManager.tIconMenu);
		minipaper     = TexManager.Tex.get(TexManager.tMiniPaper);
		// Each count sits 40 px right of its icon drawn in draw: the score icon at x 600 gives
		// text at 640, and the arrow icon at 500 gives text at 540.
		scoretext = new Text("",640,420,1,1,1,1);
		arrowtext = new Text("",540,420,1,1,1,1);
		// A LEVEL outside 1 to 12 matches no case, so no archer or targets are added.
		switch(globals.LEVEL){
		case 1: setlevel1(); break;
		case 2: setlevel2(); break;	
		case 3: setlevel3(); break;
		case 4: setlevel4(); break;
		case 5: setlevel5(); break;
		case 6: setlevel6(); break;
		case 7: setlevel7(); break;
		case 8: setlevel8(); break;
		case 9: setlevel9(); break;
		case 10: setlevel10(); break;
		case 11: setlevel11(); break;
		case 12: setlevel12(); break;
		}
	}

	//listener actions
	public void act(float deltatime){
		// Swapping with the stage's last actor keeps this actor at the end of the root list, so it
		// is drawn after, and therefore over, the objects added during play.
		if(BaseApp.stage.getRoot().getActors().size() >1)BaseApp.stage.getRoot().swapActor(this,BaseApp.stage.getActors().get(BaseApp.stage.getActors().size()-1));
		// Nothing spawns and no timer runs while paused.
		if(globals.PAUSE)return;
		arrowtext.settext(""+globals.ARROWS);
		scoretext.settext(""+globals.SCORE);	
		
		switch(globals.LEVEL){
		// These levels have no spawn timer and are won as soon as no globals.typetarget objects
		// remain on stage.
		case 1:case 2:case 3:case 5:case 9:case 10:case 12:
			if(BaseApp.counttype(globals.typetarget)==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		case 4:
			//rounds for level 4
			spawntime+=deltatime;
			// Level 4: 40 spawns left become 39 and the wait is 39*2/40 = 1.95 s, easing to 1.05 s
			// at 21, then random from 0.5 to 1.5 s.
			if(spawntime>spawnwait && spawnsleft>0){
				spawntime=0;
				spawnsleft--;
				if(spawnsleft>20)spawnwait=spawnsleft*2.0f/40.0f;
				else spawnwait=(float)Math.random()*1+0.5f;
				// Each enemy enters at the right edge, x 800, with y drawn from 0 up to 416.
				BaseApp.addObj(new GMonster(800,416*(float)Math.random()));
			}
			// Won only after every round has spawned and no type 8 objects remain. spawnsleft drops by
			// whole steps, so the == 0 test is exact.
			if(BaseApp.counttype(globals.typearrowbreaker)==0 && spawnsleft==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		case 6:
			//rounds for level 6
			spawntime+=deltatime;
			// Level 6 trace: the first Fireball comes after just over 2 s, leaving 59. The next
			// wait is 59*2/60, about 1.97 s, shrinking to 31*2/60, about 1.03 s. From 30 left, the
			// wait is random.
			if(spawntime>spawnwait && spawnsleft>0){
				spawntime=0;
				spawnsleft--;
				if(spawnsleft>30)spawnwait=spawnsleft*2.0f/60.0f;
				else spawnwait=(float)Math.random()*1+0.5f;
				BaseApp.addObj(new Fireball(800,448*(float)Math.random()));
			}
			if(BaseApp.counttype(globals.typearrowbreaker)==0 && spawnsleft==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		case 7:
			//rounds for level 7
			spawntime+=deltatime;
			if(spawntime>spawnwait && spawnsleft>0){
				spawntime=0;
				spawnsleft--;
				// Level 7 trace: 30 spawns, with waits from 29*2/30, about 1.93 s, down to
				// 16*2/30, about 1.07 s. From 15 left, the wait is random between 0.5 and 1.5 s.
				if(spawnsleft>15)spawnwait=spawnsleft*2.0f/30.0f;
				else spawnwait=(float)Math.random()*1+0.5f;
				BaseApp.addObj(new Vulture(800,448*(float)Math.random()));
			}
			if(BaseApp.counttype(globals.typearrowbreaker)==0 && spawnsleft==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		case 8:
			//rounds for level 8
			spawntime+=deltatime;
			if(spawntime>spawnwait && spawnsleft>0){
				spawntime=0;
				spawnsleft--;
				// Level 8 trace: after the first Shuriken, 69 are left, so the next wait is
				// 69*2/60 = 2.3 s, longer than the initial 2 s. It falls to 36*2/60 = 1.2 s, then
				// turns random from 35 left.
				if(spawnsleft>35)spawnwait=spawnsleft*2.0f/60.0f;
				else spawnwait=(float)Math.random()*1+0.5f;
				BaseApp.addObj(new Shuriken(800,448*(float)Math.random()));
			}
			if(BaseApp.counttype(globals.typearrowbreaker)==0 && spawnsleft==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		case 11:
			//rounds for level 11
			spawntime+=deltatime;
			if(spawntime>spawnwait && spawnsleft>0){
				spawntime=0;
				spawnsleft--;
				// Level 11 trace: 80 spawns, with waits from 79*2/80 = 1.975 s down to 41*2/80 =
				// 1.025 s. From 40 left, the wait is random.
				if(spawnsleft>40)spawnwait=spawnsleft*2.0f/80.0f;
				else spawnwait=(float)Math.random()*1+0.5f;
				BaseApp.addObj(new Pyronian(800,416*(float)Math.random()));
			}
			if(BaseApp.counttype(globals.typearrowbreaker)==0 && spawnsleft==0)globals.GAMESTATE=globals.gameWinLvl;
			break;
		}
		// The win checks run first, so a win set this frame changes GAMESTATE and blocks this loss
		// branch. Otherwise the loss is declared once overcount passes 1.2 s, which takes at least
		// that long of frames with no arrows left.
		if(globals.ARROWS <= 0 && BaseApp.counttype(globals.typearrow)==0 && globals.GAMESTATE==globals.gamePlayLvl){
			if(overcount>1.2)globals.GAMESTATE=globals.gameOver;
			else overcount+= deltatime;
		}
	}

	//definitions for each level
	public void setlevel12(){
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		globals.ARROWS=30;
		int x;
		// Fairies start at x 768 (x = 0) and step 16 px left down to x 400 (x = 23), each at a
		// random height.
		for(x=0;x<24;x++){
			BaseApp.addObj(new Fairy(800-x*16-32,(float)Math.random()*480));
		}
		for(x=0;x<3;x++){
			// Guardians get a random x from 400 up to 750.
			BaseApp.addObj(new Guardian(400+350*(float)Math.random(),(float)Math.random()*480));
		}
	}
	public void setlevel11(){
		globals.ARROWS=80;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		spawntime = 0;
		spawnwait = 2;
		spawnsleft = 80;
	}
	public void setlevel10(){
		globals.ARROWS=10;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		BaseApp.addObj(new Bullseye(768,240));
	}
	public void setlevel9(){
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		globals.ARROWS=60;	
		BaseApp.addObj(new Fire(200,200));
		// Trees stand at y 0, 100, 200, 300 and 400, and the third argument alternates 0, 1, 0, 1,
		// 0.
		for(int x=0;x<5;x++)BaseApp.addObj(new Tree(700,x*100,x%2));

	}		
	public void setlevel8(){
		globals.ARROWS=70;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		spawntime = 0;
		spawnwait = 2;
		spawnsleft = 70;
	}
	public void setlevel7(){
		globals.ARROWS=40;
		BaseApp.addObj(new Archer(50,240));
		// This is the only setup here that adds a Dove and sets globals.FIRE.
		BaseApp.addObj(new Dove(700,0));
		globals.FIRE = true;
		overcount =0;
		spawntime = 0;
		spawnwait = 2;
		spawnsleft = 30;
	}
	public void setlevel6(){
		globals.ARROWS=60;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		spawntime = 0;
		spawnwait = 2;
		spawnsleft = 60;
	}
	public void setlevel5(){
		globals.ARROWS=10;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		BaseApp.addObj(new Bullseye(600,240));
	}
	public void setlevel4(){
		globals.ARROWS=40;
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		spawntime = 0;
		// With spawntime at 0 and spawnwait at 2, the first enemy appears only after more than 2 s
		// of unpaused play.
		spawnwait = 2;
		spawnsleft = 40;

	}
	public void setlevel3(){
		BaseApp.addObj(new Archer(50,240));
		overcount =0;	
		globals.ARROWS=20;	
		for(int x=0;x<24;x++){
			BaseApp.addObj(new Butterfly(800-x*16-32,480*(float)Math.random()));
		}

	}
	public void setlevel2(){
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		globals.ARROWS=15;	
		int ba =0;
		for(int x=1;x<15;x++){
			// Exactly three of the 14 balloons are yellow. A random pick is allowed while ba < 3,
			// and a yellow is forced once the slots left, 15-x, are no more than the yellows still
			// owed. For example, with ba 0 at x 12, 3 <= 3 forces yellows at x 12, 13 and 14.
			if((Math.random()<0.5&&ba<3) || 15-x<=3-ba){
				BaseApp.addObj(new YellowBalloon(800-x*25,(float)Math.random()*480));
				ba++;
			}
			else BaseApp.addObj(new RedBalloon(800-x*25,(float)Math.random()*480));
		}	
	}		
	public void setlevel1(){
		BaseApp.addObj(new Archer(50,240));
		overcount =0;
		globals.ARROWS=14;	
		for(int x=1;x<15;x++){
			// The 14 balloons sit at x 775 down to 450 in 25 px steps, matching the 14 arrows
			// given.
			BaseApp.addObj(new RedBalloon(800-x*25,480));
		}
		// TIMEPLAYED is reset only when level 1 is set up, so it keeps counting across later
		// levels.
		globals.TIMEPLAYED=0;
	}

	//draw method
	public void draw (SpriteBatch batch,float parentAlpha)
	{
		batch.setColor(1,1,1,1);
		batch.draw(texture_arrow, 500, 420);
		batch.draw(texture_score,600,420);
		batch.draw(texture_menu, 750, 420);
		if(globals.PAUSE){			
			// The pause panel is drawn only while paused. The resume and quit rectangles used by
			// hit and touchUp are checked only in that state.
			batch.draw(minipaper,144,176);
		}
		scoretext.draw(batch, parentAlpha);
		arrowtext.draw(batch, parentAlpha);
	}

	//hit method
	public Actor hit (float x, float y)
	{
		// Returning null outside these rectangles lets touches reach the actors underneath, such
		// as the archer. Which rectangles count depends on globals.PAUSE.
		if(x>750 && x<782 && y>420 && y<452 && globals.PAUSE==false){
			return this;
		}
		if(x>209 && x<354 && y>224 && y<274 && globals.PAUSE==true){
			return this;
		}
		if(x>494 && x<574 && y>224 && y<274 && globals.PAUSE==true){
			return this;
		}
		return null;
	}

	//touchDown method
	public boolean touchDown(float x,float y,int pointer){
		// Returning true claims the touch so that touchUp follows for the same pointer.
		return true;
	}

	//touchDragged method
	public void touchDragged(float x,float y,int pointer){

	}

	//touchUp method
	public void touchUp(float x,float y,int pointer){
		// The first test sets PAUSE true, but the two tests after it use rectangles that do not
		// overlap the menu button, so one release cannot pause and resume at once.
		if(x>750 && x<782 && y>420 && y<452 && globals.PAUSE==false){
			globals.PAUSE=true;
		}
		if(x>209 && x<354 && y>224 && y<274 && globals.PAUSE==true){
			globals.PAUSE=false;
		}
		if(x>494 && x<574 && y>224 && y<274 && globals.PAUSE==true){
			// After the stage is cleared, GAMESTATE is set to gameOver. The new GameOverListener's
			// constructor then changes it to gameOverPanel.
			BaseApp.docleanall();
			globals.GAMESTATE=globals.gameOver;
			BaseApp.stage.addActor(new GameOverListener());
		}	
	}		

}
