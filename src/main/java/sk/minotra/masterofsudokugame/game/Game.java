/*
 * Keeps a 9x9 Sudoku board in static arrays and runs play on it: it generates or restarts puzzles,
 * lays the grid out for the screen size, moves a cursor, places or erases digits from keys or
 * touches, flags row, column and box conflicts, and paints the board, the digit buttons and a
 * pencil or eraser marker. aiSudoku holds the digits (0 is empty), abSudoku marks given cells that
 * the input handlers leave alone, and abSudokuFail marks cells painted as conflicts; all three are
 * indexed [row][column], with the cursor at row iSetY and column iSetX. preparePositions, reached
 * through restartGame or restartLoadedGame, must run before painting or pointer input, because it
 * fills the cell and button coordinates those methods read. After each entry, checkErrors recounts
 * conflicts and empty cells, and bWinGame is set once both counts are zero.
 */
package sk.minotra.masterofsudokugame.game;

import simple.debug.DebugOutput;
import simple.input.Key;
import simple.video.Graphics;

import sk.minotra.masterofsudokugame.tt.Common;
import sk.minotra.masterofsudokugame.tt.MyApplication;
import sk.minotra.masterofsudokugame.tt.Profile;
import sk.minotra.masterofsudokugame.tt.Resources;
import sk.minotra.masterofsudokugame.tt.ScreenGame;
import sk.minotra.masterofsudokugame.tt.Texts;
import sk.minotra.masterofsudokugame.tt.TextsDescription;

public class Game {
    
    /**
     * This counter and the game-over title, score, best-score, table and list positions declared
     * around it are assigned only by preparePositionsGameOver.
     */
    public static int iHListCounter;
    public static int iPosYList;
    public static int iPosYShiftList;
    public static int iPosXGameOverText;
    public static int iPosXScoreText;
    public static int iPosYScoreText;
    public static int iPosYGameOverText;
    public static int iPosYTable;
    /**
     * Conflict total from the last checkErrors run after an entry; generateNewGame and
     * restartSudoku reset it to 0.
     */
    private static int iErrAfter;
    public static int iPosYShiftGameOverText;
    public static int iPosXBestScoreText;
    public static int iPosYBestScoreText;
    public static String sBestScoreNum;
    public static int iErrBefore;

    public final int BOLDLINE = 3;
    
    private  ScreenGame screenGame = null;
    

    
    public static boolean bGameOverBomb = false;
    public static boolean bGameWin = false;
    public static int BOMB_SHAKING_DURATION = 20;
    /**
     * updateGameOver adds iBombShift to iBombAtualValue once per call.
     */
    public static int iBombShift;
    public static int iBombAtualValue;
    public static int iActiveSet = 1;
    /** Width Correct mark (in Sudoku)  */
    public static int iSetX;
    /** Height Correct mark (in Sudoku) */
    public static int iSetY;
    /** Position of the found error */
    public static int iSetXErr;
    public static int iSetYErr;
    public static int iPosYPencil;
    public static int iPosXPencil;
    /**
     * One cell step (cell size plus thin line), so the marker is drawn one row above the cursor
     * cell.
     */
    public static int iPencilYShift;
    /**
     * 0 shows the pencil and lets digits be entered; 1 shows the eraser and makes key or touch
     * input clear the cursor cell instead.
     */
    public static int iPencilFrame;
    /**
     * Half the pencil image height, added to the marker's Y while in eraser mode.
     */
    public static int iEraserYShift;
    public static int iEraserYPlace;
    /**
     * Number of empty cells found by the last checkErrors; a win needs both this and the conflict
     * count to be zero.
     */
    private int iEmpty = 0;
    /** Sudoku table */
    public static int COUNT_W = 8;
    public static int COUNT_H = 9;
    public static final int SUDOKU_SIZE = 9;
    /**
     * Cell digits, [row][column]; 0 means empty and 1 to 9 are placed digits.
     */
    public static int[][] aiSudoku = new int[SUDOKU_SIZE][SUDOKU_SIZE];
    /**
     * True for cells filled by the generator; restartSudoku keeps these, and the key and touch
     * handlers refuse to change them.
     */
    public static boolean[][] abSudoku = new boolean[SUDOKU_SIZE][SUDOKU_SIZE];
    /**
     * Cells painted with the "wrong" background; set by checkErrorInPosition and checkNumber,
     * cleared by cleankErrorInPosition, restartSudoku and generateNewGame.
     */
    public static boolean[][] abSudokuFail = new boolean[SUDOKU_SIZE][SUDOKU_SIZE];
    /**
     * Empty-cell count taken at generation or restart; setNumber lowers it and a key erase raises
     * it.
     */
    public static int iCountToWin = 0;
    /**
     * Cell size and the thin and bold grid line widths, chosen per screen by setParam.
     */
    public static int iPxSmallCube;
    public static int iPxLine;
    public static int iPxBoldLine;
    /**
     * Offsets that centre the digit sprite inside a touch button.
     */
    public static int iPosXTouchNumberShift;
    public static int iPosYTouchNumberShift;
    /** first possition Sudoku table */
    public static int[] aiPosXSudoku = new int[SUDOKU_SIZE];
    /**
     * Per column (X) and per row (Y), the pixel origin of the digit inside a cell; subtracting
     * iWShiftNumber or iHShiftNumber gives the cell's top-left corner.
     */
    public static int[] aiPosYSudoku = new int[SUDOKU_SIZE];  
    public static int iPosYTouchButton;
    /**
     * Left edge of each of the nine digit buttons; button i enters digit i + 1.
     */
    public static int[] iPosXTouchButton = new int[SUDOKU_SIZE]; 
    /**
     * Set to true whenever an entry leaves conflicts; nothing in this class sets it back to false.
     */
    public static boolean bEraseHelp = false;
    /**
     * Half the free space between the cell size and the digit image, used to centre digits in
     * cells.
     */
    public static int iHShiftNumber;
    public static int iWShiftNumber;
    /**
     * Set when an entry leaves no conflicts and no empty cells.
     */
    public static boolean bWinGame = false;
    public static boolean bFindSame = false;
    /**
     * Cleared when findErrorInSudoku finds no flagged player cell.
     */
    public static boolean bHelpClean;
    /** HelpButton set **/
    public static boolean bShowHelp = false;
    public static int iNumbOfKeyTry = 0;
    /**
     * Wobble offsets from updatePencil, added to the marker's draw position.
     */
    public static int iPosXShake = 0;
    public static int iPosYShake = 0;
    public static boolean bPeakDown;
    
