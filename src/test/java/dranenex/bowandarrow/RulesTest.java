/*
 * Checks the single mechanics the jobs rely on by placing objects straight into BaseApp and
 * running frames. It covers collision edges, animation passes, type-mask counting, the high-score
 * insert, what each target does when hit, white balloon bonuses, the end of an endless level with
 * the star bonus, and how classic is lost and won. Object tests run during the splash; tests that
 * need a game go through the menu like JobsTest. An arrow placed at a target's x - 55 has its box
 * start 5 px inside that target.
 */
package dranenex.bowandarrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import dranenex.bowandarrow.Obj.Apple;
import dranenex.bowandarrow.Obj.Arrow;
import dranenex.bowandarrow.Obj.Bullseye;
import dranenex.bowandarrow.Obj.Dove;
import dranenex.bowandarrow.Obj.Fire;
import dranenex.bowandarrow.Obj.GMonster;
import dranenex.bowandarrow.Obj.Pyronian;
import dranenex.bowandarrow.Obj.RedBalloon;
import dranenex.bowandarrow.Obj.Tree;
import dranenex.bowandarrow.Obj.WhiteBalloon;
import dranenex.bowandarrow.Obj.YellowBalloon;

/**
 * The rules the jobs rest on. Objects added during the 3 s splash move and collide in the game's own
 * frames with nothing else on the stage. An arrow's collision box is x+60..64, y+3..6.
 */
public class RulesTest extends Phone {

    @Test
    public void objectsCollideAtTouchingEdgesAndAnimateTheirLoops() {
        Arrow arrow = new Arrow(0, 0, false);
        Apple apple = new Apple(64, 6);
        // An arrow at 0,0 boxes 60..64 by 3..6, so an apple at 64,6 touches only its corner and
        // still collides, both ways; half a pixel further either way misses.
        assertTrue(arrow.collides(apple) && apple.collides(arrow));
        apple.setposition(64.5f, 6);
        assertFalse(arrow.collides(apple));
        apple.setposition(64, 6.5f);
        assertFalse(arrow.collides(apple));
        RedBalloon balloon = new RedBalloon(0, 0);
        // Frames 2 to 3 over 2 passes. The timings asserted below fit 0.1 s a frame: the second
        // pass restarts at frame 2, and the last pass holds frame 3 until its time runs out.
        balloon.setanimation(100, 2, 3, 2);
        balloon.animate(0.15);
        assertEquals(3, balloon.getframe());
        balloon.animate(0.1);
        assertEquals("a second pass starts over", 2, balloon.getframe());
        balloon.animate(0.25);
        assertEquals("the last pass holds the end frame", 3, balloon.getframe());
        assertTrue(balloon.isanimating());
        balloon.animate(0.1);
        assertFalse(balloon.isanimating());
        // A pass count of -1 never ends; 3.5 s later the animation still runs.
        balloon.setanimation(100, 0, 1, -1);
        for (int i = 0; i < 50; i++) balloon.animate(0.07);
        assertTrue(balloon.isanimating());
    }

    @Test
    public void counttypeCountsObjectsSharingAnyBitOfTheMask() {
        BaseApp.addObj(new RedBalloon(0, 0));
        BaseApp.addObj(new GMonster(0, 0));
        BaseApp.addObj(new Arrow(0, 0, false));
        BaseApp.addObj(new Dove(0, 0));
        // 40 is 32 | 8 and counts 2 where 32 counts 1, so an object counts once when any bit
        // matches. 3 is 1 | 2 and, with no object of bit 1, counts the one object of bit 2.
        assertEquals(1, BaseApp.counttype(32));
        assertEquals(1, BaseApp.counttype(3));
        assertEquals(2, BaseApp.counttype(40));
        assertEquals(3, BaseApp.counttype(20));
        assertEquals(0, BaseApp.counttype(1));
    }

