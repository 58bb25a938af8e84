/*
 * Renders a player with a jointed skeleton model (slim or default) and draws vanity armor pieces,
 * each with its dye shader, over that skeleton. A full render posts a cancellable Pre event,
 * copies the skin part settings onto the skeleton, runs the superclass render inside a Colored Lux
 * entity shader, and posts a Post event. func_77036_a collects armor models and their dye shaders
 * onto two parallel stacks, draws the body, then drains both stacks. The skeleton, the stacks and
 * armorSet are fields shared by every call, so visibility changes are wrapped in
 * pushVisibility/popVisibility and the stacks are emptied before returning.
 */
package org.evralor.terraria.client.render.entity.player;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EnumPlayerModelParts;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.client.render.ArtifactRenderManager;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.api.events.client.render.RenderTCPlayerEvent;
import org.evralor.terraria.asm.handled.RenderManagerTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;
import org.evralor.terraria.client.model.entity.ModelPlayerTCDef;
import org.evralor.terraria.client.model.entity.ModelPlayerTCSlim;
import org.evralor.terraria.client.shaders.impl.GLSLTranslucentEntity;
import org.evralor.terraria.client.util.SkinHelper;
import org.evralor.terraria.common.content.items.armor.ItemAncientShadowArmor;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;
import org.evralor.terraria.common.content.items.dye.ItemDyeBase;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerVanityData;
import org.evralor.terraria.compat.lux.ColoredLux;

