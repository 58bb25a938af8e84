package org.evralor.terraria.common.content.items.consumables.critters;

import java.util.Random;

import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.client.render.MaterialTexture;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.entity.bugnet.CritterEntity;

/**
 * A caught bunny of one of the variants.
 */
public class ItemBunnyCritter
		extends ItemCritter
{
	protected final EnumBunny type;

	public ItemBunnyCritter(CritterEntity<?> critter, EnumBunny type)
	{
		super(critter);
		this.type = type;
		// Only the first item made with a variant is kept.
		if(type.item == null)
			type.item = this;
	}

	public EnumBunny getType()
	{
		return type;
	}

	public enum EnumBunny
	{
		NORMAL("normal", 0, BugNetLevel.NORMAL),
		AMBER("amber", 0, BugNetLevel.NORMAL),
		AMETHYST("amethyst", 0, BugNetLevel.NORMAL),
		DIAMOND("diamond", 0, BugNetLevel.NORMAL),
		EMERALD("emerald", 0, BugNetLevel.NORMAL),
		RUBY("ruby", 0, BugNetLevel.NORMAL),
		SAPPHIRE("sapphire", 0, BugNetLevel.NORMAL),
		TOPAZ("topaz", 0, BugNetLevel.NORMAL),
		GOLD("gold", 0, BugNetLevel.GOLDEN);

		public static final EnumBunny[] VALUES = values();

		public final MaterialTexture texture;
		/**
		 * Which of the models draws this variant.
		 */
		public final int modelPointer;
		public final BugNetLevel catchLevel;
		/**
		 * The critter item of this variant (the first one made with it).
		 */
		ItemBunnyCritter item;

		EnumBunny(String name, int modelPointer, BugNetLevel catchLevel)
		{
			this.texture = new MaterialTexture(InfoTC.tx("entity/critters/bunny/" + name + ".png"), null);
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
		public static EnumBunny randomSurface(Random rng)
		{
			EnumBunny[] common = java.util.Arrays.stream(VALUES).filter(v -> v.catchLevel != BugNetLevel.GOLDEN).toArray(EnumBunny[]::new);
			// Eight variants pass the filter, each picked with chance 1/8. The array is rebuilt on
			// every call.
			return common[rng.nextInt(common.length)];
		}
	}
}
