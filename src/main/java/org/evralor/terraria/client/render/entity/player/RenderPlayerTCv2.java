/*
 * Draws players in third person through an animated geometric model, and in first person through a
 * legacy bone skeleton. func_76986_a wraps each draw in Forge Pre and Post events, a skin profile
 * and an entity shader, and then hands off to the base renderer. The base renderer's call into
 * func_77036_a refreshes the player's animation data, poses and draws the geometric model, draws
 * vanity armor with dye shaders over the legacy skeleton, and places the main-hand item at the
 * RightItem bone. The armors and armorDyes stacks and the armorSet list are renderer state that is
 * filled and emptied within one func_77036_a call. renderRightArm and renderLeftArm share
 * setModelVisibilities, and each draws one arm plus any body armor sleeve.
 */
package org.evralor.terraria.client.render.entity.player;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.hammeranims.api.geometry.model.GeometryPose;
import org.evralor.hammeranims.api.geometry.model.GeometryTransforms;
import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.IRenderableBone;
import org.evralor.hammeranims.api.geometry.model.RenderData;
import org.evralor.hammeranims.core.utils.PoseStack;
import org.evralor.hammeranims.joml.Quaternionf;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.events.client.render.RenderTCPlayerEvent;
import org.evralor.terraria.client.model.ModelRepositoryTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;
import org.evralor.terraria.client.model.entity.ModelEmpty;
import org.evralor.terraria.client.model.entity.ModelPlayerTCDef;
import org.evralor.terraria.client.model.entity.ModelPlayerTCSlim;
import org.evralor.terraria.client.util.SkinHelper;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;
import org.evralor.terraria.common.content.items.dye.ItemDyeBase;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerAnimationData;
import org.evralor.terraria.common.data.player.impl.PlayerVanityData;
import org.evralor.terraria.compat.lux.ColoredLux;

