/*
 * Stand-in for simple.core.Application of the in-house framework, which is not available: the
 * application that InlogicSimpleActivity creates and drives.
 */
package simple.core;

import inlogic.android.app.InlogicSimpleActivity;

import simple.events.Event;
import simple.video.Screen;

public abstract class Application {

	static Application pInstance;

	public Application() {
		pInstance = this;
	}

	public static Application getSingleton() {
		return pInstance;
	}

	public Device getDevice() {
		return Device.getSingleton();
	}

	/** Paints the application into the back buffer now and shows it. */
	public void repaintScreen() {
		InlogicSimpleActivity.DEFAULT_ACTIVITY.repaint();
	}

	public void stop() {
		InlogicSimpleActivity.DEFAULT_ACTIVITY.finish();
	}

	public abstract void update();

	public abstract void paintScreen(Screen pScreen);

	public abstract void onEventFired(Event pEvent);

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();
}
