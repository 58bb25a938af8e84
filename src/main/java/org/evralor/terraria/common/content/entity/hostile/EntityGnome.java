/*
 * Defines a gnome enemy that uses FighterAI and hurts players it touches. Once it stands in strong
 * sky light during the daytime with a server present, it turns into a garden gnome block. Each
 * update first runs the superclass logic, then eases flyMult, then checks daylight. Placement
 * tries the gnome's own position first and then the positions around it, and the entity is removed
 * afterwards either way.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.utils.HolidayTrigger;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.ai.behaviors.FighterAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.SoundsTC;

public class EntityGnome
		extends EntityGenericTerrariaMob<FighterAI>
{
	/**
	 * Moves between 0 and 1 in steps of 0.2, so five moving updates in a row take it from 0 to 1.
	 */
	public float flyMult;
	
	public EntityGnome(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected FighterAI createAI()
	{
		return new FighterAI(this, DATA_DIRECTION, 0.6F);
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		
		// A vertical change above 0.01 between field_70163_u and field_70167_r counts as moving,
		// and the result is held within 0 and 1.
		if(Math.abs(field_70163_u - field_70167_r) > 0.01F)
			flyMult = MathHelper.func_76131_a(flyMult + 0.2F, 0, 1);
		else
			flyMult = MathHelper.func_76131_a(flyMult - 0.2F, 0, 1);
		
		// Gnomes exposed to daylight turn into garden gnome blocks
		MinecraftServer sv;
		// Needs sky light of at least 12 here, Main.dayTime, and a non-null server, which is kept
		// for the achievement.
		if(field_70170_p.func_175642_b(EnumSkyBlock.SKY, func_180425_c()) >= 12 && Main.dayTime && (sv = field_70170_p.func_73046_m()) != null)
		{
			if(!tryPlaceGnome(func_180425_c()))
			{
				// The box from -2 to +2 on each axis holds 125 positions, including the one
				// already tried, ordered ascending by func_174831_c; the loop stops at the first
				// one that takes the block.
				List<BlockPos> apos = StreamSupport.stream(BlockPos.func_177980_a(func_180425_c().func_177982_a(-2, -2, -2), func_180425_c().func_177982_a(2, 2, 2)).spliterator(), false).sorted(Comparator.comparingDouble(this::func_174831_c)).collect(Collectors.toList());
				for(BlockPos pos : apos)
					if(tryPlaceGnome(pos))
						break;
			}
			// Removal and the achievement happen even when no position accepted the block.
			func_70106_y();
			AchievementsTC.HELIOPHOBIA.complete4All(sv);
		}
	}
	
	/**
	 * Returns whether the block was placed at pos facing func_174811_aO; the dig sound plays only
	 * on success.
	 */
	public boolean tryPlaceGnome(BlockPos pos)
	{
		if(BlocksTC.GARDEN_GNOME.place(field_70170_p, pos, func_174811_aO()))
		{
			TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.DIG, field_70170_p, pos, 1, 1, SoundCategory.BLOCKS);
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.lifeMax = 25;
		props.damage = 10F;
		props.defense = 0F;
		props.value = 0;
		props.knockBackResist = 0F;
		props.hitSound = HolidayTrigger.isAprilFools() ? SoundsTC.GNOME.sound : SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.overrideVel = false;
		props.type = 624;
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		if(entityIn == null || !func_70089_S() || field_70170_p.field_72995_K)
			return;
		
		// The cooldown of 10 is added only when attackEntity reports a hit.
		if(entityIn.func_174813_aQ().func_72326_a(func_174813_aQ()))
			if(aiObj.attackCD <= 0)
				if(EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage))
					aiObj.attackCD += 10;
	}
	
	@Override
	protected float func_175134_bD()
	{
		return 0.66F;
	}
}
