package sk.minotra.masterofsudokugame.tt;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import inlogic.android.app.InlogicSimpleActivity;

import java.util.HashMap;

/**
 * Music tracks each get their own MediaPlayer indexed by SOUND_MENU or SOUND_GAME; effects share
 * one SoundPool and are keyed by file name.
 */
public class Sounds {

	public static int actuallyPlayed = 0; 
	public static boolean bMusicOn = true; //music = soundtrack from the game
	public static boolean bSoundsOn = true; //sounds = are fx sounds
	private static MediaPlayer[] apPlayers = null;//all music except fx
	private static boolean[] abPaused = null;
	
	public static int SOUND_MENU_OK = 0;
	public static int SOUND_MENU_BACK = 1;
	public static int SOUND_WIN = 2;
	public static int SOUND_WRITE = 3;
	public static int SOUND_ERASE = 4;
	public static int SOUND_WRITE_ERROR = 5;
	public static int SOUND_HELP = 6;
	/**
	 * Equals the number of effect files.
	 */
	public static int SOUND_ALL = 7;
	
	public static int SOUND_MENU = 0;
	public static int SOUND_GAME = 1;
	public static float SOUND_VOLUME = 0.3f;
	public static float SOUND_VOLUME_SFX = 0.2f;
	
	//Order in the filtes must have corresponding order in the numbers, because this way we can play them
	public static final String[] GAME_SOUND_MP3_FILES = new String[] 
	{
		"menu.mp3",  //SOUND_MENU
		"game.mp3", //SOUND_GAME
	};
	
