/*
 * Butterfly critter items, one per variant. Each constructor records itself as its variant's item
 * if that slot is still empty, and puts every non-golden butterfly into the non-gold butterfly
 * tag. The enum holds each variant's texture path, model index and bug net level, hands out a
 * stack of its recorded item, and picks random world variants.
 */
package org.evralor.terraria.common.content.items.consumables.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.client.render.MaterialTexture;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.init.TagsTC;

/**
 * A caught butterfly of one of the kinds.
 */
public class ItemButterflyCritter
		extends ItemCritter
{
	protected final EnumButterfly type;

	public ItemButterflyCritter(CritterEntity<?> critter, EnumButterfly type)
	{
		super(critter);
		this.type = type;
		// Only the first item built for a variant is kept, so a later duplicate does not replace
		// it.
		if(type.item == null)
			type.item = this;
		if(type.catchLevel != BugNetLevel.GOLDEN)
			addToTag(TagsTC.Items.ANY_BUTTERFLY_NON_GOLD);
	}

	public EnumButterfly getType()
	{
		return type;
	}

	public enum EnumButterfly
	{
		JULIA("julia", 0, BugNetLevel.NORMAL),
		MONARCH("monarch", 0, BugNetLevel.NORMAL),
		PURPLE_EMPEROR("purple_emperor", 0, BugNetLevel.NORMAL),
		RED_ADMIRAL("red_admiral", 0, BugNetLevel.NORMAL),
		SULPHUR("sulphur", 0, BugNetLevel.NORMAL),
		TREE_NYMPH("tree_nymph", 0, BugNetLevel.NORMAL),
		ULYSSES("ulysses", 0, BugNetLevel.NORMAL),
		ZEBRA_SWALLOWTAIL("zebra_swallowtail", 0, BugNetLevel.NORMAL),
		/**
		 * HELL still counts as a surface variant in randomSurface, since only GOLDEN is filtered
		 * out.
		 */
		HELL("hell", 0, BugNetLevel.LAVAPROOF),
		GOLD("gold", 0, BugNetLevel.GOLDEN);

		public static final EnumButterfly[] VALUES = values();

		public final MaterialTexture texture;
		/**
		 * Which of the models draws this variant.
		 */
		public final int modelPointer;
		public final BugNetLevel catchLevel;
		/**
		 * The critter item of this variant (the first one made with it).
		 */
		ItemButterflyCritter item;

		EnumButterfly(String name, int modelPointer, BugNetLevel catchLevel)
		{
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/butterfly/" + name + ".png"), null);
			this.modelPointer = modelPointer;
			this.catchLevel = catchLevel;
		}

		public ItemStack stack()
		{
			// Gives an empty stack until an item has been constructed for this variant.
			return item != null ? item.stack() : ItemStack.field_190927_a;
		}

		/**
		 * A variant found out in the world: any but the golden one.
		 */
		public static EnumButterfly randomSurface(Random rng)
		{
			// The filter keeps nine of the ten variants, so rng.nextInt(9) picks an index from 0
			// to 8.
			EnumButterfly[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumButterfly[]::new);
			return common[rng.nextInt(common.length)];
		}
	}
}
