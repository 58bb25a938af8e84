/*
 * Moves entities between teleporters joined by the same wire network. On a wire signal,
 * acceptSignal gathers every BlockTeleporter on the network, sorts them by func_177986_g, and
 * collects TELEPORTED_ENTITY_TYPE entities from the four cells around this pad's TileLinkable
 * origin. It then picks the next teleporter in sorted order that has a different origin. Each
 * entity's offset from this pad's centre goes in a PosNEntity to the target's four-argument
 * acceptSignal, which places the entity at the same offset from its own centre, subject to a 250
 * ms per-entity cooldown. Both pads then get a PacketMirrorTPFX effect, and the source plays a
 * sound.
 */
package org.evralor.terraria.common.content.blocks.mechanical;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.ICustomNetAcceptor;
import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x1x2;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.net.PacketMirrorTPFX;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.PosNBlock;
import org.evralor.terraria.utils.math.IVectorizable4;

public class BlockTeleporter
		extends Block2x1x2
		implements IWireNetAcceptor, ICustomNetAcceptor, IWireHighlightItem, IFloodableBlock, ICustomDescriptor
{
	/**
	 * Public and mutable: reassigning it changes which entities every teleporter gathers. It holds
	 * EntityPlayer by default.
	 */
	public static Class<? extends Entity> TELEPORTED_ENTITY_TYPE = EntityPlayer.class;
	
	public BlockTeleporter()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.COMMON);
		
		this.heightPx = 8;
		this.minToolPower = 0;
		this.toolMineModifier = 0.1F;
		
		inTab(ItemTabsTC.TI_MECHANISMS);
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// The super collision boxes are used only when BoundingBoxGenerator reports false for this
		// state.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public boolean canFlowFrom(World world, BlockPos pos, IBlockState state, @Nullable Fluid fluid, @Nullable EnumFacing from)
	{
		// Fluid may flow in from any side but below, including when from is null.
		return from != EnumFacing.DOWN;
	}
	
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		List<PosNBlock<BlockTeleporter>> tps = networkIn.customAcceptorsOfType(BlockTeleporter.class);
		// Sorting by the long from func_177986_g fixes one order for the network, so each pad
		// sends to the one after it and the last wraps to the first.
		tps.sort((o1, o2) -> Long.compare(o1.pos.func_177986_g(), o2.pos.func_177986_g()));
		
		TileLinkable tl = get(worldIn, pos);
		if(!tps.isEmpty() && tl != null)
		{
			// Teleporters are compared by the position TileLinkable.getBlockPosition returns
			// rather than by tp.pos, so entries that resolve to the same origin count as this
			// teleporter.
			BlockPos opos = TileLinkable.getBlockPosition(worldIn, pos);
			EnumFacing towar = worldIn.func_180495_p(pos).func_177229_b(BlockProperties.HORIZONTAL_FACING);
			
			List<Entity> ents = new ArrayList<>();
			int minX = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int minZ = Integer.MAX_VALUE;
			int maxZ = Integer.MIN_VALUE;
			
			EnumFacing face = towar;
			BlockPos cpos = opos;
			
			// Takes four steps from opos, turning face with func_176746_e before each one.
			// Entities in each visited cell are added, and the min and max x and z of the cells
			// are kept for the centre.
			for(int i = 0; i < 4; ++i)
			{
				face = face.func_176746_e();
				cpos = cpos.func_177972_a(face);
				
				minX = Math.min(minX, cpos.func_177958_n());
				maxX = Math.max(maxX, cpos.func_177958_n());
				minZ = Math.min(minZ, cpos.func_177952_p());
				maxZ = Math.max(maxZ, cpos.func_177952_p());
				
				ents.addAll(worldIn.func_72872_a(TELEPORTED_ENTITY_TYPE, new AxisAlignedBB(cpos)));
			}
			
			// The centre is the middle of the cells' outer edges. Cells at x 10 and 11 and z 20
			// and 21 give (11.0, opos y, 21.0), since (10 + 11 + 1) / 2F = 11.
			Vec3d tpCenter = new Vec3d((minX + maxX + 1) / 2F, opos.func_177956_o(), (minZ + maxZ + 1) / 2F);
			
			// With no entities nothing happens: no effect and no sound.
			if(ents.isEmpty()) return;
			
			int index = 0;
			int attempts = 0;
			
			for(PosNBlock<BlockTeleporter> tp : tps)
			{
				// Finds the index of the first entry whose origin is this teleporter.
				if(Objects.equals(TileLinkable.getBlockPosition(worldIn, tp.pos), opos))
					break;
				
				++index;
			}
			
			// step past this teleporter to the next one in the network
			while(Objects.equals(TileLinkable.getBlockPosition(worldIn, tps.get(index).pos), opos) && attempts++ < 24)
			{
				++index;
				index %= tps.size();
			}
			
			// If every entry shares this origin, as when this teleporter is alone on the network,
			// the loop stops after 24 steps still on its own entry, and nothing is sent.
			if(Objects.equals(TileLinkable.getBlockPosition(worldIn, tps.get(index).pos), opos))
				return;
			
			PosNBlock<BlockTeleporter> tp = tps.get(index);
			
			for(Entity e : ents)
			{
				PosNEntity pne = new PosNEntity();
				pne.posX = e.field_70165_t - tpCenter.field_72450_a;
				pne.posY = e.field_70163_u - tpCenter.field_72448_b;
				pne.posZ = e.field_70161_v - tpCenter.field_72449_c;
				pne.ent = e;
				// The offset is kept on world axes and is not turned by either pad's facing.
				tp.block.acceptSignal(worldIn, tp.pos, networkIn, pne);
			}
			
			IVectorizable4 color = new DotNetColors.DNColor(20, 180, 180);
			// Effects sit 0.5 above each pad's centre and go to players tracking that point.
			Vec3d vec = tl.getCenterVec().func_72441_c(0, 0.5, 0);
			Net.sendToPlayersTrackingBlock(worldIn, vec, new PacketMirrorTPFX(vec, color));
			TileLinkable tlr = get(worldIn, tp.pos);
			vec = tlr.getCenterVec().func_72441_c(0, 0.5, 0);
			Net.sendToPlayersTrackingBlock(worldIn, vec, new PacketMirrorTPFX(vec, color));
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, worldIn, pos, 0.25F, 1.0F, SoundCategory.BLOCKS);
		}
	}
	
	@Override
	public Object acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn, Object obj)
	{
		if(obj instanceof PosNEntity)
		{
			PosNEntity pne = (PosNEntity) obj;
			
			Entity e = pne.ent;
			
			// An entity is skipped within 250 ms of its last teleport, so a fresh signal cannot
			// send it straight back.
			if(System.currentTimeMillis() - e.getEntityData().func_74763_f("TerrariaTeleporterCooldown") < 250L)
				return null;
			
			// The stamp is written before the move. It lives on the entity, so it applies across
			// all teleporters.
			e.getEntityData().func_74772_a("TerrariaTeleporterCooldown", System.currentTimeMillis());
			
			BlockPos opos = TileLinkable.getBlockPosition(worldIn, pos);
			
			int minX = Integer.MAX_VALUE;
			int maxX = Integer.MIN_VALUE;
			int minZ = Integer.MAX_VALUE;
			int maxZ = Integer.MIN_VALUE;
			
			EnumFacing face = worldIn.func_180495_p(pos).func_177229_b(BlockProperties.HORIZONTAL_FACING);
			BlockPos cpos = opos;
			
			// Uses the same four-step walk and centre formula as the one-argument acceptSignal,
			// starting from this pad's origin and facing. An offset taken at one pad therefore
			// lands at the same place relative to the other.
			for(int i = 0; i < 4; ++i)
			{
				face = face.func_176746_e();
				cpos = cpos.func_177972_a(face);
				
				minX = Math.min(minX, cpos.func_177958_n());
				maxX = Math.max(maxX, cpos.func_177958_n());
				minZ = Math.min(minZ, cpos.func_177952_p());
				maxZ = Math.max(maxZ, cpos.func_177952_p());
			}
			
			Vec3d tpCenter = new Vec3d((minX + (maxX + 1)) / 2F, opos.func_177956_o(), (minZ + maxZ + 1) / 2F);
			e.func_70012_b(tpCenter.field_72450_a + pne.posX, tpCenter.field_72448_b + pne.posY, tpCenter.field_72449_c + pne.posZ, e.field_70177_z, e.field_70125_A);
			// For EntityPlayerMP, the same coordinates and angle fields also go through
			// field_71135_a.
			if(e instanceof EntityPlayerMP)
				((EntityPlayerMP) e).field_71135_a.func_147364_a(tpCenter.field_72450_a + pne.posX, tpCenter.field_72448_b + pne.posY, tpCenter.field_72449_c + pne.posZ, e.field_70177_z, e.field_70125_A);
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, worldIn, pos, 0.25F, 1.0F, SoundCategory.BLOCKS);
		}
		
		// Returns null in every case, whether or not the entity was moved.
		return null;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return super.func_185496_a(state, source, pos);
	}
	
	@Override
	public String getAcceptorName()
	{
		return "Teleporter";
	}
	
	@Override
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
	
	/**
	 * Carries an entity and its offset from the sending pad's centre from the one-argument
	 * acceptSignal to the target's four-argument one.
	 */
	public static class PosNEntity
	{
		public double posX;
		public double posY;
		public double posZ;
		public Entity ent;
	}
}
