/*
 * Runs DeathTest's fall death with the drop and lose options on and no HP penalty set. It then
 * checks that both items lie on the ground, the inventory and armor slot are empty, the experience
 * fields are 0 and health is full.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Death dropping the inventory and losing the experience, with no HP penalty. */
class DeathDropTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modDeathEnabled = true", "optDeathDropInv = true", "optDeathLoseExp = true");
	}

	@Test
	void inventoryDropsAndExpIsLost() throws Exception {
		PlayerEntity p = DeathTest.dieByFall();
		assertEquals(List.of(), DigTest.inventory());
		assertTrue(p.field_71071_by.field_70460_b.get(0).func_190926_b());
		assertEquals(List.of("5 Dirt @0.5,64.0,0.5", "1 Stone @0.5,64.0,0.5"), DigTest.dropped());
		assertEquals(List.of(0, 0), List.of(p.field_71068_ca, p.field_71067_cb));
		assertEquals(20, p.func_110143_aJ());
	}
}
