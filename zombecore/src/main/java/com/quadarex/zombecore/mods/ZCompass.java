/*
 * Keeps a set of navigation points and turns them into status text and coloured lines drawn in the
 * world. The points are the bed, the world spawn, the last player death, a custom spot and the
 * nearest of each structure type. optionsModCompass and addOptions tie the static option fields to
 * the config store. serverTick reads the keys, records the spawn, bed and custom points, and
 * refreshes structure positions through the world lookup. LivingDeathEvent records death
 * positions. infoTag, infoAdd and RenderWorldLastEvent only read the shared static fields, so a
 * point appears only after a tick, event or refresh has stored it.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class ZCompass {

/**
 * Master switch plus the flags for the position line and the name tag; modCompassEnabled gates
 * every tick, text and render path below.
 */
public static boolean modCompassEnabled, optCompassShowPos, optCompassTagShow;

/**
 * Of these, only optInfoShowCompass is read in this class, where it gates the facing and structure
 * text in infoAdd.
 */
public static boolean optInfoShowSpawn, optInfoShowBed, optInfoShowDeath, optInfoShowCompass;
public static boolean optCompassShowNew, // only unexplored
		// structure options
		optCompassShowJngl, optCompassShowBurd, optCompassShowRuin, optCompassShowWrk,
		optCompassShowHut, optCompassShowIgl, optCompassShowPost, optCompassShowStrong,
		optCompassShowTemp, optCompassShowMmnt, optCompassShowCity, optCompassShowMine,
		optCompassShowFort, optCompassShowVilg, optCompassShowMnsn;

/**
 * cycleNum picks the compass point: 0 bed, 1 spawn, 2 death, anything else is treated as custom by
 * infoAdd. The three key fields hold GLFW key codes, stay 0 until optionsModCompass assigns them,
 * and are passed to ZMod.keyPress.
 */
public static int cycleNum, keyCompassSet, keyCompassToggle, keyCompassRefresh;
/**
 * Stays null until optionsModCompass gives it a value, defaulting to "Navigator".
 */
public static String optCompassTagName;
/**
 * Every position starts null, and null means "nothing stored yet" to both infoAdd and the render
 * step. The structure fields are written only by a refresh in serverTick, and nothing in this
 * class clears any of them.
 */
static BlockPos custLoc, bedLoc, spawnLoc, deathLoc, nearStrucJngl, nearStrucPost, nearStrucHut,
		nearStrucIgl, nearStrucWrek, nearStrucBurd, nearStrucRuin, nearStrucStrong, nearStrucMonu,
		nearStrucMansion, nearStrucEndCity, nearStrucMine, nearStrucNether, nearStrucTemp,
		nearStrucVill;

/**
 * Always 0; Load hands this value to ZMod.checkStatus to decide whether the mod loads.
 */
public static int modStatus() { return 0; }

/**
 * Registers one config key per option, each seeded with the field's current value as text. Calling
 * it before optionsModCompass seeds the defaults of the fields themselves: false for booleans and
 * 0 for keys.
 */
