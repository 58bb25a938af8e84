/*
 * Methods a player renderer in this mod supplies: a render entry point, arm-only rendering and its
 * skeleton model.
 */
package org.evralor.terraria.client.render.entity.player;

import net.minecraft.client.entity.AbstractClientPlayer;

import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;

public interface IBasePlayerRender
{
	void doTcRender(AbstractClientPlayer player, double x, double y, double z, float entityYaw, float partialTicks);
	
	/**
	 * PlayerRenderState.apply forces rotation angles through this.
	 */
	IPlayerSkeleton getPlayerModel();
	
	void renderRightArm(AbstractClientPlayer clientPlayer);
	
	void renderLeftArm(AbstractClientPlayer clientPlayer);
}
