/*
 * Holds the game's shared state in static fields and loads its images from folders named after the
 * screen resolution. loadInitialResources reads the screen size and must run first, because
 * createImage and createSizeImage build every path from iScreenW and iScreenH. The splash, menu,
 * status bar and game loaders then fill the image fields that the paint methods draw. The prepare
 * and counting methods turn those image sizes into positions held in static fields, which the
 * paint and hit-test methods read later. lTime and iCountMove are kept in sync with their display
 * strings sTime and sCountMove. Each frame, update advances the button slide, the guru slide and
 * the shake offsets.
 */
package sk.minotra.masterofsudokugame.tt;

import android.graphics.Bitmap;

import inlogic.android.app.InlogicSimpleActivity;

import java.util.Vector;

import simple.core.Application;
import simple.core.Device;
import simple.debug.DebugOutput;
import simple.output.File;
import simple.scene.Sprite;
import simple.video.Graphics;
import simple.video.Image;

import sk.minotra.masterofsudokugame.game.Game;

public class Resources
{
	
	public static final int BASIC_ANIM_SPEED = 3;
	public static final int REPEAT_ANIM = 2000;
	
	/**
	 * Shared scratch buffer for building image paths; createImage and createSizeImage clear it
	 * with setLength(0) before each use.
	 */
	public static StringBuffer pStringBuffer = new StringBuffer();
	/*Flag pre nastavenie dotykoveho modu*/
	public static boolean bTouchActivated = true;	
	public static boolean animationRun = true;
	/*Premenne pre obrazky*/
    public static Image pImgLogo = null;
    public static Image pImgSplash = null;
    public static Image pImgRotation = null;
    public static Image pImgBck = null;
    public static Image pImgGameBck = null;
    public static Sprite pSprNumbers = null;
    public static Sprite pSprTouchNumbers = null;
    public static Image pImgTouchButton = null;
    public static Sprite pSprPencil = null;
    /**
     * Always three or more digits, written by intToStringMove, for example 7 becomes "007".
     */
    public static String sCountMove = "000";
    /**
     * Minutes and seconds built from lTime by convertTime, with the minutes padded to at least two
     * digits.
     */
    public static String sTime = "00:00";
    public static int iCountMove = 0;
	/**
	 * Remaining or elapsed time in milliseconds: the step methods add or subtract 1000, and
	 * convertTime divides by 60000 for minutes.
	 */
	public static long lTime = 0;
	
	
	/**
	 * paintLifes draws frame 0 for slots below this value and frame 1 for the rest, up to three
	 * slots.
	 */
	public static int iPlayerLife = 0;
	
	public static Image pImgFlashScreen = null;	
	public static Sprite pSprLives = null;
	public static Image pImgMenuFont = null;
	public static Sprite pSprTable = null;
	public static Sprite pSprTableGuru = null;
	public static Sprite pSprCheck = null;
	public static Image pImgName = null;

	public static Image pImgBoard = null;
	public static Sprite pSprStatusIcons = null;
	public static Sprite pSprButtonIcons = null;
	public static Image pImgScreenButtons = null;
	
	public static Image pImgGuru = null;
	public static Image pImgPauseButton = null;
	public static Sprite pSprArrows = null;
	public static Sprite pSprMoveBack = null;
	public static Image pImgTransparency = null;
	
	
	public static int START_MENU_ICON_LEFT = 0;
	public static int START_MENU_ICON_RIGHT = 1;
	
	public static int BUTTON_OK = 0;
	public static int BUTTON_FALSE = 1;
	public static int BUTTON_SOUND_OFF = 2;
	public static int BUTTON_SOUND_ONN = 3;
	public static int BUTTON_PLAY = 6;	
	public static int BUTTON_QUIT = 5;
	public static int BUTTON_BACK = 6;	
	public static int BUTTON_ACHEVEMENT = 7;
	public static int BUTTON_LOCK = 8;
	public static int BUTTON_PAUSE = 9;
	public static int BUTTON_SPACE = 10;
	
	
	static int ddaStarSpeed = 5;
	
 
	/**
	 * Pixel margin between the corner buttons and the screen edges; it is also part of the
	 * distance the buttons start shifted off-screen.
	 */
	public static int BUTTON_OFFSET = 9;
	
	static Vector vecMultipleLines = new Vector();
	public static Vector vecMultipleLinesDescription = new Vector();
	

	public static final int GT_ARCADE = 0;
	public static final int GT_CHALLENGE = 1;

	/**
	 * EASY, MEDIUM and HARD pick the game background in loadBackgroundImage; any other value, such
	 * as PLAY_LOAD_GAME, loads no background there.
	 */
	public static final int EASY = 0;
	public static final int MEDIUM = 1;
	public static final int HARD = 2;
	public static final int PLAY_LOAD_GAME = -1;
	public static final int PLAY_TUTORIAL_GAME = -2;
	/**
	 * Filled by loadInitialResources from the device screen; every path and layout value depends
	 * on these two fields.
	 */
	public static int iScreenW;
	public static int iScreenH;

	public static int iStartObject;
	public static int TYPE_COUNT = 11;
	/**
	 * Holds eleven names, matching TYPE_COUNT, so TYPE_LIFE_UP, TYPE_PINAPPLE and TYPE_POISON (8,
	 * 9, 10) index into it directly.
	 */
	public static String[] objectFile = { "anim_syr", "anim_cibula",
			"anim_salama", "anim_paradajka", "anim_oliva", "anim_huba", "anim_ananas",
			"anim_chilli", "anim_egg", "anim_ananas_f", "anim_poison" };
	public static int OBJECT_FRAMES = 7;
	public static int objectMaxW = 0;
	public static int objectMaxH = 0;
	public static Sprite[] sprGameObject;
	public static Sprite[] sprGameObjectPart;
	public static Sprite[] sprParticles;
	public static Sprite sprSplash;
	public static final int TYPE_LIFE_UP = 8;
	public static final int TYPE_PINAPPLE = 9;
	public static final int TYPE_POISON = 10;

	public static final int TYPE_PIZZA = 12;

	public static boolean bNewGame = false;

	public static int iGameType;
	/**
	 * Starts at -1, which matches no case in loadBackgroundImage, so it must be set before a game
	 * background is loaded.
	 */
	public static int iNewGameDifficult = -1;

	/**
	 * Uses a scale where 256 means full size, as in drawImageScaled; updateGuru adds 8 per call,
	 * so it goes from 0 to 256 in 32 calls.
	 */
	public static int iScaleTableGuru = 0;
	public static int iHListCounter;
	public static int iPosXList;
	public static int iPosYList;
	public static int iPosYShiftList;

	/**
	 * The current point of the step-wise movement: setDda sets it and dda moves it toward a
	 * target.
	 */
	private static int startX;
	private static int startY;

