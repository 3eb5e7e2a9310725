/*
 * Keeps an ordered list of menu items and a selected index, shared through a lazily created single
 * instance. Keys move the selection with wrap-around, and pointer presses pick the item under the
 * pointer. Activation is handed to the registered activator, and drawing goes to the registered
 * renderer. Items must be added and both listeners set before paintMenu or pointerPressed run.
 */
package sk.minotra.masterofsudokugame.tt;

import java.util.Vector;

import simple.input.Key;
import simple.input.Keys;
import simple.video.Graphics;

public class MenuSystem
{
  public final int MAX_MENU_ITEMS = 10;
  /**
   * The style constants are bit flags tested with &, so combining them (0x14) enables both
   * vertical and horizontal navigation.
   */
  public static final int CSTYLE_VERTICAL = 0x10;
  public static final int CSTYLE_HORIZONTAL = 0x04;
  private static MenuSystem pInstance = null;
  /**
   * Counts paints since the selection last changed by key. paintMenu raises it up to
   * CHANGING_SELECTED_ITEM_TICKS, and isAnimating reports true until then.
   */
  public int iMenuChangingSelectedItemOffset;
  public final static int CHANGING_SELECTED_ITEM_TICKS = 10;
  private int iMenuControlStyle;

  /**
   * These are the step sizes for one key press. Example with 7 items, selection 1 and a vertical
   * step of 3: UP gives -2, which wraps to 5.
   */
  public int iControStyleItemIncVertical;
  public int iControStyleItemIncHorizontal;

  /** Menu-items of the menu */
  Vector vecMenuItems;

  /** Number of menu-items in this menuSystem */
  int iMenuItemsCount;

  /** Previously selected menu-item */
  int iPrevSelectedMenuItem;
  /** Currently selected menu-item */
  int iSelectedMenuItem;

  /** Listener which activates menu-items */
  private IMenuItemActivator pMenuItemActivator = null;
  /** Menu-item renderer class */
  private IMenuItemRenderer pMenuItemRenderer = null;

  // ---------------------------- Sigleton MenuSystem class -----------------------------
  public MenuSystem()
  {
    iMenuControlStyle  = CSTYLE_VERTICAL;
    iControStyleItemIncVertical = 1;
    iControStyleItemIncHorizontal = 1;
    reset();
  }

  /**
   * Builds the shared instance on the first call and returns the same object afterwards.
   */
  public static MenuSystem getInstance()
  {
    if ( pInstance == null )
    {
      pInstance = new MenuSystem();
    }
    return pInstance;
  }
  
  /**
   * Clears only the static reference, so the next getInstance builds a fresh menu. Objects already
   * holding the old instance keep using it.
   */
  public void releaseInstance(){
    if(pInstance != null){
      pInstance = null;
      System.gc();
    }
  }

  // ------------------------------------------------------------------------------------

    /**
   * Register menu item activator (listener).
   * @param pMenuItemActivator listener which reverse-call items of the menu
   */
  public void setMenuItemActivator(IMenuItemActivator pMenuItemActivator){
    this.pMenuItemActivator = pMenuItemActivator;
  }

  /**
   * Register menu item renderer (listener).
   * @param pMenuItemRenderer listener which will draw items in the menu
   */
  public void setMenuItemRenderer(IMenuItemRenderer pMenuItemRenderer){
    this.pMenuItemRenderer = pMenuItemRenderer;
  }


  /**
   * Indexes follow insertion order, and an out-of-range index throws from Vector.elementAt.
   */
  public CMenuItem getItem( int iIndex ) {
      return (CMenuItem)vecMenuItems.elementAt( iIndex );
  }

  public int getSelectedItem(){
    return iSelectedMenuItem;
  }

  /**
   * The index is stored without a range check. paintMenu reads this element, so it must lie in
   * 0..count-1.
   */
  public void setSelectedItem( int iSelectedItem ){
    iSelectedMenuItem = iSelectedItem;
  }

  public void setMenuControlStyle( int iMenuControlStyle ){
      this.iMenuControlStyle = iMenuControlStyle;
  }

  public boolean isAnimating(){
    return iMenuChangingSelectedItemOffset < CHANGING_SELECTED_ITEM_TICKS;
  }

  /**
   * Resets this menu system.
   *
   *
   */
  public void reset()
  {
    // Drops all items and returns the selection, style and steps to their defaults. The animation
    // counter and registered listeners are kept.
    setMenuControlStyle( CSTYLE_VERTICAL );
    vecMenuItems = new Vector();
    iMenuItemsCount = 0;
    iPrevSelectedMenuItem = 0;
    iSelectedMenuItem = 0;
    iControStyleItemIncVertical = 1;
    iControStyleItemIncHorizontal = 1;
  }

  /**
   * Add menu-item into this system.
   * @param pMenuItem
   */
  public void addMenuItem(CMenuItem pMenuItem)
  {
    // Each item's index equals its position in the vector, which pointerPressed passes to the
    // activator.
    pMenuItem.iIndex = iMenuItemsCount;
    vecMenuItems.addElement(pMenuItem);
    iMenuItemsCount++;
  }

