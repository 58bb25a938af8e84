/*
 * Describes what a script annotation must look like: its name, the type allowed for each property,
 * and which properties must be present. The Builder collects typed properties, each optionally
 * required, and build fixes them. checkErrors then tests a parsed ScriptAnnotation and returns the
 * first problem as a message, or null when the annotation matches.
 */
package org.evralor.terraria.asm.addons;

import com.zeitheron.hammercore.lib.zlib.json.JSONArray;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AnnotationRequirements
{
	public final String name;
	public final Map<String, Class<?>> propertyTypes;
	final Set<String> requiredProperties;
	
	public AnnotationRequirements(String name, Map<String, Class<?>> propertyTypes, Set<String> requiredProperties)
	{
		this.name = name;
		this.propertyTypes = propertyTypes;
		this.requiredProperties = requiredProperties;
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure: name, then missing required
	 * properties, then undeclared properties, then value types. For example, with only id declared
	 * and required, an annotation carrying id and size fails on size as an excess property.
	 */
	public String checkErrors(ScriptAnnotation annotation)
	{
		if(!name.equals(annotation.name))
			return "Expected annotation name " + JSONObject.quote(name) + ", got: " + JSONObject.quote(annotation.name);
		
		if(!annotation.properties.keySet().containsAll(requiredProperties))
		{
			List<String> missing = new ArrayList<>(requiredProperties);
			missing.removeAll(annotation.properties.keySet());
			return "Missing properties in the annotation: " + missing;
		}
		
		for(Map.Entry<String, Object> entry : annotation.properties.entrySet())
		{
			Class<?> type = propertyTypes.get(entry.getKey());
			if(type == null)
				return "Found excess annotation property: " + entry.getKey();
			
			// A null value passes any declared type. Otherwise the value's class must be the
			// declared type or a subtype of it.
			if(entry.getValue() != null && !type.isAssignableFrom(entry.getValue().getClass()))
				return "Type mismatch in property " + entry.getKey() + ". Expected " + type.getName() + ", got " + entry.getValue().getClass().getName();
		}
		
		return null;
	}
	
	public static Builder builder()
	{
		return new Builder();
	}
	
	public static class Builder
	{
		String name;
		final Map<String, Class<?>> propertyTypes = new HashMap<>();
		final Set<String> requiredProperties = new HashSet<>();
		
		Builder()
		{
		}
		
		public Builder setName(String name)
		{
			this.name = name;
			return this;
		}
		
		public Builder paramString(String prop, boolean required)
		{
			propertyTypes.put(prop, String.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		public Builder paramInteger(String prop, boolean required)
		{
			// Whole numbers are expected as Long, so an Integer value would fail the type check.
			propertyTypes.put(prop, Long.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		public Builder paramDecimal(String prop, boolean required)
		{
			// Decimals are expected as Double.
			propertyTypes.put(prop, Double.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		public Builder paramBoolean(String prop, boolean required)
		{
			propertyTypes.put(prop, Boolean.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		public Builder paramJsonObject(String prop, boolean required)
		{
			propertyTypes.put(prop, JSONObject.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		public Builder paramJsonArray(String prop, boolean required)
		{
			propertyTypes.put(prop, JSONArray.class);
			if(required) requiredProperties.add(prop);
			return this;
		}
		
		/**
		 * The wrapped map and set are read-only views of the builder's own collections, so params
		 * added to this builder later also appear in the built object.
		 */
		public AnnotationRequirements build()
		{
			return new AnnotationRequirements(
					name,
					Collections.unmodifiableMap(propertyTypes),
					Collections.unmodifiableSet(requiredProperties)
			);
		}
	}
}