	public static int iPosYUpTable;
	public static int iPosXUpTable;
	public static int iMenuUpTableX;
	public static int iMenuUpTableY;
	public static int iPosXShake = 0;
	public static int iPosYShake = 0;
	public static int ourAngle = 0;
	/**
	 * Set by renderBackPlace: it is true only when the last call found the menu animation idle.
	 */
	static boolean bLockRender = false;
	public static int iDspYIn = 0;

	public static int iPosXMenuText;

	public static int iPosXTableGuru;
	public static int iPosYTableGuru;
	public static int iHCountTableGuru = 0;
	public static int iYDspGuru;
	public static int iPosXGuru;
	public static int iPosYGuru;
	public static int iWGuru;
	public static int iHGuru;
	public static int iPosXGuruShift;
	public static boolean bGuruOut;
	public static int wCountMenuTable;
	public static int hCountMenuTable;

	public static long iDecValue = 0;
	

	/* menu */
	public static int iMenuTableX;
	public static int iMenuTableY;

	/* movement */
	public static int angleFinishMovement;
	public static boolean bListOut;

	public static int iPosXInstr;
	public static int iPosYInstr;


	public static int iHTable;
	public static int iWTable;


	public static long lAllTimeUsed = 0;
	public static long lTimeCounter = 0L;
	
	public static long iDecTime = 0;
	public static int iShiftStar1 = 0;
	public static int iThreeStarTime = 3000;
	public static int iTwoStarTime = 2000;
	public static int iOneStarTime = 1000;
	public static int iStarTimeInc = 100;
	public static long lAllTimeCounter = 0;
	
	
	/*Vzhlad hry*/
	public static int iPosXBoard;
	public static int iPosYBoardShift;
	public static int iPosXGameLiveText;
	public static int iPosYGameLiveText;
	public static int[] iGameLiveX;
	public static int iGameLiveY;
	
	public static int iRightGameButtonX;
	public static int iRightGameButtonY;
	public static int iPosXBoardIcon;
	public static int iPosXCupIcon;
	public static int iPosXStatusBoard;
	public static int iPosYStatusBoard;
	public static int iWBoard;
	public static int iHBoard;
	public static int iPosXStatusTimeText;
	public static int iPosYStatusTimeText;
	public static int iPosYShiftBoardIcon;
	public static int iPosYShiftCupIcon;
		
	
	public static int iRoundNum;
	
	public static int iLeftButtonIconX;
	public static int iLeftButtonIconY;
	public static int iLeftButtonX;
	public static int iLeftButtonY;
	public static int iRightButtonIconX;
	public static int iRightButtonIconY;
	public static int iRightButtonX;
	public static int iRightButtonY;
	public static final int UP_TABLE_OFFSET = 5;
	public static int xCountBck;
	public static int yCountBck;
	
	public static int iButtonSpeed = 80;

	public static int iPosXShiftRightButton;
	public static int iPosXShiftLeftButton;
	public static boolean bButtonOut;
	public static long lNewTime;
	public static long lSaveTime;

	public static int iWSplash;
	public static int iHSplash;
	public static int iWStatusIcons;
	public static int iHStatusIcons;


	public static int iHNumbers;
	public static int iWNumbers;
	public static Image _eraser;
	public static Image _pencil;
	public static int iWPencil;
	public static int iHPencil;
	public static Image _numberBgDark;
	public static Image _numberBgLight;
	public static Image _numberBgWrong;
	public static Image _numberBorder;
	public static Image _numberFgFont;
	
	
	public static File outputFile;
	
	

