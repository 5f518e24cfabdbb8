// Stand-in for libGDX's scene2d Group (early API): the actors in draw order. Actors may add, remove
// or clear actors while the group acts.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike scene2d, this Group is not an Actor, so groups can't be nested.
 */
public class Group {
    private final List<Actor> actors = new ArrayList<Actor>();

    public List<Actor> getActors() {
        return actors;
    }

    public void swapActor(Actor first, Actor second) {
        Collections.swap(actors, actors.indexOf(first), actors.indexOf(second));
    }

    void act(float delta) {
        // Each actor of this frame acts once, unless an earlier one took it off.
        for (Actor actor : new ArrayList<Actor>(actors)) {
            if (!actors.contains(actor)) continue;
            actor.act(delta);
            if (actor.toRemove) actors.remove(actor);
        }
    }

    void draw(SpriteBatch batch) {
        for (Actor actor : new ArrayList<Actor>(actors)) {
            actor.draw(batch, 1f);
        }
    }
}