public static void addOptions() {
	QuadarexConfig.getOrCreateProperty("modCompassEnabled", String.valueOf(modCompassEnabled));
	QuadarexConfig.getOrCreateProperty("keyCompassSet", String.valueOf(keyCompassSet));
	QuadarexConfig.getOrCreateProperty("keyCompassToggle", String.valueOf(keyCompassToggle));
	QuadarexConfig.getOrCreateProperty("keyCompassRefresh", String.valueOf(keyCompassRefresh));
	QuadarexConfig.getOrCreateProperty("optCompassShowPos", String.valueOf(optCompassShowPos));
	QuadarexConfig.getOrCreateProperty("optCompassShowStrong",
			String.valueOf(optCompassShowStrong));
	QuadarexConfig.getOrCreateProperty("optCompassShowTemp", String.valueOf(optCompassShowTemp));
	QuadarexConfig.getOrCreateProperty("optCompassShowMmnt", String.valueOf(optCompassShowMmnt));
	QuadarexConfig.getOrCreateProperty("optCompassShowMine", String.valueOf(optCompassShowMine));
	QuadarexConfig.getOrCreateProperty("optCompassShowCity", String.valueOf(optCompassShowCity));
	QuadarexConfig.getOrCreateProperty("optCompassShowFort", String.valueOf(optCompassShowFort));
	QuadarexConfig.getOrCreateProperty("optCompassShowVilg", String.valueOf(optCompassShowVilg));
	QuadarexConfig.getOrCreateProperty("optCompassShowMnsn", String.valueOf(optCompassShowMnsn));
	QuadarexConfig.getOrCreateProperty("optCompassShowJngl", String.valueOf(optCompassShowJngl));
	QuadarexConfig.getOrCreateProperty("optCompassShowBurd", String.valueOf(optCompassShowBurd));
	QuadarexConfig.getOrCreateProperty("optCompassShowRuin", String.valueOf(optCompassShowRuin));
	QuadarexConfig.getOrCreateProperty("optCompassShowPost", String.valueOf(optCompassShowPost));
	QuadarexConfig.getOrCreateProperty("optCompassShowWrk", String.valueOf(optCompassShowWrk));
	QuadarexConfig.getOrCreateProperty("optCompassShowHut", String.valueOf(optCompassShowHut));
	QuadarexConfig.getOrCreateProperty("optCompassShowIgl", String.valueOf(optCompassShowIgl));
	QuadarexConfig.getOrCreateProperty("optCompassShowNew", String.valueOf(optCompassShowNew));
	QuadarexConfig.getOrCreateProperty("optCompassTagShow", String.valueOf(optCompassTagShow));
	// The String field goes through String.valueOf(Object), so a still-null tag name is stored as
	// the four characters "null".
	QuadarexConfig.getOrCreateProperty("optCompassTagName", String.valueOf(optCompassTagName));
}

/**
 * Only resets cycleNum to the bed point, and only after checkStatus accepts the status. Stored
 * positions and options are left as they are.
 */
public static void Load() {

	// A rejected status returns before the log line and before cycleNum is reset.
	if (!ZMod.checkStatus(modStatus(), "compass")) {
		return;
	}
	ZMod.log("info: loading config for \"compass\"");
	cycleNum = 0;
}

/**
 * Does nothing, so positions stored earlier survive an unload.
 */
public static void Unload() {}

/**
 * Returns "" when either flag is off, otherwise one tag followed by ", " so callers can join tags.
 */
public static String infoTag() {
	String str = "";
	// The stored config value, or else the field value, is used with a trailing ", ".
	if (modCompassEnabled & optCompassTagShow) {
		str += ZMod.conf.getProperty("optCompassTagName") == null ? optCompassTagName + ", "
				: ZMod.conf.getProperty("optCompassTagName") + ", ";
	}
	return str;
}

/**
 * Builds one status string in a fixed order: facing, then the enabled structures, then the chosen
 * compass point. Each section is appended only under its own flags, so the result is "" when the
 * mod is off.
 */
