/*
 * Renders the Ghost with its own model and a single texture, casting a small 0.15 shadow.
 */
package org.evralor.terraria.client.render.entity.hostile;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.ModelGhost;
import org.evralor.terraria.common.content.entity.hostile.EntityGhost;

public class RenderGhost
		extends RenderLiving<EntityGhost>
{
	public RenderGhost(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelGhost(), 0.15F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityGhost entity)
	{
		// The location is rebuilt on every call yet always names the same file, whatever the
		// entity.
		return InfoTC.tx("entity/hostile/ghost.png");
	}
}
