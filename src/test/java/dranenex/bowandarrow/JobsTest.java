/*
 * Plays each job as a user would. Every test starts from a fresh launch on the splash and drives
 * the game only through Phone's taps, holds, drags, dialogs and relaunches. It then checks the
 * statics in globals and BaseApp, the stored Preferences and the Android views. GAMESTATE values
 * seen here are 6 for the splash, 5 for the menu, 3 for a level's story card, 1 for classic play,
 * 8 for endless play and 9 for game over.
 */
package dranenex.bowandarrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.gdx.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import dranenex.bowandarrow.Obj.Arrow;
import dranenex.bowandarrow.Obj.GMonster;
import dranenex.bowandarrow.Obj.RedBalloon;

/**
 * One test a job of shared/jobs.md, played from the start. Screen pixels: a game point (x, y) is
 * tapped at (x, 480 - y). Menu options at x 100: Classic y 60, Endless 140, Highscores 220, Help 300,
 * Exit 380; Continue 736,416; check-in 400,322; archer 114,176; pause 766,44, Resume 280,231, Quit
 * 534,231; store banner 500,330.
 */
public class JobsTest extends Phone {

    /**
     * Launch seeds each table with ten distinct names, scores from 10000 in H10 to 1000 in H19 and
     * from 20000 in H20 to 2000 in H29, an AdTime of 60 and a launch count of 1.
     */
    @Test
    public void startShowsSplashThenMenuAndSeedsStorage() {
        assertEquals(6, globals.GAMESTATE);
        menu();
        assertEquals(5, globals.GAMESTATE);
        Preferences pr = BaseApp.Pr;
        assertEquals(10000, pr.getInteger("H10"));
        assertEquals(1000, pr.getInteger("H19"));
        assertEquals(20000, pr.getInteger("H20"));
        assertEquals(2000, pr.getInteger("H29"));
        for (int type = 1; type <= 2; type++) {
            Set<String> names = new HashSet<String>();
            for (int n = 0; n < 10; n++) names.add(pr.getString("HS" + type + n));
            assertEquals(10, names.size());
        }
        assertEquals(60, pr.getInteger("AdTime"));
        assertEquals(1, pr.getInteger("TimesLaunched"));
        assertTrue(BaseApp.Network);
        // Back on the menu must leave the activity running.
        back();
        assertFalse(activity.isFinishing());
        // A changed name shows that the next launch does not seed the table again.
        pr.putString("HS10", "Kept");
        // With no active network, the next launch must record BaseApp.Network as false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        relaunch();
        assertEquals(2, BaseApp.Pr.getInteger("TimesLaunched"));
        assertEquals("Kept", BaseApp.Pr.getString("HS10"));
        assertFalse(BaseApp.Network);
        // -1 is what the rating-page banner stores (see
        // storeBannerOpensThePromotedGameOrTheRatingPage); once it is stored, a launch no longer
        // counts.
        BaseApp.Pr.putInteger("TimesLaunched", -1);
        relaunch();
        assertEquals(-1, BaseApp.Pr.getInteger("TimesLaunched"));
    }

    @Test
    public void menuSpawnsBehindItAndShowsTheHeldOption() {
        menu();
        // Four seconds on the menu give the spawner time to put arrows on the stage behind it.
        waitFor(4);
        assertTrue(count(Arrow.class) > 0);
        assertEquals(count(MenuListener.class), 1);
        assertTrue(BaseApp.stage.getActors().get(BaseApp.stage.getActors().size() - 1) instanceof MenuListener);
        // The arrow's box, 360..364 by 103..106, starts at the monster's x of 360, so one 0.02 s
        // frame is enough for the hit to set the monster's state to -2.
        GMonster monster = new GMonster(360, 80);
        BaseApp.addObj(new Arrow(300, 100, false));
        BaseApp.addObj(monster);
        waitFor(0.02f);
        assertEquals(-2, monster.state);
        Object classic = field(first(MenuListener.class), "opt1");
        // Pressing Classic lights its text (r 0.7). Releasing at x 700, off every option, clears
        // it and selects nothing, so the menu stays in state 5.
        touch(android.view.MotionEvent.ACTION_DOWN, 100, 60);
        assertEquals(0.7f, (Float) field(classic, "r"), 0);
        touch(android.view.MotionEvent.ACTION_UP, 700, 60);
        assertEquals(0f, (Float) field(classic, "r"), 0);
        assertEquals(5, globals.GAMESTATE);
    }

