/*
 * Decides whether a player may craft by searching a cube around them for a furnace of at least the
 * required tier, and supplies a translated hint, icon stacks and NBT describing that need. apply
 * sends each nearby block state to EnumFurnaceTier, whose apply accepts its own blocks and
 * anything matched by a higher tier. getDependency, getIcons and serialize read the same
 * requiredTier and rad.
 */
package org.evralor.terraria.api.crafting.predicate;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.init.BlocksTC;

public class CraftingPredicateFurnace
		implements ICraftingPredicate
{
	public final EnumFurnaceTier requiredTier;
	/**
	 * Always replaced by the constructor argument, since that is the only constructor.
	 */
	public int rad = 3;
	
	public CraftingPredicateFurnace(EnumFurnaceTier around, int maxRadAround)
	{
		this.requiredTier = around;
		this.rad = maxRadAround;
	}
	
	@Override
	public boolean apply(EntityPlayer input)
	{
		if(requiredTier == null) return true;
		// The cube has side 2*rad+1 centred on the player's block position. rad 3 gives 343
		// states, rad 0 checks only the player's own block, and a negative rad checks none, so the
		// result is false.
		for(int x = -rad; x <= rad; ++x)
			for(int y = -rad; y <= rad; ++y)
				for(int z = -rad; z <= rad; ++z)
					if(requiredTier.apply(input.field_70170_p.func_180495_p(input.func_180425_c().func_177982_a(x, y, z))))
						return true;
		return false;
	}
	
	@Override
	public String getDependency()
	{
		// Translation failures give null rather than a hint. On success, <br> becomes a newline,
		// <T> the translated tier name and <R> the radius.
		try
		{
			if(requiredTier == null) return null;
			return I18n.func_135052_a("jei.terraria.furnace_around").replaceAll("<br>", "\n").replaceAll("<T>", requiredTier != null ? I18n.func_135052_a(requiredTier.getName()) : "").replaceAll("<R>", rad + "");
		} catch(Throwable e)
		{
			return null;
		}
	}
	
	public enum EnumFurnaceTier
			implements Predicate<IBlockState>
	{
		ANY("jei.terraria.furnace.any", 0, BlocksTC.FURNACE, BlocksTC.HELLFORGE, BlocksTC.ADAMANTITE_FORGE, BlocksTC.TITANIUM_FORGE),
		HELLFORGE("jei.terraria.furnace.hellforge", 1, BlocksTC.HELLFORGE, BlocksTC.ADAMANTITE_FORGE, BlocksTC.TITANIUM_FORGE),
		HARDMODE("jei.terraria.furnace.adamantiteortitanium", 2, BlocksTC.ADAMANTITE_FORGE, BlocksTC.TITANIUM_FORGE);
		
		private final String id;
		private final List<Block> match;
		private final int tier;
		
		EnumFurnaceTier(String id, int tier, Block... match)
		{
			this.id = id;
			this.match = new ArrayList<>(Arrays.asList(match));
			this.tier = tier;
		}
		
		public String getName()
		{
			return id;
		}
		
		@Override
		public boolean apply(IBlockState input)
		{
			if(input == null) return false;
			// Tiers above this one are tried first, and each call only goes to greater tiers, so
			// recursion ends. Example: HELLFORGE given a titanium forge returns true through
			// HARDMODE. Given a plain furnace, HARDMODE fails and HELLFORGE's own list lacks it,
			// so the result is false.
			for(EnumFurnaceTier t : values())
				if(t.tier > this.tier)
					if(t.apply(input)) return true;
			for(Block b : match)
				if(input.func_177230_c() == b) return true;
			return false;
		}
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> l = NonNullList.func_191196_a();
		// A null requiredTier gives no icons, since apply treats null as always satisfied.
		if(requiredTier != null)
			for(Block b : requiredTier.match)
				l.add(new ItemStack(b));
		return l;
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		// The enum constant name, not its translation key, is written under FurnaceTier.
		nbt.func_74778_a("FurnaceTier", requiredTier.name());
		nbt.func_74768_a("Range", rad);
		return nbt;
	}
}
