// Stand-in for libGDX's Android backend (early API): an Activity that is Gdx.app, files, input and
// graphics. On the main looper it runs create, resize with the view's size, and a frame about every
// 16 ms, and hands the view's touches to the input processor. Nothing is rendered.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

public class AndroidApplication extends Activity implements Application, Files, Input, Graphics {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private InputProcessor processor;
    private boolean catchBack;
    private View view;
    private long lastFrame;
    private float delta;

    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (view.getWidth() > 0) listener.render();
            handler.postDelayed(this, 16);
        }
    };

    public View initializeForView(ApplicationListener listener, boolean useGL20) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.files = this;
        Gdx.input = this;
        Gdx.graphics = this;
        Gdx.gl10 = new GL10();
        view = new View(this) {
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                AndroidApplication.this.listener.resize(w, h);
            }

            public boolean onTouchEvent(MotionEvent event) {
                // Touches reach the processor at once on the main thread, rather than being queued
                // for the next frame as in libGDX.
                touch(event);
                return true;
            }
        };
        // Here create runs before the view is laid out, so getWidth and getHeight give 0 inside
        // it, whereas libGDX calls create only once the GL surface exists.
        listener.create();
        return view;
    }

    private void touch(MotionEvent event) {
        if (processor == null) return;
        int index = event.getActionIndex();
        int x = (int) event.getX(index), y = (int) event.getY(index), pointer = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp(x, y, pointer, 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listener.resume();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        listener.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!catchBack) super.onBackPressed();
    }

    public Preferences getPreferences(String name) {
        return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    public void exit() {
        finish();
    }

    public FileHandle internal(String path) {
        return new FileHandle(getAssets(), path);
    }

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    public float getDeltaTime() {
        return delta;
    }

    public int getWidth() {
        return view.getWidth();
    }

    public int getHeight() {
        return view.getHeight();
    }
}
