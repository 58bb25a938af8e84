/*
 * Declares the mod's potion items as constants of an interface. Each is built from an ItemPotion,
 * or an ItemWormholePotion, given one or more buff-info effects and a potion type, then configured
 * through chained calls that set creative tabs, tags, tooltips and recipes. Recipe lambdas are
 * handed to addRecipe rather than run in the initializer. Their first argument is always this
 * item's own stack and the rest are ingredients, which may be other potion constants such as
 * WATER_BOTTLE. The static helper buffTip builds buff effects whose tooltip key is picked when
 * register is called with the item's id.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.time.Duration;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.items.functional.IPotionItem;
import org.evralor.terraria.common.content.items.ItemPotion;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.misc.ItemWormholePotion;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.utils.java.MapHelper;

/**
 * Interface fields are implicitly public static final and initialize in declaration order; potions
 * used as ingredients are declared above the potions whose recipes use them. Extending FoodTC
 * makes its constants reachable here by simple name.
 */
@SimplyRegister(prefix = "potions/")
public interface PotionsTC
		extends FoodTC
{
	///// Water:
	@InternalItemId(126)
	@RegistryName("water")
	ItemBaseTC WATER_BOTTLE = new ItemPotion(
			new ItemPotion.BuffInfoHeal(20, 60),
			IPotionItem.EnumPotionType.HEALING
	)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING, ItemTabsTC.TI_POTIONS)
			.addRecipe((stack, craft) -> craft.addWaterRecipe(stack.stack(), BlocksTC.EMPTY_BOTTLE.stack()));

	/**
	 * The heal info is chained with andThen to a HONEY buff, so this one potion carries both
	 * effects; it is the only effect here whose length is given as a Duration rather than an int.
	 */
	@InternalItemId(1134)
	@RegistryName("honey")
	ItemBaseTC BOTTLED_HONEY = new ItemPotion(
			new ItemPotion.BuffInfoHeal(80, 60).andThen(new ItemPotion.BuffInfoBuff(Duration.ofSeconds(15), BuffsTC.HONEY)),
			IPotionItem.EnumPotionType.HEALING
	)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addHoneyRecipe(stack.stack(), BlocksTC.EMPTY_BOTTLE.stack()));

	/**
	 * No addRecipe call, so no recipe is added here. The item is listed in both the healing and
	 * fishes tabs and joins the SEAFOOD_DINNER_FISH tag, so it can serve wherever that tag is
	 * accepted.
	 */
	@InternalItemId(2314)
	@RegistryName("honeyfin")
	ItemBaseTC HONEYFIN_FISH = new ItemPotion(new ItemPotion.BuffInfoHeal(120, 60), IPotionItem.EnumPotionType.HEALING)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING, ItemTabsTC.TI_FISHES)
			.addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);

	///// Eggnog:
	@InternalItemId(1912)
	@RegistryName("eggnog")
	ItemBaseTC EGGNOG = new ItemPotion(new ItemPotion.BuffInfoHeal(80, 60), IPotionItem.EnumPotionType.HEALING)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING, ItemTabsTC.TI_FOODS);

	///// Healing Potions:
	@InternalItemId(28)
	@RegistryName("lesser_healing")
	ItemBaseTC LESSER_HEALING_POTION = new ItemPotion(
			new ItemPotion.BuffInfoHeal(50, 60),
			IPotionItem.EnumPotionType.HEALING
	)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(2),
					BlocksTC.MUSHROOM_PLANT.stack(),
					ItemsTC.GEL.stack(2),
					BlocksTC.EMPTY_BOTTLE.stack(2)
			));

	/**
	 * Upgrade step: two LESSER_HEALING_POTION plus one glowing mushroom yield a single
	 * HEALING_POTION.
	 */
	@InternalItemId(188)
	@RegistryName("healing")
	ItemBaseTC HEALING_POTION = new ItemPotion(new ItemPotion.BuffInfoHeal(100, 60), IPotionItem.EnumPotionType.HEALING)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					LESSER_HEALING_POTION.stack(2),
					BlocksTC.MUSHROOM_GLOWING_PLANT.stack()
			));

	/**
	 * Batch recipe: three water bottles, three pixie dust and one crystal shard yield three
	 * potions, keeping one bottle per potion.
	 */
	@InternalItemId(499)
	@RegistryName("greater_healing")
	ItemBaseTC GREATER_HEALING_POTION = new ItemPotion(
			new ItemPotion.BuffInfoHeal(150, 60),
			IPotionItem.EnumPotionType.HEALING
	)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(3),
					WATER_BOTTLE.stack(3),
					ItemsTC.PIXIE_DUST.stack(3),
					BlocksTC.CRYSTAL_SHARD.stack()
			));

	/**
	 * Four GREATER_HEALING_POTION plus one of each of the four fragments yield four, so the
	 * fragment cost is spread across the batch.
	 */
	@InternalItemId(3544)
	@RegistryName("super_healing")
	ItemBaseTC SUPER_HEALING_POTION = new ItemPotion(
			new ItemPotion.BuffInfoHeal(200, 60),
			IPotionItem.EnumPotionType.HEALING
	)
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(4),
					GREATER_HEALING_POTION.stack(4),
					ItemsTC.NEBULA_FRAGMENT.stack(),
					ItemsTC.SOLAR_FRAGMENT.stack(),
					ItemsTC.STARDUST_FRAGMENT.stack(),
					ItemsTC.VORTEX_FRAGMENT.stack()
			));

	/**
	 * This is the only heal info whose second argument is 45; every other one here passes 60. It
	 * also appends an extra tooltip through Translator.tooltipE with the key
	 * "potions/restoration".
	 */
	@InternalItemId(227)
	@RegistryName("restoration")
	ItemBaseTC RESTORATION_POTION = new ItemPotion(new ItemPotion.BuffInfoHeal(90, 45), IPotionItem.EnumPotionType.HEALING)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("potions/restoration")))
			.inTab(ItemTabsTC.TI_POTIONS_HEALING)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					BlocksTC.MUSHROOM_PLANT.stack(),
					BlocksTC.MUSHROOM_GLOWING_PLANT.stack(),
					ItemsTC.PINK_GEL.stack(),
					BlocksTC.EMPTY_BOTTLE.stack()
			));

	///// Mana potions:

	@InternalItemId(110)
	@RegistryName("lesser_mana")
	ItemBaseTC LESSER_MANA_POTION = new ItemPotion(
			new ItemPotion.BuffInfoRestoreMana(50),
			IPotionItem.EnumPotionType.MANA
	)
			.inTab(ItemTabsTC.TI_POTIONS_MANA);

	/**
	 * Mirrors HEALING_POTION: two LESSER_MANA_POTION plus one glowing mushroom give one.
	 */
	@InternalItemId(189)
	@RegistryName("mana")
	ItemBaseTC MANA_POTION = new ItemPotion(
			new ItemPotion.BuffInfoRestoreMana(100),
			IPotionItem.EnumPotionType.MANA
	)
			.inTab(ItemTabsTC.TI_POTIONS_MANA)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					LESSER_MANA_POTION.stack(2),
					BlocksTC.MUSHROOM_GLOWING_PLANT.stack()
			));

	/**
	 * No recipe is added here, yet SUPER_MANA_POTION consumes this item, fifteen at a time.
	 */
	@InternalItemId(500)
	@RegistryName("greater_mana")
	ItemBaseTC GREATER_MANA_POTION = new ItemPotion(
			new ItemPotion.BuffInfoRestoreMana(200),
			IPotionItem.EnumPotionType.MANA
	)
			.inTab(ItemTabsTC.TI_POTIONS_MANA);

	/**
	 * Fifteen GREATER_MANA_POTION, one fallen star, three crystal shards and one unicorn horn
	 * yield fifteen potions.
	 */
	@InternalItemId(2209)
	@RegistryName("super_mana")
	ItemBaseTC SUPER_MANA_POTION = new ItemPotion(
			new ItemPotion.BuffInfoRestoreMana(300),
			IPotionItem.EnumPotionType.MANA
	)
			.inTab(ItemTabsTC.TI_POTIONS_MANA)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(15),
					GREATER_MANA_POTION.stack(15),
					ItemsTC.FALLEN_STAR.stack(),
					BlocksTC.CRYSTAL_SHARD.stack(3),
					ItemsTC.UNICORN_HORN.stack()
			));

	///// Buff potions:

	@InternalItemId(2344)
	@RegistryName("ammo_reservation")
	ItemBaseTC AMMO_RESERVATION_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(8, BuffsTC.AMMO_RESERVATION, "buff.terraria:ammo_reservation.desc")
					.setTooltipFromRoot(),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DOUBLE_COD_FISH.stack(),
					ItemsTC.MOONGLOW.stack()
			));

	/**
	 * Like AMMO_RESERVATION_POTION above, this and every later potion sets no creative tab in this
	 * interface.
	 */
	@InternalItemId(2325)
	@RegistryName("builder")
	ItemBaseTC BUILDER_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(45, BuffsTC.BUILDER),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.BLINKROOT.stack(),
					ItemsTC.SHIVERTHORN.stack(),
					ItemsTC.MOONGLOW.stack()
			));

	/**
	 * Passes the short key "gravity_control" and does not chain setTooltipFromRoot. The entries
	 * that pass full "buff.terraria:...desc" keys are the ones that chain it.
	 */
	@InternalItemId(305)
	@RegistryName("gravitation")
	ItemBaseTC GRAVITATION_POTION = new ItemPotion(new ItemPotion.BuffInfoBuff(3, BuffsTC.GRAVITATION, "gravity_control"), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.FIREBLOSSOM.stack(),
					ItemsTC.DEATHWEED.stack(),
					ItemsTC.BLINKROOT.stack(),
					ItemsTC.FEATHER.stack()
			));

	/**
	 * The effect comes from buffTip, so its tooltip key is fixed only when register runs.
	 */
	@InternalItemId(2354)
	@RegistryName("fishing")
	ItemBaseTC FISHING_POTION = new ItemPotion(buffTip(8, BuffsTC.FISHING), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.WATERLEAF.stack(),
					BlocksTC.CRISPY_HONEY_BLOCK.stack()
			));

	/**
	 * The last ingredient is a tag ingredient with count 1, so any single item in
	 * ORES_GOLD_OR_PLATINUM fills that slot.
	 */
	@InternalItemId(296)
	@RegistryName("spelunker")
	ItemBaseTC SPELUNKER_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(5, BuffsTC.SPELUNKER, "buff.terraria:spelunker.desc")
					.setTooltipFromRoot(),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.BLINKROOT.stack(),
					ItemsTC.MOONGLOW.stack(),
					TagsTC.Items.ORES_GOLD_OR_PLATINUM.ingredient(1)
			));

	/**
	 * Uses the short-key form like GRAVITATION_POTION, with no setTooltipFromRoot.
	 */
	@InternalItemId(289)
	@RegistryName("regeneration")
	ItemBaseTC REGENERATION_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(8, BuffsTC.REGENERATION, "regen_speed_increase"),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DAYBLOOM.stack(),
					BlocksTC.MUSHROOM_PLANT.stack()
			));

	/**
	 * MINING and SWIFTNESS pass map2Objarr(0, 25) and IRONSKIN passes map2Objarr(0, 8); this extra
	 * argument sits between the buff and the tooltip key.
	 */
	@InternalItemId(2322)
	@RegistryName("mining")
	ItemBaseTC MINING_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(8, BuffsTC.MINING, MapHelper.map2Objarr(0, 25), "buff.terraria:mining.desc")
					.setTooltipFromRoot(),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.BLINKROOT.stack(),
					ItemsTC.ANTLION_MANDIBLE.stack()
			));

	/**
	 * Same map2Objarr(0, 25) argument as MINING_POTION, but with a short key and no
	 * setTooltipFromRoot.
	 */
	@InternalItemId(290)
	@RegistryName("swiftness")
	ItemBaseTC SWIFTNESS_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(8, BuffsTC.SWIFTNESS, MapHelper.map2Objarr(0, 25), "increased_movement_speed"),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.BLINKROOT.stack(),
					BlocksTC.CACTUS.stack()
			));

	/**
	 * As with SPELUNKER_POTION, the final ingredient is a count-1 tag ingredient, here matching
	 * any item in ORES_IRON_OR_LEAD.
	 */
	@InternalItemId(292)
	@RegistryName("ironskin")
	ItemBaseTC IRONSKIN_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(8, BuffsTC.IRONSKIN, MapHelper.map2Objarr(0, 8), "increased_defense"),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DAYBLOOM.stack(),
					TagsTC.Items.ORES_IRON_OR_LEAD.ingredient(1)
			));

	/**
	 * The only MISC-type potion in this group: it carries a BuffInfoTPToSpawn effect instead of a
	 * buff. Its recipe shares SPECULAR_FISH with WORMHOLE_POTION's.
	 */
	@InternalItemId(2350)
	@RegistryName("recall")
	ItemBaseTC RECALL_POTION = new ItemPotion(new ItemPotion.BuffInfoTPToSpawn(), IPotionItem.EnumPotionType.MISC)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.SPECULAR_FISH.stack(),
					ItemsTC.DAYBLOOM.stack()
			));

	/**
	 * Short-key buff like REGENERATION_POTION, brewed from daybloom and a glowing mushroom.
	 */
	@InternalItemId(298)
	@RegistryName("shine")
	ItemBaseTC SHINE_POTION = new ItemPotion(new ItemPotion.BuffInfoBuff(10, BuffsTC.SHINE, "shine_potion"), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DAYBLOOM.stack(),
					BlocksTC.MUSHROOM_GLOWING_PLANT.stack()
			));

	/**
	 * A full description key followed by setTooltipFromRoot, the same pattern as SPELUNKER_POTION
	 * and MINING_POTION.
	 */
	@InternalItemId(294)
	@RegistryName("magic_power")
	ItemBaseTC MAGIC_POWER_POTION = new ItemPotion(
			new ItemPotion.BuffInfoBuff(4, BuffsTC.MAGIC_POWER, "buff.terraria:magic_power.desc")
					.setTooltipFromRoot(),
			IPotionItem.EnumPotionType.BUFF
	)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.MOONGLOW.stack(),
					ItemsTC.DEATHWEED.stack(),
					ItemsTC.FALLEN_STAR.stack()
			));

	/**
	 * Built with no tooltip key at all, the two-argument form that buffTip also uses underneath.
	 */
	@InternalItemId(302)
	@RegistryName("water_walking")
	ItemBaseTC WATER_WALKING_POTION = new ItemPotion(new ItemPotion.BuffInfoBuff(10, BuffsTC.WATER_WALKING), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.WATERLEAF.stack(),
					ItemsTC.SHARK_FIN.stack()
			));

	/**
	 * All three luck potions pass BuffsTC.LUCK to buffTip and differ only in the first argument
	 * (3, 5, 10) and in the pearl used. buff is BuffsTC.LUCK in each, so all three receive
	 * "potions/luck".
	 */
	@InternalItemId(4477)
	@RegistryName("lesser_luck")
	ItemBaseTC LESSER_LUCK_POTION = new ItemPotion(buffTip(3, BuffsTC.LUCK), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.WATERLEAF.stack(),
					CrittersTC.LADYBUG.stack(),
					ItemsTC.WHITE_PEARL.stack()
			));

	/**
	 * Same recipe shape as LESSER_LUCK_POTION, with a black pearl in place of the white one.
	 */
	@InternalItemId(4478)
	@RegistryName("luck")
	ItemBaseTC LUCK_POTION = new ItemPotion(buffTip(5, BuffsTC.LUCK), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.WATERLEAF.stack(),
					CrittersTC.LADYBUG.stack(),
					ItemsTC.BLACK_PEARL.stack()
			));

	/**
	 * Highest buffTip argument of the three luck potions, brewed with a pink pearl.
	 */
	@InternalItemId(4479)
	@RegistryName("greater_luck")
	ItemBaseTC GREATER_LUCK_POTION = new ItemPotion(buffTip(10, BuffsTC.LUCK), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.WATERLEAF.stack(),
					CrittersTC.LADYBUG.stack(),
					ItemsTC.PINK_PEARL.stack()
			));

	/**
	 * No addRecipe call, so this potion gets no recipe here.
	 */
	@InternalItemId(291)
	@RegistryName("gills")
	ItemBaseTC GILLS_POTION = new ItemPotion(buffTip(4, BuffsTC.GILLS), IPotionItem.EnumPotionType.BUFF);

	/**
	 * Brewed from an armored cave fish and blinkroot.
	 */
	@InternalItemId(2346)
	@RegistryName("endurance")
	ItemBaseTC ENDURANCE_POTION = new ItemPotion(buffTip(4, BuffsTC.ENDURANCE), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.ARMORED_CAVE_FISH.stack(),
					ItemsTC.BLINKROOT.stack()
			));

	/**
	 * Pairs a fish with deathweed, the same recipe shape as HEARTREACH_POTION.
	 */
	@InternalItemId(2349)
	@RegistryName("wrath")
	ItemBaseTC WRATH_POTION = new ItemPotion(buffTip(4, BuffsTC.WRATH), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.EBONKOI_FISH.stack(),
					ItemsTC.DEATHWEED.stack()
			));

	/**
	 * Uses buffTip with 8, the same argument as FISHING_POTION.
	 */
	@InternalItemId(2323)
	@RegistryName("heartreach")
	ItemBaseTC HEARTREACH_POTION = new ItemPotion(buffTip(8, BuffsTC.HEARTREACH), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.CRIMSON_TIGERFISH_FISH.stack(),
					ItemsTC.DAYBLOOM.stack()
			));

	/**
	 * A four-ingredient recipe besides the water bottle, using GEMS_AMBER with three herbs.
	 */
	@InternalItemId(2356)
	@RegistryName("crate")
	ItemBaseTC CRATE_POTION = new ItemPotion(buffTip(4, BuffsTC.CRATE), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.GEMS_AMBER.stack(),
					ItemsTC.MOONGLOW.stack(),
					ItemsTC.SHIVERTHORN.stack(),
					ItemsTC.WATERLEAF.stack()
			));

	/**
	 * Two addRecipe calls register two alternative recipes that differ only in the last
	 * ingredient, ROTTEN_CHUNK or VERTEBRA, so either one can be used.
	 */
	@InternalItemId(300)
	@RegistryName("battle")
	ItemBaseTC BATTLE_POTION = new ItemPotion(buffTip(7, BuffsTC.BATTLE), IPotionItem.EnumPotionType.BUFF)
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DEATHWEED.stack(),
					ItemsTC.ROTTEN_CHUNK.stack()
			))
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(),
					WATER_BOTTLE.stack(),
					ItemsTC.DEATHWEED.stack(),
					ItemsTC.VERTEBRA.stack()
			));

	/**
	 * ItemWormholePotion is built with no buff info or type argument here. Three water bottles,
	 * one specular fish and one blinkroot yield three potions.
	 */
	@InternalItemId(2997)
	@RegistryName("wormhole")
	ItemBaseTC WORMHOLE_POTION = new ItemWormholePotion()
			.addRecipe((stack, craft) -> craft.addBrewingRecipe(
					stack.stack(3),
					WATER_BOTTLE.stack(3),
					ItemsTC.SPECULAR_FISH.stack(),
					ItemsTC.BLINKROOT.stack()
			));

	/**
	 * Wraps a two-argument BuffInfoBuff in an anonymous subclass and passes min through unchanged.
	 * Each call creates a new instance, so each potion keeps its own tooltip array.
	 */
	static ItemPotion.BuffInfoBuff buffTip(int min, BuffBase buff)
	{
		return new ItemPotion.BuffInfoBuff(min, buff)
		{
			// The override does not call super.register, so assigning a one-element tooltip array
			// is all it does. The check is reference equality against BuffsTC.LUCK. For
			// LESSER_LUCK_POTION the key is "potions/luck"; for FISHING_POTION it is whatever
			// func_110623_a returns for that item's ResourceLocation.
			@Override
			public void register(ResourceLocation potionItemId)
			{
				// All luck potions share one tooltip; others use their own item path.
				tooltip = new String[] { this.buff == BuffsTC.LUCK ? "potions/luck" : potionItemId.func_110623_a() };
			}
		};
	}
}
