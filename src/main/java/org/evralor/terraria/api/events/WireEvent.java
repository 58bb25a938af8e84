package org.evralor.terraria.api.events;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;

/**
 * A player places or removes a wire; listeners may move it (or null the position to skip it), and
 * cancelling stops it.
 */
@Cancelable
public class WireEvent
		extends PlayerEvent
{
	/**
	 * Public and mutable. A listener may move the wire, or set null to skip it, without cancelling
	 * the event.
	 */
	@Nullable
	public BlockPos wirePosition;
	public final CubeWireData wires;
	public final EnumWireMode mode;

	public WireEvent(EntityPlayer player, @Nullable BlockPos wirePosition, CubeWireData wires, EnumWireMode mode)
	{
		super(player);
		this.wirePosition = wirePosition;
		this.wires = wires;
		this.mode = mode;
	}

	public enum EnumWireMode
	{
		PLACE,
		REMOVE;
	}
}
