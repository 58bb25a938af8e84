/*
 * Renders the Servant of Cthulhu with the Demon Eye model and a small 0.15 shadow.
 */
package org.evralor.terraria.client.render.entity.hostile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.ModelDemonEye;
import org.evralor.terraria.common.content.entity.hostile.EntityServantOfCthulhu;

public class RenderServantOfCthulhu
		extends RenderLiving<EntityServantOfCthulhu>
{
	public RenderServantOfCthulhu(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelDemonEye(), 0.15F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityServantOfCthulhu entity)
	{
		// Always the first eye variant, demon_eye/0.png, unlike the Demon Eye renderer, which
		// picks the file by eye type.
		return InfoTC.tx("entity/hostile/demon_eye/0.png");
	}
}
