/*
 * Checks the weather keys by reading the world's rain and thunder state together with the ZWeather
 * fields. Holding a key over a tick shows that ZWeather.isRain keeps the weather from before that
 * tick's toggle and catches up one tick later. Turning rain or thunder off must zero its strength
 * and time, and turning it on must set both. look() puts the player at the spawn point with a
 * chosen pitch, so that U can be checked against the looked-at block, and a last test presses J
 * and K in the same tick.
 */
package com.quadarex.zombecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Weather with its default keys: J rain, K thunder, U lightning at the looked-at block. */
class WeatherTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start("modWeatherEnabled = true");
	}

	/**
	 * Collects every lightning bolt now in the world, so a test can compare counts before and
	 * after U.
	 */
	static List<Entity> bolts() {
		List<Entity> bolts = new ArrayList<>();
		for (Entity e : Game.world().func_217416_b()) if (e instanceof LightningBoltEntity) bolts.add(e);
		return bolts;
	}

	static void look(float pitch) {
		PlayerEntity p = Game.player();
		p.func_70107_b(0.5, 64, 0.5);
		p.field_70177_z = p.field_70759_as = 0;
		p.field_70125_A = pitch;
		Game.tick(1);
	}

	@Test
	void rainAndThunderToggleAndTheFieldsKeepTheWeatherBefore() throws Exception {
		World w = Game.world();
		WorldInfo info = w.func_72912_H();
		// J is held across a tick instead of pressed, so the field can be read in the same tick as
		// the toggle.
		boolean wasRaining = w.func_72896_J();
		Game.xdotool("keydown", "j");
		Game.tick(1);
		assertEquals(!wasRaining, w.func_72896_J(), "J toggles rain");
		assertEquals(wasRaining, ZWeather.isRain, "the weather before this tick's toggle");
		Game.xdotool("keyup", "j");
		Game.tick(1);
		assertEquals(!wasRaining, ZWeather.isRain);
		Game.press("j");
		assertEquals(wasRaining, w.func_72896_J(), "J toggles it back");

		// Rain is forced off first, so the zero checks hold whatever the weather was.
		if (w.func_72896_J()) Game.press("j");
		assertEquals(0f, w.func_72867_j(1), "no rain: no strength");
		assertEquals(0, info.func_76083_p(), "and no rain time");
		Game.press("j");
		assertTrue(w.func_72867_j(1) > 0 && info.func_76083_p() != 0, "rain: a strength and a rain time");

		boolean wasThundering = w.func_72911_I();
		Game.press("k");
		assertEquals(!wasThundering, w.func_72911_I(), "K toggles thunder");
		// Thunder is forced off the same way before its zero checks.
		if (w.func_72911_I()) Game.press("k");
		assertEquals(0f, w.field_73017_q, "no thunder: no strength");
		assertEquals(0, info.func_76071_n(), "and no thunder time");
		Game.press("k");
		assertTrue(w.field_73017_q > 0 && info.func_76071_n() != 0, "thunder: a strength and a thunder time");
	}

	@Test
	void lightningStrikesOffTheLookedAtFaceAndNotAtTheSky() throws Exception {
		look(-90); // the sky: no block looked at
		int before = bolts().size();
		Game.press("u");
		assertEquals(before, bolts().size(), "no bolt without a looked-at block");

		look(45);
		// The hit is read before U, from the frame look() ran, so the bolt can be compared with
		// it.
		BlockRayTraceResult hit = (BlockRayTraceResult) Game.mc.field_71476_x;
		Game.press("u");
		List<Entity> bolts = bolts();
		assertEquals(before + 1, bolts.size(), "U adds a bolt");
		Entity bolt = bolts.get(bolts.size() - 1);
		Vec3d at = hit.func_216347_e();
		// With pitch 45 the hit is a top face, so the bolt's y floors to one above the hit block.
		assertEquals(hit.func_216350_a().func_177956_o() + 1, (int) Math.floor(bolt.field_70163_u), "above the hit top face");
		assertTrue(Math.abs(bolt.field_70165_t - at.field_72450_a) <= 1 && Math.abs(bolt.field_70161_v - at.field_72449_c) <= 1,
				"at the looked-at block");
	}

	@Test
	void rainWinsWhenBothTogglesComeInOneTick() throws Exception {
		World w = Game.world();
		boolean rain = w.func_72896_J(), thunder = w.func_72911_I();
		// Both keys go down in one tick, and only rain may change while thunder stays as it was.
		Game.xdotool("keydown", "j", "k");
		Game.tick(1);
		Game.xdotool("keyup", "j", "k");
		Game.tick(1);
		assertEquals(!rain, w.func_72896_J(), "rain toggled");
		assertEquals(thunder, w.func_72911_I(), "thunder left as it was");
	}
}
