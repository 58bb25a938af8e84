/*
 * Implements a generic chest block whose tile class is passed in, so subclasses can bind their own
 * TileChest type. Placement, support, the rule against mining while it holds items, GUI opening
 * and facing storage match the barrel block. The block itself is drawn with the animated entity
 * render type. renderChest draws it from a model that createChestModel builds lazily on the
 * client, and subclasses swap in their own look by overriding createChestModel. The texture
 * location is built once, when the block is registered, from its registry name.
 */
package org.evralor.terraria.common.content.blocks.storage;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.internal.GuiManager;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.tile.TileSyncable;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IBlockInheritItemParticle;
import org.evralor.terraria.api.blocks.IHarvestPrevention;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.ModelChestSimple;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockChest<T extends TileChest>
		extends BlockBaseTC
		implements IHarvestPrevention, IBlockHorizontal, IBlockInheritItemParticle, ITileBlock<T>, INoBlockstate, ISpelunkable, IFloodableBlock
{
	/**
	 * Convenience factory for the plain variant, bound to TileChest itself.
	 */
	public static BlockChest<TileChest> newChest(Material mat)
	{
		return new BlockChest<>(mat, TileChest.class);
	}
	
	/**
	 * Set in registerHook, so it is null until registration has run.
	 */
	protected ResourceLocation texture;
	
	/**
	 * Returned by getTileClass; tells the tile-block contract which tile entity class to create.
	 */
	protected final Class<T> type;
	/**
	 * Built on first use by renderChest on the client and then reused for every chest of this
	 * block.
	 */
	IProgressiveModel<TileChest> model;
	
	public BlockChest(Material mat, Class<T> tileType)
	{
		super(mat);
		type = tileType;
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0f;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_STORAGE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Needs the registry name to be set already; "mod:gold_chest" becomes
	 * "mod:textures/blocks/gold_chest.png". The texture is assigned before the inherited hook
	 * runs.
	 */
	@Override
	protected void registerHook()
	{
		ResourceLocation tx = getRegistryName();
		texture = new ResourceLocation(tx.func_110624_b(), "textures/blocks/" + tx.func_110623_a() + ".png");
		super.registerHook();
	}
	
	/**
	 * Subclasses override this to supply a different chest model; it is called at most once per
	 * block instance.
	 */
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileChest> createChestModel()
	{
		return new ModelChestSimple();
	}
	
	/**
	 * Builds the model on the first call, then draws it at the given lid progress with a scale of
	 * 0.0625, one sixteenth, so one model unit is one pixel of a block.
	 */
	@SideOnly(Side.CLIENT)
	public void renderChest(TileChest chest, float openProgress)
	{
		if(model == null) model = createChestModel();
		model.renderProgressive(chest, openProgress, 0.0625F);
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// The chunk renderer skips this block; its visible shape comes from renderChest.
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	/**
	 * This and the next two overrides all return false, so the chest is never treated as an opaque
	 * or full cube.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	/**
	 * Placement needs a block below whose top side is solid.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.func_180495_p(pos.func_177977_b()).isSideSolid(worldIn, pos.func_177977_b(), EnumFacing.UP);
	}
	
	/**
	 * No face counts as a solid attachment surface for neighbours.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * True only when asked about DOWN; the other five faces return false.
	 */
	@Override
	public boolean preventsBlockFromHarvest(World world, BlockPos pos, IBlockState state, EnumFacing towards)
	{
		return towards == EnumFacing.DOWN;
	}
	
	/**
	 * Returns -1 while the TileChest is not empty or still has a loot table set, so a filled or
	 * unlooted chest cannot be mined; an empty chest uses the inherited digging speed.
	 */
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		TileChest chest = Cast.cast(worldIn.func_175625_s(pos), TileChest.class);
		if(chest != null && (!chest.inventory.func_191420_l() || chest.lootTable != null))
			return -1f;
		return super.func_180647_a(state, player, worldIn, pos);
	}
	
	/**
	 * Opens the tile's GUI and, if the player has mod player data, passes 300 to startCustomSwing;
	 * it returns true so the click is consumed.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		GuiManager.openGui(playerIn, Cast.cast(worldIn.func_175625_s(pos), TileSyncable.class));
		PlayerDataTC.optionally(playerIn).ifPresent(pd -> pd.startCustomSwing(300));
		return true;
	}
	
	@Override
	public Class<T> getTileClass()
	{
		return type;
	}
	
	/**
	 * The front faces the placer; a player looking east places a chest facing west.
	 */
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	/**
	 * Metadata holds only the horizontal index 0 to 3, and getStateFromMeta maps it back to the
	 * same facing.
	 */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
	
	/**
	 * True, so the standard crack overlay is not drawn over the block model while the chest is
	 * being broken.
	 */
	@SideOnly(Side.CLIENT)
	public boolean func_190946_v(IBlockState state)
	{
		return true;
	}
	
	/**
	 * Null until registerHook has run.
	 */
	public ResourceLocation getTexture()
	{
		return texture;
	}
}
