// Stand-in for Minecraft's WorldEntitySpawner (zombecore's host stand-in): where mobs can stand, and the natural spawner.
package net.minecraft.world.spawner;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public class WorldEntitySpawner {
	/** Caps on living mobs in the world, as in the game: monsters and creatures. */
	private static final int MONSTER_CAP = 70, CREATURE_CAP = 10;

	public static boolean func_209382_a(EntitySpawnPlacementRegistry.PlacementType type, World world, BlockPos pos, EntityType<?> entityType) {
		BlockState at = world.func_180495_p(pos), above = world.func_180495_p(pos.func_177984_a());
		switch (type) {
			case ON_GROUND:
				BlockState below = world.func_180495_p(pos.func_177977_b());
				// Minecraft also rejects a barrier below and asks the block below whether this mob
				// may spawn on it.
				return below.func_200132_m() && below.func_177230_c() != Blocks.BEDROCK && !at.func_200132_m()
						&& !at.func_177230_c().material.liquid && !above.func_200132_m() && !above.func_177230_c().material.liquid;
			case IN_WATER:
				// Minecraft also needs water in the block below.
				return at.func_177230_c() == Blocks.WATER && !above.func_200132_m();
			default:
				return true;
		}
	}

	/**
	 * Host side: one natural spawn attempt. A mob type is picked, and a spot 8 to 24 blocks from the
	 * player on top of the ground where it can stand; CheckSpawn is posted, and the mob is added
	 * unless the result is DENY. Returns the mob added, or null.
	 */
	public static LivingEntity spawnNear(World world, PlayerEntity player, Random random) {
		EntityType<LivingEntity> type = EntityType.NATURAL_SPAWNS.get(random.nextInt(EntityType.NATURAL_SPAWNS.size()));
		int count = 0;
		for (Entity e : world.func_217416_b()) {
			if (e instanceof LivingEntity && !(e instanceof PlayerEntity) && e.func_200600_R().monster == type.monster) count++;
		}
		if (count >= (type.monster ? MONSTER_CAP : CREATURE_CAP)) return null;
		double angle = random.nextDouble() * Math.PI * 2, distance = 8 + random.nextDouble() * 16;
		int x = (int) Math.floor(player.field_70165_t + Math.cos(angle) * distance);
		int z = (int) Math.floor(player.field_70161_v + Math.sin(angle) * distance);
		BlockPos pos = new BlockPos(x, world.getHeight(x, z) + 1, z);
		if (!func_209382_a(EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, world, pos, type)) return null;
		LivingEntity mob = type.func_200721_a(world);
		mob.func_70107_b(x + 0.5, pos.func_177956_o(), z + 0.5);
		LivingSpawnEvent.CheckSpawn check = new LivingSpawnEvent.CheckSpawn(mob, world, x + 0.5, pos.func_177956_o(), z + 0.5);
		MinecraftForge.EVENT_BUS.post(check);
		if (check.getResult() == Event.Result.DENY) return null;
		world.func_217376_c(mob);
		return mob;
	}
}
