/*
 * Runs the game's frame loop, input and lifecycle by passing each to whichever IScreen is in
 * pActiveScreen, a static slot shared with the screens. The constructor registers display
 * resolutions, loads the sound lists, sends the tracker message if it has not yet been sent, and
 * creates the ad and button objects. update runs the active screen once per frame and sleeps to
 * hold about 30 frames per second. onEventFired routes pointer and key events to that screen.
 * onStop and onPause save the profile and set bApplicationPaused, which makes update and
 * paintScreen do nothing until onResume reloads the profile and clears the flag.
 */
package sk.minotra.masterofsudokugame.tt;

import android.view.Gravity;
import android.view.View;

import com.software.shell.fab.InGameButton;

import inlogic.android.app.InlogicSimpleActivity;

import simple.core.Application;
import simple.debug.DebugOutput;
import simple.events.Event;
import simple.input.Key;
import simple.input.Keys;
import simple.input.Pointer;
import simple.input.Pointers;
import simple.video.Graphics;
import simple.video.Screen;

import sk.minotra.ads.BannerAd;
import sk.minotra.ads.FullScreenAd;
import sk.minotra.masterofsudokugame.R;

import trck.connect2media.Tracker;

public class MyApplication extends Application {
		
		
		//Static
		public static IScreen	pActiveScreen = null;
		public static ScreenSplash	pScrSplash = null;
		public static ScreenMenu	pScrMenu = null;	
		public static ScreenGame pScrGame=null;
		private boolean first=true;		
		/**
		 * Set in the constructor and returned by getInstance, so getInstance gives null until the
		 * first MyApplication is built.
		 */
		static MyApplication	pInstance;
		public static boolean	bTouchScreen = false;
		public static boolean	bLoading = false;
		
		

		public static Tracker tracker=null;
		public static boolean bMusicOn;
		public static int ikey =0;
		
		
		/**
		 * Frame budget in milliseconds: 1000 / 30 gives 33 by integer division, so frames run at
		 * about 30.3 per second rather than exactly 30.
		 */
		static int FRAMES_PER_SECOND = 30;
		static int SKIP_TICKS = 1000 / FRAMES_PER_SECOND;					
		/**
		 * The constructor sets these from the package name; when either is true, no resolutions
		 * are registered.
		 */
		static boolean NOOK_DEV = false; 
		static boolean KINDLE_DEV = false;
		public static boolean bChangeSize = false;
		
		public static Key	pKey = null;
		/**
		 * Makes update and paintScreen do nothing, and lets onStop run its save only once until
		 * onResume clears the flag.
		 */
		private boolean bApplicationPaused = false;
		public static BannerAd badd;
		public static FullScreenAd fullad;
		public static InGameButton inGameButton;

