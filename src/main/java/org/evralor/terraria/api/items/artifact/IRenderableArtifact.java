package org.evralor.terraria.api.items.artifact;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.render.ArtifactRenderManager;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An artifact drawn on its wearer.
 */
public interface IRenderableArtifact
		extends IArtifact
{
	/**
	 * Artifacts with the same id are drawn in one place: only the first worn one is drawn.
	 */
	UUID getArtifactRendererID();

	/**
	 * Draws the artifact on the body part (its transform is applied already).
	 *
	 * @return whether something was drawn.
	 */
	@SideOnly(Side.CLIENT)
	boolean renderArtifact(ItemStack stack, int slot, ArtifactRenderManager.RenderBodyPart type, float partialTicks, PlayerDataTC playerData);
}
