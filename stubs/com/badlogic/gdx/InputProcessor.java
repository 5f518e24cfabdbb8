// Stand-in for libGDX's InputProcessor (early API): the touches the backend hands on, in screen pixels.
package com.badlogic.gdx;

/**
 * libGDX's InputProcessor also declares key callbacks such as keyDown, absent here.
 */
public interface InputProcessor {
    boolean touchDown(int x, int y, int pointer, int button);

    boolean touchDragged(int x, int y, int pointer);

    boolean touchUp(int x, int y, int pointer, int button);
}
