package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.quadarex.zombecore.mods.ZFly;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** A stored config is what the started program uses, and a key is seen as the mods see it. */
class CoreTest {
	static final List<String> seen = new ArrayList<>();

	@BeforeAll
	static void start() throws Exception {
		Game.start("modFlyEnabled = true", "keyFlyToggle = " + GLFW.GLFW_KEY_G);
		// after QuadarexCore's handlers: sees the keys as a mod's serverTick does
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void update(LivingEvent.LivingUpdateEvent event) {
				// This records one entry per update, so a press shows on exactly one tick.
				seen.add((ZMod.keyPress(GLFW.GLFW_KEY_H) ? "press" : "-") + (ZMod.keyDown(GLFW.GLFW_KEY_H) ? "+down" : ""));
			}
		});
	}

	@Test
	void storedConfigIsUsed() throws Exception {
		assertTrue(ZFly.modFlyEnabled);
		Game.press("g");
		assertTrue(ZFly.fly, "G, the stored fly toggle, turns flying on");
		Game.press("f");
		assertTrue(ZFly.fly, "F is no longer the fly toggle");
	}

	@Test
	void keyPressIsSeenOnOneTickAndHeldWhileDown() throws Exception {
		seen.clear();
		// Held for 4 ticks gives four entries with +down, then one entry after the release.
		Game.hold("h", 4);
		assertEquals(List.of("press+down", "-+down", "-+down", "-+down", "-"), seen);
	}
}
