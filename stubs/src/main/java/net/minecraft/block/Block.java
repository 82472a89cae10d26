// Stand-in for Minecraft's Block (zombecore's host stand-in).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class Block implements IItemProvider {
	private static final List<BlockState> STATE_IDS = new ArrayList<>();
	static final Map<String, Block> BY_NAME = new HashMap<>();

	public final String name;
	public final Material material;
	/** Host side: hardness (-1 unbreakable), light given off, colour (0xRRGGBB), harvest tool. */
	public final float hardness;
	public final int light, color;
	final ToolType tool;
	private final BlockState[] states;

	/**
	 * Minecraft builds blocks from Block.Properties and registers them in the game registry, but
	 * this constructor registers itself, its states and its item.
	 */
	public Block(String name, Material material, float hardness, int light, int color, ToolType tool, int maxAge) {
		this.name = name;
		this.material = material;
		this.hardness = hardness;
		this.light = light;
		this.color = color;
		this.tool = tool;
		states = new BlockState[maxAge + 1];
		for (int age = 0; age <= maxAge; age++) {
			states[age] = new BlockState(this, age);
			STATE_IDS.add(states[age]);
		}
		BY_NAME.put(name, this);
		Item.registerBlockItem(this);
	}

	public static Block byName(String name) { return BY_NAME.get(name); }

	public BlockState func_176223_P() { return states[0]; }
	public Material func_149688_o(BlockState state) { return material; }
	public float func_176195_g(BlockState state, World world, BlockPos pos) { return hardness; }
	public ResourceLocation func_220068_i() { return new ResourceLocation("minecraft:blocks/" + name); }
	public Item func_199767_j() { return Item.func_150898_a(this); }

	/**
	 * Minecraft returns a translation of the block's key, but this stub title-cases the name, so
	 * oak_planks gives Oak Planks.
	 */
	public ITextComponent func_200291_n() {
		StringBuilder text = new StringBuilder();
		for (String word : name.split("_")) {
			text.append(text.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return new StringTextComponent(text.toString());
	}

	public static Block func_149634_a(Item item) {
		return item.block != null ? item.block : Blocks.field_150350_a;
	}

	public static int func_196246_j(BlockState state) { return STATE_IDS.indexOf(state); }

	public static BlockState func_196257_b(int id) {
		return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.field_150350_a.func_176223_P();
	}

	BlockState stateForAge(int age) { return states[Math.max(0, Math.min(states.length - 1, age))]; }
	int maxAge() { return states.length - 1; }

	/** Host side: what a random tick does; most blocks do nothing. */
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
	}

	@Override
	public String toString() { return "Block{minecraft:" + name + "}"; }
}
