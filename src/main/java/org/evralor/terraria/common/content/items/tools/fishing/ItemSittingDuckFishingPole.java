/*
 * Defines a fishing pole that sets the inherited velocity, bobber model supplier and texture and
 * returns a fixed fishing power. Its client-only model puts six boxes on a root renderer, then
 * attaches four child renderers to the root. Each child is given angles and holds a 1x1x1 box and
 * a 1x2x2 box. Rendering passes only the scale to the root, the only field referencing the
 * children.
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

public class ItemSittingDuckFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemSittingDuckFishingPole()
	{
		this.velocity = 16.0F;
		// Only the outer supplier names ModelSittingDuckBobber, so building this item does not
		// itself instantiate the client-side model.
		this.bobberModel = IModelReference.create(() -> ModelSittingDuckBobber::new);
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/sitting_duck.png"));
	}
	
	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		// Fixed 0.4; the stack and player are unused.
		return 0.4F;
	}
	
	@SideOnly(Side.CLIENT)
	private static class ModelSittingDuckBobber
			extends ModelBase
	{
		private final ModelRenderer root;
		
		public ModelSittingDuckBobber()
		{
			this.field_78090_t = 16;
			this.field_78089_u = 16;
			this.root = new ModelRenderer(this);
			this.root.func_78793_a(0.0F, 23.0F, 0.0F);
			// This 1x1x1 box fills y -4 to -3, directly above the body box, which covers x and z
			// -2 to 2 and y -3 to 1.
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 10, -0.5F, -4.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -2.0F, -3.0F, -2.0F, 4, 4, 4, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 9, 9, 0.0F, 1.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, 1.0F, 2.0F, -0.5F, 1, 2, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 8, -1.0F, 4.0F, -0.5F, 2, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 6, 8, -2.0F, 3.0F, -0.5F, 1, 1, 1, 0.0F, false));
			
			// All four children get the same zero position. Their differences come only from the
			// three angles and the box offsets.
			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			this.root.func_78792_a(cube_r1);
			this.setRotationAngle(cube_r1, 0.3054F, -0.7854F, -0.3927F);
			// The last ModelBox argument, Minecraft's texture-mirror flag, is true for cube_r1 and
			// cube_r2. Their boxes start at negative x (-2.55, -2.8). It is false for cube_r3 and
			// cube_r4, which start at positive x (1.5, 1.75).
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 4, 10, -2.55F, -5.5F, -0.35F, 1, 1, 1, 0.0F, true));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 12, -2.8F, -4.5F, -0.85F, 1, 2, 2, 0.0F, true));
			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			this.root.func_78792_a(cube_r2);
			// cube_r2 negates the first two angles of cube_r1. Its boxes start 0.3 further along
			// negative z: -0.65 and -1.15 against -0.35 and -0.85.
			this.setRotationAngle(cube_r2, -0.3054F, 0.7854F, -0.3927F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 12, 10, -2.55F, -5.5F, -0.65F, 1, 1, 1, 0.0F, true));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 6, 12, -2.8F, -4.5F, -1.15F, 1, 2, 2, 0.0F, true));
			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			this.root.func_78792_a(cube_r3);
			// cube_r3 and cube_r4 take the angles of cube_r1 and cube_r2 with the second and third
			// signs flipped, and move the boxes to positive x.
			this.setRotationAngle(cube_r3, 0.3054F, 0.7854F, 0.3927F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 12, 10, 1.5F, -5.5F, -0.35F, 1, 1, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 6, 12, 1.75F, -4.5F, -0.85F, 1, 2, 2, 0.0F, false));
			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			this.root.func_78792_a(cube_r4);
			this.setRotationAngle(cube_r4, -0.3054F, -0.7854F, 0.3927F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 4, 10, 1.5F, -5.5F, -0.65F, 1, 1, 1, 0.0F, false));
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 12, 1.75F, -4.5F, -1.15F, 1, 2, 2, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Ignores all entity and animation inputs; scale goes to root only.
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
