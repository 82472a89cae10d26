// Stand-in for Forge's EntityStruckByLightningEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityStruckByLightningEvent extends EntityEvent {
	public EntityStruckByLightningEvent(Entity entity) {
		super(entity);
	}
}
