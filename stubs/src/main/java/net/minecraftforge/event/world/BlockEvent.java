// Stand-in for Forge's BlockEvent (zombecore's host stand-in).
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final IWorld world;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public IWorld getWorld() { return world; }
	public BlockPos getPos() { return pos; }
	public BlockState getState() { return state; }

	/** A harvested block's drops; what the handlers leave in the list drops. */
	public static class HarvestDropsEvent extends BlockEvent {
		private final List<ItemStack> drops;
		private final PlayerEntity harvester;

		public HarvestDropsEvent(IWorld world, BlockPos pos, BlockState state, List<ItemStack> drops, PlayerEntity harvester) {
			super(world, pos, state);
			this.drops = drops;
			this.harvester = harvester;
		}

		public List<ItemStack> getDrops() { return drops; }
		public PlayerEntity getHarvester() { return harvester; }
	}
}