  /**
   * Draw this menu into screen.
   * @param g graphics device in which this menu should be drawn
   */
  public void paintMenu(Graphics g)
  {
    // Needs at least one item and a renderer, because the selected element is always fetched and
    // drawn.
    int iSize = vecMenuItems.size();
    // Menu-animation
    if (iMenuChangingSelectedItemOffset < CHANGING_SELECTED_ITEM_TICKS) iMenuChangingSelectedItemOffset++;
    for (int i = 0; i < iSize; i++)
    {
      // The selected item is skipped here so it is drawn last and ends up on top of the others.
      if (i == iSelectedMenuItem)
      {
        continue;
      }

      CMenuItem pMenuItem = (CMenuItem)vecMenuItems.elementAt(i);
      pMenuItemRenderer.renderMenuItem(g, pMenuItem, false);
    }
    // selected item is drawn last
    CMenuItem pMenuItem = (CMenuItem)vecMenuItems.elementAt(iSelectedMenuItem);
    pMenuItemRenderer.renderMenuItem(g, pMenuItem, true);
  }

  /**
   * Key pressed event. Modifies selected menu-item the right way.
   * @param pKey key that was pressed
   */
  public void keyPressed( Key pKey )
  {
    //-----------------------------------------------------------------
    //   MODIFY SELECTED ITEM
    //-----------------------------------------------------------------
    // UP
    if ( ( iMenuControlStyle & CSTYLE_VERTICAL ) != 0 ) {
        if ( pKey.iValue == 50 || pKey.iGameAction == 1 || pKey.iValue == 'e' || pKey.iValue == 't' )
        {
          // Remembers the old selection and restarts the change animation before moving.
          iPrevSelectedMenuItem = iSelectedMenuItem;
          iMenuChangingSelectedItemOffset = 0;
          iSelectedMenuItem -= iControStyleItemIncVertical;
          // Wrapping adds the count once. Example with 4 items: 0 - 1 = -1 becomes 3.
          if (iSelectedMenuItem < 0)
          {
            // cycle
            iSelectedMenuItem += iMenuItemsCount;
          }
        }

        // DOWN
        if ( pKey.iValue == 56 || pKey.iGameAction == 6 || pKey.iValue == 'x' || pKey.iValue == 'b' )
        {
          iPrevSelectedMenuItem = iSelectedMenuItem;
          iMenuChangingSelectedItemOffset = 0;
          iSelectedMenuItem += iControStyleItemIncVertical;
          // Example with 4 items: 3 + 1 = 4 becomes 0.
          if (iSelectedMenuItem >= iMenuItemsCount)
          {
            // cycle
            iSelectedMenuItem -= iMenuItemsCount;
          }
        }
    }

    if ( ( iMenuControlStyle & CSTYLE_HORIZONTAL ) != 0 ) {
        // LEFT
        if ( pKey.iGameAction == 2 || pKey.iValue == 52 || pKey.iValue == 's' || pKey.iValue == 'S' )
        {
          iPrevSelectedMenuItem = iSelectedMenuItem;
          iMenuChangingSelectedItemOffset = 0;
          iSelectedMenuItem -= iControStyleItemIncHorizontal;
          if (iSelectedMenuItem < 0)
          {
            // cycle
            iSelectedMenuItem += iMenuItemsCount;
          }
        }

        // RIGHT
        if ( pKey.iGameAction == 5 || pKey.iValue == 54 || pKey.iValue == 'f' || pKey.iValue == 'F' )
        {
          iPrevSelectedMenuItem = iSelectedMenuItem;
          iMenuChangingSelectedItemOffset = 0;
          iSelectedMenuItem += iControStyleItemIncHorizontal;
          if (iSelectedMenuItem >= iMenuItemsCount)
          {
            // cycle
            iSelectedMenuItem -= iMenuItemsCount;
          }
        }
    }

    // In language-selection mode, keys still move the selection but never activate it.
    if ( ScreenSplash.iMode == ScreenSplash.MODE_LANGUAGES )
        return;

    //-----------------------------------------------------------------
    //   ACTIVATE SELECTED MENU
    //-----------------------------------------------------------------
    if (pKey.iValue == Keys.KEY_FNRIGHT || pKey.iGameAction == 8 || pKey.iValue == '5' || pKey.iValue == 'd' || pKey.iValue == 'D' || pKey.iValue == 'g')
    {
      // Without an activator, the activation key is ignored.
      if (pMenuItemActivator == null) return;

      activateSelectedMenuItem();
    }

    
    System.out.println("MenuSystem.keyPressed: " + iSelectedMenuItem);
  }

  /**
   * Pointer pressed event. Activates the menu-item under the pointer.
   * @param iX
   * @param iY
   */
  public void pointerPressed(int iX, int iY){
    // The first item whose rectangle contains the point wins. containsPoint uses the item's stored
    // position, not its display offsets, and includes the edges.
    for (int i = 0; i < iMenuItemsCount; i++)
    {
      CMenuItem pMenuItem = (CMenuItem)vecMenuItems.elementAt(i);
      if (pMenuItem.containsPoint( iX,  iY))
      {
        iSelectedMenuItem = i;
        // Play menu sound
        if (Profile.bMusic) Sounds.playSfx(Sounds.GAME_WAV_FILES[Sounds.SOUND_MENU_OK]);

        // Unlike keyPressed, this path calls the activator without a null check, so it must
        // already be set.
        pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
        return;
      }
    }
    // A press outside every item can still activate the current selection if Resources reports it
    // as the right button.
    if ( Resources.pressedRightButton( iX, iY ) ) {
      pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
    }
  }

  public void activateSelectedMenuItem() {
    pMenuItemActivator.onMenuItemActivated(iSelectedMenuItem);
  }
}
