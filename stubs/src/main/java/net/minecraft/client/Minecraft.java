// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (host class; only what the mod calls).
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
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

public class Minecraft implements IThreadListener
{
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
	public final GuiIngame field_71456_v;
	public final EntityRenderer field_71460_t = new EntityRenderer();
	public final net.minecraft.client.particle.ParticleManager field_71452_i = new net.minecraft.client.particle.ParticleManager(null);
	private final TextureManager textureManager = new TextureManager();
	private final TextureMap textureMapBlocks = new TextureMap("textures");
	private final RenderManager renderManager = new RenderManager(textureManager);
	private final RenderItem renderItem = new RenderItem(textureManager);
	private final ItemRenderer itemRenderer = new ItemRenderer(this);
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private final BlockColors blockColors = new BlockColors();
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

	public Minecraft(File gameDir, Session session, ISaveFormat saveLoader)
	{
		this.saveLoader = saveLoader;
		instance = this;
		this.gameDir = gameDir;
		this.session = session;
		field_71474_y = gameSettings = new GameSettings(this, gameDir);
		field_71456_v = new GuiIngame(this);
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

	public static int func_71369_N()
	{
		return 16384;
	}

	public void func_147108_a(GuiScreen screen)
	{
		if(field_71462_r != null)
		{
			field_71462_r.func_146281_b();
		}
		field_71462_r = screen;
		if(screen != null)
		{
			ScaledResolution res = new ScaledResolution(this);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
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

	public void func_71371_a(String folderName, String worldName, WorldSettings settings)
	{
		func_147108_a(null);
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
