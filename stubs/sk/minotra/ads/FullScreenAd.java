/*
 * Stand-in for the full-screen ad library (sk.minotra.ads.FullScreenAd), which is not available
 * here: no ad is fetched; show() logs that a full-screen ad would show.
 */
package sk.minotra.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class FullScreenAd {

	public FullScreenAd(Activity pActivity, Context pContext, String strUnitId) {
	}

	public void show() {
		Log.i("FullScreenAd", "a full-screen ad would show here");
	}
}
