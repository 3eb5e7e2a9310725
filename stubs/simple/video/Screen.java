/*
 * Stand-in for simple.video.Screen of the in-house framework, which is not available: the virtual
 * screen, a back-buffer bitmap that the activity's view shows scaled.
 */
package simple.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Screen {

	Bitmap pBackBuffer;

	public Screen(Bitmap pBackBuffer) {
		this.pBackBuffer = pBackBuffer;
	}

	/** A new Graphics for each paint, so every paint starts with the whole screen as its clip. */
	public Graphics getGraphics() {
		return new Graphics(new Canvas(pBackBuffer));
	}

	public int getWidth() {
		return pBackBuffer.getWidth();
	}

	public int getHeight() {
		return pBackBuffer.getHeight();
	}
}
