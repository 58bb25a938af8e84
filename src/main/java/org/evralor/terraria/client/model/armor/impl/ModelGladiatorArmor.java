package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;

/**
 * Gladiator armor: the wooden armor's body and limbs under a plumed helmet with cheek guards.
 */
public class ModelGladiatorArmor
		extends ModelWoodArmor
{
	public ModelGladiatorArmor()
	{
		super(InfoTC.tx("armor/gladiator.png"));
	}
	
	@Override
	protected void initModel()
	{
		super.initModel();
		// The inherited head boxes are removed so only the helmet parts below remain.
		Head.field_78804_l.clear();
		// The 0.5 inflation sets the helmet just outside the head.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// The plume runs front to back over the top of the helmet.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0, -0.5F, -11.0F, -5.0F, 1, 3, 10, 0.0F, false));
		// Cheek guards hang down beside the face.
		Head.field_78804_l.add(new ModelBox(Head, 56, 13, -4.5F, -4.0F, -4.5F, 1, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 64, 13, 3.5F, -4.0F, -4.5F, 1, 3, 3, 0.0F, false));
	}
}
