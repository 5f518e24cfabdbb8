// Stand-in for libGDX's SpriteBatch (early API): the renderer is not rebuilt, so it draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Draws nothing and, unlike libGDX, needs no begin().
 */
public class SpriteBatch {
    public void setColor(float r, float g, float b, float a) {
    }

    public void draw(Texture texture, float x, float y) {
    }

    public void draw(TextureRegion region, float x, float y) {
    }
}
