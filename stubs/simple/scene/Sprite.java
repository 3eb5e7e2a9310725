/*
 * Stand-in for simple.scene.Sprite of the in-house framework, which is not available: cuts its
 * image into framesAcross x framesDown frames, numbered row by row, and paints the set frame at
 * its position, flipped as set.
 */
package simple.scene;

import android.graphics.Canvas;
import android.graphics.Rect;

import simple.video.Graphics;
import simple.video.Image;

public class Sprite {

	Image pImg;
	int iFramesAcross;
	int iFrameW;
	int iFrameH;
	int iFrame;
	int iPosX;
	int iPosY;
	boolean bHorizontalFlip;
	boolean bVerticalFlip;

	public Sprite(Image pImg, int iFramesAcross, int iFramesDown) {
		this.pImg = pImg;
		this.iFramesAcross = iFramesAcross;
		iFrameW = pImg.getWidth() / iFramesAcross;
		iFrameH = pImg.getHeight() / iFramesDown;
	}

	public int getWidth() {
		return iFrameW;
	}

	public int getHeight() {
		return iFrameH;
	}

	public void setFrame(int iFrame) {
		this.iFrame = iFrame;
	}

	public void setPosition(int iX, int iY) {
		iPosX = iX;
		iPosY = iY;
	}

	public void setHorizontalFlip(boolean bFlip) {
		bHorizontalFlip = bFlip;
	}

	public void setVerticalFlip(boolean bFlip) {
		bVerticalFlip = bFlip;
	}

	public void paint(Graphics g) {
		int iSrcX = (iFrame % iFramesAcross) * iFrameW;
		int iSrcY = (iFrame / iFramesAcross) * iFrameH;
		Canvas pCanvas = g.getCanvas();
		pCanvas.save();
		pCanvas.scale(bHorizontalFlip ? -1 : 1, bVerticalFlip ? -1 : 1, iPosX + iFrameW / 2f, iPosY + iFrameH / 2f);
		pCanvas.drawBitmap(pImg.getBitmap(), new Rect(iSrcX, iSrcY, iSrcX + iFrameW, iSrcY + iFrameH),
				new Rect(iPosX, iPosY, iPosX + iFrameW, iPosY + iFrameH), null);
		pCanvas.restore();
	}
}
