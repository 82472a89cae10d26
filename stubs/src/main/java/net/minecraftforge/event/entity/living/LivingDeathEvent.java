// Stand-in for Forge's LivingDeathEvent (zombecore's host stand-in).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
	/**
	 * Not cancelable here, unlike Forge's.
	 */
	public LivingDeathEvent(LivingEntity entity) {
		super(entity);
	}
}
