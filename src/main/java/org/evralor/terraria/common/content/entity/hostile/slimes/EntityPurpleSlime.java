/*
 * A passive purple slime drawn at 1.3 scale with a fixed tint. Its life, damage and defense depend
 * on expert mode, hardmode and post-Plantera progress.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

public class EntityPurpleSlime
		extends EntityBaseSlime
{
	public static final int COLOR = 0xAA36D8;
	
	public EntityPurpleSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Example: a normal world gives 40 life, expert before hardmode gives 80, expert hardmode
		// gives 176, and expert after Plantera gives 264.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 264 : 176) : 80) : 40;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 64 : 42) : 24) : 12;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 18 : 12) : 6) : 6;
		props.value = 10;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return false;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
	
	@Override
	public float getScale()
	{
		return 1.3F;
	}
}
