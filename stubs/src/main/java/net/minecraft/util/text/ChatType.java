// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.ChatType (host enum; only what the mod calls).
package net.minecraft.util.text;

public enum ChatType
{
	CHAT((byte) 0), SYSTEM((byte) 1), GAME_INFO((byte) 2);

	private final byte id;

	ChatType(byte id)
	{
		this.id = id;
	}
}
