/*
 * Draws coloured lines from the player toward one chosen home point and toward stored structure
 * positions, controlled by options and keybinds. optionsModCompass reads every option and key
 * through ZMod's getSetBool and getSetBind, and starts or stops the module when the enable flag
 * changes. updateModCompass records spawnLoc once, advances cycleNum on the toggle key and stores
 * custLoc on the set key. getStructures refills bedLoc and the structure fields when the refresh
 * key is pressed. renderGraphics reads these shared static fields and emits one line segment for
 * each point that is enabled and known; structure lines also need a matching dimension value.
 */
package com.quadarex.zombecore;

import static com.quadarex.zombecore.ZMod.*;
import static org.lwjgl.opengl.GL11.*;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;

import org.lwjgl.glfw.GLFW;

/**
 * All state is static, so every method works on one shared set of options, keys and positions, and
 * no instance is ever needed.
 */
public class ZCompass {
	// Mod Status
	public static boolean modCompassEnabled;
	/**
	 * Set true only after checkStatus passes in initModCompass, and false in quitModCompass;
	 * modCompassEnabled is the user's choice, while this flag tracks whether startup actually ran.
	 */
	public static boolean modCompassActive;
	// Options Enables
	public static boolean optCompassShowPos;
	public static boolean optCompassTagShow;
	public static boolean optInfoShowSpawn;
	public static boolean optInfoShowBed;
	public static boolean optInfoShowDeath;
	/**
	 * Passed as the last argument to every structure lookup in getStructures, so changing it
	 * affects the next refresh only, not positions already stored.
	 */
	public static boolean optCompassShowNew;
	public static boolean optCompassShowJngl;
	public static boolean optCompassShowBurd;
	public static boolean optCompassShowRuin;
	public static boolean optCompassShowWrk;
	public static boolean optCompassShowHut;
	public static boolean optCompassShowIgl;
	public static boolean optCompassShowPost;
	public static boolean optCompassShowStrong;
	public static boolean optCompassShowTemp;
	public static boolean optCompassShowMmnt;
	public static boolean optCompassShowCity;
	public static boolean optCompassShowMine;
	public static boolean optCompassShowFort;
	public static boolean optCompassShowVilg;
	public static boolean optCompassShowMnsn;
	// Other Options
	public static int cycleNum;
	// Settings
	public static int keyCompassSet;
	/**
	 * Each key field holds the value returned by getSetBind, with GLFW key codes as defaults.
	 */
	public static int keyCompassToggle;
	public static int keyCompassRefresh;
	public static String tagCompassAlternate;
	// Location Info
	static BlockPos custLoc;
	/**
	 * Reassigned from player on every refresh key press, even when the result is null, unlike the
	 * structure fields.
	 */
	static BlockPos bedLoc;
	/**
	 * Filled once by updateModCompass and never overwritten while it is non-null.
	 */
	static BlockPos spawnLoc;
	static BlockPos deathLoc;
	static BlockPos nearStrucJngl; // Jungle Temple
	static BlockPos nearStrucPost; // Pillager Outpost
	static BlockPos nearStrucHut; // Swamp Witch Hut
	static BlockPos nearStrucIgl; // Igloo
	static BlockPos nearStrucWrek; // shipwreck
	static BlockPos nearStrucBurd; // Buried Treasure
	static BlockPos nearStrucRuin; // Ocean Ruin
	static BlockPos nearStrucStrong; // Strongholds
	static BlockPos nearStrucMonu; // Monument
	static BlockPos nearStrucMansion; // Mansion
	static BlockPos nearStrucEndCity; // End City
	static BlockPos nearStrucMine; // Mineshafts
	static BlockPos nearStrucNether; // Nether Fortress
	/**
	 * Filled from the "Desert_Pyramid" lookup.
	 */
	static BlockPos nearStrucTemp; // Temples
	static BlockPos nearStrucVill; // Villages
	
	/**
	 * Returns false without touching any state when checkStatus rejects the module, so
	 * modCompassActive stays false and a later options change can try again.
	 */
	public static boolean initModCompass() {
		// Checks if enabled
		if(!checkStatus(6, "compass")) { return false; }
		// Setup variables
		ZMod.log("info: loading config for \"compass\"");
		// Starting at 0 makes the first home point shown the bed position.
		cycleNum = 0;
		// Mark as Active
		modCompassActive = true;
		return true;
	}
	
