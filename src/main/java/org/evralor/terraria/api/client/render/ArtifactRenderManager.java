/*
 * Walks the player's artifact inventory slot by slot. For each item that can be rendered, it calls
 * the item once per body part, with the matrix moved to that part of the given player model. Among
 * artifacts that report the same non-null render id, only the first slot holding one is drawn,
 * tracked per call; artifacts with a null id are always drawn. Body parts are reached through the
 * enum's accessor functions, and any part the model returns as null is skipped.
 */
package org.evralor.terraria.api.client.render;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.items.artifact.IRenderableArtifact;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Draws the worn artifacts on the player model, each body part in the pose of the model.
 */
@SideOnly(Side.CLIENT)
public class ArtifactRenderManager
{
	public final IPlayerSkeleton model;

	public ArtifactRenderManager(IPlayerSkeleton model)
	{
		this.model = model;
	}

	/**
	 * Offers every worn renderable artifact each body part, with the part's transform applied.
	 */
	public void renderArtifacts(EntityPlayer player, float partialTicks, float scale)
	{
		PlayerDataTC data = PlayerDataTC.get(player);
		// Without player data there is nothing to draw.
		if(data == null)
			return;
		// Built fresh on each call, so the one-per-id rule applies within a single rendering pass.
		Set<UUID> drawn = new HashSet<>();
		for(int i = 0; i < data.artifactInventory.func_70302_i_(); ++i)
		{
			ItemStack stack = data.artifactInventory.func_70301_a(i);
			if(stack.func_190926_b() || !(stack.func_77973_b() instanceof IRenderableArtifact))
				continue;
			IRenderableArtifact art = (IRenderableArtifact) stack.func_77973_b();
			UUID id = art.getArtifactRendererID();
			// The add call returns false for an id already seen; for example, of two artifacts in
			// slots 1 and 3 that both report BOOTS, slot 3 is skipped.
			if(id != null && !drawn.add(id))
				continue;
			for(RenderBodyPart part : RenderBodyPart.values())
			{
				ModelRenderer renderer = part.part.apply(model);
				if(renderer == null)
					continue;
				// The push and pop around each part keep the part's transform, and anything the
				// artifact changes, from leaking into the next part.
				GlStateManager.func_179094_E();
				renderer.func_78794_c(scale);
				art.renderArtifact(stack, i, part, partialTicks, data);
				GlStateManager.func_179121_F();
			}
		}
	}

	/**
	 * The parts of the body an artifact may be drawn on.
	 */
	public enum RenderBodyPart
	{
		Head(ISkeleton::Head),
		Body(ISkeleton::Body),
		RightArmUpper(ISkeleton::RightArmUpper),
		RightArmLower(ISkeleton::RightArmLower),
		RightHand(ISkeleton::RightHand),
		LeftArmUpper(ISkeleton::LeftArmUpper),
		LeftArmLower(ISkeleton::LeftArmLower),
		LeftHand(ISkeleton::LeftHand),
		RightLegUpper(ISkeleton::RightLegUpper),
		RightLegLower(ISkeleton::RightLegLower),
		RightFoot(ISkeleton::RightFoot),
		LeftLegUpper(ISkeleton::LeftLegUpper),
		LeftLegLower(ISkeleton::LeftLegLower),
		LeftFoot(ISkeleton::LeftFoot);

		/**
		 * Maps a skeleton to this part's renderer, which may be null.
		 */
		public final Function<ISkeleton, ModelRenderer> part;

		RenderBodyPart(Function<ISkeleton, ModelRenderer> part)
		{
			this.part = part;
		}
	}
}
