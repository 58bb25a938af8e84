package org.evralor.terraria.api.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.tile.IAnimatedEntity;
import org.evralor.hammeranims.joml.Vector3f;

/**
 * An entity drawn with an animated geometry model.
 */
public interface IAnimatedEntityTc
		extends IAnimatedEntity
{
	/**
	 * Sets the weights of the animation layers from the movement before the pose is applied.
	 */
	default void refreshWeights(AnimationSystem anims, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
	}

	/**
	 * The yaw the model is turned by: a living entity's body yaw, else its yaw.
	 */
	default float getRotationAngleY()
	{
		// Living entities turn by body yaw; anything that is not an entity gets 0.
		if(this instanceof EntityLivingBase)
			return ((EntityLivingBase) this).field_70761_aq;
		return this instanceof Entity ? ((Entity) this).field_70177_z : 0F;
	}

	/**
	 * How far the model is moved from the entity's position.
	 */
	default Vector3f getRenderOffset()
	{
		// Returns a new vector on each call; zero means the model is drawn at the entity's
		// position.
		return new Vector3f();
	}
}
