// Stand-in for Minecraft 1.12.2's net.minecraft.entity.SharedMonsterAttributes (host class; only what the mod calls).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class SharedMonsterAttributes
{
	public static final IAttribute field_111267_a = new RangedAttribute(null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D).func_111117_a("Max Health").func_111112_a(true);
	public static final IAttribute field_111265_b = new RangedAttribute(null, "generic.followRange", 32.0D, 0.0D, 2048.0D).func_111117_a("Follow Range");
	public static final IAttribute field_111266_c = new RangedAttribute(null, "generic.knockbackResistance", 0.0D, 0.0D, 1.0D).func_111117_a("Knockback Resistance");
	public static final IAttribute field_111263_d = new RangedAttribute(null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D).func_111117_a("Movement Speed").func_111112_a(true);
	public static final IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
	public static final IAttribute field_188790_f = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, 1024.0D).func_111112_a(true);
	public static final IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0D, 0.0D, 30.0D).func_111112_a(true);
	public static final IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0D, 0.0D, 20.0D).func_111112_a(true);
	public static final IAttribute field_188792_h = new RangedAttribute(null, "generic.luck", 0.0D, -1024.0D, 1024.0D).func_111112_a(true);

	public static NBTTagList func_111257_a(AbstractAttributeMap map)
	{
		NBTTagList list = new NBTTagList();
		for(IAttributeInstance instance : map.func_111146_a())
		{
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", instance.func_111123_a().func_111108_a());
			tag.func_74780_a("Base", instance.func_111125_b());
			NBTTagList mods = new NBTTagList();
			for(AttributeModifier mod : instance.func_111122_c())
				if(mod.func_111165_e())
				{
					NBTTagCompound m = new NBTTagCompound();
					m.func_74778_a("Name", mod.func_111166_b());
					m.func_74780_a("Amount", mod.func_111164_d());
					m.func_74768_a("Operation", mod.func_111169_c());
					m.func_186854_a("UUID", mod.func_111167_a());
					mods.func_74742_a(m);
				}
			if(mods.func_74745_c() > 0)
				tag.func_74782_a("Modifiers", mods);
			list.func_74742_a(tag);
		}
		return list;
	}

	/**
	 * Unlike the game, an unknown attribute name is skipped without a log warning, and a modifier
	 * with an invalid operation throws instead of being skipped.
	 */
	public static void func_151475_a(AbstractAttributeMap map, NBTTagList list)
	{
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTTagCompound tag = list.func_150305_b(i);
			IAttributeInstance instance = map.func_111152_a(tag.func_74779_i("Name"));
			if(instance == null)
				continue;
			instance.func_111128_a(tag.func_74769_h("Base"));
			NBTTagList mods = tag.func_150295_c("Modifiers", 10);
			for(int j = 0; j < mods.func_74745_c(); ++j)
			{
				NBTTagCompound m = mods.func_150305_b(j);
				UUID id = m.func_186857_a("UUID");
				instance.func_188479_b(id);
				instance.func_111121_a(new AttributeModifier(id, m.func_74779_i("Name"), m.func_74769_h("Amount"), m.func_74762_e("Operation")));
			}
		}
	}
}