public class RenderPlayerTCv2
		extends RenderLivingBase<AbstractClientPlayer>
		implements IBasePlayerRender
{
	/**
	 * The model is read through the supplier on every render, so func_77036_a uses whatever model
	 * ModelRepositoryTC holds at that moment.
	 */
	protected Supplier<IGeometricModel> model;
	/**
	 * One RenderData is shared by every player this renderer draws, and prepare() is called before
	 * its texture and light are set each time.
	 */
	protected final RenderData data = new RenderData();
	private final IPlayerSkeleton legacy;
	
	public RenderPlayerTCv2(RenderManager renderManagerIn, boolean smallArms)
	{
		// ModelEmpty is passed to the base renderer because the actual drawing goes through the
		// geometric model in func_77036_a. The legacy skeleton is kept only for first-person arms
		// and for the armor models drawn over the body.
		super(renderManagerIn, new ModelEmpty(), 0.5F);
		this.legacy = smallArms ? new ModelPlayerTCSlim() : new ModelPlayerTCDef();
		this.model = smallArms ? () -> ModelRepositoryTC.PLAYER_SLIM : () -> ModelRepositoryTC.PLAYER_CLASSIC;
	}
	
	@Override
	public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// A cancelled Pre event skips both the draw and the Post event.
		if(MinecraftForge.EVENT_BUS.post(new RenderTCPlayerEvent.Pre(entity, this, partialTicks, x, y, z)))
			return;
		
		// Drawing is skipped only when func_175144_cb() is true and the entity is not the render
		// manager's field_78734_h.
		if(!entity.func_175144_cb() || field_76990_c.field_78734_h == entity)
		{
			double d0 = y;
			// Sneaking lowers the draw by 0.15, so a sneaking player at y = 64.0 is drawn at
			// 63.85.
			if(entity.func_70093_af()) d0 = y - 0.15D;
			
			GlStateManager.func_187408_a(GlStateManager.Profile.PLAYER_SKIN);
			// The shader resource closes before the skin profile is cleared, so the two are
			// released in reverse order of setup.
			try(GlShaderStack.IShaderStack shader = ColoredLux.jar.getInstance().enableEntityShader(entity))
			{
				super.func_76986_a(entity, x, d0, z, entityYaw, partialTicks);
			}
			GlStateManager.func_187440_b(GlStateManager.Profile.PLAYER_SKIN);
		}
		
		MinecraftForge.EVENT_BUS.post(new RenderTCPlayerEvent.Post(entity, this, partialTicks, x, y, z));
	}
	
	/**
	 * These are filled in the second armor loop of func_77036_a with one entry per worn piece, and
	 * popped together with armorDyes, so matching positions in both stacks refer to the same
	 * piece.
	 */
	private final Stack<ModelTCArmor> armors = new Stack<>();
	private final Stack<ItemDyeBase.IDyeShader> armorDyes = new Stack<>();
	
	/**
	 * One entry per armor slot, indexed by EnumArmor.getSlot() and pre-filled with nulls, so
	 * set(index) works without add. It belongs to the renderer, not to a player, so it is
	 * cleared and refilled for each player before its pieces are drawn.
	 */
	private final List<UUID> armorSet = new ArrayList<>(Arrays.asList(new UUID[EnumArmor.VALUES.length]));
	
	@Override
	protected void func_77036_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		boolean laySetHidden = func_193115_c(entity);
		// invisible is only true when laySetHidden is false and func_98034_c for the local player
		// is false; when both flags are false, nothing at all is drawn.
		boolean invisible = !laySetHidden && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
		
		if(laySetHidden || invisible)
		{
			if(!this.func_180548_c(entity))
			{
				// This return and the one for missing animation data both come before the
				// transparent profile is enabled, so no profile is left set on early exit.
				return;
			}
			
			PlayerDataTC pd = PlayerDataTC.get(entity);
			PlayerAnimationData animData = pd.animations();
			if(animData == null)
				return;
			
			if(invisible)
			{
				GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);
			}
			
			float angle = 180F;
			
			// Weights are refreshed before getRotationAngleY and getRenderOffset are read, so both
			// reflect this frame's inputs.
			animData.refreshWeights(animData.getAnimationSystem(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
			angle = animData.getRotationAngleY();
			
			Vector3f offset = animData.getRenderOffset();
			GlStateManager.func_179109_b(offset.x, offset.y, offset.z);
			
			// The lift of 1.5 and the half turn around X place the geometric model in the base
			// renderer's space; the armor block undoes them in reverse order.
			GlStateManager.func_179137_b(0, 1.5f, 0);
			GlStateManager.func_179114_b(180F, 1, 0, 0);
			
			GlStateManager.func_179114_b(angle, 0, 1, 0);
			
			GlStateManager.func_179140_f();
			
			data.prepare();
			data.texture = this.func_110775_a(entity);
			data.combinedLightIn = entity.func_70070_b();
			
			IGeometricModel model = this.model.get();
			
			GeometryPose pose = model.emptyPose();
			// Only the fractional part of ageInTicks is passed, so 37.25 ticks gives 0.25.
			animData.getAnimationSystem().applyAnimation(ageInTicks % 1, pose);
			
			GeometryTransforms head = pose.getTransform("Head");
			if(head != null)
			{
				// Head pitch is added to the X rotation and head yaw to the Y rotation, on top of
				// whatever the animation set.
				head.rotation = head.rotation.func_72441_c(headPitch, netHeadYaw, 0F);
			}
			
			// The pose is applied before renderModel and before the RightItem bone is read, so the
			// held item follows the animated hand.
			model.applyPose(pose);
			
			PlayerVanityData vanity = pd.vanity();
			
			// The list is reset per player, so a previous player's set ids cannot feed into this
			// player's visibility checks.
			Collections.fill(armorSet, null);
			for(EnumArmor ea : EnumArmor.VALUES)
			{
				ItemStack stack = vanity.getVanity(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot());
				ItemBaseArmor armor = stack.func_190926_b() ? null : Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
				// Slots whose stack is empty or whose cast yields null keep their null entry.
				if(armor != null) armorSet.set(ea.getSlot(), armor.getArmorSetUUID());
			}
			
			for(EnumArmor ea : EnumArmor.VALUES)
			{
				ItemStack stack = vanity.getVanity(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot());
				if(!stack.func_190926_b())
				{
					ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
					if(armor != null)
					{
						UUID id = armor.getArmorSetUUID();
						
						ModelTCArmor arm = armor.getArmorModel(entity, stack, ea);
						
						// Each flag is true for the piece's own slot, or for any slot holding
						// armor with the same set UUID. With helmet and chestplate sharing set A
						// and leggings in set B, the chestplate gets head true, body true and legs
						// false.
						arm.setArmorVisibility(
								legacy,
								ea,
								ea == EnumArmor.HEAD || Objects.equals(armorSet.get(EnumArmor.HEAD.getSlot()), id),
								ea == EnumArmor.BODY || Objects.equals(armorSet.get(EnumArmor.BODY.getSlot()), id),
								ea == EnumArmor.LEGS || Objects.equals(armorSet.get(EnumArmor.LEGS.getSlot()), id)
						);
						
						armors.push(arm);
						// The dye is read from the same slot index as the armor piece and may be
						// null, which the draw loop checks before binding.
						armorDyes.push(ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot())));
					}
				}
			}
			
			model.renderModel(data);
			
			// As in RenderPlayerTC, every pushed armor model is popped with its dye shader, so both
			// stacks are empty again for the next player, and drawn while the player is visible.
			// The armor follows the legacy skeleton in the base renderer's space, so the lift and
			// turns above are undone for it.
			GlStateManager.func_179094_E();
			GlStateManager.func_179114_b(-angle, 0, 1, 0);
			GlStateManager.func_179114_b(-180F, 1, 0, 0);
			GlStateManager.func_179137_b(0, -1.5f, 0);
			// Pops run in reverse push order, and they also run when laySetHidden is false, which
			// empties both stacks without drawing.
			while(!armors.isEmpty())
			{
				ModelTCArmor arm = armors.pop();
				ItemDyeBase.IDyeShader dyeShader = armorDyes.pop();
				
				arm.applyPlayerSkeleton(legacy, entity.func_184218_aH());
				arm.bindTexture(entity);
				
				// The pushed shader stack restores shader state when closed, so a dye shader bound
				// inside cannot affect later draws.
				if(laySetHidden) try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
				{
					if(dyeShader != null) dyeShader.bindShader();
					arm.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
					if(dyeShader != null) dyeShader.unbindShader();
				}
			}
			GlStateManager.func_179121_F();
			
			IRenderableBone riPart = model.getBone("RightItem");
			ItemStack heldItem = entity.func_184614_ca();
			if(riPart != null && !heldItem.func_190926_b())
			{
				GlStateManager.func_179094_E();
				
				// The current GL matrix is read into the PoseStack, and the RightItem bone's
				// transform chain is applied to it. The item is then offset by -0.05 on Y and
				// -0.15 on Z and turned a quarter turn (-π/2) about X, and the result is written
				// back to GL between the matrix push and pop.
				PoseStack ps = new PoseStack().fromGL();
				riPart.applyTransformTree(ps);
				
				ps.translate(0, -0.05F, -0.15F);
				ps.mulPose(new Quaternionf().rotateZYX(0F, 0F, (float) (-Math.PI / 2F)));
				
				ps.toGL();
				
				Minecraft.func_71410_x().func_175597_ag().func_178099_a(
						pd.getPlayer(),
						heldItem,
						ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND
				);
				
				GlStateManager.func_179121_F();
			}
			
			// This balances the transparent profile that was enabled at the start for translucent
			// players.
			if(invisible)
			{
				GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
			}
		}
	}
	
	@Override
	protected ResourceLocation func_110775_a(AbstractClientPlayer entity)
	{
		// The same bent skin texture is handed to the geometric model as data.texture.
		return SkinHelper.getBentTexture(entity);
	}
	
	@Override
	public void doTcRender(AbstractClientPlayer player, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The call goes through func_76986_a so that the Pre and Post events, the sneaking offset
		// and the shader setup all apply.
		func_76986_a(player, x, y, z, entityYaw, partialTicks);
	}
	
	@Override
	public IPlayerSkeleton getPlayerModel()
	{
		// Returns the legacy skeleton, not the geometric model, so callers reading or posing bones
		// get the skeleton used for first-person arms and armor.
		return legacy;
	}
	
	@Override
	public void renderRightArm(AbstractClientPlayer clientPlayer)
	{
		IPlayerSkeleton model = legacy;
		GlStateManager.func_179124_c(1F, 1F, 1F);
		SkinHelper.bindBentTexture(clientPlayer);
		this.setModelVisibilities(clientPlayer);
		GlStateManager.func_179147_l();
		// field_78095_p on the base renderer's model is zeroed before drawing, and so is the arm's
		// field_78795_f.
		this.func_177087_b().field_78095_p = 0F;
		model.RightArmUpper().field_78795_f = 0F;
		
		// hideBodyParts below changes part visibility, and the matching popVisibility restores the
		// flags set by setModelVisibilities afterwards.
		model.pushVisibility();
		
		ModelTCArmor armorModel = null;
		ItemDyeBase.IDyeShader shader = null;
		PlayerDataTC pd = PlayerDataTC.get(clientPlayer);
		// With no player data, only the bare arm is drawn.
		if(pd != null)
		{
			PlayerVanityData vanity = pd.vanity();
			
			ItemStack stack = vanity.getVanity(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot());
			if(!stack.func_190926_b())
			{
				ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
				if(armor != null)
				{
					armorModel = armor.getArmorModel(clientPlayer, stack, EnumArmor.BODY);
					// Only the body flag is set, since a body piece is the only armor drawn here.
					armorModel.setArmorVisibility(model, EnumArmor.BODY, false, true, false);
					
					armorModel.applyPlayerSkeleton(model, clientPlayer.func_184218_aH());
					armorModel.hideBodyParts(model);
					
					shader = ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot()));
				}
			}
		}
		
		// The arm is drawn before the armor so that the sleeve overlays it.
		model.RightArmUpper().func_78785_a(0.0625F);
		
		if(armorModel != null)
		{
			armorModel.bindTexture(clientPlayer);
			try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
			{
				if(shader != null) shader.bindShader();
				armorModel.renderPart(clientPlayer, 0.0625F, armorModel.RightArmUpper());
				if(shader != null) shader.unbindShader();
			}
		}
		
		model.popVisibility();
		GlStateManager.func_179084_k();
	}
	
	@Override
	public void renderLeftArm(AbstractClientPlayer clientPlayer)
	{
		IPlayerSkeleton model = legacy;
		GlStateManager.func_179124_c(1F, 1F, 1F);
		SkinHelper.bindBentTexture(clientPlayer);
		this.setModelVisibilities(clientPlayer);
		GlStateManager.func_179147_l();
		this.func_177087_b().field_78095_p = 0F;
		model.LeftArmUpper().field_78795_f = 0F;
		
		model.pushVisibility();
		
		ModelTCArmor armorModel = null;
		ItemDyeBase.IDyeShader shader = null;
		PlayerDataTC pd = PlayerDataTC.get(clientPlayer);
		if(pd != null)
		{
			PlayerVanityData vanity = pd.vanity();
			
			ItemStack stack = vanity.getVanity(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot());
			if(!stack.func_190926_b())
			{
				ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
				if(armor != null)
				{
					armorModel = armor.getArmorModel(clientPlayer, stack, EnumArmor.BODY);
					armorModel.setArmorVisibility(model, EnumArmor.BODY, false, true, false);
					
					armorModel.applyPlayerSkeleton(model, clientPlayer.func_184218_aH());
					armorModel.hideBodyParts(model);
					
					shader = ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot()));
				}
			}
		}
		
		model.LeftArmUpper().func_78785_a(0.0625F);
		
		if(armorModel != null)
		{
			armorModel.bindTexture(clientPlayer);
			try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
			{
				if(shader != null) shader.bindShader();
				armorModel.renderPart(clientPlayer, 0.0625F, armorModel.LeftArmUpper());
				if(shader != null) shader.unbindShader();
			}
		}
		
		model.popVisibility();
		GlStateManager.func_179084_k();
	}
	
	private void setModelVisibilities(AbstractClientPlayer clientPlayer)
	{
		IPlayerSkeleton m = this.legacy;
		
		m.Hat().field_78806_j = clientPlayer.func_175148_a(EnumPlayerModelParts.HAT);
		m.Jacket().field_78806_j = clientPlayer.func_175148_a(EnumPlayerModelParts.JACKET);
		
		{
			ModelRenderer leftPantsUpper = m.LeftPantsUpper();
			ModelRenderer leftPantsLower = m.LeftPantsLower();
			ModelRenderer leftPantsFoot = m.LeftPantsFoot();
			
			boolean leftPants = clientPlayer.func_175148_a(EnumPlayerModelParts.LEFT_PANTS_LEG);
			
			leftPantsFoot.field_78806_j = leftPants;
			leftPantsLower.field_78806_j = leftPants;
			leftPantsUpper.field_78806_j = leftPants;
		}
		
		{
			ModelRenderer rightPantsUpper = m.RightPantsUpper();
			ModelRenderer rightPantsLower = m.RightPantsLower();
			ModelRenderer rightPantsFoot = m.RightPantsFoot();
			
			boolean rightPants = clientPlayer.func_175148_a(EnumPlayerModelParts.RIGHT_PANTS_LEG);
			
			rightPantsFoot.field_78806_j = rightPants;
			rightPantsLower.field_78806_j = rightPants;
			rightPantsUpper.field_78806_j = rightPants;
		}
		
		{
			ModelRenderer leftSleeveUpper = m.LeftSleeveUpper();
			ModelRenderer leftSleeveLower = m.LeftSleeveLower();
			ModelRenderer leftSleeveHand = m.LeftSleeveHand();
			
			boolean leftSleeve = clientPlayer.func_175148_a(EnumPlayerModelParts.LEFT_SLEEVE);
			leftSleeveHand.field_78806_j = leftSleeve;
			leftSleeveLower.field_78806_j = leftSleeve;
			leftSleeveUpper.field_78806_j = leftSleeve;
		}
		
		{
			ModelRenderer rightSleeveUpper = m.RightSleeveUpper();
			ModelRenderer rightSleeveLower = m.RightSleeveLower();
			ModelRenderer rightSleeveHand = m.RightSleeveHand();
			
			boolean rightSleeve = clientPlayer.func_175148_a(EnumPlayerModelParts.RIGHT_SLEEVE);
			rightSleeveHand.field_78806_j = rightSleeve;
			rightSleeveLower.field_78806_j = rightSleeve;
			rightSleeveUpper.field_78806_j = rightSleeve;
		}
	}
}
