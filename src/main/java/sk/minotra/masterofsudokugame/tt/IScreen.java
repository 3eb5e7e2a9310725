package sk.minotra.masterofsudokugame.tt;

import simple.input.Key;
import simple.video.Graphics;

/**
 * One game screen. It receives a per-frame update with the elapsed milliseconds, a paint call, and
 * key and pointer events in screen coordinates. onPause and onResume bracket interruptions such as
 * incoming calls.
 */
public interface IScreen
{
  /**
   * Update logic of the screen.
   * @param lDeltaTime elapsed time between frames (in miliseconds)
   */
  public void update(long lDeltaTime);

  /**
   * Paint screen.
   * @param graphics graphics device where the screen should be drawn
   */
  public void paintScreen(Graphics graphics);

  /**
   * Key pressed event.
   * @param key key that was pressed
   */
  public void keyPressed(Key key);

  /**
   * Key released event.
   * @param key key that was released
   */
  public void keyReleased(Key key);


  /**
   * Called on touch screen pointer pressure event.
   * @param x <code>int</code> The x pointer position.
   * @param y <code>int</code> The y pointer position.
   */
  public void pointerPressed(int x, int y);

  /**
   * Called on touch screen pointer release event.
   * @param x <code>int</code> The x pointer position.
   * @param y <code>int</code> The y pointer position.
   */
  public void pointerReleased(int x, int y);

  /**
   * Called on touch screen pointer drag event.
   * @param x <code>int</code> The x pointer position.
   * @param y <code>int</code> The y pointer position.
   */
  public void pointerDragged(int x, int y);

  /**
   * Screen paused event. Used for example when incoming call interrupts the game.
   */
  public void onPause();

  /**
   * Screen resumed event. Used for example when call ends and game should continue.
   */
  public void onResume();


}
