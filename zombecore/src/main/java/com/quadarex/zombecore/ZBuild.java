/*
 * Implements a box-selection block editor. Two corner markers are set from the player's
 * func_180425_c() position or from ZMod.getMop(), and key presses then fill, delete, copy, cut,
 * paste, undo or anchor over that box. All state sits in static fields shared by updateModBuild,
 * which serverTick reaches for player entities, and renderGraphics, which draws the markers and
 * the box. Selected is filled only inside renderGraphics, once both corners are unchanged between
 * two of its calls, so the editing keys act on whatever that method last built. Clipboard and undo
 * data are parallel position/state lists, and pasted positions are offsets from blockBuildOrigin.
 */
package com.quadarex.zombecore;

import java.util.ArrayList;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * Every member is static and there is no instance state, so a single pair of corners, one
 * selection, one clipboard and one undo record are shared by all calls, whichever PlayerEntity
 * serverTick passes in.
 */
public class ZBuild {
	
	/**
	 * Config switch checked at the top of every updateModBuild call; a change made through
	 * optionsModBuild is what starts or stops the mod.
	 */
	public static boolean modBuildEnabled;
	/**
	 * True only after initModBuild has passed ZMod.checkStatus, and until quitModBuild runs; if
	 * the status check fails it stays false even though modBuildEnabled is true.
	 */
	public static boolean modBuildActive;
	
	public static boolean optBuild;
	public static boolean optBuildUseItems;
	/**
	 * Becomes true the first time the anchor key runs and is not cleared by deselect.
	 */
	public static boolean anchorSet;
	
	/**
	 * True once Selected has been built for the current corner pair; renderGraphics resets it
	 * whenever its stability check fails, which allows the next rebuild.
	 */
	public static boolean doneSelection = false;
	
	public static boolean optBuildTagShow;
	
	public static int keyBuildAnchor;
	
	/**
	 * GLFW key codes stored by optionsModBuild; updateModBuild tests action keys with
	 * ZMod.keyPress and the two held modifiers, keyBuildSelectMod and keyBuildOverride, with
	 * ZMod.keyDown.
	 */
	public static int keyBuildToggle;
	public static int keyBuildOverride;
	public static int keyBuildSelectMod;
	public static int keyBuildUndo;
	public static int keyBuildCopy;
	public static int keyBuildPaste;
	public static int keyBuildFill;
	public static int keyBuildCut;
	public static int keyBuildDelete;
	public static int keyBuildDeselect;
	
	public static int keyBuildP1;
	public static int keyBuildP2;
	/**
	 * Corner markers of the selection box, null until set and again after deselect; renderGraphics
	 * compares each with its prev copy by reference, not by coordinates.
	 */
	public static BlockPos blockBuildpos1;
	public static BlockPos blockBuildpos2;
	
	/**
	 * Hold the corner values from before the latest key press, or as last synced by
	 * renderGraphics; Selected is rebuilt only when each corner is the same object as its prev
	 * copy.
	 */
	public static BlockPos blockBuildpos1prev;
	public static BlockPos blockBuildpos2prev;
	
	/**
	 * Player position at the last copy or cut. Paste moves every clipboard entry by its offset
	 * from this point, and the field is non-null whenever clipPos is non-empty because both are
	 * written together.
	 */
	public static BlockPos blockBuildOrigin;
	
	public static BlockPos anchorLoc;
	
	/**
	 * Block positions inside the box spanned by the two corners, read by fill, delete, copy and
	 * cut; renderGraphics empties it on its first call after a corner changes or is unset, and
	 * refills it on the next.
	 */
	static ArrayList<BlockPos> Selected = new ArrayList<>();
	/**
	 * Clipboard as parallel lists: clipState.get(i) is the state that stood at the absolute
	 * position clipPos.get(i) when copied or cut, so the two lists must always be cleared and
	 * appended together.
	 */
	public static ArrayList<BlockPos> clipPos = new ArrayList<>();
	/**
	 * Undo record in the same parallel layout, holding the states that the last delete or cut
	 * overwrote.
	 */
	public static ArrayList<BlockPos> clipUndoPos = new ArrayList<>();
	public static ArrayList<BlockState> clipState = new ArrayList<>();
	public static ArrayList<BlockState> clipUndoState = new ArrayList<>();
	
