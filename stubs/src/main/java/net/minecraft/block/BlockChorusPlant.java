// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockChorusPlant (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

public class BlockChorusPlant extends Block
{
	public static final PropertyBool field_185609_a = PropertyBool.func_177716_a("north");
	public static final PropertyBool field_185610_b = PropertyBool.func_177716_a("east");
	public static final PropertyBool field_185611_c = PropertyBool.func_177716_a("south");
	public static final PropertyBool field_185612_d = PropertyBool.func_177716_a("west");
	public static final PropertyBool field_185613_e = PropertyBool.func_177716_a("up");
	public static final PropertyBool field_185614_f = PropertyBool.func_177716_a("down");

	/**
	 * Its states carry none of the six properties above, unlike vanilla, which registers them all.
	 */
	protected BlockChorusPlant()
	{
		super(Material.field_151585_k);
	}
}
