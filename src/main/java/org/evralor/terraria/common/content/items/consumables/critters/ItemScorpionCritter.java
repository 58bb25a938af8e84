package org.evralor.terraria.common.content.items.consumables.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;

/**
 * A caught scorpion, plain or black.
 */
public class ItemScorpionCritter
		extends ItemCritter
{
	protected final EnumScorpion type;

	public ItemScorpionCritter(CritterEntity<?> critter, EnumScorpion type)
	{
		super(critter);
		this.type = type;
		// Only the first item made with a variant is kept.
		if(type.item == null)
			type.item = this;
	}

	public EnumScorpion getType()
	{
		return type;
	}

	public enum EnumScorpion
	{
		NORMAL("normal", 0, BugNetLevel.NORMAL),
		/**
		 * No variant is golden, so randomSurface picks from both.
		 */
		BLACK("black", 1, BugNetLevel.NORMAL);

		public static final EnumScorpion[] VALUES = values();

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
		ItemScorpionCritter item;

		EnumScorpion(String name, int modelPointer, BugNetLevel catchLevel)
		{
			this.name = name;
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/scorpion/" + name + ".png"), null);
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
		public static EnumScorpion randomSurface(Random rng)
		{
			EnumScorpion[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumScorpion[]::new);
			// Each of the two is picked with chance 1/2.
			return common[rng.nextInt(common.length)];
		}
	}
}
