/*
 * Stand-in for inlogic.android.app.InlogicSimpleActivity of the in-house framework, which is not
 * available: the activity that creates the application through its subclass, gives it a virtual
 * screen of a registered resolution, runs its update once a frame while resumed, and hands it
 * touches, keys and the lifecycle.
 */
package inlogic.android.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Vector;

import simple.core.Application;
import simple.core.Device;
import simple.events.Event;
import simple.input.Key;
import simple.input.Pointer;
import simple.video.Screen;

public abstract class InlogicSimpleActivity extends Activity {

	public static InlogicSimpleActivity DEFAULT_ACTIVITY = null;

	static Vector<int[]> vecSupported = new Vector<int[]>();
	static Vector<int[]> vecReplacement = new Vector<int[]>();

	Application pApplication;
	Device pDevice;
	Screen pScreen;
	Bitmap pBackBuffer;
	View pView;
	Handler pHandler = new Handler(Looper.getMainLooper());

	Runnable pFrame = new Runnable() {
		public void run() {
			pApplication.update();
			repaint();
			pHandler.postDelayed(this, 1);
		}
	};

	public static void addSupportedResolution(int iWidth, int iHeight) {
		vecSupported.add(new int[] { iWidth, iHeight });
	}

	public static void addReplacementResolution(int iWidth, int iHeight, int iUseWidth, int iUseHeight) {
		vecReplacement.add(new int[] { iWidth, iHeight, iUseWidth, iUseHeight });
	}

	/** The subclass creates the application. */
	protected abstract Application createApplication();

	/**
	 * The registered replacement for the display's size, else that size if it is supported, else
	 * the largest supported size that fits, else the smallest; the display's size when nothing is
	 * registered.
	 */
	static int[] chooseResolution(int iWidth, int iHeight) {
		for (int[] aiRes : vecReplacement)
			if (aiRes[0] == iWidth && aiRes[1] == iHeight)
				return new int[] { aiRes[2], aiRes[3] };
		int[] aiFit = null;
		int[] aiSmallest = null;
		for (int[] aiRes : vecSupported) {
			if (aiRes[0] <= iWidth && aiRes[1] <= iHeight && (aiFit == null || aiRes[0] * aiRes[1] > aiFit[0] * aiFit[1]))
				aiFit = aiRes;
			if (aiSmallest == null || aiRes[0] * aiRes[1] < aiSmallest[0] * aiSmallest[1])
				aiSmallest = aiRes;
		}
		if (aiFit != null)
			return aiFit;
		return aiSmallest != null ? aiSmallest : new int[] { iWidth, iHeight };
	}

	@Override
	protected void onCreate(Bundle pSavedState) {
		super.onCreate(pSavedState);
		DEFAULT_ACTIVITY = this;
		vecSupported.clear();
		vecReplacement.clear();
		pView = new View(this) {
			@Override
			protected void onDraw(Canvas pCanvas) {
				pCanvas.drawBitmap(pBackBuffer, null, new Rect(0, 0, getWidth(), getHeight()), null);
			}

			@Override
			public boolean onTouchEvent(MotionEvent pMotion) {
				Pointer pPointer = new Pointer();
				switch (pMotion.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
						pPointer.iAction = 2;
						break;
					case MotionEvent.ACTION_MOVE:
						pPointer.iAction = 4;
						break;
					case MotionEvent.ACTION_UP:
						pPointer.iAction = 3;
						break;
					default:
						return true;
				}
				pPointer.iPositionX = (int) (pMotion.getX() * pScreen.getWidth() / getWidth());
				pPointer.iPositionY = (int) (pMotion.getY() * pScreen.getHeight() / getHeight());
				pApplication.onEventFired(new Event(pDevice.getPointers(), pPointer));
				return true;
			}
		};
		setContentView(pView);
		pApplication = createApplication();
		DisplayMetrics pMetrics = getResources().getDisplayMetrics();
		int[] aiSize = chooseResolution(pMetrics.widthPixels, pMetrics.heightPixels);
		pBackBuffer = Bitmap.createBitmap(aiSize[0], aiSize[1], Bitmap.Config.ARGB_8888);
		pScreen = new Screen(pBackBuffer);
		pDevice = new Device(pScreen);
	}

	/** Paints the application into the back buffer and has the view show it. */
	public void repaint() {
		pApplication.paintScreen(pScreen);
		pView.invalidate();
	}

	boolean fireKey(int iKeyCode, int iAction) {
		Key pKey = new Key();
		pKey.iValue = iKeyCode;
		pKey.iAction = iAction;
		pDevice.getKeys().setKeyPressed(iKeyCode, iAction == 1);
		pApplication.onEventFired(new Event(pDevice.getKeys(), pKey));
		return true;
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent pEvent) {
		return fireKey(iKeyCode, 1);
	}

	@Override
	public boolean onKeyUp(int iKeyCode, KeyEvent pEvent) {
		return fireKey(iKeyCode, 2);
	}

	@Override
	protected void onStart() {
		super.onStart();
		pApplication.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pApplication.onResume();
		pHandler.post(pFrame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pHandler.removeCallbacks(pFrame);
		pApplication.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		pApplication.onStop();
	}
}
