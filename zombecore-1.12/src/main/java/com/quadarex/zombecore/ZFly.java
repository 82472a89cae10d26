/*
 * Gives the local player flight, no-clip and adjustable movement and jump speeds, driven by key
 * binds and config options. optionsModFly reads the binds and speeds into static fields and calls
 * initModFly or quitModFly when the enabled option changes. updateModFly runs with the current
 * world: it resets no-clip on a world change, turns key state into the static fly flags, then
 * writes the player's motion fields directly. All no-clip changes go through setNoClip. flyFOV and
 * jumpMult react to Forge events using the same static state.
 */
package com.quadarex.zombecore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.lwjgl.input.Keyboard;

/**
 * Fly mod
 * <pre>
 * default toggle: F
 * default vertical movement: E (up), Q (down)
 * default speed: LSHIFT (hold)
 * </pre>
 */
public class ZFly {
	/** Mod state: enabled, active, allowed */
	public static boolean modFlyEnabled, modFlyActive, modFlyAllowed;

	/** Tags to add relatively to this class features: fly, noclip */
	public static String tagFly, tagFlyNoClip;

	/** Current config options used to set key binds */
	public static int keyFlyOn, keyFlyOff, keyFlyUp, keyFlyDown, keyFlyForward, keyFlySpeed, keyFlyToggle, keyFlyRun, keyFlyNoClip;
	/** Current config options used to set fly speed options */
	public static double optFlySpeedVertical, optFlySpeedForward, optFlySpeedMulNormal, optFlySpeedMulModifier,
		optFlyRunSpeedMul, optFlyRunSpeedVMul, optFlyJump, optFlyJumpHigh;
	/** Current config options used to set fly options: (speed & run) modifier is toggle (instead of hold down), 
	 * default mode for no-clip, allow vanilla fly and sprint & multi-jump*/
	public static boolean optFlySpeedIsToggle, optFlyRunSpeedIsToggle, optFlyNoClip, optFlyVanillaFly, 
		optFlyVanillaSprint, optMultiJump;
	/** Current fly state, updated from the key binds */
	public static boolean fly, flySpeed, flyRun, flyNoClip, flyUp, flyDown, flyForward;
	/** Config options to show tags for fly & no-clip mod */
	public static boolean optFlyTagShow, optNoclipTagShow;

	/**
	 * flew is set true on every update that has a player, and that is what clears fall distance
	 * each tick.
	 */
	public static boolean flew = false, moveOnGround;
	/**
	 * Of these, only optFlyToCursor is read here: in the forward and back flying branches it makes
	 * vertical speed follow field_70125_A.
	 */
	public static boolean flyProjection, optFlyToCursor, flySpeedProjection, flyRunProjection, flyNoClipProjection,
		flyUpProjection, flyDownProjection, flyForwardProjection, playerClassActive;

	/**
	 * Init method for ZMod Fly
	 */
	public static boolean initModFly( ) {
		// When ZMod.checkStatus refuses, nothing is loaded, modFlyActive stays false and the
		// caller gets false.
		if (!ZMod.checkStatus(9, "fly")) {
			return false;
		}
		ZMod.log("info: loading config for \"fly\"");

		// No-clip starts off on each load; updateModFly sets it again from optFlyNoClip on the
		// next world change.
		flyNoClip = false;

		tagFly		= ZMod.getString("tagFly", "flying");
		tagFlyNoClip= ZMod.getString("tagFlyNoClip", "noclip");

		// Set only after loading succeeds, so quitModFly does nothing after a failed init.
		modFlyActive = true;

		return true;
	}
	
	public static void quitModFly( ) {
		// Returning early means a second quit, or a quit with nothing loaded, never touches the
		// player.
		if (!modFlyActive) {
			return;
		}
		// fly handling stops here, so the player must not keep passing through blocks
		if (ZMod.player != null) {
			setNoClip(false);
		}
		modFlyActive = false;
	}
	
