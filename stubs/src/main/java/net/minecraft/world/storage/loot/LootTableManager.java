// Stand-in for Minecraft's LootTableManager (zombecore's host stand-in): one plain table per block.
package net.minecraft.world.storage.loot;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class LootTableManager {
	static final LootTableManager INSTANCE = new LootTableManager();

	public LootTable func_186521_a(ResourceLocation location) {
		String path = location.func_110623_a();
		Block block = path.startsWith("blocks/") ? Block.byName(path.substring(7)) : null;
		return new LootTable(block);
	}
}
