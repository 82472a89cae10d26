// Stand-in for Minecraft's StemBlock (zombecore's host stand-in): ages 0 to 7, then its fruit grows beside it.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class StemBlock extends Block implements IGrowable, IPlantable {
	private final Block fruit;

	public StemBlock(String name, Block fruit) {
		super(name, Material.PLANTS, 0, 0, 0x8f9c2b, null, 7);
		this.fruit = fruit;
	}

	/** Bone meal: two to five ages at a time; a full stem then ticks at once. */
	public void func_176474_b(World world, Random random, BlockPos pos, BlockState state) {
		BlockState grown = state.withAge(state.getAge() + 2 + random.nextInt(4));
		world.func_180501_a(pos, grown, 2);
		if (grown.getAge() == maxAge()) randomTick(grown, world, pos, random);
	}

	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		if (state.getAge() < maxAge()) {
			world.func_180501_a(pos, state.withAge(state.getAge() + 1), 2);
			return;
		}
		Direction[] sides = { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST };
		for (Direction side : sides) {
			if (world.func_180495_p(pos.func_177982_a(side.x, 0, side.z)).func_177230_c() == fruit) return;
		}
		Direction side = sides[random.nextInt(4)];
		BlockPos spot = pos.func_177982_a(side.x, 0, side.z);
		if (world.func_175623_d(spot) && world.func_180495_p(spot.func_177977_b()).func_200132_m()) {
			// The stem stays as it is; Minecraft swaps it for an attached stem facing the fruit.
			world.func_180501_a(spot, fruit.func_176223_P(), 3);
		}
	}
}
