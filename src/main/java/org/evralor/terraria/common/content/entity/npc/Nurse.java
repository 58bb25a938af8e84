/*
 * Defines a town NPC that offers paid healing. initialize registers its biome and neighbour
 * preferences, a dialog interaction whose "heal" option calls back into performAction on this same
 * instance, and its unlock and daytime conditions. The two static dialog builders fill a
 * DialogList each time one is created, picking translation keys from world events, defeated
 * bosses, biome and nearby NPCs. calculateHealingCost is shared by the server-side performAction,
 * which charges coins and heals, and the client-only generateTooltip, which shows the same price
 * as coins.
 */
package org.evralor.terraria.common.content.entity.npc;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.npc.INPC;
import org.evralor.terraria.api.npc.INPCInteractionAction;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.dialogs.DialogInteraction;
import org.evralor.terraria.api.npc.ui.dialogs.DialogList;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StackTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.net.gui.PacketGrabDialogList;
import org.evralor.terraria.net.util.Net;

public class Nurse implements INPC, INPCInteractionAction
{
	/**
	 * Registering "this" under "heal" makes performAction the handler for that option, while
	 * "close" is registered with no action.
	 */
	@Override
	public void initialize(NPCType type)
	{
		type.pushBiomePrefs()
				.with(BiomesTC.SNOW, NPCType.PreferenceLevel.DISLIKES)
				.build()
				.pushNeighborPrefs()
				.with(NPCsTC.ARMS_DEALER, NPCType.PreferenceLevel.LOVES)
				.with(NPCsTC.DRYAD, NPCType.PreferenceLevel.DISLIKES)
				.build()
				.withInteraction(new DialogInteraction(() -> new DialogList().onCreate(Nurse::optionalDialogs))
						.addSub("heal", this)
						.addSub("close", null)
						.addHappiness(new DialogInteraction(() -> new DialogList().onCreate(Nurse::optionalHappiness)))
				)
				.unlockCondition(world ->
				{
					// Unlocks as soon as any online player's stored maxHP is above 100, so a
					// player at exactly 100 does not count. A player with no data counts as false,
					// and a null server keeps the NPC locked.
					MinecraftServer server = world.func_73046_m();
					
					if(server != null)
						for(EntityPlayerMP serverPlayer : server.func_184103_al().func_181057_v())
							if(PlayerDataTC.optionally(serverPlayer).map(data -> data.health().maxHP > 100).orElse(false))
								return true;
					
					return false;
				})
				.weatherCondition(TerrariaCraft::isDaytime);
	}
	
