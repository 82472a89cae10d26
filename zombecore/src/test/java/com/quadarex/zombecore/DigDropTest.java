/*
 * Digs with Dig's harvest, fortune, feet-drop and speed options on, using DigTest's dig, front and
 * dropped helpers.
 */
package com.quadarex.zombecore;

import static com.quadarex.zombecore.DigTest.dig;
import static com.quadarex.zombecore.DigTest.dropped;
import static com.quadarex.zombecore.DigTest.front;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Dig with always-harvest, fortune 50, drops at the feet and speed 10. */
class DigDropTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modDigEnabled = true", "optDigHarvestAlways = true", "optDigFortune = 50", "optDigDropAtFeet = true",
				"optDigSpeed = 10");
	}

	@Test
	void stoneByHandDropsAtTheFeetWithAlwaysHarvest() throws Exception {
		dig(front(Blocks.STONE, 2));
		// Bare-handed stone still drops, at the player's x and z rather than where it was dug.
		assertEquals(List.of("1 Stone @0.5,64.5,0.5"), dropped());
	}

	@Test
	void fortuneGivesMoreOre() throws Exception {
		int ores = 0;
		for (int i = 0; i < 3; i++) {
			dig(front(Blocks.DIAMOND_ORE, 2));
			for (Entity e : Game.world().func_217416_b()) if (e instanceof ItemEntity) ores += ((ItemEntity) e).func_92059_d().func_190916_E();
		}
		// Three blocks at one ore each would give 3, so a higher count shows fortune at work; the
		// count is random, hence the loose bound.
		assertTrue(ores > 3, ores + " ores from three blocks");
	}
}
