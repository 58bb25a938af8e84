/*
 * Holds the particles of one group id, ticking them in update and drawing them in render.
 * Particles added from another thread wait in the synchronized queueFX until update moves them
 * into listFX. render also hands any particle whose groupId no longer matches back to the
 * renderer.
 */
package org.evralor.terraria.client.fx.core;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderWorldLastEvent;

import org.evralor.terraria.compat.lux.ColoredLux;

public class FXGroup
		implements IFXGroup
{
	public final List<FX> queueFX = Collections.synchronizedList(new ArrayList<>());
	public final List<FX> listFX = new ArrayList<>();
	public final ResourceLocation id;
	public final FXGroupRenderer renderer;
	public boolean shaded;

	public FXGroup(FXGroupRenderer renderer, ResourceLocation id)
	{
		this.id = id;
		this.renderer = renderer;
	}

	@Override
	public List<FX> getFX()
	{
		return listFX;
	}

	@Override
	public void addFXToGroup(FX fx)
	{
		// Only the client thread adds directly, because listFX is a plain ArrayList; other threads
		// go through the queue.
		if(Minecraft.func_71410_x().func_152345_ab())
		{
			listFX.add(fx);
			fx.group = this;
		} else queueFX.add(fx);
	}

	public void update()
	{
		// Draining the queue first lets newly queued particles get their group and tick in the
		// same update.
		while(!queueFX.isEmpty())
		{
			FX fx = queueFX.remove(0);
			fx.group = this;
			listFX.add(fx);
		}

		for(int i = 0; i < listFX.size(); i++)
		{
			FX p = listFX.get(i);
			if(!p.func_187113_k())
			{
				// Stepping i back after a removal keeps the next particle from being skipped.
				listFX.remove(i);
				--i;
			} else
				p.func_189213_a();
		}
	}

	public void render(RenderWorldLastEvent evt)
	{
		EntityPlayer entityIn = Minecraft.func_71410_x().field_71439_g;

		ColoredLux lux = ColoredLux.jar.getInstance();

		// try-with-resources does not close a null resource, so unshaded groups run without a
		// shader, and shaded ones release it after the loop.
		try(GlShaderStack.IShaderStack stack = shaded ? lux.enableEntityShader() : null)
		{
			for(int i = 0; i < listFX.size(); i++)
			{
				FX p = listFX.get(i);
				if(!p.func_187113_k())
				{
					listFX.remove(i);
					--i;
				} else
				{
					// A particle whose groupId changed is passed to the renderer and dropped here,
					// not drawn with this group's setup.
					if(!p.groupId().equals(id))
					{
						renderer.addParticle(p);
						listFX.remove(i);
						--i;
					} else
					{
						float rotationX = ActiveRenderInfo.func_178808_b();
						float rotationZ = ActiveRenderInfo.func_178809_c();
						float rotationYZ = ActiveRenderInfo.func_178803_d();
						float rotationXY = ActiveRenderInfo.func_178805_e();
						float rotationXZ = ActiveRenderInfo.func_178807_f();

						float partialTicks = evt.getPartialTicks();

						// Camera fields take the player's position interpolated by partialTicks;
						// prev x 10, current x 11 and 0.25 give 10.25.
						Particle.field_70556_an = entityIn.field_70142_S + (entityIn.field_70165_t - entityIn.field_70142_S) * (double) partialTicks;
						Particle.field_70554_ao = entityIn.field_70137_T + (entityIn.field_70163_u - entityIn.field_70137_T) * (double) partialTicks;
						Particle.field_70555_ap = entityIn.field_70136_U + (entityIn.field_70161_v - entityIn.field_70136_U) * (double) partialTicks;
						Particle.field_190016_K = entityIn.func_70676_i(partialTicks);

						GlStateManager.func_179147_l();
						GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
						GlStateManager.func_179092_a(516, 0.003921569F);

						if(shaded)
							lux.repositionEntity(p.field_187126_f, p.field_187127_g, p.field_187128_h);

						// Subtracting the dispatcher's static offsets gives doRenderParticle
						// render-relative coordinates, which ParticleWaterSplash adds its offsets
						// to.
						p.doRenderParticle(p.field_187126_f - TileEntityRendererDispatcher.field_147554_b, p.field_187127_g - TileEntityRendererDispatcher.field_147555_c, p.field_187128_h - TileEntityRendererDispatcher.field_147552_d, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
					}
				}
			}
		}
	}

	public void clear()
	{
		listFX.clear();
		queueFX.clear();
	}
}
