// Stand-in for Minecraft's LightningBoltEntity (zombecore's host stand-in).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity {
	/**
	 * effectOnly is ignored; the game uses it to skip fire and damage.
	 */
	public LightningBoltEntity(World world, double x, double y, double z, boolean effectOnly) {
		super(EntityType.LIGHTNING_BOLT, world);
		func_70107_b(x, y, z);
	}
}
