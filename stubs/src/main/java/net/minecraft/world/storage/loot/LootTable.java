// Stand-in for Minecraft's LootTable (zombecore's host stand-in): a block drops itself, an ore one more per point of luck at random.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;

public class LootTable {
	private final Block block;

	LootTable(Block block) {
		this.block = block;
	}

	public List<ItemStack> func_216113_a(LootContext context) {
		List<ItemStack> drops = new ArrayList<>();
		if (block == null || block == Blocks.field_150350_a || block.material.liquid) return drops;
		int count = 1;
		if (block.name.endsWith("_ore") && context.func_186491_f() > 0) {
			count += context.func_202879_g().field_73012_v.nextInt((int) context.func_186491_f() + 1);
		}
		drops.add(new ItemStack(block, count));
		return drops;
	}
}