    @Test
    public void classicGameShootsBalloonsAndMovesOnWhenTheQuestIsDone() {
        menu();
        tap(100, 60);
        assertEquals(3, globals.GAMESTATE);
        assertEquals(1, globals.LEVEL);
        // Continue on the story card starts level 1 with 14 arrows for 14 red balloons.
        tap(736, 416);
        assertEquals(1, globals.GAMESTATE);
        assertEquals(14, globals.ARROWS);
        assertEquals(14, count(RedBalloon.class));
        // 0.1 s is too short to draw the bow.
        hold(114, 176, 0.1f);
        assertEquals("a release before the bow is drawn shoots nothing", 14, globals.ARROWS);
        // Touch y 196 is game y 284; the archer's y trails the finger's by 69, which gives 215.
        drag(114, 176, 114, 196, 0.1f);
        assertEquals("the archer follows the finger", 284 - 69, BaseApp.objects.get(0).y, 1);
        drag(114, 196, 114, 176, 0.1f);
        waitFor(10.5f);
        // A 0.3 s hold draws the bow, so one arrow leaves and one is spent.
        hold(114, 176, 0.3f);
        assertEquals(13, globals.ARROWS);
        assertEquals(1, count(Arrow.class));
        waitFor(5);
        // Any number of hits passes, as long as the points come in steps of 70.
        assertTrue(globals.SCORE >= 70 && globals.SCORE % 70 == 0);
        // State -1 is how these tests clear objects. With every red balloon gone the quest is
        // done, and the next frame shows level 2's card.
        for (BaseObj o : BaseApp.objects) if (o instanceof RedBalloon) o.state = -1;
        waitFor(0.1f);
        assertEquals(3, globals.GAMESTATE);
        assertEquals(2, globals.LEVEL);
    }

    @Test
    public void pauseFreezesClassicAndEndlessUntilResumeOrQuit() {
        classicLevel1();
        RedBalloon balloon = first(RedBalloon.class);
        // Pause at 766,44 freezes the balloons and the bow: a second of waiting moves nothing, and
        // a 0.5 s hold shoots nothing.
        tap(766, 44);
        float y = balloon.y;
        waitFor(1);
        hold(114, 176, 0.5f);
        assertEquals(y, balloon.y, 0);
        assertEquals(14, globals.ARROWS);
        // Resume lets the balloons rise again.
        tap(280, 231);
        waitFor(0.5f);
        assertTrue(balloon.y > y);
        tap(766, 44);
        // Quit ends classic in state 9. Continue then returns to the menu, and Endless is checked
        // by counting objects, because its spawner must stop too.
        tap(534, 231);
        assertEquals(9, globals.GAMESTATE);
        tap(736, 416);
        waitFor(0.1f);
        tap(100, 140);
        tap(766, 44);
        int objects = BaseApp.objects.size();
        waitFor(5);
        assertEquals("nothing spawns while paused", objects, BaseApp.objects.size());
        tap(534, 231);
        assertNotNull(first(GameOverListener.class));
    }

    @Test
    public void endlessGameSpawnsItsLevelAndAddsArrowsForTheNext() {
        menu();
        // Endless starts at once in state 8 with 20 arrows, and a toast tells the player about the
        // ad banner.
        tap(100, 140);
        assertEquals(8, globals.GAMESTATE);
        assertEquals(20, globals.ARROWS);
        assertEquals("Click the Ad or wait 60 seconds to it disappear!", ShadowToast.getTextOfLatestToast());
        EndlessListener level = first(EndlessListener.class);
        assertEquals(10, level.TotalMonsters);
        // 2.3 s lets the level spend part of its budget of 10 spawns.
        waitFor(2.3f);
        assertTrue(level.TotalMonsters < 10 && BaseApp.objects.size() > 1);
        // An empty budget, with no object of type bit 8 or 32 (mask 40) left, ends the level.
        level.TotalMonsters = 0;
        for (BaseObj o : BaseApp.objects) if ((o.type & 40) != 0) o.state = -1;
        waitFor(0.1f);
        assertEquals(2, globals.LEVEL);
        // Level 2 adds 16 arrows to the unused 20, which makes 36.
        assertEquals(36, globals.ARROWS);
        assertTrue("level 2 has a budget of 20, less any spawn in that 0.1 s", first(EndlessListener.class).TotalMonsters > 10);
    }

