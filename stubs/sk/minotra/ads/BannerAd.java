/*
 * Stand-in for the banner ad library (sk.minotra.ads.BannerAd), which is not available here: no
 * ad is fetched; a small view with the given drawable stands on the activity, shown or hidden.
 */
package sk.minotra.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BannerAd {

	ImageView pView;

	public BannerAd(Activity pActivity, Context pContext, String strUnitId, int iGravity, int iDrawableId, View.OnClickListener pCloseListener) {
		pView = new ImageView(pContext);
		pView.setImageResource(iDrawableId);
		pView.setOnClickListener(pCloseListener);
		pActivity.addContentView(pView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, iGravity));
	}

	public void forceShowAd(Activity pActivity) {
		pView.setVisibility(View.VISIBLE);
	}

	public void hideAd() {
		pView.setVisibility(View.GONE);
	}

	public void closeAd() {
		hideAd();
	}
}
