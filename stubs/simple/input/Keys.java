/*
 * Stand-in for simple.input.Keys of the in-house framework, which is not available: the sender of
 * key events, remembering which key codes are held down.
 */
package simple.input;

import java.util.HashSet;

import simple.events.Event;

public class Keys {

	/** The soft keys, apart from every Android key code. */
	public static final int KEY_FNLEFT = -6;
	public static final int KEY_FNRIGHT = -7;

	HashSet<Integer> setPressed = new HashSet<Integer>();

	public static boolean isEventSender(Event pEvent) {
		return pEvent.getSender() instanceof Keys;
	}

	public boolean isKeyPressed(int iKeyCode) {
		return setPressed.contains(iKeyCode);
	}

	public void setKeyPressed(int iKeyCode, boolean bPressed) {
		if (bPressed)
			setPressed.add(iKeyCode);
		else
			setPressed.remove(iKeyCode);
	}
}
