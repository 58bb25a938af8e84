/*
 * Defines a bottle artifact that modifies jumps. When queried for JUMP_MODIFIER, it builds a
 * result with the double-jump sound and a water-splash particle effect. Equipping is refused when
 * any artifact slot already holds one of these bottles or a registered conflict. The client-only
 * model draws only the body part, and the tooltip leads with the shared cloud bottle line.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.inventory.InventoryDummy;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.skeleton.IOptionalSkeleton;
import org.evralor.terraria.api.client.render.ArtifactRenderIDs;
import org.evralor.terraria.api.client.render.ArtifactRenderManager;
import org.evralor.terraria.api.items.artifact.ArtifactCapability;
import org.evralor.terraria.api.items.artifact.ArtifactConfictRegistry;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.artifact.IRenderableArtifact;
import org.evralor.terraria.api.items.artifact.params.JumpModificationParam;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.SidedExecutor;
import org.evralor.terraria.utils.Translator;

public class ItemTsunamiInBottle
		extends ItemBaseArtifactTC
		implements IRenderableArtifact
{
	/**
	 * Client only; it is assigned in the constructor and read by renderArtifact.
	 */
	@SideOnly(Side.CLIENT)
	private IOptionalSkeleton info;
	
	public ItemTsunamiInBottle(Supplier<Supplier<IOptionalSkeleton>> modelFactory)
	{
		// The factory is only unwrapped inside the client-side lambda, so info remains null
		// wherever that lambda does not run.
		SidedExecutor.runOn(Side.CLIENT, () -> this.info = modelFactory.get().get());
		inTab(ItemTabsTC.TI_ACCESSORIES.sub("double_jump_bottles"));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("cloud_bottle"));
		super.describeStack(stack, lines, player);
	}
	
	/**
	 * Unlike ItemHermesBoots, the target slot is checked too. Any ItemTsunamiInBottle anywhere in
	 * the artifact inventory, or any stack that ArtifactConfictRegistry.doConflict pairs with this
	 * item, refuses the equip.
	 */
	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		InventoryDummy inv = pd.artifactInventory;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			ItemStack stack1 = inv.func_70301_a(i);
			if(stack1.func_77973_b() instanceof ItemTsunamiInBottle || ArtifactConfictRegistry.doConflict(this, IArtifact.get(stack1)))
				return false;
		}
		return true;
	}
	
	@Override
	public <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		// A fresh result is built on each query with 1, SoundsTC.DOUBLE_JUMP and 0.6F. Its effect
		// comes from ItemCloundInBottle.createParticle with WATER_SPLASH and the number 8 * 4 =
		// 32, applied to this query's parameter. Other capabilities return null, not the base
		// class result.
		if(cap == ArtifactCapability.JUMP_MODIFIER)
		{
			JumpModificationParam param = ArtifactCapability.JUMP_MODIFIER.param(parameter);
			JumpModificationParam.Result result = new JumpModificationParam.Result(1, SoundsTC.DOUBLE_JUMP, 0.6F);
			
			// The raw Consumer cast lets the function's output be stored in result.fx without a
			// generic type check.
			result.fx = (Consumer) ItemCloundInBottle.createParticle(EnumParticleTypes.WATER_SPLASH, 8 * 4).apply(param);
			
			return cap.out(result);
		}
		
		return null;
	}
	
	@Override
	public UUID getArtifactRendererID()
	{
		return ArtifactRenderIDs.BOTTLES;
	}
	
	@Override
	public boolean renderArtifact(ItemStack stack, int slot, ArtifactRenderManager.RenderBodyPart type, float partialTicks, PlayerDataTC playerData)
	{
		// Draws only on the Body part, binding the model's texture and passing 0.071875F as the
		// boots do; every other part returns false.
		if(type == ArtifactRenderManager.RenderBodyPart.Body)
		{
			UtilsFX.bindTexture(info.Texture());
			info.Body().func_78785_a(0.071875F);
			return true;
		}
		return false;
	}
}
