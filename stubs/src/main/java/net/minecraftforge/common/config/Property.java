// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property (host class; only what the mod calls).
package net.minecraftforge.common.config;

import java.util.Arrays;

/**
 * One configuration value, or a list of values, kept as text with its type, default and comment.
 */
public class Property
{
	public enum Type
	{
		STRING, INTEGER, BOOLEAN, DOUBLE, COLOR, MOD_ID;

		public static Type tryParse(char id)
		{
			for(Type t : values())
				if(t.getID() == id)
					return t;
			return STRING;
		}

		public char getID()
		{
			return name().charAt(0);
		}
	}

	private String name;
	private String value;
	private String defaultValue;
	private String comment = "";
	private String[] values;
	private String[] defaultValues;
	private String[] validValues;
	/**
	 * The language key, bounds and valid values are stored but never read back, because this stub
	 * has no getters for them, unlike Forge's Property.
	 */
	private String langKey;
	private String minValue;
	private String maxValue;
	private final boolean isList;
	private final Type type;
	private boolean changed;

	public Property(String name, String value, Type type)
	{
		this(name, value, type, null);
	}

	public Property(String name, String value, Type type, String[] validValues)
	{
		this.name = name;
		this.value = value;
		this.defaultValue = value;
		this.type = type;
		this.validValues = validValues;
		this.isList = false;
		this.langKey = name;
	}

	public Property(String name, String[] values, Type type)
	{
		this.name = name;
		this.values = Arrays.copyOf(values, values.length);
		this.defaultValues = Arrays.copyOf(values, values.length);
		this.value = "";
		this.defaultValue = "";
		this.type = type;
		this.isList = true;
		this.langKey = name;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Type getType()
	{
		return type;
	}

	public boolean isList()
	{
		return isList;
	}

	public boolean hasChanged()
	{
		return changed;
	}

	void resetChangedState()
	{
		changed = false;
	}

	public String getComment()
	{
		return comment;
	}

	public Property setComment(String comment)
	{
		this.comment = comment == null ? "" : comment;
		return this;
	}

	public Property setLanguageKey(String langKey)
	{
		this.langKey = langKey;
		return this;
	}

	public Property setValidValues(String[] validValues)
	{
		this.validValues = validValues;
		return this;
	}

	public Property setMinValue(int minValue)
	{
		this.minValue = Integer.toString(minValue);
		return this;
	}

	public Property setMaxValue(int maxValue)
	{
		this.maxValue = Integer.toString(maxValue);
		return this;
	}

	public Property setMinValue(double minValue)
	{
		this.minValue = Double.toString(minValue);
		return this;
	}

	public Property setMaxValue(double maxValue)
	{
		this.maxValue = Double.toString(maxValue);
		return this;
	}

	public Property setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
		return this;
	}

	public Property setDefaultValues(String[] defaultValues)
	{
		this.defaultValues = Arrays.copyOf(defaultValues, defaultValues.length);
		return this;
	}

	// --- reading

	public String getString()
	{
		return value;
	}

	public int getInt()
	{
		return getInt(parseIntOr(defaultValue, 0));
	}

	public int getInt(int _default)
	{
		return parseIntOr(value, _default);
	}

	public boolean isIntValue()
	{
		try
		{
			Integer.parseInt(value.trim());
			return true;
		} catch(NumberFormatException e)
		{
			return false;
		}
	}

	public boolean getBoolean(boolean _default)
	{
		if(isBooleanValue())
			return Boolean.parseBoolean(value.trim());
		return _default;
	}

	public boolean isBooleanValue()
	{
		String v = value.trim();
		return "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v);
	}

	public boolean isDoubleValue()
	{
		try
		{
			Double.parseDouble(value.trim());
			return true;
		} catch(NumberFormatException e)
		{
			return false;
		}
	}

	public String[] getStringList()
	{
		return values == null ? new String[0] : Arrays.copyOf(values, values.length);
	}

	// --- writing

	public void set(String value)
	{
		// Only a differing value marks the property changed in this stub, whereas Forge marks it
		// changed on every set.
		if(!value.equals(this.value))
			changed = true;
		this.value = value;
	}

	public void set(String[] values)
	{
		if(!Arrays.equals(values, this.values))
			changed = true;
		this.values = Arrays.copyOf(values, values.length);
	}

	public void set(int value)
	{
		set(Integer.toString(value));
	}

	public void set(long value)
	{
		set(Long.toString(value));
	}

	public void set(boolean value)
	{
		set(Boolean.toString(value));
	}

	public void set(double value)
	{
		set(Double.toString(value));
	}

	public void set(int[] values)
	{
		set(Arrays.stream(values).mapToObj(Integer::toString).toArray(String[]::new));
	}

	public void set(double[] values)
	{
		set(Arrays.stream(values).mapToObj(Double::toString).toArray(String[]::new));
	}

	public void set(boolean[] values)
	{
		String[] s = new String[values.length];
		for(int i = 0; i < values.length; i++)
			s[i] = Boolean.toString(values[i]);
		set(s);
	}

	private static int parseIntOr(String s, int or)
	{
		try
		{
			return Integer.parseInt(s.trim());
		} catch(NumberFormatException | NullPointerException e)
		{
			return or;
		}
	}

	@Override
	public String toString()
	{
		return isList ? Arrays.toString(values) : value;
	}
}
