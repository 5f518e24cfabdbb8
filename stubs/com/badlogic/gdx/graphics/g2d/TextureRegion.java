// Stand-in for libGDX's TextureRegion (early API): nothing is drawn, so a region only stands for its
// part of the texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    /**
     * All arguments are ignored, whereas libGDX keeps the texture and rectangle for drawing.
     */
    public TextureRegion(Texture texture, int x, int y, int width, int height) {
    }

    /** Cuts the texture into [rows][columns] tiles, left to right and top to bottom. */
    public static TextureRegion[][] split(Texture texture, int tileWidth, int tileHeight) {
        TextureRegion[][] tiles = new TextureRegion[texture.getHeight() / tileHeight][texture.getWidth() / tileWidth];
        for (int row = 0; row < tiles.length; row++) {
            for (int col = 0; col < tiles[row].length; col++) {
                tiles[row][col] = new TextureRegion(texture, col * tileWidth, row * tileHeight, tileWidth, tileHeight);
            }
        }
        return tiles;
    }
}
