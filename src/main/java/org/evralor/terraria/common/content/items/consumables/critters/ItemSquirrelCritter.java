/*
 * Squirrel critter items, one per variant. Each constructor claims its variant's item slot if it
 * is still empty, and tags every non-golden squirrel as a normal squirrel. The enum keeps each
 * variant's texture path, model index and bug net level, returns a stack of the claimed item, and
 * draws random world variants from the non-golden ones.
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
 * A caught squirrel of one of the variants.
 */
public class ItemSquirrelCritter
		extends ItemCritter
{
	protected final EnumSquirrel type;

	public ItemSquirrelCritter(CritterEntity<?> critter, EnumSquirrel type)
	{
		super(critter);
		this.type = type;
		// Only the first item built for a variant is kept.
		if(type.item == null)
			type.item = this;
		if(type.catchLevel != BugNetLevel.GOLDEN)
			addToTag(TagsTC.Items.ANY_NORMAL_SQUIRREL);
	}

	public EnumSquirrel getType()
	{
		return type;
	}

	public enum EnumSquirrel
	{
		NORMAL("normal", 0, BugNetLevel.NORMAL),
		/**
		 * RED shares the surface pool with the gem squirrels, since randomSurface excludes only
		 * GOLDEN.
		 */
		RED("red", 0, BugNetLevel.NORMAL),
		AMBER("amber", 0, BugNetLevel.NORMAL),
		AMETHYST("amethyst", 0, BugNetLevel.NORMAL),
		DIAMOND("diamond", 0, BugNetLevel.NORMAL),
		EMERALD("emerald", 0, BugNetLevel.NORMAL),
		RUBY("ruby", 0, BugNetLevel.NORMAL),
		SAPPHIRE("sapphire", 0, BugNetLevel.NORMAL),
		TOPAZ("topaz", 0, BugNetLevel.NORMAL),
		GOLD("gold", 0, BugNetLevel.GOLDEN);

		public static final EnumSquirrel[] VALUES = values();

		public final MaterialTexture texture;
		/**
		 * Which of the models draws this variant.
		 */
		public final int modelPointer;
		public final BugNetLevel catchLevel;
		/**
		 * The critter item of this variant (the first one made with it).
		 */
		ItemSquirrelCritter item;

		EnumSquirrel(String name, int modelPointer, BugNetLevel catchLevel)
		{
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/squirrel/" + name + ".png"), null);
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
		public static EnumSquirrel randomSurface(Random rng)
		{
			// Nine of the ten variants pass, so rng.nextInt(9) picks one of NORMAL to TOPAZ.
			EnumSquirrel[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumSquirrel[]::new);
			return common[rng.nextInt(common.length)];
		}
	}
}
