// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeModifier (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier
{
	private final double amount;
	private final int operation;
	private final String name;
	private final UUID id;
	private boolean isSaved = true;

	public AttributeModifier(UUID id, String name, double amount, int operation)
	{
		// Minecraft also rejects an empty name here; this stub accepts any name.
		if(operation < 0 || operation > 2)
			throw new IllegalArgumentException("Invalid operation " + operation);
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID func_111167_a()
	{
		return id;
	}

	public String func_111166_b()
	{
		return name;
	}

	public int func_111169_c()
	{
		return operation;
	}

	public double func_111164_d()
	{
		return amount;
	}

	public boolean func_111165_e()
	{
		return isSaved;
	}

	public AttributeModifier func_111168_a(boolean saved)
	{
		isSaved = saved;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id);
	}

	@Override
	public int hashCode()
	{
		return id.hashCode();
	}

	@Override
	public String toString()
	{
		return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
	}
}
