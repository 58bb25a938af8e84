/*
 * Base for player armor models: a subclass builds a jointed part tree in initModel, and the
 * constructor then records that pose as the idle snapshot. At render time a player skeleton's pose
 * is copied onto the parts, setArmorVisibility hides the part groups that do not belong to the
 * worn slot, and func_78088_a draws the tree starting at Root. The reset methods restore parts
 * from the idle snapshot, and renderPart adds a second pass with a "_lit" texture once enableLit
 * has derived one.
 */
package org.evralor.terraria.client.model.armor;

import com.zeitheron.hammercore.client.model.ModelSimple;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.client.animators.skeleton.IJacketedSkeleton;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.client.animators.skeleton.IRootSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;

public abstract class ModelTCArmor
		extends ModelSimple<AbstractClientPlayer>
		implements IRootSkeleton, IJacketedSkeleton
{
	// Internal model parts
	protected ModelRenderer Root;
	protected ModelRenderer Pelvis;
	protected ModelRenderer Body;
	protected ModelRenderer Head;
	protected ModelRenderer RightArmUpper;
	protected ModelRenderer RightArmLower;
	protected ModelRenderer RightHand;
	protected ModelRenderer LeftArmUpper;
	protected ModelRenderer LeftArmLower;
	protected ModelRenderer LeftHand;
	protected ModelRenderer RightLegUpper;
	protected ModelRenderer RightLegLower;
	protected ModelRenderer RightFoot;
	protected ModelRenderer LeftLegUpper;
	protected ModelRenderer LeftLegLower;
	protected ModelRenderer LeftFoot;
	/**
	 * Stays null unless a subclass builds it; applyPlayerSkeleton skips the jacket step when it is
	 * null.
	 */
	protected ModelRenderer JacketLong;

	/**
	 * Pose snapshot taken right after initModel; every reset method restores from it.
	 */
	protected final ModelState idle = new ModelState();

	/**
	 * Set only by enableLit, together with hasLitTexture; renderPart binds it for the extra pass.
	 */
	protected ResourceLocation litTexture;
	protected boolean hasLitTexture;

	/**
	 * Slot flags as last filtered by setArmorVisibility.
	 */
	protected boolean helmet, chestplate, leggings;

	/**
	 * initModel runs inside this constructor, before subclass field initializers run, so parts a
	 * subclass assigns there must be declared without initializers or those initializers would
	 * overwrite them; captureArmor must come after so the snapshot sees built parts.
	 */
	public ModelTCArmor(int textureWidthIn, int textureHeightIn, ResourceLocation texture)
	{
		super(textureWidthIn, textureHeightIn, texture);
		initModel();
		captureArmor();
	}

	/**
	 * Inserts "_lit" before the last dot of the texture path and keeps the namespace, e.g.
	 * "armor/ancient_cobalt.png" becomes "armor/ancient_cobalt_lit.png".
	 */
	protected void enableLit()
	{
		String path = texture.func_110623_a();
		int dot;
		// A path with no dot leaves hasLitTexture false, so renderPart draws only one pass.
		if((dot = path.lastIndexOf('.')) >= 0)
		{
			litTexture = new ResourceLocation(texture.func_110624_b(), path.substring(0, dot) + "_lit" + path.substring(dot));
			hasLitTexture = true;
		}
	}

	protected abstract void initModel();

	protected void captureArmor()
	{
		idle.addAll(this);
		idle.capture();
	}

	@Override
	public void resetAnimation()
	{
		idle.restore();
	}

	/**
	 * Restores one part from its idle entry and leaves every other part as posed.
	 */
	private void resetRotations(ModelRenderer mr)
	{
		idle.forRenderer(mr).restore();
	}

	@Override
	public void resetHead()
	{
		resetRotations(Head);
	}

	/**
	 * Root and Pelvis are reset with the body because the rest of the tree hangs from them.
	 */
	@Override
	public void resetBody()
	{
		resetRotations(Body);
		resetRotations(Root);
		resetRotations(Pelvis);
	}

	@Override
	public void resetHands()
	{
		resetRotations(RightArmUpper);
		resetRotations(RightArmLower);
		resetRotations(RightHand);
		resetRotations(LeftArmUpper);
		resetRotations(LeftArmLower);
		resetRotations(LeftHand);
	}

	@Override
	public void resetLegs()
	{
		resetRotations(RightLegUpper);
		resetRotations(RightLegLower);
		resetRotations(RightFoot);
		resetRotations(LeftLegUpper);
		resetRotations(LeftLegLower);
		resetRotations(LeftFoot);
	}

	/**
	 * After copying the skeleton pose, the jacket X rotation starts at 0.0873 rad and follows the
	 * more raised upper leg. Example with leg angles 0.3 and -0.2: walking gives 0.0873 + 0.3 =
	 * 0.3873, riding gives 0.0873 - (0.3 + 0.4) = -0.6127.
	 */
	public void applyPlayerSkeleton(IPlayerSkeleton skeleton, boolean riding)
	{
		skeleton.copyTo(this);

		net.minecraft.client.model.ModelRenderer jacket;
		if(this instanceof IJacketedSkeleton && (jacket = ((IJacketedSkeleton) this).JacketLong()) != null)
		{
			jacket.field_78795_f = 0.0873F;
			if(riding) jacket.field_78795_f -= Math.max(skeleton.LeftLegUpper().field_78795_f, skeleton.RightLegUpper().field_78795_f) + 0.4F;
			else
				jacket.field_78795_f += Math.max(skeleton.LeftLegUpper().field_78795_f, skeleton.RightLegUpper().field_78795_f);
		}
	}

	/**
	 * Each flag survives only if it matches part, so at most one group is shown. Example: part
	 * BODY with helmet and chestplate both true leaves only chestplate true, so Head and the legs
	 * are hidden while Body and the arms are shown.
	 */
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		helmet = helmet && part == EnumArmor.HEAD;
		chestplate = chestplate && part == EnumArmor.BODY;
		leggings = leggings && part == EnumArmor.LEGS;

		this.helmet = helmet;
		this.chestplate = chestplate;
		this.leggings = leggings;

		// Only Head follows the helmet flag; Root and Pelvis are never hidden here.
		Head.field_78807_k = !helmet;

		ModelRenderer rightArmLower = RightArmLower;
		ModelRenderer rightArmUpper = RightArmUpper;
		ModelRenderer rightHand = RightHand;
		ModelRenderer leftArmLower = LeftArmLower;
		ModelRenderer leftArmUpper = LeftArmUpper;
		ModelRenderer leftHand = LeftHand;
		ModelRenderer body = Body;
		body.field_78807_k = leftHand.field_78807_k = leftArmUpper.field_78807_k = leftArmLower.field_78807_k = rightHand.field_78807_k = rightArmUpper.field_78807_k = rightArmLower.field_78807_k = !chestplate;

		ModelRenderer rightLegUpper = RightLegUpper;
		ModelRenderer rightLegLower = RightLegLower;
		ModelRenderer rightFoot = RightFoot;
		ModelRenderer leftLegUpper = LeftLegUpper;
		ModelRenderer leftLegLower = LeftLegLower;
		ModelRenderer leftFoot = LeftFoot;
		leftFoot.field_78807_k = leftLegLower.field_78807_k = leftLegUpper.field_78807_k = rightFoot.field_78807_k = rightLegLower.field_78807_k = rightLegUpper.field_78807_k = !leggings;
	}

	/**
	 * Empty hook; nothing here hides parts of the player.
	 */
	public void hideBodyParts(IPlayerSkeleton skeleton)
	{
	}

	/**
	 * Draws the part once, and when a lit texture exists draws it again with that texture under
	 * pushed GL state. Afterwards it rebinds the earlier texture and restores the lightmap, the
	 * depth mask and lighting.
	 */
	public void renderPart(Entity entityIn, float scale, ModelRenderer part)
	{
		part.func_78785_a(scale);

		if(hasLitTexture)
		{
			// Records whether lighting was on, so it is turned back on only in that case.
			boolean light = GL11.glGetBoolean(GL11.GL_LIGHTING);
			GlStateManager.func_179094_E();
			if(light) GlStateManager.func_179140_f();

			GlStateManager.func_179147_l();
			GlStateManager.func_179141_d();
			GlStateManager.func_179140_f();
			// Depth writes are off for the lit pass of an invisible entity and are turned back on
			// afterwards.
			GlStateManager.func_179132_a(!entityIn.func_82150_aj());
			// Fixed lightmap coordinates of 240 and 240 for the lit pass; the entity's own values
			// are put back after it.
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);
			GlStateManager.func_179145_e();
			GlStateManager.func_179131_c(1, 1, 1, 1);
			Minecraft.func_71410_x().field_71460_t.func_191514_d(true);

			// Saves the bound texture so the base texture is active again once the lit pass is
			// done.
			int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);

			UtilsFX.bindTexture(litTexture);

			part.func_78785_a(scale);

			GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
			Minecraft.func_71410_x().field_71460_t.func_191514_d(false);

			// The brightness value is split into a low and a high 16-bit half, e.g. 15728880 gives
			// 15728880 % 65536 = 240 and 15728880 / 65536 = 240.
			int brightness = entityIn.func_70070_b();
			int lightmapX = brightness % 65536;
			int lightmapY = brightness / 65536;
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) lightmapX, (float) lightmapY);

			GlStateManager.func_179132_a(true);

			if(light) GlStateManager.func_179145_e();
			GlStateManager.func_179121_F();
		}
	}

	/**
	 * Sets rotation angles from the limb and head values, then draws from Root, whose children
	 * draw the rest of the tree.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);

		renderPart(entityIn, scale, Root);
	}

	/**
	 * The accessors hand the parts to skeleton code such as copyTo, and return null for any part a
	 * subclass leaves unbuilt.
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
	public ModelRenderer Head()
	{
		return this.Head;
	}

	@Override
	public ModelRenderer RightArmUpper()
	{
		return this.RightArmUpper;
	}

	@Override
	public ModelRenderer RightArmLower()
	{
		return this.RightArmLower;
	}

	@Override
	public ModelRenderer RightHand()
	{
		return this.RightHand;
	}

	@Override
	public ModelRenderer LeftArmUpper()
	{
		return this.LeftArmUpper;
	}

	@Override
	public ModelRenderer LeftArmLower()
	{
		return this.LeftArmLower;
	}

	@Override
	public ModelRenderer LeftHand()
	{
		return this.LeftHand;
	}

	@Override
	public ModelRenderer RightLegUpper()
	{
		return this.RightLegUpper;
	}

	@Override
	public ModelRenderer RightLegLower()
	{
		return this.RightLegLower;
	}

	@Override
	public ModelRenderer RightFoot()
	{
		return this.RightFoot;
	}

	@Override
	public ModelRenderer LeftLegUpper()
	{
		return this.LeftLegUpper;
	}

	@Override
	public ModelRenderer LeftLegLower()
	{
		return this.LeftLegLower;
	}

	@Override
	public ModelRenderer LeftFoot()
	{
		return this.LeftFoot;
	}

	@Override
	public ModelRenderer JacketLong()
	{
		return this.JacketLong;
	}

	/**
	 * Forwards to the inherited setRotateAngle; subclasses call it from initModel.
	 */
	protected void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		setRotateAngle(modelRenderer, x, y, z);
	}
}
