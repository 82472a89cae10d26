// Stand-in for Minecraft's ActiveRenderInfo (zombecore's host stand-in): the camera, at the eyes of the entity it follows.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class ActiveRenderInfo {
	private Vec3d pos = Vec3d.field_186680_a;

	public Vec3d func_216785_c() { return pos; }

	/** Host side: moves the camera to the entity's eyes. */
	public void update(Entity entity) {
		pos = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v);
	}
}
