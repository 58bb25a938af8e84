/*
 * Animates a door between closed and open and records the position of the block it is linked to.
 * Each tick copies openProgress into prevOpenProgress, then moves it 0.2 toward 1 while isOpen is
 * true or toward 0 otherwise. getOpenProgress blends the two values for rendering. writeNBT stores
 * only the link.
 */
package org.evralor.terraria.common.content.tiles.furniture;

import com.zeitheron.hammercore.net.props.NetPropertyBool;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.tile.ILinkableTile;

public class TileDoor
		extends TileSyncableTickable
		implements ILinkableTile
{
	public BlockPos linked;
	public float openProgress, prevOpenProgress;
	
	public final NetPropertyBool isOpen = new NetPropertyBool(this, false);
	public final NetPropertyBool mirrored = new NetPropertyBool(this, false);
	
	@Override
	public void tick()
	{
		prevOpenProgress = openProgress;
		
		if(isOpen.get())
			openProgress = step(openProgress, .2F, 0F, 1F);
		else
			openProgress = step(openProgress, -.2F, 0F, 1F);
	}
	
	protected static float step(float value, float by, float min, float max)
	{
		// Clamps value + by to [min, max]. For example, 0.9 + 0.2 gives 1.1, which is returned as
		// 1, so a full swing takes five ticks.
		return Math.max(min, Math.min(max, value + by));
	}
	
	public float getOpenProgress(float partialTicks)
	{
		// This is a linear blend between the last two ticks: with prev 0.4, current 0.6 and
		// partialTicks 0.5, the result is 0.5.
		return prevOpenProgress + (openProgress - prevOpenProgress) * partialTicks;
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		if(this.linked != null)
			nbt.func_74772_a("Link", this.linked.func_177986_g());
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("Link"))
			this.linked = BlockPos.func_177969_a(nbt.func_74763_f("Link"));
		else this.linked = null;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public AxisAlignedBB getRenderBoundingBox()
	{
		return new AxisAlignedBB(field_174879_c.func_177982_a(-4, -4, -4), field_174879_c.func_177982_a(4, 4, 4));
	}
	
	@Override
	public BlockPos getOrigin()
	{
		return linked;
	}
	
	public void addProperties(Map<String, Object> properties, RayTraceResult trace)
	{
		properties.put("open", isOpen.get());
		properties.put("mirrored", mirrored.get());
	}
	
	@Override
	public boolean canRenderBreaking()
	{
		return true;
	}
}
