package sk.minotra.masterofsudokugame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the game on a 480x800 screen and follows the steps given in
 * -Dplay, separated by ';': "tap x,y", "drag x,y,x2,y2", "back", "frames n". After each step it
 * prints the active screen and its mode; at the end it saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		Host pHost = new Host().launch();
		System.out.println("start: " + pHost.state());
		for (String strStep : System.getProperty("play", "").split(";")) {
			String[] astrWords = strStep.trim().split("[ ,]+");
			switch (astrWords[0]) {
				case "tap":
					pHost.tap(Integer.parseInt(astrWords[1]), Integer.parseInt(astrWords[2]));
					break;
				case "drag":
					pHost.touch(0, Integer.parseInt(astrWords[1]), Integer.parseInt(astrWords[2]))
							.touch(2, Integer.parseInt(astrWords[3]), Integer.parseInt(astrWords[4]))
							.touch(1, Integer.parseInt(astrWords[3]), Integer.parseInt(astrWords[4])).frames(8);
					break;
				case "back":
					pHost.back();
					break;
				case "frames":
					pHost.frames(Integer.parseInt(astrWords[1]));
					break;
				default:
					continue;
			}
			System.out.println(strStep.trim() + ": " + pHost.state());
		}
		View pDecor = pHost.pActivity.getWindow().getDecorView();
		Bitmap pShot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		pDecor.draw(new Canvas(pShot));
		try (FileOutputStream pOut = new FileOutputStream("target/screen.png")) {
			pShot.compress(Bitmap.CompressFormat.PNG, 100, pOut);
		}
	}
}
