package sk.minotra.masterofsudokugame;

import inlogic.android.app.InlogicSimpleActivity;

import simple.core.Application;

import sk.minotra.masterofsudokugame.tt.MyApplication;

/**
 * Launcher activity: the framework's activity running the game's application.
 */
public class GameActivity extends InlogicSimpleActivity {

	@Override
	protected Application createApplication() {
		return new MyApplication();
	}
}
