// Stand-in for Minecraft 1.12.2's net.minecraft.world.GameType (host enum; only what the mod calls).
package net.minecraft.world;

public enum GameType
{
	NOT_SET(-1, "", ""), SURVIVAL(0, "survival", "s"), CREATIVE(1, "creative", "c"), ADVENTURE(2, "adventure", "a"), SPECTATOR(3, "spectator", "sp");

	private final int id;
	private final String name, shortName;

	GameType(int id, String name, String shortName)
	{
		this.id = id;
		this.name = name;
		this.shortName = shortName;
	}

	public int func_77148_a()
	{
		return id;
	}

	public String func_77149_b()
	{
		return name;
	}

	/**
	 * Sets only three capability fields; Minecraft also sets flight and edit permission and turns
	 * flying on for spectators.
	 */
	public void func_77147_a(net.minecraft.entity.player.PlayerCapabilities capabilities)
	{
		capabilities.field_75098_d = this == CREATIVE;
		capabilities.field_75102_a = this == CREATIVE || this == SPECTATOR;
		if(!capabilities.field_75102_a)
			capabilities.field_75100_b = false;
	}

	public static GameType func_77146_a(int id)
	{
		for(GameType t : values())
			if(t.id == id)
				return t;
		return SURVIVAL;
	}

	public static GameType func_77142_a(String name)
	{
		for(GameType t : values())
			if(t.name.equals(name) || t.shortName.equals(name))
				return t;
		return SURVIVAL;
	}
}
