// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Configuration (host class; only what the mod calls).
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A ".cfg" file: categories in braces holding typed properties ("I:name=3", "S:list <...>"),
 * each with its comment lines.
 */
public class Configuration
{
	public static final String CATEGORY_CLIENT = "client";
	public static final String CATEGORY_SPLITTER = ".";
	public static final String NEW_LINE = System.lineSeparator();
	private static final String COMMENT_SEPARATOR = "##########################################################################################################";

	private final File file;
	private final Map<String, ConfigCategory> categories = new TreeMap<>();
	private boolean changed;

	public Configuration(File file)
	{
		this.file = file;
		load();
	}

	@Override
	public String toString()
	{
		return file.getAbsolutePath();
	}

	// --- categories

	public ConfigCategory getCategory(String category)
	{
		ConfigCategory ret = categories.get(category);
		if(ret == null)
		{
			int dot = category.lastIndexOf(CATEGORY_SPLITTER);
			if(dot >= 0)
				ret = new ConfigCategory(category.substring(dot + 1), getCategory(category.substring(0, dot)));
			else
				ret = new ConfigCategory(category);
			categories.put(category, ret);
			changed = true;
		}
		return ret;
	}

	// --- properties

	private Property get(String category, String key, String defaultValue, String comment, Property.Type type, String[] validValues)
	{
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if(prop == null || prop.isList() || prop.getType() != type)
		{
			String value = prop != null && !prop.isList() ? prop.getString() : defaultValue;
			prop = new Property(key, value, type, validValues);
			cat.put(key, prop);
			changed = true;
		}
		prop.setDefaultValue(defaultValue);
		if(validValues != null)
			prop.setValidValues(validValues);
		prop.setComment(comment);
		return prop;
	}

	private Property getList(String category, String key, String[] defaultValues, String comment, Property.Type type)
	{
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if(prop == null || !prop.isList() || prop.getType() != type)
		{
			prop = new Property(key, prop != null && prop.isList() ? prop.getStringList() : defaultValues, type);
			cat.put(key, prop);
			changed = true;
		}
		prop.setDefaultValues(defaultValues);
		prop.setComment(comment);
		return prop;
	}

	public Property get(String category, String key, boolean defaultValue)
	{
		return get(category, key, defaultValue, null);
	}

	public Property get(String category, String key, boolean defaultValue, String comment)
	{
		return get(category, key, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN, null);
	}

	public Property get(String category, String key, int defaultValue)
	{
		return get(category, key, defaultValue, null, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public Property get(String category, String key, int defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public Property get(String category, String key, int defaultValue, String comment, int minValue, int maxValue)
	{
		Property prop = get(category, key, Integer.toString(defaultValue), comment, Property.Type.INTEGER, null);
		prop.setMinValue(minValue);
		prop.setMaxValue(maxValue);
		if(!prop.isIntValue())
			prop.set(defaultValue);
		return prop;
	}

	public Property get(String category, String key, double defaultValue)
	{
		return get(category, key, defaultValue, null, -Double.MAX_VALUE, Double.MAX_VALUE);
	}

	public Property get(String category, String key, double defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, -Double.MAX_VALUE, Double.MAX_VALUE);
	}

	public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue)
	{
		Property prop = get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE, null);
		prop.setMinValue(minValue);
		prop.setMaxValue(maxValue);
		if(!prop.isDoubleValue())
			prop.set(defaultValue);
		return prop;
	}

	public Property get(String category, String key, String defaultValue)
	{
		return get(category, key, defaultValue, null, Property.Type.STRING, null);
	}

	public Property get(String category, String key, String defaultValue, String comment)
	{
		return get(category, key, defaultValue, comment, Property.Type.STRING, null);
	}

	public Property get(String category, String key, String defaultValue, String comment, Property.Type type)
	{
		return get(category, key, defaultValue, comment, type, null);
	}

	public Property get(String category, String key, String[] defaultValues)
	{
		return getList(category, key, defaultValues, null, Property.Type.STRING);
	}

	public Property get(String category, String key, String[] defaultValues, String comment)
	{
		return getList(category, key, defaultValues, comment, Property.Type.STRING);
	}

	public Property get(String category, String key, int[] defaultValues, String comment)
	{
		return getList(category, key, Arrays.stream(defaultValues).mapToObj(Integer::toString).toArray(String[]::new), comment, Property.Type.INTEGER);
	}

	public Property get(String category, String key, double[] defaultValues, String comment)
	{
		return getList(category, key, Arrays.stream(defaultValues).mapToObj(Double::toString).toArray(String[]::new), comment, Property.Type.DOUBLE);
	}

	public Property get(String category, String key, boolean[] defaultValues, String comment)
	{
		String[] s = new String[defaultValues.length];
		for(int i = 0; i < s.length; i++)
			s[i] = Boolean.toString(defaultValues[i]);
		return getList(category, key, s, comment, Property.Type.BOOLEAN);
	}

	// --- convenience getters (the comment gets the default and range appended)

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getBoolean(defaultValue);
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		Property prop = get(category, name, defaultValue, comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", minValue, maxValue);
		int v = prop.getInt(defaultValue);
		return v < minValue ? minValue : v > maxValue ? maxValue : v;
	}

	public String getString(String name, String category, String defaultValue, String comment)
	{
		return get(category, name, defaultValue, comment + " [default: " + defaultValue + "]").getString();
	}

	public String getString(String name, String category, String defaultValue, String comment, String[] validValues)
	{
		Property prop = get(category, name, defaultValue, comment + " [default: " + defaultValue + "]", Property.Type.STRING, validValues);
		return prop.getString();
	}

	// --- file

