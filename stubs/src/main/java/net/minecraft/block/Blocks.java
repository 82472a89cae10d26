// Stand-in for Minecraft's Blocks (zombecore's host stand-in): the blocks the stand-in world knows.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

/**
 * Minecraft's Blocks holds every vanilla block, but this stub has only these, so state ids and
 * Block.byName cover nothing else.
 */
public class Blocks {
	public static final Block field_150350_a = new Block("air", Material.field_151579_a, 0, 0, 0x000000, null, 0); // AIR
	public static final Block STONE = new Block("stone", Material.field_151576_e, 1.5f, 0, 0x7d7d7d, ToolType.PICKAXE, 0);
	public static final Block GRASS_BLOCK = new Block("grass_block", Material.field_151577_b, 0.6f, 0, 0x5d9b3a, ToolType.SHOVEL, 0);
	public static final Block DIRT = new Block("dirt", Material.field_151578_c, 0.5f, 0, 0x866043, ToolType.SHOVEL, 0);
	public static final Block COBBLESTONE = new Block("cobblestone", Material.field_151576_e, 2, 0, 0x7a7a7a, ToolType.PICKAXE, 0);
	public static final Block BEDROCK = new Block("bedrock", Material.field_151576_e, -1, 0, 0x555555, null, 0);
	public static final Block SAND = new Block("sand", Material.field_151595_p, 0.5f, 0, 0xdbd3a0, ToolType.SHOVEL, 0);
	public static final Block GLASS = new Block("glass", Material.field_151592_s, 0.3f, 0, 0xc0f5fe, null, 0);
	public static final Block CLAY = new Block("clay", Material.field_151571_B, 0.6f, 0, 0x9fa4b1, ToolType.SHOVEL, 0);
	public static final Block ICE = new Block("ice", Material.field_151588_w, 0.5f, 0, 0x7dadff, ToolType.PICKAXE, 0);
	public static final Block SNOW_BLOCK = new Block("snow_block", Material.field_151597_y, 0.2f, 0, 0xf0fbfb, ToolType.SHOVEL, 0);
	public static final Block IRON_BLOCK = new Block("iron_block", Material.field_151573_f, 5, 0, 0xdcdcdc, ToolType.PICKAXE, 0);
	public static final Block WHITE_WOOL = new Block("white_wool", Material.field_151580_n, 0.8f, 0, 0xe9ecec, null, 0);
	public static final Block OAK_PLANKS = new Block("oak_planks", Material.field_151575_d, 2, 0, 0xa2834f, ToolType.AXE, 0);
	public static final Block OAK_LOG = new Block("oak_log", Material.field_151575_d, 2, 0, 0x6d5533, ToolType.AXE, 0);
	public static final Block OAK_LEAVES = new Block("oak_leaves", Material.field_151584_j, 0.2f, 0, 0x3a7a1e, null, 0);
	public static final Block COAL_ORE = new Block("coal_ore", Material.field_151576_e, 3, 0, 0x2e2e2e, ToolType.PICKAXE, 0);
	public static final Block IRON_ORE = new Block("iron_ore", Material.field_151576_e, 3, 0, 0xd8af93, ToolType.PICKAXE, 0);
	public static final Block DIAMOND_ORE = new Block("diamond_ore", Material.field_151576_e, 3, 0, 0x5decf5, ToolType.PICKAXE, 0);
	public static final Block WATER = new Block("water", Material.field_151586_h, 100, 0, 0x3f76e4, null, 0);
	public static final Block LAVA = new Block("lava", Material.field_151587_i, 100, 15, 0xcf5b13, null, 0);
	public static final Block TORCH = new Block("torch", Material.MISCELLANEOUS, 0, 14, 0xffd800, null, 0);
	public static final Block GLOWSTONE = new Block("glowstone", Material.field_151592_s, 0.3f, 15, 0xfbda74, null, 0);
	/**
	 * Minecraft makes pumpkin of the gourd material, but this stub uses the wood one.
	 */
	public static final Block PUMPKIN = new Block("pumpkin", Material.field_151575_d, 1, 0, 0xc07615, ToolType.AXE, 0);
	public static final CropsBlock WHEAT = new CropsBlock("wheat");
	public static final StemBlock PUMPKIN_STEM = new StemBlock("pumpkin_stem", PUMPKIN);
	public static final SaplingBlock OAK_SAPLING = new SaplingBlock("oak_sapling");
	public static final SugarCaneBlock SUGAR_CANE = new SugarCaneBlock("sugar_cane");
}
