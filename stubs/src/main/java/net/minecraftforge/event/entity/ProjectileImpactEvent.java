// Stand-in for Forge's ProjectileImpactEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class ProjectileImpactEvent extends EntityEvent {
	public ProjectileImpactEvent(Entity entity) {
		super(entity);
	}
}
