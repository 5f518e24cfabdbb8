/*
 * Runs the game as a libgdx ApplicationListener: create loads textures, builds the Stage, reads
 * preferences and asks the platform to check the network. Each render call reacts to
 * globals.GAMESTATE, shows or hides ads, advances every actor, tests collisions, drops dead
 * objects, clears the screen and draws. The static stage, objects list, preferences and
 * ActionResolver are shared with other classes; objects mirrors the game actors added through
 * addObj and is what collision and cleanup walk. High scores live in preferences under
 * "H"+gametype+rank and "HS"+gametype+rank, with rank 0 the best.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApp implements ApplicationListener {
	
	private IActivityRequestHandler myRequestHandler;
	
	public static ActionResolver AR;
	public static Preferences Pr;
	public static Stage stage;
	public static List<BaseObj> objects;
	public static boolean Network;
	public static int TimesLaunched = 0;
	
	public static boolean adClicked = false;
	public static int adTime;
	
	BaseApp(IActivityRequestHandler pact) {
        myRequestHandler =  pact;
	}
	
	
	@Override
	public void create() {
		TexManager.loadTex();
		stage = new Stage( 0, 0, true);
		objects = new ArrayList<BaseObj>();
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addActor( new SplashScreen());
		Pr = Gdx.app.getPreferences("BowAndArrow.dat");
		// A stored value of -1 stops the launch count; any other value is incremented and saved,
		// e.g. stored 3 becomes 4.
		TimesLaunched = Pr.contains("TimesLaunched") ? Pr.getInteger("TimesLaunched") : 0 ;
		if(TimesLaunched != -1){
			TimesLaunched++;
			Pr.putInteger("TimesLaunched", TimesLaunched);
		}
		//Initial setup
		if(!Pr.contains("FirstLaunch")){
			ZeroScore();
			Pr.putBoolean("FirstLaunch", true);
		}
		//adtime setup	
		if(!Pr.contains("AdTime")){
			Pr.putInteger("AdTime", 60);
			adTime = 60;
		}else{
			adTime = 60;
		}
		myRequestHandler.CheckNetwork();
	}
	
	@Override
	public void render() {
		
		switch(globals.GAMESTATE){
			case globals.gameWinLvl:	
				docleanall();
				globals.LEVEL++;
				stage.addActor( new ForeAfterListener(false)); 
				break;
			case globals.gameOver:
				docleanall();
				stage.addActor( new GameOverListener());
				break;
            // This case sets GAMESTATE itself, so the menu is built only once instead of on every
            // frame.
            case globals.gameOverToMenu:
                    docleanall();
                    globals.GAMESTATE = globals.gameMenu;
                    stage.addActor( new MenuListener());
                    break;
			default:
				break;
		}
		// Ads show only while playing a level or endless mode, before an ad is clicked and while
		// TIMEPLAYED is under adTime; TIMEPLAYED grows only on those frames, so with adTime 60 ads
		// stop after 60 seconds of play.
		if((globals.GAMESTATE == globals.gamePlayLvl || globals.GAMESTATE == globals.gameEndless) && !adClicked && globals.TIMEPLAYED < adTime){
			myRequestHandler.showAds(true);
            globals.TIMEPLAYED = globals.TIMEPLAYED + Gdx.graphics.getDeltaTime();
		}else{
			myRequestHandler.showAds(false);
		}
		stage.act(Gdx.graphics.getDeltaTime());
		docollision();
		doclean();
		if(globals.GAMESTATE == globals.gameSplashScreen){
			Gdx.gl10.glClearColor(0f, 0f,0f, 1.0f);
		}else{
			Gdx.gl10.glClearColor(0f, 0.5f, 0.2f, 1.0f);
		}
		Gdx.gl10.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.setViewport( globals.W, globals.H, true);
	}
	
	public void pause() {}
	
	public void resume() {}
	
	public void dispose() {
		stage.dispose();
		objects.clear();
	}
	
	/**
	 * Tests each unordered pair once (j starts after i) and notifies both objects, j first; size
	 * is re-read on each pass, so objects added during a callback are also tested.
	 */
	public void docollision(){
		for(int i = 0 ; i<objects.size() ; i++ ){
			for( int j = i+1 ; j<objects.size() ; j++ ){
				if(objects.get(i).collides(objects.get(j))){
					objects.get(j).oncollision(objects.get(i));
					objects.get(i).oncollision(objects.get(j));
				} 
			}
		}
	}
	/**
	 * Removing through the iterator avoids a ConcurrentModificationException; the stateRemove mark
	 * makes BaseObj.move call markToRemove so the stage drops the actor too.
	 */
	public void doclean() {
		Iterator<BaseObj> I = objects.iterator();
		while ( I.hasNext() ) {
			BaseObj b = I.next();
			if(b.state==globals.stateDead){
				b.state = globals.stateRemove;
				I.remove();
			}
		}
	}
	
	public static void docleanall() {
		stage.clear();
		objects.clear();
	}
	public static void addObj(BaseObj pObj){
		stage.addActor(pObj);
		objects.add(pObj);
	}
	/**
	 * Counts objects whose type shares any bit with the mask, e.g. mask 6 matches an object of
	 * type 2.
	 */
	public static int counttype(int type){
		int r = 0;
		for(int i = 0 ; i<objects.size(); i++ ){
			if((objects.get(i).type & type)!= 0){
				r++;
			}
		}
		return r;
	}
	/**
	 * Stops at the first rank whose stored score is beaten and shows one name prompt; setting n to
	 * 20 ends the loop.
	 */
	public static void Submit(){
		for( int n = 0 ; n <= 9 ; n++ ){
			if( globals.SCORE > Pr.getInteger("H"+globals.GAMETYPE+n)){
    			AR.showAlertBox("Congratulations!", "You've made to the highscore! What's your name?");
    			n = 20;
    		}
		}
	}
    public static void SubmitScore( String string ){
    	globals.NAME = string;
		for( int n = 0 ; n <= 9 ; n++ ){
			if( globals.SCORE > Pr.getInteger("H"+globals.GAMETYPE+n)){
				// Shifts ranks n..8 down one place starting from the bottom, so each entry is
				// copied before it is overwritten; the old rank 9 is dropped. E.g. 3500 in the
				// seeded type 1 table lands at rank 7.
				for( int k = 9 ; k > n ; k-- ){
	        		Pr.putInteger("H"+globals.GAMETYPE+k, Pr.getInteger("H"+globals.GAMETYPE+(k-1)) ); 
					Pr.putString("HS"+globals.GAMETYPE+k, Pr.getString("HS"+globals.GAMETYPE+(k-1)) ); 
				}
				Pr.putInteger("H"+globals.GAMETYPE+n, globals.SCORE ); 
				Pr.putString("HS"+globals.GAMETYPE+n, globals.NAME ); 
				n = 20;
			}
		}
    }
	/**
	 * Fills both tables with ten entries: type 1 gets 1000 to 10000 and type 2 gets 2000 to 20000,
	 * rank 9 lowest. Names come from the 20-entry list by redrawing until neither pick repeats an
	 * earlier one in its table.
	 */
	public static void ZeroScore(){
		String names[] = {"Ada Quill","Bram Tolley","Cora Vance","Dex Harlow","Edda Finch","Fenn Marlow","Gwen Oakes","Hal Pruett","Ines Varga","Jory Kettle","Kit Ashby","Lorne Pike","Maud Sorrel","Nils Brandt","Opal Wren","Pell Crane","Rue Tamsin","Sela Dorn","Tobin Reyes","Uma Holt"};
		int outs1[] = new int[10];
		int outs2[] = new int[10];
		int rand1 = 0;
		int rand2 = 0;
		for( int n = 0; n < 10 ; n++ ){
			int flag = 0;
			while( flag != 1){
				flag = 1;
				rand1 = (int) Math.floor((Math.random()*20));
				rand2 = (int) Math.floor((Math.random()*20));
				for( int k = 0 ; k < n ; k++ ){
					if( rand1 == outs1[k] ){ flag--; }
				}
				for( int k = 0 ; k < n ; k++ ){
					if( rand2 == outs2[k] ){ flag--; }
				}
			}
			outs1[n] = rand1;
			outs2[n] = rand2;
			Pr.putInteger("H1"+(9-n), 1000*(n+1) );
			Pr.putString("HS1"+(9-n), names[rand1] ); 
			Pr.putInteger("H2"+(9-n), 2000*(n+1) );
			Pr.putString("HS2"+(9-n), names[rand2] ); 
		}
	}
}
