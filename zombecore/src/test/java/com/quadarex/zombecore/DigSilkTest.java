/*
 * Checks that silk touch outranks fortune and drop-into-inventory when all three are on: diamond
 * ore comes out as the ore block itself, left lying in the world. It reuses DigTest's helpers to
 * place the block, dig it and read the world and the inventory.
 */
package com.quadarex.zombecore;

import static com.quadarex.zombecore.DigTest.dig;
import static com.quadarex.zombecore.DigTest.dropped;
import static com.quadarex.zombecore.DigTest.front;
import static com.quadarex.zombecore.DigTest.inventory;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Silk touch wins over fortune and the inventory option: the block itself drops where it was. */
class DigSilkTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modDigEnabled = true", "optDigSilk = true", "optDigHarvestAlways = true", "optDigFortune = 50", "optDigDropInInv = true");
	}

	@Test
	void silkDropsTheBlockItself() throws Exception {
		dig(front(Blocks.DIAMOND_ORE, 2));
		// The stack lies at the centre of the dug block (0, 65, 2), and the inventory stays empty,
		// so the silk drop ignores optDigDropInInv.
		assertEquals(List.of("1 Diamond Ore @0.5,65.5,2.5"), dropped());
		assertEquals(List.of(), inventory());
	}
}
