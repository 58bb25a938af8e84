package org.evralor.terraria.api.items.functional;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.armor.ModelTCArmor;
import org.evralor.terraria.common.content.items.armor.TerrariaArmorSet;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A piece of armor of one of the mod's armor sets.
 */
public interface IArmor
{
	EnumArmor getArmorSlot();

	TerrariaArmorSet getArmorSet();

	/**
	 * Vanity armor only changes the looks and goes only into vanity slots.
	 */
	default boolean isVanity()
	{
		return false;
	}

	static AssetBuilder assetBuilder()
	{
		return new AssetBuilder();
	}

	/**
	 * The client assets of an armor set: its model, made on first use.
	 */
	class AssetBuilder
	{
		@Nullable
		protected Supplier<Supplier<ModelTCArmor>> model;
		private ModelTCArmor built;

		public AssetBuilder withModel(Supplier<Supplier<ModelTCArmor>> model)
		{
			this.model = model;
			return this;
		}

		@Nullable
		@SideOnly(Side.CLIENT)
		public ModelTCArmor getModel()
		{
			// The model is built on the first call and cached. If the supplier gives null, it is
			// asked again on the next call.
			if(built == null && model != null)
				built = model.get().get();
			return built;
		}
	}

	/**
	 * What wearing a whole armor set gives.
	 */
	interface ISetBonus
	{
		/**
		 * The defense the full set adds.
		 */
		default int getDefense()
		{
			return 0;
		}

		/**
		 * The movement speed the full set adds, in percent.
		 */
		default float getMovementSpeed()
		{
			return 0F;
		}

		/**
		 * Runs every tick on the server while the full set is worn.
		 */
		default void apply(PlayerDataTC data)
		{
		}

		/**
		 * Runs every client tick while the full set is worn (its particles).
		 */
		@SideOnly(Side.CLIENT)
		default void applyFX(PlayerDataTC data)
		{
		}

		/**
		 * A set bonus that only adds defense; every other bonus keeps its default.
		 */
		static ISetBonus DEFENSE(int defense)
		{
			return new ISetBonus()
			{
				@Override
				public int getDefense()
				{
					return defense;
				}
			};
		}

		/**
		 * A set bonus that only adds movement speed, in percent.
		 */
		static ISetBonus ADD_MOVEMENT_SPEED(float percent)
		{
			return new ISetBonus()
			{
				@Override
				public float getMovementSpeed()
				{
					return percent;
				}
			};
		}
	}
}
