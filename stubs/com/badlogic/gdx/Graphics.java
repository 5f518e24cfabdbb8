// Stand-in for libGDX's Graphics (early API): frame time and the view's size.
package com.badlogic.gdx;

/**
 * libGDX's Graphics declares much more, such as getFramesPerSecond; this has three methods.
 */
public interface Graphics {
    float getDeltaTime();

    int getWidth();

    int getHeight();
}
