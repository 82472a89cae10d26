// Stand-in for Minecraft's Material (zombecore's host stand-in).
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false, false); // AIR
	public static final Material field_151577_b = new Material(true, false, false); // ORGANIC (grass)
	public static final Material field_151578_c = new Material(true, false, false); // EARTH
	public static final Material field_151575_d = new Material(true, false, false); // WOOD
	public static final Material field_151576_e = new Material(true, false, true); // ROCK
	public static final Material field_151573_f = new Material(true, false, true); // IRON
	public static final Material field_151586_h = new Material(false, true, false); // WATER
	public static final Material field_151587_i = new Material(false, true, false); // LAVA
	public static final Material field_151584_j = new Material(true, false, false); // LEAVES
	public static final Material field_151580_n = new Material(true, false, false); // WOOL
	public static final Material field_151593_r = new Material(false, false, false); // CARPET
	public static final Material field_151595_p = new Material(true, false, false); // SAND
	public static final Material field_151592_s = new Material(true, false, false); // GLASS
	public static final Material field_151588_w = new Material(true, false, false); // ICE
	public static final Material field_151598_x = new Material(true, false, false); // PACKED_ICE
	public static final Material field_151597_y = new Material(true, false, false); // SNOW
	public static final Material field_151571_B = new Material(true, false, false); // CLAY
	public static final Material PLANTS = new Material(false, false, false);
	public static final Material MISCELLANEOUS = new Material(false, false, false);

	/** Host side: blocks of it stop movement; liquids; harvesting it needs the right tool. */
	public final boolean solid, liquid, requiresTool;

	/**
	 * Only these three properties exist here; Minecraft's materials also carry flammability,
	 * replaceability and a map colour.
	 */
	public Material(boolean solid, boolean liquid, boolean requiresTool) {
		this.solid = solid;
		this.liquid = liquid;
		this.requiresTool = requiresTool;
	}
}
