// Stand-in for libGDX's GL10 (early API): the renderer is not rebuilt, so these do nothing.
package com.badlogic.gdx.graphics;

/**
 * Its calls do nothing, unlike libGDX's OpenGL calls.
 */
public class GL10 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;

    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
