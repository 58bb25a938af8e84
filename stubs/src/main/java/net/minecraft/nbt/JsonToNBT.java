// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.JsonToNBT (host class; only what the mod calls).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class JsonToNBT
{
	private final String s;
	private int pos;

	private JsonToNBT(String s)
	{
		this.s = s;
	}

	public static NBTTagCompound func_180713_a(String json) throws NBTException
	{
		JsonToNBT p = new JsonToNBT(json);
		NBTTagCompound c = p.compound();
		p.skip();
		if(p.pos < p.s.length())
			throw p.error("Trailing data found");
		return c;
	}

	private NBTException error(String msg)
	{
		return new NBTException(msg, s, pos);
	}

	private void skip()
	{
		while(pos < s.length() && Character.isWhitespace(s.charAt(pos)))
			++pos;
	}

	private boolean peek(char c)
	{
		skip();
		return pos < s.length() && s.charAt(pos) == c;
	}

	private void expect(char c) throws NBTException
	{
		if(!peek(c))
			throw error("Expected '" + c + "'");
		++pos;
	}

	private NBTTagCompound compound() throws NBTException
	{
		expect('{');
		NBTTagCompound c = new NBTTagCompound();
		while(!peek('}'))
		{
			String key = string();
			if(key.isEmpty())
				throw error("Expected non-empty key");
			expect(':');
			c.func_74782_a(key, value());
			if(!peek(','))
				break;
			++pos;
		}
		expect('}');
		return c;
	}

	private String string() throws NBTException
	{
		skip();
		if(pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '\''))
		{
			char q = s.charAt(pos++);
			StringBuilder b = new StringBuilder();
			while(pos < s.length() && s.charAt(pos) != q)
			{
				char c = s.charAt(pos++);
				if(c == '\\' && pos < s.length())
					c = s.charAt(pos++);
				b.append(c);
			}
			if(pos >= s.length())
				throw error("Unterminated string");
			++pos;
			return b.toString();
		}
		int start = pos;
		// Any Unicode letter or digit is taken in an unquoted word here; Minecraft allows only
		// ASCII letters and digits besides _-.+ there.
		while(pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_-.+".indexOf(s.charAt(pos)) >= 0))
			++pos;
		return s.substring(start, pos);
	}

	private NBTBase value() throws NBTException
	{
		skip();
		if(peek('{'))
			return compound();
		if(peek('['))
			return list();
		boolean quoted = pos < s.length() && (s.charAt(pos) == '"' || s.charAt(pos) == '\'');
		String v = string();
		if(quoted)
			return new NBTTagString(v);
		if(v.isEmpty())
			throw error("Expected value");
		return primitive(v);
	}

	private static NBTBase primitive(String v)
	{
		try
		{
			char last = Character.toLowerCase(v.charAt(v.length() - 1));
			String n = v.substring(0, v.length() - 1);
			if(v.matches("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?[bslfdBSLFD]"))
			{
				switch(last)
				{
				case 'b':
					return new NBTTagByte(Byte.parseByte(n));
				case 's':
					return new NBTTagShort(Short.parseShort(n));
				case 'l':
					return new NBTTagLong(Long.parseLong(n));
				case 'f':
					return new NBTTagFloat(Float.parseFloat(n));
				default:
					return new NBTTagDouble(Double.parseDouble(n));
				}
			}
			// Leading zeros are accepted here, so 007 gives the int 7; Minecraft's patterns make
			// such a word a string.
			if(v.matches("[-+]?[0-9]+"))
				return new NBTTagInt(Integer.parseInt(v));
			if(v.matches("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?"))
				return new NBTTagDouble(Double.parseDouble(v));
		} catch(NumberFormatException ignored)
		{
		}
		if(v.equalsIgnoreCase("true"))
			return new NBTTagByte((byte) 1);
		if(v.equalsIgnoreCase("false"))
			return new NBTTagByte((byte) 0);
		return new NBTTagString(v);
	}

	private NBTBase list() throws NBTException
	{
		expect('[');
		skip();
		if(pos + 1 < s.length() && s.charAt(pos + 1) == ';' && "BIL".indexOf(s.charAt(pos)) >= 0)
		{
			char type = s.charAt(pos);
			pos += 2;
			List<NBTBase> vals = new ArrayList<>();
			while(!peek(']'))
			{
				vals.add(value());
				if(!peek(','))
					break;
				++pos;
			}
			expect(']');
			// Elements of any numeric type are narrowed by cast here, so [B;300] gives the byte
			// 44; Minecraft rejects an element whose type differs from the array's with
			// NBTException.
			if(type == 'B')
			{
				byte[] a = new byte[vals.size()];
				for(int i = 0; i < a.length; ++i)
					a[i] = ((NBTPrimitive) vals.get(i)).func_150290_f();
				return new NBTTagByteArray(a);
			}
			if(type == 'I')
			{
				int[] a = new int[vals.size()];
				for(int i = 0; i < a.length; ++i)
					a[i] = ((NBTPrimitive) vals.get(i)).func_150287_d();
				return new NBTTagIntArray(a);
			}
			long[] a = new long[vals.size()];
			for(int i = 0; i < a.length; ++i)
				a[i] = ((NBTPrimitive) vals.get(i)).func_150291_c();
			return new NBTTagLongArray(a);
		}
		NBTTagList l = new NBTTagList();
		while(!peek(']'))
		{
			NBTBase v = value();
			if(l.func_150303_d() != 0 && l.func_150303_d() != v.func_74732_a())
				throw error("Can't insert " + NBTBase.field_82595_a[v.func_74732_a()] + " into list of " + NBTBase.field_82595_a[l.func_150303_d()]);
			l.func_74742_a(v);
			if(!peek(','))
				break;
			++pos;
		}
		expect(']');
		return l;
	}
}
