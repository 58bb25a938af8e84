/*
 * Wraps another movement input. On each update it updates the wrapped input first, then copies its
 * state with both movement axes negated. The static helpers add or remove exactly one layer of
 * wrapping, so reversing an input that is already reversed returns it unchanged instead of
 * negating it twice.
 */
package org.evralor.terraria.api.client.input.logical.movement;

import net.minecraft.util.MovementInput;

/**
 * Wraps a player's movement input and turns its directions around (the Confused debuff).
 */
public class MovementInputReversed
		extends MovementInput
{
	public final MovementInput parent;

	protected MovementInputReversed(MovementInput parent)
	{
		this.parent = parent;
	}

	public static MovementInput makeReversed(MovementInput input)
	{
		return input instanceof MovementInputReversed ? input : new MovementInputReversed(input);
	}

	public static MovementInput removeInverse(MovementInput input)
	{
		return input instanceof MovementInputReversed ? ((MovementInputReversed) input).parent : input;
	}

	@Override
	public void func_78898_a()
	{
		parent.func_78898_a();
		// The parent must update first so these read this tick's values; for example, an axis at 1
		// becomes -1. The other two fields are copied unchanged.
		field_78902_a = -parent.field_78902_a;
		field_192832_b = -parent.field_192832_b;
		field_78901_c = parent.field_78901_c;
		field_78899_d = parent.field_78899_d;
	}
}