public static String infoAdd() {
	String str = "";
	// When this branch runs, ZMod.player must be non-null, because the facing and every dimension
	// check read from it.
	if (modCompassEnabled && optInfoShowCompass) {
		// The angle field is reduced to one of eight direction labels by getAngleName.
		str += "§fFacing:  §9" + getAngleName(ZMod.player.field_70759_as) + "  ";
		// Each structure is listed only when its option is on, the player is in its dimension (-1
		// for the fortress, 1 for the end city, 0 for the rest), and a refresh has stored a
		// position. Entries end in two spaces, which separate them.
		if (optCompassShowVilg && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucVill != null) {
			str += String.format("§fVillage: §6%d, %d, %d  ", nearStrucVill.func_177958_n(),
					nearStrucVill.func_177956_o(), nearStrucVill.func_177952_p());
		}
		if (optCompassShowFort && ZMod.player.field_71093_bK.func_186068_a() == -1
				&& nearStrucNether != null) {
			str += String.format("§fNethFort: §4%d, %d, %d  ", nearStrucNether.func_177958_n(),
					nearStrucNether.func_177956_o(), nearStrucNether.func_177952_p());
		}
		if (optCompassShowMine && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucMine != null) {
			str += String.format("§fMine: §a%d, %d, %d  ", nearStrucMine.func_177958_n(),
					nearStrucMine.func_177956_o(), nearStrucMine.func_177952_p());
		}
		if (optCompassShowStrong && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucStrong != null) {
			str += String.format("§fStronghold: §8%d, %d, %d  ", nearStrucStrong.func_177958_n(),
					nearStrucStrong.func_177956_o(), nearStrucStrong.func_177952_p());
		}
		if (optCompassShowTemp && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucTemp != null) {
			str += String.format("§fDesTemp: §e%d, %d, %d  ", nearStrucTemp.func_177958_n(),
					nearStrucTemp.func_177956_o(), nearStrucTemp.func_177952_p());
		}

		if (optCompassShowMmnt && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucMonu != null) {
			str += String.format("§fMonument: §1%d, %d, %d  ", nearStrucMonu.func_177958_n(),
					nearStrucMonu.func_177956_o(), nearStrucMonu.func_177952_p());
		}
		if (optCompassShowMnsn && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucMansion != null) {
			str += String.format("§fMansion: §2%d, %d, %d  ", nearStrucMansion.func_177958_n(),
					nearStrucMansion.func_177956_o(), nearStrucMansion.func_177952_p());
		}
		if (optCompassShowCity && ZMod.player.field_71093_bK.func_186068_a() == 1
				&& nearStrucEndCity != null) {
			str += String.format("§fEndCity: §5%d, %d, %d  ", nearStrucEndCity.func_177958_n(),
					nearStrucEndCity.func_177956_o(), nearStrucEndCity.func_177952_p());
		}

		if (optCompassShowPost && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucPost != null) {
			str += String.format("§fPost: §4%d, %d, %d  ", nearStrucPost.func_177958_n(),
					nearStrucPost.func_177956_o(), nearStrucPost.func_177952_p());
		}
		if (optCompassShowRuin && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucRuin != null) {
			str += String.format("§fRuin: §9%d, %d, %d  ", nearStrucRuin.func_177958_n(),
					nearStrucRuin.func_177956_o(), nearStrucRuin.func_177952_p());
		}
		if (optCompassShowIgl && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucIgl != null) {
			str += String.format("§fIgloo: §f%d, %d, %d  ", nearStrucIgl.func_177958_n(),
					nearStrucIgl.func_177956_o(), nearStrucIgl.func_177952_p());
		}
		if (optCompassShowHut && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucHut != null) {
			str += String.format("§fWitch: §0%d, %d, %d  ", nearStrucHut.func_177958_n(),
					nearStrucHut.func_177956_o(), nearStrucHut.func_177952_p());
		}
		if (optCompassShowJngl && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucJngl != null) {
			str += String.format("§fJunTemp: §5%d, %d, %d  ", nearStrucJngl.func_177958_n(),
					nearStrucJngl.func_177956_o(), nearStrucJngl.func_177952_p());
		}
		if (optCompassShowWrk && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucWrek != null) {
			str += String.format("§fWreck: §3%d, %d, %d  ", nearStrucWrek.func_177958_n(),
					nearStrucWrek.func_177956_o(), nearStrucWrek.func_177952_p());
		}
		if (optCompassShowBurd && ZMod.player.field_71093_bK.func_186068_a() == 0
				&& nearStrucBurd != null) {
			str += String.format("§fTreasure: §c%d, %d, %d  ", nearStrucBurd.func_177958_n(),
					nearStrucBurd.func_177956_o(), nearStrucBurd.func_177952_p());
		}
	}

	// Independent of optInfoShowCompass, so the point line can appear without any structure or
	// facing text.
	if (modCompassEnabled && optCompassShowPos) {
		// current compass point: bed, spawn, death or custom
		str += String.format(
				"§f%s§6%s, %s, %s  ",
				cycleNum == 0 ? "Bed: " : cycleNum == 1 ? "Spawn: "
						: cycleNum == 2 ? "Death: " : "Custom:  ",
				cycleNum == 0 ? bedLoc != null ? bedLoc.func_177958_n() : "X" : cycleNum == 1 ? spawnLoc
						!= null ? spawnLoc.func_177958_n() : "X" : cycleNum == 2
						? deathLoc != null ? deathLoc.func_177958_n() : "X" : custLoc != null
								? custLoc.func_177958_n() : "X",
				cycleNum == 0 ? bedLoc != null ? bedLoc.func_177956_o() : "X" : cycleNum == 1 ? spawnLoc
						!= null ? spawnLoc.func_177956_o() : "X" : cycleNum == 2
						? deathLoc != null ? deathLoc.func_177956_o() : "X" : custLoc != null
								? custLoc.func_177956_o() : "X",
				cycleNum == 0 ? bedLoc != null ? bedLoc.func_177952_p() : "X" : cycleNum == 1 ? spawnLoc
						!= null ? spawnLoc.func_177952_p() : "X" : cycleNum == 2
						? deathLoc != null ? deathLoc.func_177952_p() : "X" : custLoc != null
								? custLoc.func_177952_p() : "X");
	}

	// Example with cycleNum 1 and spawnLoc null: every coordinate ternary falls to "X", giving
	// "Spawn: X, X, X" plus two spaces. The arguments mix Integer and String, which is why the
	// format uses %s rather than %d for them.
	return str;
}

