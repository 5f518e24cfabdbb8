package dranenex.bowandarrow;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone and the player: runs MainActivity on an 800x480 landscape screen and plays the steps of
 * -Dtaps (screen pixels, origin top left), printing what the player sees after each one. The job
 * tests use the same phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Launch {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    long started;
    int toasts, dialogs, checkins;

    @Test
    public void play() {
        start();
        for (String step : System.getProperty("taps", "wait 4").split(";")) {
            String[] w = step.trim().split("\\s+", 2);
            String[] n = w.length > 1 ? w[1].split("\\s+") : new String[0];
            switch (w[0]) {
                case "wait": waitFor(f(n[0])); break;
                case "tap": tap(f(n[0]), f(n[1])); break;
                case "hold": touch(MotionEvent.ACTION_DOWN, f(n[0]), f(n[1])); waitFor(f(n[2])); touch(MotionEvent.ACTION_UP, f(n[0]), f(n[1])); break;
                case "drag": drag(f(n[0]), f(n[1]), f(n[2]), f(n[3]), f(n[4])); break;
                case "type": type(w.length > 1 ? w[1] : ""); break;
                case "button": button(w[1]); break;
                case "ad": tap(400, 25); break;
                case "back": back(); break;
                case "relaunch": relaunch(); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            System.out.println(report(step.trim()));
        }
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        if (started == 0) started = SystemClock.uptimeMillis();
    }

    void relaunch() {
        if (!activity.isFinishing()) activity.finish();
        controller.pause().stop().destroy();
        start();
    }

    void waitFor(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.findViewById(android.R.id.content).dispatchTouchEvent(event);
        event.recycle();
        waitFor(0.02f);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void drag(float x1, float y1, float x2, float y2, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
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
        if (dialog == null || !dialog.isShowing()) throw new IllegalStateException("No dialog is open");
        return dialog;
    }

    void type(String text) {
        find(dialog().getWindow().getDecorView(), EditText.class).setText(text);
    }

    void button(String label) {
        shadowOf(dialog()).clickOnText(label);
        waitFor(0.02f);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    boolean adShown() {
        View ad = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((ViewGroup) ad).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    List<String> screens() {
        List<String> names = new ArrayList<String>();
        for (Actor actor : BaseApp.stage.getActors()) {
            if (!(actor instanceof BaseObj)) names.add(actor.getClass().getSimpleName());
        }
        return names;
    }

    String report(String step) {
        StringBuilder out = new StringBuilder(String.format("%7.2fs %-28s %s GAMESTATE %d LEVEL %d SCORE %d ARROWS %d ad %s",
                (SystemClock.uptimeMillis() - started) / 1000f, step, screens(), globals.GAMESTATE, globals.LEVEL,
                globals.SCORE, globals.ARROWS, adShown() ? "shown" : "hidden"));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("\n  toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; dialogs < shown.size(); dialogs++) {
            AlertDialog d = (AlertDialog) shown.get(dialogs);
            out.append("\n  dialog: ").append(shadowOf(d).getTitle()).append(" / ").append(shadowOf(d).getMessage());
        }
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            out.append("\n  opened: ").append(i.getData());
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HeyzapLib");
        for (; checkins < logs.size(); checkins++) out.append("\n  check-in: ").append(logs.get(checkins).msg);
        if (activity.isFinishing()) out.append("\n  finished");
        return out.toString();
    }
}
