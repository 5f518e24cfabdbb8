// Stand-in for libGDX's Input (early API): only what the game calls.
package com.badlogic.gdx;

public interface Input {
    void setInputProcessor(InputProcessor processor);

    void setCatchBackKey(boolean catchBack);
}
