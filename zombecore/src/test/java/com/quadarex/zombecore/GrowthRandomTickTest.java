/*
 * Checks growth with only its random-tick branches on. It turns off the crop, stem and sapling
 * branches so that any growth seen comes from random ticks given to IPlantable and IGrowable
 * blocks.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With the crop, stem and sapling branches off, IPlantable and IGrowable blocks grow by their random tick. */
class GrowthRandomTickTest {
	@BeforeAll
	static void start() throws Exception {
		// Only optGrowthIPlantable and optGrowthIGrowable stay at their defaults, so any growth
		// here comes from them.
		Game.start("modGrowthEnabled = true", "optGrowthCrops = false", "optGrowthStems = false", "optGrowthRooting = false");
	}

	@Test
	void plantableAndGrowableBlocksGetOneRandomTickEachPerPass() {
		BlockPos wheat = GrowthTest.plant(1, 0, 0, Blocks.WHEAT); // IPlantable and IGrowable
		BlockPos cane = GrowthTest.plant(-1, 0, 0, Blocks.SUGAR_CANE); // IPlantable only
		Game.tick(1);
		assertEquals(2, GrowthTest.age(wheat), "one random tick as IPlantable, one as IGrowable");
		Game.tick(39);
		// Forty ticks in all bring the wheat to its maximum age, 7.
		assertEquals(7, GrowthTest.age(wheat));
		// The cane spreads upward, one block at each of dy 0 to 2.
		for (int dy = 0; dy < 3; dy++) assertEquals(Blocks.SUGAR_CANE, Game.world().func_180495_p(cane.func_177982_a(0, dy, 0)).func_177230_c());
		assertEquals(Blocks.field_150350_a, Game.world().func_180495_p(cane.func_177982_a(0, 3, 0)).func_177230_c(), "three high at most");
	}
}
