/*
 * Builds a segmented player model whose arms and legs are each split into upper, lower and hand or
 * foot parts, each carrying an overlay part, and poses it through an AnimationStateMachine.
 * func_78087_a builds a RotationAngles for the frame, or uses one forced beforehand, and hands it
 * to the state machine. func_78088_a stores the entity and then renders the tree from Root. The
 * callbacks registered on the two item parts read that stored entity, and the transform set by
 * setCurrentTransform, to draw held items. resetAnimation zeroes every part and then restores the
 * idle pose captured at construction, and a stack of ModelVisibility snapshots lets callers save
 * and restore part visibility.
 */
package org.evralor.terraria.client.model.entity;

import java.util.Stack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.client.animators.AnimationStateMachine;
import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.client.render.TemporalStorage;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.client.animations.AnimationFlight;
import org.evralor.terraria.client.animations.AnimationIdle;
import org.evralor.terraria.client.animations.AnimationLook;
import org.evralor.terraria.client.animations.AnimationRunning;
import org.evralor.terraria.client.animations.AnimationSit;
import org.evralor.terraria.client.animations.AnimationSneak;
import org.evralor.terraria.client.animations.AnimationWalk;
import org.evralor.terraria.client.animations.item.ItemVanillaAnimator;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.ModelVisibility;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ModelPlayerTCDef
		extends ModelBase
		implements IPlayerSkeleton
{
	/**
	 * Parts form a tree by being passed to their parent's func_78792_a: Root holds Pelvis, Pelvis
	 * holds Body and both upper legs, and Body holds Jacket, Head and both upper arms. Each limb
	 * chains upper, lower, then hand or foot, and each segment carries one overlay part.
	 */
	public final ModelRenderer Root;
	public final ModelRenderer Pelvis;
	public final ModelRenderer Body;
	public final ModelRenderer Jacket;
	public final ModelRenderer Head;
	public final ModelRenderer Hat;
	public final ModelRenderer RightArmUpper;
	public final ModelRenderer RightSleeveUpper;
	public final ModelRenderer RightArmLower;
	public final ModelRenderer RightSleeveLower;
	public final ModelRenderer RightHand;
	public final ModelRenderer RightSleeveHand;
	public final ModelRenderer RightItem;
	public final ModelRenderer LeftArmUpper;
	public final ModelRenderer LeftSleeveUpper;
	public final ModelRenderer LeftArmLower;
	public final ModelRenderer LeftSleeveLower;
	public final ModelRenderer LeftHand;
	public final ModelRenderer LeftSleeveHand;
	public final ModelRenderer LeftItem;
	public final ModelRenderer RightLegUpper;
	public final ModelRenderer RightPantsUpper;
	public final ModelRenderer RightLegLower;
	public final ModelRenderer RightPantsLower;
	public final ModelRenderer RightFoot;
	public final ModelRenderer RightPantsFoot;
	public final ModelRenderer LeftLegUpper;
	public final ModelRenderer LeftPantsUpper;
	public final ModelRenderer LeftLegLower;
	public final ModelRenderer LeftPantsLower;
	public final ModelRenderer LeftFoot;
	public final ModelRenderer LeftPantsFoot;
	
	/**
	 * Built once in the constructor and given this model, so its animations pose these same part
	 * objects every frame.
	 */
	protected final AnimationStateMachine asm;
	
	/**
	 * Registered with every part at the end of the constructor. pushVisibility and popVisibility
	 * snapshot and restore it.
	 */
	private final ModelVisibility visibility = new ModelVisibility();
	/**
	 * Pose captured once the constructor has built the parts. resetAnimation restores it after
	 * zeroing them.
	 */
	public final ModelState idle = new ModelState();
	
	/**
	 * One-frame overrides for the stack drawn in each hand. They are set by setHeldStack4NextFrame
	 * and cleared to null after each func_78088_a render.
	 */
	public ItemStack leftStack;
	public ItemStack rightStack;
	
	public ModelPlayerTCDef()
	{
		// The values 128 and 64 match the extent of the texture offsets below. A 4×5×4 box at
		// u=112 spans 2×(4+4)=16 columns, ending at 128. A 4×2×4 box at v=58 spans 4+2=6 rows,
		// ending at 64.
		this.field_78090_t = 128;
		this.field_78089_u = 64;
		
		// Root's 24 is balanced by the legs: they start 12 above it, and upper 5, lower 5 and foot
		// 2 add up to exactly 12.
		this.Root = new ModelRenderer(this);
		this.Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		this.Pelvis = new ModelRenderer(this);
		this.Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		
		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		
		// Jacket's offset -6 plus its box start -6 gives Body's own -12 start. The last ModelBox
		// argument, 0.25, inflates the box so the overlay sits just outside Body. The same pattern
		// is used for Hat and for every sleeve and pants part.
		this.Jacket = new ModelRenderer(this);
		this.Jacket.func_78793_a(0.0F, -6.0F, 0.0F);
		Body.func_78792_a(Jacket);
		Jacket.field_78804_l.add(new ModelBox(Jacket, 72, 0, -4.0F, -6.0F, -2.0F, 8, 12, 4, 0.25F, false));
		
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		
		// -4 + -4 = -8, matching Head's box start, so the Hat box covers the same span inflated by
		// 0.25.
		this.Hat = new ModelRenderer(this);
		this.Hat.func_78793_a(0.0F, -4.0F, 0.0F);
		Head.func_78792_a(Hat);
		Hat.field_78804_l.add(new ModelBox(Hat, 96, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.25F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		// 0.5 + -2.5 = -2, matching RightArmUpper's box start.
		this.RightSleeveUpper = new ModelRenderer(this);
		this.RightSleeveUpper.func_78793_a(0.0F, 0.5F, 0.0F);
		RightArmUpper.func_78792_a(RightSleeveUpper);
		RightSleeveUpper.field_78804_l.add(new ModelBox(RightSleeveUpper, 112, 28, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		// The lower arm sits at z = +2 with a box from z = -4, so its net span is -2..2, matching
		// the upper arm. The hinge sits on the +z face, whereas legs use -2 and put it on the
		// other face.
		this.RightArmLower = new ModelRenderer(this);
		this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		this.RightSleeveLower = new ModelRenderer(this);
		this.RightSleeveLower.func_78793_a(0.0F, 2.5F, -2.0F);
		RightArmLower.func_78792_a(RightSleeveLower);
		RightSleeveLower.field_78804_l.add(new ModelBox(RightSleeveLower, 96, 28, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		// The hand's z = -2 cancels the lower arm's +2, so the hand box lines up with the upper
		// arm again.
		this.RightHand = new ModelRenderer(this);
		this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.RightSleeveHand = new ModelRenderer(this);
		this.RightSleeveHand.func_78793_a(0.0F, 1.0F, 0.0F);
		RightHand.func_78792_a(RightSleeveHand);
		RightSleeveHand.field_78804_l.add(new ModelBox(RightSleeveHand, 80, 31, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));
		
		// Has no box; it exists as the anchor for the right-hand item callback, one unit into the
		// hand.
		this.RightItem = new ModelRenderer(this);
		this.RightItem.func_78793_a(0.0F, 1.0F, 0.0F);
		RightHand.func_78792_a(RightItem);
		
		this.LeftArmUpper = new ModelRenderer(this);
		this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftSleeveUpper = new ModelRenderer(this);
		this.LeftSleeveUpper.func_78793_a(0.0F, 0.5F, 0.0F);
		LeftArmUpper.func_78792_a(LeftSleeveUpper);
		LeftSleeveUpper.field_78804_l.add(new ModelBox(LeftSleeveUpper, 112, 37, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		this.LeftArmLower = new ModelRenderer(this);
		this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftSleeveLower = new ModelRenderer(this);
		this.LeftSleeveLower.func_78793_a(0.0F, 2.5F, -2.0F);
		LeftArmLower.func_78792_a(LeftSleeveLower);
		LeftSleeveLower.field_78804_l.add(new ModelBox(LeftSleeveLower, 96, 37, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		this.LeftHand = new ModelRenderer(this);
		this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.LeftSleeveHand = new ModelRenderer(this);
		this.LeftSleeveHand.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftHand.func_78792_a(LeftSleeveHand);
		LeftSleeveHand.field_78804_l.add(new ModelBox(LeftSleeveHand, 80, 40, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));
		
		this.LeftItem = new ModelRenderer(this);
		this.LeftItem.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftHand.func_78792_a(LeftItem);
		
		this.RightLegUpper = new ModelRenderer(this);
		this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.RightPantsUpper = new ModelRenderer(this);
		this.RightPantsUpper.func_78793_a(0.0F, 2.5F, 0.0F);
		RightLegUpper.func_78792_a(RightPantsUpper);
		RightPantsUpper.field_78804_l.add(new ModelBox(RightPantsUpper, 112, 46, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		// Offset z = -2 with a box starting at z = 0 gives the same net -2..2 span, hinged on the
		// -z face.
		this.RightLegLower = new ModelRenderer(this);
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		// Writes zeros to the three fields setRotationAngle sets. RightLegLower is the only part
		// it is applied to here.
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		this.RightPantsLower = new ModelRenderer(this);
		// 2.5 + -2.5 and 2 + -2 give 0, matching the lower leg box start on both axes.
		this.RightPantsLower.func_78793_a(0.0F, 2.5F, 2.0F);
		RightLegLower.func_78792_a(RightPantsLower);
		RightPantsLower.field_78804_l.add(new ModelBox(RightPantsLower, 96, 46, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		this.RightFoot = new ModelRenderer(this);
		// +2 cancels the lower leg's -2, realigning the foot with the upper leg.
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.RightPantsFoot = new ModelRenderer(this);
		this.RightPantsFoot.func_78793_a(0.0F, 1.0F, 0.0F);
		RightFoot.func_78792_a(RightPantsFoot);
		RightPantsFoot.field_78804_l.add(new ModelBox(RightPantsFoot, 80, 49, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));
		
		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftPantsUpper = new ModelRenderer(this);
		this.LeftPantsUpper.func_78793_a(0.0F, 2.5F, 0.0F);
		LeftLegUpper.func_78792_a(LeftPantsUpper);
		LeftPantsUpper.field_78804_l.add(new ModelBox(LeftPantsUpper, 112, 55, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		this.LeftPantsLower = new ModelRenderer(this);
		this.LeftPantsLower.func_78793_a(0.0F, 2.5F, 2.0F);
		LeftLegLower.func_78792_a(LeftPantsLower);
		LeftPantsLower.field_78804_l.add(new ModelBox(LeftPantsLower, 96, 55, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));
		
		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		this.LeftPantsFoot = new ModelRenderer(this);
		this.LeftPantsFoot.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftFoot.func_78792_a(LeftPantsFoot);
		LeftPantsFoot.field_78804_l.add(new ModelBox(LeftPantsFoot, 80, 58, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));
		
		// Runs after RightItem renders. The lambda reads entityIn and ct from the fields at that
		// moment, not at registration, so it depends on func_78088_a and setCurrentTransform
		// having run for this frame.
		RightItem.afterRender(() ->
		{
			// Acts only for players and only when the current transform is the right-hand
			// third-person one. For any other transform the part draws nothing extra.
			if(entityIn instanceof EntityPlayer && ct == ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND)
			{
				EntityPlayer player = (EntityPlayer) entityIn;
				PlayerDataTC pd = PlayerDataTC.get(player);
				ItemStack stack = pd.getSelectedItem();
				// An override set through setHeldStack4NextFrame takes precedence over the
				// selected item, but only for this render.
				if(this.rightStack != null)
					stack = this.rightStack;
				
				// The bound texture id is read here and rebound at the end, so the parts rendered
				// after this callback keep the model's texture.
				final int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
				GlStateManager.func_179094_E();
				
				// VANILLA is the default animator and getCustomSwing the default progress. Both
				// are replaced only when the selected item implements IAnimatableItem.
				BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
				float progress = pd.getCustomSwing();
				ItemStack held = pd.getSelectedItem();
				// The check uses the selected item, not the override stack, so an override does
				// not change which animator is chosen. The item may still swap the drawn stack
				// through overrideThirdPersonRenderStack.
				if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
				{
					IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
					animator = animatableItem.getItemAnimator(player, held);
					
					progress = animatableItem.overrideSwingProgress(player, progress);
					// The final progress is passed in, so the chosen stack can depend on the
					// overridden swing.
					stack = animatableItem.overrideThirdPersonRenderStack(player, stack, progress);
				}
				
				// Transforms are applied before the item is drawn, inside the matrix bracket
				// opened above and closed by func_179121_F.
				animator.transformThirdPersonItemRotations(EnumHandSide.RIGHT, progress);
				
				Minecraft.func_71410_x().func_175597_ag().func_178099_a(player, stack, ct);
				
				GlStateManager.func_179147_l();
				
				
				GlStateManager.func_179121_F();
				
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
			}
		});
		
		// Mirror of the right-hand callback for THIRD_PERSON_LEFT_HAND and leftStack. The animator
		// receives EnumHandSide.LEFT, and func_179147_l is not called here.
		LeftItem.afterRender(() ->
		{
			if(entityIn instanceof EntityPlayer && ct == ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND)
			{
				EntityPlayer player = (EntityPlayer) entityIn;
				PlayerDataTC pd = PlayerDataTC.get(player);
				ItemStack stack = pd.getSelectedItem();
				
				if(this.leftStack != null)
					stack = this.leftStack;
				
				final int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
				GlStateManager.func_179094_E();
				
				BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
				float progress = pd.getCustomSwing();
				ItemStack held = pd.getSelectedItem();
				if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
				{
					IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
					animator = animatableItem.getItemAnimator(player, held);
					
					progress = animatableItem.overrideSwingProgress(player, progress);
					stack = animatableItem.overrideThirdPersonRenderStack(player, stack, progress);
				}
				
				animator.transformThirdPersonItemRotations(EnumHandSide.LEFT, progress);
				
				Minecraft.func_71410_x().func_175597_ag().func_178099_a(player, stack, ct);
				
				GlStateManager.func_179121_F();
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
			}
		});
		
		// addAll must follow construction of the whole tree so every part is recorded in the
		// captured idle pose.
		idle.addAll(this).capture();
		// Animations are added in this order; how they combine is decided inside
		// AnimationStateMachine.
		asm = new AnimationStateMachine(this);
		asm.addAnimation(new AnimationIdle());
		asm.addAnimation(new AnimationWalk());
		asm.addAnimation(new AnimationLook());
		asm.addAnimation(new AnimationSit(0.125F));
		asm.addAnimation(new AnimationSneak());
		asm.addAnimation(new AnimationRunning());
		asm.addAnimation(new AnimationFlight());
		
		// Registered last, after every part exists.
		visibility.addAll(this);
	}
	
	/**
	 * A null stack clears that hand's override. The override is cleared again after the next
	 * func_78088_a.
	 */
	@Override
	public void setHeldStack4NextFrame(ItemStack stack, EnumHandSide handSide)
	{
		switch(handSide)
		{
			case LEFT:
				leftStack = stack;
				break;
			case RIGHT:
				rightStack = stack;
				break;
		}
	}
	
	/**
	 * Snapshots pushed by pushVisibility. Pushes and pops are expected to be paired so each pop
	 * restores the state saved by its push.
	 */
	private final Stack<ModelVisibility> visibilities = new Stack<>();
	
	public void pushVisibility()
	{
		// The first push stores visibility.capture() and deeper pushes store captureCopy(), so
		// nested snapshots are separate from the bottom entry.
		if(visibilities.isEmpty())
			visibilities.push(visibility.capture());
		else
			visibilities.push(visibility.captureCopy());
	}
	
	public void popVisibility()
	{
		// A pop with nothing pushed does nothing instead of throwing EmptyStackException.
		if(!visibilities.isEmpty())
			visibilities.pop().restore();
	}
	
	public boolean isSlim()
	{
		return false;
	}
	
	/**
	 * Replaced on every func_78087_a call, and null until the first one.
	 */
	RotationAngles lastAngles;
	/**
	 * One-shot override: used by the next func_78087_a and then cleared.
	 */
	RotationAngles forcedAngles;
	/**
	 * Set at the start of func_78088_a. The item callbacks read it while Root renders.
	 */
	private Entity entityIn;
	
	@Override
	public RotationAngles getLastRotationAngles()
	{
		return lastAngles;
	}
	
	/**
	 * The given object is used as is; the next func_78087_a overwrites its partialTicks, limbSwing
	 * and limbSwingAmount before applying it.
	 */
	@Override
	public void forceRotationAngles(RotationAngles angles)
	{
		forcedAngles = angles;
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Must be stored before Root renders, because the item callbacks fire during that render.
		this.entityIn = entityIn;
		
		this.Root.func_78785_a(scale);
		// Clearing after the render limits each override to one frame; without it a stack set once
		// would be drawn on every later frame.
		this.rightStack = null;
		this.leftStack = null;
	}
	
	/**
	 * Takes the base type so it accepts every part here, and writes 0 to the six listed fields.
	 */
	private void resetRotations(net.minecraft.client.model.ModelRenderer mr)
	{
		mr.field_78808_h = 0;
		mr.field_78796_g = 0;
		mr.field_78795_f = 0;
		
		mr.field_82907_q = 0;
		mr.field_82908_p = 0;
		mr.field_82906_o = 0;
	}
	
	/**
	 * Only players get extra transforms. With a null animator in angles nothing is changed.
	 */
	@Override
	public void applyExtraRotations(RotationAngles angles)
	{
		Entity entityIn = angles.entityIn;
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer pl = (EntityPlayer) entityIn;
			
			BaseItemAnimator animator = angles.animator;
			float progress = angles.getCustomSwing();
			
			// func_184591_cq() and the custom swing from angles are handed to the animator, which
			// poses this model's parts.
			if(animator != null)
				animator.transformThirdPerson(pl.func_184591_cq(), progress, this, pl);
		}
	}
	
	/**
	 * Reused across frames and cleared before each pose, so data animations store in it lasts for
	 * one func_78087_a call.
	 */
	private final TemporalStorage storage = new TemporalStorage();
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		// Partial ticks come from the client instance, not from the parameters, and are copied
		// into whichever angles object is applied.
		float partialTicks = Minecraft.func_71410_x().func_184121_ak();
		
		// Only these three fields are refreshed on forced angles; their other values stay as the
		// caller set them.
		if(forcedAngles != null)
		{
			forcedAngles.partialTicks = partialTicks;
			forcedAngles.limbSwing = limbSwing;
			forcedAngles.limbSwingAmount = limbSwingAmount;
		}
		
		// Built even when forced angles are applied, so getLastRotationAngles always reflects this
		// call's real input.
		lastAngles = new RotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, partialTicks, entityIn);
		
		// Initialize temporal storage
		storage.clear();
		// Only lastAngles gets the storage object attached.
		lastAngles.storage = storage;
		
		// The state machine is reset before apply on every call, so each frame's pose is computed
		// from this call's angles.
		asm.reset();
		asm.apply(forcedAngles != null ? forcedAngles : lastAngles);
		
		// Cleared so a forced pose applies to exactly one call.
		forcedAngles = null;
	}
	
	/**
	 * Writes the three fields that resetRotations also zeroes; the three other fields are left
	 * unchanged.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Starts at NONE, so the item callbacks draw nothing until setCurrentTransform selects a
	 * third-person hand transform.
	 */
	ItemCameraTransforms.TransformType ct = ItemCameraTransforms.TransformType.NONE;
	
	@Override
	public void setCurrentTransform(ItemCameraTransforms.TransformType type)
	{
		this.ct = type;
	}
	
	@Override
	public ItemCameraTransforms.TransformType getCurrentTransform()
	{
		return this.ct;
	}
	
	/**
	 * The idle restore runs last, so whatever the idle state captured overrides the zeroes written
	 * just before.
	 */
	@Override
	public void resetAnimation()
	{
		resetHead();
		resetBody();
		resetHands();
		resetLegs();
		idle.restore();
	}
	
	@Override
	public void resetHead()
	{
		resetRotations(Head);
		resetRotations(Hat);
	}
	
	/**
	 * Also zeroes Root and Pelvis, which resetAnimation reaches only through this call.
	 */
	@Override
	public void resetBody()
	{
		resetRotations(Body);
		resetRotations(Jacket);
		resetRotations(Root);
		resetRotations(Pelvis);
	}
	
	/**
	 * Includes both item anchors, so item placement is reset along with the arms.
	 */
	@Override
	public void resetHands()
	{
		resetRotations(RightArmUpper);
		resetRotations(RightSleeveUpper);
		resetRotations(RightArmLower);
		resetRotations(RightSleeveLower);
		resetRotations(RightHand);
		resetRotations(RightSleeveHand);
		resetRotations(RightItem);
		
		resetRotations(LeftArmUpper);
		resetRotations(LeftSleeveUpper);
		resetRotations(LeftArmLower);
		resetRotations(LeftSleeveLower);
		resetRotations(LeftHand);
		resetRotations(LeftSleeveHand);
		resetRotations(LeftItem);
	}
	
	@Override
	public void resetLegs()
	{
		resetRotations(RightLegUpper);
		resetRotations(RightPantsUpper);
		resetRotations(RightLegLower);
		resetRotations(RightPantsLower);
		resetRotations(RightFoot);
		resetRotations(RightPantsFoot);
		
		resetRotations(LeftLegUpper);
		resetRotations(LeftPantsUpper);
		resetRotations(LeftLegLower);
		resetRotations(LeftPantsLower);
		resetRotations(LeftFoot);
		resetRotations(LeftPantsFoot);
	}
	
	/**
	 * Accessors return the same final part objects, so changes made through IPlayerSkeleton act on
	 * this model directly.
	 */
	@Override
	public ModelRenderer Root()
	{
		return this.Root;
	}
	
	@Override
	public ModelRenderer Pelvis()
	{
		return this.Pelvis;
	}
	
	@Override
	public ModelRenderer Body()
	{
		return this.Body;
	}
	
	@Override
	public ModelRenderer Jacket()
	{
		return this.Jacket;
	}
	
	@Override
	public ModelRenderer Head()
	{
		return this.Head;
	}
	
	@Override
	public ModelRenderer Hat()
	{
		return this.Hat;
	}
	
	@Override
	public ModelRenderer RightArmUpper()
	{
		return this.RightArmUpper;
	}
	
	@Override
	public ModelRenderer RightSleeveUpper()
	{
		return this.RightSleeveUpper;
	}
	
	@Override
	public ModelRenderer RightArmLower()
	{
		return this.RightArmLower;
	}
	
	@Override
	public ModelRenderer RightSleeveLower()
	{
		return this.RightSleeveLower;
	}
	
	@Override
	public ModelRenderer RightHand()
	{
		return this.RightHand;
	}
	
	@Override
	public ModelRenderer RightSleeveHand()
	{
		return this.RightSleeveHand;
	}
	
	@Override
	public ModelRenderer RightItem()
	{
		return this.RightItem;
	}
	
	@Override
	public ModelRenderer LeftArmUpper()
	{
		return this.LeftArmUpper;
	}
	
	@Override
	public ModelRenderer LeftSleeveUpper()
	{
		return this.LeftSleeveUpper;
	}
	
	@Override
	public ModelRenderer LeftArmLower()
	{
		return this.LeftArmLower;
	}
	
	@Override
	public ModelRenderer LeftSleeveLower()
	{
		return this.LeftSleeveLower;
	}
	
	@Override
	public ModelRenderer LeftHand()
	{
		return this.LeftHand;
	}
	
	@Override
	public ModelRenderer LeftSleeveHand()
	{
		return this.LeftSleeveHand;
	}
	
	@Override
	public ModelRenderer LeftItem()
	{
		return this.LeftItem;
	}
	
	@Override
	public ModelRenderer RightLegUpper()
	{
		return this.RightLegUpper;
	}
	
	@Override
	public ModelRenderer RightPantsUpper()
	{
		return this.RightPantsUpper;
	}
	
	@Override
	public ModelRenderer RightLegLower()
	{
		return this.RightLegLower;
	}
	
	@Override
	public ModelRenderer RightPantsLower()
	{
		return this.RightPantsLower;
	}
	
	@Override
	public ModelRenderer RightFoot()
	{
		return this.RightFoot;
	}
	
	@Override
	public ModelRenderer RightPantsFoot()
	{
		return this.RightPantsFoot;
	}
	
	@Override
	public ModelRenderer LeftLegUpper()
	{
		return this.LeftLegUpper;
	}
	
	@Override
	public ModelRenderer LeftPantsUpper()
	{
		return this.LeftPantsUpper;
	}
	
	@Override
	public ModelRenderer LeftLegLower()
	{
		return this.LeftLegLower;
	}
	
	@Override
	public ModelRenderer LeftPantsLower()
	{
		return this.LeftPantsLower;
	}
	
	@Override
	public ModelRenderer LeftFoot()
	{
		return this.LeftFoot;
	}
	
	@Override
	public ModelRenderer LeftPantsFoot()
	{
		return this.LeftPantsFoot;
	}
}
