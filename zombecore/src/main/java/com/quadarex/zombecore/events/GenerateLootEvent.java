/*
 * Carries a loot table and a context builder to handlers, held as given, so a handler that adds to
 * the builder changes the caller's own builder object.
 */
package com.quadarex.zombecore.events;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.eventbus.api.Event;

/**
 * The loot table and context builder that a block's drops are generated from.
 */
public class GenerateLootEvent extends Event {
	private final LootTable table;
	private final LootContext.Builder contextBuilder;

	public GenerateLootEvent(World world, BlockPos pos, BlockState state, LootTable table, LootContext.Builder contextBuilder) {
		this.table = table;
		this.contextBuilder = contextBuilder;
	}

	public LootTable getTable() { return table; }
	public LootContext.Builder getContextBuilder() { return contextBuilder; }
}
