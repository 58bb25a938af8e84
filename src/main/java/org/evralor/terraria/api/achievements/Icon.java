/*
 * Holds a texture location and a rectangle (x, y, width, height) as doubles, and converts them to
 * and from an NBTTagCompound under the short keys t, x, y, w and h. The NBT constructor fills
 * every field through deserializeNBT, so serializeNBT and deserializeNBT must keep the same key
 * names.
 */
package org.evralor.terraria.api.achievements;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

public class Icon
		implements INBTSerializable<NBTTagCompound>
{
	private ResourceLocation texture;
	private double x, y, width, height;
	
	public Icon(ResourceLocation texture, double x, double y, double width, double height)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public Icon(NBTTagCompound nbt)
	{
		deserializeNBT(nbt);
	}
	
	public double getX()
	{
		return x;
	}
	
	public double getY()
	{
		return y;
	}
	
	public double getWidth()
	{
		return width;
	}
	
	public double getHeight()
	{
		return height;
	}
	
	public ResourceLocation getTexture()
	{
		return texture;
	}
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The texture is stored in its string form and rebuilt with new ResourceLocation on read.
		nbt.func_74778_a("t", texture.toString());
		nbt.func_74780_a("x", x);
		nbt.func_74780_a("y", y);
		nbt.func_74780_a("w", width);
		nbt.func_74780_a("h", height);
		return nbt;
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		texture = new ResourceLocation(nbt.func_74779_i("t"));
		// A missing numeric key reads as 0.0, so a tag without w and h gives a zero-sized
		// rectangle rather than an error.
		x = nbt.func_74769_h("x");
		y = nbt.func_74769_h("y");
		width = nbt.func_74769_h("w");
		height = nbt.func_74769_h("h");
	}
}
