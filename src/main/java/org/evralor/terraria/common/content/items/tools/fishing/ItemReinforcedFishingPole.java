/*
 * Defines a fishing pole that registers a crafting recipe on top of whatever the base class adds.
 * The constructor sets the inherited velocity, bobber model supplier and texture, and fishing
 * power is a fixed value. A client-only nested model builds the bobber from six boxes on one root
 * renderer, drawn with the supplied scale.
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
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.model.IModelReference;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;
import org.evralor.terraria.init.TagsTC;

public class ItemReinforcedFishingPole
		extends ItemTerrariaFishingPole
{
	public ItemReinforcedFishingPole()
	{
		this.velocity = 11.0F;
		// The lambda only hands back a constructor reference, so ModelReinforcedBobber is not
		// referenced until that supplier runs.
		this.bobberModel = IModelReference.create(() -> ModelReinforcedBobber::new);
		this.texture.setTexture(InfoTC.tx("entity/projectile/fishing_bobbers/reinforced.png"));
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Calling super first keeps any recipes the base class registers. Dropping it would leave
		// only the anvil recipe below.
		super.addRecipes(c);
		// The result is this item's stack(), made on a pre-hardmode anvil from an ingredient built
		// from the iron-or-lead bars tag with argument 8.
		c.addPrehardmodeAnvilRecipe(stack(), TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(8));
	}
	
	@Override
	public float getFishingPower(ItemStack i, EntityPlayer player)
	{
		// Constant 0.15; neither parameter is consulted.
		return 0.15F;
	}
	
	@SideOnly(Side.CLIENT)
	private static class ModelReinforcedBobber
			extends ModelBase
	{
		private final ModelRenderer root;
		
		public ModelReinforcedBobber()
		{
			this.field_78090_t = 16;
			this.field_78089_u = 16;
			this.root = new ModelRenderer(this);
			this.root.func_78793_a(0.0F, 23.0F, 0.0F);
			// The body is split in two boxes that meet at y -1. This 3x2x3 box covers y -1 to 1,
			// and the 4x3x4 box added next covers y -4 to -1.
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 7, -1.5F, -1.0F, -1.5F, 3, 2, 3, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, -2.0F, -4.0F, -2.0F, 4, 3, 4, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 4, 12, 0.0F, 1.0F, -0.5F, 1, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 0, 1.0F, 2.0F, -0.5F, 1, 2, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 9, 7, -1.0F, 4.0F, -0.5F, 2, 1, 1, 0.0F, false));
			this.root.field_78804_l.add(new ModelBox(this.root, 0, 12, -2.0F, 3.0F, -0.5F, 1, 1, 1, 0.0F, false));
		}
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Ignores the entity and animation inputs and passes only scale to root.
			this.root.func_78785_a(scale);
		}
	}
}
