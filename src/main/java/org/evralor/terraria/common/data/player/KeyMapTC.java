package org.evralor.terraria.common.data.player;

import java.util.BitSet;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.KeyBindRegistry;

/**
 * The pressed state of the mod's buttons for one player. The client sets its own and reports each
 * change to the server, which keeps them here too.
 */
public class KeyMapTC
{
	public final PlayerDataTC data;
	private final BitSet pressed = new BitSet();

	public KeyMapTC(PlayerDataTC data)
	{
		this.data = data;
	}

	public boolean isPressed(KeyButtonTC button)
	{
		// Indexed by the button's ordinal.
		return pressed.get(button.id());
	}

	/**
	 * Unknown ids are ignored.
	 */
	public void setState(int id, boolean state)
	{
		// Out-of-range ids are ignored instead of growing the BitSet.
		if(id >= 0 && id < KeyButtonTC.values().length)
			pressed.set(id, state);
	}

	public enum KeyButtonTC
	{
		ATTACK,
		JUMP,
		PICK_BLOCK,
		MOVE_FORWARD,
		ACTIVATE_HEALING,
		ACTIVATE_MANA,
		ACTIVATE_BUFFS,
		TOGGLE_GRAVITY,
		PASS_THROUGH_PLATFORMS,
		HOTBAR_1,
		HOTBAR_2,
		HOTBAR_3,
		HOTBAR_4,
		HOTBAR_5,
		HOTBAR_6,
		HOTBAR_7,
		HOTBAR_8,
		HOTBAR_9,
		HOTBAR_10;

		/**
		 * The ten hotbar slot buttons, slot 0 first.
		 */
		public static final KeyButtonTC[] HOTBAR_KEYS = { HOTBAR_1, HOTBAR_2, HOTBAR_3, HOTBAR_4, HOTBAR_5, HOTBAR_6, HOTBAR_7, HOTBAR_8, HOTBAR_9, HOTBAR_10 };

		/**
		 * The ordinal is the id stored and exchanged, so reordering or inserting constants changes
		 * what each id means.
		 */
		public int id()
		{
			return ordinal();
		}

		public static KeyButtonTC byId(int id)
		{
			return id >= 0 && id < values().length ? values()[id] : null;
		}

		@SideOnly(Side.CLIENT)
		public void bind(KeyBinding binding)
		{
			KeyBindRegistry.BUTTON_TRACKER.put(this, binding);
		}
	}
}
