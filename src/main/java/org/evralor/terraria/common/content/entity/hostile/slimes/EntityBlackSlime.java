/*
 * Defines the black slime by its fixed stats and tint; hopping, gel drops and the carried item all
 * come from EntityBaseSlime.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Black slime of the caverns.
 */
public class EntityBlackSlime
		extends EntityBaseSlime
{
	/**
	 * Packed as 0xRRGGBB, the form getTintColor's doc asks for, and returned unchanged.
	 */
	public static final int COLOR = 0x303030;
	
	public EntityBlackSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 90 : 45;
		props.damage = Main.expertMode ? 30 : 15;
		props.defense = 8;
		// Defense and value are the same in both modes; only health and damage depend on expert
		// mode.
		props.value = 100;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
