// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.IBlockState (host interface; only what the mod calls).
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Each behaviour method here is a default that passes the state to its block, so an implementation
 * need supply only the five abstract methods; the game's interface declares them all abstract and
 * also offers cycling a property and mirroring, which are absent here.
 */
public interface IBlockState
{
	Collection<IProperty<?>> func_177227_a();

	<T extends Comparable<T>> T func_177229_b(IProperty<T> property);

	<T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

	ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b();

	Block func_177230_c();

	@SuppressWarnings("deprecation")
	default Material func_185904_a()
	{
		return func_177230_c().func_149688_o(this);
	}

	@SuppressWarnings("deprecation")
	default boolean func_185913_b()
	{
		return func_177230_c().func_149730_j(this);
	}

	@SuppressWarnings("deprecation")
	default int func_185906_d()
	{
		return func_177230_c().func_149750_m(this);
	}

	default boolean func_185895_e()
	{
		return func_177230_c().isTranslucent(this);
	}

	default IBlockState func_185907_a(Rotation rot)
	{
		return func_177230_c().func_185499_a(this, rot);
	}

	default boolean func_185917_h()
	{
		return func_177230_c().func_149686_d(this);
	}

	default EnumBlockRenderType func_185901_i()
	{
		return func_177230_c().func_149645_b(this);
	}

	default int func_185889_a(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().func_185484_c(this, world, pos);
	}

	default float func_185892_j()
	{
		return func_177230_c().func_185485_f(this);
	}

	default boolean func_185898_k()
	{
		return func_177230_c().func_149637_q(this);
	}

	default boolean func_185915_l()
	{
		return func_177230_c().func_149721_r(this);
	}

	default boolean func_185897_m()
	{
		return func_177230_c().func_149744_f(this);
	}

	default int func_185911_a(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return func_177230_c().func_180656_a(this, world, pos, side);
	}

	default int func_185893_b(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return func_177230_c().func_176211_b(this, world, pos, side);
	}

	default boolean func_185914_p()
	{
		return func_177230_c().func_149662_c(this);
	}

	default float func_185887_b(World world, BlockPos pos)
	{
		return func_177230_c().func_176195_g(this, world, pos);
	}

	default float func_185903_a(EntityPlayer player, World world, BlockPos pos)
	{
		return func_177230_c().func_180647_a(this, player, world, pos);
	}

	default IBlockState func_185899_b(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().func_176221_a(this, world, pos);
	}

	default boolean func_185894_c(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return func_177230_c().func_176225_a(this, world, pos, side);
	}

	default AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().func_180646_a(this, world, pos);
	}

	default void func_185908_a(World world, BlockPos pos, AxisAlignedBB box, List<AxisAlignedBB> list, Entity entity, boolean actual)
	{
		func_177230_c().func_185477_a(this, world, pos, box, list, entity, actual);
	}

	default AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().func_185496_a(this, world, pos);
	}

	default RayTraceResult func_185910_a(World world, BlockPos pos, Vec3d start, Vec3d end)
	{
		return func_177230_c().func_180636_a(this, world, pos, start, end);
	}

	default Vec3d func_191059_e(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().func_190949_e(this, world, pos);
	}

	default BlockFaceShape func_193401_d(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return func_177230_c().func_193383_a(world, this, pos, side);
	}

	default int getLightValue(IBlockAccess world, BlockPos pos)
	{
		return func_177230_c().getLightValue(this, world, pos);
	}

	default boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return func_177230_c().isSideSolid(this, world, pos, side);
	}

	default Block getBlock()
	{
		return func_177230_c();
	}

	default <T extends Comparable<T>> T getValue(IProperty<T> property)
	{
		return func_177229_b(property);
	}
}
