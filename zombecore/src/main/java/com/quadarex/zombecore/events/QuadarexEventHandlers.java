/*
 * Relays Forge events to the mod classes held in QuadarexCore.arrMods. For each event, it checks
 * every index from 0 to QuadarexCore.modNums-1 for a static method declared on that class with the
 * event's name and exact parameter type, and invokes it with a null receiver. Mods run in list
 * order on the same event object, so later mods see changes made by earlier ones. A missing
 * method, or an exception from a mod's method, is swallowed without logging, so the remaining mods
 * still run. A few handlers do more: the client tick pings ZMod afterwards, the player update
 * keeps ZMod.map and ZMod.world current, and harvest drops are re-posted as DropLootEvent and come
 * back through this class.
 */
package com.quadarex.zombecore.events;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexCore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.PlaySoundAtEntityEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.item.ItemExpireEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// forwards each event to a same-named static method of every registered mod, if it has one
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QuadarexEventHandlers {
	/**
	 * Forge fires ClientTickEvent in both its START and END phase on each tick, so every mod is
	 * called twice per tick and can tell the two calls apart by event.phase.
	 */
	@SubscribeEvent
	public void tick(TickEvent.ClientTickEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("ClientTickEvent", TickEvent.ClientTickEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
		// Runs after the whole mod loop on each call, whether or not any mod had a ClientTickEvent
		// method.
		ZMod.pingUpdateHandle();
	}

	@SubscribeEvent
	public void worldStuff(WorldEvent.Load event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				// Load and Unload are separate overloads of worldStuff. Forge picks the overload
				// from the parameter type, and mods get a call to their Load() and Unload().
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("Load");
				try {
					// Load and Unload take no arguments, so the world being loaded is not passed
					// on; a mod whose Load declares parameters is not found by this lookup.
					handler.invoke(null);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	@SubscribeEvent
	public void worldStuff(WorldEvent.Unload event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("Unload");
				try {
					handler.invoke(null);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	/**
	 * LivingUpdateEvent fires for every living entity; only players pass this check, so serverTick
	 * runs once per player update.
	 */
	@SubscribeEvent
	public void serverPlayerTick(LivingEvent.LivingUpdateEvent event) {
		if (event.getEntity() instanceof PlayerEntity) {
			// ZMod.map is taken from this player when nothing is stored yet, when the stored one
			// has field_72995_K set, or when ZMod.isMapChange is true; otherwise the earlier value
			// stays, even for a player standing in another world.
			if (ZMod.map == null || ZMod.map.field_72995_K || ZMod.isMapChange) {
				ZMod.map = event.getEntityLiving().field_70170_p;
			}
			// This check runs after ZMod.map has been refreshed above, so with a non-null map,
			// ZMod.isMapChange alone decides whether ZMod.world is read again.
			if(ZMod.map == null || ZMod.isMapChange) {
				ZMod.world = event.getEntityLiving().field_70170_p.func_72912_H();
			}
			for (int i = 0; i < QuadarexCore.modNums; i++) {
				try {
					Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("serverTick", World.class, LivingEntity.class);
					try {
						// Mods receive the stored ZMod.map rather than the entity's own field, so
						// the World argument follows the refresh rules above.
						handler.invoke(null, ZMod.map, event.getEntityLiving());
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					}
				} catch (NoSuchMethodException | SecurityException e) {
				} // oh well, try next mod
			}
		}
	}
	/**
	 * Each mod may set a new FOV on the shared event, and the value left by the last mod in list
	 * order is the one Forge applies.
	 */
	@SubscribeEvent
	public void onFOVEvent(EntityViewRenderEvent.FOVModifier event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("FOVModifier", EntityViewRenderEvent.FOVModifier.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * No filter is applied here, so a mod's LivingJumpEvent method is called for jumps by any
	 * living entity, not only players.
	 */
	@SubscribeEvent
	public void onLivingJumpEvent(LivingEvent.LivingJumpEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingJumpEvent", LivingEvent.LivingJumpEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * This is one of two onDeath overloads, which Forge tells apart by parameter type; this one
	 * passes on the drop list, which mods may edit in turn.
	 */
	@SubscribeEvent
	public void onDeath(LivingDropsEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingDropsEvent", LivingDropsEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	/**
	 * Speeds build up across mods on the shared event: if mod 0 sets the new speed from 1.0 to 2.0
	 * and mod 1 doubles getNewSpeed(), the block breaks at 4.0.
	 */
	@SubscribeEvent
	public void playerDigSpeed(PlayerEvent.BreakSpeed event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("BreakSpeed", PlayerEvent.BreakSpeed.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	/**
	 * A later mod in list order can overwrite an earlier mod's setCanHarvest, because they all
	 * work on one event object.
	 */
	@SubscribeEvent
	public void blockHarvest(PlayerEvent.HarvestCheck event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("HarvestCheck", PlayerEvent.HarvestCheck.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	// a player's harvest is handed on to the mods as a DropLootEvent holding the same drops
	@SubscribeEvent
	public void harvestDrops(BlockEvent.HarvestDropsEvent event) {
		// The post runs synchronously, so fortuneBreak has called every mod before this returns;
		// drops with no harvester are never passed on to mods through either event.
		if (event.getHarvester() != null) MinecraftForge.EVENT_BUS.post(new DropLootEvent(event));
	}

	/**
	 * Receives the DropLootEvent posted by harvestDrops, so a mod's method must declare
	 * DropLootEvent as its parameter, not HarvestDropsEvent.
	 */
	@SubscribeEvent
	public void fortuneBreak(DropLootEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("DropLootEvent", DropLootEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	/**
	 * Subtypes such as ExplosionEvent.Start and ExplosionEvent.Detonate both reach this
	 * parent-type handler, and a mod's method must take ExplosionEvent itself and check the
	 * subtype.
	 */
	@SubscribeEvent
	public void exploded(ExplosionEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("ExplosionEvent", ExplosionEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}

	/**
	 * RenderGameOverlayEvent arrives as several subtypes each frame, such as Pre and Post for each
	 * overlay element, so a mod's method may run many times per frame.
	 */
	@SubscribeEvent
    public void drawInfo(RenderGameOverlayEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("RenderGameOverlayEvent", RenderGameOverlayEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
    }

	/**
	 * This is the LivingDeathEvent overload of onDeath; for a given death, Forge posts it before
	 * the LivingDropsEvent that the other overload forwards.
	 */
	@SubscribeEvent
	public void onDeath(LivingDeathEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingDeathEvent", LivingDeathEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * CheckSpawn carries a Result that each mod may set, and the value left after the last mod in
	 * list order is what Forge acts on.
	 */
	@SubscribeEvent
	public void onSpawn(LivingSpawnEvent.CheckSpawn event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("CheckSpawn", LivingSpawnEvent.CheckSpawn.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	@SubscribeEvent
	public void worldRender(RenderWorldLastEvent event) {
		// Nothing is forwarded until a player update has stored ZMod.map, so mods' render methods
		// are reached only while it is non-null.
		if(ZMod.map != null){
			for (int i = 0; i < QuadarexCore.modNums; i++) {
				try {
					Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("RenderWorldLastEvent", RenderWorldLastEvent.class);
					try {
						handler.invoke(null, event);
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
					}
				} catch (NoSuchMethodException | SecurityException e) {
				} // oh well, try next mod
			}
		}
	}
	
	/**
	 * Subtypes of ProjectileImpactEvent reach this handler through the parent type, and the mod
	 * lookup is made with ProjectileImpactEvent.class.
	 */
	@SubscribeEvent
	public void projectileImpact(ProjectileImpactEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("ProjectileImpactEvent", ProjectileImpactEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * If one mod cancels the strike, the loop still calls the mods after it, and they can see the
	 * cancellation through isCanceled.
	 */
	@SubscribeEvent
	public void lightningHit(EntityStruckByLightningEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("EntityStruckByLightningEvent", EntityStruckByLightningEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Mods can change the sound or volume on the shared event, and mods later in the list receive
	 * the changed values.
	 */
	@SubscribeEvent
	public void soundPlayed(PlaySoundAtEntityEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("PlaySoundAtEntityEvent", PlaySoundAtEntityEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * When several mods set extra life on the expiring item, the value set by the last one in list
	 * order is the one kept.
	 */
	@SubscribeEvent
	public void itemExpire(ItemExpireEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("ItemExpireEvent", ItemExpireEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * A mod may move the teleport target, and mods after it in list order receive the moved
	 * coordinates.
	 */
	@SubscribeEvent
	public void enderTele(EnderTeleportEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("EnderTeleportEvent", EnderTeleportEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Clicks on blocks, items and entities are all subtypes of PlayerInteractEvent, so a mod's
	 * single PlayerInteractEvent method receives all of them and must tell them apart.
	 */
	@SubscribeEvent
	public void interact(PlayerInteractEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("PlayerInteractEvent", PlayerInteractEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Cancelling the pickup in one mod does not stop the loop, so later mods are still called and
	 * see the event already cancelled.
	 */
	@SubscribeEvent
	public void itemPickup(EntityItemPickupEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("EntityItemPickupEvent", EntityItemPickupEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * The attack event goes to mods in list order as a single object, so any cancellation or
	 * change made by one mod is visible to the next.
	 */
	@SubscribeEvent
	public void attackEntity(AttackEntityEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("AttackEntityEvent", AttackEntityEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Damage builds up across mods: if mod 0 lowers the amount from 6 to 4 and mod 1 halves
	 * getAmount(), the entity takes 2.
	 */
	@SubscribeEvent
	public void entityHurt(LivingHurtEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingHurtEvent", LivingHurtEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Clone arrives when a player entity is replaced, for example on respawn, and lets mods copy
	 * data from the old player to the new one.
	 */
	@SubscribeEvent
	public void clone(PlayerEvent.Clone event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("Clone", PlayerEvent.Clone.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * A mod that cancels the block destruction does not stop later mods from being called with the
	 * same event.
	 */
	@SubscribeEvent
	public void blockDestroyed(LivingDestroyBlockEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingDestroyBlockEvent", LivingDestroyBlockEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	
	/**
	 * Like every handler here, a mod whose method name or parameter type differs even slightly is
	 * skipped without any log entry.
	 */
	@SubscribeEvent
	public void setTarget(LivingSetAttackTargetEvent event) {
		for (int i = 0; i < QuadarexCore.modNums; i++) {
			try {
				Method handler = QuadarexCore.arrMods.get(i).getDeclaredMethod("LivingSetAttackTargetEvent", LivingSetAttackTargetEvent.class);
				try {
					handler.invoke(null, event);
				} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				}
			} catch (NoSuchMethodException | SecurityException e) {
			} // oh well, try next mod
		}
	}
	

}
