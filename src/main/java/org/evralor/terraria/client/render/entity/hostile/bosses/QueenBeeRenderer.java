/*
 * Renders QueenBee entities through RenderLivingSimple, passing a new ModelEyeOfCthulhu, the value
 * 3F and QueenBee::getTexture, and keeps that one model throughout.
 */
package org.evralor.terraria.client.render.entity.hostile.bosses;

import net.minecraft.client.renderer.entity.RenderManager;

import org.evralor.terraria.client.model.entity.hostile.bosses.ModelEyeOfCthulhu;
import org.evralor.terraria.client.render.entity.creatures.RenderLivingSimple;
import org.evralor.terraria.common.content.entity.bosses.QueenBee;

public class QueenBeeRenderer
		extends RenderLivingSimple<QueenBee>
{
	public QueenBeeRenderer(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelEyeOfCthulhu(), 3F, QueenBee::getTexture);
	}
}
