// Stand-in for Minecraft's GameRenderer (zombecore's host stand-in): finds the looked-at block, sets a
// perspective camera at the player's eyes and posts the render events. Blocks themselves are not drawn.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.opengl.GL11;

public class GameRenderer {
	private final Minecraft minecraft;
	private final ActiveRenderInfo info = new ActiveRenderInfo();
	/** Host side: the field of view of the last frame. */
	public double fov;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public Minecraft func_205000_l() { return minecraft; }
	public ActiveRenderInfo func_215316_n() { return info; }

	/** Host side: the block hit by a ray from the player's eyes along its look, as far as its reach. */
	public void func_78473_a(float partialTicks) {
		// partialTicks is ignored here, unlike the game, which interpolates the eye position by
		// it; only blocks are hit, never entities, and any block that is not air or liquid counts
		// as a full cube.
		PlayerEntity p = minecraft.field_71439_g;
		double reach = p.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e();
		Vec3d look = p.func_70040_Z();
		double ex = p.field_70165_t, ey = p.field_70163_u + p.func_70047_e(), ez = p.field_70161_v;
		double[] d = { look.field_72450_a, look.field_72448_b, look.field_72449_c }, e = { ex, ey, ez };
		int[] b = { (int) Math.floor(ex), (int) Math.floor(ey), (int) Math.floor(ez) }, step = new int[3];
		double[] tMax = new double[3], tDelta = new double[3];
		Direction[][] faces = { { Direction.EAST, Direction.WEST }, { Direction.UP, Direction.DOWN }, { Direction.SOUTH, Direction.NORTH } };
		for (int i = 0; i < 3; i++) {
			step[i] = d[i] > 0 ? 1 : -1;
			tDelta[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[i]);
			tMax[i] = d[i] == 0 ? Double.POSITIVE_INFINITY : ((d[i] > 0 ? b[i] + 1 : b[i]) - e[i]) / d[i];
		}
		double t = 0;
		Direction face = Direction.UP;
		while (t <= reach) {
			BlockPos pos = new BlockPos(b[0], b[1], b[2]);
			net.minecraft.block.Block block = minecraft.field_71441_e.func_180495_p(pos).func_177230_c();
			if (block != net.minecraft.block.Blocks.field_150350_a && !block.material.liquid) {
				minecraft.field_71476_x = new BlockRayTraceResult(new Vec3d(ex + d[0] * t, ey + d[1] * t, ez + d[2] * t), face, pos, false);
				return;
			}
			int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
			b[i] += step[i];
			t = tMax[i];
			tMax[i] += tDelta[i];
			face = faces[i][step[i] > 0 ? 1 : 0];
		}
		Vec3d end = new Vec3d(ex + d[0] * reach, ey + d[1] * reach, ez + d[2] * reach);
		minecraft.field_71476_x = new BlockRayTraceResult(end, face, new BlockPos(end.field_72450_a, end.field_72448_b, end.field_72449_c), true);
	}

	/** Host side: one frame. The view widens with speed, as the game's does. */
	public void render(float partialTicks) {
		PlayerEntity p = minecraft.field_71439_g;
		func_78473_a(partialTicks);
		info.update(p);
		double speed = Math.hypot(p.field_70165_t - p.field_70169_q, p.field_70161_v - p.field_70166_s);
		EntityViewRenderEvent.FOVModifier fovEvent = new EntityViewRenderEvent.FOVModifier(this, info,
				minecraft.field_71474_y.field_74334_X * (1 + 0.15 * Math.min(1, speed / 0.3)));
		MinecraftForge.EVENT_BUS.post(fovEvent);
		fov = fovEvent.getFOV();

		int w = minecraft.field_195558_d.func_198109_k(), h = minecraft.field_195558_d.func_198091_l();
		GL11.glViewport(0, 0, w, h);
		GL11.glClearColor(0.47f, 0.65f, 1f, 1f);
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		double near = 0.05, top = near * Math.tan(Math.toRadians(fov) / 2);
		GL11.glFrustum(-top * w / h, top * w / h, -top, top, near, 512);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glRotatef(p.field_70125_A, 1, 0, 0);
		GL11.glRotatef(p.field_70759_as + 180, 0, 1, 0);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		// as the game's world pass leaves it: fragments with alpha 0.1 or less are discarded
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1f);
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));

		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0, minecraft.field_195558_d.func_198107_o(), minecraft.field_195558_d.func_198087_p(), 0, 1000, 3000);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0, 0, -2000);
		// Only the EXPERIENCE element is posted here, unlike the game's HUD, which also posts ALL
		// and the other elements around each part it draws.
		if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.EXPERIENCE))) {
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.EXPERIENCE));
		}
	}
}
