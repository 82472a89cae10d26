/*
 * Changes block mining for one player: reach, break speed, whether a block may be harvested and
 * where its drops go. serverTick adjusts the "generic.reachDistance" attribute toward optDigReach,
 * or passes 5 when the mod is off. BreakSpeed recomputes the speed from the block at the ray hit,
 * and HarvestCheck lets ZMod.player harvest blocks it would otherwise be refused. DropLootEvent
 * rebuilds the loot with a tool enchanted at optDigFortune and sends it to the drop list, the
 * player's inventory or spawned item entities. All handlers read the static options that
 * optionsModDig fills through ZMod.getSet*.
 */
package com.quadarex.zombecore.mods;

import com.quadarex.zombecore.ZMod;
import com.quadarex.zombecore.QuadarexConfig;
import com.quadarex.zombecore.events.DropLootEvent;
import com.quadarex.zombecore.events.GenerateLootEvent;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootParameterSets;
import net.minecraft.world.storage.loot.LootParameters;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ZDig {

	public static boolean modDigEnabled = false;

	public static boolean optDigHarvestAlways;
	public static boolean optDigBlocksDrop;
	public static boolean optDigSilk;
	public static boolean optDigTagShow;
	public static boolean optDigDropAtFeet;
	public static boolean optDigDropInInv;

	public static int optDigReach;
	public static int optDigFortune;

	public static float optDigSpeed;

	public static String optDigTagName;

	public static int modStatus(){ return 0; }

	public static void addOptions() {

		QuadarexConfig.getOrCreateProperty("modDigEnabled", "" + modDigEnabled);
		QuadarexConfig.getOrCreateProperty("optDigReach", "" + optDigReach);
		QuadarexConfig.getOrCreateProperty("optDigBlocksDrop", "" + optDigBlocksDrop);
		QuadarexConfig.getOrCreateProperty("optDigDropAtFeet", "" + optDigDropAtFeet);
		QuadarexConfig.getOrCreateProperty("optDigDropInInv", "" + optDigDropInInv);
		QuadarexConfig.getOrCreateProperty("optDigHarvestAlways", "" + optDigHarvestAlways);
		QuadarexConfig.getOrCreateProperty("optDigFortune", "" + optDigFortune);
		QuadarexConfig.getOrCreateProperty("optDigSilk", "" + optDigSilk);
		QuadarexConfig.getOrCreateProperty("optDigSpeed", "" + optDigSpeed);
		QuadarexConfig.getOrCreateProperty("optDigTagShow", "" + optDigTagShow);
		QuadarexConfig.getOrCreateProperty("optDigTagName", "" + optDigTagName);

	}

	public static void Load(){

		if(!ZMod.checkStatus(modStatus(), "dig")) return;

		ZMod.log("info: loading config for \"dig\"");

	}
	public static void Unload(){

	}

	public static String infoTag(){

		String tags = "";

		if(modDigEnabled){
			if(optDigTagShow)tags += (ZMod.conf.getProperty("optDigTagName") == null) ? optDigTagName + ", " : ZMod.conf.getProperty("optDigTagName") + ", ";
		}

		return tags;

	}


// Configuration Options

	public static void optionsModDig() {

		modDigEnabled = ZMod.getSetBool(modDigEnabled, "modDigEnabled", false, "Enable Dig mod");

		// The arguments give 6 as the default and 2 to 64 as the range for the reach.
		optDigReach = ZMod.getSetInt(optDigReach, "optDigReach", 6, 2, 64, "Set arm reach (default 5)");
		optDigBlocksDrop = ZMod.getSetBool(optDigBlocksDrop, "optDigBlocksDrop", true, "Do blocks drop anything");
		optDigDropAtFeet = ZMod.getSetBool(optDigDropAtFeet, "optDigDropAtFeet", false, "Drop blocks at feet");
		optDigDropInInv = ZMod.getSetBool(optDigDropInInv, "optDigDropInInv", false, "Add block drops to Inventory");
		optDigHarvestAlways = ZMod.getSetBool(optDigHarvestAlways, "optDigHarvestAlways", false, "Always harvest, regardless of tool");
		optDigFortune = ZMod.getSetInt(optDigFortune, "optDigFortune", 0, 0, 50, "Fortune level for mining");
		optDigSilk = ZMod.getSetBool(optDigSilk, "optDigSilk", false, "Silk touch applied (Overrides Fortune)");
		// The speed is a float multiplier ranging from 1 to 100, with a default of 1.
		optDigSpeed = ZMod.getSetFloat(optDigSpeed, "optDigSpeed", 1F, 1F, 100F, "Dig speed (Default 1)");

		optDigTagShow = ZMod.getSetBool(optDigTagShow, "optDigTagShow", false, "Tags for dig are shown");
		optDigTagName = ZMod.getSetString(optDigTagName, "optDigTagName", "Dig-Dug", "Tag for Dig");

	}

// Forge Events

	public static void serverTick(World w, LivingEntity player){
		// While enabled the value is only raised, never lowered, so a current value of 8 with a
		// reach of 6 is left alone. When the mod is disabled, any PlayerEntity gets 5 on every
		// tick.
		if(modDigEnabled && player != null && player instanceof PlayerEntity){
			if(player.func_110140_aT().func_111152_a("generic.reachDistance").func_111126_e() < optDigReach) player.func_110140_aT().func_111152_a("generic.reachDistance").func_111128_a(optDigReach);
		}else if(player instanceof PlayerEntity){
			player.func_110140_aT().func_111152_a("generic.reachDistance").func_111128_a(5D);
		}
	}

	public static void BreakSpeed(PlayerEvent.BreakSpeed event){
		if(modDigEnabled){
			if(ZMod.player != null){
				// Without a ray target the event keeps whatever speed it already has.
				if(ZMod.getMop() == null) return;
				// nudge the hit point into the block on the hit face
				BlockState state = ZMod.player.field_70170_p.func_180495_p(new BlockPos(Math.floor(ZMod.getMop().func_216347_e().field_72450_a + ((ZMod.rayFace() == 5)?-0.1:((ZMod.rayFace() == 4)?0.1:0)))
						, Math.floor(ZMod.getMop().func_216347_e().field_72448_b + ((ZMod.rayFace() == 1)?-0.1:((ZMod.rayFace() == 6)?0.1:0)))
						, Math.floor(ZMod.getMop().func_216347_e().field_72449_c + ((ZMod.rayFace() == 3)?-0.1:((ZMod.rayFace() == 2)?0.1:0)))));
				Block block = state.func_177230_c();
				// The new speed is the square root of func_176195_g times optDigSpeed; a value of
				// 4.0 with a speed of 2 gives 2 × 2 = 4.0. Values of 0.1 or less leave the event's
				// speed untouched.
				if(block.func_176195_g(state, ZMod.player.field_70170_p, ZMod.rayBlockPos()) > 0.1)event.setNewSpeed((float) (Math.sqrt(block.func_176195_g(state, ZMod.player.field_70170_p, ZMod.rayBlockPos()))*optDigSpeed));
			}
		}else{
			// With the mod disabled, any earlier change is replaced by the original speed.
			event.setNewSpeed(event.getOriginalSpeed());
		}
	}

	public static void DropLootEvent(DropLootEvent event){
		if(event.getPlayer() instanceof PlayerEntity){
			// The silk path replaces all drops with one stack of the block itself, or with nothing
			// when optDigBlocksDrop is off; fortune plays no part here.
			if(optDigSilk){
				event.getDrops().clear();
				if(optDigBlocksDrop) event.getDrops().add(new ItemStack(event.getState().func_177230_c()));
			}else{
				LootContext.Builder contextBuilder = new LootContext.Builder(event.getContext().func_202879_g());
				BlockState state = event.getState();
				// When feet delivery is chosen, the player's position serves both as the
				// loot-context origin and as the spawn point below.
				BlockPos pos = optDigDropAtFeet?event.getPlayer().func_180425_c():event.getPos();

				// stand-in tool carrying the configured fortune level
				ItemStack tool = new ItemStack(state.getHarvestTool() == ToolType.PICKAXE?Items.field_151046_w:state.getHarvestTool() == ToolType.AXE?Items.field_151056_x:Items.field_151047_v);
				// The enchantment level on the tool is the configured fortune value, so a fortune
				// of 0 gives a level-0 enchantment.
				tool.func_77966_a(Enchantments.field_185308_t, optDigFortune);

				// The loot table is looked up with the block's func_220068_i() key, and the table
				// and builder used afterwards are read back from genEvent rather than from the
				// locals.
				GenerateLootEvent genEvent = new GenerateLootEvent((World) event.getWorld(), pos, state, event.getContext().func_186497_e().func_186521_a(event.getState().func_177230_c().func_220068_i()), contextBuilder);
				LootContext context = genEvent.getContextBuilder().func_216015_a(LootParameters.field_216286_f, pos).func_216015_a(LootParameters.field_216289_i, tool).func_216015_a(LootParameters.field_216287_g, state).func_186469_a(optDigFortune).func_216022_a(LootParameterSets.field_216267_h);

				// The generated loot is kept in its own list because the event's drop list is
				// cleared next and all three delivery branches need it.
				ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
				drops.addAll(genEvent.getTable().func_216113_a(context));

				event.getDrops().clear();
				// Event drops are kept only when neither feet nor inventory delivery is chosen.
				// With optDigBlocksDrop off, nothing drops by any of the three ways.
				if(optDigBlocksDrop & !optDigDropInInv & !optDigDropAtFeet) event.getDrops().addAll(drops);

				// Inventory delivery takes precedence over feet delivery. Each stack is added while
				// func_70447_i() is not -1; the rest spawn at pos plus 0.5 on each axis.
				if(optDigBlocksDrop & optDigDropInInv){
					ArrayList<ItemStack> drops2 = new ArrayList<ItemStack>();
					drops2.clear();

					for(int d = 0; d < drops.size(); d++){
						if(event.getPlayer().field_71071_by.func_70447_i() != -1){
							event.getPlayer().func_191521_c(drops.get(d));
						}else{
							drops2.add(drops.get(d));
						}
					}
					// Leftovers spawn at the centre of the block space at pos; for example, a pos
					// of (10, 64, -3) gives (10.5, 64.5, -2.5).
					for(int d = 0; d < drops2.size(); d++){
						event.getWorld().func_201672_e().func_217376_c(new ItemEntity(event.getWorld().func_201672_e(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drops2.get(d)));
					}
				}
				// Feet delivery applies only when inventory delivery is off, and pos is the
				// player's position here because the same option chose it above.
				if(optDigBlocksDrop & optDigDropAtFeet & !optDigDropInInv){
					for(int d = 0; d < drops.size(); d++){
						event.getWorld().func_201672_e().func_217376_c(new ItemEntity(event.getWorld().func_201672_e(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drops.get(d)));
					}
				}
			}
		}
	}

	public static void HarvestCheck(PlayerEvent.HarvestCheck event){
		World world = event.getEntityPlayer().field_70170_p;
		// Returns at once whenever world.field_72995_K is true.
		if(world.field_72995_K) return;
		if(event.getEntityPlayer() != null){
			if(ZMod.player != null){
				// The player is matched by func_145748_c_ text, and only a harvest the event
				// already refuses is changed, so this never takes away a permitted harvest.
				if(modDigEnabled && event.getEntityPlayer().func_145748_c_().func_150254_d().equals(ZMod.player.func_145748_c_().func_150254_d()) && !event.canHarvest()){
					// The result is true only when both options are on and func_184812_l_() is
					// false; with optDigHarvestAlways on and optDigBlocksDrop off, the harvest
					// stays refused.
					event.setCanHarvest(optDigHarvestAlways
							&optDigBlocksDrop
							&&!event.getEntityPlayer().func_184812_l_());
				}
			}
		}
	}

}
