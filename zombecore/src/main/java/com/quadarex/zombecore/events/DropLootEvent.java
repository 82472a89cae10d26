/*
 * Passes each read through to Forge's harvest event on every call. It builds a LootContext once,
 * in the constructor, from the position, the state and the harvester's func_184614_ca stack.
 */
package com.quadarex.zombecore.events;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootParameterSets;
import net.minecraft.world.storage.loot.LootParameters;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * A player's harvest of a block, posted from Forge's HarvestDropsEvent. It holds the same drops
 * list, so what the handlers leave in it is what the block drops.
 */
public class DropLootEvent extends Event {
	private final BlockEvent.HarvestDropsEvent harvest;
	private final LootContext context;

	public DropLootEvent(BlockEvent.HarvestDropsEvent harvest) {
		this.harvest = harvest;
		// The world that func_201672_e returns is cast to ServerWorld and the harvester is
		// dereferenced. Construction throws ClassCastException off a server world, or
		// NullPointerException when there is no harvester.
		this.context = new LootContext.Builder((ServerWorld) harvest.getWorld().func_201672_e())
				.func_216015_a(LootParameters.field_216286_f, harvest.getPos())
				.func_216015_a(LootParameters.field_216287_g, harvest.getState())
				.func_216015_a(LootParameters.field_216289_i, harvest.getHarvester().func_184614_ca())
				.func_216022_a(LootParameterSets.field_216267_h);
	}

	public PlayerEntity getPlayer() { return harvest.getHarvester(); }
	public List<ItemStack> getDrops() { return harvest.getDrops(); }
	public BlockState getState() { return harvest.getState(); }
	public LootContext getContext() { return context; }
	public BlockPos getPos() { return harvest.getPos(); }
	public IWorld getWorld() { return harvest.getWorld(); }
}
