/*
 * Stand-in for the install tracker library (trck.connect2media.Tracker), which is not available
 * here: sends nothing, and initId answers false.
 */
package trck.connect2media;

import android.content.Context;

public class Tracker {

	public static boolean initId(Context pContext, boolean bDebug) {
		return false;
	}

	public void sendMessageStart() {
	}

	public void sendMessageEnd() {
	}
}
