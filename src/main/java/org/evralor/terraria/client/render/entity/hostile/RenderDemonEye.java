/*
 * Renders the Demon Eye with the shared eye model, choosing one texture file per eye type.
 */
package org.evralor.terraria.client.render.entity.hostile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.ModelDemonEye;
import org.evralor.terraria.common.content.entity.hostile.EntityDemonEye;

public class RenderDemonEye
		extends RenderLiving<EntityDemonEye>
{
	public RenderDemonEye(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelDemonEye(), 0.15F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityDemonEye entity)
	{
		// The path is built on each call from the type, so type 2 reads demon_eye/2.png.
		return InfoTC.tx("entity/hostile/demon_eye/" + entity.getEyeType() + ".png");
	}
}
