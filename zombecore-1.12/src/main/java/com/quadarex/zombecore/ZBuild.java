/*
 * Implements a keyboard-driven block editing tool: two corner positions mark a box, and the box's
 * blocks can be filled, deleted, copied, cut, pasted and undone. optionsModBuild loads the enable
 * flag and key binds through ZMod and starts or stops the tool when the flag changes.
 * updateModBuild reacts to key presses on each call, and renderGraphics draws the corners and the
 * box outline. All state lives in static fields shared by these methods. Selected is filled only
 * by renderGraphics once both corners have stayed unchanged for a pass, so the edit keys in
 * updateModBuild act on an empty list until a render pass has run.
 */
package com.quadarex.zombecore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class ZBuild {
    /**
     * modBuildEnabled gates updateModBuild, and modBuildActive records whether initModBuild
     * succeeded since the last quit. anchorSet becomes true on the first anchor key press.
     * doneSelection is true while Selected holds the box for the current, unchanged corner pair;
     * renderGraphics resets it whenever a corner changes or goes away.
     */
    public static boolean modBuildEnabled, modBuildActive, optBuild, optBuildUseItems, anchorSet, doneSelection = false,
            optBuildTagShow;

    /**
     * Key codes use LWJGL Keyboard numbering and are reloaded on each optionsModBuild call.
     * keyBuildSelectMod and keyBuildOverride are tested with ZMod.keyDown as held modifiers, while
     * the action keys are tested with ZMod.keyPress.
     */
    public static int keyBuildAnchor, keyBuildToggle, keyBuildOverride, keyBuildSelectMod, keyBuildUndo, keyBuildCopy,
    keyBuildPaste, keyBuildFill, keyBuildCut, keyBuildDelete, keyBuildDeselect, keyBuildP1, keyBuildP2;

    /**
     * blockBuildpos1 and blockBuildpos2 are the two box corners, null until set and again after
     * deselect. Each prev field holds the value its corner had before its last change, and
     * renderGraphics compares the pair by reference to detect that change. blockBuildOrigin is the
     * builder's func_180425_c() at copy or cut time and is subtracted from every clipboard
     * position on paste.
     */
    public static BlockPos blockBuildpos1, blockBuildpos2, blockBuildpos1prev, blockBuildpos2prev, blockBuildOrigin,
            anchorLoc;

    /**
     * Selected holds the positions of the marked box and is rebuilt only by renderGraphics.
     * clipPos with clipState, and clipUndoPos with clipUndoState, are parallel pairs: entry i of
     * the position list goes with entry i of the state list, so each pair is cleared and appended
     * together.
     */
    public static ArrayList<BlockPos> Selected = new ArrayList<>(), clipPos = new ArrayList<>(),
            clipUndoPos = new ArrayList<>();

    public static ArrayList<IBlockState> clipState = new ArrayList<>();

    public static ArrayList<Integer> clipMeta = new ArrayList<>();

    public static ArrayList<IBlockState> clipUndoState = new ArrayList<>();

    /**
     * Returns false without touching modBuildActive when ZMod.checkStatus(1, "build") reports
     * false; otherwise it logs and marks the tool active.
     */
    public static boolean initModBuild() {
        if (ZMod.checkStatus(1, "build") == false) return false;
        ZMod.log("info: loading config for \"build\"");
        modBuildActive = true;
        return true;
    }

    /**
     * Does nothing when already inactive, so a second call leaves the same state.
     */
    public static void quitModBuild() {
        if (modBuildActive == false) return;
        modBuildActive = false;
    }

    /**
     * Reads every setting from ZMod by passing the current value, the config key, the default and
     * a description, then stores the returned value back into the field.
     */
    public static void optionsModBuild() {
        boolean wasEnabled = modBuildEnabled;
        modBuildEnabled = ZMod.getSetBool(modBuildEnabled, "modBuildEnabled", false, "Enable Build mod");
        // Comparing with the value from before the read means init or quit runs only on a
        // transition, not on every options pass.
        if (wasEnabled != modBuildEnabled) {
            if (modBuildEnabled && !modBuildActive) initModBuild();
            if (modBuildEnabled == false)
                if (modBuildActive) quitModBuild();
        }

        keyBuildToggle = ZMod.getSetBind(keyBuildToggle, "keyBuildToggle", Keyboard.KEY_B, "Toggle builder mode");

        optBuild = ZMod.getSetBool(optBuild, "optBuild", false, "Builder mode is enabled by default");
        optBuildUseItems = ZMod.getSetBool(optBuildUseItems, "optBuildUseItems", false, "Use players items to build");

        keyBuildP1 = ZMod.getSetBind(keyBuildP1, "keyBuildP1", Keyboard.KEY_NUMPAD0, "Sets position 1");
        keyBuildP2 = ZMod.getSetBind(keyBuildP2, "keyBuildP2", Keyboard.KEY_NUMPAD1, "Sets position 2");
        keyBuildCut = ZMod.getSetBind(keyBuildCut, "keyBuildCut", Keyboard.KEY_X, "Cuts the selection");
        keyBuildCopy = ZMod.getSetBind(keyBuildCopy, "keyBuildCopy", Keyboard.KEY_C, "Copy selected area");
        keyBuildPaste = ZMod.getSetBind(keyBuildPaste, "keyBuildPaste", Keyboard.KEY_V, "Paste into selected area");
        keyBuildUndo = ZMod.getSetBind(keyBuildUndo, "keyBuildUndo", Keyboard.KEY_Z, "Set in selected area");
        keyBuildFill = ZMod.getSetBind(keyBuildFill, "keyBuildFill", Keyboard.KEY_INSERT, "Fills selection with held block");
        keyBuildDelete = ZMod.getSetBind(keyBuildDelete, "keyBuildDelete", Keyboard.KEY_DELETE, "deletes selection");
        keyBuildSelectMod = ZMod.getSetBind(keyBuildSelectMod, "keyBuildSelectMod", Keyboard.KEY_LCONTROL,
                "Sets selected block to the one you look at rather than feet");
        keyBuildOverride = ZMod.getSetBind(keyBuildOverride, "keyBuildOverride", Keyboard.KEY_LSHIFT,
                "hold while pasting to overwrite blocks in the world");
        keyBuildDeselect = ZMod.getSetBind(keyBuildDeselect, "keyBuildDeselect", Keyboard.KEY_NUMPAD2, "Remove markers");
        keyBuildAnchor = ZMod.getSetBind(keyBuildAnchor, "keyBuildAnchor", Keyboard.KEY_NUMPAD3,
                "[NYI]Anchors the clipboard to a block (affected by modifier)");
        optBuildTagShow = ZMod.getSetBool(optBuildTagShow, "optBuildTagShow", false, "Tags for Build are shown");
    }

    /**
     * Handles the edit keys once per call in a fixed order: corners, deselect, fill, delete, copy,
     * cut, paste, undo, anchor. Several branches can run in one call if several keys register;
     * copy and cut in the same call both read the same Selected. Each block write is made on both
     * buildPlayer.field_70170_p and ZMod.player.field_70170_p.
     */
    public static void updateModBuild(World world, EntityPlayer buildPlayer) {
        // Returns early when the tool is disabled or ZMod.isMenu is set; modBuildActive is not
        // consulted here.
        if (modBuildEnabled == false || ZMod.isMenu == true) return;
        // With keyBuildSelectMod held, the corner is the block position of the func_174822_a(100,
        // 1) result, and nothing changes when that result is null. Otherwise the corner is
        // buildPlayer.func_180425_c().
        if (ZMod.keyPress(keyBuildP1)) {
            if (ZMod.keyDown(keyBuildSelectMod)) {
                if (buildPlayer != null) {
                    RayTraceResult mop = buildPlayer.func_174822_a(100, 1);
                    if (mop != null) {
                        // The old corner goes into prev before being overwritten, so prev differs
                        // from the corner for one render pass. That is how renderGraphics notices
                        // the change, clears Selected and rebuilds it on the following pass.
                        blockBuildpos1prev = blockBuildpos1;
                        blockBuildpos1 = mop.func_178782_a();

                    }
                }
            }
            else
            {
                blockBuildpos1prev = blockBuildpos1;
                blockBuildpos1 = buildPlayer.func_180425_c();
            }
        }
        // Corner 2 follows the same rules as corner 1, with blockBuildpos2prev kept one step
        // behind.
        if (ZMod.keyPress(keyBuildP2)) {
            if (ZMod.keyDown(keyBuildSelectMod)) {
                if (buildPlayer != null) {
                    RayTraceResult mop = buildPlayer.func_174822_a(100, 1);
                    if (mop != null) {
                        blockBuildpos2prev = blockBuildpos2;
                        blockBuildpos2 = mop.func_178782_a();

                    }
                }
            }
            else
            {
                blockBuildpos2prev = blockBuildpos2;
                blockBuildpos2 = buildPlayer.func_180425_c();
            }
        }
        // With both corners null, renderGraphics takes its else branch and empties Selected, so
        // later edits act on nothing until both corners are set again.
        if (ZMod.keyPress(keyBuildDeselect)) {
            blockBuildpos1 = null;
            blockBuildpos2 = null;
        }
        // Fill needs a held item on buildPlayer and a non-null Block.func_149634_a for
        // ZMod.player's held item. The block and metadata are both taken from ZMod.player's held
        // stack.
        if (ZMod.keyPress(keyBuildFill) && buildPlayer.func_184614_ca() != null
                && Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b()) != null) {
            for (int i = 0; i < Selected.size(); i++) {
                // Since && binds tighter than ||, a position is written when its block is
                // Blocks.field_150350_a, or when keyBuildOverride is held and its block differs
                // from the held one. With override released, any other block stays as it is.
                if (buildPlayer.field_70170_p.func_180495_p(Selected.get(i)).func_177230_c() == Blocks.field_150350_a || ZMod.keyDown(keyBuildOverride) && ZMod.player.field_70170_p.func_180495_p(Selected.get(i)).func_177230_c() != Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b())) {
                    // Each position is written once per flags value 0 through 15 in each world, so
                    // a 10x10x10 box of 1000 positions that all qualify costs 32000 func_180501_a
                    // calls.
                    for (int flags = 0; flags < 0x10; flags++) {
                        // func_177417_c(true) is called on the position's chunk before the two
                        // func_180501_a calls, and func_177427_f(true) after them, on every flags
                        // iteration.
                        buildPlayer.field_70170_p.func_175726_f(Selected.get(i)).func_177417_c(true);

                        // The state comes from the held item's block via func_176203_a, fed with
                        // the value getMetadata returns for the held stack.
                        buildPlayer.field_70170_p.func_180501_a(
                                Selected.get(i), Block
                                .func_149634_a(ZMod.player.func_184614_ca().func_77973_b())
                                .func_176203_a(ZMod.player.func_184614_ca().func_77973_b()
                                        .getMetadata(ZMod.player.func_184614_ca()))
                                , flags);

                        ZMod.player.field_70170_p.func_180501_a(Selected.get(i),
                                Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b())
                                .func_176203_a(ZMod.player.func_184614_ca().func_77973_b()
                                        .getMetadata(ZMod.player.func_184614_ca())),
                                flags);

                        buildPlayer.field_70170_p.func_175726_f(Selected.get(i)).func_177427_f(true);
                        buildPlayer.field_70170_p.func_175726_f(Selected.get(i)).func_76630_e();
                        // func_72975_g receives func_177958_n, then func_177952_p, then
                        // func_177956_o twice; every later call to it in this method passes
                        // coordinates in that same order.
                        ZMod.player.field_70170_p.func_72975_g(Selected.get(i).func_177958_n(),
                                Selected.get(i).func_177952_p(),
                                Selected.get(i).func_177956_o(),
                                Selected.get(i).func_177956_o());
                    }
                }
            }
        }
        // The undo snapshot is cleared and retaken before any block changes, so it records the
        // states that were in place before deletion. Pressing delete with an empty Selected still
        // empties the snapshot.
        if (ZMod.keyPress(keyBuildDelete)) {
            clipUndoPos.clear();
            clipUndoState.clear();
            for (int i = 0; i < Selected.size(); i++) {
                clipUndoPos.add(Selected.get(i));
                clipUndoState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
            }
            // Each position gets the default state of Blocks.field_150350_a, written with flags 0
            // through 15 in both worlds, followed by func_76630_e on both chunks and func_72975_g.
            for (int i = 0; i < Selected.size(); i++) {
                for (int flags = 0; flags < 0x10; flags++) {
                    buildPlayer.field_70170_p.func_180501_a(Selected.get(i),
                            Blocks.field_150350_a.func_176223_P(), flags);
                    ZMod.player.field_70170_p.func_180501_a(Selected.get(i),
                            Blocks.field_150350_a.func_176223_P(), flags);

                    ZMod.player.field_70170_p.func_175726_f(Selected.get(i)).func_76630_e();
                    buildPlayer.field_70170_p.func_175726_f(Selected.get(i)).func_76630_e();
                    ZMod.player.field_70170_p.func_72975_g(Selected.get(i).func_177958_n(),
                            Selected.get(i).func_177952_p(),
                            Selected.get(i).func_177956_o(),
                            Selected.get(i).func_177956_o());
                }
            }
        }
        // Copy replaces the clipboard only when Selected is non-empty and leaves the undo snapshot
        // alone. blockBuildOrigin becomes the reference point that paste subtracts from each
        // stored position.
        if (ZMod.keyPress(keyBuildCopy) && Selected.size() > 0) {
            blockBuildOrigin = buildPlayer.func_180425_c();
            clipPos.clear();
            clipState.clear();
            for (int i = 0; i < Selected.size(); i++) {
                clipPos.add(Selected.get(i));
                clipState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
            }
        }
        // Cut fills the clipboard and the undo snapshot from the same world reads before clearing,
        // so both lists end up with equal contents. Undo after cut puts the blocks back at their
        // old positions.
        if (ZMod.keyPress(keyBuildCut) && Selected.size() > 0) {
            clipUndoPos.clear();
            clipUndoState.clear();
            clipPos.clear();
            clipState.clear();
            blockBuildOrigin = buildPlayer.func_180425_c();
            for (int i = 0; i < Selected.size(); i++) {
                clipPos.add(Selected.get(i));
                clipState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
            }
            for (int i = 0; i < Selected.size(); i++) {
                clipUndoPos.add(Selected.get(i));
                clipUndoState.add(buildPlayer.field_70170_p.func_180495_p(Selected.get(i)));
            }
            // Clearing runs only after both snapshot loops have read every position; moving it
            // earlier would store the cleared state instead of the original blocks.
            for (int i = 0; i < Selected.size(); i++) {
                for (int flags = 0; flags < 0x10; flags++) {
                    buildPlayer.field_70170_p.func_180501_a(Selected.get(i),
                            Blocks.field_150350_a.func_176223_P(), flags);
                    ZMod.player.field_70170_p.func_180501_a(Selected.get(i),
                            Blocks.field_150350_a.func_176223_P(), flags);

                    ZMod.player.field_70170_p.func_175726_f(Selected.get(i)).func_76630_e();
                    buildPlayer.field_70170_p.func_175726_f(Selected.get(i)).func_76630_e();
                    ZMod.player.field_70170_p.func_72975_g(Selected.get(i).func_177958_n(),
                            Selected.get(i).func_177952_p(),
                            Selected.get(i).func_177956_o(),
                            Selected.get(i).func_177956_o());
                }
            }
        }
        // Paste records no undo snapshot, so undo after paste restores the last delete or cut
        // rather than the pasted area. Example: origin (100, 64, 200), stored position (103, 65,
        // 198) and base (10, 70, 20) give target (13, 71, 18). With an empty clipboard the loop
        // body never runs.
        if (ZMod.keyPress(keyBuildPaste)) {
            // clipboard positions are placed relative to the copy origin
            for (int i = 0; i < clipPos.size(); i++) {
                // The modifier and func_174822_a are evaluated again for every clipboard entry,
                // and a null result skips only that entry.
                if (ZMod.keyDown(keyBuildSelectMod)) {
                    RayTraceResult mop = buildPlayer.func_174822_a(100, 1);
                    if (mop != null) {
                        // The target is the entry's offset from blockBuildOrigin added to the hit
                        // block position, computed separately on each axis.
                        BlockPos target = new BlockPos(clipPos.get(i).func_177958_n() - blockBuildOrigin.func_177958_n() + mop.func_178782_a().func_177958_n(), clipPos.get(i).func_177956_o() - blockBuildOrigin.func_177956_o() + mop.func_178782_a().func_177956_o(), clipPos.get(i).func_177952_p() - blockBuildOrigin.func_177952_p() + mop.func_178782_a().func_177952_p());
                        for (int flags = 0; flags < 0x10; flags++) {
                            buildPlayer.field_70170_p.func_180501_a(target, clipState.get(i), flags);

                            ZMod.player.field_70170_p.func_180501_a(target, clipState.get(i), flags);
                            ZMod.player.field_70170_p.func_175726_f(target).func_76630_e();
                            buildPlayer.field_70170_p.func_175726_f(target).func_76630_e();
                            ZMod.player.field_70170_p.func_72975_g(target.func_177958_n(),
                                    target.func_177952_p(),
                                    target.func_177956_o(),
                                    target.func_177956_o());
                        }
                    }
                }
                else
                {
                    // Uses the same offset rule, with buildPlayer.func_180425_c() as the base.
                    BlockPos target = new BlockPos(clipPos.get(i).func_177958_n() - blockBuildOrigin.func_177958_n() + buildPlayer.func_180425_c().func_177958_n(), clipPos.get(i).func_177956_o() - blockBuildOrigin.func_177956_o() + buildPlayer.func_180425_c().func_177956_o(), clipPos.get(i).func_177952_p() - blockBuildOrigin.func_177952_p() + buildPlayer.func_180425_c().func_177952_p());
                    for (int flags = 0; flags < 0x10; flags++) {
                        buildPlayer.field_70170_p.func_180501_a(target, clipState.get(i), flags);

                        ZMod.player.field_70170_p.func_180501_a(target, clipState.get(i), flags);

                        ZMod.player.field_70170_p.func_175726_f(target).func_76630_e();
                        buildPlayer.field_70170_p.func_175726_f(target).func_76630_e();
                        ZMod.player.field_70170_p.func_72975_g(target.func_177958_n(),
                                target.func_177952_p(),
                                target.func_177956_o(),
                                target.func_177956_o());
                    }
                }
            }
        }
        // Undo rewrites the stored states at the stored positions and keeps the snapshot, so
        // pressing it again writes the same states again. With no earlier delete or cut, both
        // lists are empty and nothing happens.
        if (ZMod.keyPress(keyBuildUndo)) {
            for (int i = 0; i < clipUndoPos.size(); i++) {
                for (int flags = 0; flags < 0x10; flags++) {
                    buildPlayer.field_70170_p.func_180501_a(clipUndoPos.get(i), clipUndoState.get(i),
                            flags);
                    ZMod.player.field_70170_p.func_180501_a(clipUndoPos.get(i), clipUndoState.get(i),
                            flags);
                    ZMod.player.field_70170_p.func_175726_f(clipUndoPos.get(i)).func_76630_e();
                    buildPlayer.field_70170_p.func_175726_f(clipUndoPos.get(i)).func_76630_e();
                    ZMod.player.field_70170_p.func_72975_g(clipUndoPos.get(i).func_177958_n(),
                            clipUndoPos.get(i).func_177952_p(),
                            clipUndoPos.get(i).func_177956_o(),
                            clipUndoPos.get(i).func_177956_o());
                }
            }

        }
        // anchorSet becomes true even when the modifier is held and the result is null; in that
        // case anchorLoc keeps its previous value, which may be null.
        if (ZMod.keyPress(keyBuildAnchor)) {
            if (ZMod.keyDown(keyBuildSelectMod)) {
                RayTraceResult mop = buildPlayer.func_174822_a(100, 1);
                if (mop != null) {
                    anchorLoc = mop.func_178782_a();
                }
            }
            else
            {
                anchorLoc = buildPlayer.func_180425_c();
            }
            anchorSet = true;
        }
    }

    /**
     * Draws each set corner as a unit wire cube and, once the box is stable, an outline around all
     * of Selected. glVertex3d takes func_177958_n, func_177956_o and func_177952_p as x, y and z,
     * each minus ZMod.player's field_70165_t, field_70163_u and field_70161_v, so drawing is
     * relative to that player. This method also maintains Selected, the prev corners and
     * doneSelection, which updateModBuild depends on.
     */
    @SideOnly(Side.CLIENT)
    public static void renderGraphics() {
        //render position markers
        if (blockBuildpos1 != null) {
            // Magenta at alpha 0.65, drawn with depth testing off so the cube shows through
            // blocks. Depth testing and 2D textures are re-enabled and blending disabled after
            // glEnd.
            GL11.glPushMatrix();
            GL11.glColor4f(1, 0, 1, 0.65F);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glLineWidth(3);
            // GL_LINES pairs consecutive vertices into segments, so the 24 vertices give 12 edges.
            // Each edge runs along one axis from a corner offset by 0 or 1 on the other two axes.
            GL11.glBegin(GL11.GL_LINES);

            // The first four edges run along x, one for each combination of +0 or +1 on y and z.
            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            // The next four edges run along z.
            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            // The last four edges run along y.
            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos1.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos1.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos1.func_177952_p() - ZMod.player.field_70161_v);
            GL11.glEnd();

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
        if (blockBuildpos2 != null) {
            GL11.glPushMatrix();
            // Draws the same cube as corner 1, in green, with the same vertex order.
            GL11.glColor4f(0, 1, 0.2F, 0.65F);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glLineWidth(3);
            GL11.glBegin(GL11.GL_LINES);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t + 1,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);

            GL11.glVertex3d(blockBuildpos2.func_177958_n() - ZMod.player.field_70165_t,
                    blockBuildpos2.func_177956_o() - ZMod.player.field_70163_u + 1,
                    blockBuildpos2.func_177952_p() - ZMod.player.field_70161_v);


            GL11.glEnd();

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
        //show selection
        if (blockBuildpos1 != null && blockBuildpos2 != null && blockBuildpos1prev != null
                && blockBuildpos2prev != null
                && blockBuildpos2prev == blockBuildpos2 && blockBuildpos1 == blockBuildpos1prev) {
            // The outline is drawn only when both corners and both prev values are set and each
            // prev is the same object as its corner. This holds from the second render pass after
            // a corner was last set; a freshly set corner fails the == test for one pass and goes
            // to the else branch below.
            Iterable<BlockPos> blocks = BlockPos.func_177980_a(blockBuildpos1, blockBuildpos2);

            // Selected is filled once per stable corner pair; doneSelection stops the same
            // positions from being added again, which would otherwise duplicate every entry on
            // each pass.
            if (doneSelection == false) {
                // add through an iterator to array
                for (BlockPos pos : blocks) {
                    Selected.add(pos);
                }
                doneSelection = true;
            }

            // Three sorts per pass give the minimum and maximum on each axis from the first and
            // last elements. Collections.sort is stable, so Selected ends ordered by z, with ties
            // kept in y order, and later edits in updateModBuild walk it in that order.
            Comparator<BlockPos> compareX = (o1, o2) -> Integer.compare(o1.func_177958_n(), o2.func_177958_n());

            Comparator<BlockPos> compareY = (o1, o2) -> Integer.compare(o1.func_177956_o(), o2.func_177956_o());

            Comparator<BlockPos> compareZ = (o1, o2) -> Integer.compare(o1.func_177952_p(), o2.func_177952_p());

            Collections.sort(Selected, compareX);
            // If Selected spans x 2..5, y 64..66 and z 7..9, adding 1 to the high ends below makes
            // the outline run from (2, 64, 7) to (6, 67, 10), enclosing the far blocks.
            int lowestX = Selected.get(0).func_177958_n(), highestX = Selected
                    .get(Selected.size() - 1).func_177958_n();
            Collections.sort(Selected, compareY);
            int lowestY = Selected.get(0).func_177956_o(), highestY = Selected
                    .get(Selected.size() - 1).func_177956_o();
            Collections.sort(Selected, compareZ);
            int lowestZ = Selected.get(0).func_177952_p(), highestZ = Selected
                    .get(Selected.size() - 1).func_177952_p();

            //the border
            GL11.glPushMatrix();
            // Drawn in yellow with line width 5 and depth testing off, so the box shows through
            // blocks.
            GL11.glColor4f(1, 1, 0, 0.65F);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glLineWidth(5);
            GL11.glBegin(GL11.GL_LINES);

            // highestZ - field_70161_v - highestZ + lowestZ reduces to lowestZ - field_70161_v,
            // the near z face, while highestZ - field_70161_v + 1 is the far face. With lowestZ 7
            // and highestZ 9 these faces sit at 7 and 10 before the player offset. The first four
            // edges run along x.
            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v + 1);

            // These four edges run along z, at the high and low x sides.
            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    highestY - ZMod.player.field_70163_u + 1, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u,
                    highestZ - ZMod.player.field_70161_v + 1);

            // The last four edges run along y, at the four vertical corners.
            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u,
                    highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

            GL11.glVertex3d(

                    highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1,

                    highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    lowestY - ZMod.player.field_70163_u,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(highestX - ZMod.player.field_70165_t + 1,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u,
                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(

                    lowestX - ZMod.player.field_70165_t,

                    highestY - ZMod.player.field_70163_u + 1,

                    highestZ - ZMod.player.field_70161_v + 1);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    lowestY - ZMod.player.field_70163_u, highestZ - ZMod.player.field_70161_v
                    - highestZ + lowestZ);

            GL11.glVertex3d(lowestX - ZMod.player.field_70165_t,
                    highestY - ZMod.player.field_70163_u + 1,
                    highestZ - ZMod.player.field_70161_v - highestZ + lowestZ);

            GL11.glEnd();

            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glPopMatrix();

        }
        else
        {
            // Runs on every pass while a corner is missing or has just changed. Selected is
            // emptied, the prev fields catch up to the corners so the next pass can meet the ==
            // test, and doneSelection is reset so that pass refills Selected.
            if (Selected.size() > 0)
            {
                Selected.clear();
            }
            blockBuildpos1prev = blockBuildpos1;
            blockBuildpos2prev = blockBuildpos2;
            doneSelection = false;
        }
    }
}
