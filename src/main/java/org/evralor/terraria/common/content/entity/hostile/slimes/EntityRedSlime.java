/*
 * A red slime that is aggressive from the start, with a fixed tint. Its life, damage and defense
 * are chosen from expert mode, hardmode and post-Plantera progress.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

public class EntityRedSlime
		extends EntityBaseSlime
{
	public static final int COLOR = 0xD84636;
	
	public EntityRedSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Example: a normal world gives 35 life, expert gives 70, expert hardmode gives 230, and
		// expert after Plantera gives 308.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 308 : 230) : 70) : 35;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 86 : 64) : 24) : 12;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 16 : 12) : 4) : 4;
		props.value = 8;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return true;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
