/*
 * Names a top-level script function together with its parameter names and whether it is marked
 * required. The Builder collects the parameters and the required flag, and build supplies the
 * function name.
 */
package org.evralor.terraria.asm.addons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionRequirements
{
	final String name;
	final List<String> parameters;
	final boolean isRequired;
	
	public FunctionRequirements(String name, List<String> parameters, boolean isRequired)
	{
		this.name = name;
		// A read-only view of the given list, so later changes to that list show through.
		this.parameters = Collections.unmodifiableList(parameters);
		this.isRequired = isRequired;
	}
	
	public static Builder builder()
	{
		return new Builder();
	}
	
	public boolean isRequired()
	{
		return isRequired;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getParameterCount()
	{
		return parameters.size();
	}
	
	public List<String> getParameters()
	{
		return parameters;
	}
	
	@Override
	public String toString()
	{
		// For example, name onUse with parameters player and item prints as function onUse(player,
		// item).
		return "function " + name + '(' + String.join(", ", parameters) + ')';
	}
	
	public static class Builder
	{
		private boolean required = false;
		private final List<String> parameters = new ArrayList<>();
		
		private Builder()
		{
		}
		
		public Builder param(String param)
		{
			parameters.add(param);
			return this;
		}
		
		public Builder params(String... params)
		{
			Collections.addAll(parameters, params);
			return this;
		}
		
		public Builder require()
		{
			this.required = true;
			return this;
		}
		
		public FunctionRequirements build(String name)
		{
			return new FunctionRequirements(name, this.parameters, this.required);
		}
	}
}
