/*
 * Turns a step script into Phone calls and prints one status line after each step. The line gives
 * the elapsed time, the step, the non-object actors on the stage (the current screens), the object
 * count, the globals and whether the ad shows. Each report also lists what appeared since the last
 * one: a new toast, new dialogs, started activities and check-in log lines. Numbers missing from a
 * step read as 0. A type or button step with no dialog open is skipped and noted instead of
 * failing.
 */
package dranenex.bowandarrow;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: plays the steps of -Dtaps on the phone and prints what the player sees
 * after each one. Steps, separated by ';': wait S, tap X Y, hold X Y S, drag X1 Y1 X2 Y2 S, type TEXT,
 * button LABEL, ad, back, relaunch.
 */
public class Launch extends Phone {
    /**
     * Taken when the test object is built, so the printed time counts from launch.
     */
    long started = SystemClock.uptimeMillis();
    /**
     * How many toasts, dialogs and check-in lines have been printed already, so that each report
     * adds only new ones.
     */
    int toasts, dialogs, checkins;

    @Test
    public void play() {
        // Without -Dtaps the script is a single 4 s wait, which runs past the 3 s splash.
        for (String step : System.getProperty("taps", "wait 4").split(";")) {
            // Split only once, so a typed text or a button label keeps its spaces.
            String[] w = step.trim().split("\\s+", 2);
            float[] n = new float[5];
            String[] args = w.length > 1 ? w[1].split("\\s+") : new String[0];
            boolean dialogStep = w[0].matches("type|button");
            // Only the first five numbers are read. Text steps are not parsed, since a name would
            // not be a float.
            for (int i = 0; i < args.length && i < 5 && !dialogStep; i++) n[i] = Float.parseFloat(args[i]);
            // type and button would throw with no dialog open, so they are skipped here and
            // reported.
            boolean noDialog = dialogStep && dialog() == null;
            switch (noDialog ? "" : w[0]) {
                case "": break;
                case "wait": waitFor(n[0]); break;
                case "tap": tap(n[0], n[1]); break;
                case "hold": hold(n[0], n[1], n[2]); break;
                case "drag": drag(n[0], n[1], n[2], n[3], n[4]); break;
                case "type": type(w.length > 1 ? w[1] : ""); break;
                case "button": button(w[1]); break;
                case "ad": tap(400, 25); break;
                case "back": back(); break;
                case "relaunch": relaunch(); break;
                default: throw new IllegalArgumentException("Unknown step: " + step);
            }
            System.out.println(report(step.trim()) + (noDialog ? "\n  no dialog is open" : ""));
        }
    }

    String report(String step) {
        List<String> screens = new ArrayList<String>();
        for (Actor actor : BaseApp.stage.getActors()) {
            if (!(actor instanceof BaseObj)) screens.add(actor.getClass().getSimpleName());
        }
        StringBuilder out = new StringBuilder(String.format("%7.2fs %-26s %s objects %d GAMESTATE %d LEVEL %d SCORE %d ARROWS %d ad %s",
                (SystemClock.uptimeMillis() - started) / 1000f, step, screens, BaseApp.objects.size(), globals.GAMESTATE, globals.LEVEL,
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
        // getNextStartedActivity drains the queue, so each opened link is printed once.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            out.append("\n  opened: ").append(i.getData());
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HeyzapLib");
        for (; checkins < logs.size(); checkins++) out.append("\n  check-in: ").append(logs.get(checkins).msg);
        if (activity.isFinishing()) out.append("\n  finished");
        return out.toString();
    }
}