	public static void optionsModFly( ) {
		// The old value is kept so init and quit run only on a transition. Off to on with fly
		// inactive calls initModFly, on to off calls quitModFly, and an unchanged value calls
		// neither.
		boolean wasEnabled = modFlyEnabled;
		modFlyEnabled = ZMod.getSetBool(modFlyEnabled, "modFlyEnabled", false, "Enable Fly mod");

		if (wasEnabled != modFlyEnabled) {
			if (modFlyEnabled && !modFlyActive) {
				initModFly();
			}
			if (!modFlyEnabled && modFlyActive) {
				quitModFly();
			}
		}

		keyFlyToggle		= ZMod.getSetBind(keyFlyToggle, "keyFlyToggle", Keyboard.KEY_F, "Toggle fly mode");

		optFlySpeedMulNormal= ZMod.getSetLog((float)optFlySpeedMulNormal, "optFlySpeedMulNormal", 1, 0.1F, 100, "Flying speed");

		keyFlyUp			= ZMod.getSetBind(keyFlyUp, "keyFlyUp", Keyboard.KEY_E, "Fly up");
		keyFlyDown			= ZMod.getSetBind(keyFlyDown, "keyFlyDown", Keyboard.KEY_Q, "Fly down");
		optFlySpeedVertical	= ZMod.getSetLog((float)optFlySpeedVertical, "optFlySpeedVertical", 0.2F, 0.1F, 10F, "Vertical flying speed");

		// keyFlySpeed and keyFlyRun both default to LSHIFT, so one key drives both. Flying
		// movement reads keyFlySpeed, while walking and jumpMult read keyFlyRun.
		keyFlySpeed			= ZMod.getSetBind(keyFlySpeed, "keyFlySpeed", Keyboard.KEY_LSHIFT, "Fly speed modifier");
		optFlyToCursor		= ZMod.getSetBool(optFlyToCursor, "optFlyToCursor", false, "Fly torward cursor");
		optFlySpeedIsToggle	= ZMod.getSetBool(optFlySpeedIsToggle, "optFlySpeedIsToggle", false, "Fly speed modifier is toggle");
		optFlySpeedMulModifier	= ZMod.getSetLog((float)optFlySpeedMulModifier, "optFlySpeedMulModifier", 2, 1, 100, "Flying speed with speed modifier");

		keyFlyRun			= ZMod.getSetBind(keyFlyRun, "keyFlyRun", Keyboard.KEY_LSHIFT, "Running speed modifier");
		optFlyRunSpeedIsToggle	= ZMod.getSetBool(optFlyRunSpeedIsToggle, "optFlyRunSpeedIsToggle", false, "Run speed modifier is toggle");
		optFlyRunSpeedMul	= ZMod.getSetLog((float)optFlyRunSpeedMul, "optFlyRunSpeedMul", 1.5F, 0.1F, 100, "Running speed");
		optFlyRunSpeedVMul	= ZMod.getSetLog((float)optFlyRunSpeedVMul, "optFlyRunSpeedVMul", 1.5F, 0.1F, 100, "Vertical speed (ladders / water)");

		keyFlyNoClip		= ZMod.getSetBind(keyFlyNoClip, "keyFlyNoClip", Keyboard.KEY_F8, "Toggle no-clip mode");
		optFlyNoClip		= ZMod.getSetBool(optFlyNoClip, "optFlyNoClip", true, "No-clip is enabled by default");

		// jumpMult passes these through log10; see the worked numbers there.
		optFlyJump			= ZMod.getSetLog((float)optFlyJump, "optFlyJump", 1, 1, 100, "Jump speed");
		optFlyJumpHigh		= ZMod.getSetLog((float)optFlyJumpHigh, "optFlyJumpHigh", 1.5F, 1, 100, "Jump speed with speed modifier (run)");
		optMultiJump		= ZMod.getSetBool(optMultiJump, "optMultiJump", false, "Allows jumping in air");

		optFlyVanillaFly	= ZMod.getSetBool(optFlyVanillaFly, "optFlyVanillaFly", true, "Allow vanilla MC fly toggle");
		// When false, flying calls func_70031_b(false) each tick and allowVanillaSprint can return
		// false.
		optFlyVanillaSprint	= ZMod.getSetBool(optFlyVanillaSprint, "optFlyVanillaSprint", true, "[NYI]Allow vanilla MC sprint toggle");
 
		optFlyTagShow		= ZMod.getSetBool(optFlyTagShow, "optFlyTagShow", false, "Tags for fly are shown");
		optNoclipTagShow	= ZMod.getSetBool(optNoclipTagShow, "optNoclipTagShow", false, "Tags for Noclip are shown");
	}

