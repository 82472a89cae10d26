/*
 * Checks growth's own crop, stem and sapling branches with random ticks off. plant sets a block at
 * an offset from the player's block and age reads its age. Each test ticks a few passes and checks
 * the final states. Because the ranges are measured from the player's block, the offsets used in
 * plant decide whether a block is inside or outside them.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Growth with its own branches only (random ticks off): crops, stems and saplings near the player
 * grow on every pass (tickDelay 10 lets every tick through), within the ranges.
 */
class GrowthTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modGrowthEnabled = true", "optGrowthIPlantable = false", "optGrowthIGrowable = false",
				"optGrowthRangeH = 3", "optGrowthRangeV = 2");
	}

	/**
	 * Offsets are from the player's block, so these positions are the ones the range check
	 * compares against.
	 */
	static BlockPos plant(int dx, int dy, int dz, Block block) {
		BlockPos pos = Game.player().func_180425_c().func_177982_a(dx, dy, dz);
		Game.world().func_180501_a(pos, block.func_176223_P(), 3);
		return pos;
	}

	/**
	 * Only fits blocks whose state has an age, such as wheat, stems and saplings.
	 */
	static int age(BlockPos pos) {
		return Game.world().func_180495_p(pos).getAge();
	}

	@Test
	void wheatBesideThePlayerGrowsToItsMaximumAge() {
		BlockPos wheat = plant(1, 0, 0, Blocks.WHEAT);
		Game.tick(1);
		// A single pass adds a varying amount, so only the range 2 to 5 is fixed.
		assertTrue(age(wheat) >= 2 && age(wheat) <= 5, "one pass grows some ages: " + age(wheat));
		Game.tick(3);
		assertEquals(7, age(wheat));
		Game.tick(1);
		// At age 7 a further pass leaves the state equal to plain wheat at age 7, with nothing
		// else changed.
		assertEquals(Blocks.WHEAT.func_176223_P().withAge(7), Game.world().func_180495_p(wheat));
	}

	@Test
	void fullStemPutsItsFruitAndSaplingBecomesATreeButSugarCaneWaits() {
		// All three offsets lie within the x and z range of -3 to 2, so each block is in reach.
		BlockPos stem = plant(-2, 0, -2, Blocks.PUMPKIN_STEM);
		BlockPos sapling = plant(-2, 0, 2, Blocks.OAK_SAPLING);
		BlockPos cane = plant(2, 0, -2, Blocks.SUGAR_CANE);
		Game.tick(1);
		assertEquals(1, age(sapling), "a sapling's first pass is its second stage");
		Game.tick(4);
		assertEquals(7, age(stem));
		int pumpkins = 0;
		// Checks the four sides of the stem; exactly one may hold the fruit.
		for (int[] d : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
			if (Game.world().func_180495_p(stem.func_177982_a(d[0], 0, d[1])).func_177230_c() == Blocks.PUMPKIN) pumpkins++;
		}
		assertEquals(1, pumpkins, "one pumpkin beside the full stem");
		assertEquals(Blocks.OAK_LOG, Game.world().func_180495_p(sapling).func_177230_c());
		assertEquals(Blocks.OAK_LOG, Game.world().func_180495_p(sapling.func_177982_a(0, 3, 0)).func_177230_c());
		assertEquals(Blocks.OAK_LEAVES, Game.world().func_180495_p(sapling.func_177982_a(1, 3, 0)).func_177230_c());
		// The cane keeps its default state and the block above stays empty.
		assertEquals(Blocks.SUGAR_CANE.func_176223_P(), Game.world().func_180495_p(cane), "no random tick with the option off");
		assertTrue(Game.world().func_175623_d(cane.func_177984_a()));
	}

	@Test
	void fullStemWithASideBlockedFruitsOnAFreeSide() {
		// A stem already at age 7, with cobblestone to the east (+1, 0) and north (0, -1) so that
		// only west and south are free.
		BlockPos stem = Game.player().func_180425_c().func_177982_a(1, 0, -2);
		Game.world().func_180501_a(stem, Blocks.PUMPKIN_STEM.func_176223_P().withAge(7), 3);
		Game.world().func_180501_a(stem.func_177982_a(1, 0, 0), Blocks.COBBLESTONE.func_176223_P(), 3);
		Game.world().func_180501_a(stem.func_177982_a(0, 0, -1), Blocks.COBBLESTONE.func_176223_P(), 3);
		Game.tick(100);
		int pumpkins = 0;
		// Checks only the two free sides; the blocked ones can't change.
		for (int[] d : new int[][] { { -1, 0 }, { 0, 1 } }) {
			if (Game.world().func_180495_p(stem.func_177982_a(d[0], 0, d[1])).func_177230_c() == Blocks.PUMPKIN) pumpkins++;
		}
		// A hundred passes give enough tries for a roll to land on a free side.
		assertEquals(1, pumpkins, "the rolls differ from pass to pass, so a free side comes up");
	}

	@Test
	void onlyBlocksWithinTheRangesGrow() {
		// range 3 and 2 from the player's block: x and z from -3 to 2, y from -2 to 1
		BlockPos[] inside = { plant(-3, -1, -3, Blocks.WHEAT), plant(2, 1, 2, Blocks.WHEAT) };
		// Each lies just past one limit: x 3, z 3, y 2 or y -3.
		BlockPos[] outside = { plant(3, 0, 0, Blocks.WHEAT), plant(0, 0, 3, Blocks.WHEAT), plant(0, 2, 0, Blocks.WHEAT),
				plant(0, -3, 0, Blocks.WHEAT) };
		Game.tick(4);
		for (BlockPos pos : inside) assertEquals(7, age(pos), "inside " + pos);
		for (BlockPos pos : outside) assertEquals(0, age(pos), "outside " + pos);
	}
}
