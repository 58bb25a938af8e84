/*
 * A hopping critter built on SlimeAI, with a 1 in 150 chance of being golden when constructed.
 * Every hop sets the public JJ entry, and each update rewrites the AI's settings, records
 * field_70181_x from before the update, then either pushes or reads the fake flag depending on
 * field_72995_K and moves the idle and jump animation values. makeFake clears the golden flag, the
 * fake field is what gets saved, and the texture follows the golden flag.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.utils.math.MathHelper;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.SlimeAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;

public class EntityFrog
	extends EntityGolden<SlimeAI>
	implements IGoreEntity, IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityFrog.class, DataSerializers.field_187198_h);
	private static final DataParameter<Integer> TICKS_BEFORE_JUMP = EntityDataManager.func_187226_a(EntityFrog.class, DataSerializers.field_187192_b);
	public static final DataParameter<Boolean> JJ = EntityDataManager.func_187226_a(EntityFrog.class, DataSerializers.field_187198_h);
	
	public boolean fake;
	public float idle1, jumpAnimator;
	public double prevMotionY;
	
	public EntityFrog(World worldIn)
	{
		super(worldIn);
		
		setGolden(worldIn.field_73012_v.nextInt(150) == 0);
	}
	
	@Override
	protected SlimeAI createAI()
	{
		// The last argument is func_175134_bD(), 0.5 here; the jump timer max of 20 set on
		// creation lasts only until the first update sets jumpTimerMax to 60.
		return new SlimeAI(this, TICKS_BEFORE_JUMP, true, true, func_175134_bD())
		{
			@Override
			protected void hop()
			{
				// Marks the hop in the synced JJ entry before the normal hop runs.
				EntityFrog.this.field_70180_af.func_187227_b(JJ, true);
				super.hop();
			}
		}.setJumpTimerMax(20);
	}
	
	@SideOnly(Side.CLIENT)
	public float getJumpAnimator(float partialTicks)
	{
		// Projects jumpAnimator toward its next value and clamps it to 0..1, e.g. 0.4 with
		// field_70122_E false and partialTicks 0.5 gives 0.5.
		return MathHelper.clip(jumpAnimator + (field_70122_E ? -0.2F : 0.2F) * partialTicks, 0, 1);
	}
	
	@Override
	public void func_70636_d()
	{
		prevMotionY = field_70181_x;
		
		// These AI settings are reapplied on every update, so they replace any values set when the
		// AI was created.
		ai.damage = -1;
		ai.mindsPlayer = true;
		ai.maxTargetDistance = 5;
		ai.canHaveRest = true;
		ai.jumpTimerMax = 60;
		
		// Without field_72995_K the field is pushed into IS_FAKE; with it, the idle timer may
		// start at 60 every 40th tick with a 1 in 6 chance while field_70721_aZ stays under 0.06,
		// and it is cleared once the frog moves more than that.
		if(!field_70170_p.field_72995_K) field_70180_af.func_187227_b(IS_FAKE, fake);
		else
		{
			if(Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
			{
				if(field_70173_aa % 40 == 0 && field_70146_Z.nextInt(6) == 0 && idle1 <= 0) idle1 = 60;
			} else idle1 = 0;
			idle1 = Math.max(0, idle1 - 1);
		}
		super.func_70636_d();
		
		// Rises by 0.2 per update while field_72995_K is set and field_70122_E is false, reaching
		// 1 from 0 after five updates; in every other case it falls by 0.2 down to 0.
		if(field_70170_p.field_72995_K && !field_70122_E) jumpAnimator = Math.min(1, jumpAnimator + 0.2F);
		else jumpAnimator = Math.max(0, jumpAnimator - 0.2F);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		fake = nbt.func_74767_n("Fake");
	}

	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// fake follows IS_FAKE on every notification, whatever the key.
		fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// The jump countdown entry starts at 5.
		field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, 5);
		field_70180_af.func_187214_a(IS_FAKE, false);
		field_70180_af.func_187214_a(JJ, false);
	}
	
	protected float func_175134_bD()
	{
		return 0.5F;
	}
	
	@Override
	public void makeFake()
	{
		// Golden is cleared first, so a faked frog uses the normal texture.
		setGolden(false);
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}

	@Override
	public boolean isFake()
	{
		return fake;
	}

	final static ResourceLocation texture = InfoTC.tx("entity/creatures/frog.png");
	final static ResourceLocation textureGold = InfoTC.tx("entity/creatures/gold/frog.png");

	public ResourceLocation getEntityTexture()
	{
		if(isGolden()) return textureGold;
		return texture;
	}
}