    /**
     * Running origins advanced column by column and row by row inside preparePositions.
     */
    public int iPosYSudoku;
    public int iPosXSudoku;
    /**
     * Gap taken off the space above the grid when centring the touch buttons vertically.
     */
    public int iYShiftToEdge;
    /**
     * Top-left pixel of the grid, chosen per screen by setParam.
     */
    public int iPosXStartSudoku;
    public int iPosYStartSudoku;
    
    private int iMode;
    private int iNextMode;
    public Key myKey;
    /**
     * Wall-clock millisecond stamps used by update to measure the time between calls.
     */
    public long lLastTick;
    public long lTick;
 
    MyApplication pMyApplication;
    
    /**
     * Stores the owning screen and fetches the application singleton.
     */
    public Game(ScreenGame pScreenGame) 
    {
    	DebugOutput.traceIn(100,"Game","Game()");
        pMyApplication = MyApplication.getInstance();
    	DebugOutput.traceOut(100,"Game","Game()");
    	screenGame = pScreenGame;
    }
    

    /**
     * Chooses the cell size, grid origin, line widths and button edge gap from a table keyed by
     * screen width and then height. For example, a 480x800 screen takes the 800 branch: 50 px
     * cells, origin (10, 169), 1 px lines and 3 px bold lines. A screen wider than 1280, or a 240
     * or 480 width whose height falls past its last branch, matches no row, so these fields keep
     * their earlier values (zero on first use).
     */
    public void setParam() {
         bPeakDown = true;
        if (Resources.iScreenW <= 240) {
            if (Resources.iScreenH <= 320) {
                iPxSmallCube = 24;
                iPosYStartSudoku = 48;
                iPosXStartSudoku = 7;
                iPxLine = 1;
                iPxBoldLine = 2;
                iYShiftToEdge = 13;
            } else if (Resources.iScreenH <= 400) {
                iPxSmallCube = 24;
                iPosYStartSudoku = 87;
                iPosXStartSudoku = 7;
                iPxLine = 1;
                iPxBoldLine = 2;
                iYShiftToEdge = 13;
            }
        } else if (Resources.iScreenW <= 320) {
            iPxSmallCube = 34;
            iPosXStartSudoku = 2;
            iPosYStartSudoku = 83;   
            iPxLine = 1;
            iPxBoldLine = 2; 
            iYShiftToEdge = 20;
        } else if (Resources.iScreenW <= 360) {
            iPxSmallCube = 31;
            bPeakDown = true;
            iPosXStartSudoku = 32;
            iPosYStartSudoku = 130;
            iPxLine = 2;
            iPxBoldLine = 3;
            iYShiftToEdge = 20;
        } else if (Resources.iScreenW <= 480) {
            if (Resources.iScreenH <= 640) {
                iPxSmallCube = 50;
                iPosXStartSudoku = 38;
                iPosYStartSudoku = 105;
                iPxLine = 3;
                iPxBoldLine = 4;
                iYShiftToEdge = 22;
            } else if (Resources.iScreenH <= 800) {
                iPxSmallCube = 50;
                iPosXStartSudoku = 10;
                iPosYStartSudoku = 169;
                iPxLine = 1;
                iPxBoldLine = 3;
                iYShiftToEdge = 25;
            } else if (Resources.iScreenH <= 854) {
                iPxSmallCube = 50;
                iPosXStartSudoku = 10;
                iPosYStartSudoku = 189;
                iPxLine = 1;
                iPxBoldLine = 2;
                iYShiftToEdge = 25;
            }
        } else if (Resources.iScreenW <= 540) {
            iPxSmallCube = 56;
            iPosXStartSudoku = 8;
            iPosYStartSudoku = 221;
            iPxLine = 2;
            iPxBoldLine = 4;
            iYShiftToEdge = 26;
        } else if (Resources.iScreenW <= 600) {
            iPxSmallCube = 62;
            iPosXStartSudoku = 12;
            iPosYStartSudoku = 237;
            iPxLine = 2;
            iPxBoldLine = 4;
            iYShiftToEdge = 32;
        } else if (Resources.iScreenW <= 640) {
            iPxSmallCube = 52;
            iPosXStartSudoku = 71;
            iPosYStartSudoku = 190;
            iPxLine = 3;
            iPxBoldLine = 5;
            iYShiftToEdge = 31;
        } else if (Resources.iScreenW <= 720) {
            iPxSmallCube = 76;
            iPosXStartSudoku = 9;
            iPosYStartSudoku = 289;
            iPxLine = 2;
            iPxBoldLine = 4;
            iYShiftToEdge = 35;
        } else if (Resources.iScreenW <= 768) {
            iPxSmallCube = 84;
            iPosXStartSudoku = 82;
            iPosYStartSudoku = 185;
            iPxLine = 4;
            iPxBoldLine = 6;
            iYShiftToEdge = 35;
        } else if (Resources.iScreenW <= 800) {
            iPxSmallCube = 84;
            iPosXStartSudoku = 12;
            iPosYStartSudoku = 271;
            iPxLine = 2;
            iPxBoldLine = 4;
            iYShiftToEdge = 38;
        } else if (Resources.iScreenW <= 900) {
            iPxSmallCube = 78;
            iPosXStartSudoku = 75;
            iPosYStartSudoku = 209;
            iPxLine = 5;
            iPxBoldLine = 7;
            iYShiftToEdge = 49;
        } else if (Resources.iScreenW <= 1080) {
            iPxSmallCube = 112;
            iPosXStartSudoku = 25;
            iPosYStartSudoku = 440;
            iPxLine = 2;
            iPxBoldLine = 6;
            iYShiftToEdge = 38;
        } else if (Resources.iScreenW <= 1200) {
            iPxSmallCube = 101;
            iPosXStartSudoku = 121;
            iPosYStartSudoku = 365;
            iPxLine = 5;
            iPxBoldLine = 11;
            iYShiftToEdge = 78;
        } else if (Resources.iScreenW <= 1280) {
            iPxSmallCube = 112;
            iPosXStartSudoku = 107;
            iPosYStartSudoku = 328;
            iPxLine = 6;
            iPxBoldLine = 11;
            iYShiftToEdge = 64;
        }
    }
    
