/*
 * Computes an enemy's health for the current world: it picks a base value by world progress, then
 * multiplies it by the world's enemy difficulty. The builder methods set the optional hardmode and
 * Plantera bases and return the same instance, so calls can be chained.
 */
package org.evralor.terraria.common.content.entity.api;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class EnemyPropCalculator
{
	public final float baseHP;
	private Float hardmodeBase, planteraBase;
	
	public EnemyPropCalculator(float baseHP)
	{
		this.baseHP = baseHP;
	}
	
	public EnemyPropCalculator withHardmodeBase(float hp)
	{
		hardmodeBase = hp;
		return this;
	}
	
	public EnemyPropCalculator withPlanteraBase(float hp)
	{
		planteraBase = hp;
		return this;
	}
	
	public float compute(WorldDataTC data)
	{
		float hp = baseHP;
		
		boolean hardmode = data.hardmode;
		boolean postPlantera = data.defeatedBosses.contains(WorldDataTC.BossIDs.PLANTERA);
		
		if(data.enemyDifficulty > 1F)
		{
			// Tier bases are used only when difficulty is above 1. With baseHP 50, hardmodeBase
			// 200 and difficulty 2 in hardmode, the result is 400. At difficulty 1 in the same
			// world it is 50.
			hp = hardmode && hardmodeBase != null ? (postPlantera && planteraBase != null ? planteraBase : hardmodeBase) : baseHP;
		}
		
		return hp * data.enemyDifficulty;
	}
}