		public MyApplication()	{
			DebugOutput.setDebugLevel(0);
			// The package name chooses the setup: ".nook" or ".kindle" only sets a flag, and any
			// other name registers the supported resolutions and maps larger displays to smaller
			// ones, e.g. a 1080x1920 display is replaced by 540x960.
			if (InlogicSimpleActivity.DEFAULT_ACTIVITY.getPackageName().contains(".nook"))
					NOOK_DEV = true;
			else 
				if (InlogicSimpleActivity.DEFAULT_ACTIVITY.getPackageName().contains(".kindle"))
						KINDLE_DEV = true;
				else {
					InlogicSimpleActivity.addSupportedResolution(240, 320);
					InlogicSimpleActivity.addSupportedResolution(240, 400);
					InlogicSimpleActivity.addSupportedResolution(320, 480); 
					InlogicSimpleActivity.addSupportedResolution(480, 800);
					InlogicSimpleActivity.addSupportedResolution(540, 960);
					InlogicSimpleActivity.addSupportedResolution(720, 1280);
					InlogicSimpleActivity.addSupportedResolution(600, 1024);
					InlogicSimpleActivity.addSupportedResolution(800, 1280);
					InlogicSimpleActivity.addReplacementResolution(1080, 1776, 540, 960);					
					InlogicSimpleActivity.addReplacementResolution(1080, 1920, 540, 960);
					InlogicSimpleActivity.addReplacementResolution(1200, 1920, 720, 1280);
					InlogicSimpleActivity.addReplacementResolution(1280, 1836, 720, 1280);
					InlogicSimpleActivity.addReplacementResolution(1280, 1920, 720, 1280);
					InlogicSimpleActivity.addReplacementResolution(1440, 2560, 540, 960);
					
				}			
	  		Sounds.LoadPlayList(Sounds.GAME_SOUND_MP3_FILES);    
	  		Sounds.LoadSfxList(Sounds.GAME_WAV_FILES);
					
			pInstance = this;
			// The tracker runs only for package names containing "com.", and the sent flag lives
			// in its own file, so the start and end messages are not sent again on later launches
			// once that flag is saved.
			if(InlogicSimpleActivity.DEFAULT_ACTIVITY.getPackageName().contains("com.")){				
				tracker = new Tracker();
				Profile.loadTracker();
				System.out.println("tracker starting: "+Profile.bInformationSended);
				if(Tracker.initId(InlogicSimpleActivity.DEFAULT_ACTIVITY, false)){
					if(Profile.bInformationSended==false){
						tracker.sendMessageStart();
						try {
							// Blocks the constructing thread for 200 ms between the start and end
							// messages.
							Thread.sleep(200);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						System.out.println("tracker sending");
						tracker.sendMessageEnd();
						Profile.bInformationSended=true;
						Profile.saveTracker();
					}
				}

		 	}	 
			bApplicationPaused = false;
			
			
			// The close listener reads the static badd field, which has been assigned by the time
			// this constructor returns.
			badd = new BannerAd(InlogicSimpleActivity.DEFAULT_ACTIVITY,
					InlogicSimpleActivity.DEFAULT_ACTIVITY, 
					"YOUR_BANNER_AD_UNIT_ID",
					Gravity.CENTER_HORIZONTAL|Gravity.TOP,
					R.drawable.close,new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								badd.closeAd();
								
							}
						});
			
			fullad = new FullScreenAd(InlogicSimpleActivity.DEFAULT_ACTIVITY,
					InlogicSimpleActivity.DEFAULT_ACTIVITY, "YOUR_FULLSCREEN_AD_UNIT_ID");
			
