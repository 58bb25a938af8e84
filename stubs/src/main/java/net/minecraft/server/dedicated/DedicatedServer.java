// Stand-in for Minecraft 1.12.2's net.minecraft.server.dedicated.DedicatedServer (host class): reads server.properties, makes the overworld and answers the console on standard output.
package net.minecraft.server.dedicated;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.MinecraftException;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.WorldType;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.ForgeEventFactory;

public class DedicatedServer extends MinecraftServer
{
	private final PropertyManager settings;

	public DedicatedServer(File gameDir)
	{
		super(gameDir);
		settings = new PropertyManager(new File(gameDir, "server.properties"));
	}

	/** The overworld, of the world type that server.properties names as level-type. */
	public WorldServer loadOverworld()
	{
		func_71261_m(settings.func_73671_a("level-name", "world"));
		WorldType type = WorldType.func_77130_a(settings.func_73671_a("level-type", "default"));
		if(type == null)
			type = WorldType.field_77137_b;
		String seed = settings.func_73671_a("level-seed", "");
		// Unlike Minecraft, a numeric seed is hashed too: level-seed 123 gives 48690, not 123. An
		// empty seed uses the clock.
		WorldSettings ws = new WorldSettings(seed.isEmpty() ? System.nanoTime() : seed.hashCode(), GameType.SURVIVAL, true, false, type);
		ws.func_82750_a(settings.func_73671_a("generator-settings", ""));
		SaveHandler save = new SaveHandler(func_71209_f(func_71270_I()));
		WorldInfo info = save.func_75757_d();
		WorldServer world = new WorldServer(this, save, info != null ? info : new WorldInfo(ws, func_71270_I()), 0, field_71304_b);
		world.setCapabilities(ForgeEventFactory.gatherCapabilities(World.class, world, null));
		field_71305_c = new WorldServer[] { world };
		DimensionManager.setWorld(0, world, this);
		if(info == null)
			world.func_72963_a(ws);
		func_71222_d();
		return world;
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		System.out.println(component.func_150260_c());
	}

	/** Keeps level.dat in the world's folder. */
	public static class SaveHandler implements ISaveHandler
	{
		private final File dir;

		public SaveHandler(File dir)
		{
			this.dir = dir;
			dir.mkdirs();
		}

		/**
		 * Only level.dat is read, with no fallback to level.dat_old as in Minecraft. An unreadable
		 * file gives null.
		 */
		@Override
		public WorldInfo func_75757_d()
		{
			File level = new File(dir, "level.dat");
			try
			{
				return level.exists() ? new WorldInfo(CompressedStreamTools.func_74797_a(level).func_74775_l("Data")) : null;
			} catch(IOException e)
			{
				return null;
			}
		}

		/**
		 * This stub never throws; Minecraft's checks session.lock.
		 */
		@Override
		public void func_75762_c() throws MinecraftException
		{
		}

		@Override
		public void func_75761_a(WorldInfo info)
		{
			NBTTagCompound root = new NBTTagCompound();
			root.func_74782_a("Data", info.func_76066_a());
			try
			{
				CompressedStreamTools.func_74793_a(root, new File(dir, "level.dat"));
			} catch(IOException e)
			{
				throw new RuntimeException(e);
			}
		}

		@Override
		public File func_75765_b()
		{
			return dir;
		}

		@Override
		public File func_75758_b(String mapName)
		{
			return new File(dir, "data/" + mapName + ".dat");
		}
	}
}
