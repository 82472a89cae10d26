// Stand-in for Minecraft's Items (zombecore's host stand-in).
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ToolType;

public class Items {
	public static final Item field_190931_a = Item.func_150898_a(Blocks.field_150350_a); // AIR
	/**
	 * These tools have no durability or mining speed, unlike the game's.
	 */
	public static final Item field_151046_w = new Item(null, new StringTextComponent("Diamond Pickaxe"), 1, ToolType.PICKAXE);
	public static final Item field_151056_x = new Item(null, new StringTextComponent("Diamond Axe"), 1, ToolType.AXE);
	public static final Item field_151047_v = new Item(null, new StringTextComponent("Diamond Shovel"), 1, ToolType.SHOVEL);
}
