/*
 * A consumable item: a left-click checks whether its BuffInfo can apply, then sets a use cooldown
 * and plays the info's sound, and on the server applies the effect and takes one item from the
 * stack unless the player is in creative mode. The BuffInfo subclasses heal with potion sickness,
 * restore mana, give a timed buff, feed the player or send them to their spawn point. andThen
 * joins several infos into one. Registering the item passes its registry name on to the info, and
 * tooltips list the item's own lines, then the info's lines, then any extra lines.
 */
package org.evralor.terraria.common.content.items;

import com.zeitheron.hammercore.utils.WorldUtil;

import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IConsumable;
import org.evralor.terraria.api.items.functional.IPotionItem;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.artifact.health.ItemPhilosopherStone;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;

/**
 * A potion, food or drink: a swing uses one and applies its {@link BuffInfo}.
 */
public class ItemPotion
		extends ItemBaseTC
		implements IConsumable
{
	/**
	 * Set once and used for everything: the use check, the sound, the effect, the tooltip lines
	 * and the registration hook.
	 */
	public final BuffInfo info;
	public final IPotionItem.EnumPotionType type;
	/**
	 * Stays null until handleExtraTooltip is called, and describeStack skips it while it is null.
	 */
	protected Consumer<TooltipBody> extraTooltip;

	public ItemPotion(BuffInfo info, IPotionItem.EnumPotionType type)
	{
		this.info = info;
		this.type = type;
		// Also used as the cooldown that each successful use sets on the player's data.
		this.displayUseTime = 17;
		// Stacks hold up to 30 potions.
		func_77625_d(30);
		inTab(ItemTabsTC.TI_POTIONS);
	}

	public ItemPotion handleExtraTooltip(Consumer<TooltipBody> tooltip)
	{
		// The first handler is stored as it is and later ones are joined with andThen, so the
		// handlers run in the order they were added.
		extraTooltip = extraTooltip == null ? tooltip : extraTooltip.andThen(tooltip);
		return this;
	}

	@Override
	public void onRegistered()
	{
		super.onRegistered();
		// The registry name only exists once the item is registered, and the info's hook is
		// skipped without it.
		if(getRegistryName() != null)
			info.register(getRegistryName());
	}

	@Override
	public void onLeftClick(EntityPlayer player, ItemStack swingStack)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// A refused use does nothing at all: no cooldown, no sound and no change to the stack.
		if(!info.canApply(player, pd))
			return;
		pd.cooldown(displayUseTime);
		// The cooldown and sound come before the side check, so the client reacts at once while
		// only the server changes any state.
		TerrariaCraftAPI.SOUNDS.playSound(info.getSound(), player.field_70170_p, player.func_174791_d(), 1F, 1F, SoundCategory.PLAYERS);
		if(player.field_70170_p.field_72995_K)
			return;
		info.apply(player, pd);
		// Creative players keep the item, and everyone else loses one from the swung stack.
		if(!pd.isCreative())
			swingStack.func_190918_g(1);
	}

	@Override
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		super.describeStack(stack, lines, player);
		// The info's lines come after the base lines and before any extra tooltip lines.
		info.describe(lines);
		if(extraTooltip != null)
			extraTooltip.accept(lines);
	}

	/**
	 * What using the item does. Chained infos apply one after the other.
	 */
	public static abstract class BuffInfo
	{
		public abstract void apply(EntityPlayer player, PlayerDataTC data);

		public boolean canApply(EntityPlayer player, PlayerDataTC data)
		{
			return true;
		}

		public void describe(TooltipBody lines)
		{
		}

		/**
		 * Called once the potion item has its registry name.
		 */
		public void register(ResourceLocation potionItemId)
		{
		}

		public Object getSound()
		{
			return SoundsTC.ITEMS_3_DRINK;
		}

		/**
		 * The joined info checks both parts, runs them first then next, lists both tooltips and
		 * registers both, but takes its sound from first only. Longer chains nest, so
		 * a.andThen(b).andThen(c) runs a, b, c.
		 */
		public BuffInfo andThen(BuffInfo next)
		{
			BuffInfo first = this;
			return new BuffInfo()
			{
				@Override
				public void apply(EntityPlayer player, PlayerDataTC data)
				{
					first.apply(player, data);
					next.apply(player, data);
				}

				@Override
				public boolean canApply(EntityPlayer player, PlayerDataTC data)
				{
					// This short-circuits, so next is not asked when first refuses, and either
					// part refusing blocks the whole chain.
					return first.canApply(player, data) && next.canApply(player, data);
				}

				@Override
				public void describe(TooltipBody lines)
				{
					first.describe(lines);
					next.describe(lines);
				}

				@Override
				public void register(ResourceLocation potionItemId)
				{
					first.register(potionItemId);
					next.register(potionItemId);
				}

				@Override
				public Object getSound()
				{
					// The sound of next is never used.
					return first.getSound();
				}
			};
		}
	}

	/**
	 * Heals the player, then keeps healing potions off for a while (potion sickness).
	 */
	public static class BuffInfoHeal
			extends BuffInfo
	{
		public final int health, sicknessSeconds;

		public BuffInfoHeal(int health, int sicknessSeconds)
		{
			this.health = health;
			this.sicknessSeconds = sicknessSeconds;
		}

		@Override
		public boolean canApply(EntityPlayer player, PlayerDataTC data)
		{
			// Heal potions are refused while potion sickness lasts, so a heal joined with andThen
			// blocks the whole joined potion too.
			return !data.activeBuffs().isBuffActive(BuffsTC.POTION_SICKNESS);
		}

		@Override
		public void apply(EntityPlayer player, PlayerDataTC data)
		{
			data.health().heal(health);
			// The sickness length in ticks is seconds times 20, scaled by the philosopher's stone
			// factor and rounded; for example 60 seconds with a factor of 0.75 gives 60 * 20 *
			// 0.75 = 900 ticks.
			data.activeBuffs().applyBuff(BuffsTC.POTION_SICKNESS, Math.round(sicknessSeconds * 20 * ItemPhilosopherStone.getPotionSicknessFactor(data)), 1);
		}

		@Override
		public void describe(TooltipBody lines)
		{
			lines.append(Translator.tooltipE("potions/heal", health));
		}
	}

	/**
	 * Restores mana.
	 */
	public static class BuffInfoRestoreMana
			extends BuffInfo
	{
		public final int mana;

		public BuffInfoRestoreMana(int mana)
		{
			this.mana = mana;
		}

		@Override
		public void apply(EntityPlayer player, PlayerDataTC data)
		{
			// Mana is capped at the maximum; for example 180 of 200 plus 50 gives 200, not 230.
			data.mana().mana = Math.min(data.mana().maxMana, data.mana().mana + mana);
		}

		@Override
		public void describe(TooltipBody lines)
		{
			lines.append(Translator.tooltipE("potions/mana", mana));
		}
	}

	/**
	 * Gives a buff for a time, described by a tooltip key (a short key under "tooltip.terraria:",
	 * or a full key with {@link #setTooltipFromRoot()}).
	 */
	public static class BuffInfoBuff
			extends BuffInfo
	{
		public final BuffBase buff;
		public final int ticks;
		/**
		 * The same format arguments are passed to every tooltip line.
		 */
		public final Object[] params;
		protected String[] tooltip;
		protected boolean tooltipFromRoot;

		public BuffInfoBuff(Duration duration, BuffBase buff)
		{
			// A tick is 50 ms, so 30 seconds gives 30000 / 50 = 600 ticks, and any remainder under
			// 50 ms is dropped.
			this((int) (duration.toMillis() / 50L), buff, new Object[0], new String[0]);
		}

		public BuffInfoBuff(int minutes, BuffBase buff)
		{
			// There are 1200 ticks in a minute (20 a second times 60), so 8 minutes gives 9600
			// ticks; the empty key array means no tooltip lines.
			this(minutes * 1200, buff, new Object[0], new String[0]);
		}

		public BuffInfoBuff(int minutes, BuffBase buff, String tooltip)
		{
			this(minutes * 1200, buff, new Object[0], new String[] { tooltip });
		}

		public BuffInfoBuff(int minutes, BuffBase buff, Object[] params, String tooltip)
		{
			this(minutes * 1200, buff, params, new String[] { tooltip });
		}

		/**
		 * @param params the tooltip's format arguments by tooltip line; the single line is 0.
		 */
		public BuffInfoBuff(int minutes, BuffBase buff, Map<Integer, Object[]> params, String tooltip)
		{
			// Only entry 0 is read, and a map without it gives the line no format arguments.
			this(minutes * 1200, buff, params.getOrDefault(0, new Object[0]), new String[] { tooltip });
		}

		protected BuffInfoBuff(int ticks, BuffBase buff, Object[] params, String[] tooltip)
		{
			this.ticks = ticks;
			this.buff = buff;
			this.params = params;
			this.tooltip = tooltip;
		}

		public BuffInfoBuff setTooltipFromRoot()
		{
			tooltipFromRoot = true;
			return this;
		}

		@Override
		public void apply(EntityPlayer player, PlayerDataTC data)
		{
			data.activeBuffs().applyBuff(buff, ticks, 1);
		}

		@Override
		public void describe(TooltipBody lines)
		{
			// A null key array adds no lines, just like an empty one.
			if(tooltip == null)
				return;
			for(String key : tooltip)
				lines.append(tooltipFromRoot ? new I18nTooltipElement(key, params) : Translator.tooltipE(key, params));
		}
	}

	/**
	 * Food and drinks: fill the hunger bar by the level, the longer-lasting ones saturate more.
	 */
	public static class BuffInfoFood
			extends BuffInfo
	{
		public final EnumFoodLevel level;
		public final int minutes;
		protected final Object sound;

		public BuffInfoFood(EnumFoodLevel level, int minutes)
		{
			this(level, minutes, SoundsTC.ITEMS_2_EAT);
		}

		public BuffInfoFood(EnumFoodLevel level, int minutes, Object sound)
		{
			this.level = level;
			this.minutes = minutes;
			this.sound = sound;
		}

		@Override
		public void apply(EntityPlayer player, PlayerDataTC data)
		{
			// Adds the level's food points and a saturation of level.saturation * minutes / 10,
			// with minutes capped at 60; for example PLENTY_SATISFIED for 30 minutes gives 0.6 *
			// 30 / 10 = 1.8, and EXQUISITELY_STUFFED for 90 minutes gives 0.9 * 60 / 10 = 5.4.
			player.func_71024_bL().func_75122_a(level.food, level.saturation * Math.min(minutes, 60) / 10F);
		}

		@Override
		public Object getSound()
		{
			return sound;
		}

		@Override
		public void describe(TooltipBody lines)
		{
			// The key comes from the lower-cased level name, such as "food/well_fed", with the
			// minutes as its argument.
			lines.append(Translator.tooltipE("food/" + level.name().toLowerCase(), minutes));
		}

		public enum EnumFoodLevel
		{
			/**
			 * Each level gives food points and a saturation rate that BuffInfoFood.apply scales by
			 * duration.
			 */
			WELL_FED(4, 0.3F),
			PLENTY_SATISFIED(6, 0.6F),
			EXQUISITELY_STUFFED(8, 0.9F);

			public final int food;
			public final float saturation;

			EnumFoodLevel(int food, float saturation)
			{
				this.food = food;
				this.saturation = saturation;
			}
		}
	}

	/**
	 * Takes the player home, to the spawn point.
	 */
	public static class BuffInfoTPToSpawn
			extends BuffInfo
	{
		@Override
		public void apply(EntityPlayer player, PlayerDataTC data)
		{
			// Only a server-side player can be teleported; any other player instance is left
			// unchanged.
			if(!(player instanceof EntityPlayerMP))
				return;
			BlockPos pos = data.getSpawnLocation();
			// The sound plays at the player's position before the move, at a quarter volume.
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.TELEPORT, player.field_70170_p, player.func_174791_d(), 0.25F, 1F, SoundCategory.PLAYERS);
			// Centres the player on the spawn block horizontally and sets them 0.1 above its base.
			WorldUtil.teleportPlayer((EntityPlayerMP) player, 0, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.1D, pos.func_177952_p() + 0.5D);
		}

		@Override
		public void describe(TooltipBody lines)
		{
			lines.append(Translator.tooltipE("potions/recall"));
		}
	}
}