    public void release() {
    	
    }
    
    /**
     * Clears the bomb game-over flag and the win flag.
     */
    public void setDefaultGameFinish() {
        bGameOverBomb = false;
        bGameWin = false;
    }

    /** default settings for variables*/
    public void setDefaultVariables() {
    	DebugOutput.traceIn(100,"Game","setDefaultVariables()");
        setDefaultGameFinish();
        Resources.iCountMove = 0;
    	DebugOutput.traceOut(100,"Game","setDefaultVariables()");
    }
    
    public void resetGame() {
    	DebugOutput.traceIn(100,"Game","resetGame()");
    	DebugOutput.traceOut(100,"Game","resetGame()");
    }
    
    /**
     * Empties every non-given cell, clears all conflict flags and recounts iCountToWin as the
     * number of cells left to fill, so a puzzle with 30 givens gets 51.
     */
    public static void restartSudoku() {
            bWinGame = false;
            iCountToWin = 0;
            iErrAfter = 0;
            iErrBefore = 0;
            for (int i = 0; i < SUDOKU_SIZE; i++) {
                for (int j = 0; j < SUDOKU_SIZE; j++) {
                    if (!abSudoku[i][j]) {
                        aiSudoku[i][j] = 0;
                        iCountToWin++;
                    }
                    abSudokuFail[i][j] = false;
                }
            }
    }
    
    
    /**
     * Fills the board from SudokuGenerator at Resources.iNewGameDifficult. Non-empty entries
     * become given cells and empty ones become blanks counted in iCountToWin; all conflict flags
     * and error counters are reset.
     */
    public static void generateNewGame() {
    	DebugOutput.traceIn(100,"Game", "generateNewGame()");
        DebugOutput.trace(100,"Game", "Resources.iNewGameDifficult:" + Resources.iNewGameDifficult);
        
        SudokuGenerator pSudokuWorker = new SudokuGenerator();
    	// The returned array is read in row-major order, so it must hold at least 81 entries, each
    	// empty or a decimal digit; anything else makes Integer.parseInt throw
    	// NumberFormatException.
    	String[] puzzleStr = pSudokuWorker.genpuzzle(Resources.iNewGameDifficult);
        DebugOutput.trace(100,"Game", "Resources.iNewGameDifficult:" + Resources.iNewGameDifficult + " puzzleStr.length:" + puzzleStr.length);
        
        iCountToWin = 0;
        bWinGame = false;
        iErrBefore = 0;
        iErrAfter = 0;
        int k = 0;
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            for (int j = 0; j < SUDOKU_SIZE; j++) {
            	// Entry k = i * 9 + j maps to row i, column j; an empty string stands for an empty
            	// cell.
            	aiSudoku[i][j] = puzzleStr[k].equals("")?0:Integer.parseInt(puzzleStr[k]);
				if (aiSudoku[i][j] != 0) {
                    abSudoku[i][j] = true;
                } else {
                    abSudoku[i][j] = false;
                    iCountToWin++;
                }
                abSudokuFail[i][j] = false;
                k++;
            }
        }
        
