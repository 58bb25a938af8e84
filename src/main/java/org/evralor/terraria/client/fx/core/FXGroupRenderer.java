/*
 * Sorts the client's particle effects into id-keyed groups and drives them from Forge events
 * through the shared INSTANCE. Each group sits in a map for lookup and in a list whose order fixes
 * the update and render order. Client ticks update all groups and total their FX, the last world
 * render stage draws them, and a light generator turns glowing FX into colored light.
 */
package org.evralor.terraria.client.fx.core;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.utils.Java;

/**
 * Client-side handler that updates and renders all registered FX groups.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class FXGroupRenderer
{
	public static final ResourceLocation DEFAULT_GROUP = InfoTC.id("default");
	public static final ResourceLocation LIT_GROUP = InfoTC.id("lit");
	public static final ResourceLocation WATER_SPLASH = InfoTC.id("splashes");
	/**
	 * The static event handlers route every call through this instance.
	 */
	public static final FXGroupRenderer INSTANCE = new FXGroupRenderer();
	
	/**
	 * Map and list hold the same groups; registerGroup keeps them in step.
	 */
	final Map<ResourceLocation, FXGroup> groupMap = new HashMap<>();
	final List<FXGroup> groups = new ArrayList<>();
	
	private int reported;
	
	public FXGroupRenderer()
	{
		// Registration order, default then splashes then lit, is the order the groups update and
		// render in.
		FXGroup def = createGroup(DEFAULT_GROUP);
		def.shaded = true;
		registerGroup(def);
		
		FXGroup splash = createGroup(WATER_SPLASH);
		splash.shaded = true;
		registerGroup(splash);
		
		FXGroup lit = createGroup(LIT_GROUP);
		lit.shaded = false;
		registerGroup(lit);
		
		// Glowing FX from every group emit colored light
		TerrariaCraft.LOG.info("Added FX lighting supplier");
		// The supplier reads groups on each call, so groups registered later are included; FX that
		// are not IGlowingEntity are skipped.
		ColoredLightManager.addGenerator(partialTime -> groups.stream().flatMap(g -> g.listFX.stream()).filter(Predicates.instanceOf(IGlowingEntity.class)).map(p -> (IGlowingEntity) p).map(e -> e.produceColoredLight(partialTime)));
	}
	
	public FXGroup createGroup(ResourceLocation id)
	{
		return new FXGroup(this, id);
	}
	
	public void registerGroup(FXGroup group)
	{
		// A duplicate id is ignored, so the first group registered under an id wins and the list
		// never gets a second entry for it.
		if(!groupMap.containsKey(group.id))
		{
			groupMap.put(group.id, group);
			groups.add(group);
		}
	}
	
	/**
	 * Adds a new FX to its group.
	 *
	 * @param particle The FX to add
	 */
	public void addParticle(FX particle)
	{
		if(particle == null)
			return;
		
		// An FX whose group id was never registered is dropped with a printed message instead of
		// throwing.
		FXGroup group = groupMap.get(particle.groupId());
		if(group != null)
			group.addFXToGroup(particle);
		else
			Java.out.println("Failed to add FX on the FX group " + JSONObject.quote(particle.groupId().toString()));
	}
	
	/**
	 * Gets the FX group.
	 *
	 * @param path Id of the group
	 * @return The group registered under the given id, or null
	 */
	public FXGroup getGroup(ResourceLocation path)
	{
		return groupMap.get(path);
	}
	
	/**
	 * Updates every group and counts the FX they hold.
	 */
	public void update()
	{
		reported = 0;
		
		for(int i = 0; i < groups.size(); ++i)
		{
			FXGroup fxg = groups.get(i);
			fxg.update();
			
			// Sizes are read after each group's update; groups left holding 10, 0 and 5 FX give a
			// count of 15.
			reported += fxg.listFX.size();
		}
	}
	
	/**
	 * Renders all particles.
	 */
	public void render(RenderWorldLastEvent evt)
	{
		for(int i = 0; i < groups.size(); ++i)
			groups.get(i).render(evt);
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void renderWorld(RenderWorldLastEvent e)
	{
		INSTANCE.render(e);
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void updateParticles(TickEvent.ClientTickEvent e)
	{
		WorldClient wc = Minecraft.func_71410_x().field_71441_e;
		if(wc == null)
		{
			// With no client world loaded, every group is emptied on each tick, so no FX carry
			// over into the next world.
			for(int i = 0; i < INSTANCE.groups.size(); ++i)
				INSTANCE.groups.get(i).clear();
		} else
		{
			// Runs one update per tick, only in the START phase, and skips it while func_147113_T
			// returns true.
			if(e.phase == TickEvent.Phase.START && !Minecraft.func_71410_x().func_147113_T())
				INSTANCE.update();
		}
	}
	
	public int getReportedFXCount()
	{
		return reported;
	}
}
