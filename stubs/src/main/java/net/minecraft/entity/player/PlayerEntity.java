// Stand-in for Minecraft's PlayerEntity (zombecore's host stand-in).
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public int field_71067_cb, field_71068_ca; // experienceTotal, experienceLevel
	public float field_71106_cc; // experience
	private BlockPos bed;

	public PlayerEntity(World world) {
		super(EntityType.PLAYER, world);
		func_110140_aT().register("generic.reachDistance", 5);
	}

	/**
	 * Fixed at 1.62, the game's standing value; sneaking or swimming do not lower it.
	 */
	@Override
	public float func_70047_e() { return 1.62f; }

	@Override
	public ItemStack func_184614_ca() { return field_71071_by.func_70448_g(); }

	public BlockPos func_180470_cg() { return bed; }
	public void func_180473_a(BlockPos pos, boolean forced) { bed = pos; }
	public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
	public boolean func_191521_c(ItemStack stack) { return field_71071_by.func_70441_a(stack); }
}
