package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.entity.player.PlayerEntity;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fly with optFlySpeedIsToggle: one press of the speed key keeps the modifier speed after the key is let go. */
class FlyToggleTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modFlyEnabled = true", "optFlySpeedIsToggle = true");
	}

	@Test
	void onePressOfTheSpeedKeyKeepsTheModifierSpeed() throws Exception {
		PlayerEntity p = FlyTest.place(0.5, 70, 0.5, 0, true);
		Game.press("Shift_L");
		Game.xdotool("keydown", "w");
		Game.tick(2);
		double z = p.field_70161_v;
		Game.tick(1);
		Game.xdotool("keyup", "w");
		assertEquals(2, p.field_70161_v - z, FlyTest.E, "optFlySpeedMulModifier (2) a tick, Left Shift not held");
	}
}