	/**
	 * Only clears the active flag; stored positions and cycleNum survive, so re-enabling shows the
	 * old lines until they are refreshed.
	 */
	public static void quitModCompass() {
		// Check Enabled
		if(!modCompassActive) { return; }
		// Mark as Inactive
		modCompassActive = false;
	}
	
	// SETTINGS
	
	public static void optionsModCompass() {
		// Enable / Disable
		boolean wasEnabled = modCompassEnabled;
		// getSetBool receives the current value, a key, a default and a label; its result replaces
		// the field, so this line can flip the module on or off.
		modCompassEnabled = getSetBool(modCompassEnabled, "modCompassEnabled", false, "Enable Compass mod");
		// Init or quit runs only on an actual change, and each is also guarded by the active flag,
		// so re-reading unchanged options never starts the module twice.
		if(wasEnabled != modCompassEnabled) {
			if(modCompassEnabled && modCompassActive == false) { initModCompass(); }
			if(!modCompassEnabled && modCompassActive == true) { quitModCompass(); }
		}
		// Keybinds
		keyCompassSet = getSetBind(keyCompassSet, "keyCompassSet", GLFW.GLFW_KEY_PAUSE, "Set alternate compasspoint");
		keyCompassToggle = getSetBind(keyCompassToggle, "keyCompassToggle", GLFW.GLFW_KEY_PAGE_DOWN, "Cycle between compass points (bed,spawn,death,custom)");
		keyCompassRefresh = getSetBind(keyCompassRefresh, "keyCompassRefresh", GLFW.GLFW_KEY_F10, "Refreshes nearest structures");
		// Toggles
		// Compass Options
		optCompassShowPos = getSetBool(optCompassShowPos, "optCompassShowPos", true, "Show coordinates");
		// Structure Options
		optCompassShowStrong = getSetBool(optCompassShowStrong, "optCompassShowStrong", false, "Show nearest Stronghold");
		optCompassShowTemp = getSetBool(optCompassShowTemp, "optCompassShowTemp", false, "Show nearest Temple");
		optCompassShowMmnt = getSetBool(optCompassShowMmnt, "optCompassShowMmnt", false, "Show nearest Ocean Monument");
		optCompassShowMine = getSetBool(optCompassShowMine, "optCompassShowMine", false, "Show nearest Mineshaft");
		optCompassShowCity = getSetBool(optCompassShowCity, "optCompassShowCity", false, "Show nearest End City");
		optCompassShowFort = getSetBool(optCompassShowFort, "optCompassShowFort", false, "Show nearest Nether Fortress");
		optCompassShowVilg = getSetBool(optCompassShowVilg, "optCompassShowVilg", false, "Show nearest Village");
		optCompassShowMnsn = getSetBool(optCompassShowMnsn, "optCompassShowMnsn", false, "Show nearest Mansion");
		optCompassShowJngl = getSetBool(optCompassShowJngl, "optCompassShowJngl", false, "Show nearest Jungle Temple");
		optCompassShowBurd = getSetBool(optCompassShowBurd, "optCompassShowBurd", false, "Show nearest Treasure");
		optCompassShowRuin = getSetBool(optCompassShowRuin, "optCompassShowRuin", false, "Show nearest Ocean Ruin");
		optCompassShowPost = getSetBool(optCompassShowPost, "optCompassShowPost", false, "Show nearest Pillager Outpost");
		optCompassShowWrk = getSetBool(optCompassShowWrk, "optCompassShowWrk", false, "Show nearest Shipwreck");
		optCompassShowHut = getSetBool(optCompassShowHut, "optCompassShowHut", false, "Show nearest Witch hut");
		optCompassShowIgl = getSetBool(optCompassShowIgl, "optCompassShowIgl", false, "Show nearest Igloo");
		// Read in getStructures, not in renderGraphics.
		optCompassShowNew = getSetBool(optCompassShowNew, "optCompassShowNew", false, "Show only unexplored");
		// Info Options
		optCompassTagShow = getSetBool(optCompassTagShow, "optCompassTagShow", false, "Tags for compass are shown");
	}
	
	// EVENTS
	
	public static void updateModCompass() {
		// Check Status
		if(!modCompassEnabled) { return; }
		// Runs before the menu check, so the spawn point can be captured even while a menu is
		// open; once set, the null test skips this on every later call.
		if(!map.field_72995_K && spawnLoc == null) { spawnLoc = new BlockPos(world.func_76079_c(), world.func_76075_d(), world.func_76074_e()); }
		// Past this point cycleNum is first wrapped and then incremented, so it can hold 4 between
		// two updates; for example 3 becomes 4 on a toggle press, renderGraphics then draws no
		// home line because no case matches 4, and the next update resets it to 0.
		if(isMenu) { return; }
		// Adjust Cycle
		if(cycleNum >= 4) { cycleNum = 0; }
		// On key press
		if(keyPress(keyCompassToggle)) { cycleNum++; }
		// Stores the current player position as the custom point, shown when cycleNum is 3.
		if(keyPress(keyCompassSet)) { custLoc = player.func_180425_c(); }
	}
	
