/*
 * Loads the mod's settings from config.properties into a shared Properties object and, when that
 * load fails for any reason, appends a full set of commented default entries to the file.
 * getOrCreateConfig must run first: it calls ZMod.initLogAndPath, copies ZMod.path into path, and
 * only then can getOrCreateProperty build the file name from that prefix. Default values are taken
 * from the current static fields of ZBoom, ZBuild and the other feature classes, one entry per
 * call, so the file's layout follows the order of the calls. Entries whose names start with "key"
 * are written as keyboard key names instead of numbers.
 */
package com.quadarex.zombecore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import org.lwjgl.input.Keyboard;

/**
 * Every member is static, so conf, path and the writer fields are process-wide state shared by all
 * callers; no instance of this class is needed or used.
 */
public class QuadarexConfig {

	// this is where all the config properties will get stored from getOrCreateConfig
	public static Properties conf = new Properties();
	/**
	 * Directory prefix for config.properties, null until getOrCreateConfig copies it from
	 * ZMod.path. The file name is concatenated straight onto it with no separator added, so the
	 * prefix must already end with a path separator for the file to land inside that directory; if
	 * it were still null, Java string concatenation would produce the literal prefix "null"
	 * instead.
	 */
	public static String path = null;
	
	
	// Create and finish a file that holds defaults
	public static void getOrCreateConfig() {
		// Runs before ZMod.path is read on the next line, so whatever this call prepares is in
		// place when the prefix is copied.
		ZMod.initLogAndPath();
		// Copied once per getOrCreateConfig call; getOrCreateProperty reads this field rather than
		// ZMod.path, so both file operations below use the same prefix.
		path = ZMod.path;
		
		// Set only in the catch block, and it alone decides whether defaults are written. A file
		// that loads without error is never extended here, so settings absent from an existing
		// file are not added to it by this method.
		boolean built = false;
		try {
			// Loading into a fresh object and assigning it to conf only after load returns means a
			// failed or partial load leaves conf exactly as it was, rather than half filled.
			Properties p = new Properties();
			// try-with-resources closes the stream whether load returns or throws. A missing file
			// makes the FileInputStream constructor throw FileNotFoundException, which the outer
			// catch turns into the default-writing path.
			try (FileInputStream in = new FileInputStream(path + "config.properties")) {
				p.load(in);
			}
			// Replaces the whole set, so keys from any earlier successful load that are not in the
			// file now are dropped from conf.
			conf = p;
			ZMod.log("info: processing configuration");

		} catch (Exception e) {
			// Any exception counts, not only a missing file: a malformed unicode escape in an
			// existing file makes Properties.load throw IllegalArgumentException, and that also
			// lands here, after which the defaults are appended behind the existing content.
			built = true;
			ZMod.err("error: failed to load configuration from config.properties. Attepmting to create", e);
			
			// createNewFile returns false without throwing when the file already exists, so an
			// existing file that failed to load is kept and extended rather than replaced.
			try {
				new File(path +  "config.properties").createNewFile();
			} catch (IOException e1) {
				// A creation failure is only logged; the method still goes on to the default
				// writes, and each of those opens the file itself in append mode, which again
				// tries to create it.
				ZMod.err("error: failed to create config.properties", e1);
			}
		}

		
		// On a first run conf is still the empty Properties it was initialised with, so every
		// lookup in getOrCreateProperty misses and every entry below is written. On a later call
		// it holds the last successfully loaded set, and only names missing from that set are
		// written. Each call produces one line: a name starting with "#" becomes a comment line
		// and its " " argument is ignored, while any other name becomes "name = value".
		if(built) {
			// Boom section. If String.valueOf(ZBoom.optBoomDropChance) gave "0.3", the pair of
			// calls for it would write the comment line "#Drop chance of blocks in an explosion"
			// and then "optBoomDropChance = 0.3". None of these names start with "key", so every
			// value is written exactly as String.valueOf renders it.
			getOrCreateProperty("#==========Boom Mods==========", " ");
			getOrCreateProperty("modBoomEnabled", String.valueOf(ZBoom.modBoomEnabled));
			getOrCreateProperty("#Drop chance of blocks in an explosion", " ");
			getOrCreateProperty("optBoomDropChance", String.valueOf(ZBoom.optBoomDropChance));
			getOrCreateProperty("#Drop chance of ores in an explosion", " ");
			getOrCreateProperty("optBoomDropOreChance", String.valueOf(ZBoom.optBoomDropOreChance));
			getOrCreateProperty("#TNT explosion size", " ");
			getOrCreateProperty("optBoomScaleTNT", String.valueOf(ZBoom.optBoomScaleTNT));
			getOrCreateProperty("#Creeper explosion size", " ");
			getOrCreateProperty("optBoomScaleCreeper", String.valueOf(ZBoom.optBoomScaleCreeper));
			getOrCreateProperty("#Fireball explosion size", " ");
			getOrCreateProperty("optBoomScaleFireball", String.valueOf(ZBoom.optBoomScaleFireball));
			getOrCreateProperty("#Range explosion damages entities", " ");
			getOrCreateProperty("optBoomSafeRange", String.valueOf(ZBoom.optBoomSafeRange));
			
			// Build section. Every "key..." entry here goes through Integer.valueOf and
			// Keyboard.getKeyName in getOrCreateProperty, so the matching ZBuild field must render
			// as a decimal integer; the file then holds the key's name, not the number.
			getOrCreateProperty("#==========Build Mods==========", " ");
			getOrCreateProperty("modBuildEnabled", String.valueOf(ZBuild.modBuildEnabled));
			getOrCreateProperty("#Key to toggle build mode", " ");
			getOrCreateProperty("keyBuildToggle", String.valueOf(ZBuild.keyBuildToggle));
			getOrCreateProperty("#Build mode enabled by default", " ");
			getOrCreateProperty("optBuild", String.valueOf(ZBuild.optBuild));
			getOrCreateProperty("#Use items in inventory when inserting", " ");
			getOrCreateProperty("optBuildUseItems", String.valueOf(ZBuild.optBuildUseItems));
			getOrCreateProperty("#Key to select p1", " ");
			getOrCreateProperty("keyBuildP1", String.valueOf(ZBuild.keyBuildP1));
			getOrCreateProperty("#Key to select p2", " ");
			getOrCreateProperty("keyBuildP2", String.valueOf(ZBuild.keyBuildP2));
			getOrCreateProperty("#Key to cut selection", " ");
			getOrCreateProperty("keyBuildCut", String.valueOf(ZBuild.keyBuildCut));
			getOrCreateProperty("#Key to copy selection", " ");
			getOrCreateProperty("keyBuildCopy", String.valueOf(ZBuild.keyBuildCopy));
			getOrCreateProperty("#Key to paste selection", " ");
			getOrCreateProperty("keyBuildPaste", String.valueOf(ZBuild.keyBuildPaste));
			getOrCreateProperty("#Key to undo action", " ");
			getOrCreateProperty("keyBuildUndo", String.valueOf(ZBuild.keyBuildUndo));
			getOrCreateProperty("#Key to fill selection", " ");
			getOrCreateProperty("keyBuildFill", String.valueOf(ZBuild.keyBuildFill));
			getOrCreateProperty("#Key to delete selection", " ");
			getOrCreateProperty("keyBuildDelete", String.valueOf(ZBuild.keyBuildDelete));
			getOrCreateProperty("#Key to select looking block as Anchor,P1,P2", " ");
			getOrCreateProperty("keyBuildSelectMod", String.valueOf(ZBuild.keyBuildSelectMod));
			getOrCreateProperty("#Key to override non air blicks when inserting", " ");
			getOrCreateProperty("keyBuildOverride", String.valueOf(ZBuild.keyBuildOverride));
			getOrCreateProperty("#Key to deselect points", " ");
			getOrCreateProperty("keyBuildDeselect", String.valueOf(ZBuild.keyBuildDeselect));
			getOrCreateProperty("#Key to anchor selection", " ");
			getOrCreateProperty("keyBuildAnchor", String.valueOf(ZBuild.keyBuildAnchor));
			getOrCreateProperty("#Show builder tags", " ");
			getOrCreateProperty("optBuildTagShow", String.valueOf(ZBuild.optBuildTagShow));
			getOrCreateProperty("#Tag text to display when in building mode", " ");
			// The tag name is a literal rather than a field. The padded name is written as
			// "optBuildTagName       = Builder"; Properties.load ends a key at the first
			// whitespace and skips the spaces and the "=" after it, so the line reads back as key
			// "optBuildTagName" with value "Builder".
			getOrCreateProperty("optBuildTagName      ", "Builder");
			
			// Cart section. keyCartStop and keyCartPerpetual are converted to key names; the
			// speed, acceleration and fuel entries are written raw.
			getOrCreateProperty("#==========Cart Mods==========", " ");
			getOrCreateProperty("modCartEnabled", String.valueOf(ZCart.modCartEnabled));
			getOrCreateProperty("#Key to stop riding cart", " ");
			getOrCreateProperty("keyCartStop", String.valueOf(ZCart.keyCartStop));
			getOrCreateProperty("#Key to toggle riding cart momentum", " ");
			getOrCreateProperty("keyCartPerpetual", String.valueOf(ZCart.keyCartPerpetual));
			getOrCreateProperty("#Cart max speed", " ");
			getOrCreateProperty("optCartSpeedAccumCap", String.valueOf(ZCart.optCartSpeedAccumCap));
			getOrCreateProperty("#Cart acceleration", " ");
			getOrCreateProperty("optCartAcceleration", String.valueOf(ZCart.optCartAcceleration));
			getOrCreateProperty("#Fueled cart always active", " ");
			getOrCreateProperty("optCartInfiniteFuel", String.valueOf(ZCart.optCartInfiniteFuel));

			// Cheat section, the longest one. Its key bindings are converted to key names, while
			// ranges, limits and on/off switches are written as String.valueOf renders the ZCheat
			// fields.
			getOrCreateProperty("#==========Cheat Mods==========", " ");
			getOrCreateProperty("modCheatEnabled", String.valueOf(ZCheat.modCheatEnabled));
			getOrCreateProperty("#Key to toggle gamma max bright", " ");
			getOrCreateProperty("keyCheatHighlight", String.valueOf(ZCheat.keyCheatHighlight));
			getOrCreateProperty("#Key to remove fire in a 16 block radius", " ");
			getOrCreateProperty("keyCheatRemoveFire", String.valueOf(ZCheat.keyCheatRemoveFire));
			getOrCreateProperty("#Key to possess looking entity", " ");
			getOrCreateProperty("keyCheatPossession", String.valueOf(ZCheat.keyCheatPossession));
			getOrCreateProperty("#Key to enter astral projection/body", " ");
			getOrCreateProperty("keyCheatProjection", String.valueOf(ZCheat.keyCheatProjection));
			getOrCreateProperty("#Key to bring astral projection to current viewing entity", " ");
			getOrCreateProperty("keyCheatRelocate", String.valueOf(ZCheat.keyCheatRelocate));
			getOrCreateProperty("#Key to highlight mobs", " ");
			getOrCreateProperty("keyCheatShowMobs", String.valueOf(ZCheat.keyCheatShowMobs));
			getOrCreateProperty("#Range to highlight mobs", " ");
			getOrCreateProperty("optCheatShowMobsRange", String.valueOf(ZCheat.optCheatShowMobsRange));
			getOrCreateProperty("#Show haelth markers at entity height", " ");
			getOrCreateProperty("optCheatShowMobsSize", String.valueOf(ZCheat.optCheatShowMobsSize));
			getOrCreateProperty("#Key to higlight blocks", " ");
			getOrCreateProperty("keyCheatShowOres", String.valueOf(ZCheat.keyCheatShowOres));
			getOrCreateProperty("#Max number of blocks to highlight", " ");
			getOrCreateProperty("optCheatShowOresMax", String.valueOf(ZCheat.optCheatShowOresMax));
			getOrCreateProperty("#Horizontal range to search for blocks", " ");
			getOrCreateProperty("optCheatShowOresRangeH", String.valueOf(ZCheat.optCheatShowOresRangeH));
			getOrCreateProperty("#Vertical range to search for blocks", " ");
			getOrCreateProperty("optCheatShowOresRangeV", String.valueOf(ZCheat.optCheatShowOresRangeV));
			getOrCreateProperty("#Filters what blocks are searched for (default 'Ore')", " ");
			// Because this name starts with "key", its value takes the same Integer.valueOf and
			// key-name path as the bindings around it, so ZCheat.keyCheatFilterOres must render as
			// a decimal integer for this call to succeed.
			getOrCreateProperty("keyCheatFilterOres", String.valueOf(ZCheat.keyCheatFilterOres));
			getOrCreateProperty("#Key to see through blocks (XRay)", " ");
			getOrCreateProperty("keyCheatSee", String.valueOf(ZCheat.keyCheatSee));
			getOrCreateProperty("#XRay is toggle", " ");
			getOrCreateProperty("optCheatSeeIsToggle", String.valueOf(ZCheat.optCheatSeeIsToggle));
			getOrCreateProperty("#XRay view distance", " ");
			getOrCreateProperty("optCheatSeeDist", String.valueOf(ZCheat.optCheatSeeDist));
			getOrCreateProperty("#Restores hp when less than max", " ");
			getOrCreateProperty("optCheatRestoreHealth", String.valueOf(ZCheat.optCheatRestoreHealth));
			getOrCreateProperty("#Restores food when less than max", " ");
			getOrCreateProperty("optCheatRestoreFood", String.valueOf(ZCheat.optCheatRestoreFood));
			getOrCreateProperty("#Disables damage and mobs ignore", " ");
			getOrCreateProperty("optCheatDisableDamage", String.valueOf(ZCheat.optCheatDisableDamage));
			getOrCreateProperty("#Allow fall damage", " ");
			getOrCreateProperty("optCheatFallDamage", String.valueOf(ZCheat.optCheatFallDamage));
			getOrCreateProperty("#Fire immune", " ");
			getOrCreateProperty("optCheatFireImmune", String.valueOf(ZCheat.optCheatFireImmune));
			getOrCreateProperty("#Enderman can not hold blocks", " ");
			getOrCreateProperty("optCheatNerfEnderman", String.valueOf(ZCheat.optCheatNerfEnderman));
			getOrCreateProperty("#Air always 300", " ");
			getOrCreateProperty("optCheatNoAir", String.valueOf(ZCheat.optCheatNoAir));
			getOrCreateProperty("#Bad porion effects are ignored", " ");
			getOrCreateProperty("optIgnoreBadPotions", String.valueOf(ZCheat.optIgnoreBadPotions));
			getOrCreateProperty("#1 hit entity kills", " ");
			getOrCreateProperty("optInstKill", String.valueOf(ZCheat.optInstKill));
			getOrCreateProperty("#Repairs held tool and worn armor", " ");
			getOrCreateProperty("optToolRepair", String.valueOf(ZCheat.optToolRepair));
			getOrCreateProperty("#Protect tamed entities from most damage sources", " ");
			getOrCreateProperty("optCheatProtectTamed", String.valueOf(ZCheat.optCheatProtectTamed));
			getOrCreateProperty("#Show tag while cheating", " ");
			getOrCreateProperty("optCheatTagShow", String.valueOf(ZCheat.optCheatTagShow));
			getOrCreateProperty("#Show tag while projecting/possessing", " ");
			getOrCreateProperty("optProjectTagShow", String.valueOf(ZCheat.optProjectTagShow));
			getOrCreateProperty("#Tag to display while cheating", " ");
			// Like every tag name in this method, the default text is a fixed literal and the key
			// is padded with spaces; the padding disappears when the file is read back.
			getOrCreateProperty("optCheatTagName      ", "Cheater");

			// Chest section; it has no "key..." entries, so all values are written raw.
			getOrCreateProperty("#==========Chest Mods==========", " ");
			getOrCreateProperty("modChestEnabled", String.valueOf(ZChest.modChestEnabled));
			getOrCreateProperty("#Stores items into nearby chests when sneaking", " ");
			getOrCreateProperty("optChestStore", String.valueOf(ZChest.optChestStore));
			getOrCreateProperty("#Radius to check for chests", " ");
			getOrCreateProperty("optChestStoreRadius", String.valueOf(ZChest.optChestStoreRadius));
			getOrCreateProperty("#Show tag when mod active", " ");
			getOrCreateProperty("optChestTagShow", String.valueOf(ZChest.optChestTagShow));
			getOrCreateProperty("#Tag to display when mod active", " ");
			getOrCreateProperty("optChestTagName      ", "Storing");

			// Cloud section. keyCloudToggle, keyCloudVanilla, keyCloudUp and keyCloudDown become
			// key names; optCloudShow and optCloudOffset are written raw.
			getOrCreateProperty("#==========Cloud Mods==========", " ");
			getOrCreateProperty("modCloudEnabled", String.valueOf(ZCloud.modCloudEnabled));
			getOrCreateProperty("#Key to toggle cloud visible", " ");
			getOrCreateProperty("keyCloudToggle", String.valueOf(ZCloud.keyCloudToggle));
			getOrCreateProperty("#Show cloud by default", " ");
			getOrCreateProperty("optCloudShow", String.valueOf(ZCloud.optCloudShow));
			getOrCreateProperty("#Key to chow vanilla clouds", " ");
			getOrCreateProperty("keyCloudVanilla", String.valueOf(ZCloud.keyCloudVanilla));
			getOrCreateProperty("#Key to move clouds up", " ");
			getOrCreateProperty("keyCloudUp", String.valueOf(ZCloud.keyCloudUp));
			getOrCreateProperty("#Key to move clouds down", " ");
			getOrCreateProperty("keyCloudDown", String.valueOf(ZCloud.keyCloudDown));
			// This name starts with "#", so the whole string is written as one comment line, and
			// Properties.load skips it like any other comment.
			getOrCreateProperty("## of blocks to move clouds", " ");
			getOrCreateProperty("optCloudOffset", String.valueOf(ZCloud.optCloudOffset));

			// Compass section. keyCompassSet and keyCompassToggle become key names; the visibility
			// switches are written raw.
			getOrCreateProperty("#==========Compass Mods==========", " ");
			getOrCreateProperty("modCompassEnabled", String.valueOf(ZCompass.modCompassEnabled));
			getOrCreateProperty("#Key to set compass point", " ");
			getOrCreateProperty("keyCompassSet", String.valueOf(ZCompass.keyCompassSet));
			getOrCreateProperty("#Key to toggle order of compass points in info", " ");
			getOrCreateProperty("keyCompassToggle", String.valueOf(ZCompass.keyCompassToggle));
			getOrCreateProperty("#Show compass points", " ");
			getOrCreateProperty("optCompassShowPos", String.valueOf(ZCompass.optCompassShowPos));
			getOrCreateProperty("#Show nearest End City", " ");
			getOrCreateProperty("optCompassShowCity", String.valueOf(ZCompass.optCompassShowCity));
			getOrCreateProperty("#Show nearest fortress", " ");
			getOrCreateProperty("optCompassShowFort", String.valueOf(ZCompass.optCompassShowFort));
			getOrCreateProperty("#Show nearest mineshaft", " ");
			getOrCreateProperty("optCompassShowMine", String.valueOf(ZCompass.optCompassShowMine));
			getOrCreateProperty("#Show nearest monument", " ");
			getOrCreateProperty("optCompassShowMmnt", String.valueOf(ZCompass.optCompassShowMmnt));
			getOrCreateProperty("#Show nearest mansion", " ");
			getOrCreateProperty("optCompassShowMnsn", String.valueOf(ZCompass.optCompassShowMnsn));
			getOrCreateProperty("#Show nearest stronghold", " ");
			getOrCreateProperty("optCompassShowStrong", String.valueOf(ZCompass.optCompassShowStrong));
			getOrCreateProperty("#Show nearest temple", " ");
			getOrCreateProperty("optCompassShowTemp", String.valueOf(ZCompass.optCompassShowTemp));
			getOrCreateProperty("#Show nearest village", " ");
			getOrCreateProperty("optCompassShowVilg", String.valueOf(ZCompass.optCompassShowVilg));
			getOrCreateProperty("#Show only new structures", " ");
			getOrCreateProperty("optCompassShowNew", String.valueOf(ZCompass.optCompassShowNew));
			getOrCreateProperty("#Show tag when mod active", " ");
			getOrCreateProperty("optCompassTagShow", String.valueOf(ZCompass.optCompassTagShow));
			getOrCreateProperty("#Tag text to display when active", " ");
			getOrCreateProperty("optCompassTagName      ", "Navigator");

			// Death section; no key entries, so every value is written as String.valueOf renders
			// the ZDeath field.
			getOrCreateProperty("#==========Death Mods==========", " ");
			getOrCreateProperty("modDeathEnabled", String.valueOf(ZDeath.modDeathEnabled));
			getOrCreateProperty("#Drop inventory on death", " ");
			getOrCreateProperty("optDeathDropInv", String.valueOf(ZDeath.optDeathDropInv));
			getOrCreateProperty("#Lose exp on death", " ");
			getOrCreateProperty("optDeathLoseExp", String.valueOf(ZDeath.optDeathLoseExp));
			getOrCreateProperty("#HP after death", " ");
			getOrCreateProperty("optDeathHPPenalty", String.valueOf(ZDeath.optDeathHPPenalty));
			getOrCreateProperty("#Show tag when enabled", " ");
			getOrCreateProperty("optDeathTagShow", String.valueOf(ZDeath.optDeathTagShow));
			getOrCreateProperty("#Tag text for death", " ");
			getOrCreateProperty("optDeathTagName      ", "Lazarus");

			// Dig section; no key entries here either, so reach, fortune, speed and the switches
			// are written raw.
			getOrCreateProperty("#==========Dig Mods==========", " ");
			getOrCreateProperty("modDigEnabled", String.valueOf(ZDig.modDigEnabled));
			getOrCreateProperty("#Player reach distance", " ");
			getOrCreateProperty("optDigReach", String.valueOf(ZDig.optDigReach));
			getOrCreateProperty("#Blocks drop any drops", " ");
			getOrCreateProperty("optDigBlocksDrop", String.valueOf(ZDig.optDigBlocksDrop));
			getOrCreateProperty("#Always harvest blocks", " ");
			getOrCreateProperty("optDigHarvestAlways", String.valueOf(ZDig.optDigHarvestAlways));
			getOrCreateProperty("#Fortune level to apply", " ");
			getOrCreateProperty("optDigFortune", String.valueOf(ZDig.optDigFortune));
			getOrCreateProperty("#Silk touch applied ot player", " ");
			getOrCreateProperty("optDigSilk", String.valueOf(ZDig.optDigSilk));
			getOrCreateProperty("#Player dig speed", " ");
			getOrCreateProperty("optDigSpeed", String.valueOf(ZDig.optDigSpeed));
			getOrCreateProperty("#Show tags for mod", " ");
			getOrCreateProperty("optDigTagShow", String.valueOf(ZDig.optDigTagShow));
			getOrCreateProperty("#Tag for mod", " ");
			getOrCreateProperty("optDigTagName      ", "Dig-Dug");
			
			// Fly section. Every "key..." name here is converted to a key name, and the
			// multipliers and switches are written raw. The two tag entries come last, noclip
			// before flight, and that order is kept in the file.
			getOrCreateProperty("#==========Fly Mods==========", " ");
			getOrCreateProperty("modFlyEnabled", String.valueOf(ZFly.modFlyEnabled));
			getOrCreateProperty("#Key to toggle fly", " ");
			getOrCreateProperty("keyFlyToggle", String.valueOf(ZFly.keyFlyToggle));
			getOrCreateProperty("#Horizontal flight speed", " ");
			getOrCreateProperty("optFlySpeedMulNormal", String.valueOf(ZFly.optFlySpeedMulNormal));
			getOrCreateProperty("#Key to fly up", " ");
			getOrCreateProperty("keyFlyUp", String.valueOf(ZFly.keyFlyUp));
			getOrCreateProperty("#Key to fly down", " ");
			getOrCreateProperty("keyFlyDown", String.valueOf(ZFly.keyFlyDown));
			getOrCreateProperty("#Vertiacl flight speed", " ");
			getOrCreateProperty("optFlySpeedVertical", String.valueOf(ZFly.optFlySpeedVertical));
			getOrCreateProperty("#Key for flight speed multiplier", " ");
			getOrCreateProperty("keyFlySpeed", String.valueOf(ZFly.keyFlySpeed));
			getOrCreateProperty("#Flys player to cursor location", " ");
			getOrCreateProperty("optFlyToCursor", String.valueOf(ZFly.optFlyToCursor));
			getOrCreateProperty("#Multiplier is toggled", " ");
			getOrCreateProperty("optFlySpeedIsToggle", String.valueOf(ZFly.optFlySpeedIsToggle));
			getOrCreateProperty("#Flight speed multiplier", " ");
			getOrCreateProperty("optFlySpeedMulModifier", String.valueOf(ZFly.optFlySpeedMulModifier));
			getOrCreateProperty("#Key to multiply sprint", " ");
			getOrCreateProperty("keyFlyRun", String.valueOf(ZFly.keyFlyRun));
			getOrCreateProperty("#Sprint multiplier is toggled", " ");
			getOrCreateProperty("optFlyRunSpeedIsToggle", String.valueOf(ZFly.optFlyRunSpeedIsToggle));
			getOrCreateProperty("#Sprint multiplier value", " ");
			getOrCreateProperty("optFlyRunSpeedMul", String.valueOf(ZFly.optFlyRunSpeedMul));
			getOrCreateProperty("#Vertical speed (ladders)", " ");
			getOrCreateProperty("optFlyRunSpeedVMul", String.valueOf(ZFly.optFlyRunSpeedVMul));
			getOrCreateProperty("#Key to toggle noclip", " ");
			getOrCreateProperty("keyFlyNoClip", String.valueOf(ZFly.keyFlyNoClip));
			getOrCreateProperty("#Noclip enabled by default", " ");
			getOrCreateProperty("optFlyNoClip", String.valueOf(ZFly.optFlyNoClip));
			getOrCreateProperty("#Jump speed", " ");
			getOrCreateProperty("optFlyJump", String.valueOf(ZFly.optFlyJump));
			getOrCreateProperty("#Jump speed with multiplier", " ");
			getOrCreateProperty("optFlyJumpHigh", String.valueOf(ZFly.optFlyJumpHigh));
			getOrCreateProperty("#Allow air jumps", " ");
			getOrCreateProperty("optMultiJump", String.valueOf(ZFly.optMultiJump));
			getOrCreateProperty("#Disable vanilla flight when quadarex flight enabled", " ");
			getOrCreateProperty("optFlyVanillaFly", String.valueOf(ZFly.optFlyVanillaFly));
			getOrCreateProperty("#Allow vanilla sprint when flying", " ");
			getOrCreateProperty("optFlyVanillaSprint", String.valueOf(ZFly.optFlyVanillaSprint));
			getOrCreateProperty("#Show tag while flying", " ");
			getOrCreateProperty("optFlyTagShow", String.valueOf(ZFly.optFlyTagShow));
			getOrCreateProperty("#Show tag while noclipping", " ");
			getOrCreateProperty("optNoclipTagShow", String.valueOf(ZFly.optNoclipTagShow));
			getOrCreateProperty("#Tag for noclip", " ");
			getOrCreateProperty("optNoclipTagName      ", "Noclip");
			getOrCreateProperty("#Tag for flight", " ");
			getOrCreateProperty("optFlyTagName      ", "Flying");

			// Growth section; only switches and the tag, so all values are written raw.
			getOrCreateProperty("#==========Growth Mods==========", " ");
			getOrCreateProperty("modGrowthEnabled", String.valueOf(ZGrowth.modGrowthEnabled));
			getOrCreateProperty("#Grows blocks extending Crop", " ");
			getOrCreateProperty("optGrowthCrops", String.valueOf(ZGrowth.optGrowthCrops));
			getOrCreateProperty("#Grows blocks extending Stems", " ");
			getOrCreateProperty("optGrowthStems", String.valueOf(ZGrowth.optGrowthStems));
			getOrCreateProperty("#Grows blocks extending Sapling", " ");
			getOrCreateProperty("optGrowthRooting", String.valueOf(ZGrowth.optGrowthRooting));
			getOrCreateProperty("#Grows blocks extending IGrowable", " ");
			getOrCreateProperty("optGrowthIGrowable", String.valueOf(ZGrowth.optGrowthIGrowable));
			getOrCreateProperty("#Grows blocks extending IPlantable", " ");
			getOrCreateProperty("optGrowthIPlantable", String.valueOf(ZGrowth.optGrowthIPlantable));
			getOrCreateProperty("#Show tags for mod", " ");
			getOrCreateProperty("optGrowthTagShow", String.valueOf(ZGrowth.optGrowthTagShow));
			getOrCreateProperty("#Tag to display for growth", " ");
			getOrCreateProperty("optGrowthTagName      ", "Green Thumb");
				
			// Info section. keyInfoToggle and keyInfoPlayersToggle become key names; the ranges
			// and display switches are written raw.
			getOrCreateProperty("#==========Info Mods==========", " ");
			getOrCreateProperty("modInfoEnabled", String.valueOf(ZInfo.modInfoEnabled));
			getOrCreateProperty("#Key to toggle info", " ");
			getOrCreateProperty("keyInfoToggle", String.valueOf(ZInfo.keyInfoToggle));
			getOrCreateProperty("#show pos", " ");
			getOrCreateProperty("optInfoShowPos", String.valueOf(ZInfo.optInfoShowPos));
			getOrCreateProperty("#Show tags", " ");
			getOrCreateProperty("optInfoShowTags", String.valueOf(ZInfo.optInfoShowTags));
			getOrCreateProperty("#Show time", " ");
			getOrCreateProperty("optInfoShowTime", String.valueOf(ZInfo.optInfoShowTime));
			getOrCreateProperty("#Show biome", " ");
			getOrCreateProperty("optInfoShowBiome", String.valueOf(ZInfo.optInfoShowBiome));
			getOrCreateProperty("#Show held item", " ");
			getOrCreateProperty("optInfoShowItem", String.valueOf(ZInfo.optInfoShowItem));
			getOrCreateProperty("#Show entity health", " ");
			getOrCreateProperty("optInfoShowHealth", String.valueOf(ZInfo.optInfoShowHealth));
			getOrCreateProperty("#Hide advancements", " ");
			getOrCreateProperty("optInfoHideAchievement", String.valueOf(ZInfo.optInfoHideAchievement));
			getOrCreateProperty("#Key to show players", " ");
			getOrCreateProperty("keyInfoPlayersToggle", String.valueOf(ZInfo.keyInfoPlayersToggle));
			getOrCreateProperty("#Player near range", " ");
			getOrCreateProperty("optInfoRangeNear", String.valueOf(ZInfo.optInfoRangeNear));
			getOrCreateProperty("#Player max range", " ");
			getOrCreateProperty("optInfoRangeMax", String.valueOf(ZInfo.optInfoRangeMax));
			getOrCreateProperty("#Show fps", " ");
			getOrCreateProperty("optInfoShowFPS", String.valueOf(ZInfo.optInfoShowFPS));
			getOrCreateProperty("#Show fog", " ");
			getOrCreateProperty("optInfoShowFog", String.valueOf(ZInfo.optInfoShowFog));
			getOrCreateProperty("#Show exp", " ");
			getOrCreateProperty("optInfoShowExp", String.valueOf(ZInfo.optInfoShowExp));
			getOrCreateProperty("#Show slime chunks", " ");
			getOrCreateProperty("optInfoShowSlimes", String.valueOf(ZInfo.optInfoShowSlimes));
			getOrCreateProperty("#Show light levels", " ");
			getOrCreateProperty("optInfoShowLight", String.valueOf(ZInfo.optInfoShowLight));
			getOrCreateProperty("#Show compass locations", " ");
			getOrCreateProperty("optInfoShowCompass", String.valueOf(ZInfo.optInfoShowCompass));
			getOrCreateProperty("#Show world name", " ");
			getOrCreateProperty("optInfoShowWorldName", String.valueOf(ZInfo.optInfoShowWorldName));
			getOrCreateProperty("#Show world seed", " ");
			getOrCreateProperty("optInfoShowSeed", String.valueOf(ZInfo.optInfoShowSeed));
			getOrCreateProperty("#Show world age", " ");
			getOrCreateProperty("optInfoShowWorldAge", String.valueOf(ZInfo.optInfoShowWorldAge));
			// A bare "#" writes a lone "#" line, an empty comment, right above optInfoShowRain.
			getOrCreateProperty("#", " ");
			getOrCreateProperty("optInfoShowRain", String.valueOf(ZInfo.optInfoShowRain));

			// Path section. keyPathShow and keyPathDelete become key names; spacing and animation
			// speed are written raw.
			getOrCreateProperty("#==========Path Mods==========", " ");
			getOrCreateProperty("modPathEnabled", String.valueOf(ZPath.modPathEnabled));
			getOrCreateProperty("#Key to show path", " ");
			getOrCreateProperty("keyPathShow", String.valueOf(ZPath.keyPathShow));
			getOrCreateProperty("#Spacing between path points", " ");
			getOrCreateProperty("optPathSpacing", String.valueOf(ZPath.optPathSpacing));
			getOrCreateProperty("#Animation speed for path", " ");
			getOrCreateProperty("optPathAnimSpeed", String.valueOf(ZPath.optPathAnimSpeed));
			getOrCreateProperty("#Key to delete path", " ");
			getOrCreateProperty("keyPathDelete", String.valueOf(ZPath.keyPathDelete));
			
			// Safe section. keySafeShow and keySafeGhost both start with "key", so both go through
			// the integer parse and key-name conversion.
			getOrCreateProperty("#==========Safe Mods==========", " ");
			getOrCreateProperty("modSafeEnabled", String.valueOf(ZSafe.modSafeEnabled));
			getOrCreateProperty("#Key to toggle view unsafe blocks", " ");
			getOrCreateProperty("keySafeShow", String.valueOf(ZSafe.keySafeShow));
			getOrCreateProperty("#Show unsafe blocks through walls", " ");
			getOrCreateProperty("keySafeGhost", String.valueOf(ZSafe.keySafeGhost));
			getOrCreateProperty("#Colors unsafe blocks differently with sunlight", " ");
			getOrCreateProperty("optSafeShowWithSun", String.valueOf(ZSafe.optSafeShowWithSun));
			getOrCreateProperty("#Radius to display unsafe blocks", " ");
			getOrCreateProperty("optSafeLookupRadius", String.valueOf(ZSafe.optSafeLookupRadius));

			// Spawn section; it has no key entries, so every allow switch and every reduction
			// value is written as String.valueOf renders the ZSpawn field.
			getOrCreateProperty("#==========Spawn Mods==========", " ");
			getOrCreateProperty("modSpawnEnabled", String.valueOf(ZSpawn.modSpawnEnabled));
			getOrCreateProperty("#Allow spawns in non-opaque blocks", " ");
			getOrCreateProperty("optSpawnAllowInNonAir", String.valueOf(ZSpawn.optSpawnAllowInNonAir));			
			getOrCreateProperty("#Allow spawns on any block", " ");
			getOrCreateProperty("optSpawnAllowOnNonNatural", String.valueOf(ZSpawn.optSpawnAllowOnNonNatural));
			getOrCreateProperty("#Allow spawns on grass/dirt", " ");
			getOrCreateProperty("optSpawnAllowOnGrass", String.valueOf(ZSpawn.optSpawnAllowOnGrass));
			getOrCreateProperty("#Allow spawns on stone/cobble/chiseled", " ");
			getOrCreateProperty("optSpawnAllowOnCobble", String.valueOf(ZSpawn.optSpawnAllowOnCobble));
			getOrCreateProperty("#Allow spawns on sand", " ");
			getOrCreateProperty("optSpawnAllowOnSand", String.valueOf(ZSpawn.optSpawnAllowOnSand));
			getOrCreateProperty("#Allow spawns on gravel", " ");
			getOrCreateProperty("optSpawnAllowOnGravel", String.valueOf(ZSpawn.optSpawnAllowOnGravel));
			getOrCreateProperty("#Allow spawns on leaves/logs", " ");
			getOrCreateProperty("optSpawnAllowOnTree", String.valueOf(ZSpawn.optSpawnAllowOnTree));
			getOrCreateProperty("#Allow spawns on sandstone", " ");
			getOrCreateProperty("optSpawnAllowOnSandstone", String.valueOf(ZSpawn.optSpawnAllowOnSandstone));
			getOrCreateProperty("#chance for pigs to spawn", " ");
			getOrCreateProperty("optSpawnPigReduction", String.valueOf(ZSpawn.optSpawnPigReduction));
			getOrCreateProperty("#chance for chickens to spawn", " ");
			getOrCreateProperty("optSpawnChickenReduction", String.valueOf(ZSpawn.optSpawnChickenReduction));
			getOrCreateProperty("#chance for cows to spawn", " ");
			getOrCreateProperty("optSpawnCowReduction", String.valueOf(ZSpawn.optSpawnCowReduction));
			getOrCreateProperty("#chance for sheep to spawn", " ");
			getOrCreateProperty("optSpawnSheepReduction", String.valueOf(ZSpawn.optSpawnSheepReduction));
			getOrCreateProperty("#chance for squid to spawn", " ");
			getOrCreateProperty("optSpawnSquidReduction", String.valueOf(ZSpawn.optSpawnSquidReduction));
			getOrCreateProperty("#chance for wolves to spawn", " ");
			getOrCreateProperty("optSpawnWolfReduction", String.valueOf(ZSpawn.optSpawnWolfReduction));
			getOrCreateProperty("#chance for spiders to spawn", " ");
			getOrCreateProperty("optSpawnSpiderReduction", String.valueOf(ZSpawn.optSpawnSpiderReduction));
			getOrCreateProperty("#chance for skeletons to spawn", " ");
			getOrCreateProperty("optSpawnSkeletonReduction", String.valueOf(ZSpawn.optSpawnSkeletonReduction));
			getOrCreateProperty("#chance for creepers to spawn", " ");
			getOrCreateProperty("optSpawnCreeperReduction", String.valueOf(ZSpawn.optSpawnCreeperReduction));
			getOrCreateProperty("#chance for zombies to spawn", " ");
			getOrCreateProperty("optSpawnZombieReduction", String.valueOf(ZSpawn.optSpawnZombieReduction));
			getOrCreateProperty("#chance for slimes to spawn", " ");
			getOrCreateProperty("optSpawnSlimeReduction", String.valueOf(ZSpawn.optSpawnSlimeReduction));
			getOrCreateProperty("#chance for ghasts to spawn", " ");
			getOrCreateProperty("optSpawnGhastReduction", String.valueOf(ZSpawn.optSpawnGhastReduction));
			getOrCreateProperty("#chance for zombie pigs to spawn", " ");
			getOrCreateProperty("optSpawnPigZombieReduction", String.valueOf(ZSpawn.optSpawnPigZombieReduction));
			getOrCreateProperty("#chance for cave spiders to spawn", " ");
			getOrCreateProperty("optSpawnCaveSpiderReduction", String.valueOf(ZSpawn.optSpawnCaveSpiderReduction));
			getOrCreateProperty("#chance for endermen to spawn", " ");
			getOrCreateProperty("optSpawnEndermanReduction", String.valueOf(ZSpawn.optSpawnEndermanReduction));
			getOrCreateProperty("#chance for silverfish to spawn", " ");
			getOrCreateProperty("optSpawnSilverfishReduction", String.valueOf(ZSpawn.optSpawnSilverfishReduction));

			// Sun section. keySunTimeAdd, keySunTimeSub and keySunStop become key names;
			// optSunTimeStep is written raw.
			getOrCreateProperty("#==========Sun Mods==========", " ");
			getOrCreateProperty("modSunEnabled", String.valueOf(ZSun.modSunEnabled));
			getOrCreateProperty("#Key to add time", " ");
			getOrCreateProperty("keySunTimeAdd", String.valueOf(ZSun.keySunTimeAdd));
			getOrCreateProperty("#Key to subtract time", " ");
			getOrCreateProperty("keySunTimeSub", String.valueOf(ZSun.keySunTimeSub));
			getOrCreateProperty("#Time to add/sub", " ");
			getOrCreateProperty("optSunTimeStep", String.valueOf(ZSun.optSunTimeStep));
			getOrCreateProperty("#Key to stop time", " ");
			getOrCreateProperty("keySunStop", String.valueOf(ZSun.keySunStop));

			// Teleport section; every entry after the mod flag is a key binding and is written as
			// a key name.
			getOrCreateProperty("#==========Teleport Mods==========", " ");
			getOrCreateProperty("modTeleportEnabled", String.valueOf(ZTeleport.modTeleportEnabled));
			getOrCreateProperty("#Key to teleport up", " ");
			getOrCreateProperty("keyTeleportUp", String.valueOf(ZTeleport.keyTeleportUp));
			getOrCreateProperty("#Key to teleport down", " ");
			getOrCreateProperty("keyTeleportDown", String.valueOf(ZTeleport.keyTeleportDown));
			getOrCreateProperty("#Key to teleport to cursor", " ");
			getOrCreateProperty("keyTeleportCursor", String.valueOf(ZTeleport.keyTeleportCursor));

			// Weather section. The four key bindings become key names; optWeatherLocked and
			// optWeatherNoDraw are written raw.
			getOrCreateProperty("#==========Weather Mods==========", " ");
			getOrCreateProperty("modWeatherEnabled", String.valueOf(ZWeather.modWeatherEnabled));
			getOrCreateProperty("#Key to toggle rain", " ");
			getOrCreateProperty("keyWeatherRain", String.valueOf(ZWeather.keyWeatherRain));
			getOrCreateProperty("#Key to toggle thunder", " ");
			getOrCreateProperty("keyWeatherThunderstorm", String.valueOf(ZWeather.keyWeatherThunderstorm));
			getOrCreateProperty("#Key to toggle mayhem", " ");
			getOrCreateProperty("keyWeatherMayhem", String.valueOf(ZWeather.keyWeatherMayhem));
			getOrCreateProperty("#Key to spawn lightning at cursor", " ");
			getOrCreateProperty("keyWeatherLightning", String.valueOf(ZWeather.keyWeatherLightning));
			getOrCreateProperty("#Lock weather to current", " ");
			getOrCreateProperty("optWeatherLocked", String.valueOf(ZWeather.optWeatherLocked));
			getOrCreateProperty("#Dont draw rain", " ");
			getOrCreateProperty("optWeatherNoDraw", String.valueOf(ZWeather.optWeatherNoDraw));

			// Last section. Nothing is written after it, and conf is not reloaded here, so the
			// defaults just written are not in conf until a later getOrCreateConfig call loads the
			// file successfully.
			getOrCreateProperty("#==========Wield Mods==========", " ");
			getOrCreateProperty("modWieldEnabled", String.valueOf(ZWield.modWieldEnabled));
			getOrCreateProperty("#Key to wield weapon", " ");
			getOrCreateProperty("keyWield", String.valueOf(ZWield.keyWield));
			getOrCreateProperty("#Priority bow over sword", " ");
			getOrCreateProperty("optWieldBowFirst", String.valueOf(ZWield.optWieldBowFirst));
			getOrCreateProperty("#Display ammo in info", " ");
			getOrCreateProperty("optWieldShowAmmo", String.valueOf(ZWield.optWieldShowAmmo));
		}
							
		
	}


