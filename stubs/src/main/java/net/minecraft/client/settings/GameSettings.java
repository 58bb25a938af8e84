// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.GameSettings (host class; only what the mod calls).
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

// Keeps the options and key bindings; reads and writes them as options.txt in the game folder.
public class GameSettings
{
	public float field_74341_c = 0.5F;
	public boolean field_74338_d;
	public boolean field_74326_T;
	public boolean field_74336_f = true;
	public int field_151451_c = 12;
	public int renderDistanceChunks = 12;
	public boolean field_74347_j = true;
	public int field_74348_k = 2;
	public float field_74334_X = 70.0F;
	public int field_74335_Z;
	public int field_74320_O;
	public int field_186716_M = 1;
	public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W, "key.categories.movement");
	public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A, "key.categories.movement");
	public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S, "key.categories.movement");
	public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D, "key.categories.movement");
	public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE, "key.categories.movement");
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT, "key.categories.movement");
	public KeyBinding field_74312_F = new KeyBinding("key.attack", -100, "key.categories.gameplay");
	public KeyBinding field_74313_G = new KeyBinding("key.use", -99, "key.categories.gameplay");
	public KeyBinding field_74322_I = new KeyBinding("key.pickItem", -98, "key.categories.gameplay");
	public KeyBinding field_151445_Q = new KeyBinding("key.inventory", Keyboard.KEY_E, "key.categories.inventory");
	public KeyBinding[] field_151456_ac = new KeyBinding[9];
	public KeyBinding[] field_74324_K;
	protected Minecraft field_74317_L;
	private final File field_74354_ai;

	public GameSettings(Minecraft mc, File gameDir)
	{
		for(int i = 0; i < 9; ++i)
		{
			field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), Keyboard.KEY_1 + i, "key.categories.inventory");
		}
		// Only ten bindings plus nine hotbar keys exist here, fewer than the game's.
		field_74324_K = new KeyBinding[] { field_74312_F, field_74313_G, field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A, field_74311_E, field_74322_I, field_151445_Q };
		KeyBinding[] all = new KeyBinding[field_74324_K.length + 9];
		System.arraycopy(field_74324_K, 0, all, 0, field_74324_K.length);
		System.arraycopy(field_151456_ac, 0, all, field_74324_K.length, 9);
		field_74324_K = all;
		field_74317_L = mc;
		field_74354_ai = new File(gameDir, "options.txt");
		loadOptions();
	}

	public void loadOptions()
	{
		if(!field_74354_ai.isFile())
		{
			return;
		}
		Properties p = new Properties();
		try(Reader r = Files.newBufferedReader(field_74354_ai.toPath(), StandardCharsets.UTF_8))
		{
			p.load(r);
		} catch(IOException e)
		{
			return;
		}
		// A value that doesn't parse throws out of here and out of the constructor; the game skips
		// a bad option and reads on.
		field_74341_c = Float.parseFloat(p.getProperty("mouseSensitivity", String.valueOf(field_74341_c)));
		field_74336_f = Boolean.parseBoolean(p.getProperty("bobView", String.valueOf(field_74336_f)));
		field_151451_c = renderDistanceChunks = Integer.parseInt(p.getProperty("renderDistance", String.valueOf(field_151451_c)));
		field_74347_j = Boolean.parseBoolean(p.getProperty("fancyGraphics", String.valueOf(field_74347_j)));
		field_74348_k = Integer.parseInt(p.getProperty("ao", String.valueOf(field_74348_k)));
		// Fov is kept in degrees here; the game's file holds (fov − 70) / 40, so its default 0.0
		// reads back as 0 degrees.
		field_74334_X = Float.parseFloat(p.getProperty("fov", String.valueOf(field_74334_X)));
		field_74335_Z = Integer.parseInt(p.getProperty("guiScale", String.valueOf(field_74335_Z)));
		field_186716_M = Integer.parseInt(p.getProperty("attackIndicator", String.valueOf(field_186716_M)));
		for(KeyBinding kb : field_74324_K)
		{
			String code = p.getProperty("key_" + kb.func_151464_g());
			if(code != null)
			{
				kb.func_151462_b(Integer.parseInt(code));
			}
		}
	}

	public void func_74303_b()
	{
		renderDistanceChunks = field_151451_c;
		Properties p = new Properties();
		p.setProperty("mouseSensitivity", String.valueOf(field_74341_c));
		p.setProperty("bobView", String.valueOf(field_74336_f));
		p.setProperty("renderDistance", String.valueOf(field_151451_c));
		p.setProperty("fancyGraphics", String.valueOf(field_74347_j));
		p.setProperty("ao", String.valueOf(field_74348_k));
		p.setProperty("fov", String.valueOf(field_74334_X));
		p.setProperty("guiScale", String.valueOf(field_74335_Z));
		p.setProperty("attackIndicator", String.valueOf(field_186716_M));
		for(KeyBinding kb : field_74324_K)
		{
			p.setProperty("key_" + kb.func_151464_g(), String.valueOf(kb.func_151463_i()));
		}
		try(Writer w = Files.newBufferedWriter(field_74354_ai.toPath(), StandardCharsets.UTF_8))
		{
			// This writes key=value lines under a date comment, not the game's key:value lines.
			p.store(w, null);
		} catch(IOException e)
		{
			// The game logs a failed save instead of throwing.
			throw new java.io.UncheckedIOException(e);
		}
	}

	public enum Options
	{
		USE_VBO("options.vbo", false, true);

		private final String translation;
		private final boolean isFloat;
		private final boolean isBoolean;

		Options(String translation, boolean isFloat, boolean isBoolean)
		{
			this.translation = translation;
			this.isFloat = isFloat;
			this.isBoolean = isBoolean;
		}

		public String func_74378_d()
		{
			return translation;
		}
	}
}
