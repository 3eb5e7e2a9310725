/*
 * Stand-in for simple.video.Graphics of the in-house framework, which is not available: draws on
 * an android.graphics.Canvas; setClipRegion replaces the clip.
 */
package simple.video;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Graphics {

	Canvas pCanvas;
	Paint pPaint = new Paint();

	public Graphics(Canvas pCanvas) {
		this.pCanvas = pCanvas;
	}

	public Canvas getCanvas() {
		return pCanvas;
	}

	public int getWidth() {
		return pCanvas.getWidth();
	}

	public int getHeight() {
		return pCanvas.getHeight();
	}

	public void setColor(int iRGB) {
		pPaint.setColor(0xFF000000 | iRGB);
	}

	public void fillRect(int iX, int iY, int iW, int iH) {
		pPaint.setStyle(Paint.Style.FILL);
		pCanvas.drawRect(iX, iY, iX + iW, iY + iH, pPaint);
	}

	public void drawRect(int iX, int iY, int iW, int iH) {
		pPaint.setStyle(Paint.Style.STROKE);
		pCanvas.drawRect(iX, iY, iX + iW, iY + iH, pPaint);
	}

	public void setClipRegion(int iX, int iY, int iW, int iH) {
		pCanvas.restoreToCount(1);
		pCanvas.save();
		pCanvas.clipRect(iX, iY, iX + iW, iY + iH);
	}
}
