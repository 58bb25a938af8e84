/*
 * Declares the food and drink items as constants of one interface. Each constant is built by one
 * of the two factory methods at the end and then extended by chained calls. The factories set the
 * buff data, creative tab, use time and a base tag. The chain then may add a tooltip line keyed
 * "food/" plus the registry name, the FRUITS tag, or one or more recipe lambdas. Interface fields
 * are implicitly public, static and final and are initialized top to bottom, so the factories run
 * once per constant in declaration order. Recipe lambdas name other constants such as APPLE or
 * GRAPES by simple name, which Java allows only for constants declared above them.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.items.functional.IPotionItem;
import org.evralor.terraria.common.content.items.ItemPotion;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;

/**
 * The prefix sits on the registration annotation for the whole interface, and each constant gives
 * its own RegistryName below it. Most tooltip keys repeat that registry name as a separate
 * literal, so a rename has to be made in both places for them to keep matching.
 */
@SimplyRegister(prefix = "potions/food/")
public interface FoodTC
{
	/**
	 * APPLE shows the fruit pattern. food(WELL_FED, 5) returns an ItemPotion already tagged
	 * FOOD_ITEMS, the tooltip lambda appends one line from "food/apple", and addToTag adds FRUITS,
	 * so the item ends up with both tags. Being in FRUITS lets it fill the tag ingredients of
	 * FRUIT_JUICE and FRUIT_SALAD, besides its direct use in APPLE_JUICE.
	 */
	@InternalItemId(4009)
	@RegistryName("apple")
	ItemBaseTC APPLE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/apple")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4282)
	@RegistryName("apricot")
	ItemBaseTC APRICOT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/apricot")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4283)
	@RegistryName("banana")
	ItemBaseTC BANANA = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/banana")))
			.addToTag(TagsTC.Items.FRUITS);

