/*
 * Records the player's position as a trail of marks on every world render and, when toggled on,
 * draws it as animated line segments. serverTick reads the show and delete keys, and
 * RenderWorldLastEvent appends marks to the shared path list, trims it to optPathPoints marks,
 * draws it and advances the pathLast counter. Deleting only empties the list; the next render
 * seeds it again with the current position.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import java.util.ArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

public class ZPath {
	public static boolean modPathEnabled=false;
	public static boolean optPathShow=false;
	public static boolean optPathTagShow=false;  // false: hide  | true: show
	public static int keyPathShow;
	public static int keyPathDelete;
	
	public static int optPathPoints;
	public static int optPathSpacing;

	public static int pathCount=0;
	/**
	 * Animation cursor counted in list entries (three per mark), not in marks; it is compared with
	 * the drawing index i and wraps to 0 once it passes the list size.
	 */
	public static int pathLast=0;
	public static float optPathAnimSpeed;
	public static String optPathTagName;
	
	// flat list of x, y, z triples
	public static ArrayList<Double> path=new ArrayList<Double>();

	public static int modStatus() {
		return 0;
	}
	
	public static void addOptions() {
		QuadarexConfig.getOrCreateProperty("modPathEnabled", String.valueOf(modPathEnabled));
		QuadarexConfig.getOrCreateProperty("keyPathShow", String.valueOf(keyPathShow));
		QuadarexConfig.getOrCreateProperty("optPathSpacing", String.valueOf(optPathSpacing));
		QuadarexConfig.getOrCreateProperty("optPathAnimSpeed", String.valueOf(optPathAnimSpeed));
		QuadarexConfig.getOrCreateProperty("keyPathDelete", String.valueOf(keyPathDelete));
		QuadarexConfig.getOrCreateProperty("optPathTagShow", String.valueOf(optPathTagShow));
		QuadarexConfig.getOrCreateProperty("optPathTagName", String.valueOf(optPathTagName));
	}

	public static void Load() {
		if (!ZMod.checkStatus(modStatus(), "path")) return;
		ZMod.log("info: "+("loading config for \"path\""));
	}
	
	public static void Unload() {
	}
	
	public static String infoTag() {
		String tags="";
		if (modPathEnabled) {
			if (optPathTagShow) {
				// A tag name stored in ZMod.conf takes precedence over optPathTagName; the result
				// always ends with ", ".
				tags+=(ZMod.conf.getProperty("optPathTagName")==null?optPathTagName+", ":ZMod.conf.getProperty("optPathTagName")+", "); 
			}
		}
		return tags;
	}
	
	public static void optionsModPath() {
		modPathEnabled=ZMod.getSetBool(modPathEnabled, "modPathEnabled", false, "Enable Path mod");
		keyPathShow=ZMod.getSetBind(keyPathShow,"keyPathShow", GLFW.GLFW_KEY_BACKSPACE, "Show / hide path");
		optPathPoints=ZMod.getSetInt(optPathPoints, "optPathPoints", 8192, 256, 32768, "Max marks in a path");
		optPathSpacing=ZMod.getSetInt(optPathSpacing, "optPathSpacing", 6, 0, 32, "Block space in between marks");
		optPathAnimSpeed=ZMod.getSetFloat(optPathAnimSpeed, "optPathAnimSpeed", 8, 0F, 32F, "Animation speed (lower=slower)");
		keyPathDelete=ZMod.getSetBind(keyPathDelete, "keyPathDelete", GLFW.GLFW_KEY_DELETE, "Delete path");
		optPathTagShow=ZMod.getSetBool(optPathTagShow, "optPathTagShow", false, "Show tags for Path"); 
		optPathTagName=ZMod.getSetString(optPathTagName, "optPathTagName", "Breadcrumbs", "Tag for Path");
	}

	public static void serverTick(World w, LivingEntity ent) {
		if (modPathEnabled && !ZMod.isMenu) {

			// Only visibility flips; marks keep being recorded while the trail is hidden.
			if (ZMod.keyPress(keyPathShow)) {optPathShow=!optPathShow;}
			if (ZMod.keyPress(keyPathDelete)) {path.clear();}
			
		}
	}
	
	public static void RenderWorldLastEvent(RenderWorldLastEvent event) {
		if (modPathEnabled) {
			double mx=ZMod.player.field_70165_t;
			double my=ZMod.player.field_70163_u;
			double mz=ZMod.player.field_70161_v;
			// drop the oldest mark once the limit is reached
			if (path.size()>=optPathPoints*3) path.subList(0, 3).clear();
			// Seeds an empty list, on the first render or after a delete, so the spacing check
			// below always has a previous mark.
			if (path.size()==0) {
				path.add(mx);
				path.add(my);
				path.add(mz);
			}
			if (path.size()>=3) {
				// A mark is added once the func_177951_i value between the last mark's block and
				// the player's block reaches spacing squared, 36 for the default spacing 6. The
				// cap check above runs first, so a full list settles at exactly optPathPoints
				// marks, the newest included.
				if (new BlockPos(path.get(path.size()-3), path.get(path.size()-2), path.get(path.size()-1)).func_177951_i(new BlockPos(ZMod.player.field_70165_t, ZMod.player.field_70163_u, ZMod.player.field_70161_v))>=optPathSpacing*optPathSpacing) {
					path.add(mx);
					path.add(my);
					path.add(mz);
				}
			}
			if (optPathShow) {
			// Walks back from the list end in steps of six, so each pass joins one pair of marks
			// and the gap between pairs stays undrawn: with four marks (12 entries) i=12 joins
			// marks 0 and 1, i=6 joins marks 2 and 3, and an odd last mark is left unpaired.
			if (path.size()>1) for (int i=path.size(); i>5; i-=6) {
			    GL11.glPushMatrix();
			    GL11.glDisable(GL11.GL_TEXTURE_2D);
			    GL11.glEnable(GL11.GL_DEPTH_TEST);
			    GL11.glDisable(GL11.GL_BLEND);
			    GL11.glDisable(GL11.GL_FOG);
			    
			    GL11.glLineWidth(5F);
			    GL11.glBegin(GL11.GL_LINES);
				// Small i means newer marks, so red spreads from the newest pair back as pathLast
				// grows: with 12 entries and pathLast 6, only the segment joining marks 2 and 3 is
				// red.
				if (pathLast<i) {
			    GL11.glColor3f(1,0,1);
			    GL11.glVertex3d(path.get(path.size()-i+3)-ZMod.cam.func_216785_c().field_72450_a,path.get(path.size()-i+4)-ZMod.cam.func_216785_c().field_72448_b+1,path.get(path.size()-i+5)-ZMod.cam.func_216785_c().field_72449_c);
			    GL11.glVertex3d(path.get(path.size()-i)-ZMod.cam.func_216785_c().field_72450_a,path.get(path.size()-i+1)-ZMod.cam.func_216785_c().field_72448_b+1,path.get(path.size()-i+2)-ZMod.cam.func_216785_c().field_72449_c);
				} else {
			    GL11.glColor3f(1,0,0);
			    GL11.glVertex3d(path.get(path.size()-i+3)-ZMod.cam.func_216785_c().field_72450_a,path.get(path.size()-i+4)-ZMod.cam.func_216785_c().field_72448_b+1,path.get(path.size()-i+5)-ZMod.cam.func_216785_c().field_72449_c);
			    GL11.glVertex3d(path.get(path.size()-i)-ZMod.cam.func_216785_c().field_72450_a,path.get(path.size()-i+1)-ZMod.cam.func_216785_c().field_72448_b+1,path.get(path.size()-i+2)-ZMod.cam.func_216785_c().field_72449_c);
				}
			    GL11.glEnd();
			    
			    GL11.glEnable(GL11.GL_TEXTURE_2D);
			    GL11.glPopMatrix();
			}}
	    	// Runs whether or not the trail is shown; speed 8 lets about a quarter of renders
	    	// advance pathLast, 32 every one and 0 none.
	    	if (System.currentTimeMillis() % 32 <optPathAnimSpeed) {
	    		pathLast++;
	    	}
	    	if (pathLast>path.size()) {
	    		pathLast=0;
	    	}
		}
	}
}
