/*
 * Stand-in for simple.core.Device of the in-house framework, which is not available: the virtual
 * screen, the input senders and the device's properties.
 */
package simple.core;

import java.util.Locale;

import simple.input.Keys;
import simple.input.Pointers;
import simple.video.Screen;

public class Device {

	static Device pInstance;

	Screen pScreen;
	Keys pKeys = new Keys();
	Pointers pPointers = new Pointers();

	public Device(Screen pScreen) {
		this.pScreen = pScreen;
		pInstance = this;
	}

	public static Device getSingleton() {
		return pInstance;
	}

	public Screen getScreen() {
		return pScreen;
	}

	public Keys getKeys() {
		return pKeys;
	}

	public Pointers getPointers() {
		return pPointers;
	}

	/** "locale" gives the default locale as text, such as fr_FR; other names give null. */
	public String getPropertyAsString(String strName) {
		return "locale".equals(strName) ? Locale.getDefault().toString() : null;
	}
}
