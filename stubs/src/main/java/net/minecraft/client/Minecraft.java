// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (host class; only what the mod calls).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.crash.CrashReport;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ReportedException;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.GuiIngameForge;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.profiler.Profiler;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.Session;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.ISaveFormat;

/**
 * Frames here run one client tick and one integrated-server tick in lockstep; the game ticks from
 * a 20-per-second timer and runs the server thread at its own pace.
 */
public class Minecraft implements IThreadListener
{
	private static final Logger LOGGER = LogManager.getLogger();
	private static Minecraft instance;

	public final File gameDir;
	public GameSettings field_71474_y;
	public GameSettings gameSettings;
	public EntityPlayerSP field_71439_g;
	public EntityPlayerSP player;
	public WorldClient field_71441_e;
	public WorldClient world;
	public GuiScreen field_71462_r;
	public PlayerControllerMP field_71442_b;
	public RayTraceResult field_71476_x;
	public boolean field_71415_G;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public final Profiler field_71424_I = new Profiler();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final FontRenderer field_71464_q = new FontRenderer();
	public final GuiIngameForge field_71456_v;
	public final EntityRenderer field_71460_t = new EntityRenderer(this);
	public final net.minecraft.client.particle.ParticleManager field_71452_i = new net.minecraft.client.particle.ParticleManager(null);
	private final TextureManager textureManager = new TextureManager();
	private final TextureMap textureMapBlocks = new TextureMap("textures");
	private final RenderManager renderManager = new RenderManager(textureManager);
	private final RenderItem renderItem = new RenderItem(textureManager);
	private final ItemRenderer itemRenderer = new ItemRenderer(this);
	private final BlockColors blockColors = new BlockColors();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher(blockColors);
	private final ItemColors itemColors = new ItemColors();
	private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final SoundHandler soundHandler = new SoundHandler();
	private final LanguageManager languageManager = new LanguageManager();
	private final Session session;
	private final Queue<Runnable> scheduledTasks = new ArrayDeque<>();
	private final Thread thread = Thread.currentThread();
	private Entity renderViewEntity;
	private final ISaveFormat saveLoader;
	private boolean running = true;
	private float partialTicks;
	private boolean connectedToRealms;
	private IntegratedServer integratedServer;
	private ExecutorService serverThread;

	public Minecraft(File gameDir, Session session, ISaveFormat saveLoader)
	{
		this.saveLoader = saveLoader;
		instance = this;
		this.gameDir = gameDir;
		this.session = session;
		field_71474_y = gameSettings = new GameSettings(this, gameDir);
		field_71456_v = new GuiIngameForge(this);
	}

	public static Minecraft func_71410_x()
	{
		return instance;
	}

	public static Minecraft getMinecraft()
	{
		return instance;
	}

	public static long func_71386_F()
	{
		return System.nanoTime() / 1000000L;
	}

	public static boolean func_71379_u()
	{
		return instance != null && instance.field_71474_y.field_74348_k != 0;
	}

	/**
	 * Always 16384 here; the game probes the graphics driver for the largest texture size it
	 * supports.
	 */
	public static int func_71369_N()
	{
		return 16384;
	}

