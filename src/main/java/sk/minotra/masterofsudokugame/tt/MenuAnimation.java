package sk.minotra.masterofsudokugame.tt;

/**
 * All state is static, so only one menu animation can run at a time in the whole program.
 */
public class MenuAnimation
{

  /** Idle state - menu neactive */
  public static final int MSTATE_IDLE = 0;
  /** Opening state */
  public static final int MSTATE_OPENING = 1;
  /** Closing state */
  public static final int MSTATE_CLOSING = 2;
  /** Shift up */
  public static final int MSTATE_SHIFT_UP = 3;
  /** Shift down */
  public static final int MSTATE_SHIFT_DOWN = 4;


  /** State in which animation runs */
  public static int iState = MSTATE_IDLE;

    /** Current offset of the menu */
    public static int iStateOffsetActual = 0;
    /** Offset destination (where should be animation stoped) */
    public static int iStateOffsetDest = 0;
    /** Offset increasment over time (each animation run) */
    static final int iStateOffsetInc = 15;

    /** Offset of menu for animation, maximal number of pixels*/
    static final int iStateOffsetMax = 60;

  /** Listener which should be notified when the menu is opened/closed */
  private static IMenuAnimationListener pMenuAnimationListener = null;

  /**
   * Starts opening animation.
   * @param pMenuAnimationListener listener to be notified when opening ends
   */
  public static void openMenu(IMenuAnimationListener pMenuAnimationListener)
  {
    iState = MSTATE_OPENING;
    iStateOffsetActual = 0;
    iStateOffsetDest = iStateOffsetMax;
    MenuAnimation.pMenuAnimationListener = pMenuAnimationListener;
  }

  /**
   * Starts closing animation.
   * @param pMenuAnimationListener listener to be notified when closing ends
   */
  public static void closeMenu(IMenuAnimationListener pMenuAnimationListener)
  {
    iState = MSTATE_CLOSING;
    // Closing starts at 60 and update subtracts 15 per call: 60, 45, 30, 15, 0. The listener is
    // notified on the fourth update.
    iStateOffsetActual = iStateOffsetMax;
    iStateOffsetDest = iStateOffsetMax;
    MenuAnimation.pMenuAnimationListener = pMenuAnimationListener;
  }

   /**
   * Starts shifting animation.
   * @param pMenuAnimationListener listener to be notified when closing ends
   */
  public static void shiftMenu(IMenuAnimationListener pMenuAnimationListener, int iShiftWay)
  {
    // iShiftWay becomes the state directly. Any value other than the two shift constants leaves
    // iStateOffsetActual unchanged.
    iState = iShiftWay ;
    if ( iShiftWay == MSTATE_SHIFT_UP )
        iStateOffsetActual = iStateOffsetMax;
    else if ( iShiftWay == MSTATE_SHIFT_DOWN )
        iStateOffsetActual = 0;
    iStateOffsetDest = iStateOffsetMax;
    MenuAnimation.pMenuAnimationListener = pMenuAnimationListener;
  }

  /**
   * Update menu animation.
   */
  public static void update()
  {
    if (iState != MSTATE_IDLE)
    {
      if (iState == MSTATE_OPENING || iState == MSTATE_SHIFT_DOWN )
      {
        // Opening ends on the first update whether animationRun is set or not: the offset is set
        // to 0, the state goes idle, and onMenuOpened fires.
        if ( Resources.animationRun  ) {
            if ( iState == MSTATE_OPENING ) {
                iStateOffsetActual = 0;
                iState = MSTATE_IDLE;
                pMenuAnimationListener.onMenuOpened();
            } else {
                iStateOffsetActual += iStateOffsetInc;
                if (iStateOffsetActual >= iStateOffsetDest)
                {
                    iStateOffsetActual = 0;
                    if ( iState == MSTATE_OPENING ) {
                        iState = MSTATE_IDLE;
                        pMenuAnimationListener.onMenuOpened();
                    } else {
                        iState = MSTATE_IDLE;
                    }
                }
            }
        }
        else
        {
          iStateOffsetActual = 0;
          if ( iState == MSTATE_OPENING ) {
            iState = MSTATE_IDLE;
            pMenuAnimationListener.onMenuOpened();
          } else {
            iState = MSTATE_IDLE;
          }
        }
      }
      // This is a separate if, not an else. A state made idle above falls through harmlessly
      // because idle matches neither branch.
      if (iState == MSTATE_CLOSING || iState == MSTATE_SHIFT_UP )
      {
        // The offset is decremented before the animationRun check. With animations off it is reset
        // to 0 and the animation ends on this update.
        iStateOffsetActual -= iStateOffsetInc;
        if (Resources.animationRun)
        {
          if (iStateOffsetActual <= 0)
          {
            iStateOffsetActual = 0;
            if ( iState == MSTATE_CLOSING ) {
                iState = MSTATE_IDLE;
                // The listener passed to openMenu or closeMenu must be non-null because it is
                // called without a check.
                pMenuAnimationListener.onMenuClosed();
            } else {
                iState = MSTATE_IDLE;
            }
          }
        }
        else
        {
          iStateOffsetActual = 0;
          if ( iState == MSTATE_CLOSING ) {
            iState = MSTATE_IDLE;
            pMenuAnimationListener.onMenuClosed();
          } else {
            iState = MSTATE_IDLE;
          }
        }
      }
    }
  }


}
