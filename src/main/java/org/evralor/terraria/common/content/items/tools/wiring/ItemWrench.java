/*
 * Places one kind of wire, chosen by the wireID supplier, where the player aims. Each update while
 * selected by a server player, it combines a block ray trace with a wire trace, both reaching 15
 * blocks past block reach. It stores the target in the stack tag as "Pos" plus a "Face" ordinal,
 * where -1 means the target itself and any other value means its neighbour on that side.
 * onLeftClick repeats this selection, posts a cancellable PLACE WireEvent, takes one wire item and
 * pushes the wire on the server.
 */
package org.evralor.terraria.common.content.items.tools.wiring;

import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.InventoryUtils;

import java.util.function.IntSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.events.WireEvent;
import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;
import org.evralor.terraria.common.data.world.wires.WireTraceResult;
import org.evralor.terraria.common.data.world.wires.WorldWireManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemWrench
		extends ItemBaseTC
		implements IWireHighlightItem, ILeftClickableItem, IAutoUseItem
{
	public final IntSupplier wireID;
	
	public ItemWrench(IntSupplier wireID)
	{
		this.wireID = wireID;
		stackSize = 1;
		inTab(ItemTabsTC.TI_WIRING);
	}
	
	/**
	 * The update rewrites Pos and Face in the tag on most ticks, so only a real slot change
	 * replays the equip animation.
	 */
	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		return slotChanged;
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// Only the selected stack of a server-side player is updated.
		if(stack == null) return;
		if(!isSelected) return;
		if(!(entityIn instanceof EntityPlayerMP)) return;
		
		NBTTagCompound nbt = stack.func_77978_p();
		if(nbt == null) stack.func_77982_d(nbt = new NBTTagCompound());
		
		EntityPlayer playerIn = (EntityPlayer) entityIn;
		
		double reach = RayTracer.getBlockReachDistance(playerIn) + 15;
		RayTraceResult rtl = RayTracer.retrace(playerIn, reach);
		
		// pos is set only for a block hit; a miss or an entity hit leaves it null, which rules out
		// the block branch.
		BlockPos pos = rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK ? rtl.func_178782_a() : null;
		
		Vec3d startVec = RayTracer.getCorrectedHeadVec(playerIn);
		Vec3d lookVec = playerIn.func_70676_i(1.0F);
		Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		
		WireTraceResult wtr = WorldWireManager.rayTraceWires(worldIn, startVec, endVec);
		
		// True when the hit block is not farther away than the traced wire
		boolean closer = true;
		
		// Compares squared distances: with the wire at 9 and the block at 16, closer is false and
		// the wire branch wins; if either trace misses, closer stays true.
		if(wtr != null && rtl != null && pos != null)
			closer = playerIn.func_174818_b(wtr.targetPos) >= playerIn.func_174818_b(rtl.func_178782_a());
		
		// The block branch needs a block hit with a side and a free spot: when sneaking, the hit
		// block itself must hold no wire; otherwise the neighbour on the hit side must hold none.
		if(
				rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK
						&& rtl.field_178784_b != null && pos != null
						&& ((playerIn.func_70093_af() && !WorldWireManager.isWirePresent(worldIn, pos)) || (!playerIn.func_70093_af() && !WorldWireManager.isWirePresent(worldIn, pos.func_177972_a(rtl.field_178784_b))))
						&& closer
		)
		{
			if(!playerIn.func_70093_af())
			{
				nbt.func_74772_a("Pos", pos.func_177986_g());
				// -1 puts the wire into the hit block when it is an IWireInteractionBlock still
				// lacking this wire; otherwise the neighbour is meant, e.g. aiming at the top of
				// plain stone stores UP's ordinal 1.
				nbt.func_74768_a("Face", worldIn.func_180495_p(pos).func_177230_c() instanceof IWireInteractionBlock && !WorldWireManager.getWireBundle(worldIn, pos).has(wireID.getAsInt()) ? -1 : rtl.field_178784_b.ordinal());
			} else
			{
				// Sneaking always targets the hit block itself.
				nbt.func_74772_a("Pos", pos.func_177986_g());
				nbt.func_74768_a("Face", -1);
			}
			return;
		} else if(wtr != null && wtr.sideHit != null && wtr.targetPos != null)
		{
			// The traced wire's own position is chosen if it lacks this id, else its neighbour on
			// the hit side if that lacks it; if both have it, no tag is written, but the method
			// still returns.
			if(!WorldWireManager.getWireBundle(worldIn, wtr.targetPos).has(wireID.getAsInt()))
			{
				nbt.func_74772_a("Pos", wtr.targetPos.func_177986_g());
				nbt.func_74768_a("Face", -1);
			} else if(!WorldWireManager.getWireBundle(worldIn, wtr.targetPos.func_177972_a(wtr.sideHit)).has(wireID.getAsInt()))
			{
				nbt.func_74772_a("Pos", wtr.targetPos.func_177986_g());
				nbt.func_74768_a("Face", wtr.sideHit.ordinal());
			}
			return;
		}
		
		// Neither trace gave a usable target, so both tags are cleared.
		nbt.func_82580_o("Pos");
		nbt.func_82580_o("Face");
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		pd.cooldown(15);
		
		double reach = RayTracer.getBlockReachDistance(player) + 15;
		RayTraceResult rtl = RayTracer.retrace(player, reach);
		
		BlockPos pos = rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK ? rtl.func_178782_a() : null;
		
		Vec3d startVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1.0F);
		Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		
		WireTraceResult wtr = WorldWireManager.rayTraceWires(player.field_70170_p, startVec, endVec);
		
		// True when the hit block is not farther away than the traced wire
		boolean closer = true;
		
		if(wtr != null && rtl != null && pos != null)
			closer = player.func_174818_b(wtr.targetPos) >= player.func_174818_b(rtl.func_178782_a());
		
		// null here matches a stored Face of -1: the wire goes into pos itself.
		EnumFacing face = null;
		
		if(
				rtl != null && rtl.field_72313_a == RayTraceResult.Type.BLOCK
						&& rtl.field_178784_b != null && pos != null
						&& ((player.func_70093_af() && !WorldWireManager.isWirePresent(player.field_70170_p, pos)) || (!player.func_70093_af() && !WorldWireManager.isWirePresent(player.field_70170_p, pos.func_177972_a(rtl.field_178784_b))))
						&& closer
		)
		{
			if(!player.func_70093_af())
			{
				face = player.field_70170_p.func_180495_p(pos).func_177230_c() instanceof IWireInteractionBlock && !WorldWireManager.getWireBundle(player.field_70170_p, pos).has(wireID.getAsInt()) ? null : rtl.field_178784_b;
			} else
			{
				face = null;
			}
		} else if(wtr != null && wtr.sideHit != null && wtr.targetPos != null)
		{
			// When the wire trace is used, pos becomes the wire's position; if both candidates
			// already hold this id, or neither branch matched, pos ends up null and the click does
			// nothing past the cooldown.
			if(!WorldWireManager.getWireBundle(player.field_70170_p, wtr.targetPos).has(wireID.getAsInt()))
			{
				pos = wtr.targetPos;
				face = null;
			} else if(!WorldWireManager.getWireBundle(player.field_70170_p, wtr.targetPos.func_177972_a(wtr.sideHit)).has(wireID.getAsInt()))
			{
				pos = wtr.targetPos;
				face = wtr.sideHit;
			} else pos = null;
		} else pos = null;
		
		if(pos != null)
		{
			// A non-null face shifts to the neighbour, e.g. UP turns (x, 64, z) into (x, 65, z).
			if(face != null) pos = pos.func_177972_a(face);
			
			CubeWireData list = WorldWireManager.getCube(player.field_70170_p, pos);
			
			int id = wireID.getAsInt();
			
			// A wire of this id already present ends the click before the event is posted and
			// before any item is taken.
			if(list.getBundle(pos).has(id)) return;
			
			ItemStack wire = ItemsTC.WIRE.stack(1);
			
			WireEvent we = new WireEvent(player, pos, list, WireEvent.EnumWireMode.PLACE);
			// Cancellation stops placement; a listener may also swap in another position, which
			// pushWire then uses on the cube fetched for the original position.
			if(MinecraftForge.EVENT_BUS.post(we)) return;
			pos = we.wirePosition;
			
			// One wire item is taken whatever wireID is: first from the ammo inventory, then from
			// the main inventory only if none came from the first, and creative mode places
			// without cost.
			int taken = InventoryUtils.takeItemsMax(wire, 1, pd.ammoInventory);
			
			if(taken == 0) taken = InventoryUtils.takeItemsMax(wire, 1, pd.playerInventory);
			if(taken == 0 && player.field_71075_bZ.field_75098_d) taken = 1;
			
			// Only the server pushes the wire, and the dig sound plays only when pushWire reports
			// success.
			if(taken == 1 && !player.field_70170_p.field_72995_K && list.pushWire(pos, id))
				TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.DIG, player.field_70170_p, pos, 1.5F, 1F, SoundCategory.BLOCKS);
		}
	}
}