	/** Shows the screen (none: the main menu without a world, the game-over screen for a dead player) through Forge's GuiOpenEvent. */
	public void func_147108_a(GuiScreen screen)
	{
		if(screen == null && field_71441_e == null)
			screen = new GuiMainMenu();
		else if(screen == null && field_71439_g != null && field_71439_g.func_110143_aJ() <= 0F)
			screen = new GuiGameOver(null);
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if(MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.getGui();
		GuiScreen old = field_71462_r;
		if(old != null && screen != old)
			old.func_146281_b();
		field_71462_r = screen;
		if(screen != null)
		{
			// The game also releases the mouse and drains pending mouse and keyboard events at
			// this point; here only the focus flag is cleared.
			field_71415_G = false;
			KeyBinding.func_74506_a();
			LOGGER.info("Screen: {}", screen.getClass().getName());
			ScaledResolution res = new ScaledResolution(this);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		} else
		{
			LOGGER.info("Screen: none");
			func_71381_h();
		}
	}

	public Entity func_175606_aa()
	{
		return renderViewEntity;
	}

	public RenderManager func_175598_ae()
	{
		return renderManager;
	}

	public RenderItem func_175599_af()
	{
		return renderItem;
	}

	public RenderItem getRenderItem()
	{
		return renderItem;
	}

	public ItemRenderer func_175597_ag()
	{
		return itemRenderer;
	}

	public BlockRendererDispatcher func_175602_ab()
	{
		return blockRenderer;
	}

	public TextureManager func_110434_K()
	{
		return textureManager;
	}

	public TextureMap func_147117_R()
	{
		return textureMapBlocks;
	}

	public IReloadableResourceManager func_110442_L()
	{
		return resourceManager;
	}

	public IReloadableResourceManager getResourceManager()
	{
		return resourceManager;
	}

	public SoundHandler func_147118_V()
	{
		return soundHandler;
	}

	public SoundHandler getSoundHandler()
	{
		return soundHandler;
	}

	public LanguageManager func_135016_M()
	{
		return languageManager;
	}

	public BlockColors getBlockColors()
	{
		return blockColors;
	}

	public ItemColors getItemColors()
	{
		return itemColors;
	}

	public Session func_110432_I()
	{
		return session;
	}

	public ISaveFormat func_71359_d()
	{
		return saveLoader;
	}

	/** Starts the integrated server on its own thread (a saved world: no settings) and joins its overworld with a client player. */
	public void func_71371_a(String folderName, String worldName, WorldSettings settings)
	{
		// The game shows a progress screen and logs the player in over a local channel; here the
		// player joins directly, and the client copy is placed where the server put it.
		IntegratedServer server = new IntegratedServer(this, folderName, worldName, settings);
		serverThread = Executors.newSingleThreadExecutor(r -> new Thread(r, "Server thread"));
		integratedServer = server;
		onServer(server::func_71197_b);
		NetworkManager[] connection = NetworkManager.localPair(this::func_152344_a, server::func_152344_a);
		NetHandlerPlayClient handler = new NetHandlerPlayClient(this, connection[0], session.func_148256_e());
		WorldClient world = new WorldClient(handler, settings != null ? settings : new WorldSettings(server.func_71218_a(0).func_72912_H()), 0, field_71424_I);
		handler.setWorld(world);
		EntityPlayerMP serverPlayer = onServer(() ->
		{
			EntityPlayerMP p = new EntityPlayerMP(server, server.func_71218_a(0), session.func_148256_e());
			server.func_184103_al().func_72355_a(connection[1], p);
			return p;
		});
		field_71441_e = this.world = world;
		field_71452_i.func_78870_a(world);
		field_71442_b = new PlayerControllerMP(this);
		EntityPlayerSP p = new EntityPlayerSP(this, world, handler);
		p.func_70012_b(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
		field_71439_g = player = p;
		renderViewEntity = p;
		world.func_72838_d(p);
		func_147108_a(null);
	}

	public IntegratedServer func_71401_C()
	{
		return integratedServer;
	}

	/** Runs the job on the server's thread and waits for it: client and server take turns. */
	private <T> T onServer(Callable<T> job)
	{
		try
		{
			return serverThread.submit(job).get();
		} catch(InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		} catch(ExecutionException e)
		{
			throw new ReportedException(new CrashReport("Integrated server", e.getCause()));
		}
	}

	/** The mods' whole lifecycle on the client side, then the first screen. */
	public void func_71384_a()
	{
		Loader loader = Loader.instance();
		loader.setupGameDir(gameDir);
		loader.loadMods(Collections.emptyList());
		loader.preinitializeMods();
		RenderingRegistry.loadEntityRenderers(renderManager, renderManager.field_78729_o);
		loader.initializeMods();
		func_147108_a(new GuiMainMenu());
	}

	public boolean isRunning()
	{
		return running;
	}

	/** One frame: the scheduled tasks, a tick of the client and of the integrated server, then the frame's drawing. */
	public void func_71411_J()
	{
		synchronized(scheduledTasks)
		{
			while(!scheduledTasks.isEmpty())
				scheduledTasks.poll().run();
		}
		func_71407_l();
		if(integratedServer != null && running)
			onServer(() ->
			{
				integratedServer.func_71190_q();
				return null;
			});
		// Always zero here, so drawing never interpolates between ticks the way the game's timer
		// value allows.
		partialTicks = 0F;
		FMLCommonHandler.instance().onRenderTickStart(partialTicks);
		if(field_71441_e != null && renderViewEntity != null)
			renderWorld(partialTicks);
		if(field_71462_r != null)
		{
			ScaledResolution res = new ScaledResolution(this);
			int x = Mouse.getX() * res.func_78326_a() / field_71443_c;
			int y = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
			field_71462_r.func_73863_a(x, y, partialTicks);
			MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(field_71462_r, x, y, partialTicks));
		}
		FMLCommonHandler.instance().onRenderTickEnd(partialTicks);
	}

	/** The world's entities and tiles near the viewer through their renderers, the world's last render event, the hands and the HUD. */
	private void renderWorld(float partialTicks)
	{
		Entity view = renderViewEntity;
		World source = integratedServer != null ? integratedServer.func_71218_a(0) : field_71441_e;
		renderManager.field_78725_b = TileEntityRendererDispatcher.field_147554_b = view.field_70165_t;
		renderManager.field_78726_c = TileEntityRendererDispatcher.field_147555_c = view.field_70163_u;
		renderManager.field_78723_d = TileEntityRendererDispatcher.field_147552_d = view.field_70161_v;
		renderManager.field_78734_h = view;
		double range = field_71474_y.renderDistanceChunks * 16D;
		for(Entity e : new ArrayList<>(source.field_72996_f))
			if(e.func_145782_y() != view.func_145782_y() && e.func_70068_e(view) < range * range)
				renderManager.func_188388_a(e, partialTicks, false);
		for(TileEntity te : new ArrayList<>(source.field_147482_g))
			if(te.func_174877_v().func_177954_c(view.field_70165_t, view.field_70163_u, view.field_70161_v) < range * range)
				TileEntityRendererDispatcher.field_147556_a.func_180546_a(te, partialTicks, -1);
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(null, partialTicks));
		if(!MinecraftForge.EVENT_BUS.post(new RenderHandEvent(null, partialTicks, 2)) && field_71474_y.field_74320_O == 0 && field_71439_g != null)
			for(EnumHand hand : EnumHand.values())
				MinecraftForge.EVENT_BUS.post(new RenderSpecificHandEvent(hand, partialTicks, field_71439_g.field_70125_A, 0F, 1F, field_71439_g.func_184586_b(hand)));
		field_71456_v.func_175180_a(partialTicks);
	}

