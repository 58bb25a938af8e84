/*
 * Turns a left click into a delayed return to the player's stored spawn location. The server-side
 * player pays 20 mana and gets a cooldown of 90. A teleport sound plays at both the start and the
 * destination, and a PacketMirrorTPFX burst is sent around the start point. A scheduled task then
 * moves the player and sends a second burst at the destination. The stack limit is one.
 */
package org.evralor.terraria.common.content.items.magic;

import com.zeitheron.hammercore.utils.WorldUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.animations.item.ItemLookInAnimator;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.net.PacketMirrorTPFX;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.ScheduledProcess;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.math.IVectorizable4;

public class ItemMagicMirror
		extends ItemBaseTC
		implements ILeftClickableItem, IAnimatableItem
{
	{
		stackSize = 1;
		inTab(ItemTabsTC.TI_TOOLS.sub("magic_mirrors"));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("magic_mirror"));
		super.describeStack(stack, lines, player);
	}
	
	@Override
	public void onLeftClick(EntityPlayer playerIn, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(playerIn);
		// The instanceof test limits the rest to EntityPlayerMP players and is what makes the cast
		// inside the scheduled task valid. Mana is taken through the player data's mana().useMana
		// rather than the IManaUsingItem helpers, which this class does not implement.
		if(playerIn instanceof EntityPlayerMP && pd.mana().useMana(20F, false))
		{
			pd.cooldown(90);
			// pos is read once here and captured by the task, so a spawn change during the delay
			// does not alter where the player lands.
			BlockPos pos = PlayerDataTC.get(playerIn).getSpawnLocation();
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, playerIn.field_70170_p, playerIn.func_174791_d(), 0.25F, 1F, SoundCategory.PLAYERS);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, playerIn.field_70170_p, pos, 0.25F, 1F, SoundCategory.PLAYERS);
			
			// RGB color to use on these TP FX.
			IVectorizable4 color = new DotNetColors.DNColor(96, 70, 255);
			
			Vec3d vec = playerIn.func_174791_d();
			Net.sendToPlayersTrackingBlock(playerIn.field_70170_p, vec, new PacketMirrorTPFX(vec, color));
			
			// Runs after a delay of 12 and teleports to dimension 0. For a spawn at 10, 64, -3,
			// the player lands at 10.5, 64.1, -2.5, while the closing effect sits at the block
			// centre 10.5, 64.5, -2.5.
			ScheduledProcess.schedule(12, () ->
			{
				WorldUtil.teleportPlayer((EntityPlayerMP) playerIn, 0, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.1D, pos.func_177952_p() + 0.5D);
				
				Vec3d vec2 = new Vec3d(pos).func_72441_c(.5, .5, .5);
				Net.sendToPlayersTrackingBlock(playerIn.field_70170_p, vec2, new PacketMirrorTPFX(vec2, color));
			});
		}
	}
	
	@Override
	public BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack)
	{
		return ItemLookInAnimator.LOOK_IN;
	}
}
