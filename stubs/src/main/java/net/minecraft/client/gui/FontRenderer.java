// Stand-in for Minecraft's FontRenderer (zombecore's host stand-in): it prints what it is asked to draw
// to standard output, once each time the text at a place changes.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

public class FontRenderer {
	public final int field_78288_b = 9; // FONT_HEIGHT
	private final Map<String, String> shown = new HashMap<>();

	/** Six pixels a character; a § code and the character after it take no room. */
	public int func_78256_a(String text) {
		// Every character counts the same; Minecraft's glyphs differ in width.
		return text.replaceAll("§.?", "").length() * 6;
	}

	public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {
		print(x, y, text);
	}

	public int func_175063_a(String text, float x, float y, int color) {
		print((int) x, (int) y, text);
		return (int) x + func_78256_a(text);
	}

	private void print(int x, int y, String text) {
		if (!text.equals(shown.put(x + "," + y, text))) System.out.println("[text " + x + "," + y + "] " + text);
	}
}
