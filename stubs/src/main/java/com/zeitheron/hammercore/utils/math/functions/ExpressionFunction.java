// Stand-in for the library class com.zeitheron.hammercore.utils.math.functions.ExpressionFunction (only what the mod uses).
package com.zeitheron.hammercore.utils.math.functions;

/** A one-argument function usable by name in an evaluated expression. */
public abstract class ExpressionFunction
{
	public final String functionName;

	public ExpressionFunction(String functionName)
	{
		this.functionName = functionName;
	}

	public boolean accepts(String functionName, double x)
	{
		return this.functionName.equalsIgnoreCase(functionName);
	}

	public abstract double apply(String functionName, double x);
}
