/*
 * Declares a fishing pole whose constructor fills the inherited velocity, bobber model supplier
 * and bobber texture, and whose fishing power is a fixed constant. Its nested client-only model
 * assembles the bobber from seven boxes on a single root. It renders them through that root with
 * the given scale and keeps no other state.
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

public class ItemMechanicFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemMechanicFishingPole()
	{
		this.velocity = 15.0F;
		// Wrapping the constructor reference in a lambda defers any reference to the client-only
		// model class until the supplier is invoked.
		this.bobberModel = IModelReference.create(() -> ModelMechanicBobber::new);
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/mechanic.png"));
	}
	
	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		// Stack and player are not read, so the result is 0.35 in every case.
		return 0.35F;
	}
	
	@SideOnly(Side.CLIENT)
	private static class ModelMechanicBobber
			extends ModelBase
	{
		private final ModelRenderer root;
		
		public ModelMechanicBobber()
		{
			this.field_78090_t = 16;
			this.field_78089_u = 16;
			this.root = new ModelRenderer(this);
			this.root.func_78793_a(0.0F, 23.0F, 0.0F);
			// The cap box (y -4 to -3) and the body box (y -3.5 to 0.5) overlap by half a unit.
			// The body also overlaps the y 0 to 1 ring box by another half unit.
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 1, -1.5F, -4.0F, -1.5F, 3, 1, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 10, -1.5F, 0.0F, -1.5F, 3, 1, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -2.0F, -3.5F, -2.0F, 4, 4, 4, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 9, 9, 0.0F, 1.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 12, 0, 1.0F, 2.0F, -0.5F, 1, 2, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 8, -1.0F, 4.0F, -0.5F, 2, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 6, 8, -2.0F, 3.0F, -0.5F, 1, 1, 1, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Only the scale argument is used; the root renderer carries all seven boxes.
			this.root.func_78785_a(scale);
		}
	}
}
