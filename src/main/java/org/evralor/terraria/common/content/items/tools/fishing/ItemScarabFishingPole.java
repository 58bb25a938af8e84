/*
 * Declares a fishing pole that sets the inherited velocity, bobber model supplier and texture and
 * returns a constant fishing power. Its client-only nested model places eight boxes directly on
 * the root. It then creates ten single-box child renderers, gives each three angle values through
 * setRotationAngle, and attaches each to the root. The children are only locals, so the root is
 * the sole handle on them, and one call on the root in func_78088_a covers the whole bobber.
 */
package org.evralor.terraria.common.content.items.tools.fishing;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.model.IModelReference;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;

public class ItemScarabFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemScarabFishingPole()
	{
		this.velocity = 15.0F;
		// The lambda returns a constructor reference, not a model, so the client-only
		// ModelScarabBobber is not named until that supplier is called.
		this.bobberModel = IModelReference.create(() -> ModelScarabBobber::new);
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/scarab.png"));
	}
	
	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		// Returns 0.3 whatever stack or player is passed.
		return 0.3F;
	}
	
	@SideOnly(Side.CLIENT)
	private static class ModelScarabBobber
			extends ModelBase
	{
		private final ModelRenderer root;
		
		public ModelScarabBobber()
		{
			this.field_78090_t = 16;
			this.field_78089_u = 16;
			this.root = new ModelRenderer(this);
			this.root.func_78793_a(0.0F, 23.0F, 0.0F);
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 10, -0.5F, -4.0F, -0.5F, 1, 1, 1, 0.0F, false));
			// This body box is shifted toward positive x and spans x -0.95 to 3.05. The 2-wide box
			// two lines below spans -2.95 to -0.95, so the two meet exactly at x -0.95 instead of
			// being centred.
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -0.95F, -3.0F, -2.0F, 4, 3, 4, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 2, 4, -0.7F, 0.0F, -1.5F, 3, 1, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 6, 11, -2.95F, -1.75F, -1.5F, 2, 2, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 9, 9, 0.0F, 1.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, 1.0F, 2.0F, -0.5F, 1, 2, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 8, -1.0F, 4.0F, -0.5F, 2, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 6, 8, -2.0F, 3.0F, -0.5F, 1, 1, 1, 0.0F, false));
			
			// Each block below makes a fresh renderer with a single box. Its position and angles
			// are set on that child only, and the root itself is never given angles.
			ModelRenderer root_r1 = new ModelRenderer(this);
			root_r1.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r1);
			this.setRotationAngle(root_r1, -0.3927F, 0.7854F, 0.0F);
			// root_r1 and root_r3 form a mirrored pair with angles (-0.3927, 0.7854) against
			// (0.3927, -0.7854). Depth 2 from z 1.3 versus -3.3 gives z 1.3 to 3.3 against -3.3 to
			// -1.3.
			root_r1.field_78804_l.add(new ModelBox(root_r1, 0, 13, 0.0F, -2.0F, 1.3F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r2 = new ModelRenderer(this);
			root_r2.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r2);
			this.setRotationAngle(root_r2, -0.3927F, 0.0F, 0.0F);
			// The same mirroring holds for root_r2 and root_r4, with the first angle negated. Here
			// the box covers z 0.3 to 2.3, there -2.3 to -0.3.
			root_r2.field_78804_l.add(new ModelBox(root_r2, 0, 13, 0.0F, -1.75F, 0.3F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r3 = new ModelRenderer(this);
			root_r3.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r3);
			this.setRotationAngle(root_r3, 0.3927F, -0.7854F, 0.0F);
			root_r3.field_78804_l.add(new ModelBox(root_r3, 0, 13, 0.0F, -2.0F, -3.3F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r4 = new ModelRenderer(this);
			root_r4.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r4);
			this.setRotationAngle(root_r4, 0.3927F, 0.0F, 0.0F);
			root_r4.field_78804_l.add(new ModelBox(root_r4, 0, 13, 0.0F, -1.75F, -2.3F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r5 = new ModelRenderer(this);
			root_r5.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r5);
			this.setRotationAngle(root_r5, -0.3927F, -0.7854F, 0.0F);
			// root_r5 and root_r6 repeat the pattern with both leading angles flipped, giving z
			// 0.5 to 2.5 against -2.5 to -0.5.
			root_r5.field_78804_l.add(new ModelBox(root_r5, 0, 13, 0.0F, -1.75F, 0.5F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r6 = new ModelRenderer(this);
			root_r6.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r6);
			this.setRotationAngle(root_r6, 0.3927F, 0.7854F, 0.0F);
			root_r6.field_78804_l.add(new ModelBox(root_r6, 0, 13, 0.0F, -1.75F, -2.5F, 1, 1, 2, 0.0F, false));
			ModelRenderer root_r7 = new ModelRenderer(this);
			// root_r7 and root_r8 sit at y -0.75 rather than 1.0 and use texture offset (12, 0).
			// They differ only in the sign of the first angle and the z start, giving z -1.25 to
			// -0.25 and 0.25 to 1.25.
			root_r7.func_78793_a(0.3F, -0.75F, 0.0F);
			this.root.func_78792_a(root_r7);
			this.setRotationAngle(root_r7, 0.3927F, 0.0F, -0.3927F);
			root_r7.field_78804_l.add(new ModelBox(root_r7, 12, 0, -3.0F, -3.25F, -1.25F, 1, 1, 1, 0.0F, false));
			ModelRenderer root_r8 = new ModelRenderer(this);
			root_r8.func_78793_a(0.3F, -0.75F, 0.0F);
			this.root.func_78792_a(root_r8);
			this.setRotationAngle(root_r8, -0.3927F, 0.0F, -0.3927F);
			root_r8.field_78804_l.add(new ModelBox(root_r8, 12, 0, -3.0F, -3.25F, 0.25F, 1, 1, 1, 0.0F, false));
			ModelRenderer root_r9 = new ModelRenderer(this);
			root_r9.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r9);
			this.setRotationAngle(root_r9, 0.0F, -0.3927F, 0.0F);
			// root_r9 and root_r10 turn only through the second angle, minus and plus 0.3927.
			// Their boxes cover z 1.5 to 2.5 and -2.5 to -1.5.
			root_r9.field_78804_l.add(new ModelBox(root_r9, 12, 0, -3.25F, -2.0F, 1.5F, 1, 1, 1, 0.0F, false));
			ModelRenderer root_r10 = new ModelRenderer(this);
			root_r10.func_78793_a(0.3F, 1.0F, 0.0F);
			this.root.func_78792_a(root_r10);
			this.setRotationAngle(root_r10, 0.0F, 0.3927F, 0.0F);
			root_r10.field_78804_l.add(new ModelBox(root_r10, 12, 0, -3.25F, -2.0F, -2.5F, 1, 1, 1, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Only scale is used; every other parameter is ignored.
			this.root.func_78785_a(scale);
		}
		
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
