/*
 * Base tile for blocks that form part of a multiblock. Each part stores its origin position
 * (linked), saves it to NBT and reports it through getOrigin. Each tick it lets its block spawn
 * client effects and run multiblock logic, and it clears the cached coloured light every 10 ticks
 * so subclasses rebuild it. Static helpers map any part to its origin and reset the origin's light
 * cache, notifying tracking clients when run on a server.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.tile.TileSyncableTickable;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFXLinkableBlock;
import org.evralor.terraria.api.blocks.ITickableMultiBlock;
import org.evralor.terraria.api.blocks.tile.ILinkableTile;
import org.evralor.terraria.net.block.PacketResetLinkableLightCache;
import org.evralor.terraria.net.util.Net;

public class TileLinkable
		extends TileSyncableTickable
		implements ILinkableTile
{
	// Client-side data, created lazily by getClientDataOfType.
	public Object additionalClientDataHolder;
	
	/**
	 * The glowing variants implement IGlowingEntity; the renderable ones add cached render state
	 * and a wider render box.
	 */
	public static TileLinkable createAppropriate(boolean isGlowing, boolean isTESR)
	{
		if(isGlowing) // isGlowing
		{
			if(isTESR)
				return new TileRenderableGlowingLinkable(); // isTESR
			return new TileGlowingLinkable(); // !isTESR
		} else // !isGlowing
		{
			if(isTESR)
				return new TileRenderableLinkable();  // isTESR
			return new TileLinkable(); // !isTESR
		}
	}
	
	@SideOnly(Side.CLIENT)
	public <T> T getClientDataOfType(Class<T> type, Supplier<T> generator)
	{
		// Returns the stored object if it already has the requested type. Otherwise it stores the
		// generator's result in place of the old object, so asking for two types in turn rebuilds
		// each one every time.
		return Cast.optionally(additionalClientDataHolder, type).orElseGet(() -> type.cast(additionalClientDataHolder = generator.get()));
	}
	
	/**
	 * Origin of the multiblock; null means unlinked, and getOrigin then falls back to this tile's
	 * own position.
	 */
	public BlockPos linked;
	/**
	 * Cached light, package-visible so the glowing subclasses and resetLightCache can set and
	 * clear it.
	 */
	ColoredLight cl;
	/**
	 * Centre of the linked parts, computed once by getCenterVec and never cleared here.
	 */
	Vec3d centerVec;
	
	@Override
	public void tick()
	{
		super.tick();
		
		IFXLinkableBlock fx = Cast.cast(func_145838_q(), IFXLinkableBlock.class);
		// Effects spawn only on the client, and only when the block type implements the FX
		// interface; otherwise the cast result is null and the call is skipped.
		if(field_145850_b.field_72995_K && fx != null)
			fx.spawnFX(field_145850_b, field_174879_c, field_145850_b.func_180495_p(field_174879_c), this);
		
		ITickableMultiBlock sx = Cast.cast(func_145838_q(), ITickableMultiBlock.class);
		// Multiblock logic runs on both client and server.
		if(sx != null) sx.tick(field_145850_b, field_174879_c);
		
		// A changed light is rebuilt within at most 10 ticks.
		if(atTickRate(10)) cl = null;
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		// Saved as the packed long form of the position; the key is left out when unlinked.
		if(linked != null) nbt.func_74772_a("Link", linked.func_177986_g());
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		// A missing key sets linked back to null, so data without a link clears an old one.
		if(nbt.func_74764_b("Link")) linked = BlockPos.func_177969_a(nbt.func_74763_f("Link"));
		else linked = null;
	}
	
	@Override
	public BlockPos getOrigin()
	{
		return linked != null ? linked : field_174879_c;
	}
	
	public static BlockPos getBlockPosition(IBlockAccess world, BlockPos pos)
	{
		// A position without a linkable tile maps to itself.
		return Cast.optionally(world.func_175625_s(pos), ILinkableTile.class)
				.map(ILinkableTile::getOrigin)
				.orElse(pos);
	}
	
	public static void resetLightCache(IBlockAccess world, BlockPos pos)
	{
		// Redirects to the origin, since only the origin tile emits light.
		pos = getBlockPosition(world, pos);
		Cast.optionally(world.func_175625_s(pos), TileLinkable.class).ifPresent(t -> t.cl = null);
		
		// On the server, clients tracking the origin get a packet so they clear their cache too.
		if(world instanceof WorldServer)
			Net.sendToPlayersTrackingBlock(((WorldServer) world), pos, new PacketResetLinkableLightCache(pos));
	}
	
	public Vec3d getCenterVec()
	{
		// Scans the 3x3x3 cube around this tile, this tile included, and takes the bounding box of
		// block centres whose linked value matches its own. The result is the middle of that box.
		// Example: parts at x=10 and x=11 have centres 10.5 and 11.5, so the middle is 11.0. Parts
		// more than one block away are not counted.
		if(centerVec == null)
		{
			double minX = Double.POSITIVE_INFINITY;
			double minY = Double.POSITIVE_INFINITY;
			double minZ = Double.POSITIVE_INFINITY;
			double maxX = Double.NEGATIVE_INFINITY;
			double maxY = Double.NEGATIVE_INFINITY;
			double maxZ = Double.NEGATIVE_INFINITY;
			
			for(int x = -1; x <= 1; ++x)
				for(int y = -1; y <= 1; ++y)
					for(int z = -1; z <= 1; ++z)
					{
						BlockPos opos = field_174879_c.func_177982_a(x, y, z);
						TileLinkable tda = Cast.cast(field_145850_b.func_175625_s(opos), TileLinkable.class);
						// Objects.equals lets two unlinked tiles, both with null, match each
						// other.
						if(tda == null || !Objects.equals(linked, tda.linked))
							continue;
						minX = Math.min(minX, opos.func_177958_n() + 0.5);
						minY = Math.min(minY, opos.func_177956_o() + 0.5);
						minZ = Math.min(minZ, opos.func_177952_p() + 0.5);
						maxX = Math.max(maxX, opos.func_177958_n() + 0.5);
						maxY = Math.max(maxY, opos.func_177956_o() + 0.5);
						maxZ = Math.max(maxZ, opos.func_177952_p() + 0.5);
					}
			
			centerVec = new Vec3d(minX + (maxX - minX) / 2, minY + (maxY - minY) / 2, minZ + (maxZ - minZ) / 2);
		}
		return centerVec;
	}
}