        DebugOutput.trace(100,"Game", "iCountToWin:" + iCountToWin);
        DebugOutput.traceOut(100,"Game", "generateNewGame()");
    }
    

    /**
     * Writes -1 into every cell and leaves the given flags untouched; none of the checks here
     * treat -1 as empty, since they compare against 0.
     */
    public static void cleanSudoku() {
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            for (int j = 0; j < SUDOKU_SIZE; j++) {
                 aiSudoku[i][j] = -1;
            }
        }
    }
    
    public static void printSudoku() {
    	DebugOutput.traceIn(100,"Game","printSudoku()");
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            DebugOutput.trace(100,"Game", aiSudoku[i][0] + " " + aiSudoku[i][1] + " " + aiSudoku[i][2] + " " + aiSudoku[i][3] + " " + aiSudoku[i][4] + " " + aiSudoku[i][5] + " " + aiSudoku[i][6] + " " + aiSudoku[i][7] + " " + aiSudoku[i][8] + " ");
        }
    	DebugOutput.traceOut(100,"Game","printSudoku()");
    }
    
    public static void printSudokuBooleans() {
    	DebugOutput.traceIn(100,"Game","printSudokuBooleans()");
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            DebugOutput.trace(100,"Game", abSudoku[i][0] + " " + abSudoku[i][1] + " " + abSudoku[i][2] + " " + abSudoku[i][3] + " " + abSudoku[i][4] + " " + abSudoku[i][5] + " " + abSudoku[i][6] + " " + abSudoku[i][7] + " " + abSudoku[i][8] + " ");
        }
    	DebugOutput.traceOut(100,"Game","printSudokuBooleans()");
    }
    
    /**
     * Resets move count and end flags, rebuilds the layout, then asks the JVM to run garbage
     * collection.
     */
    public void restartGame() {
        setDefaultVariables();
        preparePositions();
        System.gc();
    }
    
    /**
     * Keeps the board and move count and only rebuilds the layout for a restored game.
     */
    public void restartLoadedGame() {
        preparePositions();
    }
  
    /**
     * setParam must run first, because every position below depends on the cell size, line widths
     * and grid origin it sets; this call also resets the timer's accumulated milliseconds.
     */
    public void preparePositions() {
        setParam();
        Resources.prepareStatusBar(iPosYStartSudoku);
        lTimeIncerement = 0;
        // Centres the digit image in a cell; with 50 px cells and 30 px wide digits the shift is
        // (50 - 30) >> 1 = 10.
        iWShiftNumber = (iPxSmallCube - Resources.iWNumbers) >> 1;
        iHShiftNumber = (iPxSmallCube - Resources.iHNumbers) >> 1;
        iPosXSudoku = iPosXStartSudoku + iWShiftNumber;
        iPosYSudoku = iPosYStartSudoku + iHShiftNumber;
        aiPosXSudoku[0] = iPosXSudoku;
        aiPosYSudoku[0] = iPosYSudoku;
        
        for (int i = 1; i < SUDOKU_SIZE; i++) {
            iPosXSudoku += iPxSmallCube + iPxLine;
            if (i % 3 == 0) {
                iPosXSudoku += iPxBoldLine - iPxLine;
            }
            aiPosXSudoku[i] = iPosXSudoku;
            iPosYSudoku += iPxSmallCube + iPxLine;
            if (i % 3 == 0) {
                iPosYSudoku += iPxBoldLine - iPxLine;
            }
            aiPosYSudoku[i] = iPosYSudoku;
        }
        
        // Each layout rebuild starts in pencil mode with the cursor on the centre cell (4, 4).
        iPencilFrame = 0;
        iSetX = 4;
        iSetY = 4;
        iPencilYShift = iPxSmallCube + iPxLine;
        iEraserYShift = Resources.iHPencil >> 1;
        iEraserYPlace = iEraserYShift - iPencilYShift;
        // Marker X is the cell's left edge plus a quarter cell; keyPressed, setErrorPosition and
        // pointerPressed use the same formula.
        iPosXPencil = aiPosXSudoku[iSetX] - iWShiftNumber + (iPxSmallCube >> 2);
        iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift;
        // Spreads the nine buttons with gap = (screen width - 9 button widths) / 10 and a two-gap
        // left margin; on a 480 px screen with 40 px buttons the gap is 12, button 0 sits at 24
        // and button 1 at 76.
        int iGapX = (Resources.iScreenW - Resources.pImgTouchButton.getWidth() * SUDOKU_SIZE) / 10;
        for (int i = 0; i < SUDOKU_SIZE; i++)
            iPosXTouchButton[i] = iGapX * 2 + (Resources.pImgTouchButton.getWidth() + iGapX) * i;
        // Centres the button row vertically in the space above the grid, less iYShiftToEdge.
        iPosYTouchButton = ((iPosYStartSudoku - iYShiftToEdge) - Resources.pImgTouchButton.getHeight()) >> 1;
        iPosXTouchNumberShift = (Resources.pImgTouchButton.getWidth() - Resources.pSprTouchNumbers.getWidth()) >> 1;
        iPosYTouchNumberShift = (Resources.pImgTouchButton.getHeight() - Resources.pSprTouchNumbers.getHeight()) >> 1;
        Resources.prepareRightAndLeftButtons();

    }

    /**
     * Scans in row-major order and stores the first flagged non-given cell in iSetYErr and
     * iSetXErr; it returns false, and clears bHelpClean, when none exists.
     */
    public boolean findErrorInSudoku() {
        // find the first wrong cell filled in by the player
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            for (int j = 0; j < SUDOKU_SIZE; j++) {
                if (abSudokuFail[i][j] && !abSudoku[i][j]) {
                    iSetYErr = i;
                    iSetXErr = j;
                    return true;
                }
            }
        }
        bHelpClean = false;
        return false;
    }
    
    /**
     * Moves the cursor to the cell found by findErrorInSudoku and switches to the eraser, so the
     * marker drops by iEraserYShift below the pencil position.
     */
    public static void setErrorPosition() {
        iSetX = iSetXErr;
        iSetY = iSetYErr;
        /** Possition Eraser **/
        iPosXPencil = aiPosXSudoku[iSetX] - iWShiftNumber + (iPxSmallCube >> 2);
        iPosYPencil = (aiPosYSudoku[iSetY] - iPencilYShift) + iEraserYShift;
        iPencilFrame = 1;
    }
    
    
    public static void printPositionX() {
    	DebugOutput.traceIn(100, "Game","printPositionX()");
        DebugOutput.trace(100,"Game", aiPosXSudoku[0] + " " + aiPosXSudoku[1] + " " + aiPosXSudoku[2] + " " + aiPosXSudoku[3] + " " + aiPosXSudoku[4] + " " + aiPosXSudoku[5] + " " + aiPosXSudoku[6] + " " + aiPosXSudoku[7] + " " + aiPosXSudoku[8] + " ");
    	DebugOutput.traceOut(100,"Game","printPositionX()");

    }
    
    public static void printPositionY() {
    	DebugOutput.traceIn(100,"Game","printPositionY()");
        DebugOutput.trace(100,"Game", aiPosYSudoku[0] + " " + aiPosYSudoku[1] + " " + aiPosYSudoku[2] + " " + aiPosYSudoku[3] + " " + aiPosYSudoku[4] + " " + aiPosYSudoku[5] + " " + aiPosYSudoku[6] + " " + aiPosYSudoku[7] + " " + aiPosYSudoku[8] + " ");
    	DebugOutput.traceOut(100,"Game","printPositionY()");
    }
    
    /**
     * Lays out the game-over screen: the title is centred on a board image whose top is at a
     * quarter of the screen height minus the image height, the score sits at mid-height with the
     * best score one text line below, and the list is centred vertically.
     */
    public void preparePositionsGameOver() {
        iPosXGameOverText = (Resources.iScreenW - Texts.getTextWidth(Texts.getString(Texts.ID_GAME_OVER))) >> 1;
        iPosYTable = ((Resources.iScreenH >> 2) - Resources.pImgBoard.getHeight());
        iPosYShiftGameOverText = (Resources.pImgBoard.getHeight() - Texts.getFontHeight()) >> 1;
        iPosYGameOverText = iPosYTable + iPosYShiftGameOverText;
        
        iPosXScoreText = (Resources.iScreenW - Texts.getTextWidth(Texts.getString(Texts.ID_SCORE))) >> 1;
        iPosYScoreText = (Resources.iScreenH >> 1) - (Texts.getFontHeight() >> 1);
        
        iPosXBestScoreText = (Resources.iScreenW - Texts.getTextWidth("BEST SCORE:")) >> 1;
        iPosYBestScoreText = iPosYScoreText + Texts.getFontHeight();
        
        // Three rows plus enough table rows for two description-text lines, using integer
        // division; 20 px text with 16 px rows gives 3 + 40 / 16 = 5 rows.
        iHListCounter = (3 + (((TextsDescription.getFontHeight() * 2) / Resources.pSprTable.getHeight())));
        iPosYList = (Resources.iScreenH - (iHListCounter * Resources.pSprTable.getHeight())) >> 1;
        iPosYShiftList = (Resources.iScreenH >> 1) - iPosYList;
        sBestScoreNum = Integer.toString(Profile.iBestScore);
    }
    
    public static void save() {
        Profile.save();
    }

    /**
     * Navigation keys move the cursor with wrap-around and return at once. The erase keys clear
     * the cursor cell only in eraser mode. Every other key, including the digits 2, 4, 6 and 8
     * that also map to directions on keypads, falls through to digit entry, which runs only in
     * pencil mode on a non-given cell.
     */
    public void keyPressed(Key pKey) {
        // game action 8 or keys d, D, g erase the current cell
        if (pKey.iGameAction != 8 && pKey.iValue != 'd' && pKey.iValue != 'D' && pKey.iValue != 'g') {
            // keys 2, 4, 6, 8 enter numbers, they do not move the mark
            if (pKey.iValue != '2' && pKey.iValue != '4' && pKey.iValue != '6' && pKey.iValue != '8') {
                // game actions: 1 up, 6 down, 2 left, 5 right
                if (pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't') {
                    // Moving up from row 0 wraps to row 8; the marker keeps its eraser offset if
                    // the eraser is active.
                    iSetY--;
                    if (iSetY < 0) {
                        iSetY = SUDOKU_SIZE - 1;
                    }
                    
                    if (iPencilFrame == 0) {
                        iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift;
                    } else {
                        iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift + iEraserYShift;
                    }
                    return;
                }
                if (pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b') {
                    iSetY++;
                    if (iSetY >= SUDOKU_SIZE) {
                        iSetY = 0;
                    }
                    
                    if (iPencilFrame == 0) {
                        iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift;
                    } else {
                        iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift + iEraserYShift;
                    }
                    return;
                }
                if (pKey.iGameAction == 2 || pKey.iValue == 's' || pKey.iValue == 'S') {
                    iSetX--;
                    if (iSetX < 0) {
                        iSetX = SUDOKU_SIZE - 1;
                    }
                    iPosXPencil = aiPosXSudoku[iSetX] - iWShiftNumber + (iPxSmallCube >> 2);
                    return;
                }
                if (pKey.iGameAction == 5 || pKey.iValue == 'f' || pKey.iValue == 'F') {
                    iSetX++;
                    if (iSetX >= SUDOKU_SIZE) {
                        iSetX = 0;
                    }
                    iPosXPencil = aiPosXSudoku[iSetX] - iWShiftNumber + (iPxSmallCube >> 2);
                    return;
                }
            }
        } else if (iPencilFrame == 1 && !abSudoku[iSetY][iSetX] && aiSudoku[iSetY][iSetX] != 0) {
            cleankErrorInPosition(iSetX, iSetY, aiSudoku[iSetY][iSetX]);
            checkErrors();
            // The erased cell has to be filled again, so the count of cells left to fill grows.
            iCountToWin++;
        }
        
        // Keys other than 0 to 9 still reach checkErrors below, so conflict flags and the empty
        // count are refreshed on any such key press.
        if (iPencilFrame != 1) {
            if (!abSudoku[iSetY][iSetX]) {
                switch (pKey.iValue) {
                    case '0':
                        return;
                    case '1':
                        setNumber(1);
                        break;
                    case '2':
                        setNumber(2);
                        break;
                    case '3':
                        setNumber(3);
                        break;
                    case '4':
                        setNumber(4);
                        break;
                    case '5':
                        setNumber(5);
                        break;
                    case '6':
                        setNumber(6);
                        break;
                    case '7':
                        setNumber(7);
                        break;
                    case '8':
                        setNumber(8);
                        break;
                    case '9':
                        setNumber(9);
                        break;
                    default:
                        break;
                    }
                // Any remaining conflict anywhere on the board, not only at the cursor, sets
                // bEraseHelp.
                iErrAfter = checkErrors();
                if (iErrAfter != 0) {
                    bEraseHelp = true;
                }
                DebugOutput.trace(100,"Game", "iErrBefore: " + iErrBefore);
                DebugOutput.trace(100,"Game", "iErrAfter: " + iErrAfter + " iEmpty:" + iEmpty);
                // A win needs zero conflicts and no empty cell, both taken from the checkErrors
                // call just above.
                if (iErrAfter == 0 && iEmpty == 0) {
                    bWinGame = true;
                }
            }
        }
    }
    
    /**
     * Checks every player-filled cell against its row, column and box and sums the matches, so
     * each conflict is counted from both player cells. Two player 5s at (0,0) and (0,1) share a
     * row and a box, so each adds 2 and the total is 4; if one of them is a given, only the other
     * is checked and the total is 2. The same pass counts empty cells into iEmpty. Flags set here
     * are not cleared here.
     */
    public int checkErrors() {
        int iAllErrors = 0;
        iEmpty = 0;
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            for (int j = 0; j < SUDOKU_SIZE; j++) {
                if (aiSudoku[i][j] != 0 && !abSudoku[i][j]) {
                    int iErrTmp = checkErrorInPosition(j, i, aiSudoku[i][j]);
                    // Conflicting cells get flagged inside checkErrorInPosition, but the checked
                    // cell itself is flagged only when it is the cursor cell.
                    if (i == iSetY && j == iSetX && iErrTmp > 0) {
                        abSudokuFail[iSetY][iSetX] = true;
                    }
                    iAllErrors += iErrTmp;
                }
                if(aiSudoku[i][j] == 0){
                    iEmpty++;
                }
            }
        }
        return iAllErrors;
    }
    
    /**
     * Check if set number on x,y are correct; marks and counts the conflicting cells
     */
    private int checkErrorInPosition(int x, int y, int iNumb) {
    	// Flags and counts every other cell with the same digit in row y, column x and the 3x3
    	// box, where x is the column and y the row.
    	DebugOutput.traceIn(100, "Game", "checkErrorInPosition x:" + x +  " y:" + y + " iNumb:" + iNumb);
        int iNumbOfErrors = 0;
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            if (x != i) {
                if (aiSudoku[y][i] == iNumb) {
                    DebugOutput.trace(100, "Game", "Error Position on x:" + i + " y:" + y);
                    abSudokuFail[y][i] = true;
                    iNumbOfErrors++;
                }
            }
        }
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            if (y != i) {
                if (aiSudoku[i][x] == iNumb) {
                    DebugOutput.trace(100, "Game", "Error Position on x:" + x + " y:" + i);
                    abSudokuFail[i][x] = true;
                    iNumbOfErrors++;
                }
            }
        }
        int iTmpX = 0, iTmpY = 0;
        // Box start is the column rounded down to a multiple of 3; for x = 4, y = 7 the box spans
        // columns 3 to 5 and rows 6 to 8.
        if (x / 3 == 0) {
            iTmpX = 0;
        } if (x / 3 == 1) {
            iTmpX = 3;
        } if (x / 3 == 2) {
            iTmpX = 6;
        }
        if (y / 3 == 0) {
            iTmpY = 0;
        } if (y / 3 == 1) {
            iTmpY = 3;
        } if (y / 3 == 2) {
            iTmpY = 6;
        }
        for (int i = iTmpY; i < (iTmpY + 3); i++) {
            for (int j = iTmpX; j < (iTmpX + 3); j++) {
                // Only the cell itself is skipped, so a duplicate in the same row and box is
                // counted and flagged twice.
                if (y != i || x != j) {
                    if (aiSudoku[i][j] == iNumb) {
                        DebugOutput.trace(100, "Game", "Error Position on x:" + j + " y:" + i);
                        abSudokuFail[i][j] = true;
                        iNumbOfErrors++;
                    }
                }
            }
        }
        
        DebugOutput.traceOut(100, "Game", "checkErrorInPosition: iNumbOfErrors:" + iNumbOfErrors);
        return iNumbOfErrors;
    }
    

    /**
     * Clears the conflict flag on every cell holding the digit iNumb in the row, column and box of
     * (x, y), then empties the cursor cell. Flags those cells carry from conflicts with other
     * digits are cleared too, which is why callers run checkErrors afterwards.
     */
    private void cleankErrorInPosition(int x, int y, int iNumb) {
    	DebugOutput.traceIn(100, "Game", "checkErrorInPosition x:" + x +  " y:" + y + " iNumb:" + iNumb);
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            if (x != i) {
                if (aiSudoku[y][i] == iNumb) {
                    abSudokuFail[y][i] = false;
                    
                }
            }
        }
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            if (y != i) {
                if (aiSudoku[i][x] == iNumb) {
                    abSudokuFail[i][x] = false;
                    
                }
            }
        }
        
        int iTmpX = 0, iTmpY = 0;
        if (x / 3 == 0) {
            iTmpX = 0;
        } if (x / 3 == 1) {
            iTmpX = 3;
        } if (x / 3 == 2) {
            iTmpX = 6;
        }
        if (y / 3 == 0) {
            iTmpY = 0;
        } if (y / 3 == 1) {
            iTmpY = 3;
        } if (y / 3 == 2) {
            iTmpY = 6;
        }
        for (int i = iTmpY; i < (iTmpY + 3); i++) {
            for (int j = iTmpX; j < (iTmpX + 3); j++) {
                if (y != i || x != j) {
                    if (aiSudoku[i][j] == iNumb) {
                        abSudokuFail[i][j] = false;
                        
                    }
                }
            }
        }
        // Clears the cursor cell rather than (x, y); every caller passes the cursor position.
        aiSudoku[iSetY][iSetX] = 0;
        abSudokuFail[iSetY][iSetX] = false;
    }
    
    /**
     * Does nothing when the cell already holds the digit. Otherwise any previous digit is removed
     * together with its conflict flags, the new digit is stored and the cells-left count drops by
     * one. Callers follow this with checkErrors to flag the new digit's conflicts.
     */
    public void setNumber(int iNumber) {
        if (aiSudoku[iSetY][iSetX] != iNumber) {
                if (aiSudoku[iSetY][iSetX] != 0) {
                    cleankErrorInPosition(iSetX, iSetY, aiSudoku[iSetY][iSetX]);
                }
                aiSudoku[iSetY][iSetX] = iNumber;
                iCountToWin--;
                // Copies the win estimate left by the last checkNumber call; key and touch entry
                // later override bWinGame from their own checkErrors result.
                bWinGame = bWinGameTmp;
                
                DebugOutput.trace(100,"Game", "iCountToWin:" + iCountToWin);
                DebugOutput.trace(100,"Game", "bWinGame:" + bWinGame);
        }
    }
    
    /**
     * Empties the cursor cell regardless of the argument, without touching flags or counts.
     */
    public void cleanNumber(int iNumb) {
                aiSudoku[iSetY][iSetX] = 0;
    }
    
    /**
     * True after checkNumber only if no cell other than the cursor is empty and the digit clashes
     * with nothing in the cursor's row, column or box.
     */
    public boolean bWinGameTmp = false;
    /**
     * Flags every cell in the cursor's row, column and box that holds iNumb, and also flags the
     * cursor cell if any match was found. The cursor cell itself is included in the scans, so a
     * cursor already holding iNumb counts as a match.
     */
    public void checkNumber(int iNumb) {
        
        /**
         * prechadzam x
         */
        bFindSame = false;
        iNumbOfKeyTry = 0;
        bWinGameTmp = true;
        
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            for (int j = 0; j < SUDOKU_SIZE; j++) {
                //kontrola pre BE EMPTY
                if (aiSudoku[i][j] == 0) {
                    DebugOutput.trace(100,"Game","iSetY:"+iSetY+" iSetX:"+iSetX);
                    // An empty cursor cell doesn't count, because it is the cell about to be
                    // filled.
                    if(i != iSetY || j != iSetX){
                        bWinGameTmp = false;
                    }
                    DebugOutput.trace(100,"Game","aiSudoku[" + i + "][" + j + "] == 0");
                }
                
              //kontrola pre X
                if (iSetX == j) {
                    if (iNumb == aiSudoku[i][j]) {
                        abSudokuFail[i][j] = true;
                        bFindSame = true;
                    }
                }
                //kontrola pre Y
                if (iSetY == i) {
                  if (iNumb == aiSudoku[i][j]) {
                      abSudokuFail[i][j] = true;
                      bFindSame = true;
                  }
                }
            }
        }
        // Box index 0 to 2 in each direction; multiplying by 3 gives the box's first column and
        // row.
        int iX = (iSetX / 3);
        int iY = (iSetY / 3);
        // / kontrolujem 3x3
        for (int i = (iY * 3); i < (iY * 3 + 3); i++) {
            for (int j = (iX * 3); j < (iX * 3 + 3); j++) {
                if (iNumb == aiSudoku[i][j]) {
                    abSudokuFail[i][j] = true;
                    DebugOutput.trace(100,"Game", "abSudokuFail["+i+"][" + j +"] == true");
                    bFindSame = true;
                }
            }
        }
        if (bFindSame) {
            abSudokuFail[iSetY][iSetX] = true;
            bWinGameTmp = false;
        } else {
            abSudokuFail[iSetY][iSetX] = false;
        }
    }
    
    /**
     * Draws each cell in layers: a dark background for givens, a light background for non-empty
     * givens in the cursor's row or column, the wrong background for flagged cells, then the
     * digit. Because the wrong background comes later, a conflict shows over the row and column
     * highlight. Finally the box border is drawn at the corner of the cursor's 3x3 box.
     */
    public void paintSudoku(Graphics g) {
            for (int i = 0; i < SUDOKU_SIZE; i++) {
                for (int j = 0; j < SUDOKU_SIZE; j++) {
                    if (abSudoku[i][j]) {
                        Resources._numberBgDark.drawAtPoint(g, aiPosXSudoku[j] - iWShiftNumber, aiPosYSudoku[i] - iHShiftNumber);
                    }
                    
                    if (iSetX == j) {
                        if (aiSudoku[i][j] != 0) {
                            if (abSudoku[i][j]) {
                                Resources._numberBgLight.drawAtPoint(g, aiPosXSudoku[j] - iWShiftNumber, aiPosYSudoku[i] - iHShiftNumber);
                            }
                        }
                    }
                    if (iSetY == i) {
                        if (aiSudoku[i][j] != 0) {
                            if (abSudoku[i][j]) {
                                Resources._numberBgLight.drawAtPoint(g, aiPosXSudoku[j] - iWShiftNumber, aiPosYSudoku[i] - iHShiftNumber);
                            }
                        }
                    }
                    
                    if (abSudokuFail[i][j]) {
                        Resources._numberBgWrong.drawAtPoint(g, aiPosXSudoku[j] - iWShiftNumber, aiPosYSudoku[i] - iHShiftNumber);
                    }
                    
                    if (aiSudoku[i][j] != 0) {
                        String _number = "" + aiSudoku[i][j];
                        // The digit is placed at the cell's digit origin, moved left by a quarter
                        // of the text width and up by a quarter of the font height.
                        Texts.drawTextAtPos(g, aiPosXSudoku[j] - (Texts.getTextWidth(_number) >> 2), aiPosYSudoku[i] - (Texts.getFontHeight() >> 2), _number);
                    }
                }
            }
            g.setColor(0xCF5B8B);
            int iTmpX = 0, iTmpY = 0;
            if (iSetX / 3 == 0) {
                iTmpX = 0;
            } if (iSetX / 3 == 1) {
                iTmpX = 3;
            } if (iSetX / 3 == 2) {
                iTmpX = 6;
            }
            if (iSetY / 3 == 0) {
                iTmpY = 0;
            } if (iSetY / 3 == 1) {
                iTmpY = 3;
            } if (iSetY / 3 == 2) {
                iTmpY = 6;
            }
            // The box's first cell origin minus the digit shift gives the box's top-left pixel.
            Resources._numberBorder.drawAtPoint(g, aiPosXSudoku[iTmpX] - iWShiftNumber, aiPosYSudoku[iTmpY] - iHShiftNumber);
    }

    /**
     * Draws the pencil or the eraser according to iPencilFrame, moved by the current wobble
     * offsets.
     */
    public void paintPencil(Graphics g) {
        if (iPencilFrame == 0) {
            Resources._pencil.drawAtPoint(g, iPosXPencil+ iPosXShake, iPosYPencil + iPosYShake);
        } else {
            Resources._eraser.drawAtPoint(g, iPosXPencil+ iPosXShake, iPosYPencil + iPosYShake);
        }
    }

    /**
     * Draws the nine buttons and labels them 1 to 9.
     */
    public void paintTouchNumbers(Graphics g) {
        for (int i = 0; i < SUDOKU_SIZE; i++) {
            Resources.pImgTouchButton.drawAtPoint(g, iPosXTouchButton[i], iPosYTouchButton);
                
                String _number = "" + (i + 1);
                // The label "1" is moved right by twice its text width, and every other digit by
                // half its width.
                if (i + 1 == 1) {
                    Texts.drawTextAtPos(g, iPosXTouchButton[i] + (Texts.getTextWidth(_number) << 1), iPosYTouchButton + iPosYTouchNumberShift - (Texts.getFontHeight() >> 2), _number);
                } else {
                    Texts.drawTextAtPos(g, iPosXTouchButton[i] + (Texts.getTextWidth(_number) >> 1), iPosYTouchButton + iPosYTouchNumberShift - (Texts.getFontHeight() >> 2), _number);
                }
        }
    }
       
    /**
     * Buttons first, then the board, so the marker is drawn over the grid.
     */
    public void paint(Graphics g) {
            paintTouchNumbers(g);
            paintSudoku(g);
            paintPencil(g);
    }
   
    
    //time update
    public int lTimeIncerement = 0;
    /**
     * Measures elapsed time with the system clock rather than the iTick argument. Once more than
     * 1000 ms have built up it advances the game clock by one step and starts again from 0, so
     * with 16 ms frames the clock steps on the 63rd call (1008 ms) and the extra 8 ms is dropped.
     */
    public void update (long iTick) {

    	lTick = System.currentTimeMillis();
		long lTmp = lTick - lLastTick;
    	
		lTimeIncerement = (int) (lTimeIncerement + lTmp);
	       
	      if(lTimeIncerement >1000){
	    	  Resources.incrementTime();
	    	  lTimeIncerement = 0;
	      }
	      // A negative total resets to zero, so a negative elapsed value can't hold back the next
	      // step.
	      if(lTimeIncerement<0){
	    	  lTimeIncerement = 0;
	      }
	    updatePencil();
	    lLastTick = lTick;
	}
    

    int ourAngle=0;
    /**
     * Adds 15 degrees per call, so the angle passed (kept within 0 to 359 by the modulo) completes
     * a cycle every 24 calls.
     */
    public void updatePencil() {
        iPosXShake= Common.getArcX(ourAngle % 360, 5);
        iPosYShake = Common.getArcY(ourAngle % 360 , 5);
        ourAngle+=15;
    }
    
    

    public void updateGameOver(long iTick) {
        iBombAtualValue += iBombShift;
    }
    

    public void keyReleased(Key pKey) {
    	   MainObject.keyReleased(pKey);
    }
    

    /**
     * Makes the queued mode the current one; the switch has no cases.
     */
    public void changeMode() {
        iMode = iNextMode;
        
        switch (iMode) {
        }
    }
    
    public boolean bTouchPaint = true;
    public int  iDragCounter = 0;
    /**
     * Hit-tests the grid first: a tap selects the cell and moves the marker, and in eraser mode
     * also clears a non-given cell and rechecks conflicts. Then it hit-tests the digit buttons,
     * which in pencil mode enter digit i + 1 into a non-given cursor cell and apply the same win
     * test as keyPressed.
     */
    public void pointerPressed(int x, int y) {
        int i, j;
        boolean bFindCube = false;
        System.out.println("koooooooooooooook 1");
        
        for (j = 0; j < SUDOKU_SIZE; j++) {
            for (i = 0; i < SUDOKU_SIZE; i++) {
                // For cells 0 to 7 the hit area runs up to the next cell's origin, so the grid
                // line after a cell belongs to it. Once either index is 8 there is no next origin,
                // and both axes use the plain cell size.
                if (j != 8 && i != 8) {
                    if (x >= aiPosXSudoku[i] && x < aiPosXSudoku[i + 1] && y >= aiPosYSudoku[j] && y < aiPosYSudoku[j + 1]) {
                        bFindCube = true;
                        iSetY = j;
                        iSetX = i;
                        DebugOutput.trace(100,"Game", "j:" + j + " i:" + i);
                    }
                } else {
                    if (x >= aiPosXSudoku[i] && x < aiPosXSudoku[i] + iPxSmallCube && y >= aiPosYSudoku[j] && y < aiPosYSudoku[j] + iPxSmallCube) {
                        bFindCube = true;
                        iSetY = j;
                        iSetX = i;
                        DebugOutput.trace(100,"Game", "j:" + j + " i:" + i);
                    }
                }
            }
        }
        if (bFindCube) {
            iPosXPencil = aiPosXSudoku[iSetX] - iWShiftNumber + (iPxSmallCube >> 2);
            iPosYPencil = aiPosYSudoku[iSetY] - iPencilYShift;
            // The eraser sits lower than the pencil; cleankErrorInPosition already zeroes the cell
            // and clears its flag.
            if (iPencilFrame == 1) {
                iPosYPencil = iPosYPencil + iEraserYShift;
                if(!abSudoku[iSetY][iSetX]){
                    cleankErrorInPosition(iSetX, iSetY, aiSudoku[iSetY][iSetX]);
                    aiSudoku[iSetY][iSetX] = 0;
                    abSudokuFail[iSetY][iSetX] = false;
                    checkErrors();
                }
            }
        }
        
        // Uses the cursor cell, which the grid test above may have just moved.
        for (i = 0; i < SUDOKU_SIZE; i++) {
            
            // The hit box starts at the centred digit sprite and has the size of the wrong-cell
            // background image, and it only counts in pencil mode.
            if (x >= iPosXTouchButton[i] + iPosXTouchNumberShift && x < iPosXTouchButton[i] + iPosXTouchNumberShift + Resources._numberBgWrong.getWidth() && y >= iPosYTouchButton + iPosYTouchNumberShift && y < iPosYTouchButton + iPosYTouchNumberShift + Resources._numberBgWrong.getHeight() && iPencilFrame == 0) {
                if(abSudoku[iSetY][iSetX]){
                    return;
                }
                setNumber(i + 1);
                iErrAfter = checkErrors();
                if (iErrAfter != 0) {
                    bEraseHelp = true;
                }
                DebugOutput.trace(100,"Game", "totalErr: " + iErrAfter + " iEmpty:" + iEmpty);
                if (iErrAfter == 0 && iEmpty == 0) {
                	
                    bWinGame = true;
                }
            }
        }

    // Each press resets the drag counter and turns touch painting on; pointerReleased turns it
    // off.
    iDragCounter = 0;
    bTouchPaint = true;
   
    }

    public void pointerDragged(int x, int y) {
       DebugOutput.trace(100,"Game","pointerDragged");
        
    }
    
    public void pointerReleased(int x, int y) {
        System.out.println("koooooooooooooook 2");
        bTouchPaint = false;
    }

}
