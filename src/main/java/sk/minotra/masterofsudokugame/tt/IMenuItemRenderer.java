package sk.minotra.masterofsudokugame.tt;

import simple.video.Graphics;

/**
 * paintMenu calls this once per item per paint, drawing the selected item last with bSelected
 * true.
 */
public interface IMenuItemRenderer
{
  /**
   * Menu system calls this method to draw a menu-item.
   * @param g graphics device where the menu-item should be drawn
   * @param pMenuItem menu-item to draw
   * @param bSelected whether the menu-item is selected
   */
  public void renderMenuItem(Graphics g, CMenuItem pMenuItem, boolean bSelected);
 
}
