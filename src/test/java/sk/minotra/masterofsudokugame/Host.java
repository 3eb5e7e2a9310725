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

import sk.minotra.masterofsudokugame.game.Game;
import sk.minotra.masterofsudokugame.tt.MenuAnimation;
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
		MenuAnimation.iState = 0;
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
		pController = Robolectric.buildActivity(GameActivity.class).setup();
		pActivity = pController.get();
		// Texts can load only once the application has its screen
		Texts.iLanguage = 0;
		return this;
	}

	/** Runs n frames of the game loop. */
	public Host frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n));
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
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y).frames(8);
	}

	public Host back() {
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		pActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(8);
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
