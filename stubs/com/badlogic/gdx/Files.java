// Stand-in for libGDX's Files (early API): internal files are the APK's assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/**
 * libGDX's Files also offers external and absolute handles, absent here.
 */
public interface Files {
    FileHandle internal(String path);
}
