/*
 * Defines a hovering hostile mob driven by HoveringAI, with fixed stats from initProps, loot
 * rolled in createDrop, and blood particles for both death gore and idle dripping.
 * gatherEntityStateProperties reports two random flags that stay the same for the life of each
 * instance.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;
import java.util.Map;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.HoveringAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Luck;

public class EntityDrippler
		extends EntityGenericTerrariaMob<HoveringAI>
		implements IGoreEntity
{
	public EntityDrippler(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected HoveringAI createAI()
	{
		return new HoveringAI(this);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.noGravity = true;
		// Props dimensions: width 28 and height 30.
		props.width = 18 + 10;
		props.height = 15 + 15;
		props.damage = 28;
		props.defense = 14;
		props.lifeMax = 50;
		props.knockBackResist = 0.6F;
		props.hitSound = SoundsTC.HIT_19.sound;
		props.deathSound = SoundsTC.DEATH_22.sound;
		props.value = Economy.value(50, 1, 0, 0);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Both conditions must pass: first Main.expertMode or a Luck roll with 2, then a Luck roll
		// with 100. The necklace uses the same pattern with 75.
		if((Main.expertMode || Luck.rollLuckZero(source, 2)) && Luck.rollLuckZero(source, 100))
			drops.add(ItemsTC.MONEY_TROUGH.stack());
		if((Main.expertMode || Luck.rollLuckZero(source, 2)) && Luck.rollLuckZero(source, 75))
			drops.add(ItemsTC.SHARK_TOOTH_NECKLACE.stack());
		// Rolled on its own, with no expert-mode condition.
		if(Luck.rollLuckZero(source, 100))
			drops.add(ItemsTC.BLOODY_TEAR.stack());
	}

	@Override
	public boolean spawnGore()
	{
		// Spawns between 75 and 99 particles.
		int amt = 75 + func_70681_au().nextInt(25);
		for(int i = 0; i < amt; ++i)
		{
			Vec3d pos = AABBUtils.randomPosWithin(func_174813_aQ(), func_70681_au());
			// Each particle moves outward from the box center at a speed from 0.05 to 0.15, with a
			// scale in (1.0, 1.25] and texture blood_1 or blood_2.
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2))
					.setFrameCount(3)
					.setMaxAge((100 + func_70681_au().nextInt(30)))
					.setVelocity(pos.func_178788_d(AABBUtils.getCenter(func_174813_aQ())).func_72432_b().func_186678_a(0.05F + func_70681_au().nextFloat() * 0.1F))
					.setGravity(0.4F).setScale(1F + 0.25F - func_70681_au().nextFloat() * 0.25F)
					.setColor(Color.WHITE)
					.noClip(false)
					.setShaded(false)
					.spawn();
		}
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void FX()
	{
		// Runs every fourth tick, and only when gore is enabled in the config.
		if(field_70173_aa % 4 == 0 && TerrariaConfigs.enableGore)
		{
			// Samples from a thin slab 0.1 to 0.25 above posY, so drips start near the bottom of
			// the body.
			Vec3d pos = AABBUtils.randomPosWithin(new AxisAlignedBB(
					field_70165_t + 0.1f,
					field_70163_u + 0.1f,
					field_70161_v + 0.1f,
					field_70165_t + field_70130_N - 0.2f,
					field_70163_u + 0.25,
					field_70161_v + field_70130_N - 0.2f), func_70681_au());
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2))
					.setFrameCount(3)
					.setMaxAge((100 + func_70681_au().nextInt(30)))
					.setVelocity(new Vec3d(0.28125f * Main.rand.nextFloat(-1, 1), -0.05F, 0.28125f * Main.rand.nextFloat(-1, 1)).func_178787_e(getVel().func_186678_a(0.075F)))
					.setGravity(0.4F).setScale(1F + 0.25F - func_70681_au().nextFloat() * 0.25F)
					.setColor(Color.WHITE)
					.noClip(false)
					.setShaded(false)
					.spawn();
		}
	}
	
	/**
	 * One generator per instance; stateSeed is drawn from it once, when the instance is created.
	 */
	final Random stateRand = new Random();
	final long stateSeed = stateRand.nextLong();
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Reseeding before each draw makes both booleans come out the same on every call for this
		// instance.
		stateRand.setSeed(stateSeed);
		props.put("rand[0].bool", Boolean.toString(stateRand.nextBoolean()));
		props.put("rand[1].bool", Boolean.toString(stateRand.nextBoolean()));
	}
}