	/**
	 * Ignores grad and returns the same letter for every input.
	 */
	public static String getAngleName(float grad) {
		return "W";
	}
	
	/**
	 * Does nothing unless the refresh key reports a press during this call, so lookups run only on
	 * demand; ent supplies the world and the search origin, while bedLoc comes from player.
	 */
	public static void getStructures(LivingEntity ent) {
		// Get nearest structures
		if(keyPress(keyCompassRefresh)) {
			bedLoc = player.func_180470_cg();
			// Both lookups pass optCompassShowNew. The first only decides whether to update, and
			// the stored position comes from the second. When the first lookup returns null, the
			// previous position stays.
			if(optCompassShowStrong && ent.func_130014_f_().func_211157_a("Stronghold", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucStrong = ent.func_130014_f_().func_211157_a("Stronghold", ent.func_180425_c(), 2500, optCompassShowNew); }
			// Each line follows the same rule: its option must be on and the first lookup, with
			// radius 2500 from ent's position, must be non-null, before the second lookup's result
			// is stored.
			if(optCompassShowMmnt && ent.func_130014_f_().func_211157_a("Monument", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucMonu = ent.func_130014_f_().func_211157_a("Monument", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowVilg && ent.func_130014_f_().func_211157_a("Village", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucVill = ent.func_130014_f_().func_211157_a("Village", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowCity && ent.func_130014_f_().func_211157_a("EndCity", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucEndCity = ent.func_130014_f_().func_211157_a("EndCity", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowFort && ent.func_130014_f_().func_211157_a("Fortress", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucNether = ent.func_130014_f_().func_211157_a("Fortress", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowMine && ent.func_130014_f_().func_211157_a("Mineshaft", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucMine = ent.func_130014_f_().func_211157_a("Mineshaft", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowMnsn && ent.func_130014_f_().func_211157_a("Mansion", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucMansion = ent.func_130014_f_().func_211157_a("Mansion", ent.func_180425_c(), 2500, optCompassShowNew); }
			// The temple option searches only for "Desert_Pyramid"; the jungle temple has its own
			// option and field on the next line.
			if(optCompassShowTemp && ent.func_130014_f_().func_211157_a("Desert_Pyramid", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucTemp = ent.func_130014_f_().func_211157_a("Desert_Pyramid", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowJngl && ent.func_130014_f_().func_211157_a("Jungle_Pyramid", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucJngl = ent.func_130014_f_().func_211157_a("Jungle_Pyramid", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowIgl && ent.func_130014_f_().func_211157_a("Igloo", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucIgl = ent.func_130014_f_().func_211157_a("Igloo", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowBurd && ent.func_130014_f_().func_211157_a("Buried_Treasure", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucBurd = ent.func_130014_f_().func_211157_a("Buried_Treasure", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowRuin && ent.func_130014_f_().func_211157_a("Ocean_Ruin", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucRuin = ent.func_130014_f_().func_211157_a("Ocean_Ruin", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowPost && ent.func_130014_f_().func_211157_a("Pillager_Outpost", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucPost = ent.func_130014_f_().func_211157_a("Pillager_Outpost", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowWrk && ent.func_130014_f_().func_211157_a("Shipwreck", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucWrek = ent.func_130014_f_().func_211157_a("Shipwreck", ent.func_180425_c(), 2500, optCompassShowNew); }
			if(optCompassShowHut && ent.func_130014_f_().func_211157_a("Swamp_Hut", ent.func_180425_c(), 2500, optCompassShowNew) != null) { nearStrucHut = ent.func_130014_f_().func_211157_a("Swamp_Hut", ent.func_180425_c(), 2500, optCompassShowNew); }
		}
	}
	
	/**
	 * Returns early when player is null, since every vertex below reads player fields.
	 */
	public static void renderGraphics() {
		// Check Status
		if(!modCompassEnabled || player == null) { return; }
		
		// Depth test and 2D texturing are turned off for the lines so they show through terrain.
		// They must be turned back on after glEnd, before the pop. The enable bits, blending among
		// them, are saved and restored around the drawing.
		glPushMatrix();
		// Push and pop are paired, so the enable state inside the braces cannot leak into later
		// rendering.
		glPushAttrib(GL_ENABLE_BIT);
		{
			// Render Items
			glColor4f(0.0f, 0.0f, 0.0f, 0.0f); // Reset texture colour
			// Turned off before glBegin, since these state changes are not allowed between glBegin
			// and glEnd.
			glDisable(GL_DEPTH_TEST);
			glDisable(GL_TEXTURE_2D);
			glLineWidth(10.0f);
			// GL_LINES joins vertices in pairs, so every block below must add exactly two
			// vertices; one extra or missing vertex would pair the following lines with the wrong
			// points.
			glBegin(GL_LINES);
			{
				// && binds tighter than ||, so each cycleNum value is paired with its own null
				// check and the home line is drawn only when the selected point is known; for
				// example with cycleNum 2 and deathLoc null nothing is drawn, even if bedLoc is
				// set.
				if(optCompassShowPos && (cycleNum == 0 && bedLoc != null || cycleNum == 1 && spawnLoc != null || cycleNum == 2 && deathLoc != null || cycleNum == 3 && custLoc != null)) {
					glColor4f(1.0f, 0.3f, 1.0f, 1.0f);
					// Every line starts at this same vertex: x and z are 0, and y is the negated
					// player.field_70163_u.
					glVertex3d(0, -player.field_70163_u, 0);
					// Each coordinate is the target's block coordinate minus the matching player
					// field plus 0.5, aiming at the block's centre; for example an x of 10 with
					// player.field_70165_t at 4.2 gives 10 - 4.2 + 0.5 = 6.3. The final else picks
					// custLoc, which the guard above only allows when cycleNum is 3.
					glVertex3d((cycleNum == 0 ? bedLoc.func_177958_n() : cycleNum == 1 ? spawnLoc.func_177958_n() : cycleNum == 2 ? deathLoc.func_177958_n() : custLoc.func_177958_n()) - player.field_70165_t + 0.5, (cycleNum == 0 ? bedLoc.func_177956_o() : cycleNum == 1 ? spawnLoc.func_177956_o() : cycleNum == 2 ? deathLoc.func_177956_o() : custLoc.func_177956_o()) - player.field_70163_u + 0.5, (cycleNum == 0 ? bedLoc.func_177952_p() : cycleNum == 1 ? spawnLoc.func_177952_p() : cycleNum == 2 ? deathLoc.func_177952_p() : custLoc.func_177952_p()) - player.field_70161_v + 0.5);
				}
				// Structure lines also test player.field_71093_bK.func_186068_a(): the End City
				// needs 1, the fortress needs -1 and all the others need 0, so at most one of
				// these groups can draw at a time.
				if(optCompassShowCity && player.field_71093_bK.func_186068_a() == 1 && nearStrucEndCity != null) { // End City
					glColor4f(0.58f, 0.16f, 0.6f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucEndCity.func_177958_n() - player.field_70165_t + 0.5, nearStrucEndCity.func_177956_o() - player.field_70163_u + 0.5, nearStrucEndCity.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowMnsn && player.field_71093_bK.func_186068_a() == 0 && nearStrucMansion != null) { // Mansion
					glColor4f(0.3f, 0.5f, 0.25f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucMansion.func_177958_n() - player.field_70165_t + 0.5, nearStrucMansion.func_177956_o() - player.field_70163_u + 0.5, nearStrucMansion.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowMine && player.field_71093_bK.func_186068_a() == 0 && nearStrucMine != null) { // Mineshaft
					glColor4f(0.55f, 1.0f, 0.29f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucMine.func_177958_n() - player.field_70165_t + 0.5, nearStrucMine.func_177956_o() - player.field_70163_u + 0.5, nearStrucMine.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowMmnt && player.field_71093_bK.func_186068_a() == 0 && nearStrucMonu != null) { // Monument
					glColor4f(0.0f, 0.2f, 0.68f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucMonu.func_177958_n() - player.field_70165_t + 0.5, nearStrucMonu.func_177956_o() - player.field_70163_u + 0.5, nearStrucMonu.func_177952_p() - player.field_70161_v + 0.5);
				}
				// The only structure drawn for the value -1, using the "Fortress" lookup stored in
				// nearStrucNether.
				if(optCompassShowFort && player.field_71093_bK.func_186068_a() == -1 && nearStrucNether != null) { // Nether Fortress
					glColor4f(0.77f, 0.0f, 0.14f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucNether.func_177958_n() - player.field_70165_t + 0.5, nearStrucNether.func_177956_o() - player.field_70163_u + 0.5, nearStrucNether.func_177952_p() - player.field_70161_v + 0.5);
				}
				// Like the blocks around it, this one differs only in option, field and colour; a
				// new structure needs all three plus a lookup line in getStructures.
				if(optCompassShowStrong && player.field_71093_bK.func_186068_a() == 0 && nearStrucStrong != null) { // Strongholds
					glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucStrong.func_177958_n() - player.field_70165_t + 0.5, nearStrucStrong.func_177956_o() - player.field_70163_u + 0.5, nearStrucStrong.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowTemp && player.field_71093_bK.func_186068_a() == 0 && nearStrucTemp != null) { // Temples
					glColor4f(1.0f, 1.0f, 0.0f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucTemp.func_177958_n() - player.field_70165_t + 0.5, nearStrucTemp.func_177956_o() - player.field_70163_u + 0.5, nearStrucTemp.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowVilg && player.field_71093_bK.func_186068_a() == 0 && nearStrucVill != null) { // Village
					glColor4f(0.7f, 0.5f, 0.0f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucVill.func_177958_n() - player.field_70165_t + 0.5, nearStrucVill.func_177956_o() - player.field_70163_u + 0.5, nearStrucVill.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowBurd && player.field_71093_bK.func_186068_a() == 0 && nearStrucBurd != null) { // Buried treasure
					glColor4f(1.0f, 0.0f, 0.0f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucBurd.func_177958_n() - player.field_70165_t + 0.5, nearStrucBurd.func_177956_o() - player.field_70163_u + 0.5, nearStrucBurd.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowHut && player.field_71093_bK.func_186068_a() == 0 && nearStrucHut != null) { // Swamp Hut
					glColor4f(0.1f, 0.1f, 0.1f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucHut.func_177958_n() - player.field_70165_t + 0.5, nearStrucHut.func_177956_o() - player.field_70163_u + 0.5, nearStrucHut.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowWrk && player.field_71093_bK.func_186068_a() == 0 && nearStrucWrek != null) { // Shipwreck
					glColor4f(0.0f, 0.75f, 0.65f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucWrek.func_177958_n() - player.field_70165_t + 0.5, nearStrucWrek.func_177956_o() - player.field_70163_u + 0.5, nearStrucWrek.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowIgl && player.field_71093_bK.func_186068_a() == 0 && nearStrucIgl != null) { // Igloo
					glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucIgl.func_177958_n() - player.field_70165_t + 0.5, nearStrucIgl.func_177956_o() - player.field_70163_u + 0.5, nearStrucIgl.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowJngl && player.field_71093_bK.func_186068_a() == 0 && nearStrucJngl != null) { // Jungle Temple
					glColor4f(0.6f, 0.0f, 0.7f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucJngl.func_177958_n() - player.field_70165_t + 0.5, nearStrucJngl.func_177956_o() - player.field_70163_u + 0.5, nearStrucJngl.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowPost && player.field_71093_bK.func_186068_a() == 0 && nearStrucPost != null) { // Pillager Outpost
					glColor4f(0.6f, 0.35f, 0.35f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucPost.func_177958_n() - player.field_70165_t + 0.5, nearStrucPost.func_177956_o() - player.field_70163_u + 0.5, nearStrucPost.func_177952_p() - player.field_70161_v + 0.5);
				}
				if(optCompassShowRuin && player.field_71093_bK.func_186068_a() == 0 && nearStrucRuin != null) { // Ocean Ruin
					glColor4f(0.0f, 0.0f, 0.9f, 1.0f);
					glVertex3d(0, -player.field_70163_u, 0);
					glVertex3d(nearStrucRuin.func_177958_n() - player.field_70165_t + 0.5, nearStrucRuin.func_177956_o() - player.field_70163_u + 0.5, nearStrucRuin.func_177952_p() - player.field_70161_v + 0.5);
				}
			}
			// glEnd must come before the glEnable calls, since state changes are not allowed
			// inside the glBegin block.
			glEnd();
			glEnable(GL_DEPTH_TEST);
			glEnable(GL_TEXTURE_2D);
			// Blending is part of the enable bits saved by glPushAttrib, so the pop below sets it
			// back to whatever it was before this method.
			glDisable(GL_BLEND);
		}
		// Restores the depth test, texturing and blending flags to their state at glPushAttrib.
		glPopAttrib();
		glPopMatrix();
	}
}
