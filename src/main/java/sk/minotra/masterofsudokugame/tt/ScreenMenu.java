/*
 * Runs the game's menu screens as a mode state machine whose current mode is the static iMode.
 * Every change of screen happens in two halves. A key or pointer handler sets iNextMode and calls
 * MenuAnimation.closeMenu(this). The listener callback onMenuClosed then copies iNextMode into
 * iMode and calls a prepare method, which resets the MenuSystem, adds the CMenuItem entries for
 * that screen and reopens the menu with MenuAnimation.openMenu(this). update() performs the
 * one-time loading step, scrolls the instructions and advances animations, while paintScreen and
 * the renderMenuItem callback draw each mode. Pointer presses on the soft buttons are turned into
 * key values and sent through keyPressed, so touch and keys share one path.
 */
package sk.minotra.masterofsudokugame.tt;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import inlogic.android.app.InlogicSimpleActivity;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;
import simple.video.Image;

/**
 * Registers itself as MenuSystem's activator and renderer and as the animation listener, so
 * MenuSystem and MenuAnimation call back into this object for activation, item drawing and
 * open/close events.
 */
public class ScreenMenu implements IScreen, IMenuItemActivator, IMenuItemRenderer, IMenuAnimationListener {
	
	/**
	 * Static, so it keeps its value across new ScreenMenu instances; only the first loading pass
	 * sees true and leaves MyApplication.bLoading false.
	 */
	public static boolean		bFirstTime			= true;
	/**
	 * Touch-mode offset of the prerendered instructions image; the scroll code keeps it between
	 * the negative overflow height and 0, where 0 shows the top of the text.
	 */
	public static int			tableMove			= 0;
	public static boolean		instructionReleased	= true;
	/**
	 * Pointer y from the previous drag event; each drag step measures its delta from here.
	 */
	public static int			moveTableY			= 0;
	/**
	 * Signed scroll velocity in pixels per step; runInstruction adds it to tableMove and then
	 * decays it toward 0.
	 */
	public static int			moveTableAcc		= 0;
	/**
	 * Decay per step; a drag delta of 7 moves tableMove by 7 in pointerDragged and by 7 more in
	 * runInstruction, leaving a velocity of 5.
	 */
	public static int			tableAccDec			= 2;

	public static boolean 		bContinue = false, bStartGame = false;
	public static long			lTimeSpend			= 0;
	/**
	 * When set, prepareMainMenuItems and prepareGameItems restore MenuSystem's selection to
	 * iMenuItemValue, so returning from a sub screen highlights the item that led there.
	 */
	public static boolean		bSetSelectedMenuItem= false;
	public static int			iMenuItemValue		= 0;

	/**
	 * Grid of [x, y] pairs indexed [row][column], sized by the two count fields; only
	 * printSelectedSetMenuXY reads it here.
	 */
	public static int[][][]		iSelectedSetMenuXY	= null;
	public static int			iSelectedSetMenuWCount, iSelectedSetMenuHCount;
	
	/**
	 * Whole instructions text drawn once into this image by prepareInstructions, so painting only
	 * blits it at a scroll offset.
	 */
	public static Image			pImgInstr;

	/**
	 * Total instructions height, iHInstrLine times the wrapped line count.
	 */
	public static int			iHInstrAll			= 0;
	/**
	 * One text line: description font height plus FontDef.iCharGapSmall.
	 */
	public static int			iHInstrLine			= 0;
		
	public static int			iPosXStar1, iPosXStar2, iPosXStar3;
	public static int			iPosYStarFull;
	public static int			iPosXLock, iPosYLock;
	public static int			iPosXArrow, iPosYArrowUp, iPosYArrowDown;

	/**
	 * Visible instructions height, iHTable times Resources.iHListCounter; drag scrolling works
	 * only while cFontH is at least this.
	 */
	private static int 			iSelectedMenuItems, iTableHeight;
	public static int 			iPosYNumber;
	
	private static int			iPosXShiftIcon, iPosYShiftIcon;
	
	public static int			iPosYMoveLevel		= -1;
	public static long			lTimeSetLevel		= 0;
	
	/**
	 * Main menu item indices, assigned in insertion order by prepareMainMenuItems: PLAY 0,
	 * INSTRUCTIONS 1, ABOUT 2.
	 */
	int				MI_ABOUT, MI_PLAY, MI_QUIT, MI_INSTRUCTIONS, MI_MORE_GAMES;
	
	int				iModeState, iModeStateOffsetActual, iModeStateOffsetDest, iModeStateOffsetInc;
	/** Next mode after menu closed. */
	public int					iNextMode;

	/**
	 * Title and version lines drawn under the logo by paintAbout; positions below are set in
	 * prepareAboutMenuItems.
	 */
	public String				strAboutText, strAboutTextDown;
	
	public int					iPosYLogo, iPosXLogo, iPosYVersion, iPosXVersion, iPosYVersionDown, iPosXVersionDown;
	
	String						strExternalURL;

	/**
	 * Values for iMode and iNextMode. MODE_START only ever passes through onMenuClosed, which
	 * hands over to the game screen, and MODE_VOID has no case in any switch, so the screen then
	 * does nothing.
	 */
	final int					MODE_VOID						= 0,
														MODE_LOADINGRES			= 1,
														MODE_MENU						= 2,
														MODE_ABOUT					= 3,
														MODE_INSTRUCTIONS		= 4,
														MODE_START_GAME_QUESTION			= 5,
														MODE_GAME						= 6,
														MODE_START					= 7,
														MODE_DIFFICULT			= 8,
														MODE_QUIT						= 9;

	/**
	 * Top y of the vertically centred question text, before the slide offset is added.
	 */
	private int					iPosYHelpText;
	private int					iyTableName;
	/**
	 * Index of the sound toggle, which prepareMainMenuItems adds fourth.
	 */
	int				MI_SOUND	= 3;
	final int		MI_MUSIC	= 0,
							MI_VIBRATIONS= 1,
							MI_BACK				= 2;
	int								iSelectedMenuItem		= 0;
	/**
	 * MenuSystem singleton; null until updateModeLoadingRes runs, so that step has to happen
	 * before any other update or paint.
	 */
	MenuSystem					pMenuSystem								= null;
	MyApplication				pMyApplication						= null;

	int							iTotalInstructionsPages		= 4;
	public boolean				isLeftActive							= true;

	int							iNavigationArrowLeftPosX, iNavigationArrowLeftPosY, iNavigationArrowLeftSize;
	int							iNavigationArrowRightPosX, iNavigationArrowRightPosY, iNavigationArrowRightSize;

	/**
	 * Largest stretch value of the selected-item pulse in renderMenuItem.
	 */
	int							iStrechMenu								= 2;
	/**
	 * Pulse direction: false while the stretch grows toward iStrechMenu, true while it shrinks
	 * back to 0.
	 */
	boolean bFinishMove = false;

	/**
	 * Compared with MenuAnimation.iState; any state other than idle means a transition is running.
	 */
	final int					MSTATE_IDLE			= 0;
	final int					MSTATE_OPENING	= 1;
	final int					MSTATE_CLOSING	= 2;
	private boolean 	bKeyDown				= false;
	private boolean 	bKeyUp				= false;

	/**
	 * Contructor.
	 */
	public ScreenMenu() {
		DebugOutput.traceIn(0, "ScreenMenu", "ScreenMenu()");
		pMyApplication = MyApplication.getInstance();

		bBackFromGame = false;
		
		// Starting in loading mode makes the first update() call updateModeLoadingRes, which
		// builds the main menu.
		iMode	= MODE_LOADINGRES;
		
		// myKey is polled for held keys while the instructions scroll; pKey is one reusable Key
		// that the pointer handlers fill with soft-key values.
		myKey = Application.getSingleton().getDevice().getKeys();
		pKey = new Key();
		DebugOutput.traceOut(0, "ScreenMenu", "ScreenMenu()");
	}

