package org.evralor.terraria.client.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.util.ResourceLocation;

/**
 * The skin the bent-limb player model draws with, remembered per player.
 */
public class SkinHelper
{
	/**
	 * Keyed by the player's UUID. Entries are only added or replaced here, never removed.
	 */
	private static final Map<UUID, ResourceLocation> BENT = new ConcurrentHashMap<>();
	
	/**
	 * Always returns the player's current skin. A stored entry that no longer matches it is
	 * replaced first.
	 */
	public static ResourceLocation getBentTexture(AbstractClientPlayer player)
	{
		ResourceLocation skin = player.func_110306_p();
		// Refreshed when the player's skin changes, e.g. once it finishes downloading.
		ResourceLocation bent = BENT.get(player.func_110124_au());
		if(bent == null || !bent.equals(skin))
			BENT.put(player.func_110124_au(), bent = skin);
		return bent;
	}
	
	public static void bindBentTexture(AbstractClientPlayer player)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(getBentTexture(player));
	}
}
