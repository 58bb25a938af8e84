/*
 * Builds and animates a slim-armed player model. The constructor assembles a tree of boxes hanging
 * from Root, with each limb split into upper, lower and end segments and an inflated overlay layer
 * parented under every base segment so that it follows that segment. Each frame the rotation pass
 * builds a RotationAngles record, or uses one forced by a caller, and hands it to an
 * AnimationStateMachine, which poses parts through the accessors and reset methods. The render
 * pass then draws the tree from Root. Empty RightItem and LeftItem nodes carry callbacks that draw
 * the held item from state other methods leave in fields, so setCurrentTransform and
 * setHeldStack4NextFrame must be called before the render pass they should affect.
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

public class ModelPlayerTCSlim
		extends ModelBase
		implements IPlayerSkeleton
{
	/**
	 * Every other part hangs beneath Root, so moving or rotating it carries the whole body; the
	 * leg chain ends exactly at Root's height.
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
	 * Created in the constructor once all parts exist; reset and applied again in every rotation
	 * pass.
	 */
	protected final AnimationStateMachine asm;
	/**
	 * Snapshot of the parts taken at the end of construction; resetAnimation restores from it
	 * after zeroing rotations.
	 */
	public final ModelState idle = new ModelState();

	/**
	 * Registered over the finished part tree at construction; pushVisibility and popVisibility
	 * save and restore its state.
	 */
	private final ModelVisibility visibility = new ModelVisibility();

	/**
	 * Per-hand override stacks. When non-null, the item callback draws this stack instead of the
	 * player's selected item; the render pass nulls both after drawing, so an override lasts one
	 * frame.
	 */
	public ItemStack leftStack;
	public ItemStack rightStack;

	@Override
	public void setHeldStack4NextFrame(ItemStack stack, EnumHandSide handSide)
	{
		// Only LEFT and RIGHT are handled; the stored stack is kept until the end of the next
		// render pass.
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
	 * Saved visibility states. The bottom entry comes from capture() and every later one from
	 * captureCopy(), so the first push behaves differently from nested ones.
	 */
	private final Stack<ModelVisibility> visibilities = new Stack<>();

	@Override
	public void pushVisibility()
	{
		if(visibilities.isEmpty())
			visibilities.push(visibility.capture());
		else visibilities.push(visibility.captureCopy());
	}

	@Override
	public void popVisibility()
	{
		// An unmatched pop is ignored instead of throwing EmptyStackException.
		if(!visibilities.isEmpty())
			visibilities.pop()
					.restore();
	}

	@Override
	public boolean isSlim()
	{
		return true;
	}

	/**
	 * Rebuilt by every rotation pass; null until the first one has run.
	 */
	RotationAngles lastAngles;
	/**
	 * Set by forceRotationAngles and cleared at the end of the next rotation pass, so a forced
	 * pose applies to one frame only.
	 */
	RotationAngles forcedAngles;

	@Override
	public RotationAngles getLastRotationAngles()
	{
		return lastAngles;
	}

	@Override
	public void forceRotationAngles(RotationAngles angles)
	{
		this.forcedAngles = angles;
	}

	public ModelPlayerTCSlim()
	{
		// Texture sheet size; every box's u,v offset below must fit inside 128 by 64.
		field_78090_t = 128;
		field_78089_u = 64;

		// Root pivot sits at y=24, the height of the feet. The chain 24 (Root) + 0 (Pelvis) - 12
		// (Body) puts the body pivot at y=12, so the Body box spans 0..12. Head adds another -12,
		// putting the neck at y=0 and the head box at -8..0.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);

		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));

		// Jacket's pivot is mid-body (-6) and its box starts at -6, so it covers the same span as
		// Body, inflated by 0.25. Hat and the sleeve and pants parts likewise offset both pivot
		// and box to match their base part.
		Jacket = new ModelRenderer(this);
		Jacket.func_78793_a(0.0F, -6.0F, 0.0F);
		Body.func_78792_a(Jacket);
		Jacket.field_78804_l.add(new ModelBox(Jacket, 72, 0, -4.0F, -6.0F, -2.0F, 8, 12, 4, 0.25F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));

		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, -4.0F, 0.0F);
		Head.func_78792_a(Hat);
		Hat.field_78804_l.add(new ModelBox(Hat, 96, 0, -4.0F, -4.0F, -4.0F, 8, 8, 8, 0.25F, false));

		// Arms are 3 wide against the 4-wide legs. The shoulder at x=-5.5, y=-10 from Body lands
		// at y=24-12-10=2. The upper (-2..3), lower (3..8) and hand (8..10) segments stack to a
		// 12-unit arm.
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-5.5F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -1.5F, -2.0F, -2.0F, 3, 5, 4, 0.0F, false));

		RightSleeveUpper = new ModelRenderer(this);
		RightSleeveUpper.func_78793_a(0.0F, 0.5F, 0.0F);
		RightArmUpper.func_78792_a(RightSleeveUpper);
		RightSleeveUpper.field_78804_l.add(new ModelBox(RightSleeveUpper, 112, 28, -1.5F, -2.5F, -2.0F, 3, 5, 4, 0.25F, false));

		RightArmLower = new ModelRenderer(this);
		// The elbow pivot sits at z=+2, on the upper box's edge, and the box is drawn from z=-4 to
		// 0 so that at rest it lines up with the upper arm's -2..2. Rotating this part hinges
		// about that edge; the hand's z=-2 pivot brings the chain back to the centreline.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -1.5F, 0.0F, -4.0F, 3, 5, 4, 0.0F, false));

		RightSleeveLower = new ModelRenderer(this);
		RightSleeveLower.func_78793_a(0.0F, 2.5F, -2.0F);
		RightArmLower.func_78792_a(RightSleeveLower);
		RightSleeveLower.field_78804_l.add(new ModelBox(RightSleeveLower, 96, 28, -1.5F, -2.5F, -2.0F, 3, 5, 4, 0.25F, false));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -1.5F, 0.0F, -2.0F, 3, 2, 4, 0.0F, false));

		RightSleeveHand = new ModelRenderer(this);
		RightSleeveHand.func_78793_a(0.0F, 1.0F, 0.0F);
		RightHand.func_78792_a(RightSleeveHand);
		RightSleeveHand.field_78804_l.add(new ModelBox(RightSleeveHand, 80, 31, -1.5F, -1.0F, -2.0F, 3, 2, 4, 0.25F, false));

		// Empty node at the hand tip with no box. It carries the item callback and sits at the end
		// of the arm's transform chain.
		RightItem = new ModelRenderer(this);
		RightItem.func_78793_a(0.0F, 1.0F, 0.0F);
		RightHand.func_78792_a(RightItem);

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(5.5F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -1.5F, -2.0F, -2.0F, 3, 5, 4, 0.0F, false));

		LeftSleeveUpper = new ModelRenderer(this);
		LeftSleeveUpper.func_78793_a(0.0F, 0.5F, 0.0F);
		LeftArmUpper.func_78792_a(LeftSleeveUpper);
		LeftSleeveUpper.field_78804_l.add(new ModelBox(LeftSleeveUpper, 112, 37, -1.5F, -2.5F, -2.0F, 3, 5, 4, 0.25F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -1.5F, 0.0F, -4.0F, 3, 5, 4, 0.0F, false));

		LeftSleeveLower = new ModelRenderer(this);
		LeftSleeveLower.func_78793_a(0.0F, 2.5F, -2.0F);
		LeftArmLower.func_78792_a(LeftSleeveLower);
		LeftSleeveLower.field_78804_l.add(new ModelBox(LeftSleeveLower, 96, 37, -1.5F, -2.5F, -2.0F, 3, 5, 4, 0.25F, false));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -1.5F, 0.0F, -2.0F, 3, 2, 4, 0.0F, false));

		LeftSleeveHand = new ModelRenderer(this);
		LeftSleeveHand.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftHand.func_78792_a(LeftSleeveHand);
		LeftSleeveHand.field_78804_l.add(new ModelBox(LeftSleeveHand, 80, 40, -1.5F, -1.0F, -2.0F, 3, 2, 4, 0.25F, false));

		LeftItem = new ModelRenderer(this);
		LeftItem.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftHand.func_78792_a(LeftItem);

		RightLegUpper = new ModelRenderer(this);
		// Hip pivot at y=24-12=12. The upper (12..17), lower (17..22) and foot (22..24) segments
		// end exactly at Root's y=24.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));

		RightPantsUpper = new ModelRenderer(this);
		RightPantsUpper.func_78793_a(0.0F, 2.5F, 0.0F);
		RightLegUpper.func_78792_a(RightPantsUpper);
		RightPantsUpper.field_78804_l.add(new ModelBox(RightPantsUpper, 112, 46, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));

		RightLegLower = new ModelRenderer(this);
		// The knee pivot sits at z=-2, the face opposite the elbow's, with its box drawn from z=0
		// to 4 so it stays aligned at rest.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));

		RightPantsLower = new ModelRenderer(this);
		RightPantsLower.func_78793_a(0.0F, 2.5F, 2.0F);
		RightLegLower.func_78792_a(RightPantsLower);
		RightPantsLower.field_78804_l.add(new ModelBox(RightPantsLower, 96, 46, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));

		RightPantsFoot = new ModelRenderer(this);
		RightPantsFoot.func_78793_a(0.0F, 1.0F, 0.0F);
		RightFoot.func_78792_a(RightPantsFoot);
		RightPantsFoot.field_78804_l.add(new ModelBox(RightPantsFoot, 80, 49, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));

		LeftPantsUpper = new ModelRenderer(this);
		LeftPantsUpper.func_78793_a(0.0F, 2.5F, 0.0F);
		LeftLegUpper.func_78792_a(LeftPantsUpper);
		LeftPantsUpper.field_78804_l.add(new ModelBox(LeftPantsUpper, 112, 55, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));

		LeftPantsLower = new ModelRenderer(this);
		LeftPantsLower.func_78793_a(0.0F, 2.5F, 2.0F);
		LeftLegLower.func_78792_a(LeftPantsLower);
		LeftPantsLower.field_78804_l.add(new ModelBox(LeftPantsLower, 96, 55, -2.0F, -2.5F, -2.0F, 4, 5, 4, 0.25F, false));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));

		LeftPantsFoot = new ModelRenderer(this);
		LeftPantsFoot.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftFoot.func_78792_a(LeftPantsFoot);
		LeftPantsFoot.field_78804_l.add(new ModelBox(LeftPantsFoot, 80, 58, -2.0F, -1.0F, -2.0F, 4, 2, 4, 0.25F, false));

		// Draws only for a player and only while the current transform is the right-hand
		// third-person one; any other entity or transform skips it.
		RightItem.afterRender(() ->
		{
			if(entityIn instanceof EntityPlayer && ct == ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND)
			{
				EntityPlayer player = (EntityPlayer) entityIn;
				PlayerDataTC pd = PlayerDataTC.get(player);
				ItemStack stack = pd.getSelectedItem();

				// An override from setHeldStack4NextFrame replaces the stack that is drawn, but
				// the animator and swing progress below still come from the selected item.
				if(rightStack != null)
					stack = rightStack;

				// The bound texture is saved because item drawing binds its own textures;
				// rebinding it at the end lets later parts keep the model's texture. The matrix
				// push keeps the animator's transforms out of the rest of the model.
				int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
				GlStateManager.func_179094_E();

				// Empty stacks and items that don't implement IAnimatableItem use the vanilla
				// animator and the stored custom swing; an animatable item supplies its own
				// animator and may replace the progress.
				BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
				float progress = pd.getCustomSwing();

				ItemStack held = pd.getSelectedItem();
				if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
				{
					IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
					animator = animatableItem.getItemAnimator(player, held);
					progress = animatableItem.overrideSwingProgress(player, progress);
				}

				animator.transformThirdPersonItemRotations(EnumHandSide.RIGHT, progress);

				Minecraft.func_71410_x()
						.func_175597_ag()
						.func_178099_a(player, stack, ct);
				// Turns blending on before popping the matrix and rebinding the saved texture.
				GlStateManager.func_179147_l();
				GlStateManager.func_179121_F();
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
			}
		});
		LeftItem.afterRender(() ->
		{
			// Mirrors the right-hand callback for THIRD_PERSON_LEFT_HAND and leftStack. It makes
			// no blend call before popping.
			if(entityIn instanceof EntityPlayer && ct == ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND)
			{
				EntityPlayer player = (EntityPlayer) entityIn;
				PlayerDataTC pd = PlayerDataTC.get(player);
				ItemStack stack = pd.getSelectedItem();
				int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
				GlStateManager.func_179094_E();

				if(leftStack != null)
					stack = leftStack;

				BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
				float progress = pd.getCustomSwing();

				ItemStack held = pd.getSelectedItem();
				if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
				{
					IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
					animator = animatableItem.getItemAnimator(player, held);
					progress = animatableItem.overrideSwingProgress(player, progress);
				}

				animator.transformThirdPersonItemRotations(EnumHandSide.LEFT, progress);

				Minecraft.func_71410_x()
						.func_175597_ag()
						.func_178099_a(player, stack, ct);
				GlStateManager.func_179121_F();
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
			}
		});
		asm = new AnimationStateMachine(this);

		// Captured once every pivot and box above is set, before any animation has run.
		idle.addAll(this)
				.capture();

		// Seven animations are registered on the state machine, in this order.
		asm.addAnimation(new AnimationIdle());
		asm.addAnimation(new AnimationWalk());
		asm.addAnimation(new AnimationLook());
		asm.addAnimation(new AnimationSit(0.125F));
		asm.addAnimation(new AnimationSneak());
		asm.addAnimation(new AnimationRunning());
		asm.addAnimation(new AnimationFlight());

		visibility.addAll(this);
	}

	/**
	 * Scratch storage shared across frames; cleared at the start of each rotation pass and
	 * attached to the fresh angles record.
	 */
	private final TemporalStorage storage = new TemporalStorage();

	/**
	 * Entity from the latest render pass, kept in a field because the item callbacks take no
	 * arguments.
	 */
	private Entity entityIn;

	/**
	 * Stores the entity for the item callbacks before drawing the tree from Root, then clears both
	 * override stacks so they apply to this pass only.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.entityIn = entityIn;

		Root.func_78785_a(scale);

		rightStack = null;
		leftStack = null;
	}

	/**
	 * Zeroes the part's X, Y and Z rotations and its X, Y and Z offsets; rotation pivots set in
	 * the constructor are left untouched.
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
	 * Lets the item's animator add its third-person pose, passing the player's primary hand, the
	 * swing progress and this skeleton. Nothing happens for non-players or when the angles carry
	 * no animator.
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
			if(animator != null) animator.transformThirdPerson(pl.func_184591_cq(), progress, this, pl);
		}
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn)
	{
		// Partial ticks come from the client, not from the caller, so forced and live angles share
		// the same frame time.
		float partialTicks = Minecraft.func_71410_x().func_184121_ak();

		// Forced angles keep the caller's other values but take this frame's partial ticks, limb
		// swing and swing amount, so walk cycles stay in step with the live model.
		if(forcedAngles != null)
		{
			forcedAngles.partialTicks = partialTicks;
			forcedAngles.limbSwing = limbSwing;
			forcedAngles.limbSwingAmount = limbSwingAmount;
		}

		// A fresh record is built each frame even when angles are forced, so getLastRotationAngles
		// always reflects the live inputs.
		lastAngles = new RotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, partialTicks, entityIn);
		// Clearing before attaching stops the previous frame's stored values from reaching this
		// one.
		storage.clear();
		lastAngles.storage = storage;

		// Resetting first makes each frame start from the machine's base state before the chosen
		// angles are applied.
		asm.reset();
		asm.apply(forcedAngles != null ? forcedAngles : lastAngles);

		// Clearing here makes a forced pose last for this single call.
		forcedAngles = null;
	}

	/**
	 * Sets absolute X, Y and Z rotations, in radians, without touching offsets or pivots.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Camera transform for the current draw, set through setCurrentTransform. It starts as NONE,
	 * so neither hand callback draws until a third-person hand transform is set.
	 */
	ItemCameraTransforms.TransformType ct = ItemCameraTransforms.TransformType.NONE;

	@Override
	public void setCurrentTransform(ItemCameraTransforms.TransformType type)
	{
		ct = type;
	}

	@Override
	public ItemCameraTransforms.TransformType getCurrentTransform()
	{
		return ct;
	}

	/**
	 * Zeroes the rotations and offsets of all 32 parts across the four groups, then restores the
	 * idle snapshot last, so the snapshot wins for whatever it records.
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

	@Override
	public void resetBody()
	{
		// Includes Root and Pelvis, so whole-model tilts and offsets are cleared along with the
		// torso.
		resetRotations(Body);
		resetRotations(Jacket);
		resetRotations(Root);
		resetRotations(Pelvis);
	}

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
	 * These accessors expose each part through IPlayerSkeleton, so animations and item animators
	 * can pose parts by role.
	 */
	@Override
	public ModelRenderer Root()
	{
		return Root;
	}

	@Override
	public ModelRenderer Pelvis()
	{
		return Pelvis;
	}

	@Override
	public ModelRenderer Body()
	{
		return Body;
	}

	@Override
	public ModelRenderer Jacket()
	{
		return Jacket;
	}

	@Override
	public ModelRenderer Head()
	{
		return Head;
	}

	@Override
	public ModelRenderer Hat()
	{
		return Hat;
	}

	@Override
	public ModelRenderer RightArmUpper()
	{
		return RightArmUpper;
	}

	@Override
	public ModelRenderer RightSleeveUpper()
	{
		return RightSleeveUpper;
	}

	@Override
	public ModelRenderer RightArmLower()
	{
		return RightArmLower;
	}

	@Override
	public ModelRenderer RightSleeveLower()
	{
		return RightSleeveLower;
	}

	@Override
	public ModelRenderer RightHand()
	{
		return RightHand;
	}

	@Override
	public ModelRenderer RightSleeveHand()
	{
		return RightSleeveHand;
	}

	@Override
	public ModelRenderer RightItem()
	{
		return RightItem;
	}

	@Override
	public ModelRenderer LeftArmUpper()
	{
		return LeftArmUpper;
	}

	@Override
	public ModelRenderer LeftSleeveUpper()
	{
		return LeftSleeveUpper;
	}

	@Override
	public ModelRenderer LeftArmLower()
	{
		return LeftArmLower;
	}

	@Override
	public ModelRenderer LeftSleeveLower()
	{
		return LeftSleeveLower;
	}

	@Override
	public ModelRenderer LeftHand()
	{
		return LeftHand;
	}

	@Override
	public ModelRenderer LeftSleeveHand()
	{
		return LeftSleeveHand;
	}

	@Override
	public ModelRenderer LeftItem()
	{
		return LeftItem;
	}

	@Override
	public ModelRenderer RightLegUpper()
	{
		return RightLegUpper;
	}

	@Override
	public ModelRenderer RightPantsUpper()
	{
		return RightPantsUpper;
	}

	@Override
	public ModelRenderer RightLegLower()
	{
		return RightLegLower;
	}

	@Override
	public ModelRenderer RightPantsLower()
	{
		return RightPantsLower;
	}

	@Override
	public ModelRenderer RightFoot()
	{
		return RightFoot;
	}

	@Override
	public ModelRenderer RightPantsFoot()
	{
		return RightPantsFoot;
	}

	@Override
	public ModelRenderer LeftLegUpper()
	{
		return LeftLegUpper;
	}

	@Override
	public ModelRenderer LeftPantsUpper()
	{
		return LeftPantsUpper;
	}

	@Override
	public ModelRenderer LeftLegLower()
	{
		return LeftLegLower;
	}

	@Override
	public ModelRenderer LeftPantsLower()
	{
		return LeftPantsLower;
	}

	@Override
	public ModelRenderer LeftFoot()
	{
		return LeftFoot;
	}

	@Override
	public ModelRenderer LeftPantsFoot()
	{
		return LeftPantsFoot;
	}
}
