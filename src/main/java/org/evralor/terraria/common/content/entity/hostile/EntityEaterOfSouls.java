/*
 * Defines a flying hostile mob driven by a FlyingAI bound to the Corruption biome type, with an
 * optional fixed scale. initProps settles the scale, forced or random, before filling in the
 * stats, and gatherEntityStateProperties reports that scale. sharedTick keeps the mob facing its
 * direction of travel, FX sometimes emits dust at mid-height, and createDrop rolls its loot.
 */
package org.evralor.terraria.common.content.entity.hostile;

import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.utils.Luck;

public class EntityEaterOfSouls
		extends EntityGenericTerrariaMob<FlyingAI>
		implements IGoreEntity, IEntityState
{
	/**
	 * Null means initProps draws a random scale; any other value is used as given.
	 */
	private final Float forceScale;

	/**
	 * Creates an entity with a fixed scale
	 *
	 * @param worldIn
	 * 		world
	 * @param forceScale
	 * 		fixed scale; set to null to make it vary
	 */
	public EntityEaterOfSouls(World worldIn, Float forceScale)
	{
		super(worldIn);
		this.forceScale = forceScale;
	}

	public EntityEaterOfSouls(World worldIn)
	{
		this(worldIn, null);
	}

	@Override
	protected FlyingAI createAI()
	{
		return new FlyingAI(this, BiomeTypesTC.CORRUPTION);
	}

	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("scale", Float.toString(getScale()));
	}

	@Override
	public int getBloodColor()
	{
		return 0xC6FC49;
	}

	@Override
	public void initProps(EntityProps props)
	{
		// With a forced value such as 1.0, every instance gets that scale; otherwise it is drawn
		// from bounds 0.85 and 1.15.
		float scale = forceScale != null ? forceScale : Main.rand.nextFloat(0.85F, 1.15F);
		setScale(scale);

		props.width = 18 + 12;
		props.height = 18 + 12;
		props.damage = 22;
		props.defense = 8;
		props.lifeMax = 40;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
		props.knockBackResist = 0.5F;
		props.value = 90;
	}

	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Rotten chunk drops when nextInt(3) returns 0, a 1 in 3 chance.
		if(Main.rand.nextInt(3) == 0)
			drops.add(ItemsTC.ROTTEN_CHUNK.stack());
		if(Luck.rollLuckZero(source, 100))
			drops.add(FoodTC.BURGER.stack());
		// After a Luck roll with 175 passes, nextInt(3) picks one piece: 0 gives the helmet, 1 the
		// chestplate, and 2 falls to default, giving the leggings.
		if(Luck.rollLuckZero(source, 175))
			switch(Main.rand.nextInt(3))
			{
				case 0:
					drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.helmet.stack());
					break;
				case 1:
					drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.chestplate.stack());
					break;
				default:
					drops.add(ArmorTC.ANCIENT_SHADOW_ARMOR.leggings.stack());
					break;
			}
	}

	@Override
	public void sharedTick()
	{
		faceDir();
	}

	@Override
	public void FX()
	{
		// Each call has a 1 in 7 chance to emit one particle.
		if(Main.rand.nextInt(7) == 0)
		{
			AxisAlignedBB aabb = func_174813_aQ();
			// x and z are taken at random within the bounding box, and y is fixed at its vertical
			// middle.
			Vec3d pos = new Vec3d(Main.rand.nextDouble(aabb.field_72340_a, aabb.field_72336_d), (aabb.field_72338_b + aabb.field_72337_e) / 2, Main.rand.nextDouble(aabb.field_72339_c, aabb.field_72334_f));
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, 18)
					.setFrameCount(3)
					.setMaxAge(25)
					.setVelocity(new Vec3d(getVel().field_72450_a * 0.028125F, 0, getVel().field_72449_c * 0.028125F))
					.multiplyAlpha(0.294117647058824F)
					.setGravity(0.4F).setScale(Main.rand.nextFloat(1F, 1.35F))
					.spawn();
		}
	}
}
