// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.KeyBinding (host class with Forge's additions; only what the mod calls).
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyBinding implements Comparable<KeyBinding>
{
	private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<>();

	private final String keyDescription;
	private final int keyCodeDefault;
	private final String keyCategory;
	private final IKeyConflictContext keyConflictContext;
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category)
	{
		this(description, KeyConflictContext.UNIVERSAL, keyCode, category);
	}

	public KeyBinding(String description, IKeyConflictContext keyConflictContext, int keyCode, String category)
	{
		keyDescription = description;
		this.keyCode = keyCode;
		keyCodeDefault = keyCode;
		keyCategory = category;
		this.keyConflictContext = keyConflictContext;
		KEYBIND_ARRAY.add(this);
	}

	public static void func_74507_a(int keyCode)
	{
		if(keyCode != 0)
		{
			// Each binding with this code counts a press here, whatever its context; Forge's key
			// map credits only one active binding.
			for(KeyBinding kb : KEYBIND_ARRAY)
			{
				if(kb.keyCode == keyCode)
				{
					++kb.pressTime;
				}
			}
		}
	}

	public static void func_74510_a(int keyCode, boolean pressed)
	{
		if(keyCode != 0)
		{
			for(KeyBinding kb : KEYBIND_ARRAY)
			{
				if(kb.keyCode == keyCode)
				{
					kb.pressed = pressed;
				}
			}
		}
	}

	public static void func_74506_a()
	{
		for(KeyBinding kb : KEYBIND_ARRAY)
		{
			kb.pressed = false;
			kb.pressTime = 0;
		}
	}

	public boolean func_151470_d()
	{
		// Forge also requires the key modifier to be active; this stub has no modifiers.
		return pressed && keyConflictContext.isActive();
	}

	public boolean func_151468_f()
	{
		if(pressTime == 0)
		{
			return false;
		}
		--pressTime;
		return true;
	}

	public String func_151464_g()
	{
		return keyDescription;
	}

	public int func_151463_i()
	{
		return keyCode;
	}

	public void func_151462_b(int keyCode)
	{
		this.keyCode = keyCode;
	}

	@Override
	public int compareTo(KeyBinding other)
	{
		int c = keyCategory.compareTo(other.keyCategory);
		return c != 0 ? c : keyDescription.compareTo(other.keyDescription);
	}
}