	/**
	 * BLACKCURRANT adds no tooltip line here. It still joins FRUITS and is named directly in the
	 * SMOOTHIE_OF_DARKNESS recipe, so it must stay declared above that constant.
	 */
	@InternalItemId(4284)
	@RegistryName("blackcurrant")
	ItemBaseTC BLACKCURRANT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4285)
	@RegistryName("blood_orange")
	ItemBaseTC BLOOD_ORANGE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/blood_orange")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4286)
	@RegistryName("cherry")
	ItemBaseTC CHERRY = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4287)
	@RegistryName("coconut")
	ItemBaseTC COCONUT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/coconut")))
			.addToTag(TagsTC.Items.FRUITS);

	/**
	 * DRAGON_FRUIT passes PLENTY_SATISFIED where most fruits pass WELL_FED, with the same 5 for
	 * timeInMins. STAR_FRUIT does the same, and the two are the fruit stacks in PRISMATIC_PUNCH.
	 */
	@InternalItemId(4288)
	@RegistryName("dragon_fruit")
	ItemBaseTC DRAGON_FRUIT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4289)
	@RegistryName("elderberry")
	ItemBaseTC ELDERBERRY = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/elderberry")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4290)
	@RegistryName("grapefruit")
	ItemBaseTC GRAPEFRUIT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4291)
	@RegistryName("lemon")
	ItemBaseTC LEMON = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/lemon")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4292)
	@RegistryName("mango")
	ItemBaseTC MANGO = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4293)
	@RegistryName("peach")
	ItemBaseTC PEACH = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4294)
	@RegistryName("pineapple")
	ItemBaseTC PINEAPPLE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pineapple")))
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4295)
	@RegistryName("plum")
	ItemBaseTC PLUM = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4296)
	@RegistryName("rambutan")
	ItemBaseTC RAMBUTAN = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(4297)
	@RegistryName("star_fruit")
	ItemBaseTC STAR_FRUIT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	/**
	 * SPICY_PEPPER and POMEGRANATE add the FRUITS tag like the entries above them. Either can
	 * therefore count toward the two or three items that FRUIT_JUICE and FRUIT_SALAD draw from
	 * that tag.
	 */
	@InternalItemId(5277)
	@RegistryName("spicy_pepper")
	ItemBaseTC SPICY_PEPPER = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	@InternalItemId(5278)
	@RegistryName("pomegranate")
	ItemBaseTC POMEGRANATE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.addToTag(TagsTC.Items.FRUITS);

	/**
	 * From here the prepared foods take only food plus a tooltip, with no FRUITS tag, so none of
	 * them can fill a FRUITS ingredient. Level and timeInMins are chosen per entry, for example
	 * EXQUISITELY_STUFFED with 16 here.
	 */
	@InternalItemId(4011)
	@RegistryName("apple_pie")
	ItemBaseTC APPLE_PIE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/apple_pie")));

	@InternalItemId(3532)
	@RegistryName("bacon")
	ItemBaseTC BACON = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 24)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/bacon")));

	@InternalItemId(4012)
	@RegistryName("banana_split")
	ItemBaseTC BANANA_SPLIT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/banana_split")));

	@InternalItemId(4013)
	@RegistryName("bbq_ribs")
	ItemBaseTC BBQ_RIBS = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 24)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/bbq_ribs")));

	@InternalItemId(4015)
	@RegistryName("burger")
	ItemBaseTC BURGER = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/burger")));

	/**
	 * CARTON_OF_MILK, like COFFEE and CREAM_SODA, is built with food rather than drink. It
	 * therefore gets FOOD_ITEMS and a two-argument BuffInfoFood without the drink sound that the
	 * drink entries further down pass.
	 */
	@InternalItemId(5041)
	@RegistryName("carton_of_milk")
	ItemBaseTC CARTON_OF_MILK = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/carton_of_milk")));

	@InternalItemId(4016)
	@RegistryName("chicken_nugget")
	ItemBaseTC CHICKEN_NUGGET = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 14)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/chicken_nugget")));

	@InternalItemId(4017)
	@RegistryName("chocolate_chip_cookie")
	ItemBaseTC CHOCOLATE_CHIP_COOKIE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/chocolate_chip_cookie")));

	@InternalItemId(5042)
	@RegistryName("coffee")
	ItemBaseTC COFFEE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/coffee")));

	@InternalItemId(4018)
	@RegistryName("cream_soda")
	ItemBaseTC CREAM_SODA = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/cream_soda")));

	@InternalItemId(4020)
	@RegistryName("fried_egg")
	ItemBaseTC FRIED_EGG = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 14)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/fried_egg")));

	@InternalItemId(4021)
	@RegistryName("fries")
	ItemBaseTC FRIES = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 14)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/fries")));

	/**
	 * GRAPES is declared above GRAPE_JUICE because that recipe names it by simple name.
	 * GRAPE_JUICE asks for GRAPES.stack(2), a count of two, next to one empty bottle.
	 */
	@InternalItemId(4023)
	@RegistryName("grapes")
	ItemBaseTC GRAPES = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/grapes")));

	@InternalItemId(4025)
	@RegistryName("hotdog")
	ItemBaseTC HOTDOG = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 12)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/hotdog")));

	@InternalItemId(4026)
	@RegistryName("ice_cream")
	ItemBaseTC ICE_CREAM = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 14)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/ice_cream")));

	@InternalItemId(4027)
	@RegistryName("milkshake")
	ItemBaseTC MILKSHAKE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/milkshake")));

	@InternalItemId(4028)
	@RegistryName("nachos")
	ItemBaseTC NACHOS = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/nachos")));

	@InternalItemId(4029)
	@RegistryName("pizza")
	ItemBaseTC PIZZA = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pizza")));

	@InternalItemId(4030)
	@RegistryName("potato_chips")
	ItemBaseTC POTATO_CHIPS = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 25)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/potato_chips")));

	@InternalItemId(4035)
	@RegistryName("shrimp_po_boy")
	ItemBaseTC SHRIMP_PO_BOY = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 18)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/shrimp_po_boy")));

	@InternalItemId(4036)
	@RegistryName("spaghetti")
	ItemBaseTC SPAGHETTI = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/spaghetti")));

	@InternalItemId(4037)
	@RegistryName("steak")
	ItemBaseTC STEAK = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/steak")));

	/**
	 * The three holiday entries, CHRISTMAS_PUDDING, GINGERBREAD_COOKIE and SUGAR_COOKIE, share
	 * EXQUISITELY_STUFFED with timeInMins 4, the shortest value among the EXQUISITELY_STUFFED
	 * entries.
	 */
	@InternalItemId(1911)
	@RegistryName("christmas_pudding")
	ItemBaseTC CHRISTMAS_PUDDING = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 4)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/christmas_pudding")));

	@InternalItemId(1920)
	@RegistryName("gingerbread_cookie")
	ItemBaseTC GINGERBREAD_COOKIE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 4)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/gingerbread_cookie")));

	@InternalItemId(1919)
	@RegistryName("sugar_cookie")
	ItemBaseTC SUGAR_COOKIE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 4)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/sugar_cookie")));

	@InternalItemId(5275)
	@RegistryName("joja_cola")
	ItemBaseTC JOJA_COLA = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 2)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/joja_cola")));

	@InternalItemId(2267)
	@RegistryName("pad_thai")
	ItemBaseTC PAD_THAI = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pad_thai")));

	@InternalItemId(2268)
	@RegistryName("pho")
	ItemBaseTC PHO = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pho")));

	/**
	 * Both append calls run inside one tooltip lambda, so the tooltip gets the "food/marshmallow"
	 * line followed by "food/marshmallow2". Its timeInMins of 1 is the smallest passed anywhere
	 * here, against 10 for COOKED_MARSHMALLOW just below.
	 */
	@InternalItemId(967)
	@RegistryName("marshmallow")
	ItemBaseTC MARSHMALLOW = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 1)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/marshmallow"))
					.append(Translator.tooltipE("food/marshmallow2")));

	@InternalItemId(969)
	@RegistryName("cooked_marshmallow")
	ItemBaseTC COOKED_MARSHMALLOW = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/cooked_marshmallow")));

	/**
	 * APPLE_JUICE is the first entry built with drink. drink(WELL_FED, 10) adds
	 * SoundsTC.ITEMS_3_DRINK to the BuffInfoFood and tags the item FOOD_DRINKS instead of
	 * FOOD_ITEMS. addRecipe receives a two-parameter lambda, and its body runs only when that
	 * lambda is invoked, not while this constant is built.
	 */
	@InternalItemId(4614)
	@RegistryName("apple_juice")
	ItemBaseTC APPLE_JUICE = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/apple_juice")))
			.addRecipe((i, c) ->
			{
				// The stacks after i.stack() are one APPLE and one EMPTY_BOTTLE, each from a
				// no-argument stack() call. The same bottle appears in most juice and smoothie
				// recipes below.
				c.addCookingPotRecipe(i.stack(), APPLE.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4621)
	@RegistryName("bloody_moscato")
	ItemBaseTC BLOODY_MOSCATO = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/bloody_moscato")))
			.addRecipe((i, c) ->
			{
				// Two fruits plus a bottle: BLOOD_ORANGE and RAMBUTAN, both declared in the fruit
				// block above so their simple names are legal here.
				c.addCookingPotRecipe(i.stack(), BLOOD_ORANGE.stack(), RAMBUTAN.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	/**
	 * BOWL_OF_SOUP is built with drink but registers no recipe here, so the drink sound and
	 * FOOD_DRINKS tag are all it gains from that choice.
	 */
	@InternalItemId(357)
	@RegistryName("bowl_of_soup")
	ItemBaseTC BOWL_OF_SOUP = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/bowl_of_soup")));

	@InternalItemId(4014)
	@RegistryName("bunny_stew")
	ItemBaseTC BUNNY_STEW = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/bunny_stew")))
			.addRecipe((i, c) ->
			{
				// Only one stack follows i.stack() here, a single BUNNY from CrittersTC, with no
				// bottle.
				c.addCookingPotRecipe(i.stack(), CrittersTC.BUNNY.stack());
			});

	@InternalItemId(2425)
	@RegistryName("cooked_fish")
	ItemBaseTC COOKED_FISH = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/cooked_fish")))
			.addRecipe((i, c) ->
			{
				// The argument comes from the COOKABLE_FISH tag with count 1 rather than from one
				// fixed item. GOLDEN_CRITTERS, ANY_NORMAL_SQUIRREL, ANY_NORMAL_BIRD and the other
				// tag-based recipes below use the same form.
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.COOKABLE_FISH.ingredient(1));
			});

	@InternalItemId(2426)
	@RegistryName("cooked_shrimp")
	ItemBaseTC COOKED_SHRIMP = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/cooked_shrimp")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), ItemsTC.SHRIMP_FISH.stack());
			});

	@InternalItemId(4019)
	@RegistryName("escargot")
	ItemBaseTC ESCARGOT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/escargot")));

	@InternalItemId(5093)
	@RegistryName("froggle_bunwich")
	ItemBaseTC FROGGLE_BUNWICH = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 6)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/froggle_bunwich")))
			.addRecipe((i, c) ->
			{
				// FROG.stack(2) asks for two frogs. SAUTEED_FROG_LEGS uses FROG.stack() for one,
				// so the same critter feeds two recipes with different counts.
				c.addCookingPotRecipe(i.stack(), CrittersTC.FROG.stack(2));
			});

	@InternalItemId(4617)
	@RegistryName("frozen_banana_daiquiri")
	ItemBaseTC FROZEN_BANANA_DAIQUIRI = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 15)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/frozen_banana_daiquiri")))
			.addRecipe((i, c) ->
			{
				// Besides the banana and bottle, this recipe lists a BlocksTC.SNOW stack, the only
				// recipe here that does.
				c.addCookingPotRecipe(i.stack(), BANANA.stack(), BlocksTC.EMPTY_BOTTLE.stack(), BlocksTC.SNOW.stack());
			});

	@InternalItemId(4624)
	@RegistryName("fruit_juice")
	ItemBaseTC FRUIT_JUICE = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 15)
			.addRecipe((i, c) ->
			{
				// FRUIT_JUICE takes ingredient(2) from FRUITS plus a bottle, and FRUIT_SALAD takes
				// ingredient(3) plus a BOWL. Every fruit constant above adds FRUITS, so any of
				// them can fill these counts. Neither entry adds a tooltip.
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.FRUITS.ingredient(2), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4625)
	@RegistryName("fruit_salad")
	ItemBaseTC FRUIT_SALAD = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 25)
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.FRUITS.ingredient(3), BlocksTC.BOWL.stack());
			});

	@InternalItemId(4022)
	@RegistryName("golden_delight")
	ItemBaseTC GOLDEN_DELIGHT = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 48)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/golden_delight")))
			.addRecipe((i, c) ->
			{
				// GOLDEN_DELIGHT passes 48 for timeInMins, the largest value in this interface,
				// and its one ingredient comes from the GOLDEN_CRITTERS tag.
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.GOLDEN_CRITTERS.ingredient(1));
			});

	/**
	 * GRAPE_JUICE is the only drink given EXQUISITELY_STUFFED; every other drink passes WELL_FED
	 * or PLENTY_SATISFIED.
	 */
	@InternalItemId(4615)
	@RegistryName("grape_juice")
	ItemBaseTC GRAPE_JUICE = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 16)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/grape_juice")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), GRAPES.stack(2), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4024)
	@RegistryName("grilled_squirrel")
	ItemBaseTC GRILLED_SQUIRREL = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/grilled_squirrel")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.ANY_NORMAL_SQUIRREL.ingredient(1));
			});

	@InternalItemId(3195)
	@RegistryName("grub_soup")
	ItemBaseTC GRUB_SOUP = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/grub_soup")))
			.addRecipe((i, c) ->
			{
				// Three critter stacks, one each of GRUBBY, SLUGGY and BUGGY, all passed in one
				// call.
				c.addCookingPotRecipe(i.stack(), CrittersTC.GRUBBY.stack(), CrittersTC.SLUGGY.stack(), CrittersTC.BUGGY.stack());
			});

	@InternalItemId(4616)
	@RegistryName("lemonade")
	ItemBaseTC LEMONADE = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/lemonade")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), LEMON.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4403)
	@RegistryName("lobster_tail")
	ItemBaseTC LOBSTER_TAIL = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/lobster_tail")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), ItemsTC.ROCK_LOBSTER_FISH.stack());
			});

	@InternalItemId(5092)
	@RegistryName("monster_lasagna")
	ItemBaseTC MONSTER_LASAGNA = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/monster_lasagna")))
			.addRecipe((i, c) ->
			{
				// MONSTER_LASAGNA calls addRecipe twice, and each lambda makes its own cooking pot
				// call. The result is two separate recipes, one with eight ROTTEN_CHUNK and one
				// with eight VERTEBRA, not sixteen items in one.
				c.addCookingPotRecipe(i.stack(), ItemsTC.ROTTEN_CHUNK.stack(8));
			})
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), ItemsTC.VERTEBRA.stack(8));
			});

	@InternalItemId(4618)
	@RegistryName("peach_sangria")
	ItemBaseTC PEACH_SANGRIA = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/peach_sangria")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), PEACH.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4619)
	@RegistryName("pina_colada")
	ItemBaseTC PINA_COLADA = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pina_colada")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), PINEAPPLE.stack(), COCONUT.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4623)
	@RegistryName("prismatic_punch")
	ItemBaseTC PRISMATIC_PUNCH = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/prismatic_punch")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), STAR_FRUIT.stack(), DRAGON_FRUIT.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4031)
	@RegistryName("roasted_bird")
	ItemBaseTC ROASTED_BIRD = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/roasted_bird")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.ANY_NORMAL_BIRD.ingredient(1));
			});

	/**
	 * ROASTED_DUCK adds no recipe, unlike ROASTED_BIRD above, which draws one item from
	 * ANY_NORMAL_BIRD.
	 */
	@InternalItemId(4032)
	@RegistryName("roasted_duck")
	ItemBaseTC ROASTED_DUCK = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/roasted_duck")));

	@InternalItemId(4033)
	@RegistryName("sauteed_frog_legs")
	ItemBaseTC SAUTEED_FROG_LEGS = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/sauteed_frog_legs")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), CrittersTC.FROG.stack());
			});

	@InternalItemId(4034)
	@RegistryName("seafood_dinner")
	ItemBaseTC SEAFOOD_DINNER = food(ItemPotion.BuffInfoFood.EnumFoodLevel.EXQUISITELY_STUFFED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/seafood_dinner")))
			.addRecipe((i, c) ->
			{
				// SEAFOOD_DINNER_FISH gives ingredient(2), a count of two from the tag, where
				// COOKED_FISH asked for one from its own tag.
				c.addCookingPotRecipe(i.stack(), TagsTC.Items.SEAFOOD_DINNER_FISH.ingredient(2));
			});

	@InternalItemId(4622)
	@RegistryName("smoothie_of_darkness")
	ItemBaseTC SMOOTHIE_OF_DARKNESS = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/smoothie_of_darkness")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), BLACKCURRANT.stack(), ELDERBERRY.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(4620)
	@RegistryName("tropical_smoothie")
	ItemBaseTC TROPICAL_SMOOTHIE = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 20)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/tropical_smoothie")))
			.addRecipe((i, c) ->
			{
				c.addCookingPotRecipe(i.stack(), MANGO.stack(), PINEAPPLE.stack(), BlocksTC.EMPTY_BOTTLE.stack());
			});

	@InternalItemId(1787)
	@RegistryName("pumpkin_pie")
	ItemBaseTC PUMPKIN_PIE = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/pumpkin_pie")));

	@InternalItemId(5009)
	@RegistryName("teacup")
	ItemBaseTC TEACUP = drink(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 5)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/teacup")))
			.addRecipe((i, c) ->
			{
				// TEACUP calls c.addRecipe rather than addCookingPotRecipe. It passes
				// BlocksTC.TEAPOT itself, not a stack, followed by a WATER_BOTTLE stack from
				// PotionsTC.
				c.addRecipe(i.stack(), BlocksTC.TEAPOT, PotionsTC.WATER_BOTTLE.stack());
			});

	@InternalItemId(2427)
	@RegistryName("sashimi")
	ItemBaseTC SASHIMI = food(ItemPotion.BuffInfoFood.EnumFoodLevel.PLENTY_SATISFIED, 8)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/sashimi")))
			.addRecipe((i, c) ->
			{
				// SASHIMI is the only recipe here that goes through addCraftingRecipe, with one
				// item from the SASHIMI_FISH tag.
				c.addCraftingRecipe(i.stack(), TagsTC.Items.SASHIMI_FISH.ingredient(1));
			});

	@InternalItemId(4411)
	@RegistryName("shucked_oyster")
	ItemBaseTC SHUCKED_OYSTER = food(ItemPotion.BuffInfoFood.EnumFoodLevel.WELL_FED, 10)
			.handleExtraTooltip(t -> t.append(Translator.tooltipE("food/shucked_oyster")));

	/**
	 * Each call creates a new ItemPotion from BuffInfoFood(level, timeInMins) with
	 * EnumPotionType.BUFF, places it in TI_FOODS, sets use time 17 and tags it FOOD_ITEMS. Because
	 * every call makes a new object, each constant is a distinct item. Callers chain further calls
	 * on the returned value and store the result as ItemBaseTC. Example: food(WELL_FED, 5) for
	 * APPLE yields BuffInfoFood(WELL_FED, 5) before APPLE adds FRUITS.
	 */
	static ItemPotion food(ItemPotion.BuffInfoFood.EnumFoodLevel level, int timeInMins)
	{
		// The 17 here is a separate literal from the one in drink, so changing it alters only the
		// entries built with food.
		return new ItemPotion(new ItemPotion.BuffInfoFood(level, timeInMins), IPotionItem.EnumPotionType.BUFF)
				.inTab(ItemTabsTC.TI_FOODS)
				.withUseTime(17)
				.addToTag(TagsTC.Items.FOOD_ITEMS);
	}

	/**
	 * drink mirrors food, except that BuffInfoFood gets a third argument, SoundsTC.ITEMS_3_DRINK,
	 * and the base tag is FOOD_DRINKS. Moving an entry between food and drink therefore changes
	 * both its sound argument and which base tag it carries. Example: drink(WELL_FED, 10) for
	 * APPLE_JUICE yields BuffInfoFood(WELL_FED, 10, ITEMS_3_DRINK).
	 */
	static ItemPotion drink(ItemPotion.BuffInfoFood.EnumFoodLevel level, int timeInMins)
	{
		// Tab and use time repeat the values in food as their own literals, so the two factories
		// must be edited together to stay aligned.
		return new ItemPotion(new ItemPotion.BuffInfoFood(level, timeInMins, SoundsTC.ITEMS_3_DRINK), IPotionItem.EnumPotionType.BUFF)
				.inTab(ItemTabsTC.TI_FOODS)
				.withUseTime(17)
				.addToTag(TagsTC.Items.FOOD_DRINKS);
	}
}
