// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityDispatcher (host class; only what the mod calls).
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Combines the providers attached to one object; the serializable ones are saved under their key.
 */
public final class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
	/**
	 * This stub has no areCompatible method for comparing two dispatchers, which Forge's
	 * dispatcher provides.
	 */
	private final List<ICapabilityProvider> caps = new ArrayList<>();
	private final List<INBTSerializable<NBTBase>> writers = new ArrayList<>();
	private final List<String> names = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> list, @Nullable ICapabilityProvider parent)
	{
		if(parent != null)
		{
			caps.add(parent);
			if(parent instanceof INBTSerializable)
			{
				writers.add((INBTSerializable<NBTBase>) parent);
				names.add("Parent");
			}
		}
		for(Map.Entry<ResourceLocation, ICapabilityProvider> entry : list.entrySet())
		{
			ICapabilityProvider prov = entry.getValue();
			caps.add(prov);
			if(prov instanceof INBTSerializable)
			{
				writers.add((INBTSerializable<NBTBase>) prov);
				names.add(entry.getKey().toString());
			}
		}
	}

	public boolean isEmpty()
	{
		return caps.isEmpty();
	}

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		for(ICapabilityProvider cap : caps)
			if(cap.hasCapability(capability, facing))
				return true;
		return false;
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		for(ICapabilityProvider cap : caps)
		{
			T ret = cap.getCapability(capability, facing);
			if(ret != null)
				return ret;
		}
		return null;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(int i = 0; i < writers.size(); i++)
			nbt.func_74782_a(names.get(i), writers.get(i).serializeNBT());
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		for(int i = 0; i < writers.size(); i++)
			if(nbt.func_74764_b(names.get(i)))
				writers.get(i).deserializeNBT(nbt.func_74781_a(names.get(i)));
	}
}
