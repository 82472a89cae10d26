// Stand-in for Minecraft's BlockRendererDispatcher (zombecore's host stand-in): a block is drawn as a unit cube of its colour.
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import org.lwjgl.opengl.GL11;

public class BlockRendererDispatcher {
	private final BlockModelShapes shapes = new BlockModelShapes();

	public BlockModelShapes func_175023_a() { return shapes; }

	/**
	 * Minecraft draws the block's baked model with its textures, but this stub draws a unit cube
	 * in one flat colour.
	 */
	public void func_175016_a(BlockState state, float brightness) {
		int rgb = state.func_177230_c().color;
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f((rgb >> 16 & 0xff) / 255f * brightness, (rgb >> 8 & 0xff) / 255f * brightness, (rgb & 0xff) / 255f * brightness, 1);
		GL11.glBegin(GL11.GL_QUADS);
		int[][] faces = { { 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1 }, { 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0 },
				{ 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0 }, { 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1 },
				{ 0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0 }, { 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1 } };
		for (int[] f : faces) {
			for (int v = 0; v < 12; v += 3) GL11.glVertex3f(f[v], f[v + 1], f[v + 2]);
		}
		GL11.glEnd();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