public class RenderPlayerTC
		extends RenderLivingBase<AbstractClientPlayer>
		implements IBasePlayerRender
{
	/**
	 * The same object the superclass holds as its main model, kept as IPlayerSkeleton so the named
	 * parts can be reached.
	 */
	private final IPlayerSkeleton model;
	private final ArtifactRenderManager artifactRendering;
	
	public RenderPlayerTC(RenderManager renderManagerIn, boolean slim)
	{
		// slim true picks ModelPlayerTCSlim, false picks ModelPlayerTCDef; 0.5F is passed as the
		// shadow size.
		super(renderManagerIn, slim ? new ModelPlayerTCSlim() : new ModelPlayerTCDef(), 0.5F);
		// Both model classes must implement IPlayerSkeleton, otherwise this cast throws
		// ClassCastException when the renderer is built.
		model = (IPlayerSkeleton) func_177087_b();
		artifactRendering = new ArtifactRenderManager(model);
	}
	
	@Override
	public void doTcRender(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Goes through func_76986_a, so the Pre/Post events and the shader wrapping apply to this
		// path too.
		func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
	
	@Override
	public IPlayerSkeleton getPlayerModel()
	{
		return model;
	}
	
	@Override
	public void func_76986_a(AbstractClientPlayer entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// Forge's post returns true when the event is cancelled; this then returns at once and no
		// Post event is sent.
		if(MinecraftForge.EVENT_BUS.post(new RenderTCPlayerEvent.Pre(entity, this, partialTicks, x, y, z)))
			return;
		// When this check fails nothing is drawn, but the Post event below still fires.
		if(!entity.func_175144_cb() || field_76990_c.field_78734_h == entity)
		{
			double yy = y;
			// Only the superclass call gets the lowered height; both events keep the original y.
			// Example: y = 64.0 gives yy = 63.875.
			if(entity.func_70093_af()) yy -= 0.125D;
			
			// RIGHT selects THIRD_PERSON_RIGHT_HAND; any other side selects the left-hand
			// transform.
			model.setCurrentTransform(entity.func_184591_cq() == EnumHandSide.RIGHT ? ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND);
			
			this.setModelVisibilities(entity);
			// Paired with the clear at 94, which runs after the shader stack has been closed.
			GlStateManager.func_187408_a(GlStateManager.Profile.PLAYER_SKIN);
			
			// Colored Lux entity shader around the vanilla render
			try(GlShaderStack.IShaderStack shader = ColoredLux.jar.getInstance().enableEntityShader(entity))
			{
				// The try-with-resources closes the shader stack even if this render throws.
				super.func_76986_a(entity, x, yy, z, entityYaw, partialTicks);
			}
			
			GlStateManager.func_187440_b(GlStateManager.Profile.PLAYER_SKIN);
		}
		
		MinecraftForge.EVENT_BUS.post(new RenderTCPlayerEvent.Post(entity, this, partialTicks, x, y, z));
	}
	
	/**
	 * armors and armorDyes are pushed together and popped together, so each pop of one matches the
	 * pop of the other; being LIFO, pieces are drawn in reverse of EnumArmor.VALUES order.
	 */
	private final Stack<ModelTCArmor> armors = new Stack<>();
	private final Stack<ItemDyeBase.IDyeShader> armorDyes = new Stack<>();
	/**
	 * One entry per armor slot, filled with nulls at the start; it keeps the last set UUID seen in
	 * each slot so later pieces can tell whether they belong to the same set as the others.
	 * Entries are cleared and refilled for every player before any piece is rendered, so only the
	 * current player's armor counts.
	 */
	private final List<UUID> armorSet = new ArrayList<>(Arrays.asList(new UUID[EnumArmor.VALUES.length]));
	
	@Override
	protected void func_77036_a(AbstractClientPlayer entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		boolean spectator = this.func_193115_c(entity);
		// transparent can only be true when spectator is false, so at most one of the two modes
		// applies.
		boolean transparent = !spectator && !entity.func_98034_c(Minecraft.func_71410_x().field_71439_g);
		
		// When neither mode applies this method draws nothing at all.
		if(spectator || transparent)
		{
			// Returns before any GL profile or visibility is touched, so there is nothing to
			// restore.
			if(!this.func_180548_c(entity)) return;
			if(transparent) GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);
			
			PlayerDataTC pd = PlayerDataTC.get(entity);
			if(pd != null)
			{
				PlayerVanityData v = pd.vanity();
				
				Collections.fill(armorSet, null);
				for(EnumArmor ea : EnumArmor.VALUES)
				{
					ItemStack stack = v.getVanity(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot());
					// A slot stays null when its stack is empty or the cast yields null.
					ItemBaseArmor armor = stack.func_190926_b() ? null : Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
					if(armor != null) armorSet.set(ea.getSlot(), armor.getArmorSetUUID());
				}
				
				for(EnumArmor ea : EnumArmor.VALUES)
				{
					ItemStack stack = v.getVanity(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot());
					if(!stack.func_190926_b())
					{
						ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
						if(armor != null)
						{
							// The set ids of all slots were written for this player above, so the
							// current slot always counts as matching.
							UUID id = armor.getArmorSetUUID();
							
							ModelTCArmor model = armor.getArmorModel(entity, stack, ea);
							// Example: head and body from set A, legs from set B. The body piece
							// gets (true, true, false) and the legs piece gets (false, false,
							// true).
							model.setArmorVisibility(this.model, ea,
									ea == EnumArmor.HEAD || Objects.equals(armorSet.get(EnumArmor.HEAD.getSlot()), id),
									ea == EnumArmor.BODY || Objects.equals(armorSet.get(EnumArmor.BODY.getSlot()), id),
									ea == EnumArmor.LEGS || Objects.equals(armorSet.get(EnumArmor.LEGS.getSlot()), id)
							);
							armors.push(model);
							// Pushed right after its model to keep the two stacks aligned; a null
							// shader is handled when drawing.
							armorDyes.push(ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, ea.getSlot())));
						}
					}
				}
			}
			
			// Paired with popVisibility on both the normal path and the catch path, so each push
			// gets exactly one pop.
			this.model.pushVisibility();
			
			try
			{
				// Chained assignment: both item parts get field_78807_k = !spectator.
				this.model.LeftItem().field_78807_k = this.model.RightItem().field_78807_k = !spectator;
				
				// In spectator mode each collected piece calls hideBodyParts on the skeleton
				// before the body is drawn.
				if(spectator) armors.forEach(armor -> armor.hideBodyParts(this.model));
				
				// Flips the skeleton for the draw: root gains PI on field_78795_f and
				// field_78796_g and drops 2F on field_82908_p, while the head's field_78796_g and
				// field_78795_f are negated. Example: a head field_78796_g of 0.3 is drawn as -0.3
				// and restored to 0.3.
				if(pd != null && pd.inversedGravity)
				{
					ModelRenderer root = this.model.Root();
					ModelRenderer head = this.model.Head();
					
					float ry = root.field_82908_p;
					float hry = head.field_78796_g;
					
					root.field_78795_f += Math.PI;
					root.field_78796_g += Math.PI;
					root.field_82908_p -= 2F;
					
					head.field_78796_g = -hry;
					head.field_78795_f = -head.field_78795_f;
					
					// Drawn between the flip and the restore, so later users of the shared
					// skeleton see the unflipped pose; the offset is restored from the saved ry.
					this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
					
					root.field_78795_f -= Math.PI;
					root.field_78796_g -= Math.PI;
					root.field_82908_p = ry;
					
					head.field_78796_g = hry;
					head.field_78795_f = -head.field_78795_f;
				} else
					this.field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
				
				// Remember the last rotation angles for the ancient shadow armor
				ItemAncientShadowArmor.getNowState(entity).angles = this.model.getLastRotationAngles();
				
				// Every piece is popped, posed and textured, which empties both stacks, but
				// drawing only happens in the spectator branch.
				while(!armors.isEmpty())
				{
					ModelTCArmor model = armors.pop();
					ItemDyeBase.IDyeShader dyeShader = armorDyes.pop();
					
					// Called once per piece after the body has been drawn.
					model.applyPlayerSkeleton(this.model, entity.func_184218_aH());
					model.bindTexture(entity);
					
					if(spectator) try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
					{
						// A dye shader takes the place of the translucency shader; without a dye,
						// GLSLTranslucentEntity is bound with its transparency uniform from
						// RenderManagerTC.renderLayerTransparency.
						if(dyeShader != null) dyeShader.bindShader();
						else
						{
							VariableShaderProgram shaderProgram = GLSLTranslucentEntity.getShader();
							shaderProgram.bindShader();
							shaderProgram.setUniform("transparency", RenderManagerTC.renderLayerTransparency);
						}
						
						// The same flip as for the body, applied to the armor model's own root and
						// head so the piece follows the inverted body.
						if(pd.inversedGravity)
						{
							ModelRenderer root = model.Root();
							ModelRenderer head = model.Head();
							
							float ry = root.field_82908_p;
							float hry = head.field_78796_g;
							
							root.field_78795_f += Math.PI;
							root.field_78796_g += Math.PI;
							root.field_82908_p -= 2F;
							
							head.field_78796_g = -hry;
							head.field_78795_f = -head.field_78795_f;
							
							model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
							
							root.field_78795_f -= Math.PI;
							root.field_78796_g -= Math.PI;
							root.field_82908_p = ry;
							
							head.field_78796_g = hry;
							head.field_78795_f = -head.field_78795_f;
						} else
							model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
						
						// Unbound before the shader stack closes at the end of the try block.
						if(dyeShader != null) dyeShader.unbindShader();
					}
				}
			} catch(Throwable t)
			{
				// Visibility is restored before the failure is rethrown wrapped in a
				// RuntimeException, so a failed draw does not leave the skeleton's visibility
				// pushed.
				this.model.popVisibility();
				throw new RuntimeException(t);
			}
			
			this.model.popVisibility();
			
			// Paired with the profile set at 119 for the transparent case.
			if(transparent) GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
		}
	}
	
	@Override
	protected ResourceLocation func_110775_a(AbstractClientPlayer entity)
	{
		// Same texture source that the arm methods bind through SkinHelper.bindBentTexture.
		return SkinHelper.getBentTexture(entity);
	}
	
	@Override
	public void renderRightArm(AbstractClientPlayer clientPlayer)
	{
		float f = 1.0F;
		GlStateManager.func_179124_c(f, f, f);
		SkinHelper.bindBentTexture(clientPlayer);
		this.setModelVisibilities(clientPlayer);
		GlStateManager.func_179147_l();
		this.func_177087_b().field_78095_p = 0.0F;
		// Zeroed so the arm is drawn from a fixed value instead of whatever the last full render
		// left on the skeleton.
		this.model.RightArmUpper().field_78795_f = 0.0F;
		
		this.model.pushVisibility();
		
		ModelTCArmor model = null;
		ItemDyeBase.IDyeShader shader = null;
		
		PlayerDataTC pd = PlayerDataTC.get(clientPlayer);
		if(pd != null)
		{
			PlayerVanityData v = pd.vanity();
			ItemStack stack = v.getVanity(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot());
			if(!stack.func_190926_b())
			{
				ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
				if(armor != null)
				{
					model = armor.getArmorModel(clientPlayer, stack, EnumArmor.BODY);
					// The flags (false, true, false) count only the BODY slot as part of the set.
					model.setArmorVisibility(this.model, EnumArmor.BODY, false, true, false);
					model.applyPlayerSkeleton(this.model, clientPlayer.func_184218_aH());
					// Its effect is undone by popVisibility at 309.
					model.hideBodyParts(this.model);
					shader = ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot()));
				}
			}
		}
		
		// 0.0625F is 1/16, the same scale used for the armor part below.
		this.model.RightArmUpper().func_78785_a(0.0625F);
		
		// model is null when there is no player data, the slot is empty or the item is not
		// ItemBaseArmor; only the bare arm is drawn then.
		if(model != null)
		{
			model.bindTexture(clientPlayer);
			try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
			{
				if(shader != null) shader.bindShader();
				model.renderPart(clientPlayer, 0.0625F, model.RightArmUpper());
				// Unbound before the shader stack closes, mirroring the full render.
				if(shader != null) shader.unbindShader();
			}
		}
		
		this.model.popVisibility();
		
		GlStateManager.func_179084_k();
	}
	
	@Override
	public void renderLeftArm(AbstractClientPlayer clientPlayer)
	{
		float f = 1.0F;
		GlStateManager.func_179124_c(f, f, f);
		SkinHelper.bindBentTexture(clientPlayer);
		this.setModelVisibilities(clientPlayer);
		GlStateManager.func_179147_l();
		this.func_177087_b().field_78095_p = 0.0F;
		this.model.LeftArmUpper().field_78795_f = 0.0F;
		
		this.model.pushVisibility();
		
		ModelTCArmor model = null;
		ItemDyeBase.IDyeShader shader = null;
		
		PlayerDataTC pd = PlayerDataTC.get(clientPlayer);
		if(pd != null)
		{
			PlayerVanityData v = pd.vanity();
			ItemStack stack = v.getVanity(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot());
			if(!stack.func_190926_b())
			{
				ItemBaseArmor armor = Cast.cast(stack.func_77973_b(), ItemBaseArmor.class);
				if(armor != null)
				{
					model = armor.getArmorModel(clientPlayer, stack, EnumArmor.BODY);
					// As for the right arm, only the BODY slot counts toward the set.
					model.setArmorVisibility(this.model, EnumArmor.BODY, false, true, false);
					model.applyPlayerSkeleton(this.model, clientPlayer.func_184218_aH());
					model.hideBodyParts(this.model);
					shader = ItemDyeBase.getShader(pd.dyes().getDye(EnumInventoryType.ARMOR_INVENTORY, EnumArmor.BODY.getSlot()));
				}
			}
		}
		
		this.model.LeftArmUpper().func_78785_a(0.0625F);
		
		if(model != null)
		{
			model.bindTexture(clientPlayer);
			try(GlShaderStack.IShaderStack shaderStack = GlShaderStack.glsPushShader())
			{
				if(shader != null) shader.bindShader();
				// The armor's left upper arm is drawn at the same 0.0625F scale as the skin arm at
				// 349.
				model.renderPart(clientPlayer, 0.0625F, model.LeftArmUpper());
				if(shader != null) shader.unbindShader();
			}
		}
		
		// Pops the visibility pushed at 325, restoring the parts hidden at 343.
		this.model.popVisibility();
		
		GlStateManager.func_179084_k();
	}
	
	private void setModelVisibilities(AbstractClientPlayer clientPlayer)
	{
		// Copies the player's skin part settings onto the overlay parts; each pants leg and each
		// sleeve has three segments that share one flag. Called at the start of func_76986_a and
		// of both arm methods.
		IPlayerSkeleton modelplayer = this.model;
		
		// Hat and jacket are single parts, so each gets its own flag directly.
		modelplayer.Hat().field_78806_j = clientPlayer.func_175148_a(EnumPlayerModelParts.HAT);
		modelplayer.Jacket().field_78806_j = clientPlayer.func_175148_a(EnumPlayerModelParts.JACKET);
		
		ModelRenderer leftPantsUpper = modelplayer.LeftPantsUpper();
		ModelRenderer leftPantsLower = modelplayer.LeftPantsLower();
		ModelRenderer leftPantsFoot = modelplayer.LeftPantsFoot();
		boolean leftPantsVisible = clientPlayer.func_175148_a(EnumPlayerModelParts.LEFT_PANTS_LEG);
		leftPantsFoot.field_78806_j = leftPantsVisible;
		leftPantsLower.field_78806_j = leftPantsVisible;
		leftPantsUpper.field_78806_j = leftPantsVisible;
		
		ModelRenderer rightPantsUpper = modelplayer.RightPantsUpper();
		ModelRenderer rightPantsLower = modelplayer.RightPantsLower();
		ModelRenderer rightPantsFoot = modelplayer.RightPantsFoot();
		boolean rightPantsVisible = clientPlayer.func_175148_a(EnumPlayerModelParts.RIGHT_PANTS_LEG);
		rightPantsFoot.field_78806_j = rightPantsVisible;
		rightPantsLower.field_78806_j = rightPantsVisible;
		rightPantsUpper.field_78806_j = rightPantsVisible;
		
		ModelRenderer leftSleeveUpper = modelplayer.LeftSleeveUpper();
		ModelRenderer leftSleeveLower = modelplayer.LeftSleeveLower();
		ModelRenderer leftSleeveHand = modelplayer.LeftSleeveHand();
		boolean leftSleeveVisible = clientPlayer.func_175148_a(EnumPlayerModelParts.LEFT_SLEEVE);
		leftSleeveHand.field_78806_j = leftSleeveVisible;
		leftSleeveLower.field_78806_j = leftSleeveVisible;
		leftSleeveUpper.field_78806_j = leftSleeveVisible;
		
		ModelRenderer rightSleeveUpper = modelplayer.RightSleeveUpper();
		ModelRenderer rightSleeveLower = modelplayer.RightSleeveLower();
		ModelRenderer rightSleeveHand = modelplayer.RightSleeveHand();
		
		boolean rightSleeveVisible = clientPlayer.func_175148_a(EnumPlayerModelParts.RIGHT_SLEEVE);
		rightSleeveHand.field_78806_j = rightSleeveVisible;
		rightSleeveLower.field_78806_j = rightSleeveVisible;
		rightSleeveUpper.field_78806_j = rightSleeveVisible;
	}
}
