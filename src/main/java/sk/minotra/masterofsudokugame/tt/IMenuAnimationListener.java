package sk.minotra.masterofsudokugame.tt;

/**
 * MenuAnimation.update calls these; shift animations never notify the listener.
 */
public interface IMenuAnimationListener
{
  /**
   * Method called when menu opening animation is finished.
   *
   */
  public void onMenuOpened();

  /**
   * Method called when menu closing animation is finished.
   *
   */
  public void onMenuClosed();

}
