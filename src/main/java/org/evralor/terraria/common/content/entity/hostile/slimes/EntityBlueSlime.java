package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Blue slime, the common slime of the surface.
 */
public class EntityBlueSlime
		extends EntityBaseSlime
{
	public static final int COLOR = 0x2F6FE0;
	
	public EntityBlueSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 50 : 25;
		props.damage = Main.expertMode ? 14 : 7;
		// Defense 2 and value 25 stay fixed in expert mode; life goes from 25 to 50 and damage
		// from 7 to 14.
		props.defense = 2;
		props.value = 25;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
