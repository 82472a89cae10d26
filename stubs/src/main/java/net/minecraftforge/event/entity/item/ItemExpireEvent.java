// Stand-in for Forge's ItemExpireEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemExpireEvent extends EntityEvent {
	public ItemExpireEvent(Entity entity) {
		super(entity);
	}
}
