// Stand-in for Minecraft's ITextComponent (zombecore's host stand-in).
package net.minecraft.util.text;

public interface ITextComponent {
	String getString();

	default String func_150254_d() { return getString(); }
}
