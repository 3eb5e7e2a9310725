/*
 * Stand-in for simple.video.BitmapFont of the in-house framework, which is not available: the
 * glyphs lie left to right in one image strip in the order of the character table, chars[i]
 * starting at the sum of the widths before it; each character advances by its width plus the gap.
 * A character that is not in the table is skipped.
 */
package simple.video;

import android.graphics.Rect;

public class BitmapFont {

	Image pImgStrip;
	short[] aChars;
	byte[] aWidths;
	int iGap;
	int[] aiOffsets;

	public BitmapFont(Image pImgStrip, short[] aChars, byte[] aWidths, int iGap) {
		this.pImgStrip = pImgStrip;
		this.aChars = aChars;
		this.aWidths = aWidths;
		this.iGap = iGap;
		aiOffsets = new int[aChars.length];
		for (int i = 1; i < aChars.length; i++)
			aiOffsets[i] = aiOffsets[i - 1] + aWidths[i - 1];
	}

	int getCharIndex(char cChar) {
		for (int i = 0; i < aChars.length; i++)
			if (aChars[i] == cChar)
				return i;
		return -1;
	}

	public int getCharsWidth(char[] acText, int iOffset, int iLength) {
		int iWidth = 0;
		for (int i = iOffset; i < iOffset + iLength; i++) {
			int iIdx = getCharIndex(acText[i]);
			if (iIdx >= 0)
				iWidth += aWidths[iIdx] + iGap;
		}
		return iWidth;
	}

	public int getTextWidth(String sText) {
		return getCharsWidth(sText.toCharArray(), 0, sText.length());
	}

	public int getHeight() {
		return pImgStrip.getHeight();
	}

	public void drawTextAtPos(Graphics g, int iPosX, int iPosY, String sText) {
		int iH = getHeight();
		for (int i = 0; i < sText.length(); i++) {
			int iIdx = getCharIndex(sText.charAt(i));
			if (iIdx < 0)
				continue;
			int iW = aWidths[iIdx];
			g.getCanvas().drawBitmap(pImgStrip.getBitmap(), new Rect(aiOffsets[iIdx], 0, aiOffsets[iIdx] + iW, iH),
					new Rect(iPosX, iPosY, iPosX + iW, iPosY + iH), null);
			iPosX += iW + iGap;
		}
	}
}
