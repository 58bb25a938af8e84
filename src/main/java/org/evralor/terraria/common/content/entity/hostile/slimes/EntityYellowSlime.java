/*
 * A yellow slime that is aggressive from the start, drawn at 1.35 scale with a fixed tint. Its
 * stats are chosen from expert mode, hardmode and post-Plantera progress.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

public class EntityYellowSlime
		extends EntityBaseSlime
{
	public static final int COLOR = 0xD8D836;
	
	public EntityYellowSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Example: a normal world gives 45 life, expert gives 90, expert hardmode gives 198, and
		// expert after Plantera gives 296.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 296 : 198) : 90) : 45;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 80 : 54) : 30) : 15;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 21 : 14) : 7) : 7;
		props.value = 10;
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
	
	@Override
	public float getScale()
	{
		return 1.35F;
	}
}
