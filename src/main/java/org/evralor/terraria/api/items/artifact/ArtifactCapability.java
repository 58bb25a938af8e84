package org.evralor.terraria.api.items.artifact;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.artifact.params.BlockFallParam;
import org.evralor.terraria.api.items.artifact.params.JumpModificationParam;
import org.evralor.terraria.api.items.artifact.params.ManaModificationParam;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;

/**
 * Something an artifact may do for its wearer, asked with a parameter and answered with a result
 * (null: the artifact does not do it).
 */
public final class ArtifactCapability<PARAM, RESULT>
{
	/** Extra fall distance without damage; asked with the artifact's stack. */
	public static final ArtifactCapability<ItemStack, Float> ADDITIONAL_SAFE_FALL_DISTANCE = new ArtifactCapability<>("additional_safe_fall_distance");
	/** Whether landing on the block does not trigger it. */
	public static final ArtifactCapability<BlockFallParam, Boolean> PREVENT_BLOCK_FALL_CALL = new ArtifactCapability<>("prevent_block_fall_call");
	/** Extra jumps in the air. */
	public static final ArtifactCapability<JumpModificationParam, JumpModificationParam.Result> JUMP_MODIFIER = new ArtifactCapability<>("jump_modifier");
	/** Extra mana and mana regeneration. */
	public static final ArtifactCapability<ManaModificationParam, ManaModificationParam.Result> MANA_MODIFIER = new ArtifactCapability<>("mana_modifier");
	/** The colour of a yoyo string. */
	public static final ArtifactCapability<ItemStack, ItemString.StringColor> YOYO_STRING_COLOR = new ArtifactCapability<>("yoyo_string_color");

	/**
	 * Used only for toString; the capability constants are told apart by identity.
	 */
	public final String name;

	private ArtifactCapability(String name)
	{
		this.name = name;
	}

	/**
	 * The parameter of a request for this capability, typed.
	 */
	@SuppressWarnings("unchecked")
	public PARAM param(Object parameter)
	{
		// The cast is unchecked. A value of the wrong type fails with a ClassCastException only
		// where the caller uses it, not here.
		return (PARAM) parameter;
	}

	/**
	 * An answer for this capability, as the result type the caller asked with.
	 */
	@SuppressWarnings("unchecked")
	public <R> R out(Object result)
	{
		// R is chosen by the caller and is unchecked. Asking for the wrong type fails only when
		// the returned value is used.
		return (R) result;
	}

	@Override
	public String toString()
	{
		return "ArtifactCapability{" + name + "}";
	}
}
