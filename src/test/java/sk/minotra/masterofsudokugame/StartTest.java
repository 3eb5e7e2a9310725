/*
 * Checks the launch: the splash screen, the first-run sound question and the choice of text
 * language by locale. Each test calls Host.launch() itself, directly or through menu(), and reads
 * the splash modes, 4 first and then 3 for the sound question.
 */
package sk.minotra.masterofsudokugame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sk.minotra.masterofsudokugame.tt.MenuSystem;
import sk.minotra.masterofsudokugame.tt.Profile;
import sk.minotra.masterofsudokugame.tt.Resources;
import sk.minotra.masterofsudokugame.tt.Texts;

/** Jobs 1, 2 and 14: the start, the first-run sound question, the language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	Host pHost = new Host();

	@Test
	public void firstRunShowsSplashThenSoundQuestionAndLeftTurnsMusicOn() {
		pHost.launch();
		// The mdpi qualifier makes one dp one pixel, so the 480dp width gives a 480 px screen.
		assertEquals("ScreenSplash 4", pHost.state());
		assertEquals(480, Resources.iScreenW);
		// Mode 4 lasts more than 90 frames but no more than 105, and then the sound question
		// appears without any input.
		pHost.frames(90);
		assertEquals("ScreenSplash 4", pHost.state());
		pHost.frames(15);
		assertEquals("ScreenSplash 3", pHost.state());
		// The left button answers yes: music goes on and the main menu opens.
		pHost.tap(30, 770);
		assertEquals("ScreenMenu 2", pHost.state());
		assertTrue(Profile.bMusic);
	}

	@Test
	public void backInTheSoundQuestionTurnsMusicOff() {
		// A tap during the splash skips straight to the sound question.
		pHost.launch().tap(240, 400);
		assertEquals("ScreenSplash 3", pHost.state());
		// Setting the flag first shows that BACK turns music off, rather than the flag keeping its
		// reset value.
		Profile.bMusic = true;
		pHost.back().frames(10);
		assertEquals("ScreenMenu 2", pHost.state());
		assertFalse(Profile.bMusic);
	}

	@Test
	@Config(qualifiers = "fr-w480dp-h800dp-mdpi")
	public void frenchLocaleGivesFrenchTexts() {
		pHost.menu();
		// The fr qualifier selects French, and the menu captions follow it.
		assertEquals(Texts.LANG_FRANCAIS, Texts.iLanguage);
		assertEquals("JOUER", MenuSystem.getInstance().getItem(0).getCaption());
	}

	@Test
	@Config(qualifiers = "sk-w480dp-h800dp-mdpi")
	public void anotherLocaleKeepsEnglish() {
		pHost.menu();
		// The sk locale leaves the language at English.
		assertEquals(Texts.LANG_ENGLISH, Texts.iLanguage);
		assertEquals("PLAY", MenuSystem.getInstance().getItem(0).getCaption());
	}
}
