// Stand-in for Minecraft 1.12.2's net.minecraft.util.Rotation (host enum; only what the mod calls).
package net.minecraft.util;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public Rotation func_185830_a(Rotation r)
	{
		return values()[(ordinal() + r.ordinal()) % 4];
	}

	public EnumFacing func_185831_a(EnumFacing f)
	{
		if(f.func_176740_k() == EnumFacing.Axis.Y)
			return f;
		for(int i = 0; i < ordinal(); ++i)
			f = f.func_176746_e();
		return f;
	}

	public int func_185833_a(int rot, int count)
	{
		return (rot + count * ordinal() / 4) % count;
	}
}
