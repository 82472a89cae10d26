// Stand-in for Minecraft's NewChatGui (zombecore's host stand-in): chat lines with their ids.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.text.ITextComponent;

public class NewChatGui {
	/** Host side: the lines shown, by id. */
	public final Map<Integer, ITextComponent> lines = new LinkedHashMap<>();

	/**
	 * Replaces any line of the same id, 0 included; Minecraft never replaces id-0 lines.
	 */
	public void func_146234_a(ITextComponent text, int id) { lines.put(id, text); }
	public void func_146242_c(int id) { lines.remove(id); }
}
