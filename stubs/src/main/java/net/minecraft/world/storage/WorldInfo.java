// Stand-in for Minecraft's WorldInfo (zombecore's host stand-in).
package net.minecraft.world.storage;

public class WorldInfo {
	private final long seed;
	private final String name;
	private final int spawnX, spawnY, spawnZ;
	private int rainTime, thunderTime;

	public WorldInfo(long seed, String name, int spawnX, int spawnY, int spawnZ) {
		this.seed = seed;
		this.name = name;
		this.spawnX = spawnX;
		this.spawnY = spawnY;
		this.spawnZ = spawnZ;
	}

	public long func_76063_b() { return seed; }
	public String func_76065_j() { return name; }
	public int func_76079_c() { return spawnX; }
	public int func_76075_d() { return spawnY; }
	public int func_76074_e() { return spawnZ; }
	public int func_76083_p() { return rainTime; }
	public void func_76080_g(int time) { rainTime = time; }
	public int func_76071_n() { return thunderTime; }
	public void func_76090_f(int time) { thunderTime = time; }
}
