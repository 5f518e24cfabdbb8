// Stand-in for libGDX's scene2d Stage (early API): one root group in a fixed viewport. A touch goes to
// the topmost touchable actor whose hit() takes it and whose touchDown returns true; that actor then
// gets the pointer's drags and release.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch = new SpriteBatch();
    private final Map<Integer, Actor> focus = new HashMap<Integer, Actor>();
    private float width;
    private float height;

    public Stage(float width, float height, boolean stretch) {
        setViewport(width, height, stretch);
    }

    /**
     * The stretch flag is ignored, so touches always map onto the full width and height, whereas
     * libGDX keeps the aspect ratio when stretch is false.
     */
    public void setViewport(float width, float height, boolean stretch) {
        this.width = width;
        this.height = height;
    }

    public void addActor(Actor actor) {
        root.getActors().add(actor);
    }

    public void removeActor(Actor actor) {
        root.getActors().remove(actor);
    }

    public List<Actor> getActors() {
        return root.getActors();
    }

    public Group getRoot() {
        return root;
    }

    public void clear() {
        root.getActors().clear();
    }

    public void act(float delta) {
        root.act(delta);
    }

    public void draw() {
        root.draw(batch);
    }

    /**
     * Empty here, while libGDX's Stage disposes its SpriteBatch.
     */
    public void dispose() {
    }

    private float stageX(int x) {
        return x * width / Gdx.graphics.getWidth();
    }

    private float stageY(int y) {
        return (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
    }

    public boolean touchDown(int x, int y, int pointer, int button) {
        float sx = stageX(x), sy = stageY(y);
        List<Actor> actors = getActors();
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor actor = actors.get(i);
            Actor hit = actor.touchable ? actor.hit(sx - actor.x, sy - actor.y) : null;
            if (hit != null && hit.touchDown(sx - hit.x, sy - hit.y, pointer)) {
                focus.put(pointer, hit);
                return true;
            }
        }
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        Actor actor = focus.get(pointer);
        if (actor != null) actor.touchDragged(stageX(x) - actor.x, stageY(y) - actor.y, pointer);
        return actor != null;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        Actor actor = focus.remove(pointer);
        if (actor != null) actor.touchUp(stageX(x) - actor.x, stageY(y) - actor.y, pointer);
        return actor != null;
    }
}
