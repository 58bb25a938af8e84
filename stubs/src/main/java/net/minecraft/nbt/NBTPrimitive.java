// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive (host class; only what the mod calls).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase
{
	public abstract long func_150291_c();

	public abstract int func_150287_d();

	public abstract short func_150289_e();

	public abstract byte func_150290_f();

	public abstract double func_150286_g();

	public abstract float func_150288_h();
}
