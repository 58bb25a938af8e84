/*
 * Answers whether a value belongs to a tag on the side a world or world data belongs to, looking
 * the tag up through TagAccessor. The test overloads reduce stacks, positions and block states to
 * an item or block first and return false for null input. The tester methods wrap these checks as
 * predicates for reuse.
 */
package org.evralor.terraria.api.tags;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.jetbrains.annotations.ApiStatus;
import org.evralor.terraria.api.annotation.ApiDescription;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class TagHelper
{
	public static boolean test(TagKey<Item> tag, World world, ItemStack stack)
	{
		return !stack.func_190926_b() && get(tag, world).has(stack.func_77973_b());
	}
	
	public static boolean test(TagKey<Block> tag, World world, BlockPos pos)
	{
		// The position is resolved to its Block, which then goes through the generic test.
		return pos != null && test(tag, world, world.func_180495_p(pos).func_177230_c());
	}
	
	public static boolean test(TagKey<Block> tag, World world, IBlockState state)
	{
		return state != null && test(tag, world, state.func_177230_c());
	}
	
	public static <T> boolean test(TagKey<T> tag, World world, T object)
	{
		return object != null && get(tag, world).has(object);
	}
	
	public static <T> boolean test(TagKey<T> tag, WorldDataTC world, T object)
	{
		return object != null && get(tag, world.getWorld()).has(object);
	}
	
	public static <T> Predicate<T> tester(TagKey<T> tag, World world)
	{
		// The tag is fetched once here, so the predicate keeps testing that same ITag even after a
		// reload replaces the manager.
		ITag<T> it = get(tag, world);
		return it::has;
	}
	
	public static <T> BiPredicate<PlayerDataTC, T> playerTester(TagKey<T> tag)
	{
		// Unlike tester, this resolves the tag on every call, using the player's world.
		return (player, key) -> test(tag, player.world, key);
	}
	
	public static <T> Predicate<T> tester(TagKey<T> tag, WorldDataTC world)
	{
		ITag<T> it = get(tag, world);
		return it::has;
	}
	
	public static Predicate<Entity> entityTester(TagKey<EntityEntry> tag, World world)
	{
		ITag<EntityEntry> entries = get(tag, world);
		// Entities are matched through the registry entry of their class; a null entity gives
		// false.
		return entries == null ? e -> false : e -> e != null && entries.has(EntityRegistry.getEntry(e.getClass()));
	}
	
	public static <T> ITag<T> get(TagKey<T> key, World world)
	{
		return TagAccessor.get(world.field_72995_K ? Side.CLIENT : Side.SERVER).get(key);
	}
	
	public static <T> ITag<T> get(TagKey<T> key, WorldDataTC world)
	{
		return TagAccessor.get(world.isClientSide ? Side.CLIENT : Side.SERVER).get(key);
	}
	
	public static <T> ITag<T> get(TagKey<T> key, Side side)
	{
		return TagAccessor.get(side).get(key);
	}
	
	public static BiPredicate<World, BlockPos> blockTester(TagKey<Block> key)
	{
		// Looks the tag up again on each call, so it follows tag reloads.
		return (world, pos) -> test(key, world, pos);
	}
	
	public static BiPredicate<World, ItemStack> stackTester(TagKey<Item> key)
	{
		return (world, stack) -> test(key, world, stack);
	}
	
	public static <T> BiPredicate<World, T> tester(TagKey<T> key)
	{
		// Same per-call lookup as blockTester, for any tag type; null values give false.
		return (world, pos) -> test(key, world, pos);
	}
	
	@ApiStatus.Internal
	@ApiDescription("Please do not use if it can be avoided... Relies on side guessing.")
	public static <T> ITag<T> get(TagKey<T> key)
	{
		return TagAccessor.get().get(key);
	}
}
