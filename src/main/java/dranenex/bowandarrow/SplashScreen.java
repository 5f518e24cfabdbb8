/*
 * Shows the splash image for three seconds, then clears the stage and hands over to the main menu.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SplashScreen extends Actor {

    private float time = 0;
    private Texture texture;

    SplashScreen() {
        globals.GAMESTATE = globals.gameSplashScreen;
        texture = TexManager.Tex.get(TexManager.tDraneNex);
    }

    public void act(float deltatime) {
        time += deltatime;
        if(time >= 3) {
            BaseApp.docleanall();
            BaseApp.stage.addActor(new MenuListener());
        }
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
        // Fades over the last half second: alpha = 2 * (3 - time) gives 1 at 2.5 s, 0.5 at 2.75 s
        // and 0 at 3 s.
        if(time > 2.5f) batch.setColor(1,1,1,2 * (3 - time) );
        // Centred horizontally: 800 / 2 - 256 = 144.
        batch.draw(texture, globals.W/2 - 512/2, -16);
    }

    public Actor hit(float x, float y) {
        return null;
    }

    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    public void touchUp(float x, float y, int pointer) {
    }
}
