/*
 * Defines a registrable status effect whose default behaviour subclasses change by overriding:
 * persistent, expiring, positive, tooltip and duration shown, not curable by the nurse. The tick,
 * apply and remove hooks are empty here. The setters return the buff itself so configuration can
 * be chained. When the registry calls onRegistered, the buff adds a positive or negative tag
 * according to isPositive, then binds itself to every collected tag. Tags must therefore be added
 * before registration to be bound. applyToNearby gives the buff to server-side players within a
 * radius.
 */
package org.evralor.terraria.api.buffs;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.utils.IRegisterListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tooltip.ITooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.TranslationKeysTC;

public class BuffBase
		extends IForgeRegistryEntry.Impl<BuffBase>
		implements IRegisterListener
{
	/**
	 * Built on first use by getIconLocation and cached afterwards.
	 */
	protected ResourceLocation icon;
	protected boolean showDuration = true;
	protected boolean hasTooltip = true;
	
	/**
	 * Tags gathered through addToTag/addToTags and bound only in onRegistered. The list keeps
	 * duplicates as added.
	 */
	protected final List<TagKey<BuffBase>> tags = new ArrayList<>();
	
	public ResourceLocation getIconLocation()
	{
		// Uses the registry name's namespace and path, so a buff named "terraria:regen" gets
		// "terraria:textures/buffs/regen.png". The registry name must be set before the first
		// call.
		if(icon == null)
			icon = new ResourceLocation(getRegistryName().func_110624_b(), "textures/buffs/" + getRegistryName().func_110623_a() + ".png");
		return icon;
	}
	
	public boolean isPersistent()
	{
		return true;
	}
	
	public boolean doesNotExpire()
	{
		return false;
	}
	
	/**
	 * Returns 0 here; subclasses supply their own value.
	 */
	public int handleReduction(IBuffData buffs, IBuffData.ActiveBuffData data)
	{
		return 0;
	}
	
	public BuffBase addToTag(TagKey<BuffBase> key)
	{
		tags.add(key);
		return this;
	}
	
	@SafeVarargs
	public final BuffBase addToTags(TagKey<BuffBase>... key)
	{
		tags.addAll(Arrays.asList(key));
		return this;
	}
	
	public BuffBase withTooltip(boolean hasTooltip)
	{
		this.hasTooltip = hasTooltip;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public void addInformation(EntityPlayer player, int lvl, int time, TooltipBody info)
	{
		if(hasTooltip)
			info.append(TranslationKeysTC.BUFF_DESC.toTooltipElement(getRegistryName()));
	}
	
	@SideOnly(Side.CLIENT)
	public ITooltipElement getDisplayName()
	{
		return TranslationKeysTC.BUFF_NAME.toTooltipElement(getRegistryName());
	}
	
	public boolean isPositive()
	{
		return true;
	}
	
	public void onTick(EntityLivingBase entity, IBuffData buffs, int lvl, boolean player)
	{
	}
	
	public void onApply(EntityLivingBase entity, IBuffData buffs, int lvl, boolean player)
	{
	}
	
	public void onRemove(EntityLivingBase entity, IBuffData buffs, int lvl, boolean player)
	{
	}
	
	public boolean showDuration(IBuffData buffs)
	{
		return showDuration;
	}
	
	public BuffBase hideDuration()
	{
		showDuration = false;
		return this;
	}
	
	public boolean canBeCuredByNurse()
	{
		return false;
	}
	
	public void applyToNearby(World world, BlockPos pos, int maxTime, int lvl, float range)
	{
		// Squared distances avoid a square root; a range of 4 compares each player's squared
		// distance to pos against 16.
		float rangeSq = range * range;
		// Only EntityPlayerMP instances pass the filter, so this has an effect only in a server
		// world.
		world.field_73010_i.stream().filter(Predicates.instanceOf(EntityPlayerMP.class)).filter(p -> p.func_174831_c(pos) < rangeSq).forEach(mp -> IBuffData.get(mp).applyBuff(this, maxTime, lvl));
	}
	
	@Override
	public final void onRegistered()
	{
		// Decided at registration through isPositive, so an override such as DebuffBase's picks
		// the negative tag.
		if(isPositive()) addToTag(TagsTC.Buffs.POSITIVE);
		else addToTag(TagsTC.Buffs.NEGATIVE);
		
		tags.forEach(mat -> StaticallyLinkedTagRegistry.bind(mat, this));
	}
}
