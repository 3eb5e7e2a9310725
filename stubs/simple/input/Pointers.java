/*
 * Stand-in for simple.input.Pointers of the in-house framework, which is not available: the
 * sender of pointer events.
 */
package simple.input;

import simple.events.Event;

public class Pointers {

	public static boolean isEventSender(Event pEvent) {
		return pEvent.getSender() instanceof Pointers;
	}
}
