/*
 * Stand-in for the floating in-game button library (com.software.shell.fab.InGameButton), which
 * is not available here: a small view with the given drawable at the bottom of the activity,
 * shown or hidden.
 */
package com.software.shell.fab;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class InGameButton {

	ImageView pView;

	public InGameButton(Activity pActivity, int iDrawableId) {
		pView = new ImageView(pActivity);
		pView.setImageResource(iDrawableId);
		pActivity.addContentView(pView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public void showButton() {
		pView.setVisibility(View.VISIBLE);
	}

	public void hideButton() {
		pView.setVisibility(View.GONE);
	}
}
