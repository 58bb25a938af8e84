/*
 * Turns one extractable item into loot. Each item tag is bound to a loot table id, and
 * extractinate picks a random table among the tags the stack matches, rolls it and gives the
 * results to the player. Bindings live in one static map, filled by the static block and
 * bindMaterial, and rolls happen only in a server world.
 */
package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.loot.TerraLootContext;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.common.loot.TerraLootTable;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.ImprovedRandom;

public class ExtractinatorManager
{
	/**
	 * Binding the same tag again replaces its table, because put overwrites the existing key.
	 */
	private static final Map<TagKey<Item>, ResourceLocation> BINDINGS = new HashMap<>();

	public static final ResourceLocation SILT = InfoTC.id("extractinator/silt");
	public static final ResourceLocation DESERT_FOSSIL = InfoTC.id("extractinator/desert_fossil");

	static
	{
		bindMaterial(TagsTC.Items.SILT_MATERIAL, SILT);
		bindMaterial(TagsTC.Items.DESERT_FOSSIL_MATERIAL, DESERT_FOSSIL);
	}

	public static void bindMaterial(TagKey<Item> mat, ResourceLocation table)
	{
		BINDINGS.put(mat, table);
	}

	public static void extractinate(BlockPos pos, EntityPlayer player, ItemStack stack)
	{
		if(stack.func_190926_b())
			return;

		// Calls from a client world return here, so loot is generated only by the server world.
		if(player == null || player.field_70170_p.field_72995_K)
			return;

		// If a stack matches both the silt and the fossil tags, either table can be chosen, drawn
		// with the player's random source; a null pick does nothing.
		ResourceLocation table = ListUtils.random(BINDINGS.entrySet()
				.stream()
				.filter(e -> TagHelper.test(e.getKey(), player.field_70170_p, stack))
				.map(Map.Entry::getValue)
				.collect(Collectors.toList()), player.func_70681_au());

		if(table != null)
		{
			TerraLootTable atable = TerraLootManager.getTableById(table);
			// An unknown table id stops here, before the stack is consumed or the sound played.
			if(atable == null) return;
			NonNullList<ItemStack> items = NonNullList.func_191196_a();
			atable.drop(items, new TerraLootContext()
							.withWorldData(WorldDataTC.get(player.field_70170_p))
							.withPosition(pos),
					new ImprovedRandom(player.func_70681_au())
			);

			items.forEach(PlayerDataTC.get(player)::giveOrDrop);

			// Creative players keep the stack; any other player loses one item per use.
			if(!player.field_71075_bZ.field_75098_d)
				stack.func_190918_g(1);

			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 1, 1, SoundCategory.PLAYERS);
		}
	}
}
