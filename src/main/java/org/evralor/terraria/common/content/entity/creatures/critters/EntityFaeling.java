/*
 * A critter that flees players and keeps replaying the FAELING animation. It keeps no local fake
 * field: the synced IS_FAKE entry is the only store, read by isFake and written to and from the
 * saved tag. The change listener keeps the AI's direction in step with DATA_DIRECTION, and each
 * update ticks the animation system whose single "action" layer is declared in setupSystem.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.FireflyAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.hammeranims.animations.CreatureAnimsTC;

@SuppressWarnings("deprecation")
public class EntityFaeling
		extends EntityBaseCreature<FireflyAI>
		implements IFakeEntity, IAnimatedEntityTc
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityFaeling.class, DataSerializers.field_187198_h);

	public EntityFaeling(World worldIn)
	{
		super(worldIn);
		func_189654_d(true);
	}
	
	@Override
	protected FireflyAI createAI()
	{
		FireflyAI ai = new FireflyAI(this, DATA_DIRECTION);
		ai.isAfraidOfPlayers = true;
		// Scales whatever speed FireflyAI starts with by 1.5 rather than replacing it.
		ai.speedMultiplier *= 1.5F;
		return ai;
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void makeFake()
	{
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	public float func_70047_e()
	{
		return field_70131_O / 2F;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", field_70180_af.func_187225_a(IS_FAKE));
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		// Tags without a Fake key keep the false value set in func_70088_a.
		if(nbt.func_74764_b("Fake")) field_70180_af.func_187227_b(IS_FAKE, nbt.func_74767_n("Fake"));
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// Copies the synced direction into the AI whenever it changes.
		if(key == DATA_DIRECTION) ai.direction = field_70180_af.func_187225_a(DATA_DIRECTION);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		// field_70145_X is forced true before the base update and func_189654_d(true) is applied
		// again after it, so both hold on every update whatever ran before.
		field_70145_X = true;
		super.func_70636_d();
		func_189654_d(true);
		
		anims.tick();
		
		// Restarts the FAELING animation on the "action" layer from setupSystem whenever
		// atTickRate(10) holds.
		if(atTickRate(10))
			anims.startAnimationAt("action", CreatureAnimsTC.FAELING);
	}
	
	@Override
	public boolean isFake()
	{
		return field_70180_af.func_187225_a(IS_FAKE);
	}

	/* ANIMS */
	
	public final AnimationSystem anims = AnimationSystem.create(this);
	
	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder.addLayers(new AnimationLayer.Builder("action"));
	}
	
	@Override
	public AnimationSystem getAnimationSystem()
	{
		return anims;
	}
}
