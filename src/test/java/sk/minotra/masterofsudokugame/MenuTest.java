/*
 * Drives the launcher activity through a Host as a person would, and checks the main menu by the
 * active screen's mode and the captions of the MenuSystem items. Each test starts from
 * Host.menu(), which resets the game's static state in launch() and reaches mode 2, the main list.
 * The other modes seen here are 3 for about, 4 for the instructions and 9 for the quit question.
 */
package sk.minotra.masterofsudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sk.minotra.masterofsudokugame.tt.MenuSystem;
import sk.minotra.masterofsudokugame.tt.Profile;
import sk.minotra.masterofsudokugame.tt.ScreenMenu;
import sk.minotra.masterofsudokugame.tt.Sounds;

/** Jobs 3 to 7: the main menu, quit, instructions, about, the sound toggle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	/**
	 * JUnit makes a new instance for each test, so each gets its own Host; the game's static state
	 * is reset by the launch() inside menu().
	 */
	Host pHost = new Host();

	/**
	 * Reads the MenuSystem singleton, so it shows whichever menu was built last: the main list or,
	 * after BACK, the quit question.
	 */
	String caption(int iItem) {
		return MenuSystem.getInstance().getItem(iItem).getCaption();
	}

	@Test
	public void menuOffersItsFourItemsAndBackOpensQuit() {
		pHost.menu();
		assertEquals("ScreenMenu 2", pHost.state());
		assertEquals("PLAY INSTRUCTIONS ABOUT SOUND OFF", caption(0) + " " + caption(1) + " " + caption(2) + " " + caption(3));
		// A tap below the four captions leaves the menu in mode 2.
		pHost.tap(240, 600);
		assertEquals("ScreenMenu 2", pHost.state());
		// BACK on the main list opens the quit question, whose only caption checked is its first
		// item.
		pHost.back();
		assertEquals("ScreenMenu 9", pHost.state());
		assertEquals("QUIT?", caption(0));
	}

	@Test
	public void quitLeftStopsTheAppAndRightReturns() {
		// The right button in the main menu opens the same quit question that BACK does.
		pHost.menu().tap(450, 770);
		assertEquals("ScreenMenu 9", pHost.state());
		pHost.tap(450, 770);
		assertEquals("ScreenMenu 2", pHost.state());
		// The left button in the quit question finishes the activity.
		pHost.back().tap(30, 770);
		assertTrue(pHost.pActivity.isFinishing());
		// The profile file is checked only after the whole lifecycle has run, so a save at any
		// step up to destroy satisfies it.
		pHost.pController.pause().stop().destroy();
		assertTrue(new File(pHost.pActivity.getFilesDir(), "fr_profile").exists());
	}

	@Test
	public void instructionsScrollByDraggingAndBackReturnsWithInstructionsSelected() {
		// The second item, INSTRUCTIONS, opens mode 4.
		pHost.menu().tap(240, 345);
		assertEquals("ScreenMenu 4", pHost.state());
		// The instructions are drawn into one image taller than 300 px, and iHInstrAll must match
		// its height exactly.
		assertTrue(ScreenMenu.iHInstrAll > 300);
		assertEquals(ScreenMenu.iHInstrAll, ScreenMenu.pImgInstr.getHeight());
		// Actions 0, 2 and 1 are MotionEvent DOWN, MOVE and UP, an 80 px drag upward from y 500 to
		// 420, which must take tableMove more than 80 px negative.
		pHost.touch(0, 240, 500).touch(2, 240, 420).touch(1, 240, 420).frames(10);
		assertTrue(ScreenMenu.tableMove < -80);
		pHost.back();
		assertEquals("ScreenMenu 2", pHost.state());
		// The list comes back with item 1, INSTRUCTIONS, selected rather than the first item.
		assertEquals(1, MenuSystem.getInstance().getSelectedItem());
	}

	@Test
	public void aboutShowsTitleAndVersionAndRightReturns() {
		// The third item, ABOUT, opens mode 3.
		pHost.menu().tap(240, 395);
		assertEquals("ScreenMenu 3", pHost.state());
		ScreenMenu pMenu = (ScreenMenu) sk.minotra.masterofsudokugame.tt.MyApplication.pActiveScreen;
		assertEquals("MASTER OF SUDOKU v 1.0.1", pMenu.strAboutText + " " + pMenu.strAboutTextDown);
		pHost.tap(450, 770);
		assertEquals("ScreenMenu 2", pHost.state());
		// Leaving about reselects item 2, ABOUT.
		assertEquals(2, MenuSystem.getInstance().getSelectedItem());
	}

	@Test
	public void soundToggleFlipsCaptionAndMusicAndSavesAtOnce() {
		// The fourth item is the sound toggle.
		pHost.menu().tap(240, 445);
		assertEquals("SOUND ON", caption(3));
		assertTrue(Profile.bMusic);
		assertTrue(Sounds.musicPlaying());
		// Clearing the flag and reloading the profile shows that the toggle wrote bMusic to
		// storage at once, not only to memory.
		Profile.bMusic = false;
		assertTrue(Profile.loadGame());
		assertTrue(Profile.bMusic);
		pHost.tap(240, 445);
		assertEquals("SOUND OFF", caption(3));
		assertFalse(Profile.bMusic);
		assertFalse(Sounds.musicPlaying());
	}
}
