package sk.minotra.masterofsudokugame.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import simple.video.Image;

import sk.minotra.masterofsudokugame.Host;
import sk.minotra.masterofsudokugame.game.Game;

/** The saved profile and the wrapping of texts in the menu font. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTextsTest {

	@Test
	public void profileIsMissingOnAFirstRunAndSaveThenLoadGivesBackTheGame() {
		new Host().launch();
		Profile.bFirstGame = false;
		assertFalse(Profile.loadGame());
		assertTrue(Profile.bFirstGame);
		Profile.bFirstGame = false;
		Profile.bMusic = true;
		Resources.iNewGameDifficult = Resources.MEDIUM;
		Resources.lTime = 83000;
		Game.aiSudoku[3][4] = 6;
		Game.abSudoku[3][4] = true;
		Game.abSudokuFail[8][0] = true;
		Game.iCountToWin = 12;
		Profile.save();
		Profile.bMusic = false;
		Resources.iNewGameDifficult = -1;
		Resources.lTime = 0;
		Game.aiSudoku = new int[9][9];
		Game.abSudoku = new boolean[9][9];
		Game.abSudokuFail = new boolean[9][9];
		Game.iCountToWin = 0;
		assertTrue(Profile.loadGame());
		assertFalse(Profile.bFirstGame);
		assertTrue(Profile.bMusic);
		assertEquals(Resources.MEDIUM, Resources.iNewGameDifficult);
		assertEquals(83000, Resources.lTime);
		assertEquals(6, Game.aiSudoku[3][4]);
		assertTrue(Game.abSudoku[3][4]);
		assertTrue(Game.abSudokuFail[8][0]);
		assertEquals(12, Game.iCountToWin);
	}

	@Test
	public void separateTextBreaksAtNewlinesAndSpacesAndKeepsTheWholeRest() {
		new Host().launch();
		assertEquals("[A, B]", Texts.separateText("A\nB", 385).toString());
		// a rest too wide for the line is split at its last space, its last character kept
		assertEquals("[EXCELLENT!, VOUS AVEZ, RÉSOLU LE, PUZZLE!]", Texts.separateText("EXCELLENT! VOUS AVEZ RÉSOLU LE PUZZLE!", 385).toString());
		for (Object strLine : Texts.separateText("EXCELLENT! YOU HAVE SOLVED THE PUZZLE!", 385))
			assertTrue(Texts.getTextWidth((String) strLine) < 385);
	}

	@Test
	public void descriptionWrapStartsLinesAtWordsAndKeepsEveryCharacter() {
		new Host().launch();
		int iWidth = TextsDescription.getTextWidth("AAAA BBBB") + 1;
		// lines start after the break space, and a later wrap breaks at the space that overflowed
		assertEquals("[AAAA BBBB, CCCC DDDD, EEEE]", TextsDescription.separateText("AAAA BBBB CCCC DDDD EEEE", iWidth).toString());
		// a word wider than the line after a newline stands alone, with no empty line before it
		assertEquals("[AAAA, WWWWWWWWWWWWWW, BB]", TextsDescription.separateText("AAAA\nWWWWWWWWWWWWWW BB", iWidth).toString());
		// a rest with no space is kept whole; a too wide rest ending in a space is split at its space
		assertEquals("[WWWWWWWWWWWWWW]", TextsDescription.separateText("WWWWWWWWWWWWWW", iWidth).toString());
		assertEquals("WWWWWWWWWWWWWW", TextsDescription.separateText("AAAA BBBB CCCC WWWWWWWWWWWWWW ", iWidth).elementAt(2));
	}

	@Test
	public void multilineTextInTablePaintsTheDescriptionLines() {
		new Host().launch();
		Resources.prepareMultiLineTitleText("A", 385);
		Resources.prepareMultiLineDescriptionText("AAAA BBBB CCCC", TextsDescription.getTextWidth("AAAA") + 1);
		Image pImg = new Image(480, 800);
		Resources.paintMultilineTextInTable(pImg.getGraphics());
		int iTop = 800, iBottom = 0;
		for (int y = 0; y < 800; y++)
			for (int x = 0; x < 480; x++)
				if (pImg.getBitmap().getPixel(x, y) != 0) {
					iTop = Math.min(iTop, y);
					iBottom = y;
				}
		// three lines of the description font, one under the other
		assertTrue(iBottom - iTop > 2 * TextsDescription.getFontHeight());
	}
}