	/** A client tick: the screen's input and update, or the key bindings and clicks in the game; the player follows its server copy. */
	public void func_71407_l()
	{
		FMLCommonHandler.instance().onPreClientTick();
		try
		{
			if(field_71462_r != null)
			{
				field_71462_r.func_146269_k();
				if(field_71462_r != null)
					field_71462_r.func_73876_c();
			}
		} catch(IOException e)
		{
			throw new ReportedException(new CrashReport("Updating screen events", e));
		}
		if(field_71462_r == null)
		{
			while(Mouse.next())
			{
				int button = Mouse.getEventButton();
				if(button != -1)
				{
					KeyBinding.func_74510_a(button - 100, Mouse.getEventButtonState());
					if(Mouse.getEventButtonState())
						KeyBinding.func_74507_a(button - 100);
				}
				FMLCommonHandler.instance().fireMouseInput();
			}
			while(Keyboard.next())
			{
				int key = Keyboard.getEventKey();
				KeyBinding.func_74510_a(key, Keyboard.getEventKeyState());
				if(Keyboard.getEventKeyState())
					KeyBinding.func_74507_a(key);
				FMLCommonHandler.instance().fireKeyInput();
			}
			if(field_71439_g != null && field_71439_g.func_110143_aJ() <= 0F)
				func_147108_a(null);
			else if(field_71439_g != null)
			{
				pickTarget();
				processKeyBinds();
			}
		}
		if(field_71441_e != null && !func_147113_T())
			field_71452_i.func_78868_a();
		// The game's client player moves itself and reports to the server; here it is simply set
		// to its server copy's position and rotation each tick.
		if(field_71439_g != null && integratedServer != null)
		{
			EntityPlayerMP self = integratedServer.func_184103_al().func_177451_a(field_71439_g.func_110124_au());
			if(self != null)
				field_71439_g.func_70080_a(self.field_70165_t, self.field_70163_u, self.field_70161_v, self.field_70177_z, self.field_70125_A);
		}
		FMLCommonHandler.instance().onPostClientTick();
	}

	private void processKeyBinds()
	{
		while(field_71474_y.field_151445_Q.func_151468_f())
			func_147108_a(new GuiInventory(field_71439_g));
		for(int i = 0; i < 9; ++i)
			if(field_71474_y.field_151456_ac[i].func_151468_f())
				field_71439_g.field_71071_by.field_70461_c = i;
		while(field_71474_y.field_74312_F.func_151468_f())
			func_147116_af();
		while(field_71474_y.field_74313_G.func_151468_f())
			func_147121_ag();
	}

