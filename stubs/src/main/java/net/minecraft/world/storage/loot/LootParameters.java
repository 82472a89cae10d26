// Stand-in for Minecraft's LootParameters (zombecore's host stand-in).
package net.minecraft.world.storage.loot;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class LootParameters {
	public static final LootParameter<BlockPos> field_216286_f = new LootParameter<>("position");
	public static final LootParameter<BlockState> field_216287_g = new LootParameter<>("block_state");
	public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>("tool");
}
