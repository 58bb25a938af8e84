/*
 * Renders EyeOfCthulhu entities through RenderLivingSimple. On each call it picks one of two
 * models by writing field_77045_g, then hands off to the superclass func_77041_b.
 */
package org.evralor.terraria.client.render.entity.hostile.bosses;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderManager;

import org.evralor.terraria.client.model.entity.hostile.bosses.ModelEyeOfCthulhu;
import org.evralor.terraria.client.model.entity.hostile.bosses.ModelEyeOfCthulhu2;
import org.evralor.terraria.client.render.entity.creatures.RenderLivingSimple;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;

public class EyeOfCthulhuRenderer
		extends RenderLivingSimple<EyeOfCthulhu>
{
	/**
	 * Field initializers run after super(...) returns, so this keeps whatever field_77045_g holds
	 * once the superclass constructor has finished.
	 */
	final ModelBase phase1Model = field_77045_g;
	final ModelBase phase2Model = new ModelEyeOfCthulhu2();

	public EyeOfCthulhuRenderer(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelEyeOfCthulhu(), 3F, EyeOfCthulhu::getTexture);
	}

	/**
	 * A getPhase() of 1 selects phase2Model, and any other value, such as 0 or 2, puts phase1Model
	 * back. Because the field is rewritten on every call, it never keeps the choice made for the
	 * previous entity.
	 */
	@Override
	protected void func_77041_b(EyeOfCthulhu entitylivingbaseIn, float partialTickTime)
	{
		// Swap the model depending on the boss phase
		super.field_77045_g = entitylivingbaseIn.getPhase() == 1 ? phase2Model : phase1Model;
		// This runs after the write, so the superclass sees the model chosen for this entity.
		super.func_77041_b(entitylivingbaseIn, partialTickTime);
	}
}