    @Test
    public void aNewHighscoreShiftsTheLowerSlotsAndCancelStoresNothing() {
        // GAMETYPE 2 uses the H2x slots, seeded from 20000 down to 2000 in steps of 2000.
        globals.GAMETYPE = 2;
        globals.SCORE = 2000;
        BaseApp.Submit();
        waitFor(0.02f);
        assertNull("2000 does not beat slot 9's 2000", dialog());
        globals.SCORE = 25000;
        BaseApp.Submit();
        waitFor(0.02f);
        // Cancel closes the name dialog without storing anything, so the same score can be
        // submitted again.
        button("Cancel");
        assertNull(dialog());
        assertEquals(20000, BaseApp.Pr.getInteger("H20"));
        String best = BaseApp.Pr.getString("HS20");
        BaseApp.Submit();
        waitFor(0.02f);
        // An empty name is stored as given. The old top entry shifts to H21 with its name, and
        // slot 8's 4000 pushes out slot 9's 2000.
        type("");
        button("Submit!");
        assertEquals(25000, BaseApp.Pr.getInteger("H20"));
        assertEquals("", BaseApp.Pr.getString("HS20"));
        assertEquals(20000, BaseApp.Pr.getInteger("H21"));
        assertEquals(best, BaseApp.Pr.getString("HS21"));
        assertEquals("slot 8 moves to 9", 4000, BaseApp.Pr.getInteger("H29"));
    }

    @Test
    public void bullseyeFallsOnlyToAnArrowOnItsSpot() {
        globals.SCORE = 0;
        Bullseye spot = new Bullseye(600, 100), board = new Bullseye(300, 100);
        BaseApp.addObj(spot);
        BaseApp.addObj(board);
        // This arrow's box, 600..604 by 147..150, meets the spot at its x edge, 47 to 50 above its
        // y. The other arrow's box, 300..304 by 133..136, meets the board 33 to 36 above its y,
        // where the arrow sticks and is counted in na.
        BaseApp.addObj(new Arrow(540, 144, false));
        BaseApp.addObj(new Arrow(240, 130, false));
        waitFor(0.02f);
        assertFalse(BaseApp.objects.contains(spot));
        assertTrue(BaseApp.objects.contains(board));
        assertEquals(1, board.na);
        assertEquals(4000, globals.SCORE);
        assertEquals("both arrows stick", 0, BaseApp.counttype(2));
    }

    @Test
    public void pyronianBreaksArrowsWhileHotAndFallsWhenCool() {
        globals.SCORE = 0;
        Pyronian walker = new Pyronian(300, 100);
        BaseApp.addObj(walker);
        // The box 305..309 by 113..116 hits the walker while it is hot: the arrow is gone and the
        // walker stays in state 1.
        BaseApp.addObj(new Arrow(245, 110, false));
        waitFor(0.02f);
        assertEquals(0, BaseApp.counttype(2));
        assertEquals(1, walker.state);
        walker.setframe(1);
        // Placed from walker.x as it is now, so the box starts 5 px inside the walker.
        BaseApp.addObj(new Arrow(walker.x - 55, 110, false));
        waitFor(0.02f);
        assertEquals(-2, walker.state);
        assertEquals(300, globals.SCORE);
    }

    @Test
    public void onlyAFlamingArrowFellsATree() {
        globals.SCORE = 0;
        Tree tree = new Tree(250, 100, 0);
        BaseApp.addObj(tree);
        // A plain arrow (box 285..289) stops at the tree without felling it.
        BaseApp.addObj(new Arrow(225, 120, false));
        waitFor(0.02f);
        assertEquals(0, BaseApp.counttype(2));
        assertEquals(1, tree.state);
        BaseApp.addObj(new Fire(180, 100));
        // The second arrow meets the fire first (box 190..194 against x 180). It then reaches the
        // tree within 1.3 s and fells it for 500 points.
        BaseApp.addObj(new Arrow(130, 110, false));
        waitFor(1.3f);
        assertEquals(-2, tree.state);
        assertEquals(500, globals.SCORE);
    }