	/**
	 * Passes only when ZMod.checkStatus(1, "build") succeeds, then logs and sets modBuildActive;
	 * returns whether activation happened and leaves the flag untouched on failure.
	 */
	public static boolean initModBuild() {
		if (!ZMod.checkStatus(1, "build")) {
			//failed
			return false;
		}
		else {
			ZMod.log("info: loading config for \"build\"");
			modBuildActive = true;
			return true;
		}
	}
	
	/**
	 * The early return makes repeat calls do nothing when the mod is already inactive.
	 */
	public static void quitModBuild() {
		if (!modBuildActive) {
			return;
		}
		modBuildActive = false;
	}
	
	/**
	 * Reloads every build setting through ZMod. Each getSetBool or getSetBind call gets the
	 * current value, a name, a fallback and a label, and its result replaces the field.
	 * modBuildEnabled is captured first so that a change between the stored and the new value can
	 * start or stop the mod.
	 */
	public static void optionsModBuild() {
		boolean wasEnabled = modBuildEnabled;
		modBuildEnabled = ZMod.getSetBool(modBuildEnabled, "modBuildEnabled", false, "Enable Build mod");
		// Init or quit runs only when the value really flips, and each is further guarded by
		// modBuildActive, so enabling a mod that is already active does nothing.
		if (wasEnabled!=modBuildEnabled) {
			if (modBuildEnabled && !modBuildActive) {
				initModBuild();
			}
			if (!modBuildEnabled && modBuildActive) {
				quitModBuild();
			}
		}
		keyBuildToggle = ZMod.getSetBind(keyBuildToggle, "keyBuildToggle", GLFW.GLFW_KEY_B, "Toggle builder mode");
		optBuild = ZMod.getSetBool(optBuild, "optBuild", false, "Builder mode is enabled by default");
		optBuildUseItems = ZMod.getSetBool(optBuildUseItems, "optBuildUseItems", false, "Use players items to build");
		keyBuildP1 = ZMod.getSetBind(keyBuildP1, "keyBuildP1", GLFW.GLFW_KEY_KP_0, "Sets position 1");
		keyBuildP2 = ZMod.getSetBind(keyBuildP2, "keyBuildP2", GLFW.GLFW_KEY_KP_1, "Sets position 2");
		keyBuildCut = ZMod.getSetBind(keyBuildCut, "keyBuildCut", GLFW.GLFW_KEY_X, "Cuts the selection");
		keyBuildCopy = ZMod.getSetBind(keyBuildCopy, "keyBuildCopy", GLFW.GLFW_KEY_C, "Copy selected area");
		keyBuildPaste = ZMod.getSetBind(keyBuildPaste, "keyBuildPaste", GLFW.GLFW_KEY_V, "Paste into selected area");
		keyBuildUndo = ZMod.getSetBind(keyBuildUndo, "keyBuildUndo", GLFW.GLFW_KEY_Z, "Set in selected area");
		keyBuildFill = ZMod.getSetBind(keyBuildFill, "keyBuildFill", GLFW.GLFW_KEY_INSERT, "Fills selection with held block");
		keyBuildDelete = ZMod.getSetBind(keyBuildDelete, "keyBuildDelete", GLFW.GLFW_KEY_DELETE, "deletes selection");
		keyBuildSelectMod = ZMod.getSetBind(keyBuildSelectMod, "keyBuildSelectMod", GLFW.GLFW_KEY_LEFT_CONTROL, "Sets selected block to the one you look at rather than feet");
		keyBuildOverride = ZMod.getSetBind(keyBuildOverride, "keyBuildOverride", GLFW.GLFW_KEY_LEFT_SHIFT, "hold while pasting to overwrite blocks in the world");
		keyBuildDeselect = ZMod.getSetBind(keyBuildDeselect, "keyBuildDeselect", GLFW.GLFW_KEY_KP_2, "Remove markers");
		keyBuildAnchor = ZMod.getSetBind(keyBuildAnchor, "keyBuildAnchor", GLFW.GLFW_KEY_KP_3, "[NYI]Anchors the clipboard to a block (affected by modifier)");
		optBuildTagShow = ZMod.getSetBool(optBuildTagShow, "optBuildTagShow", false, "Tags for Build are shown");
	}
	
