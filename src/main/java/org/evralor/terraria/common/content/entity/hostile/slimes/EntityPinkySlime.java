/*
 * A small, initially passive pink slime drawn at 0.4 scale. Its stats change with expert mode,
 * hardmode and post-Plantera progress. When a player kills it, it completes the PRETTY_IN_PINK
 * achievement, and it replaces the base drops with pink gel and a rare slime staff.
 */
package org.evralor.terraria.common.content.entity.hostile.slimes;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemsTC;

public class EntityPinkySlime
		extends EntityBaseSlime
{
	public static final int COLOR = 0xFF7091;
	
	public EntityPinkySlime(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		// Example: a normal world gives 150 life, expert before hardmode gives 300, expert
		// hardmode gives 330, and expert after Plantera gives 660.
		props.lifeMax = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 660 : 330) : 300) : 150;
		props.damage = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 18 : 8) : 10) : 5;
		props.defense = Main.expertMode ? (Main.hardMode ? (Main.postPlantera ? 10 : 5) : 5) : 5;
		props.value = 10000;
		props.knockBackResist = -2;
	}
	
	@Override
	protected boolean isAggressiveInitially()
	{
		return false;
	}
	
	@Override
	protected float func_175134_bD()
	{
		return 0.7F;
	}
	
	@Override
	protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source)
	{
		super.func_184610_a(wasRecentlyHit, lootingModifier, source);
		
		// The achievement is granted only when the killing entity is a player and the check runs
		// while field_72995_K is false.
		if(source != null && source.func_76346_g() instanceof EntityPlayer && !field_70170_p.field_72995_K)
			AchievementsTC.PRETTY_IN_PINK.complete((EntityPlayer) source.func_76346_g());
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Between 25 and 50 gel, because nextInt(26) returns 0 to 25. super.createDrop is not
		// called, so these are the only drops.
		drops.add(ItemsTC.PINK_GEL.stack(25 + field_70146_Z.nextInt(26)));
		// Dividing by 1,000,000 maps the roll onto 0 to just under 100, so the staff drops with a
		// 1% chance, or 1.4% in expert mode.
		if(field_70146_Z.nextInt(100_000_000) / 1_000_000F < (Main.expertMode ? 1.4F : 1F))
			drops.add(ItemsTC.SLIME_STAFF.stack());
	}
	
	@Override
	protected ItemStack chooseCarriedItem()
	{
		return ItemStack.field_190927_a;
	}
	
	@Override
	public int getTintColor()
	{
		return COLOR;
	}
	
	@Override
	public float getScale()
	{
		return 0.4F;
	}
}
