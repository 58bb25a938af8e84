/*
 * Defines a fishing pole item. Its constructor sets the inherited velocity, bobber model and
 * bobber texture, and two value getters are overridden with constants. A nested client-only model
 * class builds the bobber once from six boxes on one root renderer. It draws the bobber by handing
 * the render scale to that root.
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

public class ItemGoldenFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemGoldenFishingPole()
	{
		this.velocity = 17F;
		// The outer lambda returns a constructor reference rather than a model. ModelGoldenBobber
		// is only named when that supplier is called, not while this constructor runs.
		this.bobberModel = IModelReference.create(() -> ModelGoldenBobber::new);
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/golden.png"));
	}
	
	@Override
	public int getStringColor(ItemStack item)
	{
		// Of the poles shown, only this one overrides the string colour. The literal splits into
		// bytes 0x42, 0xC3 and 0xF8, that is 66, 195 and 248.
		return 0x42C3F8;
	}
	
	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		// Both arguments are ignored, so every stack and player gets 0.5.
		return 0.5F;
	}
	
	@SideOnly(Side.CLIENT)
	private static class ModelGoldenBobber
			extends ModelBase
	{
		private final ModelRenderer root;
		
		public ModelGoldenBobber()
		{
			this.field_78090_t = 16;
			this.field_78089_u = 16;
			this.root = new ModelRenderer(this);
			this.root.func_78793_a(0.0F, 23.0F, 0.0F);
			// The first box spans x and z from -2 to 2 and y from -4 to 0, so it is centred on the
			// root. Each later, smaller box lies below y 0.
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -2.0F, -4.0F, -2.0F, 4, 4, 4, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 11, -1.5F, 0.0F, -1.5F, 3, 1, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 9, 9, 0.0F, 1.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, 1.0F, 2.0F, -0.5F, 1, 2, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 8, -1.0F, 4.0F, -0.5F, 2, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 6, 8, -2.0F, 3.0F, -0.5F, 1, 1, 1, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// All entity and animation arguments are ignored; only scale reaches the root, which
			// holds every box.
			this.root.func_78785_a(scale);
		}
	}
}
