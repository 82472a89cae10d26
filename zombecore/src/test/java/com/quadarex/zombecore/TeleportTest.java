/*
 * Checks the teleport keys by building or clearing columns with set(), putting the player
 * somewhere with a given yaw and pitch through place(), pressing a key and reading the player's
 * coordinates back. The UP and DOWN test steps between standing spots above and below, and the
 * RIGHT test lands at a wall's face, under a ceiling, or nowhere when nothing is in reach.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Teleport: RIGHT to the looked-at block off the hit face, UP / DOWN to the next standing spot. */
class TeleportTest {
	/**
	 * Tolerance for exact positions; the ceiling case uses 0.3 instead, because the player is
	 * falling by then.
	 */
	static final double E = 1e-6;
	static final BlockState STONE = Blocks.STONE.func_176223_P(), AIR = Blocks.field_150350_a.func_176223_P();

	@BeforeAll
	static void start() throws Exception {
		Game.start("modTeleportEnabled = true");
	}

	/** The player standing at (x, y, z), looking along the yaw and pitch; one frame finds the looked-at block. */
	static PlayerEntity place(double x, double y, double z, float yaw, float pitch) {
		PlayerEntity p = Game.player();
		p.func_70107_b(x, y, z);
		p.func_213317_d(Vec3d.field_186680_a);
		p.field_70177_z = p.field_70759_as = yaw;
		p.field_70125_A = pitch;
		Game.tick(1);
		return p;
	}

	/**
	 * Fills the column at (x, z) from y0 to y1 inclusive with the state.
	 */
	static void set(int x, int y0, int y1, int z, BlockState state) {
		for (int y = y0; y <= y1; y++) Game.world().func_180501_a(new BlockPos(x, y, z), state, 3);
	}

	@Test
	void upAndDownToTheNextStandingSpot() throws Exception {
		set(10, 67, 68, 10, STONE);
		set(10, 50, 51, 10, AIR);
		// Stone at 67 and 68 above and air at 50 and 51 below: UP lands on 69, DOWN returns to 64,
		// and DOWN again reaches the floor at 50.
		PlayerEntity p = place(10.5, 64, 10.5, 0, 0);
		Game.press("Up");
		assertEquals(69, p.field_70163_u, E, "UP: on top of the blocks above");
		Game.tick(5);
		assertEquals(69, p.field_70163_u, E, "standing there");
		Game.press("Down");
		assertEquals(64, p.field_70163_u, E, "DOWN: the ground, not the gap under the blocks");
		Game.press("Down");
		assertEquals(50, p.field_70163_u, E, "DOWN again: the cave floor");
		Game.press("Up");
		assertEquals(64, p.field_70163_u, E);
		// Nothing was built above (30.5, 30.5), so UP has no target.
		p = place(30.5, 64, 30.5, 0, 0);
		Game.press("Up");
		assertEquals(64, p.field_70163_u, E, "nothing above the ground: UP stays");
	}

	@Test
	void rightToTheLookedAtBlock() throws Exception {
		set(-10, 64, 67, 5, STONE);
		// Yaw 0 faces +z: the wall at z 5 is hit on its north face, and the player lands at z 4.5.
		PlayerEntity p = place(-9.5, 64, 0.5, 0, 0);
		Game.press("Right");
		assertEquals(-9.5, p.field_70165_t, E);
		assertEquals(4.5, p.field_70161_v, E, "half a block off the wall's north face");
		set(-20, 70, 70, 0, STONE);
		// Pitch -90 looks straight up at the stone at y 70, and the player is put below its bottom
		// face and falls, so y is checked loosely around 68.
		p = place(-19.5, 64, 0.5, 0, -90);
		Game.press("Right");
		assertEquals(68, p.field_70163_u, 0.3, "falling from just under the ceiling's bottom face");
		// At pitch -60 the single ceiling block is not looked at, and nothing else is in reach.
		p = place(-19.5, 64, 0.5, 0, -60);
		Game.press("Right");
		assertEquals(-19.5, p.field_70165_t, E, "nothing within reach: RIGHT does nothing");
		assertEquals(64, p.field_70163_u, E);
	}
}
