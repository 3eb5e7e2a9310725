package sk.minotra.masterofsudokugame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import sk.minotra.masterofsudokugame.game.Game;
import sk.minotra.masterofsudokugame.tt.CMenuItem;
import sk.minotra.masterofsudokugame.tt.MenuAnimation;
import sk.minotra.masterofsudokugame.tt.MenuSystem;
import sk.minotra.masterofsudokugame.tt.MyApplication;
import sk.minotra.masterofsudokugame.tt.Profile;
import sk.minotra.masterofsudokugame.tt.Resources;
import sk.minotra.masterofsudokugame.tt.ScreenGame;
import sk.minotra.masterofsudokugame.tt.ScreenMenu;
import sk.minotra.masterofsudokugame.tt.ScreenSplash;
import sk.minotra.masterofsudokugame.tt.Texts;

/**
 * A person's hands and eyes on the launcher activity: taps in screen pixels, BACK, frames of the
 * game loop, and what the active screen is.
 */
public class Host {

	public ActivityController<GameActivity> pController;
	public GameActivity pActivity;

	/** Launches the app as a new process would: the game's static state starts fresh. */
	public Host launch() {
		MyApplication.pActiveScreen = null;
		MyApplication.pScrSplash = null;
		MyApplication.pScrMenu = null;
		MyApplication.pScrGame = null;
		ScreenGame.pGame = null;
		MenuAnimation.iState = MenuAnimation.MSTATE_IDLE;
		ScreenMenu.bSetSelectedMenuItem = false;
		ScreenGame.bSetSelectedMenuItem = false;
		Profile.bMusic = false;
		Resources.iNewGameDifficult = -1;
		Resources.bNewGame = false;
		Resources.lTime = 0;
		Game.aiSudoku = new int[9][9];
		Game.abSudoku = new boolean[9][9];
		Game.abSudokuFail = new boolean[9][9];
		Game.bEraseHelp = false;
		Game.bWinGame = false;
		// the music players get a track to play, as on a device
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		pController = Robolectric.buildActivity(GameActivity.class).create();
		// Texts can load only once the application has its screen, before the first frame
		Texts.iLanguage = 0;
		pController.start().postCreate(null).resume().visible();
		pActivity = pController.get();
		return this;
	}

	/**
	 * Runs n frames of the game loop, one a millisecond; one at a time, as a view's layout may move
	 * the clock on by a display frame.
	 */
	public Host frames(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		return this;
	}

	public View view() {
		return ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
	}

	public Host touch(int iAction, int x, int y) {
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, iAction, x, y, 0));
		return this;
	}

	/** A tap, then a few frames for the screen to follow it. */
	public Host tap(int x, int y) {
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y).frames(10);
	}

	/** From the start to the main menu, answering the sound question with the right button. */
	public Host menu() {
		return launch().tap(240, 400).tap(450, 770);
	}

	/** From the main menu of a first run to play on a new board, past the two first-game helps. */
	public Host newGame(int iDifficultyY) {
		tap(240, 295).tap(240, iDifficultyY).frames(20).tap(30, 770).tap(240, 720);
		return tap(30, 770);
	}

	/** Taps the caption of the menu item k. */
	public Host item(int k) {
		CMenuItem pItem = MenuSystem.getInstance().getItem(k);
		return tap(pItem.iPosX + pItem.iWidth / 2, pItem.iPosY + pItem.iHeight / 2);
	}

	/** Taps the board's cell in row i, column j. */
	public Host cell(int i, int j) {
		return tap(Game.aiPosXSudoku[j] - Game.iWShiftNumber + 25, Game.aiPosYSudoku[i] - Game.iHShiftNumber + 25);
	}

	/** Taps the number button of the digit. */
	public Host digit(int iDigit) {
		return tap(Game.iPosXTouchButton[iDigit - 1] + Game.iPosXTouchNumberShift + 10, Game.iPosYTouchButton + Game.iPosYTouchNumberShift + 10);
	}

	public Host back() {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(10);
	}

	/** The active screen and its mode, as "ScreenMenu 2". */
	public String state() {
		Object pScreen = MyApplication.pActiveScreen;
		if (pScreen instanceof ScreenSplash)
			return "ScreenSplash " + ScreenSplash.iMode;
		if (pScreen instanceof ScreenMenu)
			return "ScreenMenu " + ScreenMenu.iMode;
		if (pScreen instanceof ScreenGame)
			return "ScreenGame " + ScreenGame.iMode;
		return String.valueOf(pScreen);
	}
}
