/*
 * Names an abstract game action with its input type, category and default keys, and registers
 * itself in a static id map when constructed. Its query methods take the KeyInput bound to it and
 * combine the state of every physical button for those keys. Any engaged or pressed button counts,
 * and the analog and axial results take the strongest button.
 */
package org.evralor.terraria.api.client.input.logical;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.client.input.logical.cat.LogicalInputCategory;
import org.evralor.terraria.api.client.input.physical.IInputButton;
import org.evralor.terraria.utils.math.Vector2;

public class LogicalInput
{
	private static final Map<ResourceLocation, LogicalInput> ALL_INPUTS = new HashMap<>();

	private final ResourceLocation id;
	private final IInputButton.InputType type;
	private final LogicalInputCategory category;
	private final ResourceLocation[] defaultKeys;

	public LogicalInput(IInputButton.InputType type, LogicalInputCategory category, ResourceLocation id, ResourceLocation... defaultKeys)
	{
		this.type = type;
		this.category = category;
		this.id = id;
		this.defaultKeys = defaultKeys;
		// putIfAbsent keeps the first input under an id; a later one with the same id is still
		// constructed but is not found through getAllInputs.
		ALL_INPUTS.putIfAbsent(id, this);
	}

	public boolean isEngaged(KeyInput input)
	{
		return input.get().anyMatch(IInputButton::isEngaged);
	}

	public boolean isPressed(KeyInput input)
	{
		return input.get().anyMatch(IInputButton::getBinary);
	}

	public float getAnalog(KeyInput input)
	{
		// Takes the largest analog value; with no buttons the result is 0.
		return (float) input.get().mapToDouble(IInputButton::getAnalog).max().orElse(0D);
	}

	public Vector2 getAxial(KeyInput input)
	{
		// Picks the longest vector, so a stick pushed to length 0.8 wins over one at 0.3; with no
		// buttons the result is Vector2.ZERO.
		return input.get().map(IInputButton::getAxial)
				.max(Comparator.comparingDouble(Vector2::length))
				.orElse(Vector2.ZERO);
	}

	public static Map<ResourceLocation, LogicalInput> getAllInputs()
	{
		// Returns the live map itself; GameInputKeymap iterates it to decide which inputs are
		// saved.
		return ALL_INPUTS;
	}

	public ResourceLocation getId()
	{
		return id;
	}

	public IInputButton.InputType getType()
	{
		return type;
	}

	public LogicalInputCategory getCategory()
	{
		return category;
	}

	public ResourceLocation[] getDefaultKeys()
	{
		return defaultKeys;
	}
}
