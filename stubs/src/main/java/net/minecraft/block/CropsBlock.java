// Stand-in for Minecraft's CropsBlock (zombecore's host stand-in): ages 0 to 7.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class CropsBlock extends Block implements IGrowable, IPlantable {
	public CropsBlock(String name) {
		super(name, Material.PLANTS, 0, 0, 0xd5c04a, null, 7);
	}

	public boolean func_185525_y(BlockState state) { return state.getAge() >= maxAge(); }

	/** Bone meal: two to five ages at a time, up to the maximum. */
	public void func_176487_g(World world, BlockPos pos, BlockState state) {
		world.func_180501_a(pos, state.withAge(state.getAge() + 2 + world.field_73012_v.nextInt(4)), 2);
	}

	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		// Ages on every random tick; Minecraft also checks light and a growth chance.
		if (!func_185525_y(state)) world.func_180501_a(pos, state.withAge(state.getAge() + 1), 2);
	}
}
