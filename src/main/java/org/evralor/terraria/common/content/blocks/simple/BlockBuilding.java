/*
 * Defines a building block whose setters each return the block, so one registration line can chain
 * inTab, withSoundType, setCtv and inMaterial. The connected-texture version chosen through setCtv
 * is what getConnectTextureVersion hands back. getExtendedState wraps each state with its world
 * position through InConnectAPI, so connected-texture rendering can look at the neighbours. On the
 * client, getTxMap derives the texture path from the registry name.
 */
package org.evralor.terraria.common.content.blocks.simple;

import com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion;
import com.zeitheron.hammercore.api.inconnect.IBlockConnectable;
import com.zeitheron.hammercore.api.inconnect.InConnectAPI;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.items.tabs.TabInfo;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A plain building block (bricks, stucco, smoothed stone) with connected textures. The fluent
 * setters return the block itself, so registries can chain them.
 */
public class BlockBuilding
		extends BlockBaseTC
		implements IBlockConnectable
{
	/**
	 * Starts at V1 and is returned unchanged by getConnectTextureVersion unless setCtv replaces
	 * it.
	 */
	protected EnumConnTexVersion ctv = EnumConnTexVersion.V1;
	
	public BlockBuilding(Material material)
	{
		super(material);
		// Hardness 1.5, and a minimum tool power of 0, so any pickaxe mines it.
		func_149711_c(1.5F);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	public BlockBuilding()
	{
		// Defaults to rock material.
		this(Material.field_151576_e);
	}
	
	/**
	 * Overridden only to narrow the return type, so a chain can go on to this class's own setters.
	 */
	@Override
	public BlockBuilding inTab(TabInfo... tab)
	{
		super.inTab(tab);
		return this;
	}
	
	public BlockBuilding withSoundType(SoundType sound)
	{
		func_149672_a(sound);
		return this;
	}
	
	public BlockBuilding setCtv(EnumConnTexVersion ctv)
	{
		this.ctv = ctv;
		return this;
	}
	
	/**
	 * Counts this block as one of the given material group (a block tag).
	 */
	public BlockBuilding inMaterial(TagKey<Block> material)
	{
		addToTag(material);
		return this;
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return InConnectAPI.makeExtendedPositionedState(world, pos, state);
	}
	
	@SideOnly(Side.CLIENT)
	public ResourceLocation getTxMap()
	{
		// Needs the registry name to be set already; a name such as modid:red_brick maps to
		// modid:blocks/red_brick.
		return new ResourceLocation(getRegistryName().func_110624_b(), "blocks/" + getRegistryName().func_110623_a());
	}
	
	@Override
	public EnumConnTexVersion getConnectTextureVersion()
	{
		return ctv;
	}
}