	public boolean hasChanged()
	{
		if(changed)
			return true;
		for(ConfigCategory cat : categories.values())
			if(cat.hasChanged())
				return true;
		return false;
	}

	private void resetChangedState()
	{
		changed = false;
		for(ConfigCategory cat : categories.values())
			cat.resetChangedState();
	}

	public void load()
	{
		categories.clear();
		// A missing file is left uncreated in this stub, while Forge's load creates the parent
		// directory and an empty file.
		if(file == null || !file.isFile())
		{
			resetChangedState();
			return;
		}
		try(BufferedReader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			ConfigCategory current = null;
			List<String> comment = new ArrayList<>();
			Property.Type listType = null;
			String listName = null;
			List<String> listValues = null;
			String line;
			while((line = in.readLine()) != null)
			{
				String t = line.trim();
				if(listName != null)
				{
					if(t.equals(">"))
					{
						Property prop = new Property(listName, listValues.toArray(new String[0]), listType);
						current.put(listName, prop);
						listName = null;
					} else
						listValues.add(t);
					continue;
				}
				// Lines starting with '~' are dropped, so nothing is read from them, unlike Forge,
				// which reads a config version from such a line.
				if(t.isEmpty() || t.startsWith("~"))
					continue;
				if(t.startsWith("#"))
				{
					String c = t.substring(1).trim();
					if(!c.startsWith("####"))
						comment.add(c);
					continue;
				}
				if(t.endsWith("{"))
				{
					String name = unquote(t.substring(0, t.length() - 1).trim());
					String qualified = current == null ? name : current.getQualifiedName() + CATEGORY_SPLITTER + name;
					current = getCategory(qualified);
					// Comment lines read from the file become the category's comment here, whereas
					// Forge's parser skips '#' lines, so its comments come only from code.
					if(!comment.isEmpty())
						current.setComment(String.join(NEW_LINE, comment));
					comment.clear();
					continue;
				}
				if(t.equals("}"))
				{
					if(current != null)
						current = current.getParent();
					comment.clear();
					continue;
				}
				// A property line outside any category, or without a "T:" prefix, is skipped
				// silently here, whereas Forge's parser throws when a property has no enclosing
				// category.
				if(current == null || t.length() < 3 || t.charAt(1) != ':')
					continue;
				Property.Type type = Property.Type.tryParse(t.charAt(0));
				String rest = t.substring(2);
				if(rest.endsWith("<"))
				{
					listType = type;
					listName = unquote(rest.substring(0, rest.length() - 1).trim());
					listValues = new ArrayList<>();
				} else
				{
					int eq = rest.indexOf('=');
					if(eq < 0)
						continue;
					String name = unquote(rest.substring(0, eq).trim());
					current.put(name, new Property(name, rest.substring(eq + 1), type));
				}
				comment.clear();
			}
		} catch(IOException e)
		{
			// An unreadable file makes this throw, and so does the constructor, whereas Forge's
			// constructor renames the broken file aside and starts again with an empty config.
			throw new RuntimeException("Error loading " + file, e);
		}
		resetChangedState();
	}

	public void save()
	{
		if(file == null)
			return;
		try
		{
			File parent = file.getAbsoluteFile().getParentFile();
			if(parent != null)
				parent.mkdirs();
			try(BufferedWriter out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
			{
				out.write("# Configuration file" + NEW_LINE + NEW_LINE);
				for(ConfigCategory cat : categories.values())
					if(!cat.isChild())
					{
						write(out, cat, 0);
						out.write(NEW_LINE);
					}
			}
		} catch(IOException e)
		{
			throw new RuntimeException("Error saving " + file, e);
		}
		resetChangedState();
	}

	private static void write(BufferedWriter out, ConfigCategory cat, int indent) throws IOException
	{
		String pad0 = "    ".repeat(indent);
		String pad1 = "    ".repeat(indent + 1);
		if(cat.getComment() != null && !cat.getComment().isEmpty())
		{
			out.write(pad0 + COMMENT_SEPARATOR + NEW_LINE);
			out.write(pad0 + "# " + cat.getName() + NEW_LINE);
			out.write(pad0 + "#--------------------------------------------------------------------------------------------------------#" + NEW_LINE);
			for(String c : cat.getComment().split("\r?\n"))
				out.write(pad0 + "# " + c + NEW_LINE);
			out.write(pad0 + COMMENT_SEPARATOR + NEW_LINE + NEW_LINE);
		}
		out.write(pad0 + quote(cat.getName()) + " {" + NEW_LINE);
		boolean first = true;
		for(Property prop : cat.values())
		{
			if(!first)
				out.write(NEW_LINE);
			first = false;
			if(prop.getComment() != null && !prop.getComment().isEmpty())
				for(String c : prop.getComment().split("\r?\n"))
					out.write(pad1 + "# " + c + NEW_LINE);
			String key = prop.getType().getID() + ":" + quote(prop.getName());
			if(prop.isList())
			{
				out.write(pad1 + key + " <" + NEW_LINE);
				for(String v : prop.getStringList())
					out.write(pad1 + "    " + v + NEW_LINE);
				out.write(pad1 + " >" + NEW_LINE);
			} else
				out.write(pad1 + key + "=" + prop.getString() + NEW_LINE);
		}
		for(ConfigCategory child : cat.getChildren())
		{
			out.write(NEW_LINE);
			write(out, child, indent + 1);
		}
		out.write(pad0 + "}" + NEW_LINE);
	}

	private static String quote(String name)
	{
		for(char c : name.toCharArray())
			if(!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != '_')
				return "\"" + name + "\"";
		return name;
	}

	private static String unquote(String name)
	{
		if(name.length() >= 2 && name.startsWith("\"") && name.endsWith("\""))
			return name.substring(1, name.length() - 1);
		return name;
	}
}
