/*
 * Loads every game texture once into a shared list and names each slot with an int constant, so
 * screens fetch an image as TexManager.Tex.get(TexManager.tName). loadTex must run before any such
 * lookup, because Tex stays null until then and get would throw a NullPointerException. The
 * constants and the add calls form one table: each constant must equal the index its file is added
 * at.
 */
package dranenex.bowandarrow;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.List;

public class TexManager {

    /**
     * Indexed by the t constants below and filled only by loadTex.
     */
    public static List<Texture> Tex;
    /**
     * Indices run without gaps from 0 to 34, one for each add in loadTex; a new texture needs the
     * constant 35 and a matching add at index 35.
     */
    public static final int tDraneNex = 0; public static final int tOldPaper = 1;
    public static final int tIconArrow = 2; public static final int tIconScore = 3; public static final int tFont = 4;
    public static final int tArcher = 5; public static final int tArrow = 6; public static final int tRBalloon = 7;
    public static final int tYBalloon = 8; public static final int tButterfly = 9; public static final int tGMonster = 10;
    public static final int tBullseye = 11; public static final int tFireball = 12; public static final int tShuriken = 13;
    public static final int tDove = 14; public static final int tVulture = 15; public static final int tTree = 16;
    public static final int tApple = 17; public static final int tFireWalker = 18; public static final int tGuardian = 19;
    public static final int tFairy = 20; public static final int tFireArrow = 21; public static final int tLightning = 22;
    public static final int tFire = 23; public static final int tWBalloon = 24; public static final int tSpecial = 25;
    public static final int tParticleS = 26; public static final int tIconMenu = 27; public static final int tBALogo = 28;
    public static final int tMiniPaper = 29; public static final int tRateIt = 30; public static final int tSpaceDefender = 31;
    public static final int tBreakout = 32; public static final int tCheckIn = 33; public static final int tContinue = 34;

    /**
     * Builds a fresh list on each call. Creating a libGDX Texture reads the file and uploads it to
     * the GPU, so this needs the graphics context and fails if a listed file is missing from the
     * internal assets.
     */
    static void loadTex() {
        Tex = new ArrayList<Texture>();
        // List.add(index, e) throws IndexOutOfBoundsException when the index exceeds the current
        // size, so these calls must run 0, 1, 2 and so on in order: skipping a number throws at
        // load time, and repeating one inserts before the earlier entry and shifts every later
        // image off its constant.
        Tex.add(0,new Texture(Gdx.files.internal("gfx/draneNex.png")));
        Tex.add(1,new Texture(Gdx.files.internal("gfx/paper.png")));
        Tex.add(2,new Texture(Gdx.files.internal("gfx/icon_arrow.png")));
        Tex.add(3,new Texture(Gdx.files.internal("gfx/icon_score.png")));
        Tex.add(4,new Texture(Gdx.files.internal("gfx/Font.png")));
        Tex.add(5,new Texture(Gdx.files.internal("gfx/archer.png")));
        Tex.add(6,new Texture(Gdx.files.internal("gfx/arrow.png")));
        Tex.add(7,new Texture(Gdx.files.internal("gfx/rballoon.png")));
        Tex.add(8,new Texture(Gdx.files.internal("gfx/yballoon.png")));
        Tex.add(9,new Texture(Gdx.files.internal("gfx/butterfly.png")));
        Tex.add(10,new Texture(Gdx.files.internal("gfx/gmonster.png")));
        Tex.add(11,new Texture(Gdx.files.internal("gfx/bullseye.png")));
        Tex.add(12,new Texture(Gdx.files.internal("gfx/fireball.png")));
        Tex.add(13,new Texture(Gdx.files.internal("gfx/shuriken.png")));
        Tex.add(14,new Texture(Gdx.files.internal("gfx/dove.png")));
        Tex.add(15,new Texture(Gdx.files.internal("gfx/vulture.png")));
        Tex.add(16,new Texture(Gdx.files.internal("gfx/tree.png")));
        Tex.add(17,new Texture(Gdx.files.internal("gfx/apple.png")));
        Tex.add(18,new Texture(Gdx.files.internal("gfx/firewalker.png")));
        Tex.add(19,new Texture(Gdx.files.internal("gfx/guardian.png")));
        Tex.add(20,new Texture(Gdx.files.internal("gfx/fairy.png")));
        Tex.add(21,new Texture(Gdx.files.internal("gfx/firearrow.png")));
        Tex.add(22,new Texture(Gdx.files.internal("gfx/lightning.png")));
        Tex.add(23,new Texture(Gdx.files.internal("gfx/fire.png")));
        Tex.add(24,new Texture(Gdx.files.internal("gfx/wballoon.png")));
        Tex.add(25,new Texture(Gdx.files.internal("gfx/special.png")));
        // Slot 26 is tParticleS, the image ParticleStars draws for each star.
        Tex.add(26,new Texture(Gdx.files.internal("gfx/star.png")));
        Tex.add(27,new Texture(Gdx.files.internal("gfx/icon_menu.png")));
        Tex.add(28,new Texture(Gdx.files.internal("gfx/BALogo.png")));
        Tex.add(29,new Texture(Gdx.files.internal("gfx/minipaper.png")));
        Tex.add(30,new Texture(Gdx.files.internal("gfx/rateit.png")));
        Tex.add(31,new Texture(Gdx.files.internal("gfx/spacedefender.png")));
        Tex.add(32,new Texture(Gdx.files.internal("gfx/breakout.png")));
        Tex.add(33,new Texture(Gdx.files.internal("gfx/checkin.png")));
        Tex.add(34,new Texture(Gdx.files.internal("gfx/continue.png")));
    }
}
