/*
 * Kills the player by a fall with inventory and experience kept and an HP penalty of 6, then
 * checks what the respawned player has.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Death keeping the inventory and experience, with an HP penalty of 6. */
class DeathTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modDeathEnabled = true", "optDeathDropInv = false", "optDeathLoseExp = false", "optDeathHPPenalty = 6");
	}

	/** Gives the player 5 dirt, a helmet slot stone, 7 levels, and lets it fall from y 100; returns the respawned player. */
	static PlayerEntity dieByFall() {
		PlayerEntity p = Game.player();
		p.field_71071_by.field_70462_a.set(3, new ItemStack(Blocks.DIRT, 5));
		p.field_71071_by.field_70460_b.set(0, new ItemStack(Blocks.STONE));
		p.field_71068_ca = 7;
		p.field_71067_cb = 160;
		p.field_71106_cc = 0.5f;
		p.func_70107_b(0.5, 100, 0.5);
		// Zero motion, so the fall starts from rest at y 100.
		p.func_213317_d(Vec3d.field_186680_a);
		// Respawning replaces the player object, so the loop waits at most 100 ticks until
		// Game.player() returns a different one.
		for (int t = 0; t < 100 && Game.player() == p; t++) Game.tick(1);
		assertNotSame(p, Game.player(), "the player died and respawned");
		// One more tick after the respawn before the player is handed back.
		Game.tick(1);
		return Game.player();
	}

	@Test
	void itemsAndExpAreBackAfterAFallDeath() throws Exception {
		PlayerEntity p = dieByFall();
		assertEquals("5 Dirt", p.field_71071_by.field_70462_a.get(3).toString());
		assertEquals("1 Stone", p.field_71071_by.field_70460_b.get(0).toString());
		assertEquals(List.of(7, 160, 0.5f), List.of(p.field_71068_ca, p.field_71067_cb, p.field_71106_cc));
		// 20 health minus the penalty of 6.
		assertEquals(14, p.func_110143_aJ());
		// Nothing that was kept was dropped.
		assertEquals(List.of(), DigTest.dropped());
	}
}