/**
 * Each ZMod.getSet* call receives the current value, the config key, a default and a label, and
 * its return value becomes the field. Calling this fills every field that infoAdd, serverTick and
 * the render step read.
 */
public static void optionsModCompass() {
	// The mod starts disabled, so nothing is shown or drawn until this option is turned on.
	modCompassEnabled = ZMod.getSetBool(modCompassEnabled, "modCompassEnabled", false,
			"Enable Compass mod");

	// The three compass keys default to Page Up, Page Down and F10. serverTick reads them through
	// ZMod.keyPress.
	keyCompassSet = ZMod.getSetBind(keyCompassSet, "keyCompassSet", GLFW.GLFW_KEY_PAGE_UP,
			"Set alternate compasspoint");
	keyCompassToggle = ZMod.getSetBind(keyCompassToggle, "keyCompassToggle", GLFW.GLFW_KEY_PAGE_DOWN,
			"Cycle between compass points (bed,spawn,death,custom)");
	keyCompassRefresh = ZMod.getSetBind(keyCompassRefresh, "keyCompassRefresh", GLFW.GLFW_KEY_F10,
			"Refreshes nearest structures");

	// The point line is the one display option that defaults to on; every structure option below
	// defaults to off.
	optCompassShowPos = ZMod.getSetBool(optCompassShowPos, "optCompassShowPos", true,
			"Show coordinates");
	optCompassShowStrong = ZMod.getSetBool(optCompassShowStrong, "optCompassShowStrong", false,
			"Show nearest Stronghold");
	optCompassShowTemp = ZMod.getSetBool(optCompassShowTemp, "optCompassShowTemp", false,
			"Show nearest Temple");
	optCompassShowMmnt = ZMod.getSetBool(optCompassShowMmnt, "optCompassShowMmnt", false,
			"Show nearest Ocean Monument");
	optCompassShowMine = ZMod.getSetBool(optCompassShowMine, "optCompassShowMine", false,
			"Show nearest Mineshaft");
	optCompassShowCity = ZMod.getSetBool(optCompassShowCity, "optCompassShowCity", false,
			"Show nearest End City");
	optCompassShowFort = ZMod.getSetBool(optCompassShowFort, "optCompassShowFort", false,
			"Show nearest Nether Fortress");
	optCompassShowVilg = ZMod.getSetBool(optCompassShowVilg, "optCompassShowVilg", false,
			"Show nearest Village");
	optCompassShowMnsn = ZMod.getSetBool(optCompassShowMnsn, "optCompassShowMnsn", false,
			"Show nearest Mansion");
	optCompassShowJngl = ZMod.getSetBool(optCompassShowJngl, "optCompassShowJngl", false,
			"Show nearest Jungle Temple");
	optCompassShowBurd = ZMod.getSetBool(optCompassShowBurd, "optCompassShowBurd", false,
			"Show nearest Treasure");
	optCompassShowRuin = ZMod.getSetBool(optCompassShowRuin, "optCompassShowRuin", false,
			"Show nearest Ocean Ruin");
	optCompassShowPost = ZMod.getSetBool(optCompassShowPost, "optCompassShowPost", false,
			"Show nearest Pillager Outpost");
	optCompassShowWrk = ZMod.getSetBool(optCompassShowWrk, "optCompassShowWrk", false,
			"Show nearest Shipwreck");
	optCompassShowHut = ZMod.getSetBool(optCompassShowHut, "optCompassShowHut", false,
			"Show nearest Witch hut");
	optCompassShowIgl = ZMod.getSetBool(optCompassShowIgl, "optCompassShowIgl", false,
			"Show nearest Igloo");

	// This value is passed as the last argument of every structure lookup in serverTick, so
	// changing it affects only the next refresh.
	optCompassShowNew = ZMod.getSetBool(optCompassShowNew, "optCompassShowNew", false,
			"Show only unexplored");

	// info/enabled options
	optInfoShowCompass = ZMod.getSetBool(optInfoShowCompass, "optInfoShowCompass", false,
			"Show info about Structures");

	// The tag flag and tag name feed infoTag. That method prefers the stored config value of
	// optCompassTagName over this field.
	optCompassTagShow = ZMod.getSetBool(optCompassTagShow, "optCompassTagShow", false,
			"Tags for compass are shown");
	optCompassTagName = ZMod.getSetString(optCompassTagName, "optCompassTagName", "Navigator",
			"Tag for Compass");
}

