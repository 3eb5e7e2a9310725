/*
 * Provides static game hooks for painting, frame updates and key and pointer input, and none of
 * them does anything beyond tracing. setDefault and the two key handlers only write entry and exit
 * traces at level 100, and the key traces include the key's action and game action codes.
 * pointerPressed always returns false, so every press is reported as unhandled.
 */
package sk.minotra.masterofsudokugame.game;

import simple.debug.DebugOutput;
import simple.input.Key;
import simple.video.Graphics;

public class MainObject {

	public MainObject() {
    }

	public MainObject(int iPosition) {
    }

	public static int MOVE_TIME = 200;

    public static void setDefault() {
    	DebugOutput.traceIn(100, "MainObject", "setDefault()");

    	DebugOutput.traceOut(100, "MainObject", "setDefault()");
	}

	public static void paint(Graphics g) {

	}

	public static void update(long iElapsedTime) {

	}

	public static void isKeyPressed(long lElapsedTime) {
	}

	public static void keyReleased(Key iKey) {
		DebugOutput.traceIn(100, "MainObject", "keyReleased" + " iAction:" + iKey.iAction + " iGameAction:" + iKey.iGameAction);

		DebugOutput.traceOut(100, "MainObject", "keyReleased");	
	}

	public static void keyPressed(Key iKey) {
		DebugOutput.traceIn(100, "MainObject", "keyPressed" + " iAction:" + iKey.iAction + " iGameAction:" + iKey.iGameAction);

		DebugOutput.traceOut(100, "MainObject", "keyPressed");	
	}

	public static boolean pointerPressed(int iX, int iY) {
		
		return false;
	}

	public static void pointerDragged(int x, int y) {

	}

	public static void pointerReleased(int x, int y) {

	}

}