	/**
	 * Shared across calls and reassigned on every getOrCreateProperty call; on the normal path
	 * each call closes its writer before returning.
	 */
	static PrintWriter printWriter = null;
	/**
	 * Holds the name passed to the most recent getOrCreateProperty call that finished without an
	 * IOException; it starts as "a".
	 */
	static String strPrev = "a";
	
	/**
	 * Appends one line for s to config.properties unless conf already maps s, so writes follow
	 * conf and never update it. A name starting with "#" is written alone; a name starting with
	 * "key" is written as "s = " followed by the key name for the integer in def; any other name
	 * is written as "s = def". Worked example: s "optCloudOffset" with def "2" appends
	 * "optCloudOffset = 2" followed by CR LF.
	 */
	private static void getOrCreateProperty(String s, String def) {
		
		try {

			// Opening anew in append mode (second argument true) on every call puts each entry
			// after all earlier ones, so call order becomes file order; FileOutputStream also
			// creates the file when it is missing and its directory exists. A
			// FileNotFoundException here goes to the empty catch below, which drops only this one
			// entry; the next call tries to open the file again.
			printWriter = new PrintWriter(new FileOutputStream(path + "config.properties", true));

			// The lookup uses s exactly as passed, padding included, and a "#" name is only ever
			// skipped if conf holds that exact string as a key.
			if(conf.getProperty(s) == null) {
				
				// For "key..." names def must be decimal integer text, because Integer.valueOf
				// parses it before Keyboard.getKeyName turns the code into a name; a
				// NumberFormatException is not an IOException, so it would pass the catch and
				// leave this method and getOrCreateConfig. Each line ends in CR LF, which
				// Properties.load accepts as a line terminator.
				printWriter.write( s + ( ( s.startsWith("#") ) ? "" : (" = " + ( 
						s.startsWith("key") ? Keyboard.getKeyName(Integer.valueOf(def)) : def) 
						) ) + "\r\n");
			}
			// Closing flushes the PrintWriter's buffered text to the file. PrintWriter writes
			// never throw IOException, so only opening the file above can reach the catch.
			printWriter.close();
			// Runs after the close whether or not a line was written, so a name that conf already
			// held still becomes the latest value here.
			strPrev = s;

		} catch (IOException e) {
		}


	}
	
	
	
	
}
