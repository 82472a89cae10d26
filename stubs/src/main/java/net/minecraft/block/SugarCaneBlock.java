// Stand-in for Minecraft's SugarCaneBlock (zombecore's host stand-in): grows up to three high on random ticks.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class SugarCaneBlock extends Block implements IPlantable {
	public SugarCaneBlock(String name) {
		super(name, Material.PLANTS, 0, 0, 0x94c065, null, 15);
	}

	/**
	 * Minecraft first breaks cane whose spot is no longer valid, but this stub skips that check.
	 */
	@Override
	public void randomTick(BlockState state, World world, BlockPos pos, Random random) {
		if (!world.func_175623_d(pos.func_177984_a())) return;
		int height = 1;
		while (world.func_180495_p(pos.func_177982_a(0, -height, 0)).func_177230_c() == this) height++;
		if (height >= 3) return;
		if (state.getAge() == maxAge()) {
			world.func_180501_a(pos.func_177984_a(), func_176223_P(), 3);
			world.func_180501_a(pos, func_176223_P(), 4);
		} else {
			world.func_180501_a(pos, state.withAge(state.getAge() + 1), 4);
		}
	}
}
