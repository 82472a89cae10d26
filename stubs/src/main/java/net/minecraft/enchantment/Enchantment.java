// Stand-in for Minecraft's Enchantment (zombecore's host stand-in).
package net.minecraft.enchantment;

public class Enchantment {
	public final String name;

	public Enchantment(String name) {
		this.name = name;
	}
}
