/*
 * Keeps the player's saved state in static fields and writes it to two files through the
 * FileSystem singleton. The main profile holds settings, the full Sudoku grid and the win count,
 * and a separate file holds only the tracker-sent flag. The file stores no field names, so save
 * and loadGame must use exactly the same order and types. Both save methods delete the old file
 * before creating a new one.
 */
package sk.minotra.masterofsudokugame.tt;

import simple.debug.DebugOutput;
import simple.output.File;
import simple.output.FileSystem;

import sk.minotra.masterofsudokugame.game.Game;

public class Profile   {
	static Profile pInstance = new Profile();
	static final String FILENAME = "fr_profile";
	static final String FILENAMETRACK = "pn_tracker";
	
	public static final int TUT_BASIC_1 = 0;
	public static final int TUT_BASIC_2 = 1;
	public static final int TUT_BASIC_3 = 2;
	public static final int TUT_BASIC_4 = 3;
	public static final int TUT_BASIC_WELL_DONE = 4;
	public static final int TUT_SCREEN = 5;
	public static final int TUT_SCREEN_WELL_DONE = 6;
	public static final int TUT_STRAW = 7;
	public static final int TUT_STRAW_WELL_DONE = 8;
	public static final int TUT_FLOW = 9;
	public static final int TUT_FLOW_WELL_DONE = 10;
	public static final int TUT_GAME_OVER_ALL_LEVELS = 11;
	public static final int TUT_GAME_OVER_ALL_STARS = 12;
	
	public static final int TUT_GAME_OVER_ALL_DONE = 13;
	public static final int TUT_HELP_START_2_LEVEL_1 = 14;
	public static final int TUT_HELP_START_2_LEVEL_2 = 15;
	public static final int TUT_FROG = 16;
	
	public static final int TUT_ALL = 17;
	public static int iBestScore = 0;
	public static boolean bGameOver=false;
	
	
	public static int iBestScoreChallenge = 0;
	public static boolean bMusic=false;
	public static boolean bInformationSended = false;
	public static boolean bGameComplete=false;
	public static boolean bFirstGame = false;
	public static boolean[] bShowTutorial = null;
	
	
	static {
		// The static initialiser makes one slot for each tutorial index from 0 to 16, all false.
		bShowTutorial = new boolean[Profile.TUT_ALL];
		cleanTutorialBooleans();
	}
	
	public static void loadTracker(){
		// With no tracker file, bInformationSended keeps its current value.
		simple.output.File pFile = FileSystem.getSingleton().openFileAtPathForReadingOnly(FILENAMETRACK);		
		if ( pFile != null) {			
			bInformationSended = pFile.readBool();
			pFile.close();
		}
	}
	
	public static void saveTracker(){		
		FileSystem		pFileSystem = FileSystem.getSingleton();		
		pFileSystem.deleteFileAtPath( FILENAMETRACK );
		File		pFile = pFileSystem.createFileAtPath( FILENAMETRACK );		
		pFile.writeBool(bInformationSended);
		pFile.close();
		
	}
		
	/**
	 * Needs bShowTutorial to be allocated already, which the static block does before any other
	 * use.
	 */
	public static void cleanTutorialBooleans() {
		for (int i = 0; i < Profile.bShowTutorial.length; i++) 
			bShowTutorial[i] = false;		
	}
	
	public static void save()	{	
		
		DebugOutput.traceIn(100, "Profile", "save()");
		
		FileSystem		pFileSystem = FileSystem.getSingleton();
		
		pFileSystem.deleteFileAtPath( FILENAME );
		File		pFile = pFileSystem.createFileAtPath( FILENAME );
		
		// If the file cannot be created, nothing is written and only a trace is logged.
		if (pFile != null) {
			
			// Layout: a bool, an int and a long, then one int and two bools per cell, row by row,
			// then an int and a bool. For example, a SUDOKU_SIZE of 9 would give 81 cell records.
			pFile.writeBool(bFirstGame);
			pFile.writeInt(Resources.iNewGameDifficult);
			pFile.writeLong(Resources.lTime);

	    	Game.printSudokuBooleans();
	    
	    	for (int i = 0; i < Game.SUDOKU_SIZE; i++) {
				for (int j = 0; j < Game.SUDOKU_SIZE; j++) {
					pFile.writeInt(Game.aiSudoku[i][j]);		
					pFile.writeBool(Game.abSudoku[i][j]);
					pFile.writeBool(Game.abSudokuFail[i][j]);
				}
			}
	    	
	    	pFile.writeInt(Game.iCountToWin);
	    	pFile.writeBool(bMusic);
	    	
			pFile.close();
			
			DebugOutput.traceOut(100, "Profile", "save()");
		} else
			DebugOutput.trace(100, "Profile", "pFile is NULL");
	}
	
	
	public static boolean loadGame() {
		
		boolean bResult = true;
  		DebugOutput.traceIn(100, "Profile", "loadInit()");
  		 
		File		pFile = FileSystem.getSingleton().openFileAtPathForReadingOnly(FILENAME);    
	    
	    // Reads in the order save writes. A change to one method must be made to the other, or
	    // later fields are read from the wrong positions.
	    if (pFile != null)	{
	    	bFirstGame = pFile.readBool();
	    	Resources.iNewGameDifficult = pFile.readInt();
	    	Resources.lTime = pFile.readLong();

	    	for (int i = 0; i < Game.SUDOKU_SIZE; i++) {
				for (int j = 0; j < Game.SUDOKU_SIZE; j++) {
					Game.aiSudoku[i][j] = pFile.readInt();		
					Game.abSudoku[i][j] = pFile.readBool();
					Game.abSudokuFail[i][j] = pFile.readBool();
				}
			}
	    	
	    	Game.iCountToWin = pFile.readInt();
	    	bMusic = pFile.readBool();
	    		    	
	    	pFile.close();	    	

	    	Game.printSudokuBooleans();
	    	DebugOutput.traceOut(100, "Profile", "load() - true");
	    } else {
	    	DebugOutput.trace(100, "Profile", "load game = first game true");
	    	DebugOutput.traceOut(100, "Profile", "load() - false");
	    	bFirstGame = true;
	    	bResult = false;
	    }
	    
	    return bResult;
	}


}