    @Test
    public void whiteBalloonsGiveTheirBonusAndTheArcherUsesIt() {
        globals.ARROWS = 0;
        for (int special : new int[] {0, 1, 2, 4}) {
            WhiteBalloon balloon;
            // The constructor picks special itself, so balloons are rebuilt until each wanted kind
            // comes up.
            do balloon = new WhiteBalloon(100 * special + 100, 100); while ((Integer) field(balloon, "special") != special);
            BaseApp.addObj(balloon);
            // Placed at x - 55 and y + 45, so each box sits 5 px inside its balloon.
            BaseApp.addObj(new Arrow(balloon.x - 55, 145, false));
        }
        waitFor(0.02f);
        // The four kinds set SSTAR, SDOUBLEARROW and SPOWERSHOT to 30 and add 10 arrows, and each
        // pop leaves a ParticleStars.
        assertEquals(30, globals.SSTAR, 0);
        assertEquals(10, globals.ARROWS);
        assertEquals(30, globals.SDOUBLEARROW, 0);
        assertEquals(30, globals.SPOWERSHOT, 0);
        assertEquals(4, count(ParticleStars.class));
        menu();
        tap(100, 140);
        // Both bonuses are set right before the shot, so the shot is made with them.
        globals.SDOUBLEARROW = 30;
        globals.SPOWERSHOT = 30;
        hold(114, 176, 0.3f);
        assertEquals("a double shot costs one arrow", 19, globals.ARROWS);
        assertEquals(2, count(Arrow.class));
        assertEquals(160, first(Arrow.class).getvx(), 0);
        assertEquals(1, globals.BONUSCHANCE, 0);
    }

    @Test
    public void endlessLevelEndsOnceSpawnsAreSpentAndTargetsGoneAndTheStarTriplesNewPoints() {
        menu();
        tap(100, 140);
        // An empty budget leaves the level waiting only on its targets.
        first(EndlessListener.class).TotalMonsters = 0;
        BaseApp.addObj(new RedBalloon(600, 0));
        BaseApp.addObj(new YellowBalloon(500, 0));
        globals.SCORE += 100;
        // The red balloon still holds level 1.
        waitFor(0.1f);
        assertEquals(1, globals.LEVEL);
        // The star triples only points added while it is on: 100 stays, and a later 10 becomes 30,
        // for 130.
        globals.SSTAR = 30;
        waitFor(0.02f);
        assertEquals("points before the star are not tripled", 100, globals.SCORE);
        globals.SCORE += 10;
        waitFor(0.02f);
        assertEquals(130, globals.SCORE);
        // Only mask-40 objects are cleared, so the yellow balloon remains.
        for (BaseObj o : BaseApp.objects) if ((o.type & 40) != 0) o.state = -1;
        waitFor(0.1f);
        assertEquals("a harmless yellow balloon does not hold the level", 2, globals.LEVEL);
    }

    @Test
    public void classicIsLostWithoutArrowsOrToAnEnemyAndEachLevelWonByItsQuestUpToTheClosingCard() {
        classicLevel1();
        globals.ARROWS = 1;
        // The single arrow's flight of 8.6 s plus 1.2 s of grace makes 9.8 s. 9.3 s after the 0.3
        // s hold is still within it, and 0.9 s more is past it.
        hold(114, 176, 0.3f);
        waitFor(9.3f);
        assertEquals("the last arrow flies for 8.6 s, then 1.2 s of grace", 1, globals.GAMESTATE);
        waitFor(0.9f);
        assertEquals(9, globals.GAMESTATE);
        tap(736, 416);
        waitFor(0.1f);
        tap(100, 60);
        tap(736, 416);
        // A GMonster placed at 60,250 ends the game within 0.05 s.
        BaseApp.addObj(new GMonster(60, 250));
        waitFor(0.05f);
        assertEquals(9, globals.GAMESTATE);
        tap(736, 416);
        waitFor(0.1f);
        tap(100, 60);
        for (int level = 1; level <= 12; level++) {
            assertEquals(level, globals.LEVEL);
            tap(736, 416);
            GameListener game = first(GameListener.class);
            // Every second, every object of type bit 8, 16 or 32 is cleared until the level is
            // won.
            while (globals.GAMESTATE == 1) {
                waitFor(1);
                for (BaseObj o : BaseApp.objects) if ((o.type & (32 | 16 | 8)) != 0) o.state = -1;
            }
            waitFor(0.05f); // a win set in the last frame shows its card in the next
            assertEquals("won only once all rounds are spawned", 0f, (Float) field(game, "spawnsleft"), 0);
            assertEquals(3, globals.GAMESTATE);
        }
        // Twelve wins lead to level 13, which shows the closing card.
        assertEquals(13, globals.LEVEL);
        assertTrue(text(first(ForeAfterListener.class), "maintext").startsWith("That's It!!"));
    }
}
