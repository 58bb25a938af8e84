package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Spiked ice slime of the underground snow biome; tougher than the ice slime.
 */
public class EntityIceSlimeSpiked
		extends EntityBaseSlime
{
	public static final int COLOR = 0xB7E9FF;
	
	public EntityIceSlimeSpiked(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 120 : 60;
		props.damage = Main.expertMode ? 44 : 22;
		// Defense 8 and value 200 stay fixed in expert mode; life goes from 60 to 120 and damage
		// from 22 to 44, above the ice slime.
		props.defense = 8;
		props.value = 200;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
