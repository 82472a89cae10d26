// Stand-in for Minecraft's SaplingBlock (zombecore's host stand-in): stage 0, stage 1, then a small oak.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class SaplingBlock extends Block implements IGrowable, IPlantable {
	public SaplingBlock(String name) {
		super(name, Material.PLANTS, 0, 0, 0x4a7a2a, null, 1);
	}

	public void func_176478_d(World world, BlockPos pos, BlockState state, Random random) {
		if (state.getAge() == 0) {
			world.func_180501_a(pos, state.withAge(1), 4);
			return;
		}
		int height = 4 + random.nextInt(2);
		for (int dy = height - 2; dy <= height; dy++) {
			int r = dy == height ? 0 : 1;
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					BlockPos leaf = pos.func_177982_a(dx, dy, dz);
					if (world.func_175623_d(leaf)) world.func_180501_a(leaf, Blocks.OAK_LEAVES.func_176223_P(), 3);
				}
			}
		}
		for (int dy = 0; dy < height; dy++) {
			world.func_180501_a(pos.func_177982_a(0, dy, 0), Blocks.OAK_LOG.func_176223_P(), 3);
		}
	}

	/**
	 * Minecraft grows a sapling here only with light 9 above it and a 1 in 7 chance, but this stub
	 * always grows it.
	 */
	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		func_176478_d(world, pos, state, random);
	}
}
