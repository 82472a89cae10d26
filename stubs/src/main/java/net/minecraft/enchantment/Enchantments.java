// Stand-in for Minecraft's Enchantments (zombecore's host stand-in).
package net.minecraft.enchantment;

public class Enchantments {
	public static final Enchantment field_185308_t = new Enchantment("fortune"); // FORTUNE
}
