/*
 * Decides whether a player may craft by looking for an anvil of a required tier near them, and
 * gives recipe viewers a text hint, icons and an NBT form of that requirement. apply walks a cube
 * around the player and hands each block state to EnumAnvilTier, whose apply also accepts any
 * anvil of a higher tier. getDependency, getIcons and serialize all read the same requiredTier and
 * rad.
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

public class CraftingPredicateAnvil
		implements ICraftingPredicate
{
	public final EnumAnvilTier requiredTier;
	/**
	 * The 3 here is always overwritten, since the only constructor assigns rad.
	 */
	public int rad = 3;
	
	public CraftingPredicateAnvil(EnumAnvilTier around, int maxRadAround)
	{
		this.requiredTier = around;
		this.rad = maxRadAround;
	}
	
	@Override
	public boolean apply(EntityPlayer input)
	{
		if(requiredTier == null) return true;
		// The cube has side 2*rad+1 centred on the player's block position, so rad 3 checks up to
		// 7*7*7 = 343 states and stops at the first match; a negative rad runs no iterations and
		// returns false.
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
		// Any failure, such as translation not being available, yields null instead of a hint.
		try
		{
			if(requiredTier == null) return null;
			// In the translated template, <br> becomes a newline, <T> the translated tier name and
			// <R> the radius number.
			return I18n.func_135052_a("jei.terraria.anvil_around").replaceAll("<br>", "\n").replaceAll("<T>", requiredTier != null ? I18n.func_135052_a(requiredTier.getName()) : "").replaceAll("<R>", rad + "");
		} catch(Throwable e)
		{
			return null;
		}
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> l = NonNullList.func_191196_a();
		// A null tier places no requirement, so the list stays empty.
		if(requiredTier != null)
			for(Block b : requiredTier.match)
				l.add(new ItemStack(b));
		return l;
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		// The enum constant name, not its translation key, is written under AnvilType.
		nbt.func_74778_a("AnvilType", requiredTier.name());
		nbt.func_74768_a("Range", rad);
		return nbt;
	}
	
	public enum EnumAnvilTier
			implements Predicate<IBlockState>
	{
		ANY("jei.terraria.anvil.any", 0, BlocksTC.IRON_ANVIL, BlocksTC.LEAD_ANVIL, BlocksTC.MYTHRIL_ANVIL, BlocksTC.ORICHALCUM_ANVIL),
		HARDMODE("jei.terraria.anvil.mythrilororichalcum", 1, BlocksTC.MYTHRIL_ANVIL, BlocksTC.ORICHALCUM_ANVIL);
		
		private final String id;
		private final List<Block> match;
		private final int tier;
		
		EnumAnvilTier(String id, int tier, Block... match)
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
			// Higher tiers are tried first, and recursion ends because each call only goes to a
			// strictly greater tier. For ANY, HARDMODE is checked first, then the four anvils in
			// ANY's own list.
			for(EnumAnvilTier t : values())
				if(t.tier > this.tier)
					if(t.apply(input)) return true;
			for(Block b : match)
				if(input.func_177230_c() == b) return true;
			return false;
		}
	}
}
