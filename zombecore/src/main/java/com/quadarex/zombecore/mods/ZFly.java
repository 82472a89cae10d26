/*
 * Lets the player fly, pass through blocks and jump with a set strength, driven by serverTick each
 * tick and by two Forge event hooks. addOptions registers each option as a config property, and
 * optionsModFly reads each one back with a default and bounds through ZMod's getSet helpers. The
 * static fields they fill are then read by serverTick, FOVModifier, LivingJumpEvent and infoTag.
 * serverTick turns key presses into the fly, speed, run and no-clip flags, zeroes fall values
 * after flight, and writes the player's velocity from the yaw and the held movement keys. All
 * state is static and shared, so the class holds one set of settings and flags at a time.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;

import org.lwjgl.glfw.GLFW;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ZFly {
	
	// init
	public static boolean modFlyEnabled;
	public static String tagFly, tagFlyNoClip;
	public static int keyFlyUp, keyFlyDown, keyFlyForward, keyFlySpeed, keyFlyToggle, keyFlyRun, keyFlyNoClip;
	/**
	 * Speeds and multipliers. optionsModFly passes getSetLog a default, a low and a high value for
	 * each, such as 1, 0.1 and 100 for optFlySpeedMulNormal.
	 */
	public static double optFlySpeedVertical, optFlySpeedForward, optFlySpeedMulNormal, optFlySpeedMulModifier, optFlyRunSpeedMul, optFlyRunSpeedVMul,
		optFlyJump, optFlyJumpHigh;
	/**
	 * Mode switches. The two IsToggle flags decide whether the speed and run keys must be held or
	 * flip a flag on each press.
	 */
	public static boolean optFlySpeedIsToggle, optFlyRunSpeedIsToggle, optFlyNoClip, optFlyVanillaFly, optFlyVanillaSprint, optMultiJump;
	
	// vars
	public static boolean fly, flySpeed, flyRun, flyNoClip, flyUp, flyDown, flyForward;
	/**
	 * Tag display switches read by infoTag; the matching names are in optFlyTagName and
	 * optNoclipTagName.
	 */
	public static boolean optFlyTagShow, optNoclipTagShow;
	public static boolean flyProjection, optFlyToCursor, flySpeedProjection, flyRunProjection, flyNoClipProjection, flyUpProjection, flyDownProjection, flyForwardProjection;
	/**
	 * flew is set on every tick spent flying and cleared on a tick where the player's
	 * field_70122_E is true. While it is set, fall values are zeroed each tick.
	 */
	public static boolean flew = false, moveOnGround;
	public static String optFlyTagName, optNoclipTagName;
	
	
	/**
	 * Returns 0, which Load hands to ZMod.checkStatus with the name "fly"; what 0 means is decided
	 * there.
	 */
	public static int modStatus() {
		return 0;
	}
	
	/**
	 * Registers every option key under its field's current value as text. Each value goes through
	 * String.valueOf, so booleans and numbers become their printed form and a null tag name
	 * becomes the text "null".
	 */
	public static void addOptions() {
		// init
		QuadarexConfig.getOrCreateProperty("modFlyEnabled", String.valueOf(modFlyEnabled));
		QuadarexConfig.getOrCreateProperty("keyFlyToggle", String.valueOf(keyFlyToggle));
		QuadarexConfig.getOrCreateProperty("optFlySpeedMulNormal", String.valueOf(optFlySpeedMulNormal));
		QuadarexConfig.getOrCreateProperty("keyFlyUp", String.valueOf(keyFlyUp));
		QuadarexConfig.getOrCreateProperty("keyFlyDown", String.valueOf(keyFlyDown));
		QuadarexConfig.getOrCreateProperty("optFlySpeedVertical", String.valueOf(optFlySpeedVertical));
		QuadarexConfig.getOrCreateProperty("keyFlySpeed", String.valueOf(keyFlySpeed));
		QuadarexConfig.getOrCreateProperty("optFlyToCursor", String.valueOf(optFlyToCursor));
		QuadarexConfig.getOrCreateProperty("optFlySpeedIsToggle", String.valueOf(optFlySpeedIsToggle));
		QuadarexConfig.getOrCreateProperty("optFlySpeedMulModifier", String.valueOf(optFlySpeedMulModifier));
		QuadarexConfig.getOrCreateProperty("keyFlyRun", String.valueOf(keyFlyRun));
		QuadarexConfig.getOrCreateProperty("optFlyRunSpeedIsToggle", String.valueOf(optFlyRunSpeedIsToggle));
		QuadarexConfig.getOrCreateProperty("optFlyRunSpeedMul", String.valueOf(optFlyRunSpeedMul));
		QuadarexConfig.getOrCreateProperty("optFlyRunSpeedVMul", String.valueOf(optFlyRunSpeedVMul));
		QuadarexConfig.getOrCreateProperty("keyFlyNoClip", String.valueOf(keyFlyNoClip));
		QuadarexConfig.getOrCreateProperty("optFlyNoClip", String.valueOf(optFlyNoClip));
		QuadarexConfig.getOrCreateProperty("optFlyJump", String.valueOf(optFlyJump));
		QuadarexConfig.getOrCreateProperty("optFlyJumpHigh", String.valueOf(optFlyJumpHigh));
		QuadarexConfig.getOrCreateProperty("optMultiJump", String.valueOf(optMultiJump));
		QuadarexConfig.getOrCreateProperty("optFlyVanillaFly", String.valueOf(optFlyVanillaFly));
		QuadarexConfig.getOrCreateProperty("optFlyVanillaSprint", String.valueOf(optFlyVanillaSprint));
		QuadarexConfig.getOrCreateProperty("optFlyTagShow", String.valueOf(optFlyTagShow));
		QuadarexConfig.getOrCreateProperty("optNoclipTagShow", String.valueOf(optNoclipTagShow));
		QuadarexConfig.getOrCreateProperty("optFlyTagName", String.valueOf(optFlyTagName));
		QuadarexConfig.getOrCreateProperty("optNoclipTagName", String.valueOf(optNoclipTagName));
	}
	
	/**
	 * Does nothing past the status check except clear flyNoClip, so no-clip starts off until a key
	 * press or a world change sets it.
	 */
	public static void Load() {
		// init
		if (!ZMod.checkStatus(modStatus(), "fly"))
			return;
		
		ZMod.log("info: loading config for \"fly\"");
		
		// vars
		flyNoClip = false;
	}
	
	public static void Unload() {
	}
	
	/**
	 * Builds a comma-terminated list of active tags, taking each name from ZMod.conf when that key
	 * is present and from the field otherwise. Example: with both tags shown, no config entries
	 * and the default names, the result is "Flying, NoClipping, ". The fly tag depends on
	 * modFlyEnabled, not on fly. The no-clip tag depends only on flyNoClip, and its
	 * non-short-circuit & gives the same result as && here.
	 */
	public static String infoTag() {
		String tags = "";
		if (modFlyEnabled && optFlyTagShow)
			tags += ZMod.conf.getProperty("optFlyTagName") == null?optFlyTagName + ", ":ZMod.conf.getProperty("optFlyTagName") + ", ";
		if (flyNoClip & optNoclipTagShow)
			tags += ZMod.conf.getProperty("optNoclipTagName") == null?optNoclipTagName + ", ":ZMod.conf.getProperty("optNoclipTagName") + ", ";
		return tags;
	}
	
	/**
	 * Each getSet call receives the current value, the config key, a default, the bounds where
	 * there are any, and a label, and its result replaces the field. keyFlySpeed and keyFlyRun
	 * both default to left shift, so holding that key sets flySpeed and flyRun together.
	 */
	public static void optionsModFly() {
		// init
		modFlyEnabled = ZMod.getSetBool(modFlyEnabled, "modFlyEnabled", false, "Enable Fly mod");
		keyFlyToggle = ZMod.getSetBind(keyFlyToggle, "keyFlyToggle", GLFW.GLFW_KEY_F, "Toggle fly mode");
		optFlySpeedMulNormal = ZMod.getSetLog((float)optFlySpeedMulNormal, "optFlySpeedMulNormal", 1, .1f, 100f, "Flying speed");
		keyFlyUp = ZMod.getSetBind(keyFlyUp, "keyFlyUp", GLFW.GLFW_KEY_E, "Fly up");
		keyFlyDown = ZMod.getSetBind(keyFlyDown, "keyFlyDown", GLFW.GLFW_KEY_Q, "Fly down");
		optFlySpeedVertical = ZMod.getSetLog((float)optFlySpeedVertical, "optFlySpeedVertical", .2f, .1f, 10, "Vertical flying speed");
		keyFlySpeed = ZMod.getSetBind(keyFlySpeed, "keyFlySpeed", GLFW.GLFW_KEY_LEFT_SHIFT, "Fly speed modifier");
		optFlyToCursor = ZMod.getSetBool(optFlyToCursor, "optFlyToCursor", false, "Fly torward cursor");
		optFlySpeedIsToggle = ZMod.getSetBool(optFlySpeedIsToggle, "optFlySpeedIsToggle", false, "Fly speed modifier is toggle");
		optFlySpeedMulModifier = ZMod.getSetLog((float)optFlySpeedMulModifier, "optFlySpeedMulModifier", 2, 1, 100, "Flying speed with speed modifier");
		keyFlyRun = ZMod.getSetBind(keyFlyRun, "keyFlyRun", GLFW.GLFW_KEY_LEFT_SHIFT, "Running speed modifier");
		optFlyRunSpeedIsToggle = ZMod.getSetBool(optFlyRunSpeedIsToggle, "optFlyRunSpeedIsToggle", false, "Run speed modifier is toggle");
		optFlyRunSpeedMul = ZMod.getSetLog((float)optFlyRunSpeedMul, "optFlyRunSpeedMul", 1.5f, .1f, 100f, "Running speed");
		optFlyRunSpeedVMul = ZMod.getSetLog((float)optFlyRunSpeedVMul, "optFlyRunSpeedVMul", 1.5f, .1f, 100f, "Vertical speed (ladders / water)");
		keyFlyNoClip = ZMod.getSetBind(keyFlyNoClip, "keyFlyNoClip", GLFW.GLFW_KEY_F8, "Toggle no-clip mode");
		optFlyNoClip = ZMod.getSetBool(optFlyNoClip, "optFlyNoClip", true, "No-clip is enabled by default");
		optFlyJump = ZMod.getSetLog((float)optFlyJump, "optFlyJump", 1, 1, 100f, "Jump speed");
		optFlyJumpHigh = ZMod.getSetLog((float)optFlyJumpHigh, "optFlyJumpHigh", 1.5f, 1, 100f, "Jump speed with speed modifier (run)");
		optMultiJump = ZMod.getSetBool(optMultiJump, "optMultiJump", false, "Allows jumping in air");
		optFlyVanillaFly = ZMod.getSetBool(optFlyVanillaFly, "optFlyVanillaFly", true, "Allow vanilla MC fly toggle");
		optFlyVanillaSprint = ZMod.getSetBool(optFlyVanillaSprint, "optFlyVanillaSprint", true, "[NYI]Allow vanilla MC sprint toggle");
		optFlyTagShow = ZMod.getSetBool(optFlyTagShow, "optFlyTagShow", false, "Tags for fly are shown");
		optNoclipTagShow = ZMod.getSetBool(optNoclipTagShow, "optNoclipTagShow", false, "Tags for Noclip are shown");
		optFlyTagName = ZMod.getSetString(optFlyTagName, "optFlyTagName", "Flying", "Tag for Fly");
		optNoclipTagName = ZMod.getSetString(optNoclipTagName, "optNoclipTagName", "NoClipping", "Tag for Noclip");
	}
	
	/**
	 * The world-change reset runs before the enabled check. No-clip goes back to optFlyNoClip, or
	 * to false while the mod is disabled, and is applied to the player only if fly is still on.
	 */
	public static void serverTick(World world, LivingEntity player) {
		// reset no-clip on world change
		if (ZMod.isWorldChange) {
			flyNoClip = optFlyNoClip && modFlyEnabled;
			setNoClip(modFlyEnabled && flyNoClip && fly);
		}
		
		// disable if disabled
		if (!modFlyEnabled)
			return;
		
		// main fly code
		if (ZMod.player != null && player instanceof PlayerEntity) {
			// The player's no-clip flag is rewritten every controlled tick from flyNoClip and fly,
			// so any other change to it lasts at most one tick.
			if (ZMod.isControllingPlayer()) {
				// no clip
				player.field_70145_X = (flyNoClip && fly);
				
				// key-press code
				boolean flyPrev = fly;
				// Keys are read only outside menus, so the flags keep their last values while
				// ZMod.isMenu is true. The no-clip key does nothing while fly is off. When no-clip
				// toggles, the fly-change branch is skipped, because setNoClip has already applied
				// the new value together with fly.
				if (!ZMod.isMenu) {	// not work auto in menu
					// toggle fly
					if (ZMod.keyPress(keyFlyToggle))
						fly = !fly;
					// toggle no-clip - only works while flying
					if (fly && ZMod.keyPress(keyFlyNoClip))
						setNoClip(flyNoClip = !flyNoClip);
					// in case "fly toggle" happened while no-clip was on
					else if (flyPrev != fly)
						setNoClip(fly && flyNoClip);
					
					// update key press
					if (!optFlySpeedIsToggle)
						flySpeed = ZMod.keyDown(keyFlySpeed);
					else if (ZMod.keyPress(keyFlySpeed))
						flySpeed = !flySpeed;
					// In held mode the flag follows the key each tick. In toggle mode each press
					// flips it, so it stays on after the key is released.
					if (!optFlyRunSpeedIsToggle)
						flyRun = ZMod.keyDown(keyFlyRun);
					else if (ZMod.keyPress(keyFlyRun))
						flyRun = !flyRun;
					flyUp = ZMod.keyDown(keyFlyUp);
					flyDown = ZMod.keyDown(keyFlyDown);
					flyForward = ZMod.keyDown(keyFlyForward);
				}
			} else {
				// key-press code - stops keys getting stuck if pressed in guis.
				if (!optFlySpeedIsToggle)
					flySpeed = false;
				// Only held-mode speed and run flags are cleared when control is lost; toggle-mode
				// ones keep their state.
				if (!optFlyRunSpeedIsToggle)
					flyRun = false;
				flyUp = false;
				flyDown = false;
				flyForward = false;
			}
			
			// reset fall damage
			
			if (player.field_70122_E)
				flew = false;
			// flew is cleared only on a tick where player.field_70122_E is true. Until then
			// field_70143_R and the fall value stay at 0 every tick.
			if (flew) {
				ZMod.player.field_70143_R = 0;
				ZMod.setFall(player, 0);
			}
			
			// multi-jump
			if (optMultiJump) {
				// Marking the shared player as on the ground every tick lets a jump start in
				// mid-air, and zeroing the fall value stops the height from building up.
				ZMod.player.field_70122_E = true;	// always on ground
				// no fall height
				ZMod.setFall(player, 0);
			}
			
			// game mode capabilities
			// Re-read and null-checked, because the velocity code below calls methods on p.
			PlayerEntity p = ZMod.player;
			// When optFlyVanillaFly is false, the vanilla flight flag field_75101_c is forced off
			// each tick, and nothing here sets it back to true. Vertical flight speed is
			// optFlySpeedVertical, or optFlyRunSpeedVMul while flySpeed is on. Horizontal flight
			// speed is optFlySpeedMulNormal, or optFlySpeedMulModifier while flySpeed is on.
			if (p != null) {
				// fly mods
				if (!optFlyVanillaFly)
					ZMod.player.field_71075_bZ.field_75101_c = false;
				
				// fly options
				if (modFlyEnabled) {
					// fly code
					if ( fly ) {
						// Any tick spent flying sets flew. Fall values are then zeroed every tick
						// until player.field_70122_E is true. If neither or both vertical keys
						// are held, or a menu is open, Y velocity is set to 0, so the player holds
						// height. Horizontal velocity is zeroed when no movement key is held.
						// Otherwise the forward term (-sin, cos) and the side term are added
						// together. Example: field_70759_as = 0 with field_74351_w and
						// field_74366_z held gives x = -1, z = 1 times the multiplier, a length of
						// about 1.41 times a single key.
						flew = true;
						
						// stop sprint maybe
						if (!optFlyVanillaSprint)
							ZMod.player.func_70031_b(false);
						
						// Up/Down pressed
						if ((!ZMod.keyDown(keyFlyUp) && !ZMod.keyDown(keyFlyDown)) || ZMod.keyDown(keyFlyUp) && ZMod.keyDown(keyFlyDown) || ZMod.isMenu)
							p.func_213317_d(new Vec3d(p.func_213322_ci().field_72450_a, 0, p.func_213322_ci().field_72449_c));
						else if (!ZMod.isMenu && (ZMod.keyDown(keyFlyUp) && ZMod.isControllingPlayer()))
							p.func_213317_d(new Vec3d(p.func_213322_ci().field_72450_a, ( !flySpeed ?  optFlySpeedVertical :  optFlyRunSpeedVMul ), p.func_213322_ci().field_72449_c ));
						else if (!ZMod.isMenu && (ZMod.keyDown(keyFlyDown) && ZMod.isControllingPlayer()))
							p.func_213317_d(new Vec3d(p.func_213322_ci().field_72450_a, ( !flySpeed ? -optFlySpeedVertical : -optFlyRunSpeedVMul ), p.func_213322_ci().field_72449_c ));
						
						// if no movement keys pressed stop horizontal motion
						if (!ZMod.isMenu && ZMod.isControllingPlayer() && !(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151470_d() || ZMod.getMinecraft().field_71474_y.field_74368_y.func_151470_d() || ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d() || ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d()))
							p.func_213317_d(new Vec3d(0, p.func_213322_ci().field_72448_b, 0));
						else
							p.func_213317_d(new Vec3d(( !flySpeed ?  optFlySpeedMulNormal :  optFlySpeedMulModifier ) * (
								// x move
								(   ZMod.getMinecraft().field_71474_y.field_74351_w.func_151470_d()							?	-Math.sin(Math.PI * (p.field_70759_as % 360) / 180) :
									ZMod.getMinecraft().field_71474_y.field_74368_y.func_151470_d()							?	Math.sin(Math.PI * (p.field_70759_as % 360) / 180) : 0
									// side move
								) + ((  !ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d() && !ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d() )   ?   0 :
									Math.sin(Math.PI * ((p.field_70759_as +
										( ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d() ? -90 : ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d() ? 90 : 0 )
										) % 360) / 180)
									))
								, p.func_213322_ci().field_72448_b, ( !flySpeed ?  optFlySpeedMulNormal :  optFlySpeedMulModifier ) * (
								// z move
								(   ZMod.getMinecraft().field_71474_y.field_74351_w.func_151470_d()							?	Math.cos(Math.PI * (p.field_70759_as % 360) / 180) :
									ZMod.getMinecraft().field_71474_y.field_74368_y.func_151470_d()							?	-Math.cos(Math.PI * (p.field_70759_as % 360) / 180) : 0
									) - ( (  !ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d() && !ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d() )    ?    0 :
									Math.cos(Math.PI * ((p.field_70759_as +
									( ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d() ? -90 : ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d() ? 90 : 0 )
									) % 360) / 180)
									))
								));
					} else if (!ZMod.isMenu && ZMod.isControllingPlayer() && ZMod.getMinecraft().field_71474_y.field_74351_w.func_151470_d()) {
						// When not flying, only the first held direction key applies, in the order
						// forward, back, left, right, and Y velocity is kept. The speed is
						// p.func_70689_ay(), or optFlyRunSpeedMul while flyRun is on. Example:
						// field_70759_as = 90 with forward held and flyRun on at 1.5 gives x = 1.5
						// * -sin(90°) = -1.5 and z = 1.5 * cos(90°) = 0.
						p.func_213317_d(new Vec3d(( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * -Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180), p.func_213322_ci().field_72448_b, ( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180)));
					} else if (!ZMod.isMenu && ZMod.isControllingPlayer() && ZMod.getMinecraft().field_71474_y.field_74368_y.func_151470_d()) {
						p.func_213317_d(new Vec3d(( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180), p.func_213322_ci().field_72448_b, ( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * -Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180)));
					} else if (!ZMod.isMenu && ZMod.isControllingPlayer() && ZMod.getMinecraft().field_71474_y.field_74370_x.func_151470_d()) {
						// The left key turns the yaw by +90 degrees. Example: field_70759_as = 0
						// and a speed of 1 give x = sin(90°) = 1 and z = -cos(90°) = 0.
						p.func_213317_d(new Vec3d(( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * Math.sin(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180), p.func_213322_ci().field_72448_b, ( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * -Math.cos(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180)));
					} else if (!ZMod.isMenu && ZMod.isControllingPlayer() && ZMod.getMinecraft().field_71474_y.field_74366_z.func_151470_d()) {
						// The right key turns the yaw by -90 degrees. Example: field_70759_as = 0
						// and a speed of 1 give x = sin(-90°) = -1 and z = 0, the opposite of the
						// left key.
						p.func_213317_d(new Vec3d(( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * Math.sin(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180), p.func_213322_ci().field_72448_b, ( !flyRun ? p.func_70689_ay() : optFlyRunSpeedMul) * -Math.cos(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180)));
					}
				}
			}
		}
	}
	
	// set no clip
	public static void setNoClip(boolean val) {
		// client side
		if (ZMod.player.field_70145_X != val) {
			// Writes the shared player's field_70145_X only when it differs from val. serverTick
			// also assigns this field on its player argument each controlled tick.
			ZMod.player.field_70145_X = val;
		}
	}
	
	// FOV on display
	public static void FOVModifier(EntityViewRenderEvent.FOVModifier event) {
		// When the event's renderer belongs to the shared player and the mod is enabled, the FOV
		// is replaced with the settings value field_74334_X, so any change to the event's FOV made
		// before this handler is dropped.
		if (event.getRenderer().func_205000_l().field_71439_g == ZMod.player && modFlyEnabled) {
			event.setFOV(ZMod.getMinecraft().field_71474_y.field_74334_X);
		}
	}
	
	// Event on "jump"
	public static void LivingJumpEvent(LivingEvent.LivingJumpEvent event) {
		// Applies to any PlayerEntity that jumps, not only the shared player, while the mod is
		// enabled.
		if (event.getEntityLiving() != null && event.getEntityLiving() instanceof PlayerEntity && modFlyEnabled) {
			// Adds extra Y velocity on top of the jump. At the default optFlyJump of 1 this is
			// log10(0.9) + 0.05, about 0.004. At the default optFlyJumpHigh of 1.5 it is
			// log10(1.0) = 0, so running jumps get nothing extra. optFlyJumpHigh = 1 gives
			// log10(0.5), about -0.30, which lowers the jump, and optFlyJump = 100 gives about
			// 2.05.
			event.getEntityLiving().func_70024_g(0, !flyRun ? Math.log10(optFlyJump - .1) + .05 : Math.log10(optFlyJumpHigh - .5), 0);
		}
	}
	
}
