// Stand-in for libGDX's Gdx (early API): the modules, set by the backend.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * libGDX's Gdx also holds an audio module, absent here.
 */
public class Gdx {
    public static Application app;
    public static Files files;
    public static Input input;
    public static Graphics graphics;
    public static GL10 gl10;
}
