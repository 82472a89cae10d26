// Stand-in for Forge's LivingSetAttackTargetEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingSetAttackTargetEvent extends LivingEvent {
	public LivingSetAttackTargetEvent(LivingEntity entity) {
		super(entity);
	}
}
