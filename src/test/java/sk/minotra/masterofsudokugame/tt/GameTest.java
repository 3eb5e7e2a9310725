/*
 * Drives whole games through Host and checks the board in Game's static arrays along with the
 * modes of ScreenGame: 2 for play, 3 for the pause menu, 4 for the instructions, 7 for the restart
 * question and 9 for a help message. The helpers count givens and empty cells, find the first
 * empty cell and a digit that fits it, so a test can make a move with no clash. Boards are copied
 * before leaving the game and compared after continuing, which shows that saving and loading keep
 * the player's digits. The tests also follow the clock in Resources.lTime, playback in Sounds and
 * the visibility of the ad views.
 */
package sk.minotra.masterofsudokugame.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import sk.minotra.masterofsudokugame.Host;
import sk.minotra.masterofsudokugame.game.Game;

/** Jobs 8 to 13 and 15: a new game, play, the win, the pause menu, continue, leaving, the ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {

	Host pHost = new Host();

	static int givens() {
		int iGivens = 0;
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (Game.abSudoku[i][j])
					iGivens++;
		return iGivens;
	}

	static int emptyCells() {
		int iEmpty = 0;
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (Game.aiSudoku[i][j] == 0)
					iEmpty++;
		return iEmpty;
	}

	/** A digit that repeats nowhere in the cell's row, column and box. */
	static int fitting(int i, int j) {
		boolean[] abUsed = new boolean[10];
		for (int k = 0; k < 9; k++) {
			abUsed[Game.aiSudoku[i][k]] = true;
			abUsed[Game.aiSudoku[k][j]] = true;
			abUsed[Game.aiSudoku[i / 3 * 3 + k / 3][j / 3 * 3 + k % 3]] = true;
		}
		int iDigit = 1;
		while (abUsed[iDigit])
			iDigit++;
		return iDigit;
	}

	/** The first empty cell, as {row, column}. */
	static int[] emptyCell() {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				if (Game.aiSudoku[i][j] == 0)
					return new int[] { i, j };
		return null;
	}

	@Test
	public void newHardGameHas36ValidGivensAtZeroTimeAndShowsTheTwoHelps() {
		// The first main item opens the difficulty list, mode 8.
		pHost.menu().tap(240, 295);
		assertEquals("ScreenMenu 8", pHost.state());
		// y 415 picks HARD; a first game opens on the first help, mode 9, not on play.
		pHost.tap(240, 415).frames(20);
		assertEquals("ScreenGame 9", pHost.state());
		assertEquals(ScreenGame.HELP_FIRST_GAME, ScreenGame.iHelpValue);
		assertEquals(Resources.HARD, Resources.iNewGameDifficult);
		assertEquals(36, givens());
		assertEquals("00:00", Resources.sTime);
		// No given may repeat in its row, column or box; the box check skips only the cell itself,
		// using the same k/3 and k%3 walk as GameRulesTest.valid.
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				for (int k = 0; k < 9; k++)
					if (Game.abSudoku[i][j] && (j != k && Game.aiSudoku[i][k] == Game.aiSudoku[i][j]
							|| i != k && Game.aiSudoku[k][j] == Game.aiSudoku[i][j]
							|| (i / 3 * 3 + k / 3 != i || j / 3 * 3 + k % 3 != j) && Game.aiSudoku[i / 3 * 3 + k / 3][j / 3 * 3 + k % 3] == Game.aiSudoku[i][j]))
						throw new AssertionError("given " + i + "," + j + " repeats");
		// The left button closes the first help, tap(240, 720) brings up the second one, and the
		// left button closes that too; Host.newGame makes the same taps.
		pHost.tap(30, 770);
		assertEquals("ScreenGame 2", pHost.state());
		pHost.tap(240, 720);
		assertEquals("ScreenGame 9", pHost.state());
		assertEquals(ScreenGame.HELP_FIRST_GAME_2, ScreenGame.iHelpValue);
		pHost.tap(30, 770);
		assertEquals("ScreenGame 2", pHost.state());
	}

	@Test
	public void playWritesDigitsFlagsClashesErasesAndKeepsGivens() {
		// newGame(295) picks EASY, as the win test later confirms.
		pHost.menu().newGame(295);
		assertEquals("ScreenGame 2", pHost.state());
		int[] aiCell = emptyCell();
		int i = aiCell[0], j = aiCell[1];
		// The first given in the empty cell's row; its digit is sure to clash there.
		int iGivenCol = 0;
		while (!Game.abSudoku[i][iGivenCol])
			iGivenCol++;
		int iClash = Game.aiSudoku[i][iGivenCol];
		// Writing the clashing digit flags both the new cell and the given it repeats, and opens
		// help message 4.
		pHost.cell(i, j).digit(iClash);
		assertEquals(iClash, Game.aiSudoku[i][j]);
		assertTrue(Game.abSudokuFail[i][j]);
		assertTrue(Game.abSudokuFail[i][iGivenCol]);
		assertEquals("ScreenGame 9", pHost.state());
		assertEquals(4, ScreenGame.iHelpValue);
		// After the help is closed, typing over a given leaves its digit unchanged.
		pHost.tap(30, 770).cell(i, iGivenCol).digit(iClash % 9 + 1);
		assertEquals(iClash, Game.aiSudoku[i][iGivenCol]);
		// After the next left-button tap iPencilFrame is 1; tapping a player cell then erases it
		// and clears both flags, while tapping a given does nothing.
		pHost.tap(30, 770);
		assertEquals(1, Game.iPencilFrame);
		pHost.cell(i, j);
		assertEquals(0, Game.aiSudoku[i][j]);
		assertFalse(Game.abSudokuFail[i][j]);
		assertFalse(Game.abSudokuFail[i][iGivenCol]);
		pHost.cell(i, iGivenCol);
		assertEquals(iClash, Game.aiSudoku[i][iGivenCol]);
		// At least 2 seconds pass over 70 simulated milliseconds, so lTime follows the wall clock;
		// the upper bound is therefore measured with System.currentTimeMillis.
		long lTime = Resources.lTime, lStart = System.currentTimeMillis();
		pHost.frames(70);
		long lSeconds = (Resources.lTime - lTime) / 1000;
		// a second a second; the first update may add the part of a second gathered before
		assertTrue(lSeconds >= 2 && lSeconds <= (System.currentTimeMillis() - lStart) / 1000 + 1);
	}

	@Test
	public void lastCellFilledWithoutClashWinsAndLeftStartsANewPuzzleOfTheSameDifficulty() {
		pHost.menu().newGame(295);
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				// The same solved grid as in GameRulesTest, with every cell a given except (0,0),
				// whose solved digit is 1.
				Game.aiSudoku[i][j] = (i * 3 + i / 3 + j) % 9 + 1;
				Game.abSudoku[i][j] = i + j > 0;
			}
		Game.aiSudoku[0][0] = 0;
		// A time above zero is set so the later check can show that the clock restarted.
		Resources.setTime(65000);
		pHost.cell(0, 0).digit(1).frames(5);
		assertEquals("ScreenGame 9", pHost.state());
		// Help value 1 is the win message, wrapped over three lines.
		assertEquals(1, ScreenGame.iHelpValue);
		assertEquals("EXCELLENT! YOU|HAVE SOLVED|THE PUZZLE!", String.join("|", Resources.vecMultipleLines));
		// The left button starts a new puzzle at the same level: EASY, with 46 givens.
		pHost.tap(30, 770).frames(5);
		assertEquals("ScreenGame 2", pHost.state());
		assertEquals(46, givens());
		assertEquals(Resources.EASY, Resources.iNewGameDifficult);
		// the clock restarts from 00:00; time spent in the help may add its first second at once
		assertTrue(Resources.lTime <= 1000);
	}

	/**
	 * Each caption of the current menu is followed by '|'.
	 */
	String captions() {
		String strCaptions = "";
		for (int k = 0; k < MenuSystem.getInstance().iMenuItemsCount; k++)
			strCaptions += MenuSystem.getInstance().getItem(k).getCaption() + "|";
		return strCaptions;
	}

	@Test
	public void pauseMenuRestartsShowsInstructionsTogglesSoundResumesAndSavesToMenu() {
		// newGame(355) picks MEDIUM.
		pHost.menu().newGame(355);
		int[] aiCell = emptyCell();
		// A fitting digit changes the board without a clash.
		pHost.cell(aiCell[0], aiCell[1]).digit(fitting(aiCell[0], aiCell[1]));
		int[][] aiBoard = new int[9][];
		for (int i = 0; i < 9; i++)
			aiBoard[i] = Game.aiSudoku[i].clone();
		// BACK in play opens the pause menu, mode 3, with four items.
		pHost.back();
		assertEquals("ScreenGame 3", pHost.state());
		assertEquals("RESTART|INSTRUCTIONS|SOUND OFF|MENU|", captions());
		// Item 2 toggles the sound here, as the fourth item does in the main menu.
		pHost.item(2);
		assertEquals("SOUND ON", MenuSystem.getInstance().getItem(2).getCaption());
		assertTrue(Profile.bMusic);
		// The instructions open from the pause menu in mode 4 and scroll when dragged: a 100 px
		// drag up takes tableMove below -100.
		pHost.item(1);
		assertEquals("ScreenGame 4", pHost.state());
		pHost.touch(0, 240, 500).touch(2, 240, 400).touch(1, 240, 400).frames(5);
		assertTrue(ScreenGame.tableMove < -100);
		// BACK goes back one level at a time, from the instructions to pause and from pause to
		// play, and the board is as it was left.
		pHost.back();
		assertEquals("ScreenGame 3", pHost.state());
		pHost.back();
		assertEquals("ScreenGame 2", pHost.state());
		assertTrue(java.util.Arrays.deepEquals(aiBoard, Game.aiSudoku));
		// The right button in play also opens the pause menu; RESTART there asks first (mode 7),
		// and the right button declines and returns to pause.
		pHost.tap(450, 770).item(0);
		assertEquals("ScreenGame 7", pHost.state());
		pHost.tap(450, 770);
		assertEquals("ScreenGame 3", pHost.state());
		// Confirming with the left button refills the MEDIUM level: 41 givens plus 40 empty cells
		// make all 81, so the earlier move is gone and the clock is near zero.
		pHost.item(0).tap(30, 770);
		assertEquals("ScreenGame 2", pHost.state());
		assertEquals(41, givens());
		assertEquals(40, emptyCells());
		assertTrue(Resources.lTime <= 1000);
		// MENU, item 3, leaves for the main menu; putting a 7 in the cell before reloading shows
		// that the empty cell and the difficulty come from the file.
		pHost.back().item(3);
		assertEquals("ScreenMenu 2", pHost.state());
		Game.aiSudoku[aiCell[0]][aiCell[1]] = 7;
		assertTrue(Profile.loadGame());
		assertEquals(0, Game.aiSudoku[aiCell[0]][aiCell[1]]);
		assertEquals(Resources.MEDIUM, Resources.iNewGameDifficult);
	}

	/** Writes a fitting digit into the first empty cell and goes to the main menu by the pause menu. */
	int[][] playAndLeave() {
		int[] aiCell = emptyCell();
		pHost.cell(aiCell[0], aiCell[1]).digit(fitting(aiCell[0], aiCell[1]));
		int[][] aiBoard = new int[9][];
		for (int i = 0; i < 9; i++)
			aiBoard[i] = Game.aiSudoku[i].clone();
		pHost.back().item(3);
		return aiBoard;
	}

	@Test
	public void playOnASavedGameContinuesItOrAsksBeforeANewOne() {
		// newGame(415) picks HARD.
		pHost.menu().newGame(415);
		int[][] aiBoard = playAndLeave();
		long lTime = Resources.lTime;
		// The board and difficulty are wiped in memory, so the later checks show the game came
		// back from the save.
		Game.aiSudoku = new int[9][9];
		Resources.iNewGameDifficult = Resources.EASY;
		// With a saved game, PLAY opens a choice (mode 6) of CONTINUE or NEW GAME in place of the
		// difficulty list.
		pHost.item(0);
		assertEquals("ScreenMenu 6", pHost.state());
		assertEquals("CONTINUE|NEW GAME|", captions());
		// NEW GAME first asks for confirmation, in mode 5.
		pHost.item(1);
		assertEquals("ScreenMenu 5", pHost.state());
		assertEquals("THIS WILL CLEAR YOUR|PREVIOUSLY SAVED|GAME.|ARE YOU SURE?", String.join("|", Resources.vecMultipleLinesDescription));
		// the question stands within the three table rows of the list, as the list is drawn
		simple.video.Image pImg = new simple.video.Image(480, 800);
		((ScreenMenu) MyApplication.pActiveScreen).paintHelpSmallText(pImg.getGraphics());
		int iListY = Resources.iPosYList + Resources.iDspYIn;
		for (int y = 0; y < 800; y++)
			for (int x = 0; x < 480; x++)
				if (pImg.getBitmap().getPixel(x, y) != 0)
					assertTrue(y >= iListY && y < iListY + 3 * Resources.iHTable);
		// The right button declines and returns to the choice; choosing NEW GAME again and
		// pressing the left button opens the difficulty list.
		pHost.tap(450, 770);
		assertEquals("ScreenMenu 6", pHost.state());
		pHost.item(1).tap(30, 770);
		assertEquals("ScreenMenu 8", pHost.state());
		// The right button goes back from the list, and CONTINUE restores the saved HARD board
		// with a clock no lower than the saved time.
		pHost.tap(450, 770).item(0).frames(5);
		assertEquals("ScreenGame 2", pHost.state());
		assertTrue(java.util.Arrays.deepEquals(aiBoard, Game.aiSudoku));
		assertEquals(36, givens());
		assertEquals(Resources.HARD, Resources.iNewGameDifficult);
		assertTrue(Resources.lTime >= lTime);
	}

	@Test
	public void leavingSavesAndPausesTheGameAndANewLaunchContinuesFromTheFile() throws Exception {
		// The fourth main item turns music on before the game starts.
		pHost.menu().tap(240, 445).newGame(295);
		int[][] aiBoard = playAndLeave();
		// PLAY and then CONTINUE return to the saved game.
		pHost.item(0).item(0).frames(5);
		assertEquals("ScreenGame 2", pHost.state());
		assertTrue(Sounds.musicPlaying());
		// Pausing the activity opens the pause menu and stops the music; resuming starts it again.
		pHost.pController.pause();
		assertEquals("ScreenGame 3", pHost.state());
		assertFalse(Sounds.musicPlaying());
		pHost.pController.resume();
		pHost.frames(5);
		assertTrue(Profile.bMusic);
		assertTrue(Sounds.musicPlaying());
		pHost.pController.pause().stop().destroy();
		// The player array is private, so reflection keeps a handle on the old music player across
		// the relaunch.
		java.lang.reflect.Field pPlayers = Sounds.class.getDeclaredField("apPlayers");
		pPlayers.setAccessible(true);
		android.media.MediaPlayer pOldMusic = ((android.media.MediaPlayer[]) pPlayers.get(null))[Sounds.SOUND_GAME];
		// With a profile saved, one tap takes the splash straight to the main menu with no sound
		// question, and music stays on as stored.
		pHost.launch().tap(240, 400);
		// the new launch loads its own players and releases the old ones
		assertEquals(ShadowMediaPlayer.State.END, org.robolectric.Shadows.shadowOf(pOldMusic).getState());
		assertEquals("ScreenMenu 2", pHost.state());
		assertTrue(Profile.bMusic);
		pHost.item(0).item(0).frames(5);
		assertEquals("ScreenGame 2", pHost.state());
		assertTrue(java.util.Arrays.deepEquals(aiBoard, Game.aiSudoku));
		// 46 givens show that the continued board is the EASY one saved before.
		assertEquals(46, givens());
	}

	@Test
	public void menusShowTheBannerAndButtonTheGameHidesThemAndPauseShowsTheFullScreenAdOnce() {
		pHost.menu();
		ViewGroup pContent = (ViewGroup) pHost.view().getParent();
		// Children 1 and 2 of the content view, next to the game view, are visible in the menus
		// and gone during play.
		assertEquals(View.VISIBLE, pContent.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, pContent.getChildAt(2).getVisibility());
		pHost.newGame(295);
		assertEquals(View.GONE, pContent.getChildAt(1).getVisibility());
		assertEquals(View.GONE, pContent.getChildAt(2).getVisibility());
		assertEquals(0, ShadowLog.getLogsForTag("FullScreenAd").size());
		// Three BACKs open the pause menu, close it and open it again, yet the full-screen ad is
		// logged only once.
		pHost.back().back().back();
		assertEquals("ScreenGame 3", pHost.state());
		assertEquals(1, ShadowLog.getLogsForTag("FullScreenAd").size());
	}
}
