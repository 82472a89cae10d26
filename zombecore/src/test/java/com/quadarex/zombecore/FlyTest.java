/*
 * Checks fly's movement, no-clip and fall handling by pressing real keys and reading the player's
 * position after a known number of ticks. ZFly.fly and ZFly.flyNoClip are static and carry over
 * between tests, so place and the no-clip test read them and press F or F8 only when the state
 * differs. The expected positions are whole multiples of each tick's speed.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadarex.zombecore.mods.ZFly;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fly: F toggles flying, E/Q up and down, W/A/S/D along the head's yaw, F8 no-clip, walking speed, no fall damage. */
class FlyTest {
	/**
	 * The tolerance for position comparisons; the moves are exact steps of the set speeds.
	 */
	static final double E = 1e-6;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modFlyEnabled = true", "optFlySpeedVertical = 0.5", "optFlySpeedMulNormal = 0.8");
	}

	/** The player at rest at the spot, facing the yaw, flying or not. */
	static PlayerEntity place(double x, double y, double z, float yaw, boolean fly) throws Exception {
		// F toggles flying, so it is pressed only when the current state differs from the one
		// asked for.
		if (ZFly.fly != fly) Game.press("f");
		PlayerEntity p = Game.player();
		p.func_70107_b(x, y, z);
		p.func_213317_d(Vec3d.field_186680_a);
		p.field_70177_z = p.field_70759_as = yaw;
		Game.tick(1);
		return p;
	}

	@Test
	void flyingUpHoldingAndDown() throws Exception {
		PlayerEntity p = place(0.5, 64, 0.5, 0, false);
		Game.press("f");
		assertTrue(ZFly.fly);
		Game.hold("e", 10);
		// Ten held ticks at 0.5 each take the player from 64 to 69. The key-up tick adds nothing.
		assertEquals(69, p.field_70163_u, E, "E raises the player by the vertical speed each tick");
		Game.tick(10);
		assertEquals(69, p.field_70163_u, E, "with no key held the player holds still in the air");
		Game.hold("q", 4);
		// Four ticks of Q at 0.5 each bring 69 down to 67.
		assertEquals(67, p.field_70163_u, E);
		Game.xdotool("keydown", "Shift_L");
		Game.hold("e", 2);
		Game.xdotool("keyup", "Shift_L");
		// A rise of 3 over the 2 held ticks, 1.5 a tick, takes 67 to 70.
		assertEquals(70, p.field_70163_u, E, "the speed key gives optFlyRunSpeedVMul (1.5)");
	}

	@Test
	void flyingAlongTheYawKeepsTheFov() throws Exception {
		PlayerEntity p = place(0.5, 70, 0.5, 90, true);
		Game.xdotool("keydown", "w");
		Game.tick(5);
		assertEquals(70, Game.mc.field_71460_t.fov, E, "the FOV stays the game settings' FOV");
		Game.xdotool("keyup", "w");
		Game.tick(1);
		// Five ticks at 0.8 move x from 0.5 to -3.5.
		assertEquals(-3.5, p.field_70165_t, E, "yaw 90 faces -x; W moves 0.8 a tick");
		assertEquals(0.5, p.field_70161_v, E);
		Game.tick(5);
		assertEquals(-3.5, p.field_70165_t, E, "no key held: no drift");
		Game.hold("d", 2);
		// Two ticks at 0.8 move z from 0.5 to -1.1.
		assertEquals(-1.1, p.field_70161_v, E, "D moves to the right (-z when facing -x)");
		Game.xdotool("keydown", "Shift_L");
		Game.hold("s", 2);
		Game.xdotool("keyup", "Shift_L");
		// Two ticks move x from -3.5 back to 0.5, so S with Shift goes 2 a tick.
		assertEquals(0.5, p.field_70165_t, E, "the speed key gives optFlySpeedMulModifier (2)");
		assertEquals(70, p.field_70163_u, E);
	}

	@Test
	void noClipPassesThroughAWallOnlyWhileOn() throws Exception {
		// A stone wall at z 3, five blocks wide and six high, that covers the flight height 70.
		for (int x = -2; x <= 2; x++)
			for (int y = 68; y <= 73; y++) Game.world().func_180501_a(new BlockPos(x, y, 3), Blocks.STONE.func_176223_P(), 3);
		PlayerEntity p = place(0.5, 70, 0.5, 0, true);
		if (!ZFly.flyNoClip) Game.press("F8");
		assertTrue(p.field_70145_X, "no-clip is on while flying with it");
		Game.hold("w", 5);
		// Five ticks at 0.8 take z from 0.5 to 4.5, beyond the wall at z 3.
		assertEquals(4.5, p.field_70161_v, E, "no-clip: through the wall");
		Game.press("F8");
		assertFalse(p.field_70145_X);
		p = place(0.5, 70, 0.5, 0, true);
		Game.hold("w", 5);
		// z stops at 2.7, where the player's 0.3 half-width meets the wall face at z 3.
		assertEquals(2.7, p.field_70161_v, E, "without no-clip the wall stops the player");
		// Lands the player out of flight; F8 is then pressed while not flying, and only afterwards
		// does F turn flying back on.
		place(0.5, 70, 0.5, 0, false);
		Game.press("F8");
		Game.press("f");
		assertFalse(p.field_70145_X, "F8 does nothing when not flying");
	}

	@Test
	void walkingAtWalkingOrRunSpeed() throws Exception {
		PlayerEntity p = place(0.5, 64, 0.5, 0, false);
		Game.xdotool("keydown", "w");
		Game.tick(2);
		double z = p.field_70161_v;
		Game.tick(1);
		// Two ticks first bring the walk up to a steady speed, so the single measured tick is a
		// clean step.
		assertEquals(0.1, p.field_70161_v - z, E, "W walks at the player's walking speed");
		Game.xdotool("keydown", "Shift_L");
		Game.tick(2);
		z = p.field_70161_v;
		Game.tick(1);
		Game.xdotool("keyup", "Shift_L", "w");
		// With Shift added, one tick moves z by 1.5.
		assertEquals(1.5, p.field_70161_v - z, E, "with the run key: optFlyRunSpeedMul");
		assertEquals(64, p.field_70163_u, E);
	}

	@Test
	void noFallDamageAfterAFlightUntilLanded() throws Exception {
		PlayerEntity p = place(0.5, 84, 0.5, 0, true);
		// Sets health to 20 so damage from the falls can be read.
		p.func_70606_j(20);
		Game.press("f");
		Game.tick(40);
		// Flight is switched off at 84, and 40 ticks let the player fall 20 blocks and land at 64.
		assertTrue(p.field_70122_E && p.field_70163_u == 64);
		assertEquals(20, p.func_110143_aJ(), "a fall after a flight does no harm");
		// A second 20-block drop with no flight before it should hurt.
		p.func_70107_b(0.5, 84, 0.5);
		Game.tick(40);
		assertTrue(p.func_110143_aJ() < 10, "once landed, a fall counts again");
		// Restores health for the tests that run after this one.
		p.func_70606_j(20);
	}
}
