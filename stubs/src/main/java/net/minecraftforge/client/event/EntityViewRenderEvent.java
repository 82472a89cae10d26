// Stand-in for Forge's EntityViewRenderEvent (zombecore's host stand-in).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
	private final GameRenderer renderer;
	private final ActiveRenderInfo info;

	public EntityViewRenderEvent(GameRenderer renderer, ActiveRenderInfo info) {
		this.renderer = renderer;
		this.info = info;
	}

	public GameRenderer getRenderer() { return renderer; }
	public ActiveRenderInfo getInfo() { return info; }

	/** The field of view the frame is drawn with. */
	public static class FOVModifier extends EntityViewRenderEvent {
		private double fov;

		public FOVModifier(GameRenderer renderer, ActiveRenderInfo info, double fov) {
			super(renderer, info);
			this.fov = fov;
		}

		public double getFOV() { return fov; }
		public void setFOV(double value) { fov = value; }
	}
}
