/*
 * Dragonfly critter items, one per colour. Each constructor claims its colour's item slot if it is
 * still empty, and tags every non-golden dragonfly as a non-gold dragonfly. The enum keeps each
 * colour's name, texture, model index and bug net level, returns a stack of the claimed item, and
 * draws random world colours from the non-golden ones.
 */
package org.evralor.terraria.common.content.items.consumables.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.init.TagsTC;

/**
 * A caught dragonfly of one of the colours.
 */
public class ItemDragonflyCritter
		extends ItemCritter
{
	protected final EnumDragonfly type;

	public ItemDragonflyCritter(CritterEntity<?> critter, EnumDragonfly type)
	{
		super(critter);
		this.type = type;
		// Only the first item built for a colour is kept; later ones leave the slot alone.
		if(type.item == null)
			type.item = this;
		if(type.catchLevel != BugNetLevel.GOLDEN)
			addToTag(TagsTC.Items.ANY_DRAGONFLY_NON_GOLD);
	}

	public EnumDragonfly getType()
	{
		return type;
	}

	public enum EnumDragonfly
	{
		BLACK("black", 0, BugNetLevel.NORMAL),
		BLUE("blue", 0, BugNetLevel.NORMAL),
		GREEN("green", 0, BugNetLevel.NORMAL),
		ORANGE("orange", 0, BugNetLevel.NORMAL),
		RED("red", 0, BugNetLevel.NORMAL),
		YELLOW("yellow", 0, BugNetLevel.NORMAL),
		GOLD("gold", 0, BugNetLevel.GOLDEN);

		public static final EnumDragonfly[] VALUES = values();

		public final String name;
		public final MaterialTexture texture;
		/**
		 * Which of the models draws this variant.
		 */
		public final int modelPointer;
		public final BugNetLevel catchLevel;
		/**
		 * The critter item of this variant (the first one made with it).
		 */
		ItemDragonflyCritter item;

		EnumDragonfly(String name, int modelPointer, BugNetLevel catchLevel)
		{
			// The same name forms the texture path below; for example, blue gives
			// entity/critters/dragonfly/blue.png.
			this.name = name;
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/dragonfly/" + name + ".png"), null);
			this.modelPointer = modelPointer;
			this.catchLevel = catchLevel;
		}

		public ItemStack stack()
		{
			return item != null ? item.stack() : ItemStack.field_190927_a;
		}

		/**
		 * A variant found out in the world: any but the golden one.
		 */
		public static EnumDragonfly randomSurface(Random rng)
		{
			// Six of the seven colours pass the filter, so rng.nextInt(6) chooses among BLACK to
			// YELLOW.
			EnumDragonfly[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumDragonfly[]::new);
			return common[rng.nextInt(common.length)];
		}
	}
}
