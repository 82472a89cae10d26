// Stand-in for Forge's LivingHurtEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingHurtEvent extends LivingEvent {
	public LivingHurtEvent(LivingEntity entity) {
		super(entity);
	}
}
