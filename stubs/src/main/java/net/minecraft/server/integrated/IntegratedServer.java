// Stand-in for Minecraft 1.12.2's net.minecraft.server.integrated.IntegratedServer (host class): the server of a client game, in the game directory's saves folder, with the world settings the client chose for a new world, else the saved level.dat's.
package net.minecraft.server.integrated;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldSettings;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class IntegratedServer extends MinecraftServer
{
	private final WorldSettings field_71350_m;
	private final String worldName;

	public IntegratedServer(Minecraft mc, String folderName, String worldName, WorldSettings settings)
	{
		super(new File(mc.gameDir, "saves"));
		func_71261_m(folderName);
		field_71350_m = settings;
		this.worldName = worldName;
	}

	/** About to start, the overworld, starting and started, on the server's thread. */
	public boolean func_71197_b()
	{
		setServerThread(Thread.currentThread());
		FMLCommonHandler.instance().handleServerAboutToStart(this);
		func_71247_a(func_71270_I());
		func_184103_al().func_72387_b(field_71305_c[0].func_72912_H().func_76086_u());
		FMLCommonHandler.instance().handleServerStarting(this);
		FMLCommonHandler.instance().handleServerStarted();
		return true;
	}

	public void func_71247_a(String saveName)
	{
		DedicatedServer.SaveHandler save = new DedicatedServer.SaveHandler(func_71209_f(saveName));
		WorldInfo info = save.func_75757_d();
		WorldServer world = new WorldServer(this, save, info != null ? info : new WorldInfo(field_71350_m, worldName), 0, field_71304_b);
		world.setCapabilities(ForgeEventFactory.gatherCapabilities(World.class, world, null));
		field_71305_c = new WorldServer[] { world };
		DimensionManager.setWorld(0, world, this);
		if(info == null)
			world.func_72963_a(field_71350_m);
		func_71222_d();
	}
}
