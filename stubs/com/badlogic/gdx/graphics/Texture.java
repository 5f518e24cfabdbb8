// Stand-in for libGDX's Texture (early API): no renderer, so it keeps only the image's real size.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
    private final int width;
    private final int height;

    public Texture(FileHandle file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded and no pixels are loaded, unlike libGDX, which uploads the
        // image.
        options.inJustDecodeBounds = true;
        try (InputStream in = file.read()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
