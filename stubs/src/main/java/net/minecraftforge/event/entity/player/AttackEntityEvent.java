// Stand-in for Forge's AttackEntityEvent (zombecore's host stand-in); the stand-in never posts it.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class AttackEntityEvent extends PlayerEvent {
	public AttackEntityEvent(PlayerEntity player) {
		super(player);
	}
}