    /*
	 * sound effect files played in the game
	 */
    public static final String[] GAME_WAV_FILES = new String[]
	{
		"menu_click1.wav",
		"menu_click2.wav",
		"Sudoku-win111.wav",
		"spravne2.wav",
		"vymazat1.wav",
		"nespravne1.wav",
		"help11.wav"

    };
    static  HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();
    /**
     * At most 10 effect streams play at once.
     */
    static  SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0/*Sounds/Music quality*/);//sounds will be played using this class

	public static void LoadPlayList(String[] asSoundFiles)
	{
		// Players of an earlier playlist are released, so none keeps playing or holds its file.
		if(apPlayers != null)
		{
			for (int i = 0; i < apPlayers.length; i++)
				if(apPlayers[i] != null)
					apPlayers[i].release();
		}
		apPlayers = null;
		System.gc();
			apPlayers = new MediaPlayer[asSoundFiles.length];
			abPaused = new boolean[asSoundFiles.length];
			for (int i = 0; i < asSoundFiles.length; i++)
			{
				abPaused[i] = false;
				// Only mid and mp3 entries get a player; any other slot stays null and Play skips
				// it.
				if (asSoundFiles[i].endsWith("mid") || asSoundFiles[i].endsWith("mp3"))
				{
					try {
						String sAudioFile = asSoundFiles[i];
						apPlayers[i] = new MediaPlayer();
	
	
						// if file starts with slash, remove it
						if (sAudioFile.startsWith("/"))
						{
							// Asset paths are relative, so a leading slash would make openFd fail.
							sAudioFile = sAudioFile.substring(1);
						}
	
						AssetFileDescriptor afd = InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets().openFd(sAudioFile);
						try {
							apPlayers[i].setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
						} finally {
							afd.close();
						}
						apPlayers[i].prepare();
					} catch (Exception e) {
						apPlayers[i] = null; //apparently some files couldn't be played so set it to null
						e.printStackTrace();
					}
				}
			}
	}
	
	public static void pauseAll(){
		if(apPlayers != null)
    	{
        	for (int i = 0; i < apPlayers.length; i++)
        	{
        		if((apPlayers[i] != null) && (apPlayers[i].isPlaying()))
        		{
        			abPaused[i] = true;
        			// A stopped MediaPlayer must be prepared again before it can restart; if that
        			// fails, the slot is nulled and the track stays silent.
        			apPlayers[i].stop();
        			try {
						apPlayers[i].prepare();
					} catch (Exception e) {
						apPlayers[i] = null; //apparently some files couldn't be played so set it to null
						e.printStackTrace();
					}
        		}
        	}
    	}
    	
	}

	public static boolean IsSoundOn()
	{
		return bSoundsOn;
	}
	
	public static boolean IsMusicOn()
	{
		return bMusicOn;
	}
	
	public static void SetSoundOn(boolean soundsOn)
	{
		bSoundsOn = soundsOn;
		
	}

	public static void SetMusicOn(boolean musicOn)
	{
		bMusicOn = musicOn;
		
	}
	
	/**
	 * Does nothing when music is off, no playlist is loaded or the slot is null; an index outside
	 * the playlist throws before the try.
	 */
	public static void Play(int iSoundID, boolean bLoop) {
		if(!bMusicOn) //after high level disabling user can stop all music
			return;
		if(apPlayers == null) //if array for music wasn't created just return
			return;
		if(apPlayers[iSoundID] == null) //if particular MP wasn't created just return also
			return;
		
		 try {
			 	apPlayers[iSoundID].setLooping(bLoop);
				// Always restarts the track from the beginning.
				apPlayers[iSoundID].seekTo(0);
				apPlayers[iSoundID].start();
				abPaused[iSoundID] = false;
				apPlayers[iSoundID].setVolume(SOUND_VOLUME, SOUND_VOLUME);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

    public static void setVolume(int iSoundID, float volume){
    	if(!bMusicOn) //after high level disabling user can stop all music
			return;
		if(apPlayers == null) //if array for music wasn't created just return
			return;
		if(apPlayers[iSoundID] == null) //if particular MP wasn't created just return also
			return;
		
		 try {
			apPlayers[iSoundID].setVolume(volume, volume);
			} catch (Exception e) {
				e.printStackTrace();
			}
    }
    
    public static void LoadSfxList(String[] asSoundFiles)
	{
    	// Files that fail to load are missing from the map, so playSfx will try to load them again
    	// on demand.
    	mapSfxPlayers.clear();
		for (int i = 0; i < asSoundFiles.length; i++)
		{
				try {
					AssetFileDescriptor pAFD = InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets().openFd(asSoundFiles[i]);
					Integer pID = pSoundPool.load(pAFD, 1);
					pAFD.close();
					mapSfxPlayers.put(asSoundFiles[i], pID);

				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}
    
    
    
	public static void playSfx(String strFileName){
		playSfx(strFileName,1);
	}
    
	public static void playSfx(String strFileName,float fRate)
	{
		if(!bSoundsOn) //after high level disabling user can stop all music
			return;
		Integer pID = null;
	
		// Sounds not preloaded are loaded on first use; SoundPool loads asynchronously, so that
		// first play may stay silent.
		if(mapSfxPlayers.containsKey(strFileName))
		{
			pID = mapSfxPlayers.get(strFileName);
		}
		else
		{
			try {

				AssetFileDescriptor pAFD = InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets().openFd(strFileName);
				pID = pSoundPool.load(pAFD, 1);
				pAFD.close();
				mapSfxPlayers.put(strFileName, pID);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(pID == null) //the sound couldn't be loaded
			return;
		float vol = SOUND_VOLUME_SFX;
		// Holds the stream ID, which is 0 when the pool could not play it.
		actuallyPlayed = pSoundPool.play(pID, vol, vol, 1/*priority*/, 0/*loop*/, fRate/*rate*/);
		
	}
	
	
    static public void playGameMusic(){
    	// Stopping all tracks first keeps only one track playing; this also turns music back on
    	// regardless of the earlier setting.
    	Sounds.pauseAll();
		Sounds.SetMusicOn(true);
		Sounds.Play(Sounds.SOUND_GAME, true);
    }
     
    static public void playMenuMusic(){
    	Sounds.pauseAll();
		Sounds.SetMusicOn(true);
		Sounds.Play(Sounds.SOUND_MENU, true);
    }

    static public boolean musicPlaying(){
    	boolean res = false;
    	if(apPlayers != null)
    	{
        	for (int i = 0; i < apPlayers.length; i++)
        		//true if any player is playing
        		if((apPlayers[i] != null) && (apPlayers[i].isPlaying()))
        			return true;
    	}
    	return res;
    }
    public static void  stopMusic(){
    	if(apPlayers != null)
    	{
        	for (int i = 0; i < apPlayers.length; i++)
        	{
        		// Like pauseAll, but the track is not marked as paused.
        		if((apPlayers[i] != null) && (apPlayers[i].isPlaying()))
        		{
        			apPlayers[i].stop();
        			try {
						apPlayers[i].prepare();
					} catch (Exception e) {
						apPlayers[i] = null; //apparently some files couldn't be played so set it to null
						e.printStackTrace();
					}
        		}
        	}
    	}

    }
	
	public static void vibrate(int iTime){
		Vibrator v = (Vibrator) InlogicSimpleActivity.DEFAULT_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(iTime);
	}
    
}
