/*
 * Client-side vision features for the game. Key presses in ClientTickEvent flip static flags, and
 * RenderWorldLastEvent reads those flags to draw three things: health bars above living entities,
 * markers on nearby non-player entities, and highlights on matching blocks around the player. The
 * options are registered in addOptions and read back, with defaults and limits, in
 * optionsModVision through the ZMod getSet helpers. All state is kept in static fields shared by
 * these calls, so the render pass works from whatever the latest tick left behind. Ore matching
 * depends on optVisionFilterOres, which the filter key sets, and on compareByDistance, which reads
 * the player's current position each time it compares.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

/**
 * Vision related render stuff
 * Has many leftover developer options
 */
public class ZVision {

    /**
     * Returns 0 unconditionally; Load passes this value to ZMod.checkStatus with the name "vision"
     * and stops early when that check fails.
     */
    public static int modStatus() {
        return 0;
    }

    //###############################################################################
    // IO variables
    //###############################################################################
    public static boolean modVisionEnabled;
    /**
     * Flipped by keyVisionShowOres each time ClientTickEvent sees that key pressed; while true,
     * RenderWorldLastEvent scans and draws matching blocks.
     */
    public static boolean VisionShowOres;
    public static boolean optVisionMobMinimalist;
    public static boolean optVisionOreRainbow;
    public static boolean optVisionOrePattern;
    public static boolean optVisionSeeIsToggle;
    public static boolean optVisionShowMobsSize;
    /**
     * Set in ClientTickEvent, either flipped on each press or made to follow the held state of
     * keyVisionSee, depending on optVisionSeeIsToggle.
     */
    public static boolean VisionSee;
    public static boolean optVisionShowHealth;
    public static boolean optVisionShowNeutral;
    public static boolean optVisionShowDangerous;
    /**
     * Flipped by keyVisionShowMobs; when false, the render pass clears the entity marks instead of
     * setting them.
     */
    public static boolean VisionShowMobs;
    /**
     * Read by infoTag to decide whether the tag text is returned; its value comes from
     * optionsModVision.
     */
    public static boolean optVisionTagShow;
    public static int keyVisionFilterOres;
    public static int keyVisionShowMobs;
    public static int keyVisionShowOres;
    public static int keyVisionSee;
    /**
     * Upper bound on how many matched block positions are drawn per frame, kept between 10 and
     * 4096 by optionsModVision.
     */
    public static int optVisionShowOresMax;
    /**
     * Half-size of the scanned box on x and z; optVisionShowOresRangeV does the same on y.
     */
    public static int optVisionShowOresRangeH;
    public static int optVisionShowOresRangeV;
    /**
     * Radius used both to fetch entities and, squared, as the distance test for marking them.
     */
    public static int optVisionShowMobsRange;
    public static float optVisionSeeDist;
    /**
     * Suffix that a block's name text must end with for that block to be highlighted; it starts as
     * "Ore" and is changed by the filter key.
     */
    public static String optVisionFilterOres = "Ore";
    public static String optVisionTagName;

    /**
     * Passes each option's current field value, converted with String.valueOf, under a key equal
     * to the field name. A null optVisionTagName therefore goes in as the text "null".
     */
    public static void addOptions() {
        QuadarexConfig.getOrCreateProperty("modVisionEnabled",             String.valueOf(modVisionEnabled));

        QuadarexConfig.getOrCreateProperty("keyVisionShowMobs",            String.valueOf(keyVisionShowMobs));
        QuadarexConfig.getOrCreateProperty("optVisionMobMinimalist",       String.valueOf(optVisionMobMinimalist));
        QuadarexConfig.getOrCreateProperty("optVisionShowMobsRange",       String.valueOf(optVisionShowMobsRange));
        QuadarexConfig.getOrCreateProperty("optVisionShowMobsSize",        String.valueOf(optVisionShowMobsSize));
        QuadarexConfig.getOrCreateProperty("optVisionShowHealth",          String.valueOf(optVisionShowHealth));

        QuadarexConfig.getOrCreateProperty("keyVisionShowOres",            String.valueOf(keyVisionShowOres));
        QuadarexConfig.getOrCreateProperty("optVisionOrePattern",          String.valueOf(optVisionOrePattern));
        QuadarexConfig.getOrCreateProperty("optVisionOreRainbow",          String.valueOf(optVisionOreRainbow));
        QuadarexConfig.getOrCreateProperty("optVisionShowOresMax",         String.valueOf(optVisionShowOresMax));
        QuadarexConfig.getOrCreateProperty("optVisionShowOresRangeH",      String.valueOf(optVisionShowOresRangeH));
        QuadarexConfig.getOrCreateProperty("optVisionShowOresRangeV",      String.valueOf(optVisionShowOresRangeV));
        QuadarexConfig.getOrCreateProperty("keyVisionFilterOres",          String.valueOf(keyVisionFilterOres));

        QuadarexConfig.getOrCreateProperty("keyVisionSee",                 String.valueOf(keyVisionSee));
        QuadarexConfig.getOrCreateProperty("optVisionSeeIsToggle",         String.valueOf(optVisionSeeIsToggle));
        QuadarexConfig.getOrCreateProperty("optVisionSeeDist",             String.valueOf(optVisionSeeDist));

        QuadarexConfig.getOrCreateProperty("optVisionTagName",             String.valueOf(optVisionTagName));
    }

