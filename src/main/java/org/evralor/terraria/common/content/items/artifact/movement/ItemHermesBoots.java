/*
 * Defines boots that add speed the longer the player keeps running. On each worn tick, a counter
 * kept in the player's entity data under "TC_TicksRunning" grows while the movement checks pass,
 * and the key is cleared when they fail. The counter scales a motion bonus, and past 35 ticks it
 * also drives running sounds and cloud particles. Equipping is refused when another slot holds
 * Hermes boots or a registered conflict, and the model draws the two lower legs.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.inventory.InventoryDummy;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.render.ArtifactRenderIDs;
import org.evralor.terraria.api.client.render.ArtifactRenderManager;
import org.evralor.terraria.api.items.artifact.ArtifactConfictRegistry;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.artifact.IRenderableArtifact;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.client.model.artifacts.ModelHermesBoots;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.SidedExecutor;
import org.evralor.terraria.utils.Translator;

public class ItemHermesBoots
		extends ItemBaseArtifactTC
		implements IRenderableArtifact
{
	/**
	 * Client only; it is set in the constructor and read only by renderArtifact.
	 */
	@SideOnly(Side.CLIENT)
	private ModelHermesBoots info;
	
	public ItemHermesBoots(Supplier<Supplier<ModelHermesBoots>> modelFactory)
	{
		// modelFactory is unwrapped only inside the lambda given to SidedExecutor.runOn for the
		// client side, so info stays null wherever that lambda does not run.
		SidedExecutor.runOn(Side.CLIENT, () -> this.info = modelFactory.get().get());
		hasTooltip = true;
		inTab(ItemTabsTC.TI_ACCESSORIES.sub("hermes_boots"));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		return new TooltipLine[] { Translator.tooltipE("hermes_boots").asLine() };
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		NBTTagCompound cp = player.getEntityData();
		
		if(!player.field_71075_bZ.field_75100_b && !player.func_70093_af() && player.field_191988_bg > 0F && !player.field_70123_F)
		{
			// i is the stored count plus one. It is only written back inside the inner branch, so
			// a tick that fails the inner check does not advance the count.
			int i = cp.func_74762_e("TC_TicksRunning") + 1;
			
			boolean xtra = false;
			
			// Because of ||, jumpsInAirLeftMax is only read when field_70122_E is false, so xtra
			// can only be true in that case, and it then selects the smaller 0.01 factor.
			if(player.field_70122_E || (xtra = data.jumpsInAirLeftMax > 0))
			{
				cp.func_74768_a("TC_TicksRunning", i);
				
				// The bonus ramps linearly over 40 ticks and then holds. At i = 20 it is 0.07 * 20
				// / 40 = 0.035, and from i = 40 on it is 0.07; with xtra the cap is 0.01.
				// func_70090_H halves it, so 0.035 becomes 0.0175.
				float bonus = (xtra ? 0.01F : 0.07F) * Math.min(40, i) / 40F;
				if(player.func_70090_H()) bonus /= 2F;
				
				player.func_191958_b(0F, 0F, bonus, 1F);
			}
			
			// Effects start only after 35 counted ticks, and only when field_72995_K is set and
			// field_70122_E holds. The sound plays on every third value of field_70173_aa, while a
			// particle spawns on each such tick.
			if(i > 35 && player.field_70170_p.field_72995_K && player.field_70122_E)
			{
				if(player.field_70173_aa % 3 == 0) SoundsTC.RUN.playAsPlayer(player, 0.5F, 1F);
				// The x and z offsets are random fractions of field_70130_N added to bounding box
				// coordinates, y sits 0.05 above field_70163_u, and the velocity is zero.
				player.field_70170_p.func_175688_a(EnumParticleTypes.CLOUD, player.func_174813_aQ().field_72340_a + player.field_70130_N * player.field_70170_p.field_73012_v.nextFloat(), player.field_70163_u + 0.05D, player.func_174813_aQ().field_72339_c + player.field_70130_N * player.field_70170_p.field_73012_v.nextFloat(), 0.0D, 0.0D, 0.0D, new int[0]);
			}
		} else cp.func_82580_o("TC_TicksRunning");
	}
	
	/**
	 * Scans every artifact slot except the one being equipped, so a stack already in that slot
	 * does not block its own replacement. Any other Hermes boots, or any stack that
	 * ArtifactConfictRegistry.doConflict reports against this item, refuses the equip. The
	 * inventory comes from PlayerDataTC.get(player), not from the data argument.
	 */
	@Override
	public boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		InventoryDummy inv = pd.artifactInventory;
		for(int i = 0; i < inv.func_70302_i_(); ++i)
		{
			if(i != slot)
			{
				ItemStack stack1 = inv.func_70301_a(i);
				if(stack1.func_77973_b() instanceof ItemHermesBoots || ArtifactConfictRegistry.doConflict(this, IArtifact.get(stack1))) return false;
			}
		}
		return true;
	}
	
	@Override
	public UUID getArtifactRendererID()
	{
		return ArtifactRenderIDs.BOOTS;
	}
	
	/**
	 * Draws only the two lower leg parts, binding the model texture first and passing the same
	 * 0.071875F value for each. It returns true for those two parts and false for the rest, and it
	 * reads info, so it depends on the client-side assignment.
	 */
	@Override
	public boolean renderArtifact(ItemStack stack, int slot, ArtifactRenderManager.RenderBodyPart type, float partialTicks, PlayerDataTC playerData)
	{
		if(type == ArtifactRenderManager.RenderBodyPart.RightLegLower)
		{
			UtilsFX.bindTexture(info.texture);
			info.RightLegLower.func_78785_a(0.071875F);
			return true;
		}
		if(type == ArtifactRenderManager.RenderBodyPart.LeftLegLower)
		{
			UtilsFX.bindTexture(info.texture);
			info.LeftLegLower.func_78785_a(0.071875F);
			return true;
		}
		return false;
	}
}
