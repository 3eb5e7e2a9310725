package sk.minotra.masterofsudokugame.tt;

import simple.debug.DebugOutput;

/**
 * One clickable menu entry. It stores its rectangle as position plus size, with a display offset
 * that is added only by the getLeft/getTop/getRight/getBottom getters.
 */
public class CMenuItem
{
  public int iIndex;
  public String strCaption;
  public int iPosX;
  public int iPosY;

  public int iWidth;
  public int iHeight;

  public int iRight;
  public int iBottom;

  public int iDspY;
  public int iDspX;

  /**
   * Create CMenuItem.
   * @param strCaption caption of menu item
   * @param iX x position of menu item
   * @param iY y position of menu item
   * @param iWidth width of menu item
   * @param iHeight height of menu item
   */
  public CMenuItem(String strCaption, int iX, int iY, int iWidth, int iHeight)
  {
    this.strCaption = strCaption;
    iPosX = iX;
    iPosY = iY;
    this.iWidth = iWidth;
    this.iHeight = iHeight;
    // iRight and iBottom are computed once here. Later changes to iPosX, iPosY, iWidth or iHeight
    // do not update them.
    iRight = iX + iWidth;
    iBottom = iY + iHeight;
    // display offsets - no offset
    iDspY = 0;
    iDspX = 0;
  }

  /**
   * Return caption of CMenuItem.
   * @return caption of CMenuItem
   */
  public String getCaption(){
    return strCaption;
  }

  /**
   * Return display coordinate of CMenuItem.
   * @return x display coordinate of CMenuItem
   */
  public int getLeft(){
    return iDspX + iPosX;
  }

  /**
   * Return display coordinate of CMenuItem.
   * @return y display coordinate of CMenuItem
   */
  public int getTop(){
    return iDspY + iPosY;
  }
  
  /**
   * Return right coordinate of CMenuItem.
   * @return x axis right coordinate of CMenuItem
   */
  public int getRight(){
    return iDspX + iRight;
  }
  
  /**
   * Return bottom coordinate of CMenuItem.
   * @return y axis bottom coordinate of CMenuItem
   */
  public int getBottom(){
    return iDspY + iBottom;
  }

  /**
   * Return width of CMenuItem.
   * @return width of CMenuItem
   */
  public int getWidth(){
    return iWidth;
  }

  /**
   * Return height of CMenuItem.
   * @return height of CMenuItem
   */
  public int getHeight(){
    return iHeight;
  }

  boolean containsPoint(int iX, int iY)
  {
      DebugOutput.trace(100, "CMenuItem", "iX:" + iX + " iY:" + iY);
      DebugOutput.trace(100, "CMenuItem", "Resources.iPosXBoard:" + Resources.iPosXBoard + " iPosY:" + iPosY);
      // This tests the stored position, not the offset-adjusted getters. Both edges count: an item
      // at x=10 with width 20 accepts x from 10 through 30.
      return iX >= iPosX &&
             iY >= iPosY &&
             iX <= (iPosX + iWidth) &&
             iY <= (iPosY + iHeight);
  }
}
