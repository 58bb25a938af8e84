/*
 * Defines the jungle slime by its fixed stats and tint; hopping, gel drops and the carried item
 * all come from EntityBaseSlime.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * Jungle slime.
 */
public class EntityJungleSlime
		extends EntityBaseSlime
{
	/**
	 * Packed as 0xRRGGBB, the form getTintColor's doc asks for, and returned unchanged.
	 */
	public static final int COLOR = 0x6E9E2B;
	
	public EntityJungleSlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Expert mode doubles health and damage.
		props.lifeMax = Main.expertMode ? 120 : 60;
		props.damage = Main.expertMode ? 36 : 18;
		props.defense = 6;
		// Defense and value are the same in both modes; only health and damage change.
		props.value = 150;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
}
