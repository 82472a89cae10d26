// Stand-in for Forge's IEventBus (zombecore's host stand-in).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	/** Returns whether the event was canceled. */
	boolean post(Event event);
}
