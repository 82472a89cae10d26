// Stand-in for Forge's LivingDropsEvent (zombecore's host stand-in): what is left in the drops is spawned.
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;

public class LivingDropsEvent extends LivingEvent {
	private final Collection<ItemEntity> drops;

	public LivingDropsEvent(LivingEntity entity, Collection<ItemEntity> drops) {
		super(entity);
		this.drops = drops;
	}

	public Collection<ItemEntity> getDrops() { return drops; }
}