    @Test
    public void gameOverStoresANameForAScoreThatBeatsASlot() {
        classicLevel1();
        // The seeded classic slots step down by 1000, so 5000 only ties slot 5 and first beats
        // slot 6's 4000. It lands in H16, 4000 moves to H17, H18's 2000 moves to H19, and 1000
        // drops out.
        globals.SCORE = 5000;
        tap(766, 44);
        tap(534, 231);
        assertTrue(text(first(GameOverListener.class), "maintext").endsWith("Total Score: 5000"));
        assertEquals("Congratulations!", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        type("Robin");
        button("Submit!");
        Preferences pr = BaseApp.Pr;
        assertEquals(5000, pr.getInteger("H16"));
        assertEquals("Robin", pr.getString("HS16"));
        assertEquals(4000, pr.getInteger("H17"));
        assertEquals(2000, pr.getInteger("H19"));
        // Continue on game over returns to the menu.
        tap(736, 416);
        waitFor(0.1f);
        assertEquals(5, globals.GAMESTATE);
    }

    @Test
    public void checkInSendsTheCardsAndTheGameOverMessage() {
        menu();
        tap(100, 60);
        // Check-in at 400,322 on the story card logs the level message under the check-in log tag.
        // On game over the same spot logs the score message.
        tap(400, 322);
        assertEquals("I'm on level 1 now! How far did you go?", ShadowLog.getLogsForTag("HeyzapLib").get(0).msg);
        tap(736, 416);
        tap(766, 44);
        tap(534, 231);
        tap(400, 322);
        assertTrue(ShadowLog.getLogsForTag("HeyzapLib").get(1).msg.endsWith(" My score on Classic Mode: 0!"));
    }

    @Test
    public void highscoresShowBothTablesUntilATap() {
        menu();
        tap(100, 220);
        HighScoreListener table = first(HighScoreListener.class);
        assertTrue(text(table, "Tnames").contains(BaseApp.Pr.getString("HS19")));
        // Scores are joined with newlines, so a middle value sits between two of them and the last
        // slot ends the text.
        assertTrue(text(table, "Tscores").contains("\n10000\n"));
        assertTrue(text(table, "Tnames2").contains(BaseApp.Pr.getString("HS20")));
        assertTrue(text(table, "Tscores2").endsWith("\n2000"));
        // Any tap leaves the tables for the menu.
        tap(600, 400);
        assertNotNull(first(MenuListener.class));
    }

    @Test
    public void helpTurnsThreePagesThenReturnsToTheMenu() {
        menu();
        tap(100, 300);
        for (int page = 1; page <= 3; page++) {
            assertEquals(page, first(HelpListener.class).page);
            // Each tap turns a page; the tap on page 3 goes back to the menu.
            tap(400, 240);
        }
        assertNotNull(first(MenuListener.class));
    }

    @Test
    public void exitEndsTheGameAndTheConfirmationAsks() {
        menu();
        BaseApp.AR.confirmexit();
        // The dialog appears only after the looper runs, hence one frame's wait before reading it.
        waitFor(0.02f);
        assertEquals("Are you sure you want to quit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        button("No");
        assertNull(dialog());
        assertFalse(activity.isFinishing());
        BaseApp.AR.confirmexit();
        waitFor(0.02f);
        button("Yes");
        assertTrue(activity.isFinishing());
        // The finished activity is relaunched before the menu's Exit option is tested.
        relaunch();
        menu();
        tap(100, 380);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeBannerOpensThePromotedGameOrTheRatingPage() {
        menu();
        Set<String> opened = new HashSet<String>();
        for (int i = 0; i < 2; i++) {
            // Two taps 1.5 s apart open both promoted games, in either order.
            tap(500, 330);
            opened.add(shadowOf(activity).getNextStartedActivity().getDataString());
            waitFor(1.5f);
        }
        Set<String> promoted = new HashSet<String>();
        promoted.add("market://details?id=dranenex.space");
        promoted.add("market://details?id=dranenex.blockbreaker");
        assertEquals(promoted, opened);
        // Five relaunches bring the launch count to 6. The banner then opens the game's own rating
        // page and stores -1, so launches stop counting.
        for (int i = 0; i < 5; i++) relaunch();
        menu();
        tap(500, 330);
        assertEquals("market://details?id=dranenex.bowandarrow", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(-1, BaseApp.Pr.getInteger("TimesLaunched"));
    }

    @Test
    public void adBannerShowsWhilePlayingUntilAdTimeOrATap() {
        menu();
        assertFalse(adShown());
        tap(100, 60);
        assertFalse(adShown());
        // The banner shows once play starts, not on the menu or the story card, and hides after
        // AdTime's 60 s.
        tap(736, 416);
        assertTrue(adShown());
        waitFor(61);
        assertFalse(adShown());
        tap(766, 44);
        tap(534, 231);
        tap(736, 416);
        waitFor(0.1f);
        tap(100, 140);
        assertTrue(adShown());
        // 400,25 lies inside the banner, which spans x 240..560 and y 0..50 at the top of the
        // 800-wide screen. The tap sets adClicked, and the banner is hidden within the next
        // frames.
        tap(400, 25);
        assertTrue(BaseApp.adClicked);
        waitFor(0.1f);
        assertFalse(adShown());
    }
}
