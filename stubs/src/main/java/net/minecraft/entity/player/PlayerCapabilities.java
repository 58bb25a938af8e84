// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.PlayerCapabilities (host class; only what the mod calls).
package net.minecraft.entity.player;

public class PlayerCapabilities
{
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75098_d;
	private float flySpeed = 0.05F;

	public float func_75093_a()
	{
		return flySpeed;
	}

	public void func_75092_a(float speed)
	{
		flySpeed = speed;
	}
}
