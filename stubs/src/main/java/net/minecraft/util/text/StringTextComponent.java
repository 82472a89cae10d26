// Stand-in for Minecraft's StringTextComponent (zombecore's host stand-in).
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
	private final String text;

	public StringTextComponent(String text) {
		this.text = text;
	}

	public String getString() { return text; }
}
