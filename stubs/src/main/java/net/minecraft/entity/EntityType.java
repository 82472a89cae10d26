// Stand-in for Minecraft's EntityType (zombecore's host stand-in).
package net.minecraft.entity;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
	public static final EntityType<LivingEntity> field_200748_an = mob("zombie", 0.6f, 1.95f, true); // ZOMBIE
	public static final EntityType<LivingEntity> SKELETON = mob("skeleton", 0.6f, 1.99f, true);
	public static final EntityType<LivingEntity> CREEPER = mob("creeper", 0.6f, 1.7f, true);
	public static final EntityType<LivingEntity> SPIDER = mob("spider", 1.4f, 0.9f, true);
	public static final EntityType<LivingEntity> ENDERMAN = mob("enderman", 0.6f, 2.9f, true);
	public static final EntityType<LivingEntity> COW = mob("cow", 0.9f, 1.4f, false);
	public static final EntityType<LivingEntity> PIG = mob("pig", 0.9f, 0.9f, false);
	public static final EntityType<LivingEntity> SHEEP = mob("sheep", 0.9f, 1.3f, false);
	public static final EntityType<LivingEntity> CHICKEN = mob("chicken", 0.4f, 0.7f, false);
	public static final EntityType<Entity> PLAYER = new EntityType<>("player", 0.6f, 1.8f, false, null);
	public static final EntityType<Entity> ITEM = new EntityType<>("item", 0.25f, 0.25f, false, null);
	public static final EntityType<Entity> LIGHTNING_BOLT = new EntityType<>("lightning_bolt", 0, 0, false, null);
	/** Host side: the mobs the natural spawner picks from. */
	public static final List<EntityType<LivingEntity>> NATURAL_SPAWNS = Arrays.asList(field_200748_an, SKELETON, CREEPER,
			SPIDER, ENDERMAN, COW, PIG, SHEEP, CHICKEN);

	private final String name;
	public final float width, height;
	/** Host side: a monster, not a creature. */
	public final boolean monster;
	private final BiFunction<EntityType<T>, World, T> factory;

	public EntityType(String name, float width, float height, boolean monster, BiFunction<EntityType<T>, World, T> factory) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.monster = monster;
		this.factory = factory;
	}

	private static EntityType<LivingEntity> mob(String name, float width, float height, boolean monster) {
		return new EntityType<>(name, width, height, monster, LivingEntity::new);
	}

	public static ResourceLocation func_200718_a(EntityType<?> type) {
		return new ResourceLocation("minecraft:" + type.name);
	}

	/**
	 * Types built with a null factory, such as PLAYER and ITEM, throw NullPointerException here,
	 * where the game returns null for players and builds item entities.
	 */
	public T func_200721_a(World world) { return factory.apply(this, world); }

	/**
	 * Gives a String rather than the game's translated text, so "lightning_bolt" becomes
	 * "Lightning bolt".
	 */
	public String func_200719_f() {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1).replace('_', ' ');
	}
}
