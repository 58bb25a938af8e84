// Stand-in for the library class com.zeitheron.hammercore.HammerCore (only what the mod uses).
package com.zeitheron.hammercore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.zeitheron.hammercore.api.IProcess;
import com.zeitheron.hammercore.event.PlayerLoadReadyEvent;
import com.zeitheron.hammercore.internal.SimpleRegistration;
import com.zeitheron.hammercore.proxy.ParticleProxy_Common;
import com.zeitheron.hammercore.proxy.PipelineProxy_Common;
import com.zeitheron.hammercore.proxy.RenderProxy_Common;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class HammerCore
{
	public static final Logger LOG = LogManager.getLogger("HammerCore");

	/** Mods whose certificate did not match, with the address to get a clean copy from. */
	public static final Map<String, String> invalidCertificates = new HashMap<>();

	/** Processes updated at the end of each server tick until they are no longer alive. */
	public static final List<IProcess> updatables = new ArrayList<>();

	public static RenderProxy_Common renderProxy = new RenderProxy_Common();
	public static ParticleProxy_Common particleProxy = new ParticleProxy_Common();
	public static PipelineProxy_Common pipelineProxy = new PipelineProxy_Common();

	static
	{
		MinecraftForge.EVENT_BUS.register(new HammerCore());
	}

	@SubscribeEvent
	public void serverTick(TickEvent.ServerTickEvent e)
	{
		if(e.phase != TickEvent.Phase.END)
			return;
		for(IProcess process : new ArrayList<>(updatables))
			if(process.isAlive())
				process.update();
		updatables.removeIf(process -> !process.isAlive());
	}

	@SubscribeEvent
	public void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent e)
	{
		if(e.player instanceof EntityPlayerMP)
			MinecraftForge.EVENT_BUS.post(new PlayerLoadReadyEvent((EntityPlayerMP) e.player));
	}

	/** Registers the content of the calling mod's classes marked with SimplyRegister. */
	public static void registerKernelsForMod(String modid)
	{
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		SimpleRegistration.registerAllFrom(caller, modid);
	}
}
