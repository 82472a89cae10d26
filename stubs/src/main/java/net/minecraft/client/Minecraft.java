// Stand-in for Minecraft's Minecraft client (zombecore's host stand-in): the window, the world and its
// player, and the game loop: the tick in the game's order, then the frame.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.toasts.ToastGui;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.spawner.WorldEntitySpawner;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootParameterSets;
import net.minecraft.world.storage.loot.LootParameters;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
	private static Minecraft instance;
	private static int debugFPS;

	public final File field_71412_D; // gameDir
	public final MainWindow field_195558_d = new MainWindow(854, 480, "Minecraft 1.14.4");
	public final GameSettings field_71474_y = new GameSettings();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final TextureManager field_71446_o = new TextureManager();
	public final IngameGui field_71456_v = new IngameGui();
	public final GameRenderer field_71460_t = new GameRenderer(this);
	public World field_71441_e; // world
	public PlayerEntity field_71439_g; // player
	public Screen field_71462_r; // currentScreen
	public RayTraceResult field_71476_x; // objectMouseOver
	private final ToastGui toastGui = new ToastGui();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private Entity renderViewEntity;
	private BlockPos breaking;
	private float breakProgress;
	private int frames;
	private long second = System.currentTimeMillis();

	public Minecraft(File gameDir) {
		field_71412_D = gameDir;
		instance = this;
	}

	public static Minecraft func_71410_x() { return instance; }
	public static int func_175610_ah() { return debugFPS; }
	public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
	public ToastGui func_193033_an() { return toastGui; }
	public Entity func_175606_aa() { return renderViewEntity; }
	/**
	 * Minecraft answers whether an integrated server is running, but this stub always says yes.
	 */
	public boolean func_71356_B() { return true; }
	public void func_147108_a(Screen screen) { field_71462_r = screen; }

	/** Host side: enters the world, with a new player at its spawn point. */
	public void loadWorld(ServerWorld world) {
		field_71441_e = world;
		PlayerEntity player = new PlayerEntity(world);
		player.func_70107_b(world.func_72912_H().func_76079_c() + 0.5, world.func_72912_H().func_76075_d(), world.func_72912_H().func_76074_e() + 0.5);
		player.func_70071_h_();
		world.func_217376_c(player);
		field_71439_g = player;
		renderViewEntity = player;
	}

	/** Host side: one tick and one frame. */
	public void runGameLoop() {
		// Minecraft ticks 20 times a second apart from frames and draws with a partial tick, but
		// here each frame follows one tick and is drawn at partial tick 1.
		runTick();
		field_71460_t.render(1);
		field_195558_d.swapBuffers();
		frames++;
		if (System.currentTimeMillis() - second >= 1000) {
			debugFPS = frames;
			frames = 0;
			second = System.currentTimeMillis();
		}
	}

	/** Host side: one tick in the game's order. */
	public void runTick() {
		field_195558_d.pollEvents();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (field_71441_e != null && field_71439_g != null) {
			field_71441_e.tick();
			tickPlayer(field_71439_g);
			WorldEntitySpawner.spawnNear(field_71441_e, field_71439_g, field_71441_e.field_73012_v);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private void tickPlayer(PlayerEntity p) {
		p.func_70071_h_();
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(p));
		if (field_71462_r == null && field_71474_y.field_74314_A.func_151470_d() && p.field_70122_E) {
			p.func_213317_d(new Vec3d(p.func_213322_ci().field_72450_a, 0.42, p.func_213322_ci().field_72449_c));
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(p));
		}
		Vec3d m = p.func_213322_ci();
		p.move(m.field_72450_a, m.field_72448_b, m.field_72449_c);
		m = p.func_213322_ci();
		double friction = p.field_70122_E ? 0.546 : 0.91;
		p.func_213317_d(new Vec3d(m.field_72450_a * friction, (m.field_72448_b - 0.08) * 0.98, m.field_72449_c * friction));
		attack(p);
		if (p.func_110143_aJ() <= 0) die(p);
	}

	/** Holding attack on the looked-at block breaks it at the speed BreakSpeed leaves. */
	private void attack(PlayerEntity p) {
		boolean held = field_71462_r == null
				&& GLFW.glfwGetMouseButton(field_195558_d.func_198092_i(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
		if (!held || !(field_71476_x instanceof BlockRayTraceResult) || field_71476_x.func_216346_c() != RayTraceResult.Type.BLOCK) {
			breaking = null;
			return;
		}
		BlockPos pos = ((BlockRayTraceResult) field_71476_x).func_216350_a();
		BlockState state = field_71441_e.func_180495_p(pos);
		float hardness = state.func_177230_c().func_176195_g(state, field_71441_e, pos);
		if (hardness < 0) return;
		if (!pos.equals(breaking)) {
			breaking = pos;
			breakProgress = 0;
		}
		ItemStack tool = p.func_184614_ca();
		boolean rightTool = tool.func_77973_b().toolType != null && tool.func_77973_b().toolType == state.getHarvestTool();
		boolean canHarvest = !state.func_177230_c().material.requiresTool || rightTool;
		// Forge starts BreakSpeed from the tool's own dig speed, which depends on its tier, but
		// this stub gives any matching tool 8 and anything else 1.
		PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(p, state, rightTool ? 8 : 1, pos);
		MinecraftForge.EVENT_BUS.post(speed);
		breakProgress += hardness == 0 ? 1 : speed.getNewSpeed() / hardness / (canHarvest ? 30 : 100);
		if (breakProgress < 1) return;
		breaking = null;
		PlayerEvent.HarvestCheck check = new PlayerEvent.HarvestCheck(p, state, canHarvest);
		MinecraftForge.EVENT_BUS.post(check);
		// Forge posts a cancellable BlockEvent.BreakEvent before removing a block, but this stub
		// never posts it, so the block is always removed.
		field_71441_e.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
		if (!check.canHarvest()) return;
		LootContext context = new LootContext.Builder((ServerWorld) field_71441_e).func_216015_a(LootParameters.field_216286_f, pos)
				.func_216015_a(LootParameters.field_216287_g, state).func_216015_a(LootParameters.field_216289_i, tool)
				.func_216022_a(LootParameterSets.field_216267_h);
		List<ItemStack> drops = context.func_186497_e().func_186521_a(state.func_177230_c().func_220068_i()).func_216113_a(context);
		BlockEvent.HarvestDropsEvent dropsEvent = new BlockEvent.HarvestDropsEvent(field_71441_e, pos, state, drops, p);
		MinecraftForge.EVENT_BUS.post(dropsEvent);
		for (ItemStack drop : dropsEvent.getDrops()) {
			field_71441_e.func_217376_c(new ItemEntity(field_71441_e, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
		}
	}

	/** Death drops the inventory where the handlers leave it, then empties it; the respawned player keeps the bed and takes over after Clone. */
	private void die(PlayerEntity p) {
		MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p));
		List<ItemEntity> drops = new ArrayList<>();
		for (List<ItemStack> slots : List.of(p.field_71071_by.field_70462_a, p.field_71071_by.field_70460_b)) {
			for (ItemStack stack : slots) {
				if (!stack.func_190926_b()) drops.add(new ItemEntity(field_71441_e, p.field_70165_t, p.field_70163_u, p.field_70161_v, stack));
			}
		}
		LivingDropsEvent dropsEvent = new LivingDropsEvent(p, drops);
		MinecraftForge.EVENT_BUS.post(dropsEvent);
		for (ItemEntity drop : dropsEvent.getDrops()) field_71441_e.func_217376_c(drop);
		p.field_71071_by.field_70462_a.clear();
		p.field_71071_by.field_70460_b.clear();
		// Minecraft shows a death screen and respawns the player on request, at their bed if it is
		// usable, but this stub respawns at once at the world spawn.
		PlayerEntity respawned = new PlayerEntity(field_71441_e);
		respawned.func_70107_b(field_71441_e.func_72912_H().func_76079_c() + 0.5, field_71441_e.func_72912_H().func_76075_d(),
				field_71441_e.func_72912_H().func_76074_e() + 0.5);
		respawned.func_180473_a(p.func_180470_cg(), false);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, p, true));
		field_71441_e.removeEntity(p);
		field_71441_e.func_217376_c(respawned);
		field_71439_g = respawned;
		renderViewEntity = respawned;
	}
}
