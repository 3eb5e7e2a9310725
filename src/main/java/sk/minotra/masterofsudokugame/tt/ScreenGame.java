/*
 * Runs the in-game sudoku screen as a mode machine: the static iMode picks which update, paint,
 * key and pointer handler runs on each callback. Mode changes go through iNextMode, either applied
 * at once by changeMode or after a close animation, when MenuAnimation.closeMenu(this) ends and
 * onMenuClosed copies it into iMode and builds the next overlay. Each prepare method resets the
 * shared MenuSystem, adds CMenuItems and calls MenuAnimation.openMenu; renderMenuItem then draws
 * those items according to the current mode. Much state is static and shared with Resources, Game
 * and Profile. pMenuSystem is first assigned in updateLoadingRes, which the first update runs
 * before any overlay can be built.
 */
package sk.minotra.masterofsudokugame.tt;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.masterofsudokugame.game.Game;
import sk.minotra.masterofsudokugame.game.MainObject;

/**
 * This class represents game screen.
 */
public class ScreenGame implements IScreen, IMenuItemActivator, IMenuItemRenderer, IMenuAnimationListener {

    /**
     * Length in milliseconds of the window, measured from lTimeSh with System.currentTimeMillis,
     * during which updateCongrat makes the congratulation offsets jitter.
     */
    public static final long SHIVER_TIME = 300L;
    /** Number of total computer player id profiles. */
    public static final int TOTAL_COMP_IDS = 0;
    /** Constant value to set to frog not in game */
    static final int NO_FROG_POSITION = 10;
    /**
     * Set just before a close animation that leads to MODE_PLAY. onMenuClosed or changeMode then
     * calls restartGame and clears the flag; setDefaultVariables clears it too.
     */
    public static boolean bRestart = false;
    public static boolean bGameOver = false;
    /**
     * Set back to null each time play is entered by changeMode or by the non-pause branch of
     * onMenuClosed.
     */
    public static Image pImgPause = null;
    public static boolean bContinue;
    /**
     * When true, preparePauseMenuItems preselects item iMenuItemValue, so returning from the
     * instructions or from the main-menu question puts the cursor on the item that led there.
     * onMenuPauseItemActivated clears it.
     */
    public static boolean bSetSelectedMenuItem;
    public static int iMenuItemValue;
    /**
     * Selects the help text that prepareHelpClean wraps and the painter paintHelpClean uses. It
     * holds one of HELP_CONGRAT, HELP_FIRST_GAME, HELP_FIRST_GAME_2 or HELP_ERASE_HELP.
     */
    public static int iHelpValue;
    public static int iWInstrTable;
    public static String sWinGame;
    /**
     * Off-screen image as wide as the screen and iHInstrAll tall. prepareInstruction draws the
     * wrapped instruction text into it once, and paintInstructionScreen blits it shifted by
     * tableMove instead of redrawing every line.
     */
    public static Image pImgInstr;
    /**
     * Static current mode, read by every dispatch switch. MODE_PLAY is a static constant and the
     * other MODE_ values are instance constants.
     */
    public static int iMode = 0;
    /**
     * Duration in milliseconds used to derive iSpeedCloseScreen, so the close slide covers the
     * screen height in roughly this time.
     */
    public static int CLOSE_SCREEN_TIME = 300;
    /**
     * Remaining slide distance in 8.8 fixed point. prepareCloseScreen sets it to screen height <<
     * 8, for example 320 << 8 = 81920.
     */
    public static int iDistanceCloseScreen;
    /**
     * Fixed-point pixels per millisecond. For a 320 px screen this is 81920 / 300 = 273 after
     * integer division.
     */
    public static int iSpeedCloseScreen;
    /**
     * Whole-pixel slide offset, taken from iDistanceCloseScreen >> 8. For example, after one 100
     * ms step, 81920 - 27300 = 54620, and >> 8 gives 213.
     */
    public static int iDspYCloseScreen;
    /**
     * Total pixel height of the wrapped instruction text, equal to the line count times
     * iHInstrLine. It sets the lower scroll limit -(iHInstrAll - iHTable).
     */
    public static int iHInstrAll = 0;
    /**
     * Vertical advance per wrapped line. Each prepare method recomputes it, and the paint loops
     * must use the same value the layout used.
     */
    public static int iHInstrLine = 0;
    public static boolean bCreateFirstStarParticle = false;
    public static boolean bCreateSecondStarParticle = false;
    public static boolean bCreateThirdStarParticle = false;
    /**
     * Flips on every updateCongrat tick inside the shiver window, so the ±2 offsets alternate
     * direction.
     */
    public static boolean bSemaphor = false;
    /**
     * Start time of the shiver window; updateCongrat compares it with the current time against
     * SHIVER_TIME.
     */
    public static long lTimeSh = 0;
    public static boolean bHelp1 = false;
    /**
     * Static and created only while null, so a later ScreenGame reuses the existing Game instead
     * of building a new one.
     */
    public static Game pGame;
    /**
     * Vertical scroll offset of the instruction text, where 0 shows the top and negative values
     * scroll down. The key handlers and runInstruction clamp it to between -(iHInstrAll - iHTable)
     * and 0; pointerReleased clamps it against cFontH - iTableHeight.
     */
    public static int tableMove = 0;
    /**
     * Cleared whenever a pointer press or drag happens in instruction mode.
     */
    public static boolean instructionReleased = true;
    /**
     * Y of the previous pointer event in instruction mode; pointerDragged measures each drag step
     * from it.
     */
    public static int moveTableY = 0;
    /**
     * Scroll velocity added to tableMove by runInstruction and reduced toward 0 by tableAccDec
     * each call. For example, a start of 10 scrolls 10+8+6+4+2 = 30 px before stopping, unless a
     * clamp ends it first.
     */
    public static int moveTableAcc = 0;
    /**
     * Amount the velocity loses per runInstruction call, in either direction.
     */
    public static int tableAccDec = 2;
    public static int iActualyUsetTutorial = -1;
    /**
     * Vertical jitter offset; updateCongrat moves it by ±2 in the opposite sense to iWCongMove.
     */
    public static int iHCongMove = 0;
    public static int iWCongMove = 0;
    /** Represents play mode of game. */
    public static final int MODE_PLAY = 2;
    /** First help of the first game. */
    public static final int HELP_FIRST_GAME = 2;
    /** Second help of the first game. */
    public static final int HELP_FIRST_GAME_2 = 3;
    /**
     * Positions of the up and down scroll arrows, set in prepareInstruction and used by
     * paintNavigArrow and the pressedInstruction hit tests.
     */
    private static int iPosXDown;
    private static int iPosYDown;
    private static int iPosXUp;
    private static int iPosYUp;
    /**
     * Left edge of the caption drawn in congratulation mode by renderMenuItem.
     */
    private static int iPosXQuestText;
    private static int textOffsetY;
    /**
     * Total instruction text height (set equal to iHInstrAll). paintNavigArrow and pointerReleased
     * compare it with iTableHeight to decide whether scrolling applies.
     */
    private static int cFontH;
    /**
     * Visible height of the instruction table, iHTable times Resources.iHListCounter, set in
     * prepareInstruction.
     */
    private static int iTableHeight;
    /**
     * Extra offsets added to both arrow positions when painting; prepareInstruction resets them to
     * 0.
     */
    private static int iPosXShiftIcon;
    private static int iPosYShiftIcon;
    int iInstructionPage;
    /**
     * Grows by run * 15 on each instruction update, so after n updates it has gained 15 *
     * n(n+1)/2; three updates add 15 + 30 + 45 = 90.
     */
    int iInstructionShift;
    /**
     * Set by endGameStartMenu. No dispatch switch has a case for it, so the instance stops
     * reacting. MODE_PLAY has the same value, 2, as HELP_FIRST_GAME, but the two are only ever
     * compared against different fields (iMode and iHelpValue).
     */
    final int MODE_VOID = 0;
    /** Graphics resources are loading. */
    final int MODE_LOADINGRES = 1;
    /** Pause menu mode. */
    final int MODE_PAUSE = 3;
    final int MODE_INSTRUCTION = 4;
    final int MODE_GAME_OVER = 5;
    final int MODE_CONGRATULATION = 6;
    final int MODE_REALY_RESTART = 7;
    final int MODE_MAIN_MENU_QUESTIONS = 8;
    final int MODE_HELP_CLEAN = 9;
    final int MODE_MENU = 10;
    private int iModeDelay;
    /** Mode to switch to after finishing closing screen. */
    private int iNextMode;
    /**
     * Top y of the first help line, worked out in prepareHelpClean. The help painters shift it by
     * Resources.iYDspGuru while the menu animates.
     */
    public int iPosYHelpText;
    private String textTitle;
    /**
     * Pause-menu indexes. They must match the order in which preparePauseMenuItems adds items
     * (restart, instructions, sound, menu), because onResume and the sound toggle index
     * vecMenuItems with them.
     */
    final int MI_RESTART = 0;
    final int MI_INSTRUCTION = 1;
    final int MI_SOUND = 2;
    final int MI_MENU = 3;
    /**
     * Item indexes for the game-over choices.
     */
    final int MI_GO_RETRY = 0;
    final int MI_GO_MENU = 1;
    final int TIME_DELAY = 300;
    private MainObject helpObjectPaint;
    /**
     * Singleton menu system shared with other screens; updateLoadingRes fetches it and registers
     * this screen as its activator and renderer.
     */
    MenuSystem pMenuSystem;
    /**
     * Help identifiers 1 and 4 sit beside the static HELP_FIRST_GAME (2) and HELP_FIRST_GAME_2
     * (3), so all four values stay distinct in iHelpValue.
     */
    public final int HELP_CONGRAT = 1;
    public final int HELP_ERASE_HELP = 4;
    /**
     * Set by prepareHelpClean when the help text is taller than the guru table. paintHelpClean
     * then leaves out the guru figure, which would otherwise overlap the text.
     */
    public boolean bNoGuru;
    /**
     * Maximum stretch in pixels for the pulsing selected item in renderMenuItem.
     */
    int iStrechMenu = 4;
    /**
     * Direction of the selection pulse: false while the stretch grows to iStrechMenu, true while
     * it shrinks back to 0.
     */
    boolean bFinishMove;
    /**
     * Milliseconds gathered by updateCloseScreen; it is used and reset once it reaches 99.
     */
    private long lTimeSpend;
    public boolean bFinal;
    /**
     * Armed by the first-game help. The next key or pointer press in play is used to show
     * HELP_FIRST_GAME_2 instead of reaching the game.
     */
    public boolean bSecondHelp;
    /**
     * Armed only together with the first-game help, so the erase help can appear only in a session
     * where that help ran, and only once.
     */
    public boolean bEraseHelp;
    /**
     * Counter of instruction-mode updates that drives the growing step of iInstructionShift.
     */
    private int run;
    private boolean bKeyDown;
    private boolean bKeyUp;
    /**
     * Set when the congratulation help is dismissed. onMenuClosed then generates a new puzzle once
     * the close animation has ended, and clears it.
     */
    private boolean bNewGameStart;
    /**
     * Set when pause or help is left through a close animation. onMenuClosed then only rebuilds
     * the buttons and skips clearing the pause image and checking bRestart.
     */
    public boolean bPauseMode;
    /**
     * Limits the full-screen ad to one showing per ScreenGame instance: the first painted frame of
     * pause, game over or congratulation shows it. Nothing in this class sets it back to false.
     */
    boolean fullAdWasShown;
    MyApplication pMyApplication;
    /**
     * Reusable synthetic key. Pointer taps on soft buttons are turned into key presses through it,
     * and pointerReleased zeroes it.
     */
    Key pMyKey;

