/*
 * Sets reach and speed options with Dig disabled. A handler registered after the game starts
 * records the new speed of each BreakSpeed event.
 */
package com.quadarex.zombecore;

import static com.quadarex.zombecore.DigTest.dig;
import static com.quadarex.zombecore.DigTest.front;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** With Dig off, reach goes back to 5 and blocks break at the hand's own speed. */
class DigOffTest {
	static float speed;

	@BeforeAll
	static void start() throws Exception {
		Game.start("modDigEnabled = false", "optDigReach = 10", "optDigSpeed = 4");
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void breakSpeed(PlayerEvent.BreakSpeed event) {
				speed = event.getNewSpeed();
			}
		});
	}

	@Test
	void reachAndSpeedAreTheHostsOwn() throws Exception {
		// Reach is raised to 12 before digging, so reading 5 afterwards shows the attribute was
		// set back.
		Game.player().func_110140_aT().func_111152_a("generic.reachDistance").func_111128_a(12);
		dig(front(Blocks.STONE, 2));
		assertEquals(5, Game.player().func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e());
		// 1 rather than optDigSpeed's 4.
		assertEquals(1, speed);
	}
}