	public static void updateModFly(World w) {
		// Runs before the enabled check, so a world change also clears no-clip when the mod is
		// off. With optFlyNoClip true and fly false, flyNoClip becomes true but setNoClip gets
		// false until fly turns on.
		if (ZMod.isWorldChange) {
			flyNoClip = optFlyNoClip && modFlyEnabled;

			setNoClip(modFlyEnabled && flyNoClip && fly);
		}

		if (!modFlyEnabled) {
			return;
		}

		if (ZMod.player != null) {
			if (ZCheat.isControllingPlayer( )) {
				// Remembered so that no-clip is reapplied only on the tick fly actually flips.
				boolean flyPrev = fly;

				if (!ZMod.isMenu) {
					// update fly key binds (toggle or not)
					if (ZMod.keyPress(keyFlyToggle)) {
						// The toggle key takes precedence over the on and off keys in the same
						// tick.
						fly = !fly;
					} else if (ZMod.keyDown(keyFlyOn)) {
						fly = true;
					} else if (ZMod.keyDown(keyFlyOff)) {
						fly = false;
					}
					// update noclip key binds (toggle or not while fly mode is on)
					if (fly && ZMod.keyPress(keyFlyNoClip)) {
						// Only while flying; the flag flips and applies at once. This branch also
						// skips the else below, so no-clip follows the flipped flag even on the
						// tick fly turned on.
						setNoClip(flyNoClip = !flyNoClip);
					} else if (flyPrev != fly) { // update only when fly mode is activated / disactivated
						// Turning fly off always clears no-clip; turning it on restores the
						// remembered flyNoClip.
						setNoClip(fly && flyNoClip);
					}

					// update fly speed modifier key bind
					if (!optFlySpeedIsToggle) {
						// Hold mode mirrors the key each tick, while toggle mode flips only on a
						// press and otherwise keeps its value.
						flySpeed = ZMod.keyDown(keyFlySpeed);
					} else if (ZMod.keyPress(keyFlySpeed)) {
						flySpeed = !flySpeed;
					}

					// update fly run speed modifier key bind
					if (!optFlyRunSpeedIsToggle) {
						flyRun = ZMod.keyDown(keyFlyRun);
					} else if (ZMod.keyPress(keyFlyRun)) {
						flyRun = !flyRun;
					}

					flyUp		= ZMod.keyDown(keyFlyUp);
					flyDown		= ZMod.keyDown(keyFlyDown);
					flyForward	= ZMod.keyDown(keyFlyForward);
				}
			} else {
				// Without control, hold-mode modifiers and direction flags are cleared so they
				// don't stay latched. Toggle-mode modifiers keep their state.
				if (!optFlySpeedIsToggle) {
					flySpeed = false; // force release spd
				} 
				if (!optFlyRunSpeedIsToggle) { // force release
					flyRun = false;
				} 

				flyUp		= false;
				flyDown		= false;
				flyForward	= false;
			}

			flew = true;

			// reset fall damages & reset jumping
			if (flew) {
				// flew was just set, so this runs every tick the player exists, flying or not.
				ZMod.player.field_70143_R = 0;
			}
			if (optMultiJump) {
				// Set every tick while optMultiJump is on, which its option label describes as
				// allowing jumps in air.
				ZMod.player.field_70122_E	= true;
			}

			// only act when the closest player is our own
			EntityPlayer ent = w.func_72890_a(ZMod.getPlayer(), 0.1); 
			// When the lookup returns null or another player, nothing below runs this tick.
			if (ent == ZMod.player) {
				// Applied whether or not fly is on.
				if (!optFlyVanillaFly)	ZMod.player.field_71075_bZ.field_75101_c = false;
				if (modFlyEnabled) {
					if (fly) {
						if (!optFlyVanillaFly)		ZMod.player.field_71075_bZ.field_75100_b = false;
						if (!optFlyVanillaSprint)	ZMod.player.func_70031_b(false);

						// update player's vertical position
						if ((ZMod.keyDown(keyFlyUp) || ZMod.keyDown(keyFlyDown)) 
							&& !(ZMod.keyDown(keyFlyUp) && ZMod.keyDown(keyFlyDown)) && !ZMod.isMenu) {
							// Only one of up and down may be held. With the defaults, up gives 0.2
							// and down -0.2, or ±1.5 from optFlyRunSpeedVMul while keyFlySpeed is
							// down. Without control neither branch writes, so field_70181_x keeps
							// its old value.
							if (!ZMod.isMenu && ZMod.keyDown(keyFlyUp) && ZCheat.isControllingPlayer()) {
								ent.field_70181_x = !ZMod.keyDown(keyFlySpeed) ? optFlySpeedVertical : optFlyRunSpeedVMul;
							} else if (!ZMod.isMenu && ZMod.keyDown(keyFlyDown) && ZCheat.isControllingPlayer()) {
								ent.field_70181_x = !ZMod.keyDown(keyFlySpeed) ? -optFlySpeedVertical : -optFlyRunSpeedVMul;
							}	
						} else {
							// Both keys or neither: the vertical field is zeroed, so this code
							// adds no rise or sink.
							ent.field_70181_x = 0;
						}
						
						// update player's horizontal position
						if ((!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& !ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151463_i())
							&& !ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74368_y.func_151463_i())
							&& !ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74370_x.func_151463_i())
							&& !ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74366_z.func_151463_i()))) {
							// No movement key held, so both horizontal fields are zeroed and
							// flight stops at once. In a menu no branch below matches and motion
							// is left untouched.
							ent.field_70179_y = ent.field_70159_w = 0; 
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74366_z.func_151463_i())
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151463_i())) {
							// Key pairs are tested before single keys, so forward plus right never
							// reaches the forward-only branch. Forward plus back matches no pair
							// and falls to forward. At field_70759_as 0: x = mul·(−sin 0 + sin
							// −90°) = −mul and z = mul·(cos 0 − cos −90°) = mul. Java's % keeps
							// the sign, but sin and cos are periodic, so this doesn't matter.
							ent.field_70159_w = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (-Math.sin(Math.PI * (ent.field_70759_as % 360) / 180)
								+ Math.sin(Math.PI * ((ent.field_70759_as - 90) % 360) / 180)
							);
							ent.field_70179_y = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (Math.cos(Math.PI * (ent.field_70759_as % 360) / 180) 
								- Math.cos(Math.PI * ((ent.field_70759_as - 90) % 360) / 180)
							);
						} else if (!ZMod.isMenu  && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74370_x.func_151463_i())
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151463_i())) {
							// At field_70759_as 0 this gives x = mul·(0 + 1) = mul and z = mul·(1
							// − 0) = mul. Diagonal branches assign using optFlySpeedMul*, while
							// single-key branches add using func_70689_ay or optFlyRunSpeedMul.
							ent.field_70159_w = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (-Math.sin(Math.PI * (ent.field_70759_as % 360) / 180)
								+ Math.sin(Math.PI * ((ent.field_70759_as + 90) % 360) / 180)
							);
							ent.field_70179_y = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (Math.cos(Math.PI * (ent.field_70759_as % 360) / 180) 
								- Math.cos(Math.PI * ((ent.field_70759_as + 90) % 360) / 180)
							);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74366_z.func_151463_i())
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74368_y.func_151463_i())) {
							// At field_70759_as 0: x = mul·(0 − 1) = −mul and z = mul·(−1 − 0) =
							// −mul.
							ent.field_70159_w = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (Math.sin(Math.PI * (ent.field_70759_as % 360) / 180)
								+ Math.sin(Math.PI * ((ent.field_70759_as - 90) % 360) / 180)
							);
							ent.field_70179_y = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (-Math.cos(Math.PI * (ent.field_70759_as % 360) / 180)
								- Math.cos(Math.PI * ((ent.field_70759_as - 90) % 360) / 180)
							);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74370_x.func_151463_i())
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74368_y.func_151463_i())) {
							ent.field_70159_w = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (Math.sin(Math.PI * (ent.field_70759_as % 360) / 180)
								+ Math.sin(Math.PI * ((ent.field_70759_as + 90) % 360) / 180)
							);
							ent.field_70179_y = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier)
								* (-Math.cos(Math.PI * (ent.field_70759_as % 360) / 180)
								- Math.cos(Math.PI * ((ent.field_70759_as + 90) % 360) / 180)
							);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151463_i())) {
							if (optFlyToCursor) {
								// This overwrites the value from the up/down step above. For
								// field_70125_A −45 and multiplier 1, the result is 0.5, the same
								// sign the up key gives.
								ent.field_70181_x = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier) 
									* (-ent.field_70125_A / 90F);
							}

							// The factor is ||field_70125_A/90| − 1|: 1 at 0, 0.5 at ±45 and 0 at
							// ±90, so horizontal push shrinks as the vertical share grows. += adds
							// onto the value already held.
							ent.field_70159_w += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							 	* -Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180) 
								*	(optFlyToCursor ? Math.abs(Math.abs(-ent.field_70125_A / 90F) - 1F) : 1F);
							ent.field_70179_y += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							 	* Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180) 
								*  (optFlyToCursor ? Math.abs(Math.abs(-ent.field_70125_A / 90F) - 1F) : 1F);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74368_y.func_151463_i())) {
							if (optFlyToCursor) {
								// Same as forward with the sign flipped: field_70125_A −45 gives
								// −0.5 times the multiplier.
								ent.field_70181_x = (!ZMod.keyDown(keyFlySpeed) ? optFlySpeedMulNormal : optFlySpeedMulModifier) 
									* (ent.field_70125_A / 90F);
							}

							ent.field_70159_w += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul) 
							 	* Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180) 
								*  (optFlyToCursor ? Math.abs(Math.abs(-ent.field_70125_A / 90F) - 1F) : 1F);
							ent.field_70179_y += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							 	* -Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180) 
								*  (optFlyToCursor ? Math.abs(Math.abs(-ent.field_70125_A / 90F) - 1F) : 1F);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74370_x.func_151463_i())) {
							// At field_70759_as 0: x gains speed·sin 90° = speed, and z gains −cos
							// 90° = 0.
							ent.field_70159_w += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul) 
									* Math.sin(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180);
							ent.field_70179_y += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul) 
									* -Math.cos(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180);
						} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
							&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74366_z.func_151463_i())) {
							// Mirror of left: at field_70759_as 0, x gains speed·sin −90° =
							// −speed.
							ent.field_70159_w += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
									* Math.sin(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180);
							ent.field_70179_y += (!ZMod.keyDown(keyFlySpeed) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul) 
									* -Math.cos(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180);
						}
					} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
						&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74351_w.func_151463_i())) {
						// walking: run modifier scales the movement speed
						ent.field_70159_w = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* -Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180);
						ent.field_70179_y = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180);
					} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
						&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74368_y.func_151463_i())) {
						// Walking branches assign rather than add, test single keys only, and take
						// speed from keyFlyRun; forward plus right uses the forward branch.
						ent.field_70159_w = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* Math.sin(Math.PI * (ZMod.player.field_70759_as % 360) / 180);
						ent.field_70179_y = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* -Math.cos(Math.PI * (ZMod.player.field_70759_as % 360) / 180);
					} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
						&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74370_x.func_151463_i())) {
						ent.field_70159_w = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* Math.sin(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180);
						ent.field_70179_y = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* -Math.cos(Math.PI * ((ZMod.player.field_70759_as + 90) % 360) / 180);
					} else if (!ZMod.isMenu && ZCheat.isControllingPlayer()
						&& ZMod.keyDown(ZMod.getMinecraft().field_71474_y.field_74366_z.func_151463_i())) {
						ent.field_70159_w = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* Math.sin(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180);
						ent.field_70179_y = (!ZMod.keyDown(keyFlyRun) ? ZMod.player.func_70689_ay() : optFlyRunSpeedMul)
							* -Math.cos(Math.PI * ((ZMod.player.field_70759_as - 90) % 360) / 180);
					}
				}
			}
		}
	}

	public static void setNoClip(boolean val) {
		// Writes only when the value differs.
		if (ZMod.player.field_70145_X != val) {
			ZMod.player.field_70145_X	= val;
		}
	}

	public static boolean allowVanillaSprint( ) {
		// Returns false only when the mod is enabled, modFlyAllowed is set and optFlyVanillaSprint
		// is off.
		return !modFlyEnabled || !modFlyAllowed || optFlyVanillaSprint;
	}
	
	public static void flyFOV(EntityViewRenderEvent.FOVModifier event) {
		// For the own player while enabled, the event's FOV is replaced with field_74334_X,
		// discarding any change already applied to it.
		if (event.getEntity() == ZMod.player) {
			if (modFlyEnabled) event.setFOV(ZMod.getMinecraft().field_71474_y.field_74334_X);
		}
	}

	public static void jumpMult(LivingEvent.LivingJumpEvent event) {
		// Applies to any EntityPlayer jump, not only ZMod.player.
		if (event.getEntityLiving() != null && event.getEntityLiving() instanceof EntityPlayer) {
			if (modFlyEnabled) {
				// Defaults: without keyFlyRun, log10(1 − 0.1) + 0.05 ≈ 0.004; with it, log10(1.5 −
				// 0.5) = 0. At 100 these are ≈ 2.05 and ≈ 2.00. The lower bound 1 on
				// optFlyJumpHigh gives log10(0.5) ≈ −0.30.
				event.getEntityLiving().func_70024_g(0, !ZMod.keyDown(keyFlyRun) ? Math.log10(optFlyJump - 0.1) + 0.05 : Math.log10(optFlyJumpHigh - 0.5), 0);
			}
		}
	}
		
}
