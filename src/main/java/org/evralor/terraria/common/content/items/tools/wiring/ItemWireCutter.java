/*
 * Lets a player remove wires by aiming at them. On each update with a player holder, it traces the
 * wire grid along the look direction and stores the hit under "Pos" in the stack tag, or clears it
 * on a miss. A left click repeats the same trace and posts a cancellable REMOVE WireEvent. On the
 * server it then pops the wire and drops its item there.
 */
package org.evralor.terraria.common.content.items.tools.wiring;

import com.zeitheron.hammercore.raytracer.RayTracer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.events.WireEvent;
import org.evralor.terraria.api.items.IAutoUseItem;
import org.evralor.terraria.api.items.ILeftClickableItem;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;
import org.evralor.terraria.common.data.world.wires.WireRegistry;
import org.evralor.terraria.common.data.world.wires.WireTraceResult;
import org.evralor.terraria.common.data.world.wires.WorldWireManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemWireCutter
		extends ItemBaseTC
		implements IWireHighlightItem, ILeftClickableItem, IAutoUseItem
{
	public ItemWireCutter()
	{
		stackSize = 1;
		inTab(ItemTabsTC.TI_WIRING);
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entityIn, int itemSlot, boolean isSelected)
	{
		// Runs whatever slot holds the stack; a holder that is not a player leaves the tag
		// untouched.
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entityIn;
			// The trace reaches 15 blocks past normal block reach, so a reach of 5 gives a
			// 20-block segment along the look vector.
			double reach = RayTracer.getBlockReachDistance(player) + 15;
			Vec3d startVec = RayTracer.getCorrectedHeadVec(player);
			Vec3d lookVec = player.func_70676_i(1.0F);
			Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
			
			WireTraceResult wirePos = WorldWireManager.rayTraceWires(world, startVec, endVec);
			
			NBTTagCompound nbt = stack.func_77978_p();
			// A stack without a tag gets a fresh one attached first, so the writes below never see
			// null.
			if(nbt == null) stack.func_77982_d(nbt = new NBTTagCompound());
			
			// A miss removes Pos, so a target from an earlier update does not linger.
			if(wirePos != null)
				nbt.func_74772_a("Pos", wirePos.targetPos.func_177986_g());
			else
				nbt.func_82580_o("Pos");
		}
	}
	
	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		// The cooldown is charged before tracing, so a click that hits no wire or gets cancelled
		// still costs 15.
		PlayerDataTC.get(player).cooldown(15);
		
		double reach = RayTracer.getBlockReachDistance(player) + 15;
		Vec3d startVec = RayTracer.getCorrectedHeadVec(player);
		Vec3d lookVec = player.func_70676_i(1.0F);
		Vec3d endVec = startVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
		WireTraceResult wireTraceResult = WorldWireManager.rayTraceWires(player.field_70170_p, startVec, endVec);
		
		if(wireTraceResult == null || wireTraceResult.targetPos == null) return;
		
		BlockPos wirePos = wireTraceResult.targetPos;
		
		CubeWireData list = WorldWireManager.getCube(player.field_70170_p, wirePos);
		
		WireEvent we = new WireEvent(player, wirePos, list, WireEvent.EnumWireMode.REMOVE);
		// A cancelled event aborts the removal; otherwise the event's wirePosition replaces the
		// traced one, so a listener can move it or null it, and the next check turns null into a
		// no-op.
		if(MinecraftForge.EVENT_BUS.post(we)) return;
		wirePos = we.wirePosition;
		
		// Only the server changes wire data and spawns the drop; the cube fetched for the traced
		// position is still used even if a listener moved wirePos.
		if(wirePos != null && !player.field_70170_p.field_72995_K)
		{
			int id = list.popWire(wirePos);
			
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.DIG, player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.BLOCKS);
			
			// popWire yields the id of the removed wire, which is mapped back to its item here.
			ItemStack popStack = WireRegistry.getWireStack(id);
			
			// A null or empty stack for that id means nothing drops.
			if(popStack != null && !popStack.func_190926_b())
			{
				EntityItem ei = new EntityItem(player.field_70170_p, wirePos.func_177958_n() + 0.5, wirePos.func_177956_o() + 0.5, wirePos.func_177952_p() + 0.5, popStack);
				// Motion is zeroed so the drop stays at the block centre (each coordinate plus
				// 0.5) instead of scattering.
				ei.field_70159_w = 0;
				ei.field_70181_x = 0;
				ei.field_70179_y = 0;
				ei.func_174868_q();
				TerrariaCraft.proxy.spawn(ei);
			}
		}
	}
}
