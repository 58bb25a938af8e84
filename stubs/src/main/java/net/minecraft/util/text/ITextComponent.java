// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.ITextComponent (host interface; only what the mod calls).
package net.minecraft.util.text;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;

public interface ITextComponent extends Iterable<ITextComponent>
{
	ITextComponent func_150255_a(Style style);

	Style func_150256_b();

	ITextComponent func_150258_a(String text);

	ITextComponent func_150257_a(ITextComponent component);

	String func_150261_e();

	String func_150260_c();

	String func_150254_d();

	List<ITextComponent> func_150253_a();

	ITextComponent func_150259_f();

	public static class Serializer
	{
		public static ITextComponent func_150699_a(String json)
		{
			return json == null ? null : read(new JsonParser().parse(json));
		}

		public static String func_150696_a(ITextComponent component)
		{
			return write(component).toString();
		}

		public static ITextComponent jsonToComponent(String json)
		{
			return func_150699_a(json);
		}

		public static String componentToJson(ITextComponent component)
		{
			return func_150696_a(component);
		}

		private static ITextComponent read(JsonElement e)
		{
			if(e == null || e.isJsonNull())
				return null;
			if(e.isJsonPrimitive())
				return new TextComponentString(e.getAsString());
			if(e.isJsonArray())
			{
				ITextComponent c = null;
				for(JsonElement el : e.getAsJsonArray())
				{
					ITextComponent sub = read(el);
					if(c == null)
						c = sub;
					else
						c.func_150257_a(sub);
				}
				return c;
			}
			JsonObject o = e.getAsJsonObject();
			ITextComponent c;
			// Only text, translate and keybind objects are read; Minecraft also reads score and
			// selector objects, which throw JsonParseException in this stub.
			if(o.has("text"))
				c = new TextComponentString(o.get("text").getAsString());
			else if(o.has("translate"))
			{
				Object[] args = new Object[0];
				if(o.has("with"))
				{
					JsonArray with = o.getAsJsonArray("with");
					args = new Object[with.size()];
					for(int i = 0; i < args.length; ++i)
					{
						ITextComponent a = read(with.get(i));
						args[i] = a instanceof TextComponentString && a.func_150256_b().func_150229_g() && a.func_150253_a().isEmpty() ? ((TextComponentString) a).func_150265_g() : a;
					}
				}
				c = new TextComponentTranslation(o.get("translate").getAsString(), args);
			} else if(o.has("keybind"))
				c = new TextComponentKeybind(o.get("keybind").getAsString());
			else
				throw new com.google.gson.JsonParseException("Don't know how to turn " + e + " into a Component");
			// An empty extra array is accepted here; Minecraft's serializer throws
			// JsonParseException for it.
			if(o.has("extra"))
				for(JsonElement el : o.getAsJsonArray("extra"))
					c.func_150257_a(read(el));
			Style s = c.func_150256_b();
			if(o.has("color"))
				s.func_150238_a(TextFormatting.func_96300_b(o.get("color").getAsString()));
			if(o.has("bold"))
				s.func_150227_a(o.get("bold").getAsBoolean());
			if(o.has("italic"))
				s.func_150217_b(o.get("italic").getAsBoolean());
			if(o.has("underlined"))
				s.func_150228_d(o.get("underlined").getAsBoolean());
			if(o.has("strikethrough"))
				s.func_150225_c(o.get("strikethrough").getAsBoolean());
			if(o.has("obfuscated"))
				s.func_150237_e(o.get("obfuscated").getAsBoolean());
			if(o.has("insertion"))
				s.func_179989_a(o.get("insertion").getAsString());
			if(o.has("clickEvent"))
			{
				JsonObject ce = o.getAsJsonObject("clickEvent");
				ClickEvent.Action a = ClickEvent.Action.func_150672_a(ce.get("action").getAsString());
				// A missing action or value throws NullPointerException here, and OPEN_FILE is
				// kept; Minecraft skips the event in both cases.
				if(a != null)
					s.func_150241_a(new ClickEvent(a, ce.get("value").getAsString()));
			}
			if(o.has("hoverEvent"))
			{
				JsonObject he = o.getAsJsonObject("hoverEvent");
				HoverEvent.Action a = HoverEvent.Action.func_150684_a(he.get("action").getAsString());
				// A null value still yields an event here; Minecraft skips it.
				if(a != null)
					s.func_150209_a(new HoverEvent(a, read(he.get("value"))));
			}
			return c;
		}

		private static JsonElement write(ITextComponent c)
		{
			JsonObject o = new JsonObject();
			Style s = c.func_150256_b();
			if(s.rawColor() != null)
				o.addProperty("color", s.rawColor().func_96297_d());
			if(s.rawBold() != null)
				o.addProperty("bold", s.rawBold());
			if(s.rawItalic() != null)
				o.addProperty("italic", s.rawItalic());
			if(s.rawUnderlined() != null)
				o.addProperty("underlined", s.rawUnderlined());
			if(s.rawStrikethrough() != null)
				o.addProperty("strikethrough", s.rawStrikethrough());
			if(s.rawObfuscated() != null)
				o.addProperty("obfuscated", s.rawObfuscated());
			// The insertion and both events are read through inheriting getters, so a sibling
			// writes its parent's values too; Minecraft's serializer writes only the style's own
			// fields.
			if(s.func_179986_j() != null)
				o.addProperty("insertion", s.func_179986_j());
			if(s.func_150235_h() != null)
			{
				JsonObject ce = new JsonObject();
				ce.addProperty("action", s.func_150235_h().func_150669_a().func_150673_b());
				ce.addProperty("value", s.func_150235_h().func_150668_b());
				o.add("clickEvent", ce);
			}
			if(s.func_150210_i() != null)
			{
				JsonObject he = new JsonObject();
				he.addProperty("action", s.func_150210_i().func_150701_a().func_150685_b());
				he.add("value", write(s.func_150210_i().func_150702_b()));
				o.add("hoverEvent", he);
			}
			if(c instanceof TextComponentString)
				o.addProperty("text", ((TextComponentString) c).func_150265_g());
			else if(c instanceof TextComponentTranslation)
			{
				TextComponentTranslation t = (TextComponentTranslation) c;
				o.addProperty("translate", t.func_150268_i());
				if(t.func_150271_j().length > 0)
				{
					JsonArray with = new JsonArray();
					for(Object arg : t.func_150271_j())
						with.add(arg instanceof ITextComponent ? write((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
					o.add("with", with);
				}
			} else if(c instanceof TextComponentKeybind)
				o.addProperty("keybind", ((TextComponentKeybind) c).func_193633_h());
			else
				o.addProperty("text", c.func_150261_e());
			if(!c.func_150253_a().isEmpty())
			{
				JsonArray extra = new JsonArray();
				for(ITextComponent sib : c.func_150253_a())
					extra.add(write(sib));
				o.add("extra", extra);
			}
			return o;
		}
	}
}
