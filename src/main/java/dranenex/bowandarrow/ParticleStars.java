/*
 * Spawns a one-second burst of ten star sprites from one point: act moves each star by simple
 * Euler steps, draw fades them all with alpha 1 - time, and the actor removes itself from the
 * stage once time passes one second. hit returns null, so the burst never takes touches.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleStars extends Actor {

    Texture T = TexManager.Tex.get(TexManager.tParticleS);
    float time = 0;
    float[] vx = new float[10]; float[] vy = new float[10];
    float [] x = new float[10]; float[] y = new float[10];
    float[] ax = new float[10]; float[] ay = new float[10];

    public ParticleStars(float px, float py) {
        // Each star starts at (px, py) with a random velocity; the acceleration opposes it
        for(int i=0;i<10;i++) {
            vx[i] = (float)Math.random() * 400 - 200;
            vy[i] = (float)Math.random() * 400 - 200;
            // An acceleration of -v cancels the velocity after one second: a star starting at vx =
            // 200 slows to 0, having moved about 100 units.
            ax[i] = -vx[i]; ay[i] = -vy[i];
            x[i] = px; y[i] = py;
        }
    }

    public void act(float deltatime) {
        for(int i=0;i<10;i++) {
            x[i] += vx[i] * deltatime; y[i] += vy[i] * deltatime;
            vx[i]+= ax[i] * deltatime; vy[i]+= ay[i] * deltatime;
        }
        time  += deltatime;
        if(time > 1.0) BaseApp.stage.removeActor(this);
    }

    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(1,1,1,1-time);
        for(int i=0;i<10;i++) {
            batch.draw(T, x[i], y[i]);
        }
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
