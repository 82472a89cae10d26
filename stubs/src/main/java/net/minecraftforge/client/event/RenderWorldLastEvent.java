// Stand-in for Forge's RenderWorldLastEvent (zombecore's host stand-in): posted with the camera at the player's eyes.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderWorldLastEvent extends Event {
	private final float partialTicks;

	public RenderWorldLastEvent(float partialTicks) {
		this.partialTicks = partialTicks;
	}

	public float getPartialTicks() { return partialTicks; }
}