    //###############################################################################
    // List InfoTag
    //###############################################################################
    public static String infoTag() {
        String tags = "";
        // Uses the config property optVisionTagName when it exists and the field otherwise, then
        // appends ", ". For example, with no property and the field set to "All-Seeing", the
        // result is "All-Seeing, ". When optVisionTagShow is false, the result is the empty
        // string.
        if (optVisionTagShow) tags = tags + ((ZMod.conf.getProperty("optVisionTagName") == null) ? optVisionTagName + ", " : ZMod.conf.getProperty("optVisionTagName") + ", ");
        return tags;
    }
    /**
     * Contributes no extra text; returns the empty string.
     */
    public static String infoAdd() {
        return "";
    }
    //###############################################################################
    // Load
    //###############################################################################
    public static void Load () {
        // Returns before logging when ZMod.checkStatus rejects the status, so the log line appears
        // only for an accepted load.
        if (!ZMod.checkStatus(modStatus(),"vision"))  return;
        ZMod.log("vision: loading config for \"vision\"");
    }
    public static void Unload () {

    }
    //###############################################################################
    // General variables
    //###############################################################################
    public static Supplier<Stream<BlockPos>> blocks;

    /**
     * Orders two positions by func_218140_a, measured from the player's block position raised by
     * one on y. The player is fetched again for every coordinate of every comparison, so sorting
     * requires ZMod.getPlayer() to return a player for the whole sort.
     */
    public static Comparator<BlockPos> compareByDistance = ( o1,  o2) ->
            Double.compare(o1.func_218140_a(ZMod.getPlayer().func_180425_c().func_177958_n(), ZMod.getPlayer().func_180425_c().func_177956_o()+1, ZMod.getPlayer().func_180425_c().func_177952_p(), true),
                    o2.func_218140_a(ZMod.getPlayer().func_180425_c().func_177958_n(), ZMod.getPlayer().func_180425_c().func_177956_o()+1, ZMod.getPlayer().func_180425_c().func_177952_p(), true));

    /**
     * A null o1 compares as the text "null" because of String.valueOf, but a null o2 reaches
     * compareTo directly, which throws a NullPointerException.
     */
    public static Comparator<String> compareByName = ( o1,  o2) ->
            String.valueOf(o1).compareTo(o2);