	@Override
	public void onMenuClosed() {
		// Finishes the transition begun by a handler. MODE_LOADINGRES needs no preparation because
		// update() handles it, and MODE_START hands over to the game screen.
		iMode	= iNextMode;		
		switch (iMode) {
			case MODE_LOADINGRES:
				break;
			case MODE_MENU:
				prepareMainMenuItems(false);
				break;
			case MODE_ABOUT:
				prepareAboutMenuItems();
				break;
			case MODE_INSTRUCTIONS:
				prepareInstructions();
				break;
			case MODE_START_GAME_QUESTION:
				prepareStartGameQuestion();
				break;
			case MODE_GAME:
				prepareGameItems();
				break;
			case MODE_START:
				startGame();
				break;
			case MODE_DIFFICULT:
				prepareDifficult();				
				break;
			case MODE_QUIT:
				prepareQuitMenuItems();
				break;
		}
	}

	@Override
	public void onMenuOpened() {
		// Repaints once the open animation has finished, so the final resting layout is shown.
		pMyApplication.repaintScreen();
	}

	@Override
	public void update(long lTimeFromLastFrame) {		
		// Only loading and instructions need per-frame work; MODE_GAME is listed with none.
		switch (iMode) {
			case MODE_LOADINGRES:
				updateModeLoadingRes();
				break;
			case MODE_GAME:
				break;
			case MODE_INSTRUCTIONS:
				updateModeInstrucion();
				break;
		}
		
		if (iMode != MODE_LOADINGRES) {
			Resources.update();
		}
		
		// Frames are repainted only while MenuAnimation is not idle or MenuSystem is animating, so
		// an idle menu repaints only on input.
		if (MenuAnimation.iState != MSTATE_IDLE || pMenuSystem.isAnimating()) {
			MenuAnimation.update();
			pMyApplication.repaintScreen();
		}
	}

	/**
	 * Runs every frame in instructions mode, so a held key scrolls continuously. In key mode it
	 * moves textOffsetY by half a line per frame; in touch mode it applies drag inertia instead.
	 */
	private void updateModeInstrucion() {
		if (!Resources.bTouchActivated) {
			// scroll up keys
			if (myKey.isKeyPressed(50) || myKey.isKeyPressed(1) || myKey.isKeyPressed(116) || myKey.isKeyPressed(101))
			{
				// With iHInstrLine 20, each frame moves up 10 px, and the offset never goes below
				// 0.
				textOffsetY -= iHInstrLine >> 1;
				if (textOffsetY < 0) {
					textOffsetY = 0;
				}
			}
			// scroll down keys
			else if (myKey.isKeyPressed(56) || myKey.isKeyPressed(6) || myKey.isKeyPressed(120) || myKey.isKeyPressed(98))
			{
				// iMax is the scroll range: text height minus one table row. If the text fits,
				// iMax is 0 or less and nothing moves.
				int iMax = iHInstrAll - Resources.iHTable;
				if ( iMax > 0 ) {
					textOffsetY += iHInstrLine >> 1;
					if (textOffsetY > iMax) {
						textOffsetY = iMax;
					}
				}
			}
		} else {
			runInstruction();
		}
	}