	/**
	 * Only PlayerEntity instances reach updateModBuild, so ticks of other living entities have no
	 * effect here.
	 */
	public static void serverTick(World world, LivingEntity ent) {
		if (ent instanceof PlayerEntity) updateModBuild(world, (PlayerEntity) ent);
	}

	/**
	 * Handles the build keys in a fixed order within one call: corners, deselect, fill, delete,
	 * copy, cut, paste, undo, then anchor. Fill, delete, copy and cut use Selected as
	 * renderGraphics last left it, not the corners directly.
	 */
	public static void updateModBuild(World world, PlayerEntity buildPlayer) {
		
		// Nothing runs while the mod is disabled or ZMod.isMenu is set; this code keeps no queue
		// of presses, so key presses made then are not replayed.
		if (modBuildEnabled && !ZMod.isMenu) {
			
			// With keyBuildSelectMod held, corner 1 comes from ZMod.getMop(), and a null result
			// leaves it unchanged; otherwise corner 1 is the player's func_180425_c() position.
			// The old value is copied to blockBuildpos1prev first, which makes the corner differ
			// from its prev copy so that renderGraphics rebuilds Selected.
			if (ZMod.keyPress(keyBuildP1)) {
				if (ZMod.keyDown(keyBuildSelectMod)) {
					if (buildPlayer!=null) {
						RayTraceResult mop = ZMod.getMop();
						if (mop!=null) {
							{
								blockBuildpos1prev = blockBuildpos1;
								// Subtracting 0.5 from y before the BlockPos constructor floors
								// the coordinates shifts the pick down half a block: a y of
								// exactly 65.0 gives block 64, while 65.7 still gives 65.
								blockBuildpos1 = new BlockPos(mop.func_216347_e().func_82615_a(), mop.func_216347_e().func_82617_b()-0.5, mop.func_216347_e().func_82616_c());
							}
						}
					}
				}
				else {
					blockBuildpos1prev = blockBuildpos1;
					blockBuildpos1 = buildPlayer.func_180425_c();
				}
			}
			
			// Corner 2 follows the same rules as corner 1, including the 0.5 drop on y when it is
			// taken from the hit coordinates.
			if (ZMod.keyPress(keyBuildP2)) {
				if (ZMod.keyDown(keyBuildSelectMod)) {
					if (buildPlayer!=null) {
						RayTraceResult mop = ZMod.getMop();
						if (mop!=null) {
							blockBuildpos2prev = blockBuildpos2;
							blockBuildpos2 = new BlockPos(mop.func_216347_e().func_82615_a(), mop.func_216347_e().func_82617_b()-0.5, mop.func_216347_e().func_82616_c());
						}
					}
				}
				else {
					blockBuildpos2prev = blockBuildpos2;
					blockBuildpos2 = buildPlayer.func_180425_c();
				}
			}
			
			// Only the corners are nulled; renderGraphics then fails its check on its next call,
			// empties Selected, nulls the prev copies and resets doneSelection.
			if (ZMod.keyPress(keyBuildDeselect) ) {
				 blockBuildpos1  = null;
				 blockBuildpos2  = null;
			}
			
			
			// Fill needs a held item whose Block.func_149634_a result is not
			// Blocks.field_150350_a; the default state of that block is what gets written.
			if (ZMod.keyPress(keyBuildFill)  && buildPlayer.func_184614_ca()!=null &&  Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b())!=Blocks.field_150350_a) {
			
				for (int i = 0; i<Selected.size(); i++) {
					// A position is written when its current block is Blocks.field_150350_a or,
					// with keyBuildOverride held, when ZMod.map's state there differs from the
					// target default state. Fill adds nothing to the undo lists, so a later undo
					// restores the last delete or cut instead.
					if ((buildPlayer.field_70170_p.func_180495_p(Selected.get(i)).func_177230_c()==Blocks.field_150350_a || (ZMod.keyDown(keyBuildOverride) && ZMod.map.func_180495_p(Selected.get(i))!=Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b()).func_176223_P()))) {
						world.func_180501_a(Selected.get(i), Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b()).func_176223_P(), 2);
					}
				}
			}
			
			// Delete first replaces the undo record with the current states of Selected, then sets
			// each position to Blocks.field_150350_a's default state; taking the snapshot before
			// clearing is what lets undo bring the blocks back. With an empty Selected, the undo
			// record is simply emptied.
			if (  ZMod.keyPress(keyBuildDelete)) {
				// Any exception is printed and swallowed, so positions cleared before it stay
				// cleared and the undo lists keep whatever had been recorded.
				try {
					clipUndoPos.clear();
					clipUndoState.clear();
					if (Selected.size()>0) {
						for (int i = 0; i<Selected.size(); i++ ) {
							clipUndoPos.add(Selected.get(i));
							clipUndoState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
						}
					}
					for (int i = 0; i<Selected.size(); i++ ) {
						world.func_180501_a(Selected.get(i), Blocks.field_150350_a.func_176223_P(), 2);
						world.func_175646_b(Selected.get(i), null);
					}
				}
				catch (Exception err) { System.out.println(err); }
			}
			// Copy changes nothing in the world: the player's position becomes blockBuildOrigin,
			// and both clipboard lists are replaced with the positions and states in Selected.
			// With an empty Selected the whole step is skipped, which keeps the previous
			// clipboard.
			if (ZMod.keyPress(keyBuildCopy) && Selected.size()>0) {
				blockBuildOrigin = buildPlayer.func_180425_c();
				clipPos.clear();
				clipState.clear();
				for (int i = 0; i<Selected.size(); i++) {
					clipPos.add(Selected.get(i));
					clipState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
				}
			}
			// Cut combines copy and delete. The clipboard and the undo record are both filled from
			// the states before the cut, and only then are the positions cleared; running the
			// clearing loop first would store the cleared states instead.
			if (ZMod.keyPress(keyBuildCut) && Selected.size()>0) {
				clipUndoPos.clear();
				clipUndoState.clear();
				clipPos.clear();
				clipState.clear();
				blockBuildOrigin = buildPlayer.func_180425_c();
				for (int i = 0; i<Selected.size(); i++) {
					clipPos.add(Selected.get(i));
					clipState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
				}
				for (int i = 0; i<Selected.size(); i++) {
					clipUndoPos.add(Selected.get(i));
					clipUndoState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
				}
				for (int i = 0; i<Selected.size(); i++) {
					world.func_180501_a(Selected.get(i), Blocks.field_150350_a.func_176223_P(), 2);
					world.func_175646_b(Selected.get(i), null);
				}
			}
			// Paste places each clipboard state at its offset from blockBuildOrigin, added to a
			// new base point; an empty clipboard does nothing, Selected is not consulted, and
			// nothing is recorded for undo.
			if ( ZMod.keyPress(keyBuildPaste)) {
				for (int i = 0; i<clipPos.size(); i++) {
					// The modifier is checked for each entry and ZMod.getMop() is called again
					// each time; any entry for which it returns null is skipped.
					if (ZMod.keyDown(keyBuildSelectMod)) {
						RayTraceResult mop = ZMod.getMop();
						if (mop!=null) {
							{
								// Here the base point is the hit coordinates as doubles, without
								// the 0.5 drop, floored by the constructor: an offset of (2, 1,
								// -1) plus (100.5, 70.0, 50.3) gives (102.5, 71.0, 49.3), which is
								// block (102, 71, 49).
								world.func_180501_a( 	new BlockPos(	(clipPos.get(i).func_177958_n()-blockBuildOrigin.func_177958_n())+mop.func_216347_e().func_82615_a(), 
																		(clipPos.get(i).func_177956_o()-blockBuildOrigin.func_177956_o())+mop.func_216347_e().func_82617_b(), 
														 				(clipPos.get(i).func_177952_p()-blockBuildOrigin.func_177952_p())+mop.func_216347_e().func_82616_c()),
														 				clipState.get(i), 2);
								world.func_175646_b(clipPos.get(i), null);
							}
						}
					}
					else {
						// Example: with origin (10, 64, 10), entry (12, 65, 9) and the player now
						// at (100, 70, 50), the offset is (2, 1, -1) and the target is (102, 71,
						// 49).
						world.func_180501_a( 	new BlockPos(	(clipPos.get(i).func_177958_n()-blockBuildOrigin.func_177958_n())+buildPlayer.func_180425_c().func_177958_n(), 
																(clipPos.get(i).func_177956_o()-blockBuildOrigin.func_177956_o())+buildPlayer.func_180425_c().func_177956_o(), 
																(clipPos.get(i).func_177952_p()-blockBuildOrigin.func_177952_p())+buildPlayer.func_180425_c().func_177952_p()),
																clipState.get(i), 2);
						world.func_175646_b(clipPos.get(i), null);
					}
				}
			}
			// Undo writes back every recorded state at its recorded position. The lists are not
			// cleared afterwards, so pressing undo again repeats the same restore until the next
			// delete or cut replaces them.
			if (ZMod.keyPress(keyBuildUndo)) {
				for (int i = 0; i<clipUndoPos.size(); i++) {
					world.func_180501_a(clipUndoPos.get(i), clipUndoState.get(i), 2);
					world.func_175646_b(clipUndoPos.get(i), null);
				}
			}
			
			// The anchor comes from the hit coordinates, floored without the 0.5 drop used for
			// corners, when the modifier is held, and from the player's position otherwise.
			// anchorSet is raised even when getMop() returned null and anchorLoc kept its old
			// value.
			if (ZMod.keyPress(keyBuildAnchor)) {
				if (ZMod.keyDown(keyBuildSelectMod)) {
					RayTraceResult mop = ZMod.getMop();
					if (mop!=null) {
						anchorLoc = new BlockPos(mop.func_216347_e().func_82615_a(), mop.func_216347_e().func_82617_b(), mop.func_216347_e().func_82616_c());
					}
				}
				else {
					anchorLoc = buildPlayer.func_180425_c();
				}
				anchorSet = true;
			}
			
		}
	}

	
	
	/**
	 * Delegates straight to renderGraphics; the event object is not read.
	 */
	public static void RenderWorldLastEvent(RenderWorldLastEvent event) {
		renderGraphics();
	}

	/**
	 * Draws the two corner markers and, once the selection is stable, the box around it. It also
	 * keeps Selected in step with the corners, so the editing keys in updateModBuild rely on this
	 * method having run.
	 */
	public static void renderGraphics() {
		
		// Marker 1 is a unit-cube outline at the corner block; GL_LINES pairs consecutive
		// vertices, so these 24 vertices form the cube's 12 edges, each using the corner
		// coordinate plus 0 or 1.0D.
		if (blockBuildpos1!=null) {
			GL11.glPushMatrix();
			// Colour (1, 0, 1) at alpha 0.65. Depth testing and 2D texturing are switched off so
			// the outline is drawn over blocks without a texture, and both are switched back on
			// after glEnd.
			GL11.glColor4f(1F, 0.0F, 1F, 0.65F);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);

			GL11.glLineWidth(3.0F);
			GL11.glBegin(GL11.GL_LINES);

			// Vertices are relative to ZMod.player: its field_70165_t, field_70163_u and
			// field_70161_v are subtracted from x, y and z, and func_70047_e is also subtracted
			// from y. For example, block x 12 with field_70165_t 10.3 gives an edge from 1.7 to
			// 2.7.
			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glEnd();
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			// GL_BLEND is disabled after each marker although it was not enabled here, so it is
			// left off when either marker has been drawn.
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
		// Marker 2 repeats the 12 edges of marker 1 with colour (0, 1, 0.2).
		if (blockBuildpos2!=null) {
			GL11.glPushMatrix();
			GL11.glColor4f(0.0F, 1F, 0.2F, 0.65F);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);

			GL11.glLineWidth(3.0F);
			GL11.glBegin(GL11.GL_LINES);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1.0D, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t, blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

			GL11.glEnd();
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glPopMatrix();
		}
		/* display build selection zone */
		if (blockBuildpos1!=null && blockBuildpos2!=null && blockBuildpos1prev!=null && blockBuildpos2prev!=null && blockBuildpos2prev==blockBuildpos2 && blockBuildpos1==blockBuildpos1prev) {
			// The box is drawn only when both corners and both prev copies are non-null and each
			// corner is the same object as its prev copy. After a corner changes, the first call
			// takes the else branch, which syncs the prev copies, and the next call rebuilds
			// Selected once, guarded by doneSelection.
			if (!doneSelection)
			{
				// Selected becomes the stream from BlockPos.func_218281_b over the two corners,
				// each element mapped through func_185334_h, then collected and cast to ArrayList;
				// this replaces the list object instead of refilling it.
				Selected = (ArrayList<BlockPos>) BlockPos.func_218281_b(blockBuildpos1, blockBuildpos2).map(BlockPos::func_185334_h).collect(Collectors.toList());
				doneSelection = true;
			}

			// The per-axis minimum and maximum make the box independent of which corner is which:
			// corners (5, 64, -2) and (3, 70, 4) give x 3..5, y 64..70 and z -2..4.
			int lowestX = blockBuildpos1.func_177958_n()<=blockBuildpos2.func_177958_n() ? blockBuildpos1.func_177958_n() : blockBuildpos2.func_177958_n();
			int highestX = blockBuildpos1.func_177958_n()>=blockBuildpos2.func_177958_n() ? blockBuildpos1.func_177958_n() : blockBuildpos2.func_177958_n();
			int lowestY = blockBuildpos1.func_177956_o()<=blockBuildpos2.func_177956_o() ? blockBuildpos1.func_177956_o() : blockBuildpos2.func_177956_o();
			int highestY = blockBuildpos1.func_177956_o()>=blockBuildpos2.func_177956_o() ? blockBuildpos1.func_177956_o() : blockBuildpos2.func_177956_o();
			int lowestZ = blockBuildpos1.func_177952_p()<=blockBuildpos2.func_177952_p() ? blockBuildpos1.func_177952_p() : blockBuildpos2.func_177952_p();
			int highestZ = blockBuildpos1.func_177952_p()>=blockBuildpos2.func_177952_p() ? blockBuildpos1.func_177952_p() : blockBuildpos2.func_177952_p();
				
			//yellow
			GL11.glPushMatrix();
			// The box is drawn in colour (1, 1, 0) at alpha 0.65 with line width 5; unlike the
			// markers, this code leaves GL_BLEND as it found it.
			GL11.glColor4f(1F, 1F, 0.0F, 0.65F);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glDisable(GL11.GL_TEXTURE_2D);
	
			GL11.glLineWidth(5.0F);
			GL11.glBegin(GL11.GL_LINES);

			// Far edges use highest plus 1.0D so the box encloses the whole end blocks. The z term
			// highestZ - field_70161_v - highestZ + lowestZ reduces to lowestZ - field_70161_v, so
			// with the example corners z spans -2 to 5 before the player offset.
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v +1.0D);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v +1.0D);

			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v +1.0D);

			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);
			
			GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1.0D, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v + 1.0D);

			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v +1.0D);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v +1.0D);

			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, lowestY - ZMod.player.field_70163_u - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);
			
			GL11.glVertex3d(lowestX - ZMod.player.field_70165_t, highestY - ZMod.player.field_70163_u + 1.0D - ZMod.player.func_70047_e(), highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

			
			GL11.glEnd();
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glPopMatrix();
		}
		else {
			// When the check fails, Selected is emptied and the prev copies take the current
			// corners, so the next call passes if the corners have not moved again; clearing
			// doneSelection makes that call rebuild Selected.
			if (Selected.size()>0) {
				Selected.clear();
			}
			blockBuildpos1prev = blockBuildpos1;
			blockBuildpos2prev = blockBuildpos2;
			doneSelection = false;
		}
	}

}
