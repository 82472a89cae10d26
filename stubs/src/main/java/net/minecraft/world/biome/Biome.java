// Stand-in for Minecraft's Biome (zombecore's host stand-in): the flat world is all plains.
package net.minecraft.world.biome;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Biome {
	public static final Biome PLAINS = new Biome("Plains");

	private final String name;

	private Biome(String name) {
		this.name = name;
	}

	/**
	 * A plain name here; Minecraft gives a translation component.
	 */
	public ITextComponent func_205403_k() { return new StringTextComponent(name); }
}
