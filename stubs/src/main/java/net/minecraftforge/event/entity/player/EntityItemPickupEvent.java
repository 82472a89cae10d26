// Stand-in for Forge's EntityItemPickupEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class EntityItemPickupEvent extends PlayerEvent {
	public EntityItemPickupEvent(PlayerEntity player) {
		super(player);
	}
}
