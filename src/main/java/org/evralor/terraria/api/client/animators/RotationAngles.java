/*
 * Bundles the per-render pose inputs that animations read. For a player entity it also resolves
 * the item animator and the previous and current custom swing values from the player's data.
 */
package org.evralor.terraria.api.client.animators;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.render.TemporalStorage;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.client.animations.item.ItemVanillaAnimator;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.math.Vector4;

public class RotationAngles
{
	public float limbSwing;
	public float limbSwingAmount;
	public float ageInTicks;
	
	public float netHeadYaw;
	public float headPitch;
	
	public float scaleFactor;
	public float partialTicks;
	
	public BaseItemAnimator animator;
	public float animatorProgress;
	public float prevAnimatorProgress;
	
	public final Entity entityIn;
	public TemporalStorage storage;
	
	public RotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, float partialTicks, Entity entityIn)
	{
		this.limbSwing = limbSwing;
		this.limbSwingAmount = limbSwingAmount;
		this.ageInTicks = ageInTicks;
		this.netHeadYaw = netHeadYaw;
		this.headPitch = headPitch;
		this.scaleFactor = scaleFactor;
		this.partialTicks = partialTicks;
		this.entityIn = entityIn;
		
		// Non-player entities keep a null animator and zero swing progress.
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer pl = (EntityPlayer) entityIn;
			PlayerDataTC pd = PlayerDataTC.get(pl);
			
			// Vanilla animator by default, replaced only when the selected stack is non-empty and
			// its item implements IAnimatableItem.
			animator = ItemVanillaAnimator.VANILLA;
			prevAnimatorProgress = pd.animations.prevCustomSwing;
			animatorProgress = pd.animations.customSwing;
			
			ItemStack held = pd.getSelectedItem();
			
			if(!held.func_190926_b())
				if(held.func_77973_b() instanceof IAnimatableItem)
				{
					IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
					animator = animatableItem.getItemAnimator(pl, held);
				}
		}
	}
	
	public float getCustomSwing()
	{
		// Blends the previous and current swing progress by the render's partial tick.
		return Vector4.clampedLerp(prevAnimatorProgress, animatorProgress, partialTicks);
	}
	
	/**
	 * Cache for getPlayerData. The constructor's lookup is stored in a local variable, so this
	 * field starts null and is filled on the first call.
	 */
	PlayerDataTC pd;
	
	public PlayerDataTC getPlayerData()
	{
		if(pd != null) return pd;
		if(entityIn instanceof EntityPlayer) return pd = PlayerDataTC.get((EntityPlayer) entityIn);
		// Returns null for entities that are not players.
		return null;
	}
}
