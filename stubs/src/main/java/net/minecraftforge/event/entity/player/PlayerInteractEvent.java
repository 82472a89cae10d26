// Stand-in for Forge's PlayerInteractEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(PlayerEntity player) {
		super(player);
	}
}
