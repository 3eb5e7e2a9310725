/*
 * Stand-in for simple.input.Pointer of the in-house framework, which is not available: iAction 2
 * press, 4 drag, 3 release, the position in virtual screen pixels.
 */
package simple.input;

public class Pointer {

	public int iAction;
	public int iPositionX;
	public int iPositionY;
}
