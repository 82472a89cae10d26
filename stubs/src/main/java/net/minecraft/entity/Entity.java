// Stand-in for Minecraft's Entity (zombecore's host stand-in): position, motion, and moves that collide with solid blocks.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class Entity {
	private static final double EPS = 1e-7;

	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public float field_70177_z, field_70125_A, field_70759_as;
	public boolean field_70122_E, field_70145_X;
	public float field_70143_R;
	public DimensionType field_71093_bK = DimensionType.field_223227_a_;
	private final EntityType<?> type;
	private Vec3d motion = Vec3d.field_186680_a;
	private boolean glowing, sprinting;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
	}

	public EntityType<?> func_200600_R() { return type; }
	public World func_130014_f_() { return field_70170_p; }
	public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }
	public float func_213302_cg() { return type.height; }
	public float func_70047_e() { return type.height * 0.85f; }
	public Vec3d func_213322_ci() { return motion; }
	public void func_213317_d(Vec3d newMotion) { motion = newMotion; }
	public void func_70024_g(double x, double y, double z) { motion = motion.func_72441_c(x, y, z); }
	public void func_184195_f(boolean glow) { glowing = glow; }
	public boolean func_184202_aL() { return glowing; }
	public void func_70031_b(boolean sprint) { sprinting = sprint; }
	public boolean func_70051_ag() { return sprinting; }
	/**
	 * The name is the type's capitalised id as plain text, not a translated name as in the game.
	 */
	public ITextComponent func_200200_C_() { return new StringTextComponent(type.func_200719_f()); }
	public ITextComponent func_145748_c_() { return func_200200_C_(); }

	public double func_70068_e(Entity o) {
		double dx = field_70165_t - o.field_70165_t, dy = field_70163_u - o.field_70163_u, dz = field_70161_v - o.field_70161_v;
		return dx * dx + dy * dy + dz * dz;
	}

	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_180426_a(double x, double y, double z, float yaw, float pitch, int steps, boolean teleport) {
		func_70107_b(x, y, z);
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/** Host side: the look direction from yaw and pitch. */
	public Vec3d func_70040_Z() {
		double yaw = Math.toRadians(field_70759_as), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** Host side: one tick of the entity's own updates. */
	public void func_70071_h_() {
		// Only the previous position is saved; the game's tick also runs fire, water, portal and
		// other base updates.
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
	}

	/**
	 * Host side: moves by the given amounts, stopped by solid blocks unless no-clip is on, in steps
	 * of at most half a block. Landing ends the fall; falling adds to the fall distance.
	 */
	public void move(double dx, double dy, double dz) {
		double x0 = field_70165_t, y0 = field_70163_u, z0 = field_70161_v;
		boolean landed = false;
		if (field_70145_X) {
			func_70107_b(x0 + dx, y0 + dy, z0 + dz);
		} else {
			// Solid blocks count as full cubes and there is no step-up, unlike the game, which
			// collides with block shapes and can climb low edges.
			float w = type.width / 2;
			int steps = (int) Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) / 0.5));
			double sx = dx / steps, sy = dy / steps, sz = dz / steps;
			for (int i = 0; i < steps; i++) {
				if (sy != 0) {
					double ny = field_70163_u + sy;
					if (!collides(field_70165_t, ny, field_70161_v)) field_70163_u = ny;
					else {
						field_70163_u = sy < 0 ? Math.floor(ny) + 1 : Math.floor(ny + type.height) - type.height;
						landed |= sy < 0;
						sy = 0;
						motion = new Vec3d(motion.field_72450_a, 0, motion.field_72449_c);
					}
				}
				if (sx != 0) {
					double nx = field_70165_t + sx;
					if (!collides(nx, field_70163_u, field_70161_v)) field_70165_t = nx;
					else {
						field_70165_t = sx < 0 ? Math.floor(nx - w) + 1 + w : Math.floor(nx + w) - w;
						sx = 0;
					}
				}
				if (sz != 0) {
					double nz = field_70161_v + sz;
					if (!collides(field_70165_t, field_70163_u, nz)) field_70161_v = nz;
					else {
						field_70161_v = sz < 0 ? Math.floor(nz - w) + 1 + w : Math.floor(nz + w) - w;
						sz = 0;
					}
				}
			}
		}
		field_70122_E = landed;
		if (landed) {
			if (field_70143_R > 0) fall(field_70143_R);
			field_70143_R = 0;
		} else if (field_70163_u < y0) {
			field_70143_R += (float) (y0 - field_70163_u);
		}
	}

	/** Host side: landing after a fall of the given distance. */
	public void fall(float distance) {
	}

	private boolean collides(double x, double y, double z) {
		float w = type.width / 2;
		for (int bx = (int) Math.floor(x - w); bx <= (int) Math.floor(x + w - EPS); bx++) {
			for (int by = (int) Math.floor(y); by <= (int) Math.floor(y + type.height - EPS); by++) {
				for (int bz = (int) Math.floor(z - w); bz <= (int) Math.floor(z + w - EPS); bz++) {
					if (field_70170_p.func_180495_p(new BlockPos(bx, by, bz)).func_200132_m()) return true;
				}
			}
		}
		return false;
	}
}
