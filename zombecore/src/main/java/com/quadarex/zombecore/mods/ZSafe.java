/*
 * Marks the blocks near the player that pass a ground spawn check, drawing a cross on each top
 * face coloured by the light above it. serverTick flips the show and through-walls toggles from
 * key presses, and RenderWorldLastEvent reads them each frame and rescans a box around the player,
 * so the marks follow current lighting rather than a stored list. Load resets both toggles, so
 * nothing is drawn until the show key is pressed.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import java.util.ArrayList;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class ZSafe {
	public static boolean modSafeEnabled=false;
	public static boolean optSafeTagShow=false; // false: hide  | true: show
	public static boolean optSafeShowWithSun;
	
	public static boolean safeShow=false;
	public static boolean safeGhost=false;
	public static int keySafeShow; 
	public static int keySafeGhost;
	public static int safeCur=0;  // count
	public static int safeUpdate=0;  // count
	public static int safeMax=2048;
	/**
	 * Half-width of the scanned square in blocks; 0 makes the x and z loops run zero times, so no
	 * marks appear.
	 */
	public static int optSafeLookupRadius=0;
	public static String optSafeTagName;
	static ArrayList<BlockPos> list=new ArrayList<BlockPos>();

	public static int modStatus() {
		return 0;
	}

	public static void addOptions() {
		QuadarexConfig.getOrCreateProperty("modSafeEnabled", String.valueOf(modSafeEnabled));
		QuadarexConfig.getOrCreateProperty("keySafeShow", String.valueOf(keySafeShow));
		QuadarexConfig.getOrCreateProperty("keySafeGhost", String.valueOf(keySafeGhost));
		QuadarexConfig.getOrCreateProperty("optSafeShowWithSun", String.valueOf(optSafeShowWithSun));
		QuadarexConfig.getOrCreateProperty("optSafeLookupRadius", String.valueOf(optSafeLookupRadius));
		QuadarexConfig.getOrCreateProperty("optSafeTagShow", String.valueOf(optSafeTagShow));
		QuadarexConfig.getOrCreateProperty("optSafeTagName", String.valueOf(optSafeTagName));

	}

	public static void Load() {
		if (!ZMod.checkStatus(modStatus(), "safe")) return;
		ZMod.log("info: "+("loading config for \"safe\""));
		safeCur=0;
		safeUpdate=0;
		safeShow=false;
		safeGhost=false;
	}

	public static void Unload() {
	}

	public static String infoTag() {
		String tags="";
		if (modSafeEnabled) {
			if (optSafeTagShow) {
				// A tag name stored in ZMod.conf takes precedence over optSafeTagName.
				tags+=(ZMod.conf.getProperty("optSafeTagName")==null?optSafeTagName+", ":ZMod.conf.getProperty("optSafeTagName")+", "); 
			}
		}
		return tags;
	}
	
	public static void optionsModSafe() {
		modSafeEnabled=ZMod.getSetBool(modSafeEnabled, "modSafeEnabled", false, "Enable Safe mod");
		keySafeShow=ZMod.getSetBind(keySafeShow,"keySafeShow", GLFW.GLFW_KEY_COMMA, "Show / hide un-safe markers");
		keySafeGhost=ZMod.getSetBind(keySafeGhost,"keySafeGhost", GLFW.GLFW_KEY_PERIOD, "Toggle show marks through walls");
		optSafeShowWithSun=ZMod.getSetBool(optSafeShowWithSun, "optSafeShowWithSun", true, "Mark 'safe at midday' differently");
		optSafeLookupRadius=ZMod.getSetInt(optSafeLookupRadius, "optSafeLookupRadius", 10, 0, 64, "Un-safe lookup radius");
		optSafeTagShow=ZMod.getSetBool(optSafeTagShow, "optSafeTagShow", false, "Tags for Safe are shown"); 
		optSafeTagName=ZMod.getSetString(optSafeTagName, "optSafeTagName", "Paranoid", "Tag for Safe");
	}

	public static void serverTick(World w, LivingEntity ent) {
		if (modSafeEnabled && !ZMod.isMenu) {

			if (ZMod.keyPress(keySafeShow)) {safeShow=!safeShow;}
			if (ZMod.keyPress(keySafeGhost)) {safeGhost=!safeGhost;}

		}
	}

	public static void RenderWorldLastEvent(RenderWorldLastEvent event) {
		if (modSafeEnabled && safeShow) {
			double px=ZMod.player.field_70165_t;
			double py=ZMod.player.field_70163_u;
			double pz=ZMod.player.field_70161_v;
			// The enable bits (depth test, texturing, blending, fog) are restored after the marks.
			GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
			// Covers 2r by 2r columns and 10 heights starting at py-5, upper bounds excluded: the
			// default radius 10 gives 20*20*10 = 4000 block checks on every frame.
			for (double x=px-optSafeLookupRadius; x<px+optSafeLookupRadius; x++) {
				for (double z=pz-optSafeLookupRadius; z<pz+optSafeLookupRadius; z++) {
					for (double y=py-5; y<py+5; y++) {
						BlockPos b = new BlockPos(x, y, z);
						// mark non-air blocks a zombie could spawn on top of
						if (ZMod.map.func_180495_p(b).func_177230_c()!=Blocks.field_150350_a && WorldEntitySpawner.func_209382_a(EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, ZMod.map, new BlockPos(x, y+1, z), EntityType.field_200748_an)) {
							// Chosen per mark from safeGhost; with depth testing off the crosses
							// show through walls.
							if (safeGhost) {
								GL11.glDisable(GL11.GL_DEPTH_TEST);
							} else {
								GL11.glEnable(GL11.GL_DEPTH_TEST);
							}
			    			GL11.glDisable(GL11.GL_TEXTURE_2D);
			    			// Light is read at the block above the mark. Red stays 1 and blue 0;
			    			// green drops to 0 only when getLight is 7 or less and sky light is
			    			// above 7, so getLight 4 with sky light 15 gives red (1,0,0) and every
			    			// other case gives (1,1,0). Alpha is 0 when getLight is above 7.
			    			GL11.glColor4f(1F, (ZMod.getLight(b.func_177958_n(), b.func_177956_o()+1, b.func_177952_p())<=7 && ZMod.getSkyLightLevel(b.func_177958_n(), b.func_177956_o()+1, b.func_177952_p())>7?0F:1F),0F, (ZMod.getLight(b.func_177958_n(), b.func_177956_o()+1, b.func_177952_p())>7?0F:1F));
					        GL11.glDisable(GL11.GL_BLEND);
					        GL11.glDisable(GL11.GL_FOG);
							GL11.glLineWidth(3F);
							GL11.glPushMatrix();
							GL11.glBegin(GL11.GL_LINES);
							// Two diagonals across the top face at height y+1, reaching 0.4 from
							// the block centre on each axis: for block x 10, x runs from 10.1 to
							// 10.9, and each vertex is offset by the ZMod.cam.func_216785_c()
							// components.
							GL11.glVertex3d((b.func_177958_n()+0.4)+0.5-ZMod.cam.func_216785_c().field_72450_a,b.func_177956_o()+1-ZMod.cam.func_216785_c().field_72448_b, (b.func_177952_p()+0.4)+0.5-ZMod.cam.func_216785_c().field_72449_c);
							GL11.glVertex3d((b.func_177958_n()-0.4)+0.5-ZMod.cam.func_216785_c().field_72450_a,b.func_177956_o()+1-ZMod.cam.func_216785_c().field_72448_b, (b.func_177952_p()-0.4)+0.5-ZMod.cam.func_216785_c().field_72449_c);
							GL11.glVertex3d((b.func_177958_n()+0.4)+0.5-ZMod.cam.func_216785_c().field_72450_a,b.func_177956_o()+1-ZMod.cam.func_216785_c().field_72448_b, (b.func_177952_p()-0.4)+0.5-ZMod.cam.func_216785_c().field_72449_c);
							GL11.glVertex3d((b.func_177958_n()-0.4)+0.5-ZMod.cam.func_216785_c().field_72450_a,b.func_177956_o()+1-ZMod.cam.func_216785_c().field_72448_b, (b.func_177952_p()+0.4)+0.5-ZMod.cam.func_216785_c().field_72449_c);
							GL11.glEnd();
							GL11.glPopMatrix();
							// Texturing is turned back on for each mark, not only by the attribute
							// pop.
							GL11.glEnable(GL11.GL_TEXTURE_2D);
						}}}}
			GL11.glPopAttrib();
		}
		
	}
}
