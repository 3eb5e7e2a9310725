package sk.minotra.masterofsudokugame.tt;

/**
 * The index is the item's position, as assigned by MenuSystem.addMenuItem.
 */
public interface IMenuItemActivator
{
  /**
   * Menu system calls this method when a menu-item is activated.
   * @param iIndex index of the activated menu-item
   */
  public void onMenuItemActivated(int iIndex);
}
