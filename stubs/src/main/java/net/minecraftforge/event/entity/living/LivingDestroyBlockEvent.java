// Stand-in for Forge's LivingDestroyBlockEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingDestroyBlockEvent extends LivingEvent {
	public LivingDestroyBlockEvent(LivingEntity entity) {
		super(entity);
	}
}