	/**
	 * Applies one step of drag inertia. The velocity is added to tableMove, then decayed by
	 * tableAccDec toward 0, and tableMove is clamped to -(iHInstrAll - iHTable)..0; reaching a
	 * bound stops the velocity. For example, tableMove -30 with velocity 5 gives -25 and 3, then
	 * -22 and 1, then -21 and 0.
	 */
	public void runInstruction() {
		// Skipped when the text is shorter than the visible area, because then there is nothing to
		// scroll.
		if (cFontH - iTableHeight >= 0) {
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
			}
			else if (moveTableAcc < 0) {
				tableMove += moveTableAcc;
				moveTableAcc += tableAccDec;
				if (moveTableAcc > 0) {
					moveTableAcc = 0;
				}
				if (tableMove < -(iHInstrAll - Resources.iHTable) ) {
					tableMove = -(iHInstrAll - Resources.iHTable);
					moveTableAcc = 0;
				}
			}
		}
	}

	/**
	 * One-time setup run from update(). It registers this object with MenuSystem, starts menu
	 * music if enabled, builds the main menu, and switches to MODE_MENU so it does not run again.
	 */
	private void updateModeLoadingRes() {
		DebugOutput.traceIn(0, "ScreenMenu", "updateModeLoadingRes()");
		// The first run leaves bLoading false. Later runs set it true so one repaint shows the
		// loading state before the work below.
		MyApplication.bLoading = !bFirstTime;
		
		if (MyApplication.bLoading) {
			MyApplication.getSingleton().repaintScreen();
		}
		
		bFirstTime = false;

		Resources.prepareRightAndLeftButtons();		
		
		// Must be set before prepareMainMenuItems, which resets and fills this MenuSystem.
		pMenuSystem = MenuSystem.getInstance();
		pMenuSystem.setMenuItemActivator(this);
		pMenuSystem.setMenuItemRenderer(this);

		if (Profile.bMusic){
			Sounds.playMenuMusic();
		}

		// Cleared before the repaint so the menu frame is drawn without the loading state.
		MyApplication.bLoading	= false;
		pMyApplication.repaintScreen();

		// true skips resetting the slide-in offset Resources.iDspYIn, which only matters when
		// coming back from another menu.
		prepareMainMenuItems(true);
		
		iMode = MODE_MENU;
		DebugOutput.traceOut(0, "ScreenMenu", "updateModeLoadingRes()");
	}
	
	/**
	 * Lays out the main menu as a centred column of text items, each a font height apart plus a
	 * gap of a quarter font height. The column starts at the middle of three table rows minus two
	 * font heights. With iHTable 40 and a font height of 20, the first item sits 20 px below the
	 * list top and the next ones 25 px apart.
	 */
	private void prepareMainMenuItems(boolean bUpdateLoadingRes){	
		pMenuSystem.reset();
		
		int iMenuItems	= 0;

		Resources.prepareRightAndLeftButtons();
		
		// Centres the table sprite list horizontally and places it 5 px below the board.
		Resources.iPosXList	= (Resources.iScreenW - Resources.pSprTable.getWidth()) >> 1;
		int iHeight = Texts.getFontHeight();
		int iGap = (iHeight >> 2);

		Resources.iPosYList	= Resources.iHBoard + 5;
		int iPosY						= Resources.iPosYList + ((Resources.iHTable * 3) >> 1) - (iHeight << 1);
		String sTmp					= Texts.getString(Texts.ID_PLAY);
		int iWidth						= Texts.getTextWidth(sTmp);
		// The check icon is centred vertically on a text line and placed one and a half icon
		// widths to the left of the centred PLAY caption.
		Resources.iPosYShiftBoardIcon = (Texts.getFontHeight() - Resources.pSprCheck.getHeight()) >> 1;
		Resources.iPosXMenuText = (Resources.iScreenW - Texts.getTextWidth(Texts.getString(Texts.ID_PLAY))) >> 1;
		Resources.iPosXBoardIcon = Resources.iPosXMenuText
						- Resources.pSprCheck.getWidth()
						- (Resources.pSprCheck.getWidth() >> 1);

		int iHeightBoard = iHeight;
		// On either device flag the gap shrinks to an eighth of the font height, e.g. 2 px instead
		// of 5 for a 20 px font.
		if (MyApplication.NOOK_DEV || MyApplication.KINDLE_DEV) {
			iGap = iHeight >> 3;
		}
		
		pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
		iPosY += iHeightBoard + iGap;
		// Indices are recorded as items are added, so the MI_ values match MenuSystem positions
		// and the order of these blocks matters.
		MI_PLAY	= iMenuItems++;

		sTmp			= Texts.getString(Texts.ID_INSTRUCTIONS);
		iWidth		= Texts.getTextWidth(sTmp);
		Resources.iPosXMenuText = (Resources.iScreenW - iWidth) >> 1;
		pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
		iPosY += iHeightBoard + iGap;
		MI_INSTRUCTIONS	= iMenuItems++;

		sTmp			= Texts.getString(Texts.ID_ABOUT);
		iWidth		= Texts.getTextWidth(sTmp);
		Resources.iPosXMenuText = (Resources.iScreenW - iWidth) >> 1;
		pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
		iPosY += iHeightBoard + iGap;
		MI_ABOUT = iMenuItems++;
		
		// The caption shows the current music setting; onMenuItemActivatedMenuItem and onResume
		// rewrite it in the same format.
		if (!Profile.bMusic) {
			sTmp = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_OFF);
			iWidth = Texts.getTextWidth(sTmp);
			Resources.iPosXMenuText = (Resources.iScreenW - iWidth) >> 1;
			pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
	
			iPosY += iHeightBoard + iGap;
		}
		else {
			sTmp = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
			iWidth = Texts.getTextWidth(sTmp);
			Resources.iPosXMenuText = (Resources.iScreenW - iWidth) >> 1;
			pMenuSystem.addMenuItem(new CMenuItem(sTmp, Resources.iPosXMenuText, iPosY, iWidth, iHeight));
			
			iPosY += iHeightBoard + iGap;
		}

		// Restores the highlight saved by the screen that is now closing.
		if (bSetSelectedMenuItem) pMenuSystem.iSelectedMenuItem = iMenuItemValue;
		
		int iHInstr = Resources.iRightButtonY - Resources.iHBoard;
		
		// Places the guru image 5 px from the right edge with its bottom at the top of the left
		// soft button.
		Resources.iPosXGuru = Resources.iScreenW - Resources.iWGuru - 5;

		Resources.iPosYGuru	= Resources.iLeftButtonY - Resources.iHGuru;

		DebugOutput.trace(100, "ScreenMenu", "iHInstr:"
						+ iHInstr);
		
		// When rebuilding after another menu, the list starts above its resting place: minus the
		// list height (three table sprite heights plus 5) plus Common.barValue of the current
		// animation progress scaled to that height.
		if (!bUpdateLoadingRes) {
			int iHList = ((Resources.pSprTable.getHeight() * 3) + 5);
			Resources.iDspYIn	= -iHList + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iHList);
		}

		MenuAnimation.openMenu(this);
	}

	/**
	 * Builds the new-game confirmation. The question is wrapped to seven eighths of the table
	 * width and centred in three table rows. The only menu item is a blank caption placed at the
	 * bottom edge of the screen, while paintHelpSmallText draws the text.
	 */
	private void prepareStartGameQuestion() {		
		DebugOutput.traceIn(100, "ScreenGame", "prepareHelpClean");
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		String sHelpText	= TextsDescription.getString(TextsDescription.ID_NEW_GAME_QUESTION);
		
		Resources.prepareMultiLineDescriptionText(sHelpText, Resources.iWTable - (Resources.iWTable >> 3));

		iHInstrLine	= TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
		int iHobj = iHInstrLine * Resources.vecMultipleLinesDescription.size();
		// With three rows of 40 px and three lines of 18 px, the text starts (120 - 54) / 2 = 33
		// px below the list top.
		iPosYHelpText	= Resources.iPosYList + (((3 * Resources.iHTable) - iHobj) >> 1);
		
		pMenuSystem.addMenuItem(new CMenuItem(" ", Resources.iPosXMenuText, Resources.iScreenH, 10, 10));

		DebugOutput.trace(100, "ScreenGame", "iPosYHelpText:"
				+ iPosYHelpText);
		
		MenuAnimation.openMenu(this);		
		
		DebugOutput.traceOut(100, "ScreenGame", "prepareHelpClean");
	}
	
	/**
	 * Builds the quit confirmation: a single centred caption on the boundary of the first table
	 * row.
	 */
	private void prepareQuitMenuItems() {
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		String text				= Texts.getString(Texts.ID_QUIT);
		
		int iWidth					= Texts.getTextWidth(text);
		int iHeight					= Texts.getFontHeight();
		
		// Resources.iPosYList is static and shared. Small screens put the list right at the board,
		// wide ones centre three rows between the board and the right button, and the rest use 5
		// px below the board.
		if (Resources.iScreenW <= 176) {
			Resources.iPosYList	= Resources.iHBoard;
		}
		else if (Resources.iScreenW >= 360) {
			// The shift applies to the whole difference: (gap from board to right button minus
			// three rows) / 2. For example, a 300 px gap and 40 px rows give (300 - 120) / 2 = 90.
			Resources.iPosYList	= Resources.iHBoard + (Resources.iRightButtonY - Resources.iHBoard - (Resources.iHTable * 3) >> 1);
		}
		else {
			Resources.iPosYList	= Resources.iHBoard + 5;
		}
		int iY							= Resources.iPosYList + Resources.iHTable - (iHeight >> 1);
		int iX							= (Resources.iScreenW - iWidth) >> 1;
		
		pMenuSystem.addMenuItem(new CMenuItem(text, iX, iY, iWidth, iHeight));
		MenuAnimation.openMenu(this);
	}

	/**
	 * Builds the About screen. The title caption sits half a board height minus one font height
	 * from the top. The logo goes half a table sprite below the list top, with the name line and
	 * the version line under it.
	 */
	private void prepareAboutMenuItems() {
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		String sAbout = Texts.getString(Texts.ID_ABOUT);
		int iPosYText	= (Resources.iHBoard >> 1) - Texts.getFontHeight();
		int iWText = Texts.getTextWidth(sAbout);
		iPosYLogo = Resources.iPosYList + (Resources.pSprTable.getHeight() >> 1);
		iPosXLogo = (Resources.iScreenW - Resources.pImgLogo.getWidth()) >> 1;
		
		if (Texts.iLanguage == Texts.LANG_ESPANOL) {
			strAboutText = "MASTER OF SUDOKU";
		}
		else {
			strAboutText = "MASTER OF SUDOKU";
		}

		iPosYVersion = iPosYLogo
				+ Resources.pImgLogo.getHeight()
				+ (TextsDescription.getFontHeight() >> 1);
		iPosXVersion = (Resources.iScreenW - TextsDescription
				.getTextWidth(strAboutText)) >> 1;
		
		pMenuSystem.addMenuItem(new CMenuItem(sAbout, (Resources.iScreenW - iWText) >> 1, iPosYText, iWText, Texts.getFontHeight()));
		strAboutTextDown = "v 1.0.1";
		iPosYVersionDown = iPosYVersion + Texts.getFontHeight();
		iPosXVersionDown = (Resources.iScreenW - TextsDescription
				.getTextWidth(strAboutTextDown)) >> 1;
		
		MenuAnimation.openMenu(this);
	}

	/**
	 * Indices of the difficulty items, assigned in order 0, 1 and 2; the selected index is passed
	 * on as Resources.iNewGameDifficult.
	 */
	public static int DIF_EASY, DIF_MEDIUM, DIF_HARD;
	private void prepareDifficult() {
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		int iMenuItems = 0;
		
		int iHeight 					= Texts.getFontHeight();
		int iGap 							= iHeight >> 1;
		// Centres a block of three items with half-height gaps: the block is 4 font heights tall,
		// so it starts 2 font heights above the middle of three rows. For a 20 px font the items
		// sit at -40, -10 and +20 from the middle.
		int iPosY							= Resources.iPosYList + ((Resources.iHTable * 3) >> 1) - iHeight - iGap - (iHeight >> 1);
		String sTmp 					= Texts.getString(Texts.ID_EASY);
		int iWidth 						= Texts.getTextWidth(sTmp);
		int iHeightBoard 			= iHeight;
		
		pMenuSystem.addMenuItem(new CMenuItem(sTmp, (Resources.iScreenW - iWidth) >> 1, iPosY, iWidth, iHeight));
		iPosY	+= iHeightBoard + iGap;
		DIF_EASY = iMenuItems;
		iMenuItems++;
		
		sTmp 					= Texts.getString(Texts.ID_MEDIUM);
		iWidth				= Texts.getTextWidth(sTmp);

		pMenuSystem.addMenuItem(new CMenuItem(sTmp, (Resources.iScreenW - iWidth) >> 1, iPosY, iWidth, iHeight));
		iPosY	+= iHeightBoard + iGap;
		DIF_MEDIUM = iMenuItems;
		iMenuItems++;

		sTmp 					= Texts.getString(Texts.ID_HARD);
		iWidth				= Texts.getTextWidth(sTmp);

		pMenuSystem.addMenuItem(new CMenuItem(sTmp, (Resources.iScreenW - iWidth) >> 1, iPosY, iWidth, iHeight));
		DIF_HARD = iMenuItems;
		iMenuItems++;
		
		MenuAnimation.openMenu(this);		
	}
	
	/**
	 * Indices of the Continue and New Game items in prepareGameItems order.
	 */
	public static int SM_CONTINUE, SM_NEW_GAME;
	private void prepareGameItems() {
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		int iMenuItems = 0;
		
		int iHeight 					= Texts.getFontHeight();
		// Splits the free height of three rows into seventh parts. With iHTable 40 and a 20 px
		// font, the gap is (120 - 40) / 7 = 11, so Continue sits at 33 and New Game at 64.
		int iGap 							= (((Resources.iHTable * 3) - (iHeight * 2)) / 7);
		int iPosY							= Resources.iPosYList + (iGap * 3);
		String sTmp 					= Texts.getString(Texts.ID_CONTINUE);
		int iWidth 						= Texts.getTextWidth(sTmp);
		int iHeightBoard 			= iHeight;
		
		pMenuSystem.addMenuItem(new CMenuItem(sTmp, (Resources.iScreenW - iWidth) >> 1, iPosY, iWidth, iHeight));
		iPosY	+= iHeightBoard + iGap;
		SM_CONTINUE = iMenuItems;
		iMenuItems++;
		
		sTmp 					= Texts.getString(Texts.ID_NEW_GAME);
		iWidth				= Texts.getTextWidth(sTmp);

		pMenuSystem.addMenuItem(new CMenuItem(sTmp, (Resources.iScreenW - iWidth) >> 1, iPosY, iWidth, iHeight));
		SM_NEW_GAME = iMenuItems;
		iMenuItems++;
		
		if (bSetSelectedMenuItem) pMenuSystem.iSelectedMenuItem = iMenuItemValue;
		
		// Unlike the main menu, this screen always recomputes the slide-in offset from the current
		// animation progress.
		int iHList = ((Resources.pSprTable.getHeight() * 3) + 5);
		Resources.iDspYIn	= -iHList + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iHList);

		MenuAnimation.openMenu(this);		
	}
	
	/**
	 * Debug dump to standard output. iSelectedSetMenuXY must be non-null and hold at least the
	 * counted rows and columns, otherwise it throws.
	 */
	public static void printSelectedSetMenuXY() {
		DebugOutput.traceIn(100, "ScreenMenu", "printSelectedSetMenuXY()");
		for (int i = 0; i < iSelectedSetMenuHCount; i++) {
			for (int j = 0; j < iSelectedSetMenuWCount; j++) {
				System.out.print("[");
				System.out.print(iSelectedSetMenuXY[i][j][0]); System.out.print(",");
				System.out.print(iSelectedSetMenuXY[i][j][1]); System.out.print("]  ");
			}
			System.out.print("\n");
		}
		System.out.print("\n");
		DebugOutput.traceOut(100, "ScreenMenu", "printSelectedSetMenuXY()");
	}
	
	/**
	 * Builds the instructions screen. The description, controls and menu texts are joined with
	 * blank lines, wrapped, measured, and drawn once into pImgInstr. Scrolling and arrow positions
	 * are reset for each new visit.
	 */
	private void prepareInstructions() {
		DebugOutput.traceIn(100, "ScreenGame", "prepareInstructions()");
		pMenuSystem.reset();
		
		Resources.prepareRightAndLeftButtons();
		
		String sInstr	= Texts.getString(Texts.ID_INSTRUCTIONS);
		int iPosYText	= (Resources.iHBoard >> 1) - Texts.getFontHeight();
		if (Resources.iScreenW <= 176) {
			// Screens 176 px wide or less lift the title one more font height.
			iPosYText	= iPosYText - Texts.getFontHeight();
		}
		int iWText = Texts.getTextWidth(sInstr);
		int iWInstr	= Resources.iWTable - (Resources.iWTable >> 3);

		Resources.prepareInstruction();

		pMenuSystem.addMenuItem(new CMenuItem(sInstr, (Resources.iScreenW - iWText) >> 1, iPosYText, iWText, Texts.getFontHeight()));
		String text = TextsDescription.getString(TextsDescription.ID_INSTRUCTION)
				+ "\n\n"
				+ TextsDescription.getString(TextsDescription.ID_CONTROLS)
				+ "\n\n" + TextsDescription.getString(TextsDescription.ID_MENU_ITEM_DESCR);
		Resources.prepareMultiLineDescriptionText(text, iWInstr);
		iHInstrLine	= TextsDescription.getFontHeight() + FontDef.iCharGapSmall;
		iHInstrAll	= iHInstrLine * Resources.vecMultipleLinesDescription.size();
		// cFontH keeps the total text height for the static scroll and arrow checks.
		cFontH = iHInstrAll;
		
		DebugOutput.trace(100, "ScreenGame", "iHInstrAll:"
				+ iHInstrAll);
		
		iTableHeight = Resources.iHTable * Resources.iHListCounter;
		
		// Centres the arrow icon in a table row: (iHTable - icon height) / 2 below the row top.
		// The down arrow goes in the fourth row on screens at least 360 px wide and in the third
		// row otherwise.
		iPosYUp = Resources.iPosYList + (Resources.iHTable - Resources.pSprButtonIcons.getHeight() >> 1);
		if (Resources.iScreenW >= 360) {
			iPosYDown = Resources.iPosYList + 3 * Resources.iHTable + (Resources.iHTable - Resources.pSprButtonIcons.getHeight() >> 1);
		}
		else {
			iPosYDown = Resources.iPosYList + 2 * Resources.iHTable + (Resources.iHTable - Resources.pSprButtonIcons.getHeight() >> 1);
		}
		
		iPosXUp = (Resources.iScreenW - Resources.pImgScreenButtons.getWidth()) >> 1;
		iPosXDown = iPosXUp;
		
		iPosXShiftIcon = 0;
		iPosYShiftIcon = 0; 

		tableMove = 0;
		textOffsetY = 0;

		// Full screen width and full text height; each line is centred horizontally inside it.
		pImgInstr	= new Image(Resources.iScreenW, iHInstrAll);
		Graphics g = pImgInstr.getGraphics();
		
		String strText;
		int iItemW;
		int iPosYInstrShift = 0;
		for (int i = 0; i < Resources.vecMultipleLinesDescription.size(); i++) {
			strText = (String) Resources.vecMultipleLinesDescription.elementAt(i);
			iItemW = TextsDescription.getTextWidth(strText);
			// Resources.iPosXInstr is shared and overwritten for every line drawn.
			Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
			TextsDescription.drawTextAtPos(g, Resources.iPosXInstr, iPosYInstrShift, strText);
			iPosYInstrShift += iHInstrLine;
		}
		
		MenuAnimation.openMenu(this);
		DebugOutput.traceOut(100, "ScreenGame", "prepareInstructions()");
	}


	/**
	 * Shows the in-game button and forces the ad on every paint when they exist. Modes without a
	 * case (loading, start, void) draw nothing from this screen.
	 */
	public void paintScreen(Graphics g) {
		if (MyApplication.inGameButton != null) {
			MyApplication.inGameButton.showButton();
		}
			
		if (MyApplication.badd != null) {
			MyApplication.badd.forceShowAd(InlogicSimpleActivity.DEFAULT_ACTIVITY);
		}
			
		switch (iMode) {
			case MODE_MENU:
				paintModeMenu(g);
				break;
			case MODE_ABOUT:
				paintModeAbout(g);
				break;
			case MODE_INSTRUCTIONS:
				paintModeInstructions(g);
				break;
			case MODE_START_GAME_QUESTION:
				paintStartGameQuestion(g);
				break;
			case MODE_GAME:
				paintModeGame(g);
				break;
			case MODE_DIFFICULT:
				paintModeDifficult(g);
				break;
			case MODE_QUIT:
				paintModeQuit(g);
				break;
		}
	}
	
	/**
	 * Draws the list at the slide offset, then the question text, then the menu items again and
	 * the soft buttons last so they lie on top.
	 */
	public void paintStartGameQuestion(Graphics g) {
		paintBackground(g);
		pMenuSystem.paintMenu(g);
		Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
		paintHelpSmallText(g);
		pMenuSystem.paintMenu(g);
		Resources.paintLeftMenuButton(g, 1);
		Resources.paintRightMenuButton(g, 2);
	}

	public void paintHelpSmallText(Graphics g) {
			String strText;
			int iItemW;
			// Adding iDspYIn makes the text slide together with the list during animations.
			int iPosYText = iPosYHelpText + Resources.iDspYIn;
			for (int i = 0; i < Resources.vecMultipleLinesDescription.size(); i++) {
				strText = (String) Resources.vecMultipleLinesDescription
						.elementAt(i);

				iItemW = TextsDescription.getTextWidth(strText);
				Resources.iPosXInstr = (Resources.iScreenW - iItemW) >> 1;
				TextsDescription.drawTextAtPos(g, Resources.iPosXInstr,
						iPosYText, strText);
				iPosYText += iHInstrLine;
			}
	}
	
	void paintBackground(Graphics g) {
		Resources.paintBackground(g);
	}
	
	/**
	 * The quit list is one row tall, and the slide offset applies only while the animation is not
	 * idle.
	 */
	private void paintModeQuit(Graphics g)
	{	
		paintBackground(g);
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			Resources.paintList(g, Resources.iPosYList, 1);
		} else {
			Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 1);
		}
		
		pMenuSystem.paintMenu(g);
		
		Resources.paintLeftMenuButton(g, 1);
		Resources.paintRightMenuButton(g, 2);
	}
	
	private void paintModeMenu(Graphics g) {	
		paintBackground(g);
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			Resources.paintList(g, Resources.iPosYList, 2);
		} else {
			Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
		}
		
		pMenuSystem.paintMenu(g);
		
		// In touch mode the left soft button is not drawn; right button frames differ between
		// modes (6 here, 9 elsewhere).
		if(!Resources.bTouchActivated){
			Resources.paintLeftMenuButton(g, 1);
		}
		Resources.paintRightMenuButton(g, 6);
	}

	private void paintModeGame(Graphics g) {	
		paintBackground(g);
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			Resources.paintList(g, Resources.iPosYList, 2);
		} else {
			Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
		}
		
		pMenuSystem.paintMenu(g);
		
		if(!Resources.bTouchActivated){
			Resources.paintLeftMenuButton(g, 1);
		}
		
		Resources.paintRightMenuButton(g, 9);
	}

	private void paintModeDifficult(Graphics g) {	
		paintBackground(g);
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			Resources.paintList(g, Resources.iPosYList, 2);
		} else {
			Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
		}
		
		pMenuSystem.paintMenu(g);
		
		if(!Resources.bTouchActivated){
			Resources.paintLeftMenuButton(g, 1);
		}
		
		Resources.paintRightMenuButton(g, 9);
	}

	private void paintModeAbout(Graphics g) {
		paintBackground(g);			
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			Resources.paintList(g, Resources.iPosYList, 2);
		} else {
			Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
		}
		
		pMenuSystem.paintMenu(g);
		
		// Restores the full clip, because renderMenuItem clips while drawing items.
		g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
		
		Resources.paintRightMenuButton(g, 9);
	}

	void paintModeInstructions(Graphics g) {
		paintBackground(g);
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			// Large screens (at least 360 wide and over 480 tall) show three instruction rows,
			// matching iHCount in renderMenuItem.
			if (iMode == MODE_INSTRUCTIONS && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
				Resources.paintList(g, Resources.iPosYList, 3);
			}
			else {
				Resources.paintList(g, Resources.iPosYList, 2);
			}
		} else {
			if (iMode == MODE_INSTRUCTIONS && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
				Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 3);
			}
			else {
				Resources.paintList(g, Resources.iPosYList + Resources.iDspYIn, 2);
			}
		}
		
		pMenuSystem.paintMenu(g);
		Resources.paintRightMenuButton(g, 9);
	}
	
	/**
	 * While idle it clips to iHCount rows minus half a row and blits the instructions image
	 * shifted by tableMove. During animation no text is drawn, and iDspYIn becomes the given
	 * offset minus an eighth of the screen height. The arrows are painted only when that value is
	 * 0.
	 */
	void paintInstructionScreen( Graphics g, int iPosYDsp, int iHCount ) {
		if (MenuAnimation.iState == MSTATE_IDLE) {			
			g.setClipRegion(0, Resources.iPosYInstr + iPosYDsp, Resources.iScreenW, Resources.iHTable * iHCount - (Resources.iHTable >> 1));
		}
		
		int iDspYIn	= 0;
		if (MenuAnimation.iState == MSTATE_IDLE) {
			int iPosYInstrShift = Resources.iPosYInstr + tableMove;
			pImgInstr.drawAtPoint(g, 0, iPosYInstrShift + iDspYIn);
		}
		else {
			iDspYIn	= iPosYDsp - (Resources.iScreenH >> 3);
		}
		
		// The full clip is restored so later drawing is not cut off.
		g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
		
		if (iDspYIn == 0) {
			paintNavigArrow(g, iDspYIn);
		}			
	}

	/**
	 * Callback from MenuSystem for each item. It draws the upper image and the table back,
	 * computes the slide offset, advances the selected-item pulse, then draws the mode's content
	 * inside a clip. iHCount is 1 for quit and question, 3 for large-screen instructions, and 2
	 * otherwise.
	 */
	public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected) {
		Resources.renderUpperImage(g, pMenuItem, iMode);
		
		int iHCount;
		if (iMode == MODE_QUIT || iMode == MODE_START_GAME_QUESTION) {
			iHCount = 1;
		}
		else {
			iHCount = 2;
		}
		if (iMode == MODE_INSTRUCTIONS && Resources.iScreenW >= 360 && Resources.iScreenH > 480) {
			iHCount = 3;
		}
		int iDspY	= Resources.renderBackPlace(g, pMenuItem, iHCount, Resources.iPosYList);
		int iDspYtmp = iDspY;
		pMenuItem.iDspY = 0;
		if (Resources.animationRun && MenuAnimation.iState != MSTATE_IDLE) {
			// During open/close the item moves from above the screen down to its top y, in
			// proportion to the animation progress.
			pMenuItem.iDspY = -pMenuItem.getTop() + Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop());
			iDspY	= pMenuItem.iDspY;
		}

		// Ping-pong pulse: barValue maps the change counter to 0..iStrechMenu, counting up while
		// bFinishMove is false and down while it is true. At either end the direction flips and
		// the counter restarts, so with iStrechMenu 2 it runs 0..2..0.
		if ( bSelected ) {				
			int iStretch = 0;
			
			if ( bFinishMove ) {
				iStretch = iStrechMenu - Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
			} else {
				iStretch = Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
			}
			
			if (iStretch == iStrechMenu && !bFinishMove) {
				bFinishMove = true;
				pMenuSystem.iMenuChangingSelectedItemOffset = 0;
			} else if (iStretch == 0 && bFinishMove) {
				bFinishMove = false;
				pMenuSystem.iMenuChangingSelectedItemOffset = 0;
			}

		}
		
		if(Resources.bTouchActivated){
		}
		
		switch (iMode) {
			case MODE_MENU:
			case MODE_GAME:
			case MODE_DIFFICULT:
				
				// Idle clip covers iHCount + 1 rows from the list top. While animating, only one
				// row starting three quarters of a row down is visible, so captions appear inside
				// the sliding table.
				if (MenuAnimation.iState == MSTATE_IDLE) {
					g.setClipRegion(0, Resources.iPosYList, Resources.iScreenW, Resources.iHTable * (iHCount + 1));
				} else {
					g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable);
				}
				
				Texts.drawTextAtPos(g, pMenuItem.getLeft(), pMenuItem.getTop(), pMenuItem.getCaption());

				g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
				
				break;
			case MODE_ABOUT:
				// The About content is painted from each item callback rather than from
				// paintModeAbout.
				paintAbout(g, Resources.iDspYIn);
				break;
			case MODE_INSTRUCTIONS:
				
				if (MenuAnimation.iState != MSTATE_IDLE) {
					g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable);					
				}
				
				// Passes the renderBackPlace offset, not the animation offset, so the arrows show
				// only when the back place reports 0.
				paintInstructionScreen(g, iDspYtmp, iHCount);
				g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
				break;
			case MODE_START_GAME_QUESTION:
			case MODE_QUIT:
				
				g.setClipRegion(0, Resources.iPosYList + (Resources.iHTable >> 1) + (Resources.iHTable >> 2), Resources.iScreenW, Resources.iHTable * (iHCount + 1));
				
				Texts.drawTextAtPos(g, pMenuItem.getLeft(), pMenuItem.getTop(), pMenuItem.getCaption());

				g.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
				break;
		}
	}
	public void paintAbout( Graphics g, int iPosYDsp ) {
		// Drawn only while idle, so the logo and texts pop in after the list has settled.
		if (MenuAnimation.iState == MSTATE_IDLE) {
			Resources.pImgLogo.drawAtPoint( g, iPosXLogo, iPosYLogo );
			TextsDescription.drawTextAtPos(g, iPosXVersion, iPosYVersion, strAboutText );
			TextsDescription.drawTextAtPos(g, iPosXVersionDown, iPosYVersionDown, strAboutTextDown );		
		}
	}
	
	/**
	 * Static because the static paintNavigArrow reads them; set in prepareInstructions.
	 */
	private static int iPosXDown, iPosYDown, iPosXUp, iPosYUp;
	
	public void paintGame( Graphics g, CMenuItem pMenuItem, boolean bSelected, int iStretch ) {
		
	}
	
	/**
	 * Draws the scroll arrows only when the text can scroll. Key mode uses textOffsetY and touch
	 * mode uses tableMove. The up arrow (frame 7) is hidden at the top and the down arrow (frame
	 * 8) at the bottom limit.
	 */
	public static void paintNavigArrow(Graphics g, int shiftY) {
		if ((cFontH - iTableHeight) >= 0) {
			// paint up and down arrow
			if (!Resources.bTouchActivated) {
				if(textOffsetY != 0){
					if(textOffsetY != iHInstrAll - Resources.iHTable){
						Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
					}
					else {
						Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
					}
				}
				
				if(textOffsetY != iHInstrAll - Resources.iHTable){
					if(textOffsetY != 0){
						Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
					}
					else{
						Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
					}
				}
			} 
			else {
				if(tableMove != 0){
					if(tableMove != -(cFontH - Resources.iHTable)){
						Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
					}
					else{
						Resources.paintSprite(g, Resources.pSprButtonIcons, 7, iPosXUp + iPosXShiftIcon, iPosYUp + iPosYShiftIcon + shiftY);
					}
				}
				
				if(tableMove != -(cFontH - Resources.iHTable)){
					if(tableMove != 0){
						Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
					}
					else{
						Resources.paintSprite(g, Resources.pSprButtonIcons, 8, iPosXDown + iPosXShiftIcon, iPosYDown + iPosYShiftIcon + shiftY);
					}
				}
			}
		}
	}

	@Override
	public void keyPressed(Key pKey) {
		DebugOutput.trace(100, "ScreenMenu", "iMode:" + iMode);
		// Input is ignored while a transition runs, so no handler can start a second close before
		// onMenuClosed has switched modes.
		if (MenuAnimation.iState != MSTATE_IDLE) {
			return;
		}

		switch (iMode) {
			case MODE_MENU:
				keyPressedMainMenu(pKey);
				break;
			case MODE_ABOUT:
				keyPressedAbout(pKey);
				break;
			case MODE_INSTRUCTIONS:
				keyPressedModeInstructions(pKey);
				break;
			case MODE_START_GAME_QUESTION:
				keyPressedGameQuestion(pKey);
				break;
			case MODE_GAME:
				keyPressedGame(pKey);
				break;
			case MODE_DIFFICULT:
				keyPressedDifficult(pKey);
				break;
			case MODE_QUIT:
				// Left confirms and stops the application; right goes back to the main menu. Both
				// return early, so the final repaint is skipped.
				if (pKey.iValue == Keys.KEY_FNLEFT)
				{
					MyApplication.getSingleton().stop();
					return;
				}
				else if (pKey.iValue == Keys.KEY_FNRIGHT)
				{
					iNextMode = MODE_MENU;
					Resources.bButtonOut = true;
					MenuAnimation.closeMenu(this);
					return;
				}
				break;
		}
		DebugOutput.traceNoIndent(100, "ScreenMenu",
				"pMyApplication.repaintScreen()");
		pMyApplication.repaintScreen();		
	}

	/**
	 * Right goes back to the Continue/New Game menu; left goes on to the difficulty choice.
	 */
	public void keyPressedGameQuestion(Key pKey) {
		if (pKey.iValue == Keys.KEY_FNRIGHT) {
			iNextMode = MODE_GAME;
			Resources.bButtonOut = true;
			MenuAnimation.closeMenu(this);
		} else if (pKey.iValue == Keys.KEY_FNLEFT) {
			startNewGame();
		}
	}

	/**
	 * Returns to the main menu with About highlighted and the list animation reset.
	 */
	public void keyPressedAbout(Key pKey) {
		if(pKey.iValue == Keys.KEY_FNRIGHT){
			bSetSelectedMenuItem = true;
			iMenuItemValue = MI_ABOUT;
			Resources.resetListAnimation();
			Resources.bButtonOut = true;
			iNextMode = MODE_MENU;
			MenuAnimation.closeMenu(this);
		}
	}

	/**
	 * Shift callbacks move iLevelShift by one visible-area step: this callback subtracts it, while
	 * shiftUpLevelSet adds it before starting its shift.
	 */
	public void onMenuShiftedUp() {
		iLevelShift -= iHVisibleAreaShift;
	}

	public static int 			iLevelShift = 0;
	
	public static int			iLevelSet = 0, iLevelActive = 0;
	/**
	 * Static, so it is shared by all instances; renderMenuItem also passes it to
	 * Resources.renderUpperImage.
	 */
	public static int			iMode = 0;
	
	public static int iHVisibleAreaShift = 0, iHVisibleArea = 0;
	
	public void shiftDownLevelSet() {
		MenuAnimation.shiftMenu(this, MenuAnimation.MSTATE_SHIFT_UP);
	}
	
	public void shiftUpLevelSet() {
		iLevelShift += iHVisibleAreaShift;
		MenuAnimation.shiftMenu(this, MenuAnimation.MSTATE_SHIFT_DOWN);
	}
	
	/**
	 * Right leaves for the main menu with Instructions highlighted. Up matches four held key
	 * codes, key value 50 or game action 1; down matches key values 56, 120 or 98 or game action
	 * 6. Touch mode moves tableMove, and key mode moves textOffsetY, each clamped to the scroll
	 * range.
	 */
	public void keyPressedModeInstructions(Key pKey) {
		if(pKey.iValue == Keys.KEY_FNRIGHT){			
			Resources.bButtonOut = true;
			Resources.resetListAnimation();
			bSetSelectedMenuItem = true;
			iMenuItemValue = MI_INSTRUCTIONS;
			iNextMode = MODE_MENU;
			MenuAnimation.closeMenu(this);
			return;
		} else if (myKey.isKeyPressed(50) || myKey.isKeyPressed(1) || pKey.iGameAction == 1 || pKey.iValue == 50 || myKey.isKeyPressed(116) || myKey.isKeyPressed(101)) {
			// scroll up
			if (myKey.isKeyPressed(1)) {
				// Held key code 1 sets MyApplication.bOnPause; every other up key clears it.
				MyApplication.bOnPause = true;
			} else {
				MyApplication.bOnPause = false;
			}
			
			if(Resources.bTouchActivated){
				// Scrolling up in touch mode uses half the font height, without the line gap, and
				// stops at 0.
				tableMove += TextsDescription.getFontHeight() >> 1;
				if (tableMove > 0) {
					tableMove = 0;
				}
			}
			else{
				textOffsetY -= iHInstrLine >> 1;
				if (textOffsetY < 0) {
					textOffsetY = 0;
				}
			}
		} else if (pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 120 || pKey.iValue == 98) {
			// scroll down
			int iMax = iHInstrAll - Resources.iHTable; 
			if(iMax > 0){
				if (Resources.bTouchActivated) {
					tableMove -= iHInstrLine >> 1;
					if (tableMove < -(iHInstrAll - Resources.iHTable) ) {
						tableMove = -(iHInstrAll - Resources.iHTable);
					}
					DebugOutput.traceNoIndent(100, "ScreenMenu", "bTouchActivated here is tableMove:" + tableMove);
				}
				else {
					textOffsetY += iHInstrLine >> 1;
					DebugOutput.traceNoIndent(100, "ScreenMenu", "here is textOffsetY:" + textOffsetY);
					if (textOffsetY > iMax) {
						textOffsetY = iMax;
					}
				}
				DebugOutput.trace(100, "ScreenMenu", "keyPressedModeInstructions maxOffsetY:" + iMax + " textOffsetY:" + textOffsetY);
			}
		}
	}


	/**
	 * Right opens the quit confirmation and remembers the current selection for the way back. Left
	 * or game action 8 activates the selected item, and every other key goes to MenuSystem for
	 * navigation.
	 */
	public void keyPressedMainMenu(Key pKey) {					
		if(pKey.iValue == Keys.KEY_FNRIGHT){
			iNextMode = MODE_QUIT;
			Resources.bButtonOut = true;
			iMenuItemValue = pMenuSystem.iSelectedMenuItem;
			bSetSelectedMenuItem = true;
			MenuAnimation.closeMenu(this);
		}
		else if(pKey.iValue != Keys.KEY_FNLEFT && pKey.iGameAction != 8){
			DebugOutput.trace(100, "ScreenMenu", "keyPressedMainMenu");
			pMenuSystem.keyPressed(pKey);
			pMyApplication.repaintScreen();
		}
		else{
			onMenuItemActivatedMenuItem(pMenuSystem.iSelectedMenuItem);
		}
	}

	/**
	 * Right goes back to where the difficulty screen was reached from: the main menu on a first
	 * game, else the Continue/New Game menu with New Game highlighted. In touch mode, left and
	 * fire are passed to MenuSystem instead of activating.
	 */
	public void keyPressedDifficult(Key pKey) {
		Log.i("DEMO", "LVL: " + pMenuSystem.iSelectedMenuItem );
		if(pKey.iValue == Keys.KEY_FNRIGHT){
			if (Profile.bFirstGame) {
				iNextMode = MODE_MENU;
			}
			else {
				iNextMode = MODE_GAME;
				iMenuItemValue = SM_NEW_GAME;
			}
			bSetSelectedMenuItem = true;
			Resources.bButtonOut = true;
			MenuAnimation.closeMenu(this);
		}
		else if(!Resources.bTouchActivated && (pKey.iValue == Keys.KEY_FNLEFT || pKey.iGameAction == 8)){
			onMenuItemActivatedDifficult(pMenuSystem.iSelectedMenuItem);
		}
		else{
			pMenuSystem.keyPressed(pKey);
		}
	}

	/**
	 * Same key split as the difficulty screen: activate on left or fire in key mode, back to the
	 * main menu on right, navigation otherwise.
	 */
	public void keyPressedGame(Key pKey) {
		if(!Resources.bTouchActivated && (pKey.iValue == Keys.KEY_FNLEFT || pKey.iGameAction == 8)){
			onMenuItemActivatedGameItem(pMenuSystem.iSelectedMenuItem);
		}
		else if(pKey.iValue == Keys.KEY_FNRIGHT){
			iNextMode = MODE_MENU;
			Resources.bButtonOut = true;
			MenuAnimation.closeMenu(this);
		}
		else{
			pMenuSystem.keyPressed(pKey);
		}
	}


	/**
	 * Activation callback from MenuSystem; only the three list modes react.
	 */
	@Override
	public void onMenuItemActivated(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu",
				"activateMenuItem(" + iMenuItem + ")");

		switch (iMode) {
			case MODE_MENU:
				onMenuItemActivatedMenuItem(iMenuItem);
				break;
			case MODE_GAME:
				onMenuItemActivatedGameItem(iMenuItem); 
				break;
			case MODE_DIFFICULT:
				onMenuItemActivatedDifficult(iMenuItem); 
				break;
		}

		DebugOutput
				.traceOut(100, "ScreenMenu", "activateMenuItem()");
	}

	private void onMenuItemActivatedDifficult(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu", "onMenuItemActivatedDifficult(" + iMenuItem + ")");
		
		startNewGameDifficult(iMenuItem);

		DebugOutput.traceOut(100, "ScreenMenu", "onMenuItemActivatedDifficult(" + iMenuItem + ")");		
	}

	private void onMenuItemActivatedGameItem(int iMenuItem) {
		DebugOutput.traceIn(100, "ScreenMenu", "onMenuItemActivatedGameItem(" + iMenuItem + ")");		

		// Status is reset before either choice, so both paths start from a cleared state.
		MyApplication.resetStatus();
		
		if (iMenuItem == SM_CONTINUE) {
			DebugOutput.trace(100, "ScreenMenu", "SM_CONTINUE");
			startContinue();
			DebugOutput.traceOut(100, "ScreenMenu", "onMenuItemActivatedGameItem(" + iMenuItem + ")");		
		} else if (iMenuItem == SM_NEW_GAME) {
			DebugOutput.trace(100, "ScreenMenu", "SM_NEW_GAME");
			startNewGameQuestion();
			DebugOutput.traceOut(100, "ScreenMenu", "onMenuItemActivatedGameItem(" + iMenuItem + ")");		
		}
	}

	private void onMenuItemActivatedMenuItem(int iMenuItem) {
		// Cleared so the next main menu build keeps MenuSystem's own selection instead of a stale
		// saved one.
		bSetSelectedMenuItem = false;
		DebugOutput.traceIn(100, "ScreenMenu", "activateMainMenuItem(" + iMenuItem + ")");
		if (iMenuItem == MI_PLAY) {
			// A first game skips the Continue/New Game menu and goes straight to the difficulty
			// choice.
			if (Profile.bFirstGame) {
				iNextMode = MODE_DIFFICULT;
			}
			else {
				iNextMode = MODE_GAME;				
			}
			Resources.bButtonOut = true;
			MenuAnimation.closeMenu(this);
		}
		else if (iMenuItem == MI_ABOUT) {
			iNextMode = MODE_ABOUT;
			Resources.bButtonOut = true;
			MenuAnimation.closeMenu(this);
		}
		else if (iMenuItem == MI_INSTRUCTIONS) {			
			Resources.bButtonOut = true;
			// Resources are prepared here and again in prepareInstructions once the close
			// animation ends.
			Resources.prepareInstruction();
			iNextMode = MODE_INSTRUCTIONS;
			MenuAnimation.closeMenu(this);
		}
		else
		{
			System.out.println("====================================================sup spup: iMenuItem: " + iMenuItem );
			if (iMenuItem == MI_SOUND) {
				System.out.println("====================================================sup spup");
				// The caption ends in ID_SOUND_OFF or ID_SOUND_ON, the same as prepareMainMenuItems.
				// The item is re-centred for its new width, and the choice is persisted at once.
				if (Profile.bMusic) {
					// Turning music off stops it at once, and turning it on restarts the menu
					// track.
					Profile.bMusic = false;
					Sounds.stopMusic();
					CMenuItem pMenuItem = (CMenuItem)pMenuSystem.vecMenuItems.elementAt(iMenuItem);
					pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_OFF);
				}
				else {
					Profile.bMusic = true;
					Sounds.playMenuMusic();
					CMenuItem pMenuItem = (CMenuItem)pMenuSystem.vecMenuItems.elementAt(iMenuItem);
					pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
				}
				CMenuItem pMenuItem = (CMenuItem)pMenuSystem.vecMenuItems.elementAt(iMenuItem);
				pMenuItem.iWidth = Texts.getTextWidth(pMenuItem.strCaption);
				pMenuItem.iPosX = (Resources.iScreenW - pMenuItem.iWidth) >> 1;
				pMenuItem.iRight = pMenuItem.iPosX + pMenuItem.iWidth;
				Profile.save();
			} 
			else {
				// Only with either device flag set does the more-games item open a browser through
				// a VIEW intent on the default activity.
				if ((MyApplication.NOOK_DEV || MyApplication.KINDLE_DEV) && iMenuItem == MI_MORE_GAMES) {
					if (MyApplication.NOOK_DEV) {
						Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://games-a.example"));
						InlogicSimpleActivity.DEFAULT_ACTIVITY.startActivity(browserIntent);
					}
					else 
					if (MyApplication.KINDLE_DEV) {
						Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://games-b.example/more"));
						InlogicSimpleActivity.DEFAULT_ACTIVITY.startActivity(browserIntent);
					}
				}
				
				DebugOutput.traceOut( 100, "ScreenMenu", "activateMainMenuItem()");
			}
		}
	}
	
	/**
	 * Stores the chosen DIF_* index and marks a new game; MODE_START then makes onMenuClosed call
	 * startGame.
	 */
	private void startNewGameDifficult(int iDiff) {
		iNextMode = MODE_START;
		Resources.bButtonOut = true;
		Resources.iNewGameDifficult = iDiff;
		Resources.bNewGame = true;
		MenuAnimation.closeMenu(this);			
	}

	/**
	 * Goes to the confirmation screen first, so starting over needs an extra answer.
	 */
	private void startNewGameQuestion() {
		iNextMode = MODE_START_GAME_QUESTION;
		Resources.bButtonOut = true;
		MenuAnimation.closeMenu(this);
	}

	private void startNewGame() {
		iNextMode = MODE_DIFFICULT;
		Resources.bButtonOut = true;
		MenuAnimation.closeMenu(this);			
	}
	
	private void startContinue() {
		// PLAY_LOAD_GAME together with bNewGame false selects continuing the saved game.
		Resources.iNewGameDifficult = Resources.PLAY_LOAD_GAME;
		Resources.bNewGame = false;
		iNextMode = MODE_START;
		Resources.bButtonOut = true;
		MenuAnimation.closeMenu(this);
	}

	/**
	 * Hands control to a new ScreenGame and drops the static menu reference. MODE_VOID leaves
	 * every switch in this class without a matching case.
	 */
	private void startGame() {
		DebugOutput.traceIn(100, "ScreenMenu",
				"startGame()");			
		MyApplication.pScrGame	= new ScreenGame();
		MyApplication.pActiveScreen	= MyApplication.pScrGame;
		MyApplication.pScrMenu = null;
		System.gc();				
		iMode = MODE_VOID;
		DebugOutput.traceOut(100, "ScreenMenu",
				"startGame()");
	}

	/**
	 * Pointer y stored by pointerPressedSelectLevel when neither soft button was hit.
	 */
	public int yDrag;
	public boolean bBackFromGame;	
	public int iCupFrame = 0;
	Keys myKey;
	Key pKey;
	/**
	 * Key-mode instruction scroll offset, kept between 0 and iHInstrAll - iHTable.
	 */
	private static int textOffsetY;
	/**
	 * Total instruction text height, set in prepareInstructions and read by the static scroll and
	 * arrow code.
	 */
	private static int cFontH;

	@Override
	public void keyReleased(Key pKey) {

	}

	
	@Override
	public void pointerPressed(int x, int y) {
		// In list modes a hit on a soft button (the left one with a 20 px margin) becomes a
		// soft-key press with a sound; any other touch goes to MenuSystem for item hits. The About
		// screen only reacts to the right button, and the instructions screen starts a drag.
		switch (iMode) {
			
			case MODE_DIFFICULT:
			case MODE_MENU:
			case MODE_START_GAME_QUESTION:
			case MODE_GAME:
			case MODE_QUIT:
				System.out.println("========================================================kokot");
				if (Resources.pressedLeftButton(x, y, 20)) {
					pKey.iValue = Keys.KEY_FNLEFT;
					if(Profile.bMusic){
						Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
					}
					keyPressed(pKey);					
					return;
				}
				else if (Resources.pressedRightButton(x, y)) {
					pKey.iValue = Keys.KEY_FNRIGHT;
					if(Profile.bMusic){
						Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
					}
					keyPressed(pKey);					
					return;
				}
				pMenuSystem.pointerPressed(x, y);
				break;
			case MODE_ABOUT:
				if (Resources.pressedRightButton(x, y)) {
					pKey.iValue = Keys.KEY_FNRIGHT;
					if(Profile.bMusic){
						Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
					}
					keyPressed(pKey);					
					return;
				}
				break;
			case MODE_INSTRUCTIONS:
				pointerPressedInstruction(x, y);
				break;
		}
		// Reached only when no soft button was hit, because keyPressed repaints on its own.
		pMyApplication.repaintScreen();
	}
	
	/**
	 * Clears the pending level move, maps the soft buttons (the left with a 30 px margin) to keys,
	 * and otherwise stores the pointer y for dragging.
	 */
	public void pointerPressedSelectLevel( int x, int y ) {
		iPosYMoveLevel = -1;
		lTimeSetLevel = 0;
		
		if (Resources.pressedLeftButton(x, y, 30)) {
			pKey.iValue = Keys.KEY_FNLEFT;
			keyPressed(pKey);
		}
		else if (Resources.pressedRightButton(x, y)) {
			pKey.iValue = Keys.KEY_FNRIGHT;
			keyPressed(pKey);
		}
		else {
			yDrag = y;
		}
	}
	
	public void pointerPressedInstruction( int x, int y ) {
		// The drag start is recorded even when the right button is hit, before keyPressed starts
		// closing.
		moveTableY	= y;
		instructionReleased = false;
		if (Resources.pressedRightButton(x, y) ) {
			pKey.iValue = Keys.KEY_FNRIGHT;
			if(Profile.bMusic){
				Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_BACK]);
			}			
			keyPressed(pKey);
		}
	}
	
	/**
	 * Inclusive hit box the size of the screen-button image at the down arrow position; with a
	 * 40x30 image at (100, 200), the point (140, 230) hits.
	 */
	public boolean pressedInstructionDown( int x, int y ) {
		int iW = Resources.pImgScreenButtons.getWidth();
		int iH = Resources.pImgScreenButtons.getHeight();
		
		return y >= iPosYDown && y <= iPosYDown + iH && x >= iPosXDown && x <= iPosXDown + iW;
	}

	public boolean pressedInstructionUp( int x, int y ) {
		int iW = Resources.pImgScreenButtons.getWidth();
		int iH = Resources.pImgScreenButtons.getHeight();
		
		return y >= iPosYUp && y <= iPosYUp + iH && x >= iPosXUp && x <= iPosXUp + iW;
	}
	
	public boolean pressedPlay( int x, int y ) {
		DebugOutput.traceIn( 100, "ScreenMenu", "pressedPlay()");

		DebugOutput.traceOut( 100, "ScreenMenu", "pressedPlay = true");
		return true;
	}
	
	@Override
	public void pointerReleased( int x, int y ) {
		if (iMode == MODE_INSTRUCTIONS) {
			DebugOutput.trace(100, "ScreenMenu", "pointer released, set table move");
			// On release the offset is clamped to -(cFontH - iTableHeight)..0 and the velocity is
			// stopped at whichever bound is hit.
			if (tableMove < -(cFontH - iTableHeight) ) {
				tableMove = -(cFontH - iTableHeight);
				moveTableAcc = 0;
			}
			if (tableMove > 0) {
				tableMove = 0;
				moveTableAcc = 0;
			}
		}
		bKeyDown =false;
		bKeyUp = false;
	}
	
	@Override
	public void pointerDragged( int x, int y ) {
		// Each drag step sets the velocity to the signed y change: moving from 120 to 110 gives
		// -10. It adds the change to tableMove, then runInstruction applies and decays the
		// velocity once.
		if (iMode == MODE_INSTRUCTIONS) {
			if (cFontH - iTableHeight >= 0) {
				if (y < moveTableY) {
					moveTableAcc = -(moveTableY - y);
				}
				else {
					moveTableAcc = y - moveTableY;
				}
				tableMove += moveTableAcc;
				moveTableY = y;
				instructionReleased = false;
				runInstruction();
			}
		}
	}

	@Override
	public void onPause() {
		
	}


	@Override
	public void onResume() {
		DebugOutput.traceNoIndent(100, "ScreenMenu", "onResume");
  		// When music is on it restarts the menu track, and on the main menu it rewrites the sound
  		// caption to the ON text and recentres the item for the new width.
  		if (Profile.bMusic)
		{
			DebugOutput.traceNoIndent(100, "ScreenMenu", "PlayMusic");
			Sounds.playMenuMusic();
			
			if (iMode == MODE_MENU) {
				CMenuItem pMenuItem = (CMenuItem)pMenuSystem.vecMenuItems.elementAt(MI_SOUND);
				pMenuItem.strCaption = Texts.getString(Texts.ID_SOUND) + Texts.getString(Texts.ID_SOUND_ON);
				pMenuItem.iWidth = Texts.getTextWidth(pMenuItem.strCaption);
				pMenuItem.iPosX = (Resources.iScreenW - pMenuItem.iWidth) >> 1;		
				pMenuItem.iRight = pMenuItem.iPosX + pMenuItem.iWidth;
			}
		}
	}
}
