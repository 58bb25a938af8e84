/*
 * Defines the ice slime by its fixed stats and tint; hopping, gel drops and the carried item all
 * come from EntityBaseSlime.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Ice slime of the snow biome.
 */
public class EntityIceSlime
		extends EntityBaseSlime
{
	/**
	 * Packed as 0xRRGGBB, the form getTintColor's doc asks for, and returned unchanged.
	 */
	public static final int COLOR = 0x9FDFFF;
	
	public EntityIceSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 80 : 40;
		props.damage = Main.expertMode ? 24 : 12;
		props.defense = 4;
		// Defense and value are the same in both modes; only health and damage change.
		props.value = 100;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
