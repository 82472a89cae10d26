// Stand-in for Forge's LivingSpawnEvent (zombecore's host stand-in).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.IWorld;

public class LivingSpawnEvent extends LivingEvent {
	private final IWorld world;
	private final double x, y, z;

	public LivingSpawnEvent(LivingEntity entity, IWorld world, double x, double y, double z) {
		super(entity);
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public IWorld getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	/** A natural spawn; DENY stops it. */
	public static class CheckSpawn extends LivingSpawnEvent {
		public CheckSpawn(LivingEntity entity, IWorld world, double x, double y, double z) {
			super(entity, world, x, y, z);
		}
	}
}
