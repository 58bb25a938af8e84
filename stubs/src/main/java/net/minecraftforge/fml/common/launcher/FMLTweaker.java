// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.launcher.FMLTweaker (host launcher): FML's part of a client's launch, the coremods as on a server, then the client's start.
package net.minecraftforge.fml.common.launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;

public class FMLTweaker implements ITweaker
{
	private final FMLServerTweaker coreMods = new FMLServerTweaker();
	private final List<String> args = new ArrayList<>();

	@Override
	public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile)
	{
		coreMods.acceptOptions(args, gameDir, assetsDir, profile);
		this.args.add("--gameDir");
		this.args.add(gameDir.getAbsolutePath());
		this.args.addAll(args);
	}

	@Override
	public void injectIntoClassLoader(LaunchClassLoader classLoader)
	{
		coreMods.injectIntoClassLoader(classLoader);
	}

	@Override
	public String getLaunchTarget()
	{
		return "net.minecraft.client.main.Main";
	}

	@Override
	public String[] getLaunchArguments()
	{
		return args.toArray(new String[0]);
	}
}
