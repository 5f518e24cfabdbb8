// Stand-in for libGDX's scene2d Actor (early API): public position and size, touch handlers in the
// actor's own coordinates, and removal after its act once marked.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Actor {
    public float x;
    public float y;
    public float width;
    public float height;
    public boolean touchable = true;
    boolean toRemove;

    /**
     * Does nothing here, while scene2d's Actor.act runs the actor's actions.
     */
    public void act(float delta) {
    }

    public abstract void draw(SpriteBatch batch, float parentAlpha);

    public abstract Actor hit(float x, float y);

    public abstract boolean touchDown(float x, float y, int pointer);

    public abstract void touchUp(float x, float y, int pointer);

    public abstract void touchDragged(float x, float y, int pointer);

    public boolean keyDown(int keycode) {
        return false;
    }

    public void markToRemove(boolean remove) {
        toRemove = remove;
    }
}
