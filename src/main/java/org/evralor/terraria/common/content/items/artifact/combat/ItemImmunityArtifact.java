/*
 * Decides whether a worn accessory blocks a given buff, using either a predicate or a tag chosen
 * at construction. Each constructor sets exactly one of the two fields and leaves the other null.
 * grantsImmunityTo tests the predicate when it is present and otherwise checks tag membership
 * against the player's world.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import java.util.function.Predicate;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * An accessory that keeps the buffs it matches off its wearer.
 */
public class ItemImmunityArtifact
		extends ItemBaseArtifactTC
{
	/**
	 * Set only by the predicate constructor; when it is null, the tag decides instead.
	 */
	protected final Predicate<BuffBase> immuneTo;
	protected final TagKey<BuffBase> immuneTag;

	public ItemImmunityArtifact(Predicate<BuffBase> immuneTo)
	{
		this.immuneTo = immuneTo;
		this.immuneTag = null;
		hasTooltip = true;
	}

	/**
	 * Immune to every buff in the tag.
	 */
	public ItemImmunityArtifact(TagKey<BuffBase> immuneTag)
	{
		this.immuneTo = null;
		this.immuneTag = immuneTag;
		hasTooltip = true;
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		// A null buff is never blocked, and neither test runs for it.
		return buff != null && (immuneTo != null ? immuneTo.test(buff) : TagHelper.test(immuneTag, player.field_70170_p, buff));
	}
}
