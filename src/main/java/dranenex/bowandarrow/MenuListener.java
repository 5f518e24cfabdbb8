/*
 * Runs the main menu as one scene2d actor: it draws the paper background, the logo, five text
 * options and a promotion panel, keeps spawning decorative arrows and enemies, and turns touches
 * into navigation. touchDown only tints the option under the finger, while touchUp restores all
 * colours and then acts on the release point. The gametime field is read by both draw and touchUp,
 * so the store page opened matches the promotion picture shown at that moment.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import dranenex.bowandarrow.Obj.Arrow;
import dranenex.bowandarrow.Obj.Fireball;
import dranenex.bowandarrow.Obj.GMonster;
import dranenex.bowandarrow.Obj.Shuriken;
import dranenex.bowandarrow.Obj.Text;

public class MenuListener extends Actor {

    float time;
    /**
     * Cycles between -1.5 and 1.5 in act; its sign picks which promotion is drawn and which store
     * page a tap opens.
     */
    float gametime = 0;
    private Texture texture;
    private Texture logo;
    private Texture rateit;
    private Texture spacedefender;
    private Texture breakout;
    private Text opt1,opt2,opt3,opt4,opt5;
    private Text tryout;

    MenuListener() {
        globals.PAUSE = false;
        globals.GAMESTATE = globals.gameMenu;
        texture = TexManager.Tex.get(TexManager.tOldPaper);
        logo = TexManager.Tex.get(TexManager.tBALogo);
        rateit = TexManager.Tex.get(TexManager.tRateIt);
        spacedefender = TexManager.Tex.get(TexManager.tSpaceDefender);
        breakout = TexManager.Tex.get(TexManager.tBreakout);
        width = 512; height = 512;
        // Options sit at x = 50, 80 units apart from y = 400 down to y = 80; the touch bands in
        // touchDown and touchUp are built around these positions.
        opt1 = new Text("Classic Game",50,400,0,0.1f,0.1f,0.81f);
        opt2 = new Text("Endless Game",50,320,0,0.1f,0.1f,0.81f);
        opt3 = new Text("Highscores",50,240,0,0.1f,0.1f,0.81f);
        opt4 = new Text("Help",50,160,0,0.1f,0.1f,0.81f);
        opt5 = new Text("Exit",50,80,0,0.1f,0.1f,0.81f);
        tryout = new Text("Try out our newest games!",400,180,1,1,1,1);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(1,1,1,1);

        batch.draw(texture, -width/2, 240 - height/2);
        batch.draw(logo, 288,224);

        // The rating prompt replaces the rotating promotion only when BaseApp.Network is set and
        // the launch count is above five.
        if(BaseApp.Network && BaseApp.TimesLaunched > 5) {
            batch.draw(rateit,400,50);
        } else {
            // Alternates between the two promoted games every 1.5 seconds
            if(gametime < 0) batch.draw(spacedefender,400,50);
            else batch.draw(breakout,400,50);
            tryout.draw(batch,parentAlpha);
        }

        opt1.draw(batch, parentAlpha);
        opt2.draw(batch, parentAlpha);
        opt3.draw(batch, parentAlpha);
        opt4.draw(batch, parentAlpha);
        opt5.draw(batch, parentAlpha);
    }

    public void act(float deltatime){
        gametime += deltatime;
        if(gametime > 1.5f) gametime = -1.5f;
        // With two or more actors, swaps this menu into the last slot of the stage list, so
        // objects added by addObj do not stay after it; in scene2d, later actors are drawn on top.
        if(BaseApp.stage.getRoot().getActors().size() >= 2) {
            BaseApp.stage.getRoot().swapActor(this, BaseApp.stage.getActors().get(BaseApp.stage.getActors().size() - 1));
        }
        time += deltatime;
        // Worked case: one arrow enters at x = -40 with a random y in [0, 480), then an enemy
        // enters at x = 800: GMonster with chance 0.33, otherwise Shuriken or Fireball at about
        // 0.335 each.
        if(time > 2) {
            BaseApp.addObj(new Arrow(-40,(float)Math.random() * 480,false));
            if(Math.random() < 0.33) BaseApp.addObj(new GMonster(800,(float)Math.random() * 480));
            else if(Math.random() < 0.5) BaseApp.addObj(new Shuriken(800, (float)Math.random() * 480));
            else BaseApp.addObj(new Fireball(800, (float)Math.random() * 480));
            // Restarting at a random value in [0, 1) rather than 0 makes the next spawn come 1 to
            // 2 seconds later.
            time = (float)Math.random();
        }
    }

    public Actor hit(float x, float y) {
        return this;
    }

    /**
     * Each band is 150 wide and 80 high with strict bounds, so a touch exactly on y = 380 tints
     * nothing; returning true keeps the touch, so touchUp follows.
     */
    public boolean touchDown(float x, float y, int pointer) {
        if(x > 50 && x < 200 && y > 380 && y < 460) opt1.setcolor(0.7f,0.2f,0.1f,0.8f);
        if(x > 50 && x < 200 && y > 300 && y < 380) opt2.setcolor(0.7f,0.2f,0.1f,0.8f);
        if(x > 50 && x < 200 && y > 220 && y < 300) opt3.setcolor(0.7f,0.2f,0.1f,0.8f);
        if(x > 50 && x < 200 && y > 140 && y < 220) opt4.setcolor(0.7f,0.2f,0.1f,0.8f);
        if(x > 50 && x < 200 && y > 60 && y < 140) opt5.setcolor(0.7f,0.2f,0.1f,0.8f);
        return true;
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    public void touchUp(float x, float y, int pointer) {
        opt1.setcolor(0,0.1f,0.1f,0.81f);
        opt2.setcolor(0,0.1f,0.1f,0.81f);
        opt3.setcolor(0,0.1f,0.1f,0.81f);
        opt4.setcolor(0,0.1f,0.1f,0.81f);
        opt5.setcolor(0,0.1f,0.1f,0.81f);

        // The bands are disjoint, so at most one option runs; both game starts reset LEVEL and
        // SCORE after docleanall and before adding the new screen.
        if(x > 50 && x < 200 && y > 380 && y < 460) { BaseApp.docleanall(); globals.LEVEL = 1; globals.SCORE = 0; BaseApp.stage.addActor(new ForeAfterListener(false)); }
        if(x > 50 && x < 200 && y > 300 && y < 380) { BaseApp.docleanall(); globals.LEVEL = 1; globals.SCORE = 0; BaseApp.stage.addActor(new EndlessListener()); }
        if(x > 50 && x < 200 && y > 220 && y < 300) { BaseApp.docleanall(); BaseApp.stage.addActor(new HighScoreListener()); }
        if(x > 50 && x < 200 && y > 140 && y < 220) { BaseApp.docleanall(); BaseApp.stage.addActor(new HelpListener(1)); }
        if(x > 50 && x < 200 && y > 60 && y < 140) { Gdx.app.exit(); }

        // The two panel checks use opposite conditions, so a tap inside the 400..656 by 50..278
        // area runs exactly one of them.
        if(x > 400 && x < 656 && y > 50 && y < 278 && BaseApp.Network && BaseApp.TimesLaunched > 5) {
            BaseApp.AR.openUri("market://details?id=dranenex.bowandarrow");
            BaseApp.Pr.putInteger("TimesLaunched", -1);
        }
        if(x > 400 && x < 656 && y > 50 && y < 278 && !(BaseApp.Network && BaseApp.TimesLaunched > 5)) {
            if(gametime < 0) BaseApp.AR.openUri("market://details?id=dranenex.space");
            else BaseApp.AR.openUri("market://details?id=dranenex.blockbreaker");
        }
    }

    public boolean keyDown(int keycode) {
        return false;
    }
}
