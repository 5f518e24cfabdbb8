/*
 * Drives MainActivity in Robolectric as a player would, and each JUnit test gets a fresh activity
 * from launch. Time passes only through waitFor, which advances the main looper's clock and runs
 * whatever the game posted. Every touch, key or dialog click is followed by a 0.02 s wait, so the
 * game handles it before the test looks. The dialog helpers act on the latest showing dialog. The
 * reflection helpers read the game's private fields and the stage's actors.
 */
package dranenex.bowandarrow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The phone and the player: MainActivity on an 800x480 landscape screen (robolectric.properties),
 * frames run by advancing the main looper, touches in screen pixels (origin top left) sent to the
 * content view. Launch and the tests play through it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Phone {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void launch() {
        // A new process: the statics that only the player's taps change start over.
        BaseApp.adClicked = false;
        globals.PAUSE = false;
        start();
    }

    void start() {
        // setup() runs create, start and resume, so the game's view and splash are live when it
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    void relaunch() {
        // Finishes the activity unless it is already finishing, then takes it through pause, stop
        // and destroy before a new one starts. Statics and stored preferences carry over to the
        // new activity.
        if (!activity.isFinishing()) activity.finish();
        controller.pause().stop().destroy();
        start();
    }

    void waitFor(float seconds) {
        // idleFor moves the clock on and runs every task that falls due, so a 1 s wait plays every
        // frame posted in that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Sent to the content view, which passes the touch to the game view, or to the banner
        // where the banner lies on top.
        activity.findViewById(android.R.id.content).dispatchTouchEvent(event);
        event.recycle();
        waitFor(0.02f);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void hold(float x, float y, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        waitFor(seconds);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void drag(float x1, float y1, float x2, float y2, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        // One move for each 0.02 s, and at least one; 0.1 s gives 5 moves, each a fifth of the
        // way.
        int steps = Math.max(1, (int) (seconds / 0.02f));
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(0.02f);
    }

    Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null both when no dialog was shown and when the latest one has been dismissed.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    void type(String text) {
        // With no dialog open, or none of the wanted views in it, this throws a
        // NullPointerException; Launch checks dialog() first.
        find(dialog().getWindow().getDecorView(), EditText.class, null).setText(text);
    }

    void button(String label) {
        find(dialog().getWindow().getDecorView(), Button.class, label).performClick();
        waitFor(0.02f);
    }

    /** The first view of that type, with that text unless it is null. */
    static <T extends TextView> T find(View view, Class<T> type, String text) {
        // Depth-first, so the first match in child order wins.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    boolean adShown() {
        // The content view's child 0 is MainActivity's FrameLayout, and that layout's child 1 is
        // the banner.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return layout.getChildAt(1).getVisibility() == View.VISIBLE;
    }

    /** The first actor of that class on the stage, or null. */
    static <T extends Actor> T first(Class<T> type) {
        for (Actor actor : BaseApp.stage.getActors()) {
            if (type.isInstance(actor)) return type.cast(actor);
        }
        return null;
    }

    static int count(Class<?> type) {
        int n = 0;
        for (Actor actor : BaseApp.stage.getActors()) {
            if (type.isInstance(actor)) n++;
        }
        return n;
    }

    /** From the start to the menu, after the 3 s splash. */
    void menu() {
        // 0.1 s past the splash.
        waitFor(3.1f);
        assertNotNull(first(MenuListener.class));
    }

    /** From the start through the menu's "Classic Game" and the story card's Continue. */
    void classicLevel1() {
        menu();
        tap(100, 60);
        tap(736, 416);
    }

    /** The text a Text field of the game's shows. */
    static String text(Object owner, String name) {
        return (String) field(field(owner, name), "text");
    }

    /** A private field of the game's, as a player would read it off the screen. */
    static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses; a miss
            // fails the test as an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
