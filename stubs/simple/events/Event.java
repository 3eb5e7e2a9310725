/*
 * Stand-in for simple.events.Event of the in-house framework, which is not available: an input
 * event, its sender (Keys or Pointers) and its data (a Key or a Pointer).
 */
package simple.events;

public class Event {

	Object pSender;
	Object pData;

	public Event(Object pSender, Object pData) {
		this.pSender = pSender;
		this.pData = pData;
	}

	public Object getSender() {
		return pSender;
	}

	public Object getData() {
		return pData;
	}
}