/**
 * Runs the compass bookkeeping for one living entity and returns at once for anything that is not
 * a player. The w parameter is not read here; world access goes through ent and ZMod.
 */
public static void serverTick(World w, LivingEntity ent) {
	// A null ent fails the instanceof test and returns here as well.
	if (!modCompassEnabled || !(ent instanceof PlayerEntity)) {
		return;
	}

	// The spawn point is captured once, and only while ZMod.map.field_72995_K is false. Because
	// nothing in this class resets spawnLoc, it then keeps its first value.
	if (!ZMod.map.field_72995_K) {
		if (spawnLoc == null) {
			spawnLoc = new BlockPos(ZMod.world.func_76079_c(), ZMod.world.func_76075_d(),
					ZMod.world.func_76074_e());
		}
	}

	// Toggling and setting are skipped while ZMod.isMenu is true.
	if (!ZMod.isMenu) {
		// The wrap check runs before the toggle is read. Example: at 3 a press makes cycleNum 4,
		// infoAdd then shows the custom label and the render draws no point line. The next call
		// resets it to 0, so the cycle is 0, 1, 2, 3, back to 0.
		if (cycleNum >= 4) {
			cycleNum = 0;
		}
		if (ZMod.keyPress(keyCompassToggle)) {
			cycleNum++;
		}
		// The custom point is the block position of ZMod.player, not of ent, and each press
		// overwrites the previous custom point.
		if (ZMod.keyPress(keyCompassSet)) {
			custLoc = ZMod.player.func_180425_c();
		}
	}
	// The refresh key is read even while a menu is open, unlike the set and toggle keys above.
	// Each structure runs two searches within 2500, both honouring optCompassShowNew. The first
	// only decides whether to update, and the stored position comes from the second. When the
	// first search finds nothing, the previous position stays, so entries are never cleared here.
	if (ZMod.keyPress(keyCompassRefresh)) {
		// The bed point is refreshed on every refresh press, whatever structure options are set,
		// and it is also read from ZMod.player.
		bedLoc = ZMod.player.func_180470_cg();
		// Refresh does not check the dimension. infoAdd and the render step filter by dimension,
		// so a position found earlier in another dimension stays stored but hidden.
		if (optCompassShowStrong && ent.func_130014_f_().func_211157_a("Stronghold",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucStrong = ent.func_130014_f_().func_211157_a("Stronghold",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowMmnt && ent.func_130014_f_().func_211157_a("Monument",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucMonu = ent.func_130014_f_().func_211157_a("Monument",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowVilg && ent.func_130014_f_().func_211157_a("Village",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucVill = ent.func_130014_f_().func_211157_a("Village",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowCity && ent.func_130014_f_().func_211157_a("EndCity",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucEndCity = ent.func_130014_f_().func_211157_a("EndCity",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowFort && ent.func_130014_f_().func_211157_a("Fortress",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucNether = ent.func_130014_f_().func_211157_a("Fortress",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowMine && ent.func_130014_f_().func_211157_a("Mineshaft",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucMine = ent.func_130014_f_().func_211157_a("Mineshaft",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowMnsn && ent.func_130014_f_().func_211157_a("Mansion",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucMansion = ent.func_130014_f_().func_211157_a("Mansion",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowTemp && ent.func_130014_f_().func_211157_a(
				"Desert_Pyramid", ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucTemp = ent.func_130014_f_().func_211157_a("Desert_Pyramid",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowJngl && ent.func_130014_f_().func_211157_a("Jungle_Pyramid",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucJngl = ent.func_130014_f_().func_211157_a("Jungle_Pyramid",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowIgl && ent.func_130014_f_().func_211157_a("Igloo",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucIgl = ent.func_130014_f_().func_211157_a("Igloo",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowBurd && ent.func_130014_f_().func_211157_a(
				"Buried_Treasure", ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucBurd = ent.func_130014_f_().func_211157_a("Buried_Treasure",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowRuin && ent.func_130014_f_().func_211157_a(
				"Ocean_Ruin", ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucRuin = ent.func_130014_f_().func_211157_a("Ocean_Ruin",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowPost && ent.func_130014_f_().func_211157_a(
				"Pillager_Outpost", ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucPost = ent.func_130014_f_().func_211157_a("Pillager_Outpost",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowWrk && ent.func_130014_f_().func_211157_a(
				"Shipwreck", ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucWrek = ent.func_130014_f_().func_211157_a("Shipwreck",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
		if (optCompassShowHut && ent.func_130014_f_().func_211157_a("Swamp_Hut",
				ent.func_180425_c(), 2500, optCompassShowNew) != null) {
			nearStrucHut = ent.func_130014_f_().func_211157_a("Swamp_Hut",
					ent.func_180425_c(), 2500, optCompassShowNew);
		}
	}

}

/**
 * Maps an angle in degrees to one of eight labels, each covering 45 degrees. Subtracting 112.5
 * aligns the band edges. Examples: 0 becomes 247.5 and gives "S", 90 gives "W", 180 becomes 67.5
 * and gives "N", 270 becomes 157.5 and gives "E".
 */
public static String getAngleName(float grad) {
	grad -= 112.5f;
	// These loops bring any finite input into 0 to 360, one step of 360 per pass. An input of
	// 472.5 lands on exactly 360 and falls through to "W".
	while (grad > 360) {
		grad -= 360;
	}

	while (grad < 0) {
		grad += 360;
	}

	// The checks run in ascending order, so the first bound above the value picks the label.
	if (grad < 45) {
		return "NW";
	}
	if (grad < 90) {
		return "N";
	}
	if (grad < 135) {
		return "NE";
	}
	if (grad < 180) {
		return "E";
	}
	if (grad < 225) {
		return "SE";
	}
	if (grad < 270) {
		return "S";
	}
	if (grad < 315) {
		return "SW";
	}
	return "W";
}

/**
 * The last player death wins. deathLoc is not cleared on respawn here, so it keeps pointing at
 * that spot until another death.
 */
public static void LivingDeathEvent(LivingDeathEvent event) {
	// A death of any PlayerEntity stores the position of the player who died.
	if (event.getEntityLiving() instanceof PlayerEntity) {
		deathLoc = event.getEntityLiving().func_180425_c();
	}
}

/**
 * Draws one line per enabled, stored point inside a single GL_LINES batch, then restores GL state.
 * It returns before touching GL when the mod is off or there is no player, so the push and pop
 * always run as a pair.
 */
public static void RenderWorldLastEvent(RenderWorldLastEvent event) {
	if (!modCompassEnabled || ZMod.player == null) {
		return;
	}

	// Paired with the glPopMatrix at the end. No transform is applied in between, so the push only
	// guards the stack depth.
	GL11.glPushMatrix();
	// The enable bits are saved here and restored at the end, blending among them.
	GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
	// This all-zero colour is replaced before any vertex is emitted, because each drawn pair sets
	// its own colour first.
	GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.0F);
	// With the depth test and 2D texturing off, the lines are flat-coloured and show through
	// terrain. Both are turned back on after glEnd, and the push and pop keep the matrix stack
	// balanced.
	GL11.glDisable(GL11.GL_DEPTH_TEST);
	GL11.glDisable(GL11.GL_TEXTURE_2D);
	// Line width is not part of GL_ENABLE_BIT, so the glPopAttrib at the end leaves it at 10.
	GL11.glLineWidth(10.0F);
	// GL_LINES joins vertices in pairs, so every block below must emit exactly two vertices, start
	// then end. An odd count would shift all later pairs so they join the wrong points. The colour
	// set before a pair applies to both its vertices.
	GL11.glBegin(GL11.GL_LINES);

	// The null check is tied to the same cycleNum as the dereference below, so the vertex code
	// never reads a null point. A cycleNum of 4 or more matches no case here and draws nothing.
	if ((optCompassShowPos)
			&& ((cycleNum == 0 && bedLoc != null) || (cycleNum == 1 && spawnLoc != null)
					|| (cycleNum == 2 && deathLoc != null) || (cycleNum == 3 && custLoc != null))) {
		GL11.glColor4f(1.0F, 0.3F, 1.0F, 1.0F);
		// Every line starts at x and z offsets of 0, with a target height of 0 put through the
		// same subtraction as the end vertex, so all lines share one start point.
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		// The end vertex is each target coordinate minus the matching player field plus 0.5, which
		// aims at the block centre. Example: target x 100, player field 98.3 gives 100 - 98.3 +
		// 0.5 = 2.2.
		GL11.glVertex3d(
				(cycleNum == 0 ? bedLoc.func_177958_n() : (cycleNum == 1 ? spawnLoc.func_177958_n()
						: cycleNum == 2 ? deathLoc.func_177958_n() : custLoc.func_177958_n()))
						- ZMod.player.field_70165_t + 0.5,
				(cycleNum == 0 ? bedLoc.func_177956_o() : (cycleNum == 1 ? spawnLoc.func_177956_o()
						: cycleNum == 2 ? deathLoc.func_177956_o() : custLoc.func_177956_o()))
						- ZMod.player.field_70163_u + 0.5,
				(cycleNum == 0 ? bedLoc.func_177952_p() : (cycleNum == 1 ? spawnLoc.func_177952_p()
						: cycleNum == 2 ? deathLoc.func_177952_p() : custLoc.func_177952_p()))
						- ZMod.player.field_70161_v + 0.5);
	}
	// The structure blocks repeat the point-line pattern: one colour, then two vertices, guarded
	// by option, dimension and a non-null position. The guard matches the dimension rule of
	// infoAdd, so a line and its text entry appear together.
	if ((optCompassShowCity) && (ZMod.player.field_71093_bK.func_186068_a() == 1)
			&& (nearStrucEndCity != null)) {
		GL11.glColor4f(0.58F, 0.16F, 0.6F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		// Same offset rule as the point line; only the stored position and colour differ between
		// these blocks.
		GL11.glVertex3d(nearStrucEndCity.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucEndCity.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucEndCity.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}

	if ((optCompassShowMnsn) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucMansion != null)) {
		GL11.glColor4f(0.3F, 0.5F, 0.25F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucMansion.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucMansion.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucMansion.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowMine) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucMine != null)) {
		GL11.glColor4f(0.55F, 1F, 0.29F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucMine.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucMine.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucMine.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowMmnt) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucMonu != null)) {
		GL11.glColor4f(0.0F, 0.2F, 0.68F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucMonu.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucMonu.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucMonu.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowFort) && (ZMod.player.field_71093_bK.func_186068_a() == -1)
			&& (nearStrucNether != null)) {
		GL11.glColor4f(0.77F, 0.0F, 0.14F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucNether.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucNether.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucNether.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowStrong) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucStrong != null)) {
		GL11.glColor4f(0.5F, 0.5F, 0.5F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucStrong.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucStrong.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucStrong.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowTemp) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucTemp != null)) {
		GL11.glColor4f(1F, 1F, 0.0F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucTemp.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucTemp.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucTemp.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowVilg) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucVill != null)) {
		GL11.glColor4f(0.7F, 0.5F, 0.0F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucVill.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucVill.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucVill.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowBurd) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucBurd != null)) {
		GL11.glColor4f(1.0F, 0.0F, 0.0F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucBurd.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucBurd.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucBurd.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowHut) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucHut != null)) {
		GL11.glColor4f(0.1F, 0.1F, 0.1F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucHut.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucHut.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucHut.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowWrk) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucWrek != null)) {
		GL11.glColor4f(0.0F, 0.75F, 0.65F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucWrek.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucWrek.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucWrek.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowIgl) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucIgl != null)) {
		GL11.glColor4f(1F, 1F, 1F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucIgl.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucIgl.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucIgl.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowJngl) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucJngl != null)) {
		GL11.glColor4f(0.6F, 0.0F, 0.7F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucJngl.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucJngl.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucJngl.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowPost) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucPost != null)) {
		GL11.glColor4f(0.6F, 0.35F, 0.35F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucPost.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucPost.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucPost.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}
	if ((optCompassShowRuin) && (ZMod.player.field_71093_bK.func_186068_a() == 0)
			&& (nearStrucRuin != null)) {
		GL11.glColor4f(0.0F, 0.0F, 0.9F, 1.0F);
		GL11.glVertex3d(0, -ZMod.player.field_70163_u, 0);
		GL11.glVertex3d(nearStrucRuin.func_177958_n() - ZMod.player.field_70165_t + 0.5,
				nearStrucRuin.func_177956_o() - ZMod.player.field_70163_u + 0.5,
				nearStrucRuin.func_177952_p() - ZMod.player.field_70161_v + 0.5);
	}

	// If no block matched, the begin and end pair is empty and draws nothing.
	GL11.glEnd();
	GL11.glEnable(GL11.GL_DEPTH_TEST);
	GL11.glEnable(GL11.GL_TEXTURE_2D);
	// These explicit enables and the blend disable take effect first. glPopAttrib then sets every
	// enable bit back to the value saved by the push.
	GL11.glDisable(GL11.GL_BLEND);
	GL11.glPopAttrib();

	// Must stay after glPopAttrib and match the glPushMatrix above, so the matrix stack depth is
	// the same on return as on entry.
	GL11.glPopMatrix();

}
}
