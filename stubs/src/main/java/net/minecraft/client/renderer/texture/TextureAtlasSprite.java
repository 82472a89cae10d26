// Stand-in for Minecraft's TextureAtlasSprite (zombecore's host stand-in): a 16x16 sprite of one colour.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	private final int rgb;

	public TextureAtlasSprite(int rgb) {
		this.rgb = rgb;
	}

	/**
	 * Fixed at 16 here, unlike the game's sprites, whose size comes from the image.
	 */
	public int func_94211_a() { return 16; }
	public int func_94216_b() { return 16; }

	/** The pixel as the game's images hold it: alpha, blue, green, red from the high byte down. */
	public int getPixelRGBA(int frame, int x, int y) {
		return 0xff000000 | (rgb & 0xff) << 16 | (rgb & 0xff00) | (rgb >> 16 & 0xff);
	}
}
