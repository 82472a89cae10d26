// Stand-in for Minecraft's Item (zombecore's host stand-in): ids in registration order, air first.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.ToolType;

public class Item implements IItemProvider {
	private static final List<Item> BY_ID = new ArrayList<>();
	private static final Map<Block, Item> BY_BLOCK = new HashMap<>();

	/** Host side: the block it places (null for none), its stack size and the tool it is. */
	public final Block block;
	public final int maxStackSize;
	public final ToolType toolType;
	private final ITextComponent name;

	Item(Block block, ITextComponent name, int maxStackSize, ToolType toolType) {
		this.block = block;
		this.name = name;
		this.maxStackSize = maxStackSize;
		this.toolType = toolType;
		BY_ID.add(this);
	}

	public static void registerBlockItem(Block block) {
		BY_BLOCK.put(block, new Item(block, block.func_200291_n(), 64, null));
	}

	/**
	 * A block with no item gives null here, unlike the game, which gives air.
	 */
	public static Item func_150898_a(Block block) { return BY_BLOCK.get(block); }
	public static Item func_150899_d(int id) { return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : Items.field_190931_a; }
	public static int func_150891_b(Item item) { return BY_ID.indexOf(item); }

	public ITextComponent func_200295_i(ItemStack stack) { return name; }
	public Item func_199767_j() { return this; }

	@Override
	public String toString() { return name.getString(); }
}
