// Stand-in for libGDX's Application (early API): only what the game calls.
package com.badlogic.gdx;

public interface Application {
    Preferences getPreferences(String name);

    void exit();
}
