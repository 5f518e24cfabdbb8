/*
 * Holds the game's shared constants and mutable static state: codes for object states, object
 * types and game screens, the 800 by 480 screen size, and the running gameplay values that screens
 * read and reset between runs.
 */
package dranenex.bowandarrow;

public class globals {

    // Object States
    public static final int stateRemove = -3;
    /**
     * Negative values mark objects leaving play and 0 a paused object, so a state > 0 test matches
     * only stateAlive.
     */
    public static final int stateDead = -1;
    public static final int stateDying = -2;
    public static final int statePause = 0;
    public static final int stateAlive = 1;
    
    // Object Types
    public static final int typetarget = 32;
    /**
     * Each type is a distinct power of two from 1 to 32, so types can be combined with | and
     * tested with & without overlap.
     */
    public static final int typearrowbreaker = 8;
    public static final int typearrow = 2;
    public static final int typearcherkiller = 16;
    public static final int typeharmless = 4;
    public static final int typearcher = 1;

    // Game State
    public static final int gamePlayLvl = 1;
    public static final int gameWinLvl = 2;
    public static final int gameBeforeLvl = 3;
    public static final int gameOver = 4;
    public static final int gameMenu = 5;
    public static final int gameSplashScreen = 6;
    public static final int gameHelp = 7;
    public static final int gameEndless = 8;
    public static final int gameOverPanel = 9;
    public static final int gameOverToMenu = 10;
    /**
     * Set by screen constructors, such as the menu (5) and the splash screen (6).
     */
    public static int GAMESTATE;

    //Game Type
    public static int GAMETYPE;

    //Dimensions
    public static final int H = 480;
    public static final int W = 800;
    
    //Gameplay
    public static boolean FIRE = false;
    public static int FEATHERS;
    public static float SSTAR = 0;
    public static float SDOUBLEARROW = 0;
    public static float SPOWERSHOT = 0;
    public static float TIMEPLAYED = 0;
    public static int ARROWS;
    public static int SCORE = 0;
    public static int LEVEL;
    public static float BONUSCHANCE = 0;
    public static boolean PAUSE = false;
    public static String NAME;

}
