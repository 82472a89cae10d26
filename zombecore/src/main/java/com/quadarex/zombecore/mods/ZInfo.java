/*
 * Builds and draws a one-line status overlay. serverTick runs each tick: it handles the toggle
 * keys, records the death position, and rebuilds the static info and tags strings from the enabled
 * options. It also adds whatever the mod classes listed in QuadarexCore.arrMods return from their
 * static infoTag and infoAdd methods, which are looked up by reflection. RenderGameOverlayEvent
 * later reads those strings and draws the info text twice, as a dark shadow and then the colored
 * text, with the tags on the line after it. optionsModInfo fills the option fields and must run
 * first, or every flag keeps its false default.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;
import com.quadarex.zombecore.QuadarexCore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.glfw.GLFW;

public class ZInfo {
	public static boolean modInfoEnabled;
	public static boolean optInfoHideAchievement;
	public static boolean optInfoShowItem; // hold item
	public static boolean optInfoShowLookBlock; // Look at block
	public static boolean optInfoShowFPS;
	public static boolean optInfoShowSlimes;
	public static boolean optInfoShowLight;
	public static boolean optInfoShowWorldName;
	public static boolean optInfoShowExp;
	public static boolean optInfoShowTags;
	public static boolean optInfoShowFog;
	public static boolean optInfoShowSeed;
	public static boolean optInfoShowWorldAge;
	/**
	 * Toggled by keyInfoToggle in serverTick; while false the info string stays empty.
	 */
	public static boolean infoShow; // Set true to show info messages
	public static boolean infoPlayerShow; // Dynamically change what
														// players are shown
	public static boolean optInfoShowPos;
	public static boolean optInfoShowTime;
	public static boolean optInfoShowBiome;
	public static int keyInfoToggle;
	public static int keyInfoPlayersToggle;
	public static int optInfoTimeOffset;
	public static int infoDeathX;
	public static int infoDeathY;
	public static int infoDeathZ;
	public static int infoFrames = 0;
	public static float optInfoRangeMax = 1000;
	public static float optInfoRangeNear = 1;
	public static long infoTime = 0;

	public static String optInfoPrefixNear;
	public static String optInfoPrefixFar;
	/**
	 * Written by serverTick and read by the overlay handler; both strings are cleared at the start
	 * of every enabled tick.
	 */
	public static String info = "   ";
	/**
	 * Copy of info with every color code replaced, drawn underneath as the shadow.
	 */
	public static String infoBG = "   ";
	public static String tags = "   ";
	public static String infoFps = "";

	@SuppressWarnings("static-access")
	public static int modStatus() {
		// Load passes this constant to ZMod.checkStatus with the "info" key.
		return 0;
	}

	public static void addOptions() {
		QuadarexConfig.getOrCreateProperty("modInfoEnabled", String.valueOf(modInfoEnabled));
		QuadarexConfig.getOrCreateProperty("keyInfoToggle", String.valueOf(keyInfoToggle));
		QuadarexConfig.getOrCreateProperty("optInfoShowPos", String.valueOf(optInfoShowPos));
		QuadarexConfig.getOrCreateProperty("optInfoShowTags", String.valueOf(optInfoShowTags));
		QuadarexConfig.getOrCreateProperty("optInfoShowTime", String.valueOf(optInfoShowTime));
		QuadarexConfig.getOrCreateProperty("optInfoShowBiome", String.valueOf(optInfoShowBiome));
		QuadarexConfig.getOrCreateProperty("optInfoShowItem", String.valueOf(optInfoShowItem));
		QuadarexConfig.getOrCreateProperty("optInfoHideAchievement", String.valueOf(optInfoHideAchievement));
		QuadarexConfig.getOrCreateProperty("keyInfoPlayersToggle", String.valueOf(keyInfoPlayersToggle));
		QuadarexConfig.getOrCreateProperty("optInfoRangeNear", String.valueOf(optInfoRangeNear));
		QuadarexConfig.getOrCreateProperty("optInfoRangeMax", String.valueOf(optInfoRangeMax));
		QuadarexConfig.getOrCreateProperty("optInfoShowFPS", String.valueOf(optInfoShowFPS));
		QuadarexConfig.getOrCreateProperty("optInfoShowFog", String.valueOf(optInfoShowFog));
		QuadarexConfig.getOrCreateProperty("optInfoShowExp", String.valueOf(optInfoShowExp));
		QuadarexConfig.getOrCreateProperty("optInfoShowSlimes", String.valueOf(optInfoShowSlimes));
		QuadarexConfig.getOrCreateProperty("optInfoShowLight", String.valueOf(optInfoShowLight));
		QuadarexConfig.getOrCreateProperty("optInfoShowWorldName", String.valueOf(optInfoShowWorldName));
		QuadarexConfig.getOrCreateProperty("optInfoShowSeed", String.valueOf(optInfoShowSeed));
		QuadarexConfig.getOrCreateProperty("optInfoShowWorldAge", String.valueOf(optInfoShowWorldAge));
	}

	@SuppressWarnings("static-access")
	public static void Load() {
		if (!ZMod.checkStatus(modStatus(),"info")){
			return;
		}
		ZMod.log("info:  loading config for \"info\"");
	}

	public static void Unload() {

	}

	public static void optionsModInfo() {
		modInfoEnabled = (ZMod.getSetBool(modInfoEnabled, "modInfoEnabled   ", false, "Enable Info mod"));
		keyInfoToggle = (ZMod.getSetBind(keyInfoToggle, "keyInfoToggle   ", GLFW.GLFW_KEY_F12, "Toggle info screen"));
		optInfoShowPos = (ZMod.getSetBool(optInfoShowPos, "optInfoShowPos   ", true, "Show your coordinates"));
		optInfoShowTags = (ZMod.getSetBool(optInfoShowTags, "optInfoShowTags   ", true, "Show mod tags"));
		optInfoShowTime = (ZMod.getSetBool(optInfoShowTime, "optInfoShowTime   ", true, "Show time"));
		optInfoShowBiome = (ZMod.getSetBool(optInfoShowBiome, "optInfoShowBiome   ", false, "Show biome name"));
		optInfoShowItem = (ZMod.getSetBool(optInfoShowItem, "optInfoShowItem   ", true, "Show selected item information"));
		optInfoShowLookBlock = (ZMod.getSetBool(optInfoShowLookBlock, "optInfoShowLookBlock   ", true,
				"Show info about block behind cursor"));
		optInfoHideAchievement = (ZMod.getSetBool(optInfoHideAchievement, "optInfoHideAchievement   ", false,
				"Hide the obnoxious achievements"));
		keyInfoPlayersToggle = (ZMod.getSetBind(keyInfoPlayersToggle, "keyInfoPlayersToggle   ", GLFW.GLFW_KEY_F4,
				"[NYI]Toggle player list"));
		// The two ranges bound each other, and near is read first using the old max. With max
		// 1000, near's upper limit is max(min(1000,500),10) = 500. With near 50, max's lower limit
		// is then min(max(50,10),500) = 50.
		optInfoRangeNear = (ZMod.getSetLog(optInfoRangeNear, "optInfoRangeNear   ", 50, 1,
				Math.max(Math.min(optInfoRangeMax, 500), 10), "Player 'near' range"));
		optInfoRangeMax = (ZMod.getSetLog(optInfoRangeMax, "optInfoRangeMax   ", 1000,
				Math.min(Math.max(optInfoRangeNear, 10), 500), 1000, "Player 'far' range"));
		optInfoShowFPS = (ZMod.getSetBool(optInfoShowFPS, "optInfoShowFPS   ", false, "Show FPS counter on info bar"));
		optInfoShowFog = (ZMod.getSetBool(optInfoShowFog, "optInfoShowFog   ", false, "Show fog"));
		optInfoShowExp = (ZMod.getSetBool(optInfoShowExp, "optInfoShowExp   ", false, "Show exp"));
		optInfoShowSlimes = (ZMod.getSetBool(optInfoShowSlimes, "optInfoShowSlimes   ", false, "Show slime chunks"));
		optInfoShowLight = (ZMod.getSetBool(optInfoShowLight, "optInfoShowLight   ", false, "Show light level"));
		optInfoShowWorldName = (ZMod.getSetBool(optInfoShowWorldName, "optInfoShowWorldName   ", false, "Show world name"));
		optInfoShowSeed = (ZMod.getSetBool(optInfoShowSeed, "optInfoShowSeed   ", false, "Show seed"));
		optInfoShowWorldAge = (ZMod.getSetBool(optInfoShowWorldAge, "optInfoShowWorldAge   ", false, "Show world age"));
	}

	public static void serverTick(World world, LivingEntity ent) {

		if (!modInfoEnabled) {
			return;
		}
		// Positions are rounded with ZMod.fix once, and the death record and chunk math below
		// share them.
		final int x = ZMod.fix(ZMod.posX);
		final int y = ZMod.fix(ZMod.posY);
		final int z = ZMod.fix(ZMod.posZ);
		// Runs on every enabled tick, not just once, so anything that appears is removed again on
		// the next tick.
		if (optInfoHideAchievement) {
			killAchievement();
		}

		if (!ZMod.isMenu && ZMod.keyPress(keyInfoToggle)) {
			// Key presses are ignored while a menu is open.
			infoShow = infoShow ? false : true;
		}
		if (!ZMod.isMenu && ZMod.keyPress(keyInfoPlayersToggle)) {
			infoPlayerShow = infoPlayerShow ? false : true;
		}

		// Always attempt to Clear text messages
		ZMod.delMsg(2);
		info = "";
		tags = "";
		//
		// *** Update info messages ****

		if (optInfoShowTags) {
			// getDeclaredMethod finds only a method declared in that exact class, and invoke(null)
			// needs it to be static. Classes without infoTag are skipped, and an exception thrown
			// inside one is swallowed, so the other tags still build. Tags are gathered even while
			// infoShow is false.
			for (int i = 0; i < QuadarexCore.modNums; i++) {
				try {
					Method tempTag = QuadarexCore.arrMods.get(i).getDeclaredMethod("infoTag");
					try {
						tags += (String) (tempTag.invoke(null));
					} catch (final IllegalAccessException ex) {
						// Keep going, just unable to use
					} catch (final IllegalArgumentException eb) {
						// Keep going, just unable to use
					} catch (final InvocationTargetException ec) {
						// Keep going, just unable to use
					}
				} catch (final NoSuchMethodException ez) {
					// No such method
				} catch (final SecurityException et) {
				}
			}
		}
		// Event handle death
		if (ZMod.player != null) {
			// While the player is dead this re-records the current position on each tick, so the
			// last tick with health at or below zero wins.
			if (ZMod.getHealth(ZMod.player) <= 0.0f) {
				infoDeathX = x;
				infoDeathY = y;
				infoDeathZ = z;
			}
		}
		// Clear
		if (infoShow || !infoPlayerShow || ZMod.isMenu) {
			ZMod.delMsg(5);
		}

		// Everything below only appends to info; the order of the blocks here is the order shown
		// on screen.
		if ((infoShow)) {
			// Prepare info screen updating
			final int cx = x >> 4; // Blockpos->ChunkPos
			final int cz = z >> 4;
			long time = ZMod.getTime();
			final long timeRT = time;
			// Slime chunk generator
			final Random rnd = new Random(world.func_72905_C() + cx * cx * 0x4c1906 + cx * 0x5ac0db + cz * cz
					* 0x4307a7L + cz * 0x5f24f ^ 0x3ad8025fL);
			//
			// * FPS counting
			//
			if (optInfoShowFPS) {
				info += String.format("§f%d FPS   ", Minecraft.func_175610_ah());
			}

			// Coordinates
			if (optInfoShowPos) {
				info += String.format("§fYour position:  §9%d, %d, %d   ", x, y, z);
			}
			// Fog
			if (optInfoShowFog) {
				info += String.format("§fFog:  §9%d   ", ZMod.getViewDistance());
			}
			// Exp
			if (optInfoShowExp) {
				info += String.format("§fExp-orbs:  §9%d   ", ZMod.player.field_71067_cb);
			}
			// Light level
			if (optInfoShowLight && y >= 0) {

				info += String.format("§fLight level:  §9%d   ",  ZMod.getLightLevel(ZMod.player.func_180425_c()));
			}
			// Biome
			if (optInfoShowBiome) {

				info += String.format("§fBiome:  §9%s   ", world.func_180494_b(ZMod.player.func_180425_c()).func_205403_k().getString());
			}
			// Slime Chunks
			if (optInfoShowSlimes) {
				// Only the first nextInt(10) of the seeded generator is used; a 0 there means
				// "yes", about one chunk in ten.
				info += String.format("§fSlime spawns:  §9%s §fchunk:  §9%d, %d   ", rnd.nextInt(10) == 0 ? "yes "
						: "no  ", cx, cz);
			}
			// Other mods' infoAdd text goes between the slime line and the world name, with the
			// same silent skipping as the tag loop.
			for (int i = 0; i < QuadarexCore.modNums; i++) {
				try {
					Method tempInfo = QuadarexCore.arrMods.get(i).getDeclaredMethod("infoAdd");
					try {
						info += (String) (tempInfo.invoke(null));
					} catch (final IllegalAccessException ex) {
						// Keep going, just unable to use
					} catch (final IllegalArgumentException eb) {
						// Keep going, just unable to use
					} catch (final InvocationTargetException ec) {
						// Keep going, just unable to use
					}
				} catch (final NoSuchMethodException ez) {
					// No such method
				} catch (final SecurityException et) {
				}
			}

			// World name
			if (optInfoShowWorldName) {
				info += String.format("§fWorld Name:  §9%s   ", ZMod.world.func_76065_j());
			}
			// Seeds
			if (optInfoShowSeed) {
				info += String.format("§fWorld Seed:  §9%s   ", world.func_72912_H().func_76063_b());
			}
			// Age
			if (optInfoShowWorldAge) {
				info += String.format("§fWorld Age (real time):  §9%s   ", ZMod.getRealTime(timeRT));
			}
			// Time
			if (optInfoShowTime) {
				info += String.format("§fTime:  §9%s   ", ZMod.getTime(time));
				if (time != timeRT) {

					info += "§f(actual time:  §9" + ZMod.getTime(timeRT) + ")    ";
				}
			}
			// The item lookup goes by id through ZMod.getItemsId, and the display name comes from
			// that Item applied to the held stack.
			final ItemStack items = ZMod.player.func_184614_ca();
			if ((optInfoShowItem) && (items != null)) {
				final int id = ZMod.getItemsId(items);
				final int cnt = ZMod.getItemsCount(items);

				final Item item = Item.func_150899_d(id);
				
			
				info += String.format(
						"§fSelected item:  §9%s  §fid:  §9%d  §fstack:  §9%d§f/§9%d   ",
						 item.func_200295_i(items).func_150254_d(), id, cnt, ZMod.player.func_184614_ca().func_77976_d());

			}

			//
			// * Look behind
			//
			if (ZMod.player != null && optInfoShowLookBlock && ZMod.getMop() != null) {
				// The hit point is moved 0.1 along one axis before flooring so that a point lying
				// on a block boundary falls inside the target block. Face values 5 and 4 shift x
				// by -0.1 and +0.1, values 1 and 6 shift y, values 3 and 2 shift z, and any other
				// value shifts nothing. Example: x = 12.0 with face 5 becomes 11.9, which floors
				// to 11.
				final BlockState state = ZMod.map.func_180495_p(new BlockPos(
						Math.floor(ZMod.getMop().func_216347_e().field_72450_a
								+ (ZMod.rayFace() == 5 ? -0.1 : ZMod.rayFace() == 4 ? 0.1 : 0.0)), Math.floor(ZMod
								.getMop().func_216347_e().field_72448_b
								+ (ZMod.rayFace() == 1 ? -0.1 : ZMod.rayFace() == 6 ? 0.1 : 0.0)), 
								(Math.floor(ZMod.getMop().func_216347_e().field_72449_c
										+ (ZMod.rayFace() == 3 ? -0.1 : ZMod.rayFace() == 2 ? 0.1 : 0.0)))));
				// Shows the name of the item form of the block, then the unshifted hit coordinates
				// to two decimals.
				info += String.format("§fLooking at:  §9%s (%.2f, %.2f, %.2f)   ",  new ItemStack(Item.func_150898_a(state.func_177230_c() )).func_200301_q().func_150254_d(),
						ZMod.getMop().func_216347_e().field_72450_a, ZMod.getMop().func_216347_e().field_72448_b, ZMod
								.getMop().func_216347_e().field_72449_c);

			}
		}
	}

	public static String worldInfo() {
		return "";
	}

	public static void respawnInfoMod() {
		// Resets the death record to the current rounded position.
		infoDeathX = ZMod.fix(ZMod.posX);
		infoDeathY = ZMod.fix(ZMod.posY);
		infoDeathZ = ZMod.fix(ZMod.posZ);
	}

	public static String textModInfo(String txt) {
		if (!modInfoEnabled) {
			return txt;
		}
		// The text is returned unchanged whether or not the mod is enabled.
		return txt;
	}

	public static String textModInfoBiome(String txt) {
		if (modInfoEnabled && optInfoShowBiome) {

			// Appends the biome name for the rounded x and z, plus a trailing space.
			return txt + ZMod.getBiomeName(ZMod.fix(ZMod.posX), ZMod.fix(ZMod.posZ)) + " ";
		} else {
			return txt;
		}
	}

	public static void killAchievement() {
		ZMod.minecraft.func_193033_an().func_191788_b();
	}

	public static void RenderGameOverlayEvent(final RenderGameOverlayEvent event) {
		

		// Draws only for the EXPERIENCE element and only for its non-cancelable event, so the
		// overlay is drawn once for that element per frame.
		if (event.isCancelable() || event.getType() != RenderGameOverlayEvent.ElementType.EXPERIENCE) {
			return;
		}

		final FontRenderer fr = getFontRenderer();
		
		 
		 

		// Each § with the character after it becomes §0, so "§fFog:  §912" turns into "§0Fog:
		// §012". This copy is drawn one pixel lower-right in color 0, under the real text drawn at
		// (1,1).
		infoBG = info.replaceAll("§.?", "§0");
		fr.func_78279_b(infoBG, 2, 2, ZMod.getMinecraft().field_195558_d.func_198107_o(), 0);
		// Both draws use the same wrap width, so the shadow wraps exactly like the text above it.
		fr.func_78279_b("§f" + info, 1, 1, ZMod.getMinecraft().field_195558_d.func_198107_o(), 0xffffff);
		// Tags go on the line below the wrapped info text
		drawStringWithShadow(tags, 0, (int) Math.ceil((double) fr.func_78256_a(info)
				/ ZMod.getMinecraft().field_195558_d.func_198107_o()) * fr.field_78288_b,
				0x00ff00);
	}

	 

	public static FontRenderer getFontRenderer()
    {
        return Minecraft.func_71410_x().field_71466_p;
    }
	public static void drawStringWithShadow(String str, final int x, final int y, final int color)
    {
        getFontRenderer().func_175063_a(str, x, y, color);
    }
}