			inGameButton = new InGameButton(InlogicSimpleActivity.DEFAULT_ACTIVITY, R.drawable.fbicon);
			
		}

		public static  MyApplication	getInstance( )	{
			return pInstance;
		}
		
		private static int iValue;		
		private static int iGameAction;
		/**
		 * Synchronized with paintScreen, so a screen is never updated and drawn at the same time
		 * through this instance.
		 */
		public synchronized void update()	{
			if (bApplicationPaused)
				return;
					
			start_time = System.currentTimeMillis();
			
			// An empty screen slot is filled with a new splash screen, so the game begins at the
			// splash.
			if (pActiveScreen == null)  {
				pScrSplash = new ScreenSplash();
				pActiveScreen = pScrSplash;
			}			
			if (pActiveScreen != null)
				pActiveScreen.update(FRAMES_PER_SECOND);
				

			// Sleep for the rest of the frame to keep a fixed frame rate
			lLastRun = start_time;
			// The next frame is due SKIP_TICKS after this one started. If the update took 10 ms,
			// the thread sleeps about 23 ms; if it took over 33 ms, sleep_time is negative and
			// there is no sleep, so a slow frame is not made up for later.
			start_time += SKIP_TICKS;
			sleep_time = start_time - System.currentTimeMillis();
			if(sleep_time >=0)
				try {
					Thread.sleep(sleep_time);
				} catch(Exception ex) {}
				
		}
		
		long upsStartTime,start_time,lLastRun,sleep_time;
		int upsCount;
		long upsControlLen;
				
		/**
		 * Each call flips bChangeSize, so two calls in a row leave it as it was.
		 */
		public static void sizeChanged() {
			
			if (bChangeSize) {
				bChangeSize = false;
			} else {
				bChangeSize = true;
			}			 	
		}
		
		public void onEventFired( Event	event)	{
					
			// Pointer action codes 2, 4 and 3 go to press, drag and release; any other code is
			// ignored.
			if (Pointers.isEventSender(event))	{
				Pointer pPointer = (Pointer)event.getData();

				switch (pPointer.iAction)	{
					case 2:{
						pointerPressed(pPointer.iPositionX, pPointer.iPositionY);
						break;
					}
					case 4:{
						pointerDragged(pPointer.iPositionX, pPointer.iPositionY);
						break;
					}
					case 3:{
						pointerReleased(pPointer.iPositionX, pPointer.iPositionY);
						break;
					}
				}
			}
			
			// Key action 1 goes to keyPressed and 2 goes to keyReleased; other actions are
			// dropped.
			if (Keys.isEventSender(event))	{
				Key pKey = (Key)event.getData();
				switch(pKey.iAction)	
				{
					case 1:{
						DebugOutput.trace(100, "MyApplication", "onEventFired - pressed");
						
						keyPressed(pKey);
						break;
					}
					
					case 2:{
						DebugOutput.trace(100, "MyApplication", "onEventFired - released");
						
						keyReleased(pKey);
						break;
					}
				}
			}

		}
		
		public static boolean bOnStart, bOnPause, bOnResume, bOnStop;
		public static void resetStatus() {
			
			bOnResume = false;
			bOnStop = false;
			bOnStart = false;
			bOnPause = false;
		}
		
		public static void paintStatus(Graphics g) {

			if (Texts.pBitmapFont != null) {
				int iPosY = 0;
				 
				Texts.drawTextAtPos(g, 0,iPosY,"iValue:"+iValue);		
				iPosY += Texts.getFontHeight();
				Texts.drawTextAtPos(g, 0, iPosY ,"iGameAction:"+iGameAction);
				iPosY += Texts.getFontHeight();
				
			}
		}

		private void pointerPressed(int iX, int iY) {
			DebugOutput.traceIn(100, "MyApplication", "pointerPressed(" + iX + ", " + iY + ")");
			
			// Once any press happens, bTouchScreen stays true; nothing in this class resets it.
			bTouchScreen = true;
			if (pActiveScreen != null)
				pActiveScreen.pointerPressed(iX, iY);
			
			
			DebugOutput.traceOut(100, "MyApplication", "pointerPressed()");
		}
		
		private void pointerDragged(int iX, int iY) {
			DebugOutput.traceIn(100, "MyApplication", "pointerDragged(" + iX + ", " + iY + ")");
			if (pActiveScreen != null)
				pActiveScreen.pointerDragged(iX, iY);
			
			DebugOutput.traceOut(100, "MyApplication", "pointerDragged()");
		}
		
		private void pointerReleased(int iX, int iY) {
			DebugOutput.traceIn(100, "MyApplication", "pointerReleased(" + iX + ", " + iY + ")");
			
			if (pActiveScreen != null)
				pActiveScreen.pointerReleased(iX, iY);
			
			DebugOutput.traceOut(100, "MyApplication", "pointerReleased()");
		}
		
		private void keyPressed(Key pKey) {
			// Only key value 4 is passed on, and it is rewritten to Keys.KEY_FNRIGHT before the
			// screen sees it. All other pressed keys are dropped here, while keyReleased forwards
			// every release unchanged.
			if(pKey.iValue == 4){
				
				pKey.iValue = Keys.KEY_FNRIGHT;
				if (pActiveScreen != null)
					pActiveScreen.keyPressed(pKey);			
			}
		}
		
    	private boolean checkBBUsedKeyboard(Key pKey) {

    		return ((pKey.iValue != 'a' && pKey.iValue != 8 && pKey.iValue != 32 
    				&& pKey.iValue != 'j' && pKey.iValue != 'u' && pKey.iValue != 'k'
    				&& pKey.iValue != 'h' && pKey.iValue != 'n' && pKey.iValue != 'l'
    				&& pKey.iValue != 'g' && pKey.iValue != 'c' && pKey.iValue != 'r') && 
    				
    				(pKey.iValue == Keys.KEY_FNLEFT || pKey.iValue == '2' || pKey.iGameAction == 1
    				|| pKey.iValue == 'e' || pKey.iValue == '4' || pKey.iGameAction == 2
    				|| pKey.iValue == 's' || pKey.iValue == '5' || pKey.iGameAction == 8
    				|| pKey.iValue == 'd' || pKey.iValue == Keys.KEY_FNRIGHT || pKey.iValue == '6'
    				|| pKey.iGameAction == 5 || pKey.iValue == 'f' || pKey.iValue == '8'
    				|| pKey.iGameAction == 6 || pKey.iValue == 'x') 
    				);
    	}
		
		private void keyReleased(Key pKey) {
			DebugOutput.traceIn(100, "MyApplication", "keyReleased()");
			DebugOutput.trace(100, "MyApplication", "pKey.iValue:" + pKey.iValue);
			DebugOutput.trace(100, "MyApplication", "pKey.iAction:" + pKey.iAction);
			if (pActiveScreen != null)
				pActiveScreen.keyReleased(pKey);
			
			DebugOutput.traceOut(100, "MyApplication", "keyReleased()");
		}
		
		private void paintLoading(Graphics pGraphics){ 
			
			int iScreenW = pGraphics.getWidth();
			int iScreenH = pGraphics.getHeight();
			
			// The background is 0xFCD3D3 before any splash screen exists and black once one does.
			if(pScrSplash==null)
				pGraphics.setColor(0xFCD3D3);
			else
				pGraphics.setColor(0x0);

			pGraphics.fillRect(0,0,iScreenW,iScreenH);
						
			String sText = Texts.getString(Texts.ID_LOADING);
			// The text is centred by halving the leftover space with >>1; a 480-wide screen and
			// 200-wide text give x = 140.
			Texts.drawTextAtPos(pGraphics, (iScreenW - Texts.getTextWidth(sText))>>1,(iScreenH - Texts.getFontHeight())>>1,sText);
		}
		
		/**
		 * While paused nothing is drawn, and while bLoading is set the loading message replaces
		 * the active screen.
		 */
		public synchronized void	paintScreen(Screen pScreen)	{	
			Graphics	pGraphics = pScreen.getGraphics();
			
			if (!bApplicationPaused) {
				if (bLoading)
					paintLoading(pGraphics);			
				else {
					if (pActiveScreen != null)
						pActiveScreen.paintScreen(pGraphics);
				}
			}
		}
		
		//Paused/resumed Events
		public void	onPause()	{
			DebugOutput.traceIn(100, "MyApplication", "onPause()");
			// onPause does onStop's work; the pause flag checked inside onStop turns a second call
			// before onResume into a no-op.
			onStop();
			
			DebugOutput.traceOut(100, "MyApplication", "onPause()");
		}
		
		public void	onStart()	{
			bOnStart = true;
			// Loading overwrites the static game state and music setting from the profile file;
			// onResume loads again.
			Profile.loadGame();
		}
		
		public void	onResume()	{
			
			DebugOutput.traceIn(100, "MyApplication", "onResume()");
			Profile.loadGame();
			
			
			if (pActiveScreen != null)
				pActiveScreen.onResume();
			
			// Cleared only after the screen's onResume, so update and paintScreen restart once the
			// screen has resumed.
			bApplicationPaused = false;
			
			
			DebugOutput.traceOut(100, "MyApplication", "onResume()");
		}
		
		public void	onStop()	{
			DebugOutput.trace(100, "MyApplication", "onStop()");
			
			if (!bApplicationPaused) {
				// The profile is saved before Profile.bMusic is cleared, so the file keeps the
				// music setting while the music stops; the next loadGame restores it.
				Profile.save();
				if (Profile.bMusic) {
					Profile.bMusic = false;
					DebugOutput.trace(100, "MyApplication", "StopMusic");
					Sounds.stopMusic();
				}
				
				if (pActiveScreen != null)
					pActiveScreen.onPause();
							
				bApplicationPaused = true;
			}
			
		}

}