    //###############################################################################
    // Options Gui
    //###############################################################################
    public static void optionsModVision () {
        // Each getSet call takes the current value, the config key, a default, bounds for numbers,
        // and a label, and its result is stored back into the field. For example,
        // optVisionShowMobsRange defaults to 20 and is kept within 0..256.
        modVisionEnabled            = ZMod.getSetBool(modVisionEnabled,             "modVisionEnabled",             false,      "Enable Vision mod");

        keyVisionShowMobs           = ZMod.getSetBind(keyVisionShowMobs,            "keyVisionShowMobs",            GLFW.GLFW_KEY_M, "Show / hide critters");
        optVisionMobMinimalist      = ZMod.getSetBool(optVisionMobMinimalist,       "optVisionMobMinimalist",       false,      "Mark entities with lines rather than outline");
        optVisionShowMobsRange      = ZMod.getSetInt (optVisionShowMobsRange,       "optVisionShowMobsRange",       20,0,256,   "Show critters max range");
        optVisionShowMobsSize       = ZMod.getSetBool(optVisionShowMobsSize,        "optVisionShowMobsSize",        false,      "Use critter height for markers");
        optVisionShowHealth         = ZMod.getSetBool(optVisionShowHealth,          "optVisionShowHealth",          false,      "Show critter health at all times");

        keyVisionShowOres           = ZMod.getSetBind(keyVisionShowOres,            "keyVisionShowOres",            GLFW.GLFW_KEY_O, "Show / hide ores");
        optVisionOrePattern         = ZMod.getSetBool(optVisionOrePattern,          "optVisionOrePattern",          false,      "Minimalistic view (ore cross pattern)");
        optVisionOreRainbow         = ZMod.getSetBool(optVisionOreRainbow,          "optVisionOreRainbow",          false,      "Ore highlights shift colors (cross pattern only)");
        optVisionShowOresMax        = ZMod.getSetInt (optVisionShowOresMax,         "optVisionShowOresMax",         500,10,4096,"Max number of ores to highlight");
        // With both ranges at their default of 10, the scan box covers 21 × 21 × 21 = 9261
        // positions each frame.
        optVisionShowOresRangeH     = ZMod.getSetInt (optVisionShowOresRangeH,      "optVisionShowOresRangeH",      10,4,64,    "Show ores horisontal range");
        optVisionShowOresRangeV     = ZMod.getSetInt (optVisionShowOresRangeV,      "optVisionShowOresRangeV",      10,4,64,    "Show ores vertical range");
        // The HOME key sets the ore filter from the item in the player's main hand; see
        // ClientTickEvent.
        keyVisionFilterOres         = ZMod.getSetBind(keyVisionFilterOres,          "keyVisionFilterOres",          GLFW.GLFW_KEY_HOME, "Filters what ores are shown with held item");

        keyVisionSee                = ZMod.getSetBind(keyVisionSee,                 "keyVisionSee",                 GLFW.GLFW_KEY_I, "[NYI]See through solid objects");
        optVisionSeeIsToggle        = ZMod.getSetBool(optVisionSeeIsToggle,         "optVisionSeeIsToggle",         false,      "[NYI]See through is a toggle");
        // The value is kept between 1 and 32, with 4 as the default.
        optVisionSeeDist            = ZMod.getSetFloat(optVisionSeeDist,            "optVisionSeeDist",             4.0f,1.0f,32f,   "[NYI]See through cut distance");

        optVisionTagShow            = ZMod.getSetBool(optVisionTagShow,             "optVisionTagShow",             false,      "Show tags for Vision");
        optVisionTagName            = ZMod.getSetString(optVisionTagName,           "optVisionTagName",             "All-Seeing","Tag for Vision");
    }

