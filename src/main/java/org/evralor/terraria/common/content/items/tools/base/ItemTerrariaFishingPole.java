/*
 * A swing starts an 8-tick swing and cooldown. On the server it either pulls in the player's
 * bobber, if the one found through the id in the attack data is still alive, or casts a new
 * EntityFishingBobber. A new bobber gets velocity, a one-item copy of the first bait in the player
 * inventory, and the swung stack. Subclasses set velocity, the bobber texture, the line colour and
 * the fishing power.
 */
package org.evralor.terraria.common.content.items.tools.base;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.fishing.IFishingBaitItem;
import org.evralor.terraria.api.model.IModelReference;
import org.evralor.terraria.common.content.entity.projectile.EntityFishingBobber;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * A fishing pole: a swing casts the bobber with the first bait of the inventory, the next swing
 * pulls it in.
 */
public class ItemTerrariaFishingPole
		extends ItemBaseTC
{
	/**
	 * How fast the bobber is cast.
	 */
	public float velocity = 9F;
	protected IModelReference<ModelBase> bobberModel;
	/**
	 * Each subclass constructor sets its bobber texture on this shared instance.
	 */
	protected final MaterialTexture texture = new MaterialTexture();

	public ItemTerrariaFishingPole()
	{
		func_77625_d(1);
		inTab(ItemTabsTC.TI_FISHING_POLES);
	}

	/**
	 * The colour of the line, 0xRRGGBB.
	 */
	public int getStringColor(ItemStack item)
	{
		return 0xFFFFFF;
	}

	/**
	 * The fishing power the pole adds, 0 to 1.
	 */
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		return 0.05F;
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.startCustomSwingAndCooldown(8);
		if(player.field_70170_p.field_72995_K)
			return;
		// A null id, an entity of another kind or a dead bobber all fall through to casting a new
		// one.
		Entity out = pd.attack().fishingBobberId != null ? player.field_70170_p.func_73045_a(pd.attack().fishingBobberId) : null;
		if(out instanceof EntityFishingBobber && !out.field_70128_L)
		{
			((EntityFishingBobber) out).handleHookRetraction();
			return;
		}
		ItemStack bait = ItemStack.field_190927_a;
		// The loop stops at the first stack with fishing power above zero; with no bait found, the
		// bobber is cast with the empty stack.
		for(int i = 0; i < pd.playerInventory.func_70302_i_() && bait.func_190926_b(); ++i)
		{
			ItemStack stack = pd.playerInventory.func_70301_a(i);
			if(IFishingBaitItem.getFishingPowerFromStack(stack, player) > 0)
				bait = stack.func_77946_l().func_77979_a(1);
		}
		TerrariaCraft.proxy.spawn(new EntityFishingBobber(player.field_70170_p).setThrower(player, this, velocity, bait, swingStack));
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_1_SWING, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
	}
}
