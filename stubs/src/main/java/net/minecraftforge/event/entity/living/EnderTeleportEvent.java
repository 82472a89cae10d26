// Stand-in for Forge's EnderTeleportEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class EnderTeleportEvent extends LivingEvent {
	public EnderTeleportEvent(LivingEntity entity) {
		super(entity);
	}
}
