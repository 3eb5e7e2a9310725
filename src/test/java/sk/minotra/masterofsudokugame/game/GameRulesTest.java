/*
 * Unit tests of the static board in Game, without an activity: aiSudoku holds the digits with 0
 * for an empty cell, abSudoku marks the givens and abSudokuFail marks clashing cells. iSetY and
 * iSetX hold the row and column of the marked cell that key presses act on. Because all of this is
 * static, the @Before method resets it before each test. The last tests check that
 * SudokuGenerator's puzzles and SudokuSolver's answers agree with each other.
 */
package sk.minotra.masterofsudokugame.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import simple.input.Key;

/** The rules the board rests on: clashes, writing, erasing, the win, restart, generator, solver. */
public class GameRulesTest {

	Game pGame = new Game(null);

	@Before
	public void emptyBoard() {
		Game.aiSudoku = new int[9][9];
		Game.abSudoku = new boolean[9][9];
		Game.abSudokuFail = new boolean[9][9];
		Game.iSetX = 0;
		Game.iSetY = 0;
		Game.iPencilFrame = 0;
		Game.bWinGame = false;
	}

	/** A solved grid: row i is 1..9 shifted by 3i + i/3. */
	static int solved(int i, int j) {
		// Example: rows 0 to 3 start at 1, 4, 7 and then (9+1)%9+1 = 2. The shift of 3 per row
		// keeps each band's boxes distinct, and the extra 1 per band keeps the columns distinct.
		return (i * 3 + i / 3 + j) % 9 + 1;
	}

