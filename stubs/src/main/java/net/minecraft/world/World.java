// Stand-in for Minecraft's World (zombecore's host stand-in): a flat generated ground with the changed
// blocks in a map, entities in a list, day time, rain and thunder, and structures as named positions.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;

public abstract class World implements IWorld {
	public final boolean field_72995_K = false; // isRemote: the stand-in runs the single-player world itself
	public final Random field_73012_v = new Random();
	public float field_73004_o, field_73017_q; // rainingStrength, thunderingStrength
	private final WorldInfo info;
	private final Map<BlockPos, BlockState> changed = new HashMap<>();
	private final Set<BlockPos> lights = new HashSet<>();
	private final Map<Long, Integer> heights = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, String> structures = new HashMap<>();
	private final Set<BlockPos> explored = new HashSet<>();
	private long dayTime;

	protected World(WorldInfo info) {
		this.info = info;
	}

	public World func_201672_e() { return this; }
	public WorldInfo func_72912_H() { return info; }
	public long func_72905_C() { return info.func_76063_b(); }
	public int func_217301_I() { return 256; }
	public Biome func_180494_b(BlockPos pos) { return Biome.PLAINS; }

	// Blocks

	/** The generated ground: bedrock at 0, stone to 59, dirt 60 to 62, grass at 63, air above. */
	private static BlockState generated(int y) {
		if (y == 0) return Blocks.BEDROCK.func_176223_P();
		if (y > 0 && y < 60) return Blocks.STONE.func_176223_P();
		if (y >= 60 && y < 63) return Blocks.DIRT.func_176223_P();
		if (y == 63) return Blocks.GRASS_BLOCK.func_176223_P();
		return Blocks.field_150350_a.func_176223_P();
	}

	public BlockState func_180495_p(BlockPos pos) {
		BlockState state = changed.get(pos);
		return state != null ? state : generated(pos.func_177956_o());
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/**
	 * Flags are ignored and this always returns true; Minecraft applies the flags and returns
	 * false when the state does not change.
	 */
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= func_217301_I()) return false;
		changed.put(pos, state);
		heights.remove(column(pos.func_177958_n(), pos.func_177952_p()));
		if (state.func_177230_c().light > 0) lights.add(pos);
		else lights.remove(pos);
		return true;
	}

	public void func_175646_b(BlockPos pos, TileEntity tileEntity) {
	}

	// Light

	private static long column(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	/** Host side: the highest solid block of the column. */
	public int getHeight(int x, int z) {
		return heights.computeIfAbsent(column(x, z), c -> {
			int y = func_217301_I() - 1;
			while (y > 0 && !func_180495_p(new BlockPos(x, y, z)).func_200132_m()) y--;
			return y;
		});
	}

	/** Sky light is 15 above the highest solid block, 0 below it; block light falls by one a block from its source. */
	public int func_175642_b(LightType type, BlockPos pos) {
		if (type == LightType.SKY) return pos.func_177956_o() > getHeight(pos.func_177958_n(), pos.func_177952_p()) ? 15 : 0;
		int light = 0;
		for (BlockPos source : lights) {
			int distance = Math.abs(source.func_177958_n() - pos.func_177958_n()) + Math.abs(source.func_177956_o() - pos.func_177956_o())
					+ Math.abs(source.func_177952_p() - pos.func_177952_p());
			light = Math.max(light, func_180495_p(source).func_177230_c().light - distance);
		}
		return light;
	}

	public int func_201696_r(BlockPos pos) {
		return Math.max(func_175642_b(LightType.SKY, pos), func_175642_b(LightType.BLOCK, pos));
	}

	// Entities

	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	/** Host side: takes an entity out of the world. */
	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public Iterable<Entity> func_217416_b() {
		return new ArrayList<>(entities);
	}

	// Time and weather

	public long func_72820_D() { return dayTime; }
	public void func_72877_b(long time) { dayTime = time; }
	/**
	 * Ignores partialTicks; Minecraft interpolates from the previous tick's strength.
	 */
	public float func_72867_j(float partialTicks) { return field_73004_o; }
	public void func_72894_k(float strength) { field_73004_o = strength; }
	public void func_147442_i(float strength) { field_73017_q = strength; }
	/**
	 * Any strength above zero counts; Minecraft needs above 0.2 for rain and 0.9 for thunder.
	 */
	public boolean func_72896_J() { return field_73004_o > 0; }
	public boolean func_72911_I() { return field_73017_q > 0; }

	// Structures

	/** Host side: a structure of the named kind at the position, explored or not. */
	public void addStructure(String name, BlockPos pos, boolean isExplored) {
		structures.put(pos, name);
		if (isExplored) explored.add(pos);
	}

	/** The nearest structure of the kind within radius blocks, skipping explored ones when asked. */
	public BlockPos func_211157_a(String name, BlockPos pos, int radius, boolean skipExistingChunks) {
		BlockPos nearest = null;
		double best = (double) radius * radius;
		for (Map.Entry<BlockPos, String> s : structures.entrySet()) {
			if (!s.getValue().equals(name) || (skipExistingChunks && explored.contains(s.getKey()))) continue;
			double dx = s.getKey().func_177958_n() - pos.func_177958_n(), dz = s.getKey().func_177952_p() - pos.func_177952_p();
			if (dx * dx + dz * dz <= best) {
				best = dx * dx + dz * dz;
				nearest = s.getKey();
			}
		}
		return nearest;
	}

	/** Host side: one tick of the world: the day time goes on and the entities other than players update. */
	public void tick() {
		dayTime++;
		for (Entity e : func_217416_b()) {
			if (!(e instanceof net.minecraft.entity.player.PlayerEntity)) e.func_70071_h_();
		}
	}
}
