// Stand-in for Minecraft's LivingEntity (zombecore's host stand-in): health, attributes, fall damage.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
	private final AbstractAttributeMap attributes = new AbstractAttributeMap();
	private float health;

	public LivingEntity(EntityType<?> type, World world) {
		super(type, world);
		attributes.register("generic.maxHealth", 20);
		attributes.register("generic.movementSpeed", 0.1);
		health = func_110138_aP();
	}

	public AbstractAttributeMap func_110140_aT() { return attributes; }
	public float func_110143_aJ() { return health; }
	public float func_110138_aP() { return (float) attributes.func_111152_a("generic.maxHealth").func_111126_e(); }
	public void func_70606_j(float newHealth) { health = Math.max(0, Math.min(func_110138_aP(), newHealth)); }
	public float func_70689_ay() { return (float) attributes.func_111152_a("generic.movementSpeed").func_111126_e(); }
	/**
	 * Always empty here; the game returns the item held in the main hand.
	 */
	public ItemStack func_184614_ca() { return ItemStack.field_190927_a; }

	/** Host side: a fall of more than three blocks hurts one point a block. */
	@Override
	public void fall(float distance) {
		int damage = (int) Math.ceil(distance - 3);
		if (damage > 0) func_70606_j(health - damage);
	}
}