    //###############################################################################
    // ClientTick Topstuff everyone uses
    //###############################################################################
    public static void ClientTickEvent (TickEvent.ClientTickEvent event) {
        // No key is handled while ZMod.isMenu is true, so the flags keep their values while a menu
        // is open.
        if ( !ZMod.isMenu) {


            // The held item is turned into its block. If Block.func_196246_j of that block's
            // default state is 0, the filter goes back to "Ore". Otherwise the filter becomes the
            // held item's name text, so only blocks whose name ends with that text are drawn.
            if (ZMod.keyPress(keyVisionFilterOres)) {
                Block block = Block.func_149634_a(ZMod.player.func_184614_ca().func_77973_b());
                BlockState blockState = block.func_176223_P();
                if (Block.func_196246_j(blockState) == 0) {
                    optVisionFilterOres = "Ore";
                } else {
                    optVisionFilterOres = ZMod.player.func_184614_ca().func_77973_b().func_200295_i(ZMod.player.func_184614_ca()).getString();
                }
            }
            // Each press inverts the flag, so two presses return it to where it started.
            if (ZMod.keyPress(keyVisionShowMobs)) {
                VisionShowMobs = !VisionShowMobs;
            }
            if (ZMod.keyPress(keyVisionShowOres)) {
                VisionShowOres = !VisionShowOres;
            }

            // In toggle mode VisionSee changes only on a press. Otherwise it is overwritten every
            // tick with keyDown, so it is true only while the key is held.
            if (optVisionSeeIsToggle) {
                if (ZMod.keyPress(keyVisionSee)) {
                    VisionSee = !VisionSee;
                }
            } else {
                VisionSee = ZMod.keyDown(keyVisionSee);
            }
        }
    }
    /**
     * Has no body; nothing happens on the server tick.
     */
    public static void serverTick(World world, LivingEntity player) {

    }
    //###############################################################################
    // RWLast Main Rendering loop - Also has lots of development driven nonsense
    //###############################################################################
    public static void RenderWorldLastEvent (RenderWorldLastEvent event) {
        // Nothing in the render pass runs unless the mod is enabled. In that case entities keep
        // whatever marks they were last given.
        if (modVisionEnabled) {
            // Nothing below is drawn unless mobs, ores or health are switched on, so the GL state
            // is left untouched in that case; only the marks of mobs turned off are cleared.
            if ( !VisionShowMobs && !VisionShowOres && !optVisionShowHealth) {
                for (Entity e : ZMod.getEntities(optVisionShowMobsRange)) e.func_184195_f(false);             // switch off mc highlights
                return;
            }

            // The viewer's coordinates from field_71439_g; the entity positions in the health loop
            // are made relative to these before the quads are drawn.
            float x = (float) ZMod.getMinecraft().field_71439_g.field_70165_t;
            float y = (float) ZMod.getMinecraft().field_71439_g.field_70163_u;
            float z = (float) ZMod.getMinecraft().field_71439_g.field_70161_v;
            // Fetched separately from the mobs list below, so removals from mobs do not change
            // this list.
            List  list = ZMod.getEntities(optVisionShowMobsRange);
            // ZMod.posX/Y/Z are used only to find the horizontal direction from the viewer to each
            // entity, not to place vertices.
            float px = (float) ZMod.posX, py = (float) ZMod.posY, pz = (float) ZMod.posZ;

            // Bars are drawn as flat untextured, unblended quads with depth testing on, so terrain
            // in front of them hides them.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glEnable(GL11.GL_DEPTH_TEST);

            if (optVisionShowHealth && list != null && list.size() > 0) {
                // Every bar segment is the same dark green (0, 128, 0). A single GL_QUADS batch is
                // opened here for all entities and is closed after the loop.
                GL11.glColor3ub((byte) 0, (byte) 0x80, (byte) 0);
                GL11.glBegin(GL11.GL_QUADS);

                Iterator it  = list.iterator();
                while (it.hasNext()) {
                    Object obj        = it.next();
                    // Skips the player and any non-living entity, so the viewer never gets a bar.
                    if (obj instanceof LivingEntity && obj != ZMod.player) {
                        LivingEntity ent = (LivingEntity) obj;
                        float health = ZMod.getHealth(ent);
                        float mx = (float) ZMod.getEntityPrevPosX(ent);
                        // The bar sits at the previous y position plus 0.4 plus the entity height.
                        float my = (float) ZMod.getEntityPrevPosY(ent) + 0.4f;
                        float mz = (float) ZMod.getEntityPrevPosZ(ent);
                        my += ZMod.getEntityHeight(ent);
                        // (dx, dz) is the horizontal vector from viewer to entity turned a quarter
                        // turn, so the bar runs sideways across the view; d is the horizontal
                        // distance.
                        float dx = mz - pz, dz = -(mx - px), d = (float) Math.sqrt(dx * dx + dz * dz);
                        // Starting at a quarter of the health centres the row of segments. For
                        // health 20 there are ten segments; pos runs from 5 down to -5, so the bar
                        // spans +0.47 to -0.50 along the side vector.
                        float pos = 0.25f * health;
                        mx -= x;
                        my -= y;
                        mz -= z;
                        // Entities closer than 0.1 are skipped, because dividing by d would blow
                        // up, and so are entities farther than 64.
                        if (d < .1f || d > 64) {
                            // skip
                        } else {
                            dx /= d;
                            dz /= d;

                            // One quad is drawn per 2 health points. Each quad spans 0.07 units
                            // along the bar and leaves a 0.03 gap before the next.
                            for (; health > 0.0F; health -= 2.0F) {
                                pos -= 0.30f;
                                float ax1 = pos * dx * 0.1f;
                                float az1 = pos * dz * 0.1f;
                                pos -= 0.7f;
                                float ax2 = pos * dx * 0.1f;
                                float az2 = pos * dz * 0.1f;

                                GL11.glVertex3f(mx + ax1, my - 0.10f - ZMod.player.func_70047_e(), mz + az1);
                                GL11.glVertex3f(mx + ax2, my - 0.10f - ZMod.player.func_70047_e(), mz + az2);
                                // A final odd point (remaining health exactly 1.0) is drawn at
                                // half height, 0.1 instead of 0.2. Health 5 gives full quads at 5
                                // and 3 and a half-height quad at 1. All corners are also lowered
                                // by ZMod.player.func_70047_e().
                                GL11.glVertex3f(mx + ax2, my - ZMod.player.func_70047_e() + ((health == 1.0f) ? 0.0f : 0.1f), mz + az2);
                                GL11.glVertex3f(mx + ax1, my - ZMod.player.func_70047_e() + ((health == 1.0f) ? 0.0f : 0.1f), mz + az1);
                            }
                        }
                    }
                }
                GL11.glEnd();
            }

            // Texturing is turned back on before the entity pass, which uses the game's own
            // highlight when not in minimalist mode.
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            List mobs = ZMod.getEntities(optVisionShowMobsRange);
            if ( mobs.size()>0 && VisionShowMobs ) {
                for (int i = 0; i < mobs.size(); i++) {
                    // The range is compared squared; a range of 20 allows func_70068_e values up
                    // to 400.
                    float range = optVisionShowMobsRange * optVisionShowMobsRange;
                    // Only non-null, non-player entities within range are marked; everything else
                    // takes the branch below.
                    if (((Entity) mobs.get(i)) != null && ((Entity) mobs.get(i)).func_70068_e(ZMod.player) <= range && !(mobs.get(i) instanceof PlayerEntity)) {
                        if ( !optVisionMobMinimalist ) {
                            ((Entity) mobs.get(i)).func_184195_f(true);
                        } else {
                            // The bad old new stuff
                            ((Entity) mobs.get(i)).func_184195_f(false);             // switch off mc highlights
                            // The push here is paired with the pop after the line is drawn, so
                            // each entity leaves the matrix stack as it found it.
                            GL11.glPushMatrix();
                            GL11.glDisable(GL11.GL_DEPTH_TEST);                      // always on top -- negates the filterFix stuff!!
                            GL11.glColor4f(1, 1, 1, .65f);                           // temp color
                            GL11.glDisable(GL11.GL_TEXTURE_2D);                      // why does this have to be disabled
                            GL11.glLineWidth(3.0f);
                            GL11.glBegin(GL11.GL_LINES);
                            // Start at the entity's feet
                            GL11.glVertex3d(((Entity) mobs.get(i)).field_70165_t - ZMod.cam.func_216785_c().field_72450_a, ((Entity) mobs.get(i)).field_70163_u - ZMod.cam.func_216785_c().field_72448_b, ((Entity) mobs.get(i)).field_70161_v - ZMod.cam.func_216785_c().field_72449_c);
                            // Draw line up to the marker height
                            GL11.glVertex3d(((Entity) mobs.get(i)).field_70165_t - ZMod.cam.func_216785_c().field_72450_a, ((Entity) mobs.get(i)).field_70163_u - ZMod.cam.func_216785_c().field_72448_b + ((optVisionShowMobsSize) ? ((Entity) mobs.get(i)).func_213302_cg() : 2.0f), ((Entity) mobs.get(i)).field_70161_v - ZMod.cam.func_216785_c().field_72449_c);
                            GL11.glEnd();
                            // After each line, depth testing and texturing are switched back on
                            // and blending is switched off.
                            GL11.glEnable(GL11.GL_DEPTH_TEST);   // fix filter
                            GL11.glEnable(GL11.GL_TEXTURE_2D);   // fix filter
                            GL11.glDisable(GL11.GL_BLEND);       // fix filter bullshit
                            GL11.glPopMatrix();
                        }
                    } else {
                        ((Entity)mobs.get(i)).func_184195_f(false);                 // switch off mc highlights
                        // Removing from mobs shifts later entries down one place; the i-- makes
                        // the next pass read the entry that moved into slot i.
                        mobs.remove(i);
                        i--;
                    }
                }
            }
            // Reached when ores or health bars keep the pass running while mobs are hidden; every
            // fetched entity has its highlight cleared.
            if (!VisionShowMobs) {
                for (int i = 0; i < mobs.size(); i++) {
                    ((Entity)mobs.get(i)).func_184195_f(false);             // switch off mc highlights
                }
                mobs.clear();
            }



            // The ore pass runs after the entity pass and does its own GL state changes.
            if (VisionShowOres) {
                Stream<BlockPos> blks;
                // The box is the player's block position offset by ±H on x and z and ±V on y, and
                // it includes both corners.
                blks = BlockPos.func_218281_b(
                        ZMod.getPlayer().func_180425_c().func_177982_a(-optVisionShowOresRangeH, -optVisionShowOresRangeV, -optVisionShowOresRangeH),
                        ZMod.getPlayer().func_180425_c().func_177982_a(+optVisionShowOresRangeH, +optVisionShowOresRangeV, +optVisionShowOresRangeH));
                // Keeps the positions whose block name text ends with optVisionFilterOres and
                // passes each one through func_185334_h before collecting it.
                ArrayList<BlockPos> arr = (ArrayList) blks.
                        filter(i -> ZMod.map.func_180495_p(i).func_177230_c().func_200291_n().func_150254_d().endsWith(optVisionFilterOres)).
                        map(BlockPos::func_185334_h).
                        collect(Collectors.toList());
                // The order is reversed, so the farthest positions come first.
                arr.sort(compareByDistance.reversed());
                // Keeps the first optVisionShowOresMax entries of the reversed order, which are
                // the farthest ones. With 800 matches and a cap of 500, the 300 nearest are
                // dropped.
                arr = new ArrayList<>(arr.subList(0, (optVisionShowOresMax <= arr.size() ? optVisionShowOresMax : arr.size())));
                // Without the pattern option, each block is drawn as a model by highlightOres;
                // with it, crosses are drawn in one GL_LINES batch.
                if ( !optVisionOrePattern ) {
                    arr.forEach(n -> highlightOres(n));
                } else {
                    // Draw stuff
                    GL11.glPushMatrix();
                    GL11.glDisable(GL11.GL_DEPTH_TEST);                      // always on top -- negates the filterFix stuff!!
                    GL11.glColor4f(1, 1, 1, .65f);                           // temp color
                    GL11.glDisable(GL11.GL_TEXTURE_2D);                      // why does this have to be disabled
                    GL11.glLineWidth(3.0f);
                    GL11.glBegin(GL11.GL_LINES);
                    for (int i = 0; i < arr.size(); i++) {
                        // Select color from ore
                        if (!optVisionOreRainbow) {
                            // Looks up the sprite for the block's state through the Minecraft
                            // renderer calls shown.
                            TextureAtlasSprite tex = ZMod.getMinecraft().func_175602_ab().func_175023_a().func_178122_a(ZMod.map.func_180495_p(arr.get(i)));
                            // Samples frame 0 at 37.5% of the sprite's width and height; a 16 × 16
                            // sprite gives pixel (6, 6).
                            int pix1 = tex.getPixelRGBA(0, (int)(tex.func_94211_a() * 0.375), (int)(tex.func_94216_b() * 0.375));
                            // The lowest byte becomes red, the next byte green, and the third byte
                            // blue; alpha is fixed at 0.65.
                            GL11.glColor4f(((pix1 & 0x000000ff)) / 255f, ((pix1 & 0x0000ff00) >> 8) / 255f, ((pix1 & 0x00ff0000) >> 16) / 255f, .65f);
                        } else {
                            // cool disco colors .. or .. ok  .. that was annoying
                            long col = System.currentTimeMillis() / 100 % 0xffffff;
                            // col changes every 100 ms. Each channel is (col shifted by 0, 1 or 2
                            // bits, mod 50, plus 0.001) / 50. For col = 100 that gives red ≈ 0,
                            // green ≈ 0 and blue ≈ 0.5.
                            GL11.glColor4f((float) ((col % 0x32 + .001) / 50), (float) (((col >> 1) % 0x32 + .001) / 50), (float) (((col >> 2) % 0x32 + .001) / 50), .65f);
                        }

                        // Each pair of vertices is one arm of the cross through the block centre,
                        // running from 0.1 to 0.9 of the block along z, then y, then x, relative
                        // to the camera.
                        GL11.glVertex3d(arr.get(i).func_177958_n() +   0.5 - ZMod.cam.func_216785_c().field_72450_a, arr.get(i).func_177956_o() +   0.5 - ZMod.cam.func_216785_c().field_72448_b, arr.get(i).func_177952_p() - ZMod.cam.func_216785_c().field_72449_c +   0.10);
                        GL11.glVertex3d(arr.get(i).func_177958_n() +   0.5 - ZMod.cam.func_216785_c().field_72450_a, arr.get(i).func_177956_o() +   0.5 - ZMod.cam.func_216785_c().field_72448_b, arr.get(i).func_177952_p() - ZMod.cam.func_216785_c().field_72449_c + 0.90);

                        GL11.glVertex3d(arr.get(i).func_177958_n() +   0.5 - ZMod.cam.func_216785_c().field_72450_a, arr.get(i).func_177956_o() -   ZMod.cam.func_216785_c().field_72448_b + 0.1, arr.get(i).func_177952_p() +   0.5 - ZMod.cam.func_216785_c().field_72449_c);
                        GL11.glVertex3d(arr.get(i).func_177958_n() +   0.5 - ZMod.cam.func_216785_c().field_72450_a, arr.get(i).func_177956_o() -   ZMod.cam.func_216785_c().field_72448_b + 0.9, arr.get(i).func_177952_p() +   0.5 - ZMod.cam.func_216785_c().field_72449_c);

                        GL11.glVertex3d(arr.get(i).func_177958_n() - ZMod.cam.func_216785_c().field_72450_a + 0.1, arr.get(i).func_177956_o() +  0.5 - ZMod.cam.func_216785_c().field_72448_b, arr.get(i).func_177952_p() +   0.5 - ZMod.cam.func_216785_c().field_72449_c);
                        GL11.glVertex3d(arr.get(i).func_177958_n() - ZMod.cam.func_216785_c().field_72450_a + 0.9, arr.get(i).func_177956_o() +  0.5 - ZMod.cam.func_216785_c().field_72448_b, arr.get(i).func_177952_p() +   0.5 - ZMod.cam.func_216785_c().field_72449_c);
                    }
                    // Closes the batch, then switches depth testing and texturing back on and
                    // blending off before popping the matrix.
                    GL11.glEnd();
                    GL11.glEnable(GL11.GL_DEPTH_TEST);   // fix filter
                    GL11.glEnable(GL11.GL_TEXTURE_2D);   // fix filter
                    GL11.glDisable(GL11.GL_BLEND);       // fix filter bullshit
                    GL11.glPopMatrix();
                }
            }
        }
    }
    //###############################################################################
    // GameOverlay Rendering loop
    //###############################################################################
    public static void RenderGameOverlayEvent (RenderGameOverlayEvent event) {
    }
    //###############################################################################
    // Utility
    //###############################################################################
    private static void highlightOres(BlockPos n) {
        // Draws one block's model at its world position, relative to the camera, with depth
        // testing off so that it shows through terrain.
        GL11.glPushMatrix();
        GL11.glDisable(GL11.GL_DEPTH_TEST);                      // always on top -- negates the filterFix stuff!!

        // Uses the block's state rotated by CLOCKWISE_90 rather than the state as placed.
        BlockState state = ZMod.map.func_180495_p(n).func_185907_a(Rotation.CLOCKWISE_90);
        // Moves to the block's corner relative to the camera, with z shifted by +1, which goes
        // together with the rotation above.
        GL11.glTranslated(   n.func_177958_n() - ZMod.cam.func_216785_c().field_72450_a,
                n.func_177956_o() - ZMod.cam.func_216785_c().field_72448_b,
                n.func_177952_p() - ZMod.cam.func_216785_c().field_72449_c + 1);


        // Binds the block atlas texture before rendering, so the model is drawn with block
        // textures.
        ZMod.getMinecraft().field_71446_o.func_110577_a(AtlasTexture.field_110575_b);
        ZMod.getMinecraft().func_175602_ab().func_175016_a(state, 0.8f);
        // Depth testing is switched back on before the pop so that later drawing is hidden by
        // terrain again.
        GL11.glEnable(GL11.GL_DEPTH_TEST);   // fix filter
        GL11.glPopMatrix();
    }



    //###############################################################################
    // Obsolete Stuff
    //###############################################################################
    public static void FOVModifier(EntityViewRenderEvent.FOVModifier event) {

    }

}
