/*
 * Stand-in for simple.input.Key of the in-house framework, which is not available: iValue is the
 * Android key code, iAction 1 pressed and 2 released.
 */
package simple.input;

public class Key {

	public int iValue;
	public int iAction;
	public int iGameAction;
}
