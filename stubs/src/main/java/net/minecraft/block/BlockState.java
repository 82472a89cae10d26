// Stand-in for Minecraft's BlockState (zombecore's host stand-in): a block and its age or stage.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class BlockState {
	private final Block block;
	private final int age;

	BlockState(Block block, int age) {
		this.block = block;
		this.age = age;
	}

	public Block func_177230_c() { return block; }
	public boolean func_200132_m() { return block.material.solid; }
	/**
	 * Ignores the rotation; Minecraft turns blocks that have a facing.
	 */
	public BlockState func_185907_a(Rotation rotation) { return this; }
	public ToolType getHarvestTool() { return block.tool; }

	public void func_196944_b(World world, BlockPos pos, Random random) {
		block.randomTick(this, world, pos, random);
	}

	/** Host side: the age or stage property, and the state with another one. */
	public int getAge() { return age; }
	public BlockState withAge(int newAge) { return block.stateForAge(newAge); }

	@Override
	public String toString() { return block + (age > 0 ? "[age=" + age + "]" : ""); }
}
