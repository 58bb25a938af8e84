/*
 * Defines the green slime by its fixed stats and tint; hopping, gel drops and the carried item all
 * come from EntityBaseSlime.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Green slime, the weakest one.
 */
public class EntityGreenSlime
		extends EntityBaseSlime
{
	/**
	 * Packed as 0xRRGGBB, the form getTintColor's doc asks for, and returned unchanged.
	 */
	public static final int COLOR = 0x4CB84C;
	
	public EntityGreenSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 28 : 14;
		props.damage = Main.expertMode ? 12 : 6;
		// Zero defense in both modes; only health and damage depend on expert mode.
		props.defense = 0;
		props.value = 25;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
