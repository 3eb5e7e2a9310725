/*
 * Runs the start-up screen as a state machine on the static iMode: it loads resources, shows a
 * timed splash image, optionally asks whether to enable sounds, and can show a language menu, then
 * hands control to a new ScreenMenu. update moves loading and the splash countdown forward, and in
 * the menu modes it steps MenuAnimation and repaints. paintScreen and keyPressed branch on the
 * same mode. Menus are built in the shared MenuSystem with this object as activator and renderer,
 * and are opened through MenuAnimation; closing a menu calls nextMode, which picks the next mode.
 * Whether Profile.loadGame succeeds decides if the sound prompt appears.
 */
package sk.minotra.masterofsudokugame.tt;

import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;

public class ScreenSplash 
	implements IScreen, 
		IMenuItemActivator, 
		IMenuItemRenderer, 
		IMenuAnimationListener
{
    /**
     * Static and public, so the current mode is shared with any code that reads ScreenSplash, not
     * held per instance.
     */
    public static int iMode;
    public static final int MODE_LANGUAGES = 2;
    final int MODE_VOID = 0;
    final int MODE_LOADINGRES = 1;
    final int MODE_SOUNDS = 3;
    final int MODE_SPLASH = 4;
    final int MODE_TITLE = 5;
    /**
     * Splash countdown start value; update subtracts each lTick from it, so the splash leaves
     * after the ticks add up to 3000.
     */
    final int TIME_DELAY = 3000;
    
    public static int iPosXBoard;
    public static int iPosYBoardShift;
    int iModeDelay;
    /**
     * The language screen draws its left button only while this is false; within this class it
     * starts true and is only ever set to true.
     */
    private static boolean milos = true;
    
    private int iPosXSounds;
    private int iPosYSounds;
    private String soundText;
    MenuSystem pMenuSystem;
    /**
     * Largest stretch of the selected item; the stretch runs from 0 up to this value and back.
     */
    int iStrechMenu = 4;
    
    /**
     * Direction of the stretch animation: false while growing toward iStrechMenu, true while
     * shrinking back to 0.
     */
    boolean bFinishMove = false;
    public ScreenSplash(){
    	
        pMyApplication = MyApplication.getInstance();
        // Starting in MODE_LOADINGRES makes the first update call load every resource before
        // anything is painted.
        iMode = MODE_LOADINGRES;
        
    }

    private void prepareEnableSounds(){
    	soundText = Texts.getString(Texts.ID_ENABLE); 
    	Resources.prepareRightAndLeftButtons();
    	 // Centres the prompt line in the space above the right button's top; with iRightButtonY
    	 // 400 and font height 20 this gives 190.
    	 iPosYSounds = (Resources.iRightButtonY - Texts.getFontHeight()) >> 1;
    	 iPosXSounds = (Resources.iScreenW - Texts.getTextWidth(soundText)) >> 1;
    	 iPosXBoard = (Resources.iScreenW - Resources.pImgBoard.getWidth()) >> 1;
    	 Resources.iPosXList = (Resources.iScreenW - Resources.pSprTable.getWidth()) >> 1;
    	 pMenuSystem.reset();

         pMenuSystem.addMenuItem(new CMenuItem(
         		soundText, 
         		iPosXSounds, 
         		iPosYSounds, 
         		Texts.getTextWidth(soundText), 
         		Texts.getFontHeight()
         ));
         
         // soundText is reused for the second caption, which is placed one font height below the
         // first at the same Y base.
         soundText = Texts.getString(Texts.ID_SOUNDS); 
         iPosXSounds = (Resources.iScreenW - Texts.getTextWidth(soundText)) >> 1;
         pMenuSystem.addMenuItem(new CMenuItem(
         		soundText, 
         		iPosXSounds, 
         		iPosYSounds+ Texts.getFontHeight(), 
         		Texts.getTextWidth(soundText), 
         		Texts.getFontHeight()
         ));
         
         // Puts the list so it ends half a font height above the screen's middle line.
         Resources.iPosYList = (Resources.iScreenH >> 1) - Resources.pSprTable.getHeight() - (Texts.getFontHeight() >> 1);
         MenuAnimation.openMenu(this);
         pMyApplication.repaintScreen();
    }
    
    public void update(long lTick) {
	
	    if(iMode == MODE_SPLASH && iModeDelay > 0){
	        // iModeDelay is an int and lTick a long; the compound assignment narrows the result
	        // back to int.
	        iModeDelay -= lTick;
	        if(iModeDelay <=0 )
	            nextMode();
	    }
	
	    if(iMode == MODE_LOADINGRES){
	        updateModeLoadingRes();
	    }else{
	        if ( iMode == MODE_LANGUAGES || iMode == MODE_SOUNDS){
	           Resources.update();
	        }
	        MenuAnimation.update();
		    pMyApplication.repaintScreen(); //this repaints
	    }

	}
    
    
    /**
     * Blocks for the whole load in a single update call; bLoading is set true before the loads and
     * false after them, with repaints on both sides.
     */
    private void updateModeLoadingRes(){
    	MyApplication.bLoading = true;
    	MyApplication.getSingleton().repaintScreen();
    	
    	// Menu callbacks are registered here so this screen handles activation and drawing for any
    	// menu opened later.
    	pMenuSystem = MenuSystem.getInstance();
    	pMenuSystem.setMenuItemActivator(this);
    	pMenuSystem.setMenuItemRenderer(this);
    	   	
    	Resources.loadInitialResources();
    	Resources.loadSplashResources();
    	Resources.loadMenuResources();
    	Resources.loadGameResources();
    	
    	// The profile is loaded here and loaded again in nextMode when the splash ends, where its
    	// result is checked.
    	Profile.loadGame();
    	
        iMode = MODE_SPLASH;
        iModeDelay = TIME_DELAY;
        pMyApplication.repaintScreen();
        MyApplication.bLoading = false;
		pMyApplication.repaintScreen(); //this repaints
    }

     /**
      * Public, and never called inside this class; it builds five language items and opens them
      * with the menu animation.
      */
     public void prepareLanguageMenu(){
       pMenuSystem = MenuSystem.getInstance();
       pMenuSystem.setMenuItemActivator(this);
       pMenuSystem.setMenuItemRenderer(this);
       
       pMenuSystem.reset();
       Resources.loadMenuResources();
       Resources.prepareRightAndLeftButtons();
       int iPosY;
       iPosXBoard = (Resources.iScreenW - Resources.pImgBoard.getWidth()) >> 1;
       // Vertical offset that centres one text line inside the board image.
       iPosYBoardShift = (Resources.pImgBoard.getHeight()-Texts.getFontHeight()) >> 1;
       Resources.iPosYShiftBoardIcon = (Texts.getFontHeight() -Resources.pSprCheck.getHeight()) >> 1;
       
       int iHeight = Texts.getFontHeight();
       // Centres a list three table rows tall in the space above the right button.
       Resources.iPosYList = (Resources.iRightButtonY-Resources.iHTable*3) >> 1;
       int iGap;
       iGap = iHeight >> 2;
       // Centres the five items, which span 5h+4gap, on the middle of the three-row table. With h
       // 20, gap 5, iHTable 40 and iPosYList 100, the start is 100+60-40-10-10 = 100, the items
       // sit at 100, 125, 150, 175 and 200, and the block ends at 220, centred on 160.
       iPosY = Resources.iPosYList + ((Resources.iHTable*3)>>1)-(iHeight<<1)- (iGap<<1)-(iHeight>>1) ;
       Resources.iPosXList = (Resources.iScreenW - Resources.pSprTable.getWidth()) >> 1;
       pMenuSystem.addMenuItem(new CMenuItem(
	        		Texts.getLang(Texts.ID_ENGLISH), 
	        		(Resources.iScreenW -  Texts.getTextWidth(Texts.getLang(Texts.ID_ENGLISH))) >> 1, 
	        		iPosY, 
	        		Texts.getTextWidth(Texts.getLang(Texts.ID_ENGLISH)), 
	        		iHeight
        ));
        iPosY += iHeight +  iGap  ;
        pMenuSystem.addMenuItem(new CMenuItem(
        		Texts.getLang(Texts.ID_FRANC), 
        		(Resources.iScreenW -  Texts.getTextWidth(Texts.getLang(Texts.ID_FRANC))) >> 1, 
        		iPosY, 
        		Texts.getTextWidth(Texts.getLang(Texts.ID_FRANC)), 
        		iHeight
        ));
        iPosY += iHeight + iGap ;
        pMenuSystem.addMenuItem(new CMenuItem(
        		Texts.getLang(Texts.ID_DEUTCH), 
        		(Resources.iScreenW -  Texts.getTextWidth(Texts.getLang(Texts.ID_DEUTCH))) >> 1, 
        		iPosY, 
        		Texts.getTextWidth(Texts.getLang(Texts.ID_DEUTCH)), 
        		iHeight
        ));   
        iPosY += iHeight + iGap ;
        pMenuSystem.addMenuItem(new CMenuItem(
        		Texts.getLang(Texts.ID_ESPANA), 
        		(Resources.iScreenW -  Texts.getTextWidth(Texts.getLang(Texts.ID_ESPANA))) >> 1, 
        		iPosY, 
        		Texts.getTextWidth(Texts.getLang(Texts.ID_ESPANA)), 
        		iHeight
        ));
        iPosY += iHeight + iGap ;
        pMenuSystem.addMenuItem(new CMenuItem(
        		Texts.getLang(Texts.ID_PORT), 
        		(Resources.iScreenW -  Texts.getTextWidth(Texts.getLang(Texts.ID_PORT))) >> 1, 
        		iPosY, 
        		Texts.getTextWidth(Texts.getLang(Texts.ID_PORT)), 
        		iHeight
        ));
        
      MenuAnimation.openMenu(this);
      pMyApplication.repaintScreen(); //this repaints
    }

    
    public void paintScreen(Graphics g) {
	      
		// MODE_LOADINGRES and MODE_VOID match no case, so nothing is painted in those modes.
		switch (iMode){
	        case MODE_LANGUAGES:
	            paintModeLanguage(g);
	            break;
	        case MODE_SOUNDS:
	            paintModeSounds(g);
	            break;
	        case MODE_SPLASH:
	            paintModeSplash(g);
	            break;
	        case MODE_TITLE:
	            paintModeTitle(g);
	            break;
		}
		
    }

    private void paintModeLanguage(Graphics g){
        g.setColor(0);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        
        // Draw background
       Resources.paintBackground(g);
       
		// Draw menu
		if ( MenuAnimation.iState == MenuAnimation.MSTATE_IDLE ) {
			// While the menu is animating, the list background is not drawn at all in this mode,
			// unlike the sound mode.
			Resources.paintList(g, Resources.iPosYList, 2);
		}
		pMenuSystem.paintMenu(g);
		// Draw interface buttons
		
        if(!milos)
        	Resources.paintLeftMenuButton(g, 11);
    }

    
    
    private void paintModeSounds(Graphics g){
        g.setColor(255);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        
        // Draw background
       Resources.paintBackground(g);
       
		// Draw menu
		if ( MenuAnimation.iState == MenuAnimation.MSTATE_IDLE ) {
			Resources.paintList(g, Resources.iPosYList,1);
		} else {
			// During the open or close animation the list is drawn shifted by iDspYIn so that it
			// moves with the items.
			Resources.paintList(g, Resources.iPosYList+Resources.iDspYIn,1);
		}
		pMenuSystem.paintMenu(g);
		// Draw interface buttons
		
        
        Resources.paintLeftMenuButton(g, 3);
        Resources.paintRightMenuButton(g, 4);
        
    }

    private void paintModeSplash(Graphics g){
    	
    	g.setColor(0x000000);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        if(Resources.pImgSplash != null){
        	Resources.pImgSplash.drawAtPoint(g, 0, 0);
        }
    }

    private void paintModeTitle(Graphics g){
    	g.setColor(0x4AF9FA);
        g.fillRect(0, 0, Resources.iScreenW, Resources.iScreenH);
        Texts.drawTextAtPos(g, 0, 0, "TITLE");
    }

    public void keyPressed(Key pKey){
    	// All key input is dropped while a menu animation runs; only the idle state routes keys by
    	// mode.
    	if ( MenuAnimation.iState == MenuAnimation.MSTATE_IDLE ){
	        switch(iMode){
	            case MODE_LANGUAGES:
	                keyPressedModeLanguages(pKey);
	                break;
	            case MODE_SOUNDS:
	                keyPressedModeSounds(pKey);
	                break;
	            case MODE_SPLASH:
	                keyPressedModeSplash(pKey);
	                break;
	            case MODE_TITLE:
	                // The title mode reuses the splash handler, so the same keys call nextMode,
	                // which does nothing in MODE_TITLE.
	                keyPressedModeSplash(pKey);
	                break;
	        }
    	}
    }

    private void keyPressedModeLanguages(Key pKey){
    	if ( MenuAnimation.iState == MenuAnimation.MSTATE_IDLE){
        	
        	// The left soft key, game action 8 and '5' activate the highlighted language; any
        	// other key goes to the menu for navigation.
        	if (pKey.iValue == Keys.KEY_FNLEFT ||pKey.iGameAction == 8 || pKey.iValue == '5'){
        		  Resources.bButtonOut = true;
        		  pMenuSystem.activateSelectedMenuItem();
        		  
              
        	}else{
        		pMenuSystem.keyPressed(pKey);
        	} 
        }	
    }

    void keyPressedModeSounds(Key pKey){
    	
        // The key reaches the menu system first; the music flag is then set from the same key,
        // true for the left soft key and false for the right soft key, action 8 or '5'.
        pMenuSystem.keyPressed(pKey);
		if(pKey.iValue == Keys.KEY_FNLEFT) {
            Profile.bMusic = true;
            Resources.bButtonOut = true;
        }else{
	        if(pKey.iValue == Keys.KEY_FNRIGHT || pKey.iGameAction == 8 || pKey.iValue == '5'){
	            Resources.bButtonOut = true;
	            Profile.bMusic = false;
	        }
        }
    }

    void keyPressedModeSplash(Key pKey){
    	if( (pKey.iGameAction == 8) || (pKey.iValue == '5') || (pKey.iValue == 'd') ){
    		nextMode();
    	}
    }

    void nextMode(){
        // The delay is re-armed on every call, whatever the mode.
        iModeDelay = TIME_DELAY;
        switch(iMode){
            case MODE_SOUNDS:
                MyApplication.pScrMenu = new ScreenMenu();
                MyApplication.pActiveScreen = MyApplication.pScrMenu;
                // Dropping the splash reference before System.gc lets this screen and what only it
                // references be collected.
                MyApplication.pScrSplash = null;
                iMode = MODE_VOID;
                System.gc();
                break;
            case MODE_SPLASH:
                

                boolean ret = Profile.loadGame();
                
                // A failed profile load leads to the sound question; a successful load skips
                // straight to the menu.
                if (!ret)
                {
                	// no saved profile yet, ask whether to enable sounds
                	prepareEnableSounds();
                	iMode = MODE_SOUNDS;
                    break;
                }
                
                MyApplication.pScrMenu = new ScreenMenu();
                MyApplication.pActiveScreen = MyApplication.pScrMenu;
                MyApplication.pScrSplash = null;
                iMode = MODE_VOID;
               
                break;

            case MODE_TITLE:
                break;
             // MODE_LANGUAGES and the other modes not listed fall here and keep iMode unchanged.
             default:
               
                
        }
    }

	MyApplication pMyApplication;

	public void keyReleased(Key pKey){
		
	}

	public void pointerPressed(int iX, int iY) {
		milos = true;
		if(iMode == MODE_SOUNDS)
		{
			Key pKey = new Key();
			// The left button is tested with an extra argument of 80 that the right-button test
			// does not take.
			if(Resources.pressedLeftButton(iX, iY, 80)){ //yes
				pKey.iValue = Keys.KEY_FNLEFT;
				// keyPressed is ignored while a menu animation runs, so the music flag is set here
				// too before nextMode proceeds.
				keyPressed(pKey);
				Profile.bMusic = true;
				nextMode();
			}else if (Resources.pressedRightButton(iX, iY)){ //no
				Profile.bMusic = false;
				nextMode();
			}
		}

		// This is checked after the sound branch, so a tap that ends the splash and opens the
		// sound prompt cannot also answer that prompt.
		if(iMode == MODE_SPLASH)
		{
			
			nextMode();
		
		}
	}

	public void pointerReleased(int iX, int iY) {
		
	}

	public void pointerDragged(int iX, int iY) {

	}

	public void onMenuShiftedUp() {
		
	}

	public void onMenuItemActivated(int iIdx) {
		if( iMode == MODE_LANGUAGES )
			Texts.iLanguage = iIdx;
		// Closing the menu leads on to onMenuClosed and then to nextMode once the close animation
		// finishes.
		MenuAnimation.closeMenu(this);
	}

	public void renderMenuItem(Graphics pScreen,
			CMenuItem pMenuItem,
			boolean bSelectedMenu) {
		// Process menu item "in" animation offset
		pMenuItem.iDspY = 0;
		if ( MenuAnimation.iState != MenuAnimation.MSTATE_IDLE ) {
			// The offset makes getTop()+iDspY equal the barValue result, so the item's drawn
			// position follows the animation progress instead of its fixed top.
			pMenuItem.iDspY = -pMenuItem.getTop()+Common.barValue(MenuAnimation.iStateOffsetActual, MenuAnimation.iStateOffsetDest, pMenuItem.getTop());
		}

		int dH;

		int dY;
		if(iMode != MODE_SOUNDS)
		{
			dH = 2;
			dY = Resources.renderBackPlace(pScreen, pMenuItem, dH, Resources.iPosYList);
			// stretch animation of the selected item
			if (bSelectedMenu){
				int iStretch;
				if (bFinishMove)
					iStretch = iStrechMenu - Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
				else
					iStretch = Common.barValue(pMenuSystem.iMenuChangingSelectedItemOffset, MenuSystem.CHANGING_SELECTED_ITEM_TICKS, iStrechMenu);
				
				// At either end of the stretch the direction flips and the menu's change offset is
				// reset to 0, so the selected item grows and shrinks in turn.
				if (iStretch == iStrechMenu && !bFinishMove){
					bFinishMove = true;
					pMenuSystem.iMenuChangingSelectedItemOffset = 0;
				} else if (iStretch == 0 && bFinishMove){
					bFinishMove = false;
					pMenuSystem.iMenuChangingSelectedItemOffset = 0;
				}
			}
		}
		else
		{
			// The sound prompt uses a list one row shorter, matching the paintList count of 1
			// against 2 on the language screen.
			dH = 1;
			dY = Resources.renderBackPlace(pScreen, pMenuItem, dH, Resources.iPosYList);
		}
		
		
		// Draw menu item text

		pScreen.setClipRegion(0, Resources.iPosYList, Resources.iScreenW, Resources.iHTable*(dH+1));

		Texts.drawTextAtPos(pScreen,pMenuItem.getLeft(), pMenuItem.getTop()+dY, pMenuItem.getCaption());

		// The full-screen clip is restored so that drawing after this item is not cut off.
		pScreen.setClipRegion(0, 0, Resources.iScreenW, Resources.iScreenH);
		
		
	}

	public void onMenuOpened() {
		
	}

	public void onMenuClosed() {
		// In MODE_SOUNDS this moves to the main menu; in MODE_LANGUAGES nextMode leaves the mode
		// as it is.
		nextMode();
	}

	public void onStart() {

	}

	public void onResume() {
		
	}

	public void onPause() {
		
	}
}