	/** The entity or block the player looks at within reach, in the server's world (the world the frames show). */
	private void pickTarget()
	{
		World source = integratedServer != null ? integratedServer.func_71218_a(0) : field_71441_e;
		Vec3d eyes = field_71439_g.func_174824_e(1F);
		Vec3d end = eyes.func_178787_e(field_71439_g.func_70676_i(1F).func_186678_a(4.5D));
		RayTraceResult hit = source.func_72933_a(eyes, end);
		field_71476_x = hit != null ? hit : new RayTraceResult(RayTraceResult.Type.MISS, end, null, new BlockPos(end));
		double reach = hit != null ? eyes.func_72438_d(hit.field_72307_f) : 4.5D;
		for(Entity e : source.func_72839_b(null, new AxisAlignedBB(eyes, end).func_186662_g(1D)))
		{
			RayTraceResult at = !e.func_110124_au().equals(field_71439_g.func_110124_au()) && e.func_70067_L() ? e.func_174813_aQ().func_72327_a(eyes, end) : null;
			if(at != null && eyes.func_72438_d(at.field_72307_f) < reach)
			{
				reach = eyes.func_72438_d(at.field_72307_f);
				field_71476_x = new RayTraceResult(e, at.field_72307_f);
			}
		}
	}

	/** Attack: digging starts at the block looked at (the server's interaction manager gets it), else the empty click. */
	private void func_147116_af()
	{
		// Unlike the game's attack click, an entity looked at is not attacked and the arm does not
		// swing.
		if(field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK)
			field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerDigging(CPacketPlayerDigging.Action.START_DESTROY_BLOCK, field_71476_x.func_178782_a(), field_71476_x.field_178784_b));
		else
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(field_71439_g));
	}

	/** Use: on the entity looked at, else the held item on the block looked at, else the held item itself. */
	private void func_147121_ag()
	{
		// Only the main hand is tried here; the game tries each hand in turn until one succeeds.
		if(field_71476_x.field_72313_a == RayTraceResult.Type.ENTITY)
			field_71439_g.field_71174_a.func_147297_a(new CPacketUseEntity(field_71476_x.field_72308_g, EnumHand.MAIN_HAND));
		else if(field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			BlockPos pos = field_71476_x.func_178782_a();
			Vec3d at = field_71476_x.field_72307_f;
			field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerTryUseItemOnBlock(pos, field_71476_x.field_178784_b, EnumHand.MAIN_HAND, (float) (at.field_72450_a - pos.func_177958_n()), (float) (at.field_72448_b - pos.func_177956_o()), (float) (at.field_72449_c - pos.func_177952_p())));
		} else
			field_71439_g.field_71174_a.func_147297_a(new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
	}

	/** Stops the integrated server (stopping, the world saved, stopped) and ends the game. */
	public void func_71405_e()
	{
		// The game also unloads sounds, destroys the display and exits the process; here only the
		// running flag and the server are stopped.
		running = false;
		if(integratedServer != null)
		{
			IntegratedServer server = integratedServer;
			onServer(() ->
			{
				FMLCommonHandler.instance().handleServerStopping();
				server.func_71260_j();
				FMLCommonHandler.instance().handleServerStopped();
				return null;
			});
			serverThread.shutdown();
			integratedServer = null;
		}
	}

	public void func_71400_g()
	{
		running = false;
	}

	public boolean func_71355_q()
	{
		return false;
	}

	public void func_181537_a(boolean connected)
	{
		connectedToRealms = connected;
	}

	public boolean func_147113_T()
	{
		// Computed from the screen alone here; the game also requires single player with the world
		// not opened to the network.
		return field_71462_r != null && field_71462_r.func_73868_f();
	}

	public float func_184121_ak()
	{
		return partialTicks;
	}

	public float getRenderPartialTicks()
	{
		return partialTicks;
	}

	public void func_71381_h()
	{
		// The game does this only while the display is active and not already focused, and it also
		// grabs the mouse.
		field_71415_G = true;
		if(field_71462_r == null)
		{
			return;
		}
		func_147108_a(null);
	}

	public ItemStack func_184119_a(ItemStack stack, TileEntity te)
	{
		if(te != null)
		{
			// The game puts the whole tag under BlockEntityTag, adds a (+NBT) lore line and
			// handles skull owners separately; none of that happens here.
			stack.func_190925_c("BlockEntityTag").func_179237_a(te.writeToNBT(new NBTTagCompound()));
		}
		return stack;
	}

	@Override
	public boolean func_152345_ab()
	{
		return Thread.currentThread() == thread;
	}

	public boolean isCallingFromMinecraftThread()
	{
		return func_152345_ab();
	}

	// Runs the task at once on the client thread, else queues it for runScheduledTasks.
	@Override
	public ListenableFuture<Object> func_152344_a(Runnable task)
	{
		if(func_152345_ab())
		{
			// An exception from the task reaches the caller here; the game catches it and returns
			// a failed future.
			task.run();
			return Futures.immediateFuture(null);
		}
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		synchronized(scheduledTasks)
		{
			scheduledTasks.add(future);
		}
		return future;
	}
}
