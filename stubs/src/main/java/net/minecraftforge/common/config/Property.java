// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property (host class; only what the mod calls).
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
	private String langKey;
	private String minValue;
	private String maxValue;
	private boolean requiresWorldRestart;
	private boolean requiresMcRestart;
	private boolean showInGui = true;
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

	public String getLanguageKey()
	{
		return langKey;
	}

	public Property setRequiresWorldRestart(boolean requiresWorldRestart)
	{
		this.requiresWorldRestart = requiresWorldRestart;
		return this;
	}

	public boolean requiresWorldRestart()
	{
		return requiresWorldRestart;
	}

	public Property setRequiresMcRestart(boolean requiresMcRestart)
	{
		this.requiresMcRestart = requiresMcRestart;
		return this;
	}

	public boolean requiresMcRestart()
	{
		return requiresMcRestart;
	}

	public Property setShowInGui(boolean showInGui)
	{
		this.showInGui = showInGui;
		return this;
	}

	public boolean showInGui()
	{
		return showInGui;
	}

	public Property setValidValues(String[] validValues)
	{
		this.validValues = validValues;
		return this;
	}

	public String[] getValidValues()
	{
		return validValues;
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

	public String getMinValue()
	{
		return minValue;
	}

	public String getMaxValue()
	{
		return maxValue;
	}

	public String getDefault()
	{
		return defaultValue;
	}

	public String[] getDefaults()
	{
		return defaultValues == null ? null : Arrays.copyOf(defaultValues, defaultValues.length);
	}

	public Property setDefaultValue(String defaultValue)
	{
		this.defaultValue = defaultValue;
		return this;
	}

	public Property setDefaultValue(int defaultValue)
	{
		return setDefaultValue(Integer.toString(defaultValue));
	}

	public Property setDefaultValue(boolean defaultValue)
	{
		return setDefaultValue(Boolean.toString(defaultValue));
	}

	public Property setDefaultValue(double defaultValue)
	{
		return setDefaultValue(Double.toString(defaultValue));
	}

	public Property setDefaultValues(String[] defaultValues)
	{
		this.defaultValues = Arrays.copyOf(defaultValues, defaultValues.length);
		return this;
	}

	public boolean isDefault()
	{
		return isList ? Arrays.equals(values, defaultValues) : value.equals(defaultValue);
	}

	public Property setToDefault()
	{
		if(isList)
			set(defaultValues);
		else
			set(defaultValue);
		return this;
	}

	// --- reading

	public String getString()
	{
		return value;
	}

	public String getRawValue()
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

	public long getLong()
	{
		return getLong(parseLongOr(defaultValue, 0L));
	}

	public long getLong(long _default)
	{
		return parseLongOr(value, _default);
	}

	public boolean getBoolean()
	{
		return getBoolean(Boolean.parseBoolean(defaultValue));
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

	public double getDouble()
	{
		return getDouble(parseDoubleOr(defaultValue, 0));
	}

	public double getDouble(double _default)
	{
		return parseDoubleOr(value, _default);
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

	public int[] getIntList()
	{
		List<Integer> out = new ArrayList<>();
		for(String s : getStringList())
			try
			{
				out.add(Integer.parseInt(s.trim()));
			} catch(NumberFormatException ignored)
			{
			}
		return out.stream().mapToInt(Integer::intValue).toArray();
	}

	public boolean[] getBooleanList()
	{
		String[] list = getStringList();
		boolean[] out = new boolean[list.length];
		for(int i = 0; i < list.length; i++)
			out[i] = Boolean.parseBoolean(list[i].trim());
		return out;
	}

	public double[] getDoubleList()
	{
		List<Double> out = new ArrayList<>();
		for(String s : getStringList())
			try
			{
				out.add(Double.parseDouble(s.trim()));
			} catch(NumberFormatException ignored)
			{
			}
		return out.stream().mapToDouble(Double::doubleValue).toArray();
	}

	// --- writing

	public Property setValue(String value)
	{
		set(value);
		return this;
	}

	public void set(String value)
	{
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

	/** Sets the value as read from the file, without marking the property changed. */
	void load(String value)
	{
		this.value = value;
	}

	void load(String[] values)
	{
		this.values = Arrays.copyOf(values, values.length);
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

	private static long parseLongOr(String s, long or)
	{
		try
		{
			return Long.parseLong(s.trim());
		} catch(NumberFormatException | NullPointerException e)
		{
			return or;
		}
	}

	private static double parseDoubleOr(String s, double or)
	{
		try
		{
			return Double.parseDouble(s.trim());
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