	/**
	 * Sets Texts.iLanguage from the prefix of the device locale, testing en, de, fr, es and pt in
	 * that order. A null locale or any other prefix leaves the current language unchanged.
	 */
	private static void setLang()
	{
		Device pDevice = Device.getSingleton();
		String strLocale = pDevice.getPropertyAsString("locale");
		if (strLocale != null)
		{
			boolean bSupported = false;
			bSupported |= strLocale.startsWith("en");
			if (bSupported)
			{
				Texts.iLanguage = Texts.LANG_ENGLISH;
			}
			else
			{
				bSupported |= strLocale.startsWith("de");
				if (bSupported)
				{
					Texts.iLanguage = Texts.LANG_DEUTSCH;
				}
				else
				{
					bSupported |= strLocale.startsWith("fr");
					if (bSupported)
					{
						Texts.iLanguage = Texts.LANG_FRANCAIS;
					}
					else
					{
						bSupported |= strLocale.startsWith("es");
						if (bSupported)
						{
							Texts.iLanguage = Texts.LANG_ESPANOL;
						}
						else
						{
							bSupported |= strLocale.startsWith("pt");
							if (bSupported)
							{
								Texts.iLanguage = Texts.LANG_PORTUGUES;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Rounds the screen width down to the nearest supported width and uses the fixed height paired
	 * with it, so the image comes from that folder; for example, a width of 750 gives "/720x1280"
	 * + strResName. strResName is expected to start with "/".
	 */
	public static Image createImage( String strResName )
	{
		int iWfile;
		int iHfile;
		
		// Package names containing ".nook" or ".kindle" skip the buckets and use the exact screen
		// size, as widths below 240 also do.
		if (InlogicSimpleActivity.DEFAULT_ACTIVITY.getPackageName().contains(".nook") || 
			InlogicSimpleActivity.DEFAULT_ACTIVITY.getPackageName().contains(".kindle"))
		{
			iWfile = iScreenW;
			iHfile = iScreenH;
		}
		else
		{		
			if(iScreenW >= 1080){
				iWfile = 1080;
				iHfile = 1920;
			}else if (iScreenW >= 800){
				iWfile = 800;
				iHfile = 1280;
			}else if (iScreenW >= 720 ) {
				iWfile = 720;
				iHfile = 1280;
			}else if (iScreenW >= 600){
				iWfile = 600;
				iHfile = 1024;
			}else if (iScreenW >= 540){
				iWfile = 540;
				iHfile = 960;			
			}else if (iScreenW >= 480){
				iWfile = 480;
				iHfile = 800;
			}else if (iScreenW >= 360){
				iWfile = 360;
				iHfile = 640;
			}else if (iScreenW >= 320){
				iWfile = 320;
				iHfile = 480;
			}else if (iScreenW >= 240){
				iWfile = 240;
				iHfile = 320;
			}else {
				iWfile = iScreenW;
				iHfile = iScreenH;				
			}
		}		
		
		pStringBuffer.setLength(0);
		pStringBuffer.append("/");
		pStringBuffer.append(iWfile);
		pStringBuffer.append("x");
		pStringBuffer.append(iHfile);
		pStringBuffer.append(strResName);
		return new Image(pStringBuffer.toString());
	}
	/**
	 * Always uses the exact screen size, for example "/768x1280/splash.png", so a file must exist
	 * for each resolution this is called on.
	 */
	public static Image createSizeImage( String strResName )
	{
			
		pStringBuffer.setLength(0);
		pStringBuffer.append("/");
		pStringBuffer.append(iScreenW);
		pStringBuffer.append("x");
		pStringBuffer.append(iScreenH);
		pStringBuffer.append(strResName);
		return new Image(pStringBuffer.toString());
	}	
	public static void loadInitialResources()
	{
        DebugOutput.traceIn(100, "Resources", "loadInitialResources()");    
        iScreenW = Application.getSingleton().getDevice().getScreen().getWidth();
        iScreenH = Application.getSingleton().getDevice().getScreen().getHeight();
        pImgMenuFont = createImage("/font_menu.png" );
        FontDef.loadFonts(); 
		setLang();
        DebugOutput.traceOut(100, "Resources", "loadInitialResources()");
	}
	

    
	public static void loadSplashResources()
	{
        DebugOutput.traceIn(100, "Resources", "loadSplashResources()");
        
    	  if (Texts.iLanguage == Texts.LANG_ESPANOL)
    	  {
    		  pImgSplash = createSizeImage( "/splash.png" );
    	  }
    	  else 
    	  {
    		  pImgSplash = createSizeImage( "/splash.png" );    		  
    	  }
    	
    		// The background is decoded as RGB_565, without alpha, and the config is set back to
    		// ARGB_8888 right after, so later images keep their alpha channel.
    		Image.setImageConfig(Bitmap.Config.RGB_565);
    		pImgBck = createSizeImage( "/pozadie_1.png" );
    		Image.setImageConfig(Bitmap.Config.ARGB_8888);
        DebugOutput.traceOut(100, "Resources", "loadSplashResources()");
	}
	

	public static void loadMenuResources()
	{
        DebugOutput.traceIn(100, "Resources", "loadMenuResources()");

		/* load board true name of menu */    
        if (iScreenW == 640 || iScreenW == 768)
        {
          pImgBoard = createSizeImage( "/napis_bg.png" );        	
        }
        else
        {
     	  pImgBoard = createImage( "/napis_bg.png" );        	
        }

        if (Texts.iLanguage == Texts.LANG_ESPANOL){
       	 pImgName = createImage( "/nadpis.png" );   
       }
       else {
		  pImgName = createImage( "/nadpis.png" );
	     } 	
        

         pSprCheck = new Sprite( createImage("/selector.png" ), 1, 1 );



		// Cached here for layout code; loadPauseMenuResources sets these fields again from the
		// same image.
		iWBoard = pImgBoard.getWidth();
		iHBoard = pImgBoard.getHeight();

		/* table sprite in menu */
		pSprTable = new Sprite( createImage( "/menu.png" ), 1, 3 );
		iHTable = pSprTable.getHeight();
		iWTable = pSprTable.getWidth();

		/* tabel guru sprite */
		pSprTableGuru = new Sprite( createImage( "/menu_2.png" ), 1, 3 );

		
		pImgLogo = createImage( "/logo.png" );


		pSprButtonIcons = new Sprite( createImage( "/icons.png" ), 13, 1 );

		pImgScreenButtons = createImage( "/clear_btn.png" );
		
		pImgGuru = createImage( "/guru.png" );
		iHGuru = pImgGuru.getHeight();
		iWGuru = pImgGuru.getWidth();
		
		// pImgBoard is already set at this point, so the pause loader only recomputes the board's
		// centred position and text offset.
		loadPauseMenuResources();
        DebugOutput.traceOut(100, "Resources", "loadMenuResources()");

	}

	/**
	 * Loads only the images that are still null, so after loadMenuResources it reuses them. In
	 * that case iPosXBoard and iPosYBoardShift are not recomputed here.
	 */
	public static void loadStatusBarResources(){
		
		if(pImgScreenButtons == null ){
			pImgScreenButtons = createImage( "/clear_btn.png" );
		}

		if(pImgBoard == null ){
			pImgBoard = createImage( "/napis_bg.png" );
			iWBoard = pImgBoard.getWidth();
			iHBoard = pImgBoard.getHeight();
			
			iPosXBoard = (iScreenW - iWBoard)>>1;
			
			// Subtraction binds tighter than >>, so this is (board height - font height) / 2, the
			// offset that centres one text line in the board; for a 60 px board and a 20 px font
			// it is 20.
			iPosYBoardShift = pImgBoard.getHeight() - Texts.getFontHeight() >> 1;
		}

	}
	public static void loadPauseMenuResources()
	{
        DebugOutput.traceIn(100, "Resources", "loadPauseMenuResources()");
        
		// Keeps the board loadMenuResources chose for this screen.
		if( pImgBoard == null )
			pImgBoard = createImage( "/napis_bg.png" );
		
		// Centres the board horizontally: on a 720 px screen with a 600 px board, x is 60.
		iPosXBoard = (iScreenW - pImgBoard.getWidth())>>1;
		
		iPosYBoardShift = pImgBoard.getHeight() - Texts.getFontHeight() >> 1;
		
		iWBoard = pImgBoard.getWidth();
		iHBoard = pImgBoard.getHeight();
		
        DebugOutput.traceOut(100, "Resources", "loadPauseMenuResources()");

	}

	/**
	 * Loads the difficulty background first, then the cell, pencil and eraser images and the
	 * sprites used on the game screen.
	 */
	public static void loadGameResources()
	{

		loadBackgroundImage();
		
		 _numberBgDark = createImage("/highlight_box.png");
		 _numberBgLight = createImage("/dark_box.png");
		 _numberBgWrong = createImage("/wrong_number_box.png");
		 _numberFgFont = createImage("/box_numbers.png");
		_numberBorder = createImage("/highlight_9.png");
		
		_pencil = createImage("/pencil.png");
		_eraser = createImage("/eraser.png");
		
		pSprTable = new Sprite( createImage( "/menu.png" ), 1, 3 );
		
		pSprButtonIcons = new Sprite( createImage( "/icons.png" ), 13, 1 );
		
		pImgTransparency = createImage("/bg4.png");
		
		pSprNumbers = new Sprite(createImage("/cisla.png"), 11, 1);
		iWNumbers = pSprNumbers.getWidth();
		iHNumbers = pSprNumbers.getHeight();
		
		// This image is loaded by its root path, not through a resolution folder, and iWPencil and
		// iHPencil are measured from _pencil rather than from this sprite.
		pSprPencil = new Sprite(new Image("/ceruzka.png"), 2, 1);
		iWPencil=_pencil.getWidth();
		iHPencil=_pencil.getHeight();
		
	  pSprTouchNumbers = new Sprite ( createImage("/box_numbers.png") , 9 , 1 ) ;
	  pImgTouchButton = createImage("/clear_btn.png" );
	  
	  // Decoded at the exact screen size with the config loadBackgroundImage left in place,
	  // ARGB_8888, unlike the RGB_565 copy loaded for the splash.
	  pImgBck = createSizeImage( "/pozadie_1.png" );
		Image.setImageConfig(Bitmap.Config.ARGB_8888);

	}
	/**
	 * paintGameBackground draws pImgGameBck, so iNewGameDifficult must be EASY, MEDIUM or HARD
	 * before the first call. Any other value keeps the previous image.
	 */
	public static void loadBackgroundImage(){
		Image.setImageConfig(Bitmap.Config.ARGB_8888);
		switch(iNewGameDifficult) {
				case EASY:
					pImgGameBck = createSizeImage("/pozadie_2.png");
					Image.setImageConfig(Bitmap.Config.ARGB_8888);
		    		break;
				case MEDIUM: 
					pImgGameBck = createSizeImage("/pozadie_3.png");
					Image.setImageConfig(Bitmap.Config.ARGB_8888);
		    		break;
				case HARD:	
					pImgGameBck = createSizeImage("/pozadie_4.png");
					Image.setImageConfig(Bitmap.Config.ARGB_8888);
		    		break;		
		}
			
		Image.setImageConfig(Bitmap.Config.ARGB_8888);
			
	}

	
	

	/* koreguje poziciu zoznamu , vysku , sirku */
	public static void countingForScrolling( int iHObject )
	{
        DebugOutput.traceIn(100, "Resources", "countingForScrolling iHObject:" + iHObject );
        
		// Integer division drops the part row, and 2 rows are added. For iHObject 250 and iHTable
		// 60 this gives 4 + 2 = 6 rows, and the list top is iScreenH - 360, so the list ends at
		// the bottom of the screen. An iHTable of zero throws ArithmeticException.
		iHListCounter = iHObject / iHTable + 2;
		iPosYList = iScreenH - (iHListCounter * iHTable);
		iPosXList = (iScreenW - iWTable) >> 1;
		
		DebugOutput.trace(100, "Resources", "iHListCounter:" + iHListCounter +" iPosYList:" + iPosYList +" iPosXList:" + iPosXList );
		
		
		DebugOutput.traceOut(100, "Resources", "countingForScrolling" );
	}
	
	/* vrati poziciu pre text v pozivajucom Guru */
	public static int getTextPosition( int iHeight )
	{
		// Adds a quarter row to the guru table top, then half of the space left over below the
		// text. For a top of 100, iHTable 60, 3 rows and a text height of 40: 100 + 15 + 70 = 185.
		return iPosYTableGuru + ( iHTable >> 2 ) + ( ( iHTable * iHCountTableGuru - iHeight ) >> 1 );
	}
	
	public static void prepareListScrolling()
	{
		// Needs countingForScrolling to have run first. The shift is the list top minus half the
		// board height, and the movement restarts at 0 with the list moving in.
		if ( iPosYList != 0 && iHListCounter != 0 )
		{				
			iPosYShiftList = iPosYList - (pImgBoard.getHeight() >> 1 );
			angleFinishMovement = 0;
			bListOut = false;
		}
		else
		{
        	DebugOutput.trace(100, "Resources", "can not prepareListScrolling(), try use countingForScrolling before" );
		}
	}
	
	/* posuvanie */
	public static void updateList()
	{
		// Moves 10 units per call with no limit here; the direction follows bListOut.
		if ( bListOut )
		{
			angleFinishMovement+=10;
		}
		else
		{
			angleFinishMovement-=10;
		}
	}
	
	/* reset */
	public static void resetListAnimation()
	{
		// Starts the outward movement from the full shift distance, so paintListAnimation begins
		// with a clip band as tall as twice iPosYShiftList.
		bListOut = true;
		angleFinishMovement = -iPosYShiftList;
	}
	
	public static void paintListAnimation( Graphics g )
	{
		int iTmpY;
		// Once the negated movement is no larger than iPosYShiftList, it sets a clip band of twice
		// that height centred on the screen. With iScreenH 1280 and a value of 100, the clip is y
		// 540 and height 200. The clip stays set after the method returns.
		int iPaintObjectH = -angleFinishMovement;
		if ( iPaintObjectH <= iPosYShiftList )
		{
			g.setClipRegion( 0, (iScreenH>>1) - iPaintObjectH, iScreenW, iPaintObjectH<<1 );	
		}	
		iTmpY = iPosYList;
		iTmpY += pSprTable.getHeight();
		for( int i = 1; i < iHListCounter;i++ )
		{
			iTmpY += pSprTable.getHeight();
		}
	
	}

	
	/* guru - staric */
	public static void paintGuru( Graphics g )
	{
	}
	public static void updateGuruStaticPosition( )
	{
		// Java's % keeps the sign, so once ourAngle goes below zero the angle passed here runs
		// from -350 to 0; for example, -370 gives -10.
		iPosXShake = Common.getArcX( ourAngle % 360, 1 );
		iPosYShake = Common.getArcY( ourAngle % 360, 3 );
		ourAngle -= 10;		
	}

	/* list aktivit */
	public static void paintList( Graphics g, int iPosY, int iCount )
	{
		int iTmpY = iPosY;
		iTmpY +=  pSprTable.getHeight();	
		for( int i = 1; i < iCount;i++ )
		{
			iTmpY +=  pSprTable.getHeight();
		}
	}
	
	public static void paintTableGuru( Graphics g, int iYDsp )
	{
		int iTmpY;
		iTmpY =	iPosYTableGuru + iYDsp + iHTable;	
		for( int i = 1; i < iHCountTableGuru - 1;i++ )
		{
			iTmpY += ( iHTable );
		}
	}

	public static void paintLeftButton( Graphics g, String strCaption )
	{
		int iH;
		int iW;
		
		// Integer division runs first: a 723 px screen gives 144 * 2 = 288 px. A caption wider
		// than the bar makes iDspX negative, so the text starts left of the bar.
		iW = (iScreenW / 5) * 2;
		iH = Texts.getFontHeight();
		int iX;
		int iY;
		iX = 0;
		iY = iScreenH - iH;
		g.setColor( 0x0000FF );
		g.fillRect( iX, iY, iW, iH );
		int iTextW = Texts.getTextWidth( strCaption );
		int iDspX = ( iW - iTextW ) / 2;  
		Texts.drawTextAtPos( g, iX + iDspX, iY, strCaption );
	}

	/**
	 * Tests the region at the bottom-left corner of the screen, sized by pImgScreenButtons,
	 * without BUTTON_OFFSET or the slide shift; offset is not read. With a 1280 px screen and a
	 * 100 px button, any touch with y at least 1180 and x at most 100 counts.
	 */
	public static boolean pressedLeftButton( int iPointerX, int iPointerY, int offset )
	{
		System.out.println("pressedLeftButton?");
		boolean bPressed = false;
		int iX = 0;
		int iY;
		int iW;
		int iH;
		
		iW = iX + pImgScreenButtons.getWidth();
		iH = iX + pImgScreenButtons.getHeight();
		iY = iScreenH - iH;
		if ( iPointerY >= iY && iPointerX <= iW )
		{
			System.out.println("YES");
			bPressed = true;
		}
		return bPressed;
	}

	public static void renderUpperImage( Graphics g, CMenuItem pMenuItem, int iMode )
	{
		int iDspY = 0;
		int iDspX;
		int iTableH;

		iTableH = pImgBoard.getHeight();
		
		// While the menu animates, the offset starts one board height above and Common.barValue
		// adds back a part of that height taken from the current and target state offsets.
		if ( MenuAnimation.iState != MenuAnimation.MSTATE_IDLE )
		{
			iDspY = -iTableH + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iTableH );
		}
		
		if(pMenuItem.iIndex == 0)
		{
			// Only the first item draws here. Modes 2, 5, 6, 8 and 9 draw the title image centred;
			// the others draw the item caption at twice the font height plus the offset.
			if(iMode != 2 && iMode != 6 && iMode != 8 && iMode != 9 && iMode != 5){ 
				Texts.drawTextAtPos( g, pMenuItem.getLeft(), (Texts.getFontHeight() + iDspY) * 2 , pMenuItem.getCaption() );
			}
			else 
			{
				iDspX = ( iScreenW - pImgName.getWidth() ) >> 1;	
				// The offset is scaled by 8 after adding 7, so with no animation the title sits at
				// y 56.
				pImgName.drawAtPoint(g,iDspX, (iDspY+7) *8);
			}
		}
	
	}

	public static int renderBackPlace( Graphics g, CMenuItem pMenuItem, int iHCount, int iPosY )
	{
		int iDspY = 0;
		int iH;
		
		// The height of the table rows plus 5 px. bLockRender ends up true only while
		// MenuAnimation.iState is MSTATE_IDLE.
		iH = pSprTable.getHeight() * iHCount + 5;
		boolean bLock = false;
		if ( MenuAnimation.iState != MenuAnimation.MSTATE_IDLE )
		{
			iDspY = -iH + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iH );
			iDspYIn = iDspY;
		}
		else
		{
			bLock = true;
		}
		
		if(pMenuItem.iIndex == 0)
		{
		}
		
		if ( bLock )
		{
			bLockRender = true;
		}
		else
		{
			bLockRender = false;
		}
			
		
		return iDspY;
	}
	
	public static void renderGuruTable( Graphics g )
	{
		int iDspY = 0;
		int iH;
		
		// iYDspGuru keeps the last offset used during animation; when idle, the table is painted
		// with an offset of 0, but iYDspGuru is not reset.
		iH = iHCountTableGuru * iHTable;
		if ( MenuAnimation.iState != MenuAnimation.MSTATE_IDLE )
		{
			iDspY = -iH + Common.barValue( MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, iH );
			iYDspGuru = iDspY;
		}
		paintTableGuru( g, iDspY );
	}
	
	public static void paintRightButton( Graphics g, String strCaption )
	{
		int iH;
		int iW;
		
		// Mirrors paintLeftButton, placed against the right edge.
		iW = (iScreenW / 5) * 2;
		iH = Texts.getFontHeight();
		int iX;
		int iY;
		iX = iScreenW - iW;
		iY = iScreenH - iH;
		g.setColor( 0x0000FF );
		g.fillRect( iX, iY, iW, iH );
		int iTextW = Texts.getTextWidth( strCaption );
		int iDspX = ( iW - iTextW ) / 2;  
		Texts.drawTextAtPos( g, iX + iDspX, iY, strCaption );
	}

	public static void prepareInstruction()
	{
		// Puts the instructions three quarters of a row below the list top; for iHTable 60 that is
		// 30 + 15 = 45 px.
		iPosYInstr = iPosYList + ( iHTable >> 1 ) + ( iHTable >> 2 );
		iPosXInstr = 0; 
	}
	
	public static void paintSprite( Graphics g, Sprite spr, int iFrame, int x, int y )
	{
		// Frame and position stay set on the sprite after painting, so anything else that draws
		// the same sprite must set both first.
		spr.setFrame( iFrame );
		spr.setPosition( x, y );
		spr.paint( g );
	}
	
	public static void paintSpriteWithRotation( Graphics g, Sprite spr, int iFrame, int x, int y, boolean horizontal, boolean vertical )
	{
		spr.setFrame( iFrame );
		spr.setPosition( x, y );
		// Both flips are cleared after painting, so the next paintSprite call on this shared
		// sprite draws it unflipped.
		spr.setVerticalFlip(horizontal);
		spr.setHorizontalFlip(vertical);
		spr.paint( g );
		spr.setVerticalFlip(false);
		spr.setHorizontalFlip(false);
	}
	
	public static void paintSpriteLayer( Graphics g, Sprite spr, int x, int y , int iWCount, int iHCount)
	{
		
		// Draws a grid of nine frames: the first row starts at frame 0, the last row at frame 6
		// and the middle rows at frame 3. A 3 by 3 grid therefore shows frames 0 1 2, 3 4 5, 6 7
		// 8, and a single row uses only the first-row frames.
		for (int i = 0; i<iHCount; i++)
		{
			if (i==0){
				paintLongSprite( g, spr, x, y,iWCount, 0);
			}
			else if(i == iHCount-1){
				paintLongSprite( g, spr, x, y,iWCount, 6);				
			}else {
			paintLongSprite( g, spr, x, y,iWCount, 3);				
			}
			
			y += spr.getHeight();
		}		
	}

	public static void paintLongSprite( Graphics g, Sprite spr, int x, int y, int Count, int StartLayer)
	{
		// In each row, the first cell uses StartLayer, the last uses StartLayer + 2 and the middle
		// cells use StartLayer + 1. A Count of 2 draws only StartLayer and StartLayer + 2.
		for (int j = 0; j<Count; j++)
		{
			
			if(j == 0) {
				paintSprite( g, spr, StartLayer ,x, y);
			}else if(j==Count-1){
				paintSprite( g, spr, (StartLayer+2),x, y);
			}else {
				paintSprite( g, spr, (StartLayer+1) ,x, y);
			}			
			x += spr.getWidth();
		}
	}

	
	/**
	 * shift is the animation progress in pixels. While opening with 4 rows of 60 px and a shift of
	 * 300, the position is -240 + 300 = 60, and the state goes idle once iMenuTableY is below 60.
	 * Nothing is drawn here.
	 */
	public static void paintMenuTableBackground(Graphics g, int shift ){
		
	   int actPositionY = 0;		 
	   // Opening slides the table in from above and closing slides it out. Once the position
	   // passes iMenuTableY, the state is reset to idle.
	   if (MenuAnimation.iState == MenuAnimation.MSTATE_OPENING) {
		   actPositionY = - hCountMenuTable * pSprTable.getHeight() + shift;
	   }	
	   if (MenuAnimation.iState == MenuAnimation.MSTATE_CLOSING) {
		   actPositionY = iMenuTableY - shift;
	   }
	   if (iMenuTableY < actPositionY) {
		   MenuAnimation.iState = MenuAnimation.MSTATE_IDLE;
	   }
		
	}
	
	
	public static void prepareStatusBar( int iPosYSudok)
	{
		DebugOutput.traceIn(100, "Resources", "prepareStatusBar" );
		// Starts the time text two digit widths and half a colon left of centre; paintStatusBar
		// replaces this each frame by centring the actual sTime.
		iPosXStatusTimeText = ( iScreenW >> 1 ) - Texts.getTextWidth( "00" ) - ( Texts.getTextWidth( ":" ) >> 1 );
		// Places the text below the nine cells, six thin lines and two bold lines of the grid,
		// plus 7 px. For cells of 70, lines of 2, bold lines of 4 and a top of 200: 200 + 630 + 12
		// + 8 + 7 = 857.
		iPosYStatusTimeText = iPosYSudok + Game.iPxSmallCube * 9 + Game.iPxLine * 6 + Game.iPxBoldLine * 2 + 7;
		DebugOutput.traceOut(100, "Resources", "prepareStatusBar" );

	}
	

	public static void paintStatusBar( Graphics g )
	{
		iPosXStatusTimeText = (iScreenW - Texts.getTextWidth( sTime )) >> 1;
		Texts.drawTextAtPos( g, iPosXStatusTimeText, iPosYStatusTimeText, sTime );

		// The left icon frame follows the pencil state: frame 5 when Game.iPencilFrame is 1,
		// otherwise 12. The right icon is always frame 10.
		if(Game.iPencilFrame == 1){
			paintLeftMenuButton(g,5);
		}else{
			paintLeftMenuButton(g,12);
		}
				
		paintRightMenuButton(g,10);
	}
	
	/**
	 * allArea is not read; the whole menu background is drawn at the origin.
	 */
	public static void paintFlashScreen( Graphics g, boolean allArea )
	{
		pImgBck.drawAtPoint(g, 0, 0);
	}
	
	
	public static void incrementMove()
	{
		// The display string is rebuilt at once so sCountMove never lags the count.
		++iCountMove;
		intToStringMove();
	}
	
	public static boolean decrementTime()
	{
		// Clamps at zero and returns true when the time is used up: 1500 gives 500 and false, 500
		// gives 0 and true.
		lTime -= 1000 ;
		if (lTime < 0 ){lTime = 0;}
		convertTime();
		return lTime <= 0;
	}
	
	public static void incrementTime()
	{		
		lTime += 1000;
		convertTime();
	}

	public static void setDecrementValue( int iStars)
	{
		// Integer division of the remaining time by lAllTimeUsed; a zero lAllTimeUsed throws
		// ArithmeticException, and iStars is not read. For lTime 90000 and lAllTimeUsed 300:
		// iDecValue 300, iDecTime 30000.
		iDecValue = lTime / lAllTimeUsed;
		iDecTime = iDecValue * 100;
		DebugOutput.traceNoIndent(100, "Resources", "iDecValue:" + iDecValue );		
		lTimeCounter = 0;
	}
	
	public static int decTimeCongrat( long lTick )
	{
		
		
		// Returns -1 once the time is used up, 0 between steps, and iDecValue on each step that
		// drains iDecTime.
		if (lTime <= 0)
		{
			return -1;
		}
		
		lAllTimeCounter += lTick;
		lTimeCounter += lTick;

		if ( lTimeCounter < 99 )
		{
			return 0;
		}

		// Resetting to zero drops any tick time past the threshold: with 40 ms ticks, a step fires
		// on every third tick, at 120 ms.
		lTimeCounter = 0;
		
		lTime -= iDecTime;
		
		if (lTime < 0 ){lTime = 0;}
		
		convertTime();
		
		return (int)iDecValue;
	}
	
	public static void setTime(long dTime)
	{
		lTime = dTime;
		convertTime();
	}
	
	public static void convertTime()
	{
		long lMinute;
		long lRest;
		String sTmp;
		StringBuffer sBuff = new StringBuffer();
		// 605000 ms gives 10 minutes and 5 seconds, shown as "10:05"; 65000 gives "01:05". From
		// 100 minutes on, the minutes take three or more digits, for example "100:00".
		lMinute = ( lTime / 60000 );
		lRest = (( lTime % 60000 )/1000 );
		
		sTmp = Long.toString( lRest );
		
		
		// Both outer branches build the same string; only the minutes and seconds tests choose the
		// padding.
		if ( sTmp.length() == 1)
		{
			if (lMinute > 9)
			{
				if (lRest <= 9)
				{
					sBuff.append( Long.toString(lMinute) ).append(":0").append(  Long.toString(lRest) );
					
				}
				else
				{
					sBuff.append( Long.toString(lMinute) ).append(":").append(  Long.toString(lRest) );
				}
			}
			else
			{
				if (lRest <= 9)
				{
					sBuff.append( "0" ).append( Long.toString(lMinute) ).append(":0").append(  Long.toString(lRest) );
					
				}
				else
				{
					sBuff.append( "0" ).append( Long.toString(lMinute) ).append(":").append(  Long.toString(lRest) );
				}				
			}
		}
		else
		{
			if (lMinute > 9)
			{
				if (lRest <= 9)
				{
					sBuff.append( Long.toString(lMinute) ).append(":0").append(  Long.toString(lRest) );
					
				}
				else
				{
					sBuff.append( Long.toString(lMinute) ).append(":").append(  Long.toString(lRest) );
				}
			}
			else
			{
				if (lRest <= 9)
				{
					sBuff.append( "0" ).append( Long.toString(lMinute) ).append(":0").append(  Long.toString(lRest) );
					
				}
				else
				{
					sBuff.append( "0" ).append( Long.toString(lMinute) ).append(":").append(  Long.toString(lRest) );
				}				
			}
		}

		sTime = sBuff.toString();
	}
	
	public static void intToStringMove()
	{
		String sTmp;
		StringBuffer sBuff = new StringBuffer();
		// Pads to three digits by length: 7 becomes "007" and 42 becomes "042", while 1234 stays
		// "1234".
		sTmp = Integer.toString( iCountMove );
		switch ( sTmp.length() )
		{
			case 1:
				sBuff.append( "00" ).append( sTmp );
				break;
			case 2:
				sBuff.append( "0" ).append( sTmp );
				break;
			default:
				sBuff.append( sTmp );
				break;
		}	
			sCountMove =	sBuff.toString();
	}
	
	public static void paintBackground(Graphics g)
	{
		pImgBck.drawAtPoint(g, 0, 0);
	}
	
	public static void paintGameBackground(Graphics g)
	{
		pImgGameBck.drawAtPoint(g, 0, 0);
	}
	
	public static void paintLifes( Graphics g )
	{
		int i=0;
		// For a value of 2, slots 0 and 1 show frame 0 and slot 2 shows frame 1. iGameLiveX needs
		// at least three entries, and at least iPlayerLife.
		for (i=0; i<iPlayerLife ; i++) 
		{
			paintSprite( g, pSprLives, 0, iGameLiveX[i], iGameLiveY );
		}

		for (i=iPlayerLife; i<3 ; i++) 
		{
			paintSprite( g, pSprLives, 1, iGameLiveX[i], iGameLiveY );
		}
	}
	public static void update()
	{
		// Runs once per frame: button slide first, then the guru slide and scale, then the shake
		// offsets.
		updateButtons();
		updateGuru();
		updateGuruStaticPosition();
	}
	public static void updateButtons()
	{
		// While moving out, the shifts grow apart without limit. While moving in, each steps back
		// toward 0 and is clamped there. With the start values from prepareRightAndLeftButtons,
		// 109 and -109, at speed 80 they go to 29 and -29, then to 0 and 0.
		if ( bButtonOut )
		{
			iPosXShiftRightButton += iButtonSpeed;
			iPosXShiftLeftButton -= iButtonSpeed;
		}
		else
		{
			if ( iPosXShiftRightButton > 0 )
			{
				iPosXShiftRightButton -= iButtonSpeed;
				if ( iPosXShiftRightButton < 0 )
				{
					iPosXShiftRightButton = 0;
				}
				
				if ( iPosXShiftLeftButton < 0)
				{
					iPosXShiftLeftButton += iButtonSpeed;
					if ( iPosXShiftLeftButton > 0 )
					{
						iPosXShiftLeftButton = 0;
					}
				}
				else
				{
					iPosXShiftLeftButton = 0;
				}
			}
			else
			{
				iPosXShiftRightButton = 0;
			}
		}
	}

	public static void resetGuru() 
	{
		// The guru starts shifted right by its own width so updateGuru can slide it in. It is
		// aligned to the table's right edge, a quarter row into the last row, with its scale
		// restarted from 0.
		iPosXGuruShift = iWGuru;
		iPosYGuru = iPosYTableGuru + iHTable * (iHCountTableGuru-1) + ( iHTable >> 2 );
		iPosXGuru = iPosXTableGuru + iWTable - iWGuru;
		iScaleTableGuru = 0;
		bGuruOut = false;
	}

	public static void setTableGuruPosition( )
	{ 
		iHCountTableGuru = 3;
		// By precedence this is (screen width - table width) / 2.
		iPosXTableGuru = iScreenW - iWTable >> 1;
		// Centres the room for four rows in the space above the right button icon, so
		// prepareRightAndLeftButtons must run first; with an icon y of 1180 and 60 px rows this
		// gives (1180 - 240) / 2 = 470.
		iPosYTableGuru = (iRightButtonIconY - ( (iHCountTableGuru+1)*iHTable ))>>1;
	}
	
	public static void updateGuru()
	{
		if ( iScaleTableGuru < 256 )
		{
			// Starting from 0, steps of 8 land exactly on 256, after which growth stops.
			iScaleTableGuru+=8;
		}
		
		if ( bGuruOut )
		{
			iPosXGuruShift += iButtonSpeed;
		}
		else
		{
			if ( iPosXGuruShift > 0 )
			{
				iPosXGuruShift -= iButtonSpeed;
				if ( iPosXGuruShift < 0 )
				{
					iPosXGuruShift = 0;
				}
			}
			else
			{
				iPosXGuruShift = 0;
			}
		}
	}
	
	public static void drawImageScaled( Graphics g, Image img, int x, int y, int scale)
	{
		int scaleW;
		int scaleInc;
		int scaleTmp;
		int left;

		// A scale of 256 draws the image directly. Any other scale draws the whole image once per
		// output column through a one-pixel clip, using 8.8 fixed point for the offsets. The width
		// is kept at least 1 so the division never meets zero, even for a scale of 0. The last
		// clip stays set afterwards.
		if ( scale != 256 )
		{
			scaleW = (img.getWidth() * scale) >> 8;
			if ( scaleW < 1 )
			{
				scaleW = 1;
			}

			left = x - (scaleW >> 1);

			scaleInc = ((( img.getWidth() - scaleW ) << 8 ) / scaleW);
			scaleTmp = ((( img.getWidth() - scaleW ) << 8 ) >> 1 );
			for ( int xx=0; xx < scaleW ; xx++ )
			{
				g.setClipRegion( left + xx, 0, 1, iScreenH );			
					img.drawAtPoint( g, x+ ( scaleTmp >> 8), y);
				scaleTmp -= scaleInc;
			}
		}
		else
		{
				img.drawAtPoint( g, x, y);
		}
		
	}
	
	public static void drawImageHeigh( Graphics g, Image img, int x, int y, int scale)
	{
		int scaleH;
		int scaleInc;
		int scaleTmp;
		int up;
		
		// Works like drawImageScaled, but on the vertical axis, with clip bands 2 px tall across
		// the full screen width.
		if ( scale != 256 )
		{
			scaleH = ( img.getHeight() * scale ) >> 8;
			if ( scaleH < 1 )
			{
				scaleH = 1;
			}

			up = y - ( scaleH >> 1 );

			scaleInc = ( (  img.getHeight() - scaleH ) << 8 ) / scaleH;
			scaleTmp = ( (  img.getHeight() - scaleH ) << 8 ) >> 1 ;
			for ( int xx=0; xx < scaleH ; xx++ )
			{
				g.setClipRegion( 0, up + xx, iScreenW, 2 );
				img.drawAtPoint( g, x, y + ( scaleTmp >> 8) );
				scaleTmp -= scaleInc;
			}
		}
		else
		{
			img.drawAtPoint( g, x, y);
		}
		
	}

	public static void preparePQButtons()
	{
	}
	
	public static void preparePQGameButtons()
	{
	}
	
	
	public static void prepareRightAndLeftButtons()
	{
		// Needs pImgScreenButtons and pSprButtonIcons loaded. On a 720 by 1280 screen with a 100
		// px button, the right button sits at 611, 1171, and its starting shift of 109 places it
		// at x 720, just off-screen, so updateButtons slides it in.
		int wButton = pImgScreenButtons.getWidth();
		int hButton = pImgScreenButtons.getHeight();
		int wIcon = pSprButtonIcons.getWidth();
		int hIcon = pSprButtonIcons.getHeight();
		iRightButtonX = iScreenW - wButton - BUTTON_OFFSET;
		iRightButtonY = iScreenH - hButton - BUTTON_OFFSET;
		iLeftButtonX = BUTTON_OFFSET;
		iLeftButtonY = iScreenH - hButton - BUTTON_OFFSET;
		iRightButtonIconX = iRightButtonX + ((wButton - wIcon)>>1);
		iRightButtonIconY = iRightButtonY + ((hButton - hIcon)>>1);
		iLeftButtonIconX = iLeftButtonX + ((wButton - wIcon)>>1);
		iLeftButtonIconY = iLeftButtonY + ((hButton - hIcon)>>1);
		iPosXShiftRightButton = BUTTON_OFFSET + wButton;
		iPosXShiftLeftButton = -iPosXShiftRightButton;
		bButtonOut = false;
		preparePQButtons();
	}
	
	
	public static void paintRightGameButton( Graphics g, int ibutSprite )
	{
		// Draws pImgPauseButton at the game button position; ibutSprite is not read.
		pImgPauseButton.drawAtPoint(g, iRightGameButtonX, iRightGameButtonY);
	}
	
	public static void paintRightMenuButton( Graphics g, int ibutSprite )
	{
		// The slide shift moves the button and its icon together.
		pImgScreenButtons.drawAtPoint(g, iRightButtonX+iPosXShiftRightButton, iRightButtonY);
		paintSprite( g, pSprButtonIcons, ibutSprite, iRightButtonIconX+iPosXShiftRightButton, iRightButtonIconY );	
	}
	
	public static void paintLeftMenuButton( Graphics g, int ibutSprite )
	{
        pImgScreenButtons.drawAtPoint(g, iLeftButtonX+iPosXShiftLeftButton, iLeftButtonY);
		paintSprite( g, pSprButtonIcons, ibutSprite, iLeftButtonIconX+iPosXShiftLeftButton, iLeftButtonIconY );	
        
	}

	public static boolean pressedRightButton( int iPointerX, int iPointerY )
	{
		// Tests the bottom-right region sized by the button image, without BUTTON_OFFSET or the
		// slide shift.
		System.out.println("pressedRightButton?");
		boolean bPressed = false;
		int offset = 0;
		int iX;
		int iY;
		int iW;
		int iH;
		iW = offset + pImgScreenButtons.getWidth();
		iH = offset + pImgScreenButtons.getHeight();
		iX = iScreenW - iW ;
		iY = iScreenH - iH ;
		if ( iPointerY >= iY && iPointerX >= iX )
		{
			System.out.println("YES");
			bPressed = true;
		}
		return bPressed;
	}
	
	public static void prepareMultiLineText(String strText )
	{
		// Leaves a 14 px margin in total; the wrapped lines are stored in vecMultipleLines.
		int iPageWidth = iScreenW - 14;
		
		 
		vecMultipleLines = Texts.separateText( strText, iPageWidth );
	}
	
	public static void prepareMultiLineTitleText(String strText )
	{
		int iPageWidth = iScreenW - 14;
		
		 
		vecMultipleLines = Texts.separateText( strText, iPageWidth );
		
	}
	
	public static void prepareMultiLineTitleText(String strText,int width )
	{
		vecMultipleLines = Texts.separateText( strText, width );
		
	}
	
	public static void prepareMultiLineDescriptionText(String strText )
	{
		int iPageWidth = iScreenW - 14;
		
		vecMultipleLinesDescription = TextsDescription.separateText( strText, iPageWidth );
	}
	
	public static void prepareMultiLineDescriptionText(String strText,int iPageWidth )
	{
		vecMultipleLinesDescription = TextsDescription.separateText( strText, iPageWidth );
	}
	
	public static void paintMultilineTextInTable( Graphics g )
	{
		int iItemH = TextsDescription.getFontHeight();
		int iSize = vecMultipleLinesDescription.size();
		// Counts two extra lines of height and then adds one back, which centres the block. For 5
		// lines of 40 px on a 1280 px screen, lines start at 540 and the block ends at 740,
		// centred on 640.
		int iHeight =  iItemH * ( iSize + 2 );
		String strText;
		int iItemW;
		int iPosX;
		int iPosY;
		int iX = iScreenW / 10;
		iPosY = ( iScreenH - iHeight ) / 2;
		iPosY += ( iHeight - iSize * iItemH ) / 2;
		for( int iLine = 0; iLine < iSize; iLine++ )
		{
			strText = (String)vecMultipleLinesDescription.elementAt(iLine);
			iItemW = TextsDescription.getTextWidth( strText );
			// Each line is centred on its own width.
			iPosX = ( iScreenW - iItemW ) / 2;
			TextsDescription.drawTextAtPos( g, iPosX, iPosY, strText );
			iPosY += iItemH;
		}
	}
	
	
	public static void setDda(int iPosXStart,int iPosYStart)
	{
		// Must run before dda or the getters to give a starting point.
		startX = iPosXStart;
		startY = iPosYStart;
	}
	
	/* dda start */
	public static int getDdaPosX()
	{
		// Returns the current point, which dda moves one step per call.
		return startX;
	}
	public static int getDdaPosY()
	{
		return startY;
	}
	/* posunie startovaciu poziciu o jeden krok k cielu */
	public static void dda(int destX, int destY, int shift)
	{
		// Counts the steps along the longer axis. Each axis then moves by about delta times
		// 2^shift divided by that count, so the longer axis moves 2^shift px per call.
		int deltaX = destX - startX; 
		int deltaY = destY - startY;	
		int count = 0;
		int xAdd = 0;
		int yAdd = 0;
		if(Math.abs(deltaX) > Math.abs(deltaY)){
			count = Math.abs(deltaX);
		}else{
			count = Math.abs(deltaY);
		}

		if((startX != (destX)) || (startY != (destY))) 
		{							
			// With shift 3 from (0,0) to (100,40): 6400 / 800 gives an x step of 8, and 2560 / 800
			// gives 3, truncated from 3.2. Deltas shifted left twice must fit in an int, so for
			// shift 5 they must stay below about 2^21.
			xAdd = (((deltaX << shift)<<shift)/(count<<shift));
			yAdd = (((deltaY << shift)<<shift)/(count<<shift));
		}
		startX += xAdd; 
		startY += yAdd; 
		// Snaps to the target once the remaining distance on both axes is within one step, which
		// also ends a zero-length move at once.
		if( Math.abs(deltaX) <= Math.abs(xAdd) && Math.abs(deltaY) <= Math.abs(yAdd))
		{
			startX = destX;
			startY = destY;
		}			
	}
	
}
