/*
 * Moves a hopping mob whose jump countdown lives in the entity's data manager under
 * TICKS_BEFORE_JUMP. The pre-update removes the mob on the server after 2000 ticks when no player
 * views it within 32. The post-update picks where to face, floats the mob in fluids, and counts
 * down on the ground to a hop with optional rests. It also deals contact damage every 10 ticks.
 * Targeting skips players wearing Royal Gel and prefers players with higher aggression.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.ForgeHooks;

import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.common.content.fluids.IFluid;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.init.ItemsTC;

public class SlimeAI extends AI<EntityLiving>
{
	/**
	 * Any value of zero or below turns off contact damage.
	 */
	public float damage = -1F;
	
	/**
	 * Only players closer than this become the target; by default there is no limit.
	 */
	public double maxTargetDistance = Double.MAX_VALUE;
	
	/**
	 * Mirrors the value stored in the entity's {@link EntityDataManager}
	 */
	public int jumpTimer = 50, jumpTimerMax = 50;
	/**
	 * Reset to 10 after every contact-damage scan, whether or not anything was hit.
	 */
	public int attackCD = 0;
	public Vec3d randomLook;
	public EntityPlayer target;
	public Vec3d targetCenter;
	/**
	 * When true, each hop has a 1 in 20 chance to add rest time to restCD. The jump countdown
	 * pauses while restCD is above zero.
	 */
	public boolean canHaveRest = false;
	public int restCD;
	
	final DataParameter<Integer> TICKS_BEFORE_JUMP;
	
	public boolean aggressiveInitially;
	/**
	 * When true, the target is cleared every tick, which overrides aggressiveInitially.
	 */
	public boolean mindsPlayer;
	
	final boolean canChangeDirection;
	final boolean fleeFromPlayer;
	
	final double jumpUpwardsMotion;
	
	public SlimeAI(EntityLiving entity, DataParameter<Integer> jump, boolean canChangeDirection, boolean fleeFromPlayer, double jumpUpwardsMotion)
	{
		super(entity);
		this.TICKS_BEFORE_JUMP = jump;
		this.canChangeDirection = canChangeDirection;
		this.fleeFromPlayer = fleeFromPlayer;
		this.jumpUpwardsMotion = jumpUpwardsMotion;
	}
	
	/**
	 * Sets both jumpTimer and jumpTimerMax but writes nothing to the data manager. Returns this so
	 * calls can be chained.
	 */
	public SlimeAI setJumpTimerMax(int jumpTimerMax)
	{
		this.jumpTimer = this.jumpTimerMax = jumpTimerMax;
		return this;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		if(!base.field_70170_p.field_72995_K && base.field_70173_aa >= 2000 && base.field_70170_p instanceof WorldServer
				&& !MobDespawner.isInViewAngleOfAnyPlayer(base, 32D))
			base.func_70106_y();
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		// Because && binds tighter than ||, a null randomLook alone creates one. Afterwards, a new
		// one is made only when atTickRate(300), a coin flip and canChangeDirection all hold.
		if(randomLook == null || atTickRate(300) && base.func_70681_au().nextBoolean() && canChangeDirection)
			randomLook = new Vec3d(Main.rand.nextFloat(-1F, 1F), Main.rand.nextFloat(-1F, 1F), Main.rand.nextFloat(-1F, 1F));
		
		if(!mindsPlayer)
		{
			if(target == null && aggressiveInitially && atTickRate(10))
				targetClosest();
			
			if(target != null)
			{
				// fleeFromPlayer is passed on to faceEntity. A target that has Royal Gel equipped
				// is dropped.
				faceEntity(target, 10F, 10F, fleeFromPlayer);
				if(ItemsTC.ROYAL_GEL.isEquipped(PlayerDataTC.get(target)))
				{
					base.func_70624_b(target = null);
				}
			} else if(randomLook != null)
				facePosition(base.func_174791_d().func_178787_e(randomLook), 5F, 5F);
		} else
		{
			target = null;
			if(randomLook != null)
				facePosition(base.func_174791_d().func_178787_e(randomLook), 5F, 5F);
		}
		
		if(IFloodableBlock.getFluidState(base.field_70170_p, base.func_180425_c()).hasFluid())
		{
			// In fluid, horizontal motion is set to 0.1 along field_70759_as. The block one step
			// ahead (motion × 10) at half height is checked, and water there lifts the mob by 0.15
			// instead of 0.06.
			float f = base.field_70759_as * 0.017453292F;
			base.field_70159_w = -MathHelper.func_76126_a(f) * 0.1D;
			base.field_70179_y = MathHelper.func_76134_b(f) * 0.1D;
			
			IBlockState bs = base.field_70170_p.func_180495_p(new BlockPos(base.field_70165_t + base.field_70159_w * 10D, base.field_70163_u + 0.5D, base.field_70161_v + base.field_70179_y * 10D));
			boolean water = bs.func_185904_a() == IFluid.WATER;
			base.field_70181_x += water ? 0.15F : 0.06F;
		}
		
		if(restCD > 0)
			--restCD;
		
		if(restCD <= 0)
		{
			// Counts as grounded only when both field_70122_E and field_70124_G are set.
			boolean onGround = base.field_70122_E && base.field_70124_G;
			
			if(onGround)
				setTicksBeforeJump(getTicksBeforeJump() - 1);
			
			// The hop itself runs only on the server while func_70089_S holds. The 0.2 horizontal
			// push still applies on both sides.
			if(getTicksBeforeJump() <= 0 && onGround)
			{
				if(!base.field_70170_p.field_72995_K && base.func_70089_S())
					hop();
				
				float f = base.field_70759_as * 0.017453292F;
				base.field_70159_w -= MathHelper.func_76126_a(f) * 0.2D;
				base.field_70179_y += MathHelper.func_76134_b(f) * 0.2D;
				
				if(canHaveRest && Main.rand.nextInt(20) == 0)
					restCD += Main.rand.next(200, 400);
			}
		}
		
		if(attackCD > 0)
			--attackCD;
		if(damage > 0F && attackCD <= 0 && base.func_70089_S())
		{
			// The scan uses the bounding box grown by 0.25 and skips IEnemy mobs. A player who is
			// touched becomes the target before the Royal Gel check runs on the next tick.
			for(EntityLivingBase e : base.field_70170_p.func_72872_a(EntityLivingBase.class, base.func_174813_aQ().func_186662_g(0.25D)))
			{
				if(IEnemy.isEnemy(e))
					continue;
				
				if(e instanceof EntityCreature || e instanceof EntityPlayer)
					EnumDamageType.ENEMY.attackEntity(e, base, damage);
				
				if(e instanceof EntityPlayer)
					target = (EntityPlayer) e;
			}
			
			attackCD = 10;
		}
	}
	
	/**
	 * Resets the countdown to jumpTimerMax, applies jumpUpwardsMotion upward, and passes the jump
	 * to Forge's living-jump hook.
	 */
	protected void hop()
	{
		this.setTicksBeforeJump(jumpTimerMax);
		
		base.field_70181_x = jumpUpwardsMotion;
		base.func_191958_b(2F, 0, 0, 0);
		base.field_70160_al = true;
		
		ForgeHooks.onLivingJump(base);
	}
	
	protected void targetClosest()
	{
		// A player replaces the best so far only if they are closer and their aggressionIncrease
		// is at least as high, so list order matters. For example, with A at 10 blocks and aggro 2
		// listed before B at 5 blocks and aggro 1, B fails the aggro check and A is kept.
		Vec3d entCenter = AABBUtils.getCenter(base.func_174813_aQ());
		double closest = Double.POSITIVE_INFINITY;
		float aggro = 0F;
		EntityPlayer closestPlayer = null;
		
		for(EntityPlayer player : base.field_70170_p.field_73010_i)
		{
			PlayerDataTC playerData = PlayerDataTC.get(player);
			if(ItemsTC.ROYAL_GEL.isEquipped(playerData) || player.field_70128_L || player.func_110143_aJ() <= 0F || player.func_175149_v() || playerData.isCreative())
				continue;
			
			Vec3d playerCenter = AABBUtils.getCenter(player.func_174813_aQ());
			
			double distance;
			float aggressionInc;
			if((distance = playerCenter.func_72438_d(entCenter)) < closest && ((aggressionInc = playerData.attack().aggressionIncrease) >= aggro))
			{
				closest = distance;
				aggro = aggressionInc;
				closestPlayer = player;
			}
		}
		
		// A qualifying player who is too far leaves the old target in place. The target is cleared
		// only when nobody qualifies. targetCenter stores the slime's own centre.
		if(closestPlayer != null && closest < maxTargetDistance)
		{
			targetCenter = entCenter;
			base.func_70624_b(target = closestPlayer);
		}
		
		if(closestPlayer == null)
			base.func_70624_b(target = null);
	}
	
	public void setTicksBeforeJump(int ticks)
	{
		// Keeps jumpTimer equal to the value stored in the data manager.
		base.func_184212_Q().func_187227_b(TICKS_BEFORE_JUMP, jumpTimer = ticks);
	}
	
	public int getTicksBeforeJump()
	{
		// Reads from the data manager, not from jumpTimer.
		return base.func_184212_Q().func_187225_a(TICKS_BEFORE_JUMP);
	}
}