    /**
     * Create instance of screen game game, not necessarily load game.
     */
    public ScreenGame() {
        DebugOutput.traceIn(100, "ScreenGame", "ScreenGame()");
        fullAdWasShown = false;
        pMyApplication = MyApplication.getInstance();
        if (pGame == null) {
            pGame = new Game(this);
        }
        if (pMyKey == null) {
            pMyKey = new Key();
        }
        // Starting in loading mode makes the first update call updateLoadingRes, which finishes
        // setup and switches to play. Until then paintScreen draws nothing.
        iMode = MODE_LOADINGRES;
        DebugOutput.traceOut(100, "ScreenGame", "ScreenGame()");
    }

    /**
     * Set all menuItems needed for menu.
     */
    private void preparePauseMenuItems() {
        // Builds the four pause items in MI_ order, each centred horizontally and stacked by font
        // height plus a quarter-font gap.
        DebugOutput.traceIn(100, "ScreenGame", "preparePauseMenuItems()");
        int iHeightBoard = 0;
        pMenuSystem.reset();
        Resources.prepareRightAndLeftButtons();
        int iHeight = Texts.getFontHeight();
        int iGap = iHeight >> 2;
        // First item y. For example, with iPosYList 100, iHTable 40 and font height 16 (gap 4), it
        // is 100 + 60 - 16 - 4 - 2 = 138.
        int iPosY = Resources.iPosYList + (Resources.iHTable * 3 >> 1) - iHeight - iGap - (iGap >> 1);
        iHeightBoard = iHeight;
        String sTmp = Texts.getString(Texts.ID_RESTART);
        int iWidth = Texts.getTextWidth(sTmp);
        // Centres the check sprite vertically within a text line.
        Resources.iPosYShiftBoardIcon = (Texts.getFontHeight() - Resources.pSprCheck.getHeight()) >> 1;
        Resources.iPosXMenuText = ((Resources.iScreenW - Texts.getTextWidth(sTmp)) >> 1);
        // The board icon sits left of the restart caption by one and a half icon widths. It is
        // computed here, before iPosXMenuText is overwritten by the later items.
        Resources.iPosXBoardIcon = Resources.iPosXMenuText - Resources.pSprCheck.getWidth() - (Resources.pSprCheck.getWidth() >> 1);
        pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
        iPosY += iHeightBoard + iGap;
        sTmp = Texts.getString(Texts.ID_INSTRUCTIONS);
        iWidth = Texts.getTextWidth(sTmp);
        Resources.iPosXMenuText = ((Resources.iScreenW - Texts.getTextWidth(sTmp)) >> 1);
        pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
        iPosY += iHeightBoard + iGap;
        // The sound caption pairs ID_SOUND with ID_SOUND_OFF when music is off and with
        // ID_SOUND_ON when it is on. The same pairing is used when toggling and on resume.
        if (!Profile.bMusic) {
            sTmp = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_OFF);
            iWidth = Texts.getTextWidth(sTmp);
            Resources.iPosXMenuText = ((Resources.iScreenW - Texts.getTextWidth(sTmp)) >> 1);
            pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
            iPosY += iHeightBoard + iGap;
        } else {
            sTmp = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
            iWidth = Texts.getTextWidth(sTmp);
            Resources.iPosXMenuText = ((Resources.iScreenW - Texts.getTextWidth(sTmp)) >> 1);
            pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
            iPosY += iHeightBoard + iGap;
        }
        sTmp = Texts.getString(Texts.ID_MENU);
        iWidth = Texts.getTextWidth(sTmp);
        Resources.iPosXMenuText = ((Resources.iScreenW - Texts.getTextWidth(sTmp)) >> 1);
        pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
        iPosY += iHeightBoard + iGap;
        // Restores the cursor only when a caller asked for it; otherwise the menu keeps whatever
        // selection reset() leaves.
        if (bSetSelectedMenuItem) {
            pMenuSystem.iSelectedMenuItem = iMenuItemValue;
        }
        // Starts the opening animation; onMenuOpened asks for a repaint when it finishes.
        MenuAnimation.openMenu(this);
        DebugOutput.traceOut(100, "ScreenGame", "preparePauseMenuItems()");
    }


    /**
     * Prepare closing of screen.
     */
    private void prepareCloseScreen() {
        DebugOutput.traceIn(100, "ScreenGame", "prepareCloseScreen()");
        iDistanceCloseScreen = Resources.iScreenH;
        // Converts the distance to 8.8 fixed point so the per-millisecond speed keeps sub-pixel
        // precision in integer arithmetic.
        iDistanceCloseScreen <<= 8;
        iSpeedCloseScreen = iDistanceCloseScreen / CLOSE_SCREEN_TIME;
        iDspYCloseScreen = Resources.iScreenH;
        DebugOutput.traceOut(100, "ScreenGame", "prepareCloseScreen()");
    }

    /**
     * Set items for menu to event game over.
     */
    private void prepareGameOver() {
        // Builds a single centred game-over caption whose size is taken from the board image
        // rather than the text, so its area covers the whole board.
        DebugOutput.traceIn(100, "ScreenGame", "prepareGameOver()");
        pMenuSystem.reset();
        Resources.prepareRightAndLeftButtons();
        String sText = Texts.getString(Texts.ID_GAME_OVER);
        pMenuSystem.addMenuItem(new CMenuItem(sText, (Resources.iScreenW - Texts.getTextWidth(sText)) >> 1, (Resources.iHBoard >> 1) + ScreenSplash.iPosYBoardShift,
                Resources.pImgBoard.getWidth(), Resources.pImgBoard.getHeight()));
        MenuAnimation.openMenu(this);
        DebugOutput.traceOut(100, "ScreenGame", "prepareGameOver()");
    }

    /**
     * Prepare table with help describing first erase.
     */
    public void prepareHelpClean() {
        // Wraps the help text chosen by iHelpValue, picks a line height for the screen size, then
        // places the guru table, the text and the guru figure so they do not overlap.
        DebugOutput.traceIn(100, "ScreenGame", "prepareHelpClean");
        pMenuSystem.reset();
        Resources.prepareRightAndLeftButtons();
        String sHelpText = "";
        int iHobj = 0;
        boolean bGuruLow = false;
        // HELP_CONGRAT wraps into vecMultipleLines with Texts. The other help values wrap
        // into vecMultipleLinesDescription with TextsDescription. paintHelpClean must use the same
        // split.
        switch (iHelpValue) {
            case HELP_CONGRAT:
                sHelpText = Texts.getString(Texts.ID_GRATULATIONS);
                // Wraps to the table width less one eighth; for example a 200 px table gives 175
                // px lines.
                Resources.prepareMultiLineTitleText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));
                iHInstrLine = Texts.getFontHeight() + FontDef.iCharGapSmall;
                iHobj = iHInstrLine * Resources.vecMultipleLines.size();
                break;
            case HELP_FIRST_GAME:
                sHelpText = TextsDescription.getString(TextsDescription.ID_HELP_START);
                Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));
                iHInstrLine = TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
                // Small screens use lines two thirds of the font height, for example 10 px for a
                // 15 px font.
                if (Resources.iScreenW <= 176 || Resources.iScreenH <= 176) {
                    iHInstrLine = (TextsDescription.getFontHeight() * 2) / 3;
                }
                iHobj = iHInstrLine * Resources.vecMultipleLinesDescription.size();
                break;
            case HELP_FIRST_GAME_2:
                sHelpText = TextsDescription.getString(TextsDescription.ID_HELP_START_2);
                // Narrow German screens get the full table width for wrapping.
                if (Resources.iScreenW <= 128 && Texts.iLanguage == Texts.LANG_DEUTSCH) {
                    Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable);
                } else {
                    Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));
                }
                iHInstrLine = TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
                // The normal line height is kept only outside these compact screen classes: either
                // side at most 176, width at most 240 with height at most 432, or width at most
                // 320 with height at most 240. For example, 240×400 becomes compact and 320×480
                // stays normal. Compact screens also lower the text through bGuruLow.
                if (Resources.iScreenW > 176 && Resources.iScreenH > 176
                        && ((Resources.iScreenW > 240) || (Resources.iScreenH > 400))
                        && ((Resources.iScreenW > 320) || (Resources.iScreenH > 240))
                        && ((Resources.iScreenW > 240) || (Resources.iScreenH > 432))) {
                    if (Resources.iScreenW <= 128) {
                        iHInstrLine = (TextsDescription.getFontHeight() * 2) / 3;
                        bGuruLow = true;
                    }
                } else {
                    iHInstrLine = (TextsDescription.getFontHeight() * 2) / 3;
                    bGuruLow = true;
                }
                // Large screens use three quarters of the font height, for example 15 px for a 20
                // px font.
                if (Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
                    iHInstrLine = TextsDescription.getFontHeight() - (TextsDescription.getFontHeight() >> 2);
                }
                // German always gets compact lines. This is checked last, so it wins over the
                // size rules.
                if (Texts.iLanguage == Texts.LANG_DEUTSCH) {
                    iHInstrLine = (TextsDescription.getFontHeight() * 2) / 3;
                }
                iHobj = iHInstrLine * Resources.vecMultipleLinesDescription.size();
                break;
            case HELP_ERASE_HELP:
                sHelpText = TextsDescription.getString(TextsDescription.ID_HELP_ERASING);
                Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));
                iHInstrLine = TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
                if (Resources.iScreenW <= 176) {
                    iHInstrLine = (TextsDescription.getFontHeight() * 2) / 3;
                }
                iHobj = iHInstrLine * Resources.vecMultipleLinesDescription.size();
                break;
        }
        DebugOutput.trace(100, "ScreenGame", "iHInstrLine:" + iHInstrLine);
        DebugOutput.trace(100, "ScreenGame", "Resources.vecMultipleLinesDescription.size():" + Resources.vecMultipleLinesDescription.size());
        Resources.setTableGuruPosition();
        Resources.resetGuru();
        bNoGuru = false;
        // If the text is taller than the table rows, one row is added and the guru hidden. With 3
        // rows of 40 px (120 px), six 18 px lines (108) fit, but seven (126) add a fourth row.
        if (iHobj > Resources.iHCountTableGuru * Resources.iHTable) {
            Resources.iHCountTableGuru += 1;
            bNoGuru = true;
        }
        // The text never starts above the table top plus three quarters of a row; for a table at
        // 50 with 40 px rows that is 80.
        iPosYHelpText = Resources.getTextPosition(iHobj);
        int iTmpPosY = Resources.iPosYTableGuru + (Resources.iHTable >> 1) + (Resources.iHTable >> 2);
        if (iPosYHelpText < iTmpPosY) {
            iPosYHelpText = iTmpPosY;
        }
        if (Texts.iLanguage == Texts.LANG_ESPANOL && Resources.iScreenW <= 240 && iHelpValue == HELP_FIRST_GAME) {
            iPosYHelpText += 10;
        }
        if ((Texts.iLanguage == Texts.LANG_ESPANOL || Texts.iLanguage == Texts.LANG_FRANCAIS) && Resources.iScreenW <= 240 && iHelpValue == HELP_FIRST_GAME_2) {
            // For these languages on narrow screens the text is instead centred inside the table,
            // starting one eighth of a row below its top.
            iPosYHelpText = Resources.iPosYTableGuru + (Resources.iHTable >> 3) + ((Resources.iHTable * Resources.iHCountTableGuru - iHobj) >> 1);
        }
        // The guru figure is placed just under the last text line; compact layouts move the text
        // down a quarter row and add 5 px more before the guru.
        if (bGuruLow) {
            iPosYHelpText += Resources.iHTable >> 2;
            Resources.iPosYGuru = iPosYHelpText + iHobj + 5;
        } else {
            Resources.iPosYGuru = iPosYHelpText + iHobj;
        }
        // If the text bottom passes a quarter row into the last table row, the table grows by one
        // more row.
        if (iPosYHelpText + iHobj > Resources.iPosYTableGuru + (Resources.iHCountTableGuru - 1) * Resources.iHTable + (Resources.iHTable >> 2)) {
            Resources.iHCountTableGuru += 1;
        }
        // Placeholder item placed at the bottom edge of the screen. It gives the menu an item so
        // that renderMenuItem, the registered renderer, is called and draws the guru table in this
        // mode.
        pMenuSystem.addMenuItem(new CMenuItem(" ", Resources.iPosXMenuText, Resources.iScreenH, 10, 10));
        DebugOutput.trace(100, "ScreenGame", "iPosYHelpText:" + iPosYHelpText);
        MenuAnimation.openMenu(this);
        // The help sound plays only when music is enabled in the profile.
        if (Profile.bMusic) {
            Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_HELP]);
        }
        DebugOutput.traceOut(100, "ScreenGame", "prepareHelpClean");
    }

    /**
     * Lays out the text identified by ID_HELP_ERASING with the regular line height and positions
     * it through the guru table helpers, without adding items before opening the menu.
     */
    private void prepareCongratulation() {
        DebugOutput.traceIn(100, "ScreenGame", "prepareCongratulation()");
        pMenuSystem.reset();
        String sHelpText = TextsDescription.getString(TextsDescription.ID_HELP_ERASING);
        Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));
        iHInstrLine = TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
        int iHobj = (TextsDescription.getFontHeight() + FontDef.iCharGapSmall) * Resources.vecMultipleLinesDescription.size();
        Resources.setTableGuruPosition();
        Resources.resetGuru();
        iPosYHelpText = Resources.getTextPosition(iHobj);
        DebugOutput.trace(100, "ScreenGame", "iPosYHelpText:" + iPosYHelpText);
        MenuAnimation.openMenu(this);
        DebugOutput.traceOut(100, "ScreenGame", "prepareCongratulation()");
    }

    /**
     * Builds the one-line confirmation shown for restart and for leaving to the main menu. The
     * caption depends on iMode, so callers set iMode before calling it; any other mode gives an
     * empty caption.
     */
    private void prepareMenuQuestionItem() {
        DebugOutput.traceIn(100, "ScreenGame", "prepareMenuQuestionItem()");
        pMenuSystem.reset();
        Resources.prepareRightAndLeftButtons();
        // Places the list under the board. Large screens centre three rows between the board and
        // the right button: with board 100, button 500 and 60 px rows, that is 100 + (500 - 100 -
        // 180) / 2 = 210.
        if (Resources.iScreenW <= 176) {
            Resources.iPosYList = Resources.iHBoard;
        } else {
            if (Resources.iScreenW < 360 || Resources.iScreenH <= 480) {
                Resources.iPosYList = Resources.iHBoard + 5;
            } else {
                Resources.iPosYList = Resources.iHBoard + ((Resources.iRightButtonY - Resources.iHBoard - Resources.iHTable * 3) >> 1);
            }
        }
        String sText = "";
        if (iMode == MODE_MAIN_MENU_QUESTIONS) {
            sText = Texts.getString(Texts.ID_MAIN_MENU_QUESTION);
        } else if (iMode == MODE_REALY_RESTART) {
            sText = Texts.getString(Texts.ID_RESTART) + "?";
        }
        int iWidth = Texts.getTextWidth(sText);
        int iHeight = Texts.getFontHeight();
        // Centres the text on the boundary between the first and second rows of the list.
        int iY = Resources.iPosYList + Resources.iHTable - (iHeight >> 1);
        int iX = (Resources.iScreenW - iWidth) >> 1;

        pMenuSystem.addMenuItem(new CMenuItem(sText, iX, iY, iWidth, iHeight));
        MenuAnimation.openMenu(this);
        DebugOutput.traceOut(100, "ScreenGame", "prepareMenuQuestionItem()");
    }

    @Override
    public void onMenuClosed() {
        DebugOutput.traceIn(100, "ScreenGame", "onMenuClosed()");
        // iMode is updated before the dispatch so that the prepare methods and later renders see
        // the new mode.
        iMode = iNextMode;
        DebugOutput.trace(100, "ScreenGame", "change mode to:" + iMode);
        switch (iMode) {
            case MODE_PLAY:
                // Returning from pause or help keeps the current puzzle. Any other path to play
                // clears the pause image and applies a pending restart.
                if (bPauseMode) {
                    bPauseMode = false;
                    Resources.prepareRightAndLeftButtons();
                } else {
                    pImgPause = null;
                    if (bRestart) {
                        restartGame();
                    }
                    bRestart = false;
                }
                // bLoading is set and a repaint requested around puzzle generation, then both the
                // flag and bNewGameStart are cleared.
                if (bNewGameStart) {
                    MyApplication.bLoading = true;
                    MyApplication.getSingleton().repaintScreen();
                    Game.generateNewGame();
                    MyApplication.bLoading = false;
                    bNewGameStart = false;
                }
                break;
            case MODE_PAUSE:
                preparePauseMenuItems();
                break;
            case MODE_INSTRUCTION:
                prepareInstruction();
                break;
            case MODE_REALY_RESTART:
                prepareMenuQuestionItem();
                break;
            case MODE_MAIN_MENU_QUESTIONS:
                prepareMenuQuestionItem();
                break;
            case MODE_MENU:
                endGameStartMenu();
                break;
        }
        DebugOutput.traceOut(100, "ScreenGame", "onMenuClosed()");
    }

    /**
     * Order matters: buttons and positions are rebuilt, then setDefaultVariables clears bRestart,
     * bGameOver and the time counter, and only then the sudoku itself is restarted.
     */
    public void restartGame() {
        Resources.prepareRightAndLeftButtons();
        pGame.preparePositions();
        setDefaultVariables();
        Game.restartSudoku();
    }

    /**
     * Start change of mode.
     */
    public void changeMode() {
        // Applies iNextMode at once, with no close animation. The help, game-over and
        // congratulation screens are entered this way, while onMenuClosed handles the modes
        // reached after an animation.
        iMode = iNextMode;
        switch (iMode) {
            case MODE_PLAY:
                pImgPause = null;
                if (bRestart) {
                    restartGame();

                    bRestart = false;
                } else {
                    // Without a pending restart, entering play runs setupGame, which saves the
                    // profile and restarts the sudoku.
                    setupGame();
                }
                break;
            case MODE_GAME_OVER:
                DebugOutput.trace(100, "Game", "Game over");
                prepareGameOver();
                break;
            case MODE_CONGRATULATION:
                prepareCongratulation();
                break;
            case MODE_MAIN_MENU_QUESTIONS:
                prepareMenuQuestionItem();
                break;
            case MODE_HELP_CLEAN:
                prepareHelpClean();
                break;
        }
    }

    /**
     * Paint given menu item.
     *
     * @param g           Graphics object to paint menu item into.
     * @param pMenuItem   CMenuItem to paint.
     * @param bSelected   True if menu item is currently selected, otherwise false.
     */
    @Override
    public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
        // Called by the menu system for each item. It draws the backdrop rows for the mode,
        // follows the opening or closing animation, keeps the selection pulse running and clips
        // the caption to the list area.
        int iDspY = 0;
        int iHCount = 0;
        // Help mode has no upper image or backdrop; the guru table drawn below replaces them.
        if (iMode != MODE_HELP_CLEAN) {
            if (iMode == MODE_INSTRUCTION) {
                Resources.renderUpperImage(g, pMenuItem, 0);
            } else {
                Resources.renderUpperImage(g, pMenuItem, 2);
            }
        }

        // Number of backdrop rows: 1 for the yes/no questions, 2 by default, 3 for instructions on
        // screens at least 360 wide and over 480 tall.
        if (iMode == MODE_REALY_RESTART || iMode == MODE_MAIN_MENU_QUESTIONS) {
            iHCount = 1;
        } else {
            iHCount = 2;
        }
        if (iMode == MODE_INSTRUCTION && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
            iHCount = 3;
        }
        if (iMode != MODE_HELP_CLEAN) {
            iDspY = Resources.renderBackPlace(g, pMenuItem, iHCount, Resources.iPosYList);
        }
        pMenuItem.iDspY = 0;
        if (Resources.animationRun) {
            if (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
                // While animating, iDspY is set so that top plus iDspY equals the value
                // Common.barValue derives from the animation's current and target offsets.
                pMenuItem.iDspY = -pMenuItem.getTop() + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop());
            }
        }
        if (bSelected) {
            int iStretch;
            if (bFinishMove) {
                iStretch = iStrechMenu - Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
            } else {
                iStretch = Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
            }

            // At each end of the pulse the direction flips and the tick counter restarts, so the
            // stretch keeps cycling between 0 and iStrechMenu.
            if (iStretch == iStrechMenu && !bFinishMove) {
                bFinishMove = true;
                pMenuSystem.iMenuChangingSelectedItemOffset = 0;
            } else {
                if (iStretch == 0 && bFinishMove) {
                    bFinishMove = false;
                    pMenuSystem.iMenuChangingSelectedItemOffset = 0;
                }
            }
        }


        int iTextH = Texts.getFontHeight();
        // Vertical centring offset of the text inside the item; a 24 px item with a 16 px font
        // gives 4.
        int iDspH = (pMenuItem.getHeight() - iTextH) >> 1;
        if (iMode == MODE_HELP_CLEAN) {
            Resources.renderGuruTable(g);
        } else if (iMode == MODE_REALY_RESTART || iMode == MODE_MAIN_MENU_QUESTIONS) {
            //draw text and keep area between
            g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable * (iHCount + 1));
            Texts.drawTextAtPos(g, pMenuItem.getLeft(), pMenuItem.getTop(), pMenuItem.getCaption());
            //return clipping to initial position
            g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
        } else if (iMode == MODE_CONGRATULATION) {
            Texts.drawTextAtPos(g, iPosXQuestText, pMenuItem.getTop() + iDspH, pMenuItem.getCaption());
        } else if (iMode == MODE_INSTRUCTION) {
            paintInstructionScreen(g, iDspY, iHCount);
        } else {
            if (iMode == MODE_GAME_OVER) {
                Texts.drawTextAtPos(g, pMenuItem.getLeft(), pMenuItem.getTop(), pMenuItem.getCaption());
            } else {
                if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
                    // When idle the clip covers iHCount + 1 rows starting three quarters of a row
                    // down. During animation only one row is shown, so text sliding past is cut
                    // off.
                    g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable * (iHCount + 1));
                } else {
                    g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable);
                }

                Texts.drawTextAtPos(g, pMenuItem.getLeft(), pMenuItem.getTop(), pMenuItem.getCaption());
                //return clipping to initial position
                g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
            }
        }
    }

    /**
     * Blits the pre-rendered instruction image, scrolled by tableMove, only when the menu is idle;
     * while animating it only works out an offset. The arrows are drawn only when that offset
     * comes out as 0.
     */
    void paintInstructionScreen(Graphics g, int iPosYDsp, int iHCount) {
        int i = 0;
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            i = 0;
        } else {
            // Animation offset minus one eighth of the screen height; for a 320 px screen with
            // iPosYDsp 80 this is 40, and the later subtraction brings it to 0.
            i = iPosYDsp - (Resources.iScreenH >> 3);
        }
        int iPosYInstrShift = 0;
        // Clips the text to iHCount rows minus half a row below the instruction origin.
        g.setClipRegion(0, Resources.iPosYInstr + i, Resources.iScreenW, Resources.iHTable * iHCount - (Resources.iHTable >> 1));
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            i = 0;
            iPosYInstrShift = Resources.iPosYInstr + tableMove;
            pImgInstr.drawAtPoint(g, 0, iPosYInstrShift + i);
        } else {
            i -= Resources.iScreenH >> 3;
        }
        g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
        if (i == 0) {
            paintNavigArrow(g, i);
        }
    }

    /**
     * Render navigation arrows.
     *
     * @param g        Graphics to paint menu to
     * @param shiftY   shift of up and down arrows
     */
    public static void paintNavigArrow(Graphics g, int shiftY) {
        // Draws frame 7 (up) whenever tableMove is not 0 and frame 8 (down) whenever tableMove is
        // not at -(cFontH - iHTable); nothing is drawn when the text is shorter than iTableHeight.
        // For text 300 px tall with 40 px rows, the down arrow disappears at -260.
        boolean bPointerDragged = false;
        if (cFontH - iTableHeight < 0) {
            //navigation icons is not needed cause of non overflow display
        } else {
            if (!bPointerDragged) {
                if (tableMove != 0) {
                    if (tableMove != -(cFontH - Resources.iHTable)) {
                        //there is more content above
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
                    } else {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
                    }
                }
                if (tableMove != -(cFontH - Resources.iHTable)) {
                    if (tableMove != 0) {
                        //there is more content below
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
                    } else {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
                    }
                }
            } else {
                if (tableMove != 0) {
                    if (tableMove != -(cFontH - Resources.iHTable)) {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
                    } else {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
                    }
                }
                if (tableMove != -(cFontH - Resources.iHTable)) {
                    if (tableMove != 0) {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
                    } else {
                        Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
                    }
                }
            }
        }
    }

    /**
     * Cause repaint of active screen after request from menu.
     */
    @Override
    public void onMenuOpened() {
        pMyApplication.repaintScreen();
    }

    /**
     * Set value for really game start.
     */
    public void setDefaultVariables() {
        // Resets the per-game flags and the time counter shared with Resources.
        bRestart = false;
        bGameOver = false;
        Resources.lAllTimeCounter = 0;
    }

    /**
     * Start proces of setup of game.
     */
    public void setupGame() {
        DebugOutput.traceIn(100, "ScreenGame", "setupGame()");
        setDefaultVariables();
        // Requests a garbage collection and saves the profile before the sudoku restarts.
        System.gc();
        Profile.save();
        Game.restartSudoku();
        DebugOutput.traceOut(100, "ScreenGame", "setupGame()");
    }

    @Override
    public void update(long tick) {
        // Dispatches per mode. Overlay modes only update Resources, and MODE_VOID, being absent,
        // does nothing.
        switch (iMode) {
            case MODE_LOADINGRES:
                updateLoadingRes();
                break;
            case MODE_PLAY:
                updateModeGame(tick);
                Resources.update();
                break;
            case MODE_PAUSE:
            case MODE_REALY_RESTART:
            case MODE_MAIN_MENU_QUESTIONS:
                Resources.update();
                break;
            case MODE_INSTRUCTION:
                Resources.update();
                updateModeInstrucion();
                break;
            case MODE_GAME_OVER:
                updateGameOver(tick);
                break;
            case MODE_CONGRATULATION:
                updateCongrat(tick);
                break;
            case MODE_HELP_CLEAN:
                Resources.update();
                break;
        }
        // While the menu is animating or changing selection, the animation is advanced and a
        // repaint is requested on every tick.
        if (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE || pMenuSystem.isAnimating()) {
            MenuAnimation.update();
            pMyApplication.repaintScreen();
        }
    }

    public void updateTutorial(long tick) {
    }

    public void updateCloseScreen(long tick) {
        lTimeSpend += tick;
        // Movement is applied in batches of at least 99 ms. For example, one 100 ms batch at speed
        // 273 moves 27300 fixed-point units, about 106 px.
        if (lTimeSpend >= 99) {
            int iObjShift = iSpeedCloseScreen * (int) lTimeSpend;
            lTimeSpend = 0;
            iDistanceCloseScreen -= iObjShift;
            iDspYCloseScreen = iDistanceCloseScreen >> 8;
        }
    }

    public void updateCongrat(long tick) {
        // Inside the window each tick alternates +2 and -2 on the two offsets, so after an even
        // number of ticks they are back where they started.
        if (System.currentTimeMillis() - lTimeSh < SHIVER_TIME) {
            if (bSemaphor) {
                iHCongMove += 2;
                iWCongMove -= 2;
                bSemaphor = false;
            } else {
                iHCongMove -= 2;
                iWCongMove += 2;
                bSemaphor = true;
            }
        }
    }

    /**
     * Provide update of loading Resources.
     */
    void updateLoadingRes() {
        // One-time setup run by the first update. It registers with the menu system, starts music,
        // resets the help flags, then either generates a new puzzle or loads the saved one, and
        // finally switches to play.
        DebugOutput.traceIn(100, "ScreenGame", "updateModeLoadingRes()");
        MyApplication.bLoading = true;
        MyApplication.getSingleton().repaintScreen();
        pMenuSystem = MenuSystem.getInstance();
        // Registering here is what makes activateMenuItem, onMenuItemActivated and renderMenuItem
        // receive the menu's callbacks.
        pMenuSystem.setMenuItemActivator(this);
        pMenuSystem.setMenuItemRenderer(this);
        Resources.prepareRightAndLeftButtons();
        if (Profile.bMusic) {
            Sounds.playGameMusic();
        }
        bPauseMode = false;
        bNewGameStart = false;
        bSecondHelp = false;
        bEraseHelp = false;
        DebugOutput.traceIn(100, "ScreenGame", "new game:" + Resources.bNewGame);
        pGame.preparePositions();
        // A fresh puzzle with the timer at 0 is generated when a new game was requested or the
        // profile has never played. Otherwise the saved game and its time are restored.
        if (Resources.bNewGame || Profile.bFirstGame) {
            Game.generateNewGame();
            Game.printSudoku();
            Resources.setTime(0);
        } else {
            Profile.loadGame();
            Resources.convertTime();
            Game.printSudoku();
        }
        Resources.loadBackgroundImage();
        MyApplication.bLoading = false;
        // Leaving loading mode means this method will not run again for this instance.
        iMode = MODE_PLAY;
        DebugOutput.traceOut(100, "ScreenGame", "updateModeLoadingRes()");
    }

    /**
     * Provide update of game mode.
     *
     * @param lTick Time in ms from previous tick.
     */
    void updateModeGame(long lTick) {
        //show help for game first time we go through it
        if (Profile.bFirstGame) {
            // Clearing the profile flag makes this help appear once. It also arms the second help
            // and the erase help for this session.
            Profile.bFirstGame = false;
            bSecondHelp = true;
            bEraseHelp = true;
            DebugOutput.trace(100, "ScreenGame", "bHelp01:" + bHelp1);
            Game.bHelpClean = false;
            iHelpValue = HELP_FIRST_GAME;
            iNextMode = MODE_HELP_CLEAN;
            changeMode();
        } else {
            // Order of priority: first-game help, then the win message, then erase help, and only
            // when none applies does the game itself update.
            if (Game.bWinGame) {
                //game won
                Game.bWinGame = false;
                iHelpValue = HELP_CONGRAT;
                iNextMode = MODE_HELP_CLEAN;
                changeMode();
            } else {
                // Both flags are needed: the game reports that erasing happened, and this screen
                // allows the message only once per armed session.
                if (Game.bEraseHelp && bEraseHelp) {
                    Game.bEraseHelp = false;
                    bEraseHelp = false;
                    iHelpValue = HELP_ERASE_HELP;
                    iNextMode = MODE_HELP_CLEAN;
                    changeMode();
                } else {
                    pGame.update(lTick);
                }
            }
        }
    }

    public void updateGameOver(long lTick) {
    }

    private void updateModeInstrucion() {
        run++;
        // The step grows by 15 on every call, so the shift accelerates.
        iInstructionShift += run * 15;
        runInstruction();
    }

    public void runInstruction() {
        // If the visible rows, with one subtracted, are taller than the text, nothing scrolls. For
        // example, 40 px rows × 3 = 120 against 100 px of text.
        if (Resources.pImgBoard.getHeight() * (Resources.hCountMenuTable - 1) - cFontH > 0) {
            //text fits into the table, no scrolling
        } else {
            // Positive velocity scrolls toward the top and stops at 0; negative velocity scrolls
            // toward the lower limit. Either way the velocity loses tableAccDec per call and is
            // zeroed when clamped.
            if (moveTableAcc > 0) {
                tableMove += moveTableAcc;
                moveTableAcc -= tableAccDec;
                if (moveTableAcc < 0) {
                    moveTableAcc = 0;
                }
                if (tableMove > 0) {
                    tableMove = 0;
                    moveTableAcc = 0;
                }
            } else {
                if (moveTableAcc < 0) {
                    tableMove += moveTableAcc;
                    moveTableAcc += tableAccDec;
                    if (moveTableAcc > 0) {
                        moveTableAcc = 0;
                    }
                    if (tableMove < -(iHInstrAll - Resources.iHTable)) {
                        tableMove = -(iHInstrAll - Resources.iHTable);
                        moveTableAcc = 0;
                    }
                }
            }
        }
    }

    /**
     * Process all key events.
     *
     * @param pKey   Pressed key.
     */
    @Override
    public void keyPressed(Key pKey) {
        //block double click when animation
        if (MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
            return;
        }


        switch (iMode) {
            case MODE_PLAY:
                keyPressedModePlay(pKey);
                break;
            case MODE_PAUSE:
                keyPressedModePause(pKey);
                break;
            case MODE_INSTRUCTION:
                keyPressedModeInstructionsAchevements(pKey);
                break;
            case MODE_GAME_OVER:
                keyPressedGameOver(pKey);
                break;
            case MODE_CONGRATULATION:
                DebugOutput.trace(100, "ScreenGame", "MODE_CONGRATULATION keypressed:" + pKey.iValue);
                if (Resources.animationRun && MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
                    return;
                }
                keyPressedCongrat(pKey);
                break;
            case MODE_REALY_RESTART:
                if (Resources.animationRun && MenuAnimation.iState != MenuAnimation.MSTATE_IDLE) {
                    return;
                }
                keyPressedModeRestart(pKey);
                break;
            case MODE_MAIN_MENU_QUESTIONS:
                keyPressedMainMenuQuestion(pKey);
                break;
            case MODE_HELP_CLEAN:
                keyPressedHelp(pKey);
                break;
        }
    }

    public void keyPressedModeRestart(Key pKey) {
        // Confirming restart resets the sudoku and timer now. bRestart makes onMenuClosed run
        // restartGame again once the close animation reaches play.
        if (pKey.iValue == Keys.KEY_FNLEFT) {
            Resources.bButtonOut = true;
            bRestart = true;
            Game.restartSudoku();
            Resources.setTime(0);
            iNextMode = MODE_PLAY;
            MenuAnimation.closeMenu(this);
        }
        // Declining returns to the pause menu through the close animation.
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            Resources.bButtonOut = true;
            iNextMode = MODE_PAUSE;
            MenuAnimation.closeMenu(this);
        }
    }

    /**
     * Leave screen of game and return of start menu.
     */
    public void endGameStartMenu() {
        // The game is saved before the screen is swapped. A new ScreenMenu becomes the active
        // screen and the application's reference to this screen is cleared.
        if (Profile.bMusic) {
            Sounds.stopMusic();
        }
        endScreenGame();
        MyApplication.pScrMenu = new ScreenMenu();
        MyApplication.pActiveScreen = MyApplication.pScrMenu;
        ScreenMenu.bStartGame = true;
        MyApplication.pScrGame = null;
        System.gc();
        // MODE_VOID is handled by neither update nor paintScreen, so this instance stops
        // drawing and updating.
        iMode = MODE_VOID;

    }

    /**
     * Proccess key pressed event for current congrat mode(winning game).
     *
     * @param pKey   Pressed key.
     */
    public void keyPressedCongrat(Key pKey) {
        DebugOutput.traceIn(100, "ScreenGame", "keyPressedCongrat()");
        // Left soft key, game action 8 or '5' close the congratulation with whatever iNextMode is
        // already queued. The right soft key first leaves to the main menu.
        if (pKey.iValue == Keys.KEY_FNLEFT || pKey.iGameAction == 8 || pKey.iValue == '5') {
            DebugOutput.trace(100, "ScreenGame", "Keys.KEY_FNLEFT");
            MenuAnimation.closeMenu(this);
        }
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            endGameStartMenu();
            DebugOutput.trace(100, "ScreenGame", "Keys.KEY_FNRIGHT");
            MenuAnimation.closeMenu(this);
        }

        DebugOutput.traceOut(100, "ScreenGame", "keyPressedCongrat()");
    }

    /**
     * Proccess key pressed event for current game over mode.
     *
     * @param pKey   Pressed key.
     */
    public void keyPressedGameOver(Key pKey) {
        DebugOutput.traceIn(100, "ScreenGame", "keyPressedModeGameOver()");
        // Retry resets the list animation, restores 3 lives and queues a restart into play. The
        // right soft key queues the main menu.
        if (pKey.iValue == Keys.KEY_FNLEFT || pKey.iGameAction == 8 || pKey.iValue == '5') {
            Resources.resetListAnimation();
            Resources.bButtonOut = true;
            Resources.iPlayerLife = 3;
            bRestart = true;
            iNextMode = MODE_PLAY;
            MenuAnimation.closeMenu(this);
        }
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            Resources.resetListAnimation();
            Resources.bButtonOut = true;
            iNextMode = MODE_MENU;
            MenuAnimation.closeMenu(this);
        }
        DebugOutput.traceOut(100, "ScreenGame", "keyPressedModeGameOver()");
    }

    /**
     * Proccess key pressed event.
     *
     * @param pKey   Pressed key.
     */
    private void keyPressedModePlay(Key pKey) {
        // Toggles between pencil and eraser. The pencil y moves by the eraser shift in opposite
        // directions, so two presses return it to its place.
        if (pKey.iValue == Keys.KEY_FNLEFT) {
            if (Game.iPencilFrame == 0) {
                Game.iPencilFrame = 1;
                Game.iPosYPencil += Game.iEraserYShift;
            } else {
                Game.iPencilFrame = 0;
                Game.iPosYPencil -= Game.iEraserYShift;
            }
        } else {
            // The right soft key pauses at once, without an animation, and saves the profile.
            if (pKey.iValue == Keys.KEY_FNRIGHT) {
                iMode = MODE_PAUSE;
                preparePauseMenuItems();
                Profile.save();
                return;
            }
            // While the second help is pending, the key press only opens it and is not passed to
            // the game.
            if (bSecondHelp) {
                this.bSecondHelp = false;
                iHelpValue = HELP_FIRST_GAME_2;
                iNextMode = MODE_HELP_CLEAN;
                changeMode();
            } else {
                DebugOutput.trace(100, "ScreenGame", "keyPressedModePlay");
                pGame.keyPressed(pKey);
            }
        }
    }

    private void keyPressedMainMenuQuestion(Key pKey) {
        // Right declines and returns to pause with the Menu item preselected; left confirms and
        // leaves for the main menu after the close animation.
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            Resources.bButtonOut = true;
            bSetSelectedMenuItem = true;
            iMenuItemValue = MI_MENU;
            iNextMode = MODE_PAUSE;
            MenuAnimation.closeMenu(this);
        } else if (pKey.iValue == Keys.KEY_FNLEFT) {
            Resources.bButtonOut = true;
            iNextMode = MODE_MENU;
            MenuAnimation.closeMenu(this);
        }
    }

    /**
     * Saves the game when leaving the screen; endGameStartMenu calls it before replacing the
     * active screen.
     */
    public void endScreenGame() {
        saveGame();
    }

    public void keyPressedHelp(Key pKey) {
        // Only the left soft key dismisses help. bPauseMode makes the return to play keep the
        // current puzzle, and the profile is saved after the first-game flag is cleared.
        if (pKey.iValue == Keys.KEY_FNLEFT) {
            Resources.bGuruOut = true;
            bPauseMode = true;
            Resources.bButtonOut = true;
            Profile.bFirstGame = false;
            // Congratulation and first-game help reset the timer, and congratulation also queues a
            // new puzzle; HELP_FIRST_GAME_2 and erase help leave the time running.
            switch (iHelpValue) {
                case HELP_CONGRAT:
                    Resources.setTime(0);
                    // After the congratulation the timer resets and a new puzzle is generated after
                    // the close animation.
                    bNewGameStart = true;
                    break;
                case HELP_FIRST_GAME:
                    Resources.setTime(0);
                    break;
                case HELP_FIRST_GAME_2:
                    break;
            }
            Profile.save();
            iNextMode = MODE_PLAY;
            MenuAnimation.closeMenu(this);
        }
    }

    private void keyPressedModePause(Key pKey) {
        DebugOutput.traceIn(100, "ScreenGame", "keyPressedModePause()");
        // Right resumes play through the close animation. Other keys go to the menu system, which
        // reports activations back through onMenuItemActivated.
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            Resources.bButtonOut = true;
            bPauseMode = true;
            iNextMode = MODE_PLAY;
            MenuAnimation.closeMenu(this);
        } else {
            pMenuSystem.keyPressed(pKey);
            DebugOutput.traceOut(100, "ScreenGame", "keyPressedModePause()");
        }
    }

    private void keyPressedModeInstructionsAchevements(Key pKey) {
        DebugOutput.traceIn(100, "ScreenGame", "keyPressedModeInstructionsAchevements()");
        Keys myKey = Application.getSingleton().getDevice().getKeys();
        // Leaving instructions returns to pause with the Instructions item preselected.
        if (pKey.iValue == Keys.KEY_FNRIGHT) {
            Resources.bButtonOut = true;
            Resources.resetListAnimation();
            bSetSelectedMenuItem = true;
            iMenuItemValue = MI_INSTRUCTION;
            iNextMode = MODE_PAUSE;
            MenuAnimation.closeMenu(this);
        } else {
            // Scrolling up moves by half the description font height and stops at the top (0). The
            // listed key codes and game actions all count as up.
            if (myKey.isKeyPressed(50) || myKey.isKeyPressed(1) || (pKey.iGameAction == 1 || pKey.iValue == 50 || myKey.isKeyPressed(116) || myKey.isKeyPressed(101))) {
                //scroll up
                tableMove += TextsDescription.getFontHeight() >> 1;
                if (tableMove > 0) {
                    tableMove = 0;
                }
            } else {
                //scroll down
                if (pKey.iValue == '8' || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
                    // Scrolling down moves by half a line, only when the text is taller than one
                    // row, and stops at -(iHInstrAll - iHTable). For example, 300 px of text and
                    // 40 px rows give a -260 limit with 9 px steps for 18 px lines.
                    int maxOffsetY = iHInstrAll - Resources.iHTable;
                    if (maxOffsetY > 0) {
                        tableMove -= iHInstrLine >> 1;
                        if (tableMove < -(iHInstrAll - Resources.iHTable)) {
                            tableMove = -(iHInstrAll - Resources.iHTable);
                        }
                    }
                }
            }
        }

        DebugOutput.traceOut(100, "ScreenGame", "keyPressedModeInstructionsAchevements()");
    }

    /**
     * Process activation of currently selected menu item.
     *
     * @param iSelectedMenuItem Index of selected menu item.
     */
    public void activateMenuItem(int iSelectedMenuItem) {
        DebugOutput.traceIn(100, "ScreenGame", "activateMenuItem():" + iMode);
        // Only pause mode has activatable items; in other modes activations are ignored.
        switch (iMode) {
            case MODE_PAUSE:
                activatePauseMenuItem(iSelectedMenuItem);
                break;
        }
        DebugOutput.traceIn(100, "ScreenGame", "activateMenuItem()");
    }

    private void activatePauseMenuItem(int iSelectedMenuItem) {
        DebugOutput.traceIn(100, "ScreenGame", "activatePauseMenuItem:" + iSelectedMenuItem);
        // Instructions switches the mode directly without preparing anything, and Menu leaves the
        // game at once. The other indexes do nothing here.
        switch (iSelectedMenuItem) {
            case MI_INSTRUCTION:
                iMode = MODE_INSTRUCTION;
                break;
            case MI_MENU:
                endGameStartMenu();
                break;
        }
        DebugOutput.traceOut(100, "ScreenGame", "activatePauseMenuItem mode:" + iMode);
    }

    /**
     * Process key released event.
     *
     * @param pKey   Released key.
     */
    @Override
    public void keyReleased(Key pKey) {
        // Releases go to the game in every mode, not only in play.
        pGame.keyReleased(pKey);
    }

    /**
     * Paint screen using given Graphics object.
     *
     * @param g   Graphics object to use for painting.
     */
    @Override
    public void paintScreen(Graphics g) {
        // The in-game button and the banner ad are hidden on every frame this screen paints.
        if (MyApplication.inGameButton != null) {
            MyApplication.inGameButton.hideButton();
        }
        if (MyApplication.badd != null) {
            MyApplication.badd.hideAd();
        }
        switch (iMode) {
            // Nothing is drawn while resources load.
            case MODE_LOADINGRES:
                break;
            case MODE_PLAY:
                paintGame(g);
                break;
            case MODE_PAUSE:
                // Pause, game over and congratulation share one flag, so only the first of them
                // shown in this instance triggers the full-screen ad.
                if (!fullAdWasShown) {
                    MyApplication.fullad.show();
                    fullAdWasShown = true;
                }
                paintPause(g);
                break;
            case MODE_INSTRUCTION:
                paintInstr(g);
                break;
            case MODE_GAME_OVER:
                if (!fullAdWasShown) {
                    MyApplication.fullad.show();
                    fullAdWasShown = true;
                }

                paintGameOver(g);
                break;
            case MODE_CONGRATULATION:
                if (!fullAdWasShown) {
                    MyApplication.fullad.show();
                    fullAdWasShown = true;
                }

                paintCongrat(g);
                break;
            case MODE_REALY_RESTART:
            case MODE_MAIN_MENU_QUESTIONS:
                paintModeMainMenuQuestion(g);
                break;
            case MODE_HELP_CLEAN:
                paintHelpClean(g);
                break;
        }
    }

    /**
     * Provide paint for game mode.
     *
     * @param g Graphics to paint game to.
     */
    public void paintGame(Graphics g) {
        Resources.paintGameBackground(g);
        // The status bar only appears in real play; overlay painters reuse paintGame without it.
        if (iMode == MODE_PLAY) {
            Resources.paintStatusBar(g);
        }
        pGame.paint(g);
    }

    /**
     * Paint first screen help.
     *
     * @param g Graphics to paint first help to.
     */
    public void paintHelpClean(Graphics g) {
        // Layering: game, dimming flash, menu (whose renderer draws the guru table), then the help
        // text. It must use the same line vector that prepareHelpClean filled for this iHelpValue.
        paintGame(g);
        Resources.paintFlashScreen(g, true);
        pMenuSystem.paintMenu(g);
        switch (iHelpValue) {
            case HELP_CONGRAT:
                paintHelpText(g);
                break;
            case HELP_ERASE_HELP:
            case HELP_FIRST_GAME:
            case HELP_FIRST_GAME_2:
                paintHelpSmallText(g);
                break;
        }
        if (!bNoGuru) {
            Resources.paintGuru(g);
        }
        Resources.paintLeftMenuButton(g, 1);
    }

    /**
     * Paint first screen help text.
     *
     * @param g Graphics to paint help text to.
     */
    public void paintHelpText(Graphics g) {
        Resources.paintFlashScreen(g, true);
        // Once the animation is idle the guru offset is reset, so the text settles at
        // iPosYHelpText. Each line is centred separately, and Resources.iPosXInstr is overwritten
        // along the way.
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            Resources.iYDspGuru = 0;
        }
        int iPosYText = iPosYHelpText + Resources.iYDspGuru;
        for (int i = 0; i < Resources.vecMultipleLines.size(); i++) {
            String strText = (String) Resources.vecMultipleLines.elementAt(i);
            int iItemW = Texts.getTextWidth(strText);
            Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
            Texts.drawTextAtPos(g, Resources.iPosXInstr, iPosYText, strText);
            iPosYText += iHInstrLine;
        }
    }

    /**
     * Paint first screen help text.
     *
     * @param g Graphics to paint help text to.
     */
    public void paintHelpSmallText(Graphics g) {
        Resources.paintFlashScreen(g, true);
        // Same layout as paintHelpText but with the description font and its line vector.
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            Resources.iYDspGuru = 0;
        }
        int iPosYText = iPosYHelpText + Resources.iYDspGuru;
        for (int i = 0; i < Resources.vecMultipleLinesDescription.size(); i++) {
            String strText = (String) Resources.vecMultipleLinesDescription.elementAt(i);
            int iItemW = TextsDescription.getTextWidth(strText);
            Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
            TextsDescription.drawTextAtPos(g, Resources.iPosXInstr, iPosYText, strText);
            iPosYText += iHInstrLine;
        }
    }

    /**
     * Paint game in pause mode.
     *
     * @param g Graphics to paint pause to.
     */
    public void paintPause(Graphics g) {
        paintGame(g);
        Resources.paintFlashScreen(g, true);
        // While animating, the list follows the slide offset Resources.iDspYIn.
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            Resources.paintList(g, Resources.iPosYList, 2);
        } else {
            Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
        }
        pMenuSystem.paintMenu(g);
        Resources.paintRightMenuButton(g, 9);
    }

    /**
     * Paint game in congrat mode.
     *
     * @param g Graphics to paint congrat into.
     */
    public void paintCongrat(Graphics g) {
        paintGame(g);
        Resources.paintFlashScreen(g, true);
        pMenuSystem.paintMenu(g);
        Resources.paintLeftMenuButton(g, 6);
    }

    /**
     * Paint screen in game over mode.
     *
     * @param g   Graphics object used for painting.
     */
    public void paintGameOver(Graphics g) {
        // Clears to black before drawing the game-over background, so nothing from the game shows
        // through.
        g.setColor(0);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        g.drawRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        Resources.paintBackground(g);
        pMenuSystem.paintMenu(g);
        Resources.paintLeftMenuButton(g, 0);
        Resources.paintRightMenuButton(g, 9);
    }

    /**
     * Paint intruction screen.
     *
     * @param g Graphics to paint intructions to.
     */
    public void paintInstr(Graphics g) {
        Resources.paintFlashScreen(g, true);
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            // Three rows on large screens, matching the iHCount that renderMenuItem uses and the
            // down-arrow position from prepareInstruction.
            if (iMode == MODE_INSTRUCTION && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
                Resources.paintList(g, Resources.iPosYList, 3);
            } else {
                Resources.paintList(g, Resources.iPosYList, 2);
            }
        } else {
            if (iMode == MODE_INSTRUCTION && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
                Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 3);
            } else {
                Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
            }
        }
        pMenuSystem.paintMenu(g);
        Resources.paintRightMenuButton(g, 9);
    }

    /**
     * Draws the wrapped description lines directly, rather than from pImgInstr, offset by
     * tableMove. A line is drawn only when its y lies between the instruction origin and
     * iHListCounter + 3 rows; the arrows come last.
     */
    public void paintInstrWindows(Graphics g) {
        // The clip is set only in this angle state; otherwise the clip left from earlier painting
        // stays in force.
        if (-Resources.angleFinishMovement > Resources.iPosYShiftList) {
            g.setClipRegion(0, Resources.iPosYInstr - Resources.pImgScreenButtons.getHeight(), Resources.iScreenW,
                    Resources.iHTable * (Resources.iHListCounter + 3) + (Resources.pImgScreenButtons.getHeight() >> 1));
        }
        int iPosYInstrShift = Resources.iPosYInstr + tableMove;
        for (int i = 0; i < Resources.vecMultipleLinesDescription.size(); i++) {
            String strText = (String) Resources.vecMultipleLinesDescription.elementAt(i);
            int iItemW = TextsDescription.getTextWidth(strText);
            Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
            if (iPosYInstrShift >= Resources.iPosYInstr
                    && iPosYInstrShift <= Resources.iHTable * (Resources.iHListCounter + 3)) {
                TextsDescription.drawTextAtPos(g, Resources.iPosXInstr, iPosYInstrShift, strText);
            }
            iPosYInstrShift += iHInstrLine;
        }
        paintNavigArrow(g, 0);
    }

    /**
     * Shared painter for both confirmation questions: one list row, with left and right soft
     * buttons.
     */
    public void paintModeMainMenuQuestion(Graphics g) {
        DebugOutput.traceIn(100, "ScreenGame", "paintModeMainMenuQuestion()");
        paintGame(g);
        Resources.paintFlashScreen(g, true);
        if (MenuAnimation.iState == MenuAnimation.MSTATE_IDLE) {
            Resources.paintList(g, Resources.iPosYList, 1);
        } else {
            Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 1);
        }
        pMenuSystem.paintMenu(g);
        Resources.paintLeftMenuButton(g, 1);
        Resources.paintRightMenuButton(g, 2);
        DebugOutput.traceOut(100, "ScreenGame", "paintModeMainMenuQuestion()");
    }

    /**
     * Called on callback from ScreenGame when pointer is pressed.
     *
     * @param x   Absolute x position of position of pointer press.
     * @param y   Absolute y position of position of pointer press.
     */
    @Override
    public void pointerPressed(int x, int y) {
        // Taps on soft buttons become synthetic key presses through pMyKey. Other taps go to the
        // game or the menu system, depending on the mode.
        switch (iMode) {
            case MODE_PLAY:
                // While the second help is pending, the first tap opens it and goes nowhere else.
                if (bSecondHelp) {
                    this.bSecondHelp = false;
                    iHelpValue = HELP_FIRST_GAME_2;
                    iNextMode = MODE_HELP_CLEAN;
                    changeMode();
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                    }
                } else {
                    pGame.pointerPressed(x, y);
                    // The game sees the tap first. The left button test here passes 30 where the
                    // overlay modes pass 80, and keyPressedModePlay is called directly, skipping
                    // the animation check in keyPressed.
                    if (Resources.pressedLeftButton(x, y, 30)) {
                        pMyKey.iValue = Keys.KEY_FNLEFT;
                        keyPressedModePlay(pMyKey);
                        if (Profile.bMusic) {
                            Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                        }
                    } else {
                        if (Resources.pressedRightButton(x, y)) {
                            pMyKey.iValue = Keys.KEY_FNRIGHT;
                            keyPressedModePlay(pMyKey);
                            if (Profile.bMusic) {
                                Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                            }
                        } else {
                            pMyApplication.repaintScreen();
                        }
                    }
                }
                break;

            case MODE_PAUSE:
                // In pause the right button resumes; any other tap is handled by the menu system's
                // own hit testing.
                if (Resources.pressedRightButton(x, y)) {
                    pMyKey.iValue = Keys.KEY_FNRIGHT;
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                    }
                    keyPressed(pMyKey);
                } else {
                    pMenuSystem.pointerPressed(x, y);
                }
                break;
            case MODE_INSTRUCTION:
                // Records where a drag may start, so pointerDragged can measure motion from here.
                moveTableY = y;
                instructionReleased = false; //move table is present
                if (Resources.pressedRightButton(x, y)) {
                    pMyKey.iValue = Keys.KEY_FNRIGHT;
                    keyPressed(pMyKey);
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                    }
                }
                break;
            case MODE_GAME_OVER:
            case MODE_CONGRATULATION:
            case MODE_REALY_RESTART:
            case MODE_MAIN_MENU_QUESTIONS:
            case MODE_HELP_CLEAN:
                // In every overlay mode the two soft buttons map to the left and right soft keys
                // and go through keyPressed, so its animation check applies.
                if (Resources.pressedLeftButton(x, y, 80)) {
                    pMyKey.iValue = Keys.KEY_FNLEFT;
                    keyPressed(pMyKey);
                    if (Profile.bMusic) {
                        Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                    }

                } else {
                    if (Resources.pressedRightButton(x, y)) {
                        pMyKey.iValue = Keys.KEY_FNRIGHT;
                        keyPressed(pMyKey);
                        if (Profile.bMusic) {
                            Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
                        }
                    }
                }
                break;
        }
    }

    public boolean pressedInstructionDown(int x, int y) {
        // Inclusive hit box the size of the arrow sprite, anchored at the down-arrow position.
        int iW = Resources.pSprArrows.getWidth();
        int iH = Resources.pSprArrows.getHeight();
        if (y >= iPosYDown && y <= iPosYDown + iH) {
            if (x >= iPosXDown && x <= iPosXDown + iW) {
                return true;
            }
        }
        return false;
    }

    public boolean pressedInstructionUp(int x, int y) {
        // Same inclusive box test for the up arrow.
        int iW = Resources.pSprArrows.getWidth();
        int iH = Resources.pSprArrows.getHeight();
        if (y >= iPosYUp && y <= iPosYUp + iH) {
            if (x >= iPosXUp && x <= iPosXUp + iW) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called on callback from ScreenGame when pointer is released.
     *
     * @param x   Absolute x position of position of pointer release.
     * @param y   Absolute y position of position of pointer release.
     */
    @Override
    public void pointerReleased(int x, int y) {
        // In play the release goes to the game. In other modes the synthetic key and direction
        // flags are cleared, and instruction mode clamps any overscroll.
        if (iMode == MODE_PLAY) {
            pGame.pointerReleased(x, y);
        } else {
            if (iMode == MODE_INSTRUCTION) {
                DebugOutput.trace(100, "ScreenMenu", "pointer released, set table move");
                // Clamps tableMove to between -(cFontH - iTableHeight) and 0 and stops any
                // momentum, so a drag past either end springs back on release.
                if (tableMove < -(cFontH - iTableHeight)) {
                    tableMove = -(cFontH - iTableHeight);
                    moveTableAcc = 0;
                }
                if (tableMove > 0) {
                    tableMove = 0;
                    moveTableAcc = 0;
                }
            }
            pMyKey.iValue = 0;
            pMyKey.iGameAction = 0;
            bKeyDown = false;
            bKeyUp = false;

        }
    }

    /**
     * Called on callback from ScreenGame when pointer is dragged.
     *
     * @param x   Absolute x position of position of pointer dragged.
     * @param y   Absolute y position of position of pointer dragged.
     */
    @Override
    public void pointerDragged(int x, int y) {
        if (iMode == MODE_INSTRUCTION) {
            // No scrolling happens when the text fits, by the same test runInstruction uses.
            if (Resources.pImgBoard.getHeight() * (Resources.hCountMenuTable - 1) - cFontH > 0) {
                //text fits into the table, no scrolling
                return;
            } else {
                // Velocity is the pointer movement since the last event. It is applied once here
                // and again by runInstruction, which then decays it: moving from 200 to 190 gives
                // -10, tableMove drops by 20, and the velocity ends at -8.
                if (y < moveTableY) {
                    moveTableAcc = -(moveTableY - y);
                } else {
                    moveTableAcc = (y - moveTableY);
                }
                tableMove += moveTableAcc;
                moveTableY = y;
                instructionReleased = false; //move table is present
                runInstruction();
            }
        }
        if (iMode == MODE_PLAY) {
            pGame.pointerDragged(x, y);
        }
    }

    /**
     * Process activation of currently selected menu item.
     *
     * @param iIndex Index of selected menu item.
     */
    @Override
    public void onMenuItemActivated(int iIndex) {
        // Only pause mode reacts to activated items.
        switch (iMode) {
            case MODE_PAUSE:
                onMenuPauseItemActivated(iIndex);
                break;
        }
    }

    /**
     * Process observer action on given index of menu item currently activated from keyboard or touchscreen.
     *
     * @param iIndex Activated menu item index.
     */
    private void onMenuPauseItemActivated(int iIndex) {
        // Clearing this lets the next pause menu keep its default selection unless a later path
        // sets it again.
        bSetSelectedMenuItem = false;
        switch (iIndex) {
            case MI_RESTART:
                iNextMode = MODE_REALY_RESTART;
                Resources.bButtonOut = true;
                MenuAnimation.closeMenu(this);
                break;
            case MI_INSTRUCTION:
                // The instruction layout and image are built now, and onMenuClosed runs
                // prepareInstruction again when the close finishes, rebuilding the items for the
                // opening animation.
                prepareInstruction();
                Resources.bButtonOut = true;
                iNextMode = MODE_INSTRUCTION;
                MenuAnimation.closeMenu(this);
                break;
            case MI_SOUND:
                // Sound toggles in place without closing the menu. The item is re-centred for the
                // new caption width, so the hit area matches the text.
                if (Profile.bMusic) {
                    Profile.bMusic = false;
                    Sounds.stopMusic();
                    // The caption, width, x and right edge are all updated in place, so the item's
                    // hit area matches the new caption without rebuilding the menu.
                    CMenuItem pMenuItem = (CMenuItem) pMenuSystem.vecMenuItems.elementAt(iIndex);
                    pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_OFF);
                    pMenuItem.iWidth = Texts.getTextWidth(pMenuItem.strCaption);
                    pMenuItem.iPosX = (Resources.iScreenW - pMenuItem.iWidth) >> 1;
                    pMenuItem.iRight = pMenuItem.iPosX + Texts.getTextWidth(pMenuItem.strCaption);
                } else {
                    Profile.bMusic = true;
                    Sounds.playGameMusic();
                    CMenuItem pMenuItem = (CMenuItem) pMenuSystem.vecMenuItems.elementAt(iIndex);
                    pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
                    pMenuItem.iWidth = Texts.getTextWidth(pMenuItem.strCaption);
                    pMenuItem.iPosX = (Resources.iScreenW - pMenuItem.iWidth) >> 1;
                    pMenuItem.iRight = pMenuItem.iPosX + Texts.getTextWidth(pMenuItem.strCaption);
                }
                break;
            case MI_MENU:
                Resources.bButtonOut = true;
                iNextMode = MODE_MENU;
                MenuAnimation.closeMenu(this);
                break;
        }
    }

    private void prepareInstruction() {
        // Builds the title item, wraps the instruction and controls text, records its height for
        // scrolling, positions the arrows and pre-renders every line into pImgInstr, then opens
        // the menu.
        DebugOutput.traceIn(100, "ScreenGame", "prepareInstructions()");
        pMenuSystem.reset();
        Resources.prepareRightAndLeftButtons();
        String sInstr = Texts.getString(Texts.ID_INSTRUCTIONS);
        // Title y is half the board height minus one font height.
        int iPosYText = (Resources.iHBoard >> 1) - Texts.getFontHeight();
        int iWText = Texts.getTextWidth(sInstr);

        // Wrap width is the table width less one eighth.
        int iWInstr = Resources.iWTable - (Resources.iWTable >> 3);

        Resources.prepareInstruction();

        pMenuSystem.addMenuItem(new CMenuItem(sInstr, (Resources.iScreenW - iWText) >> 1, iPosYText, iWText, Texts.getFontHeight()));

        String text = TextsDescription.getString(TextsDescription.ID_INSTRUCTION) +
                "\n\n" +
                TextsDescription.getString(TextsDescription.ID_CONTROLS);
        Resources.prepareMultiLineDescriptionText(text, iWInstr);
        iHInstrLine = TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
        iHInstrAll = iHInstrLine * Resources.vecMultipleLinesDescription.size();
        // cFontH and iHInstrAll hold the same total height. iTableHeight is the visible height,
        // and the scroll and arrow logic compares the two.
        cFontH = iHInstrAll;
        iTableHeight = Resources.iHTable * (Resources.iHListCounter);

        // The up arrow is centred vertically in the first list row. The down arrow is centred in
        // the fourth row on large screens and in the third otherwise.
        iPosYUp = Resources.iPosYList + ((Resources.iHTable - Resources.pSprButtonIcons.getHeight()) >> 1);
        if (Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
            iPosYDown = Resources.iPosYList + (Resources.iHTable * 3) + ((Resources.iHTable - Resources.pSprButtonIcons.getHeight()) >> 1);
        } else {
            iPosYDown = Resources.iPosYList + (Resources.iHTable * 2) + ((Resources.iHTable - Resources.pSprButtonIcons.getHeight()) >> 1);
        }
        iPosXUp = (Resources.iScreenW - Resources.pImgScreenButtons.getWidth()) >> 1;
        iPosXDown = iPosXUp;

        iPosXShiftIcon = 0;
        iPosYShiftIcon = 0;
        // Each opening starts scrolled to the top.
        tableMove = 0;
        textOffsetY = 0;
        // The image height equals the full text height, so every line is drawn once at y = index ×
        // iHInstrLine.
        pImgInstr = new Image(Resources.iScreenW, iHInstrAll);
        Graphics g = pImgInstr.getGraphics();
        int iPosYInstrShift = 0;
        for (int i = 0; i < Resources.vecMultipleLinesDescription.size(); i++) {
            String strText = (String) Resources.vecMultipleLinesDescription.elementAt(i);
            int iItemW = TextsDescription.getTextWidth(strText);
            Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
            TextsDescription.drawTextAtPos(g, Resources.iPosXInstr, iPosYInstrShift, strText);
            iPosYInstrShift += iHInstrLine;
        }

        MenuAnimation.openMenu(this);
        DebugOutput.traceOut(100, "ScreenGame", "prepareInstructions()");
    }

    public void saveGame() {
        // The profile's game-over flag is cleared before the game state is written.
        Profile.bGameOver = false;
        Game.save();
    }

    @Override
    public void onPause() {
        // Only play is moved to pause on suspend; overlays keep their current mode.
        if (iMode == MODE_PLAY) {
            iMode = MODE_PAUSE;
            preparePauseMenuItems();
        }
    }

    @Override
    public void onResume() {
        DebugOutput.traceNoIndent(100, "ScreenGame", "onResume");
        DebugOutput.traceNoIndent(100, "ScreenGame", "Profile.bMusic:" + Profile.bMusic);
        // Back in pause, music restarts if enabled and the sound caption is refreshed to match
        // Profile.bMusic. Only the caption text changes, not its width or position.
        if (iMode == MODE_PAUSE) {
            if (Profile.bMusic) {
                Sounds.playGameMusic();
                CMenuItem pMenuItem = (CMenuItem) pMenuSystem.vecMenuItems.elementAt(MI_SOUND);
                pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
            } else {
                CMenuItem pMenuItem = (CMenuItem) pMenuSystem.vecMenuItems.elementAt(MI_SOUND);
                pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_OFF);
            }
        }

        // A resume that finds the screen still in play puts it into pause as well, so play never
        // continues without the player choosing to.
        if (iMode == MODE_PLAY) {
            iMode = MODE_PAUSE;
            preparePauseMenuItems();
            if (Profile.bMusic) {
                Sounds.playGameMusic();
            }
        }
    }
}