	/**
	 * Makes every cell a given of the solved grid except one empty player cell, and marks that
	 * cell so the next digit key writes into it.
	 */
	static void fillSolvedGivensBut(int iRow, int iCol) {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++) {
				Game.aiSudoku[i][j] = solved(i, j);
				Game.abSudoku[i][j] = true;
			}
		Game.aiSudoku[iRow][iCol] = 0;
		Game.abSudoku[iRow][iCol] = false;
		Game.iSetY = iRow;
		Game.iSetX = iCol;
	}

	/**
	 * iValue carries a character code such as '5' for digit keys; iGameAction carries a game
	 * action number.
	 */
	static Key key(int iValue, int iGameAction) {
		Key pKey = new Key();
		pKey.iValue = iValue;
		pKey.iGameAction = iGameAction;
		return pKey;
	}

	/**
	 * Compares each cell of a row-major 81-cell grid with the k-th cell of its row, column and
	 * box, skipping the cell itself. Two empty strings count as a repeat, so only a filled grid
	 * can pass.
	 */
	static boolean valid(String[] astrGrid) {
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
				for (int k = 0; k < 9; k++) {
					String strCell = astrGrid[i * 9 + j];
					if (k != j && strCell.equals(astrGrid[i * 9 + k]) || k != i && strCell.equals(astrGrid[k * 9 + j]))
						return false;
					// k/3 and k%3 walk the box whose top-left corner is (i/3*3, j/3*3); for
					// example, cell (4,7) with k = 5 gives (4,8).
					int iBoxRow = i / 3 * 3 + k / 3, iBoxCol = j / 3 * 3 + k % 3;
					if ((iBoxRow != i || iBoxCol != j) && strCell.equals(astrGrid[iBoxRow * 9 + iBoxCol]))
						return false;
				}
		return true;
	}

	@Test
	public void checkErrorsFlagsTheCellsOfEachClashAndCountsThem() {
		// Two player 5s in row 0, and a player 7 at (4,4) sharing a box with a given 7 at (3,3).
		Game.aiSudoku[0][0] = 5;
		Game.aiSudoku[0][8] = 5;
		Game.aiSudoku[4][4] = 7;
		Game.aiSudoku[3][3] = 7;
		Game.abSudoku[3][3] = true;
		// two player 5s in one row, counted from both sides; a player 7 against a given 7 in its box
		assertEquals(3, pGame.checkErrors());
		assertTrue(Game.abSudokuFail[0][0]);
		assertTrue(Game.abSudokuFail[0][8]);
		assertTrue(Game.abSudokuFail[3][3]);
		// a player cell clashing with a given is flagged only while it is the marked cell
		assertFalse(Game.abSudokuFail[4][4]);
		Game.iSetY = 4;
		Game.iSetX = 4;
		pGame.checkErrors();
		assertTrue(Game.abSudokuFail[4][4]);
	}

	@Test
	public void writingTheLastFittingDigitWinsAndAClashingOneDoesNot() {
		fillSolvedGivensBut(8, 8);
		// solved(8,8) = (24+2+8)%9+1 = 8, so iRight % 9 + 1 writes a 9, which clashes; a 9 in that
		// position would wrap to 1.
		int iRight = solved(8, 8);
		pGame.keyPressed(key('0' + iRight % 9 + 1, 0));
		assertFalse(Game.bWinGame);
		assertTrue(Game.abSudokuFail[8][8]);
		// Typing the right digit over the flagged one brings the win.
		pGame.keyPressed(key('0' + iRight, 0));
		assertEquals(iRight, Game.aiSudoku[8][8]);
		assertTrue(Game.bWinGame);
	}

	@Test
	public void erasingEmptiesAPlayerCellAndRecomputesFlagsButNeverAGiven() {
		// A given 3 at (2,2), player 3s at (2,5) and (2,7) in the same row, and (6,7) in the
		// column of (2,7).
		Game.aiSudoku[2][2] = 3;
		Game.abSudoku[2][2] = true;
		Game.aiSudoku[2][5] = 3;
		Game.aiSudoku[2][7] = 3;
		Game.aiSudoku[6][7] = 3;
		pGame.checkErrors();
		// With iPencilFrame set to 1, game action 8 on the marked cell erases it.
		Game.iPencilFrame = 1;
		Game.iSetY = 2;
		Game.iSetX = 5;
		pGame.keyPressed(key(0, 8));
		assertEquals(0, Game.aiSudoku[2][5]);
		assertFalse(Game.abSudokuFail[2][5]);
		// the other 3s still clash with each other
		assertTrue(Game.abSudokuFail[2][7]);
		assertTrue(Game.abSudokuFail[6][7]);
		// Marking the given and erasing leaves its 3 in place.
		Game.iSetX = 2;
		pGame.keyPressed(key(0, 8));
		assertEquals(3, Game.aiSudoku[2][2]);
	}

	@Test
	public void restartEmptiesEveryPlayerCellKeepsGivensAndClearsFlags() {
		fillSolvedGivensBut(0, 0);
		// The only player cell gets a 4, and the flags are set by hand so the restart has
		// something to clear.
		Game.aiSudoku[0][0] = 4;
		Game.abSudokuFail[0][0] = true;
		Game.abSudokuFail[0][1] = true;
		Game.restartSudoku();
		assertEquals(0, Game.aiSudoku[0][0]);
		assertEquals(solved(0, 1), Game.aiSudoku[0][1]);
		assertFalse(Game.abSudokuFail[0][0] || Game.abSudokuFail[0][1]);
		// After the restart iCountToWin is 1, which matches the single empty cell.
		assertEquals(1, Game.iCountToWin);
	}

	@Test
	public void generatorGivesMoreGivensForEasierLevelsAndAgreesWithTheSolver() {
		// Givens for levels 0 to 2; GameTest sees the same counts for EASY, MEDIUM and HARD.
		int[] aiGivens = { 46, 41, 36 };
		for (int iLevel = 0; iLevel < 3; iLevel++) {
			String[] astrPuzzle = new SudokuGenerator().genpuzzle(iLevel);
			int iGivens = 0;
			for (String strCell : astrPuzzle)
				if (!strCell.equals(""))
					iGivens++;
			assertEquals(aiGivens[iLevel], iGivens);
			// The answer must be a valid full grid that keeps every given of the puzzle.
			String[] astrAnswer = new SudokuSolver().getAnswer(astrPuzzle);
			assertNotNull(astrAnswer);
			assertTrue(valid(astrAnswer));
			for (int k = 0; k < 81; k++)
				assertTrue(astrPuzzle[k].equals("") || astrPuzzle[k].equals(astrAnswer[k]));
		}
	}

	@Test
	public void solverFillsAnEmptyGridAndAnswersNullToAContradiction() {
		String[] astrGrid = new String[81];
		java.util.Arrays.fill(astrGrid, "");
		assertTrue(valid(new SudokuSolver().getAnswer(astrGrid)));
		// the first cell's row holds 1 to 8 and its column 9: no digit fits it
		for (int j = 1; j < 9; j++)
			astrGrid[j] = "" + j;
		// Index 27 is row 3, column 0.
		astrGrid[27] = "9";
		// When no digit fits, the solver returns null instead of a partial grid.
		assertNull(new SudokuSolver().getAnswer(astrGrid));
	}
}
