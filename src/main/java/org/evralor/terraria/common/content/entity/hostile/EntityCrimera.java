/*
 * Defines a flying crimson-biome mob driven by FlyingAI whose size scale is either fixed at
 * construction or randomized in initProps, and is reported through entity-state properties. It
 * drops a vertebra with a one-in-three chance and rolls a luck-based burger; its shared tick only
 * turns it toward its direction, and its effects occasionally spawn faint dust around its middle.
 */
package org.evralor.terraria.common.content.entity.hostile;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.Main;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.utils.Luck;

public class EntityCrimera
		extends EntityGenericTerrariaMob<FlyingAI>
		implements IEntityState
{
	/**
	 * Null means no forced scale, so initProps picks a random one.
	 */
	private final Float forceScale;

	public EntityCrimera(World worldIn, float forceScale)
	{
		super(worldIn);
		this.forceScale = forceScale;
	}

	public EntityCrimera(World worldIn)
	{
		super(worldIn);
		this.forceScale = null;
	}

	@Override
	protected FlyingAI createAI()
	{
		return new FlyingAI(this, BiomeTypesTC.CRIMSON);
	}

	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		// Exposes the current scale as a string under "scale".
		props.put("scale", Float.toString(getScale()));
	}

	@Override
	public void initProps(EntityProps props)
	{
		// Uses forceScale when set, otherwise a random value between 0.85 and 1.15, applied
		// through setScale before the stats below.
		float scale = forceScale != null ? forceScale : Main.rand.nextFloat(0.85F, 1.15F);
		setScale(scale);
		props.width = 30F;
		props.height = 30F;
		props.damage = 22;
		props.defense = 8;
		props.lifeMax = 40;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
		props.knockBackResist = 0.5F;
		props.value = Economy.value(90, 0, 0, 0);
	}

	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// nextInt(3) == 0 gives a one-in-three vertebra chance, rolled separately from the burger.
		if(field_70146_Z.nextInt(3) == 0) drops.add(ItemsTC.VERTEBRA.stack());

		// The burger comes from a luck-adjusted roll with 100 passed to rollLuckZero.
		if(Luck.rollLuckZero(source, 100)) drops.add(FoodTC.BURGER.stack());
	}

	@Override
	public void sharedTick()
	{
		// Does only faceDir on each shared tick; nothing else runs here.
		faceDir();
	}

	@Override
	public void FX()
	{
		// Runs only on about one call in seven.
		if(Main.rand.nextInt(7) == 0)
		{
			AxisAlignedBB aabb = getEntityBoundingBox();
			// Random x and z across the bounding box, with y fixed at its vertical middle.
			Vec3d pos = new Vec3d(
					Main.rand.nextDouble(aabb.minX, aabb.maxX),
					(aabb.minY + aabb.maxY) / 2.0D,
					Main.rand.nextDouble(aabb.minZ, aabb.maxZ)
			);

			// Velocity is 2.8125% of the entity's horizontal velocity with no vertical part. Alpha
			// is scaled by .75/2.55, and scale falls between 1 and 1.35.
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, 5)
					.setFrameCount(3)
					.setMaxAge(25)
					.setVelocity(new Vec3d(getVel().x * 0.028125F, 0, getVel().z * 0.028125F))
					.multiplyAlpha(.75F / 2.55F)
					.setGravity(.4F)
					.setScale(Main.rand.nextFloat(1F, 1.35F))
					.spawn();
		}
	}
}