	// @formatter:off
	private static void optionalDialogs(DialogList list, PlayerDataTC player, EntityNPC entity)
	{
		// Each matching condition below adds its lines, so several groups can appear together in
		// one list.
		String base = "npc.terraria:nurse.";
		WorldDataTC wd = WorldDataTC.get(player.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		// Scaled by 100 so the checks below read it as a percentage; it only matters during a
		// blood moon.
		float HP = player.health().healthLerp() * 100F;
		
		if(!wd.isBossDefeated(WorldDataTC.BossIDs.WALL_OF_FLESH) && npc.hasNPC(NPCsTC.GUIDE))
			list.addTranslate(base + "npc.guide", npc.getNPCName(NPCsTC.GUIDE));
		
		if(!wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON))
			list.addTranslate(base + "npc.clothier");
		
		if(npc.hasNPC(NPCsTC.DEMOLITIONIST))
			list.addTranslate(base + "npc.demolitionist", npc.getNPCName(NPCsTC.DEMOLITIONIST));
		
		if(npc.hasNPC(NPCsTC.ARMS_DEALER))
			list.addTranslate(base + "npc.arms_dealer", npc.getNPCName(NPCsTC.ARMS_DEALER));
		
		if(wd.rain)
		{
			list.addTranslate(base + "rain.1");
			list.addTranslate(base + "rain.2");
		}
		
		if(wd.thunderstorm)
		{
			list.addTranslate(base + "thunderstorm.1");
			list.addTranslate(base + "thunderstorm.2");
		}
		
		if(wd.isEventActive(WorldDataTC.EventIDs.WINDY_DAY))
		{
			list.addTranslate(base + "windyday.1");
			list.addTranslate(base + "windyday.2");
		}
		
		if(player.biome == BiomesTC.GRAVEYARD)
		{
			list.addTranslate(base + "graveyard.1");
			list.addTranslate(base + "graveyard.2");
		}
		
		// Outside a blood moon the generic interact lines are used. During one, the choice depends
		// on health: a healthLerp of 0.5 gives 50 and picks the hp.33 group, while 0.2 gives 20
		// and picks hp.01.
		if(!wd.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON))
		{
			list.addTranslate(base + "interact.1");
			list.addTranslate(base + "interact.2");
			list.addTranslate(base + "interact.3");
			list.addTranslate(base + "interact.4");
		} else if(HP >= 33.33F)
		{
			list.addTranslate(base + "hp.33.1");
			list.addTranslate(base + "hp.33.2");
			list.addTranslate(base + "hp.33.3");
			list.addTranslate(base + "hp.33.4");
		} else
		{
			list.addTranslate(base + "hp.01.1");
			list.addTranslate(base + "hp.01.2");
			list.addTranslate(base + "hp.01.3");
		}
	}
	
	private static void optionalHappiness(DialogList list, PlayerDataTC player, EntityNPC entity)
	{
		String base = "npc.terraria:nurse.happiness.";
		TerrariaBiome biome = player.biome;
		WorldDataTC wd = WorldDataTC.get(player.getWorld());
		WorldNPCDataTC npc = wd.getNPCs();
		
		int near = INPC.countCloseNPCs(entity);
		int far = INPC.countFarNPCs(entity);
		
		// The checks form an ordered chain, so only the first matching reason is spoken: home
		// state, then sparse or crowded, then snow or evil biomes, then the Arms Dealer before the
		// Dryad within 32. If none match, the neutral line is used.
		if(!entity.func_110175_bO())
			list.addTranslate(base + "homeless");
		else if(!entity.func_110173_bK())
			list.addTranslate(base + "home.far");
		else if(INPC.isSparse(near, far))
			list.addTranslate(base + "sparse");
		else if(INPC.isOvercrowded(near))
		{
			list.addTranslate(base + "npc.overcrowded.1");
			list.addTranslate(base + "npc.overcrowded.2");
		} else if(biome == BiomesTC.SNOW)
			list.addTranslate(base + "biome.snow");
		else if(biome == BiomesTC.CORRUPTION)
			list.addTranslate(base + "evil.corruption");
		else if(biome == BiomesTC.CRIMSON)
			list.addTranslate(base + "evil.crimson");
		else if(biome == BiomesTC.DUNGEON)
			list.addTranslate(base + "evil.dungeon");
		else if(INPC.isNearNPC(entity, NPCsTC.ARMS_DEALER, 32))
			list.addTranslate(base + "npc.arms_dealer", npc.getNPCName(NPCsTC.ARMS_DEALER));
		else if(INPC.isNearNPC(entity, NPCsTC.DRYAD, 32))
			list.addTranslate(base + "npc.dryad", npc.getNPCName(NPCsTC.DRYAD));
		else
			list.addTranslate(base + "neutral");
	}
	
	/**
	 * Cost is one unit per point of the rounded health gap plus 100 per harmful buff the nurse can
	 * cure. It is doubled in expert, multiplied by the progression factor, then by the NPC's price
	 * modifier, and truncated to int. Example: 40 missing and two curable debuffs give 240, expert
	 * makes 480, hardmode sets the factor to 60 for 28800, and a 0.9 modifier yields 25920.
	 */
	public static int calculateHealingCost(EntityPlayer player, EntityNPC npc)
	{
		PlayerDataTC playerData = PlayerDataTC.get(player);
		int value = Math.round(player.func_110138_aP() - player.func_110143_aJ()) * 1;
		List<BuffBase> debuffs = playerData.activeBuffs().activeBuffs().stream().filter(buff -> !buff.isPositive() && buff.canBeCuredByNurse()).collect(Collectors.toList());
		value += debuffs.size() * 100;
		
		// Each later check overwrites mult, so the last satisfied milestone wins; Golem defeated
		// gives 200 even if Plantera is not. Without world data, mult stays 1 and there is no
		// expert doubling.
		int mult = 1;
		WorldDataTC wd = WorldDataTC.get(player.field_70170_p);
		
		if(wd != null)
		{
			value *= wd.expert ? 2 : 1;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.EYE_OF_CTHULHU))
				mult = 3;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.EATER_OF_WORLDS) || wd.isBossDefeated(WorldDataTC.BossIDs.BRAIN_OF_CTHULHU))
				mult = 10;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.SKELETRON) || wd.isBossDefeated(WorldDataTC.BossIDs.QUEEN_BEE))
				mult = 25;
			
			if(wd.hardmode)
				mult = 60;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.MECHANICAL_BOSS))
				mult = 100;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.PLANTERA))
				mult = 150;
			
			if(wd.isBossDefeated(WorldDataTC.BossIDs.GOLEM))
				mult = 200;
		}
		
		value *= mult;
		
		value = (int) (value * npc.calculatePriceModifier(player));
		return value;
	}
	
	/**
	 * A cost of zero or less means there is nothing to heal, so the fullhp lines are sent and
	 * nothing is charged. Otherwise coins are taken first, and only if takeCoins succeeds does the
	 * player get healed by the full gap, lose curable debuffs and hear the sound. HP is read
	 * before healing, so the reply reflects the health the player arrived with. Every branch ends
	 * by serializing the list under "D" and sending it to this player.
	 */
	@Override
	public void performAction(EntityPlayerMP player, EntityNPC npc)
	{
		String base = "npc.terraria:nurse.";
		PlayerDataTC playerData = PlayerDataTC.get(player);
		float HP = playerData.health().healthLerp() * 100F;
		
		int value = calculateHealingCost(player, npc);
		DialogList dialogs = new DialogList();
		
		if(value <= 0)
		{
			dialogs.addTranslate(base + "fullhp.1");
			dialogs.addTranslate(base + "fullhp.2");
			dialogs.addTranslate(base + "fullhp.3");
		} else if(playerData.takeCoins(value))
		{
			playerData.health().heal(player.func_110138_aP() - player.func_110143_aJ());
			playerData.activeBuffs().activeBuffs().stream().filter(buff -> !buff.isPositive() && buff.canBeCuredByNurse()).forEach(playerData.activeBuffs()::removeBuff);
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_4_CRYSTAL_USE, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
			
			// The bands are below 25, 25 to 50, 50 to 75, and 75 or more; for example, 60 picks
			// heal.75.
			if(HP < 25) dialogs.addTranslate(base + "heal.25");
			else if(HP >= 25 && HP < 50) dialogs.addTranslate(base + "heal.50");
			else if(HP >= 50 && HP < 75) dialogs.addTranslate(base + "heal.75");
			else if(HP >= 75) dialogs.addTranslate(base + "heal.99");
		} else
		{
			dialogs.addTranslate(base + "nocoins.1");
			dialogs.addTranslate(base + "nocoins.2");
			dialogs.addTranslate(base + "nocoins.3");
		}
		
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("D", dialogs.createInstance(player, npc).serialize());
		Net.sendTo(player, new PacketGrabDialogList(tag));
	}
	
	/**
	 * Client-only. When the player check passes, it builds one line with the heal label followed
	 * by 12 by 12 coin stacks for the current cost. Otherwise it returns null and no tooltip is
	 * shown.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipBody generateTooltip(EntityPlayer player, EntityNPC npc)
	{
		if(player.func_70996_bM())
		{
			TooltipBody body = new TooltipBody();
			TooltipLine line = new TooltipLine();
			line.add(new I18nTooltipElement("gui.terraria:nurse.heal"));
			
			for(ItemStack coin : Economy.valueToCoins(calculateHealingCost(player, npc)))
				line.add(new StackTooltipElement(coin, 12, 12, true));
			
			body.add(line);
			return body;
		}
		return null;
	}
	// @formatter:on
}
