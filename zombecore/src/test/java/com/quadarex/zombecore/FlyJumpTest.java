/*
 * Checks fly's jump boosts from the upward motion each jump leaves. A listener records that motion
 * in jumps after the program's handlers have run, and place positions the player, lets one tick
 * pass and empties the list. Each test then presses keys and compares the first recorded jump
 * against the expected boost.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fly's jumps: optMultiJump jumps in the air, and each jump gets the optFlyJump (run key: optFlyJumpHigh) boost. */
class FlyJumpTest {
	/**
	 * Shared by both tests; place empties it, so entries come only from the keys pressed
	 * afterwards.
	 */
	static final List<Double> jumps = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		Game.start("modFlyEnabled = true", "optMultiJump = true", "optFlyJump = 10", "optFlyJumpHigh = 20");
		// after the program's handlers: the upward motion the jump leaves
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void jump(LivingEvent.LivingJumpEvent event) {
				jumps.add(event.getEntityLiving().func_213322_ci().field_72448_b);
			}
		});
	}

	static PlayerEntity place(double y) {
		PlayerEntity p = Game.player();
		p.func_70107_b(0.5, y, 0.5);
		p.func_213317_d(Vec3d.field_186680_a);
		Game.tick(1);
		// Cleared after the tick so any jump event from settling into place is not counted.
		jumps.clear();
		return p;
	}

	@Test
	void jumpInTheAirWithTheBoost() throws Exception {
		PlayerEntity p = place(80);
		double y = p.field_70163_u;
		Game.press("space");
		// Only the first jump is compared, and with exact equality: 0.42 + log10(9.9) + 0.05 is
		// about 1.465635, so the value must match to the last bit.
		assertEquals(List.of(0.42 + Math.log10(9.9) + 0.05), jumps.subList(0, 1));
		assertTrue(p.field_70163_u > y + 1, "the player rose from mid-air");
	}

	@Test
	void runJumpGetsTheHighBoost() throws Exception {
		place(64);
		Game.press("Shift_L", "space");
		// Shift with space gives 0.42 + log10(19.5), about 1.710035, the higher boost of
		// optFlyJumpHigh.
		assertEquals(0.42 + Math.log10(19.5), jumps.get(0), 1e-9);
	}
}
