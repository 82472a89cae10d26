// Stand-in for Minecraft's KeyBinding (zombecore's host stand-in).
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;

public class KeyBinding {
	private final int key;

	public KeyBinding(String description, int key, String category) {
		this.key = key;
	}

	/**
	 * Polls GLFW on each call instead of the game's pressed flag set by key events.
	 */
	public boolean func_151470_d() {
		return InputMappings.func_216506_a(Minecraft.func_71410_x().field_195558_d.func_198092_i(), key);
	}
}
