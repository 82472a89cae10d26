// Stand-in for Minecraft's GameSettings (zombecore's host stand-in).
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft, nothing here is loaded from or saved to the options file.
 */
public class GameSettings {
	public final KeyBinding field_74351_w = new KeyBinding("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
	public final KeyBinding field_74368_y = new KeyBinding("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
	public final KeyBinding field_74370_x = new KeyBinding("key.left", GLFW.GLFW_KEY_A, "key.categories.movement");
	public final KeyBinding field_74366_z = new KeyBinding("key.right", GLFW.GLFW_KEY_D, "key.categories.movement");
	public final KeyBinding field_74314_A = new KeyBinding("key.jump", GLFW.GLFW_KEY_SPACE, "key.categories.movement");
	public double field_74334_X = 70; // fov
	public int field_151451_c = 12; // renderDistanceChunks
}
