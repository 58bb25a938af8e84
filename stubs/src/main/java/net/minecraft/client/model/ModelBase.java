// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBase (host class; only what the mod calls).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Holds the parts that each new ModelRenderer registers, a 64 by 32 texture size, and texture
 * offsets looked up by part name.
 */
public abstract class ModelBase
{
	public float field_78095_p;
	public List<ModelRenderer> field_78092_r = new ArrayList<>();
	private final Map<String, TextureOffset> field_78094_a = new HashMap<>();
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
	}

	public void func_78086_a(EntityLivingBase entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime)
	{
	}

	public TextureOffset func_78084_a(String partName)
	{
		return field_78094_a.get(partName);
	}
}
