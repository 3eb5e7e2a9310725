/*
 * Stand-in for simple.video.Image of the in-house framework, which is not available: a PNG decoded
 * from the app's assets with the Bitmap.Config last given to setImageConfig, or an empty bitmap
 * of a given size to draw into.
 */
package simple.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import inlogic.android.app.InlogicSimpleActivity;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	static Bitmap.Config pImageConfig = Bitmap.Config.ARGB_8888;

	Bitmap pBitmap;

	public Image(String strPath) {
		BitmapFactory.Options pOptions = new BitmapFactory.Options();
		pOptions.inPreferredConfig = pImageConfig;
		// asset paths are relative
		try (InputStream pStream = InlogicSimpleActivity.DEFAULT_ACTIVITY.getAssets().open(strPath.startsWith("/") ? strPath.substring(1) : strPath)) {
			pBitmap = BitmapFactory.decodeStream(pStream, null, pOptions);
		} catch (IOException e) {
			throw new IllegalStateException("no image " + strPath, e);
		}
	}

	public Image(int iWidth, int iHeight) {
		pBitmap = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
	}

	public static void setImageConfig(Bitmap.Config pConfig) {
		pImageConfig = pConfig;
	}

	public Bitmap getBitmap() {
		return pBitmap;
	}

	public int getWidth() {
		return pBitmap.getWidth();
	}

	public int getHeight() {
		return pBitmap.getHeight();
	}

	public Graphics getGraphics() {
		return new Graphics(new Canvas(pBitmap));
	}

	public void drawAtPoint(Graphics g, int iX, int iY) {
		g.getCanvas().drawBitmap(pBitmap, iX, iY, null);
	}
}
