package org.evralor.terraria.common.content.items.consumables.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.client.render.MaterialTexture;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.init.TagsTC;

/**
 * A caught bird of one of the kinds.
 */
public class ItemBirdCritter
		extends ItemCritter
{
	protected final EnumBird type;

	public ItemBirdCritter(CritterEntity<?> critter, EnumBird type)
	{
		super(critter);
		this.type = type;
		// Only the first item made with a variant is kept. Later ones never replace it.
		if(type.item == null)
			type.item = this;
		// Non-golden birds join ANY_NORMAL_BIRD. Here only the golden one joins ANY_BIRD.
		addToTag(type.catchLevel != BugNetLevel.GOLDEN ? TagsTC.Items.ANY_NORMAL_BIRD : TagsTC.Items.ANY_BIRD);
	}

	public EnumBird getType()
	{
		return type;
	}

	public enum EnumBird
	{
		NORMAL("normal", 0, BugNetLevel.NORMAL),
		BLUE_JAY("blue_jay", 1, BugNetLevel.NORMAL),
		CARDINAL("cardinal", 2, BugNetLevel.NORMAL),
		/**
		 * Golden shares model 0 with NORMAL.
		 */
		GOLD("gold", 0, BugNetLevel.GOLDEN);

		public static final EnumBird[] VALUES = values();

		public final MaterialTexture texture;
		/**
		 * Which of the models draws this variant.
		 */
		public final int modelPointer;
		public final BugNetLevel catchLevel;
		/**
		 * The critter item of this variant (the first one made with it).
		 */
		ItemBirdCritter item;

		EnumBird(String name, int modelPointer, BugNetLevel catchLevel)
		{
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/bird/" + name + ".png"), null);
			this.modelPointer = modelPointer;
			this.catchLevel = catchLevel;
		}

		public ItemStack stack()
		{
			// An empty stack until an item of this variant exists.
			return item != null ? item.stack() : ItemStack.field_190927_a;
		}

		/**
		 * A variant found out in the world: any but the golden one.
		 */
		public static EnumBird randomSurface(Random rng)
		{
			EnumBird[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumBird[]::new);
			// Three variants pass the filter, each picked with chance 1/3. An empty result would
			// make nextInt throw.
			return common[rng.nextInt(common.length)];
		}
	}
}
