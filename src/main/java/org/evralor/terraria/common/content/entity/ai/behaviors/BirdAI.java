/*
 * Bird movement: the bird walks until it takes off, then flies along a horizontal heading. While
 * grounded or colliding it records takeoffY and flees the nearest eligible player. While flying it
 * steers toward a noise-based cruising height above takeoffY. setDirection is the only place that
 * normalizes direction and writes it to DATA_DIRECTION. The post-update hook reads that synced
 * value back to turn the bird.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.math.OpenSimplexNoise;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.spawn.MobDespawner;
import org.evralor.terraria.utils.math.noise.NoiseHelper;

public class BirdAI<T extends EntityBaseCreature<BirdAI<T>>>
		extends AI<T>
{
	public Vec2D direction;
	public int directionTimer, directionLength;
	final DataParameter<Vec3d> DATA_DIRECTION;
	public float speedMultiplier = 5;
	public final OpenSimplexNoise landscapeNoise = new OpenSimplexNoise();
	public int takeoffY;
	public boolean isFlying;
	
	public BirdAI(T entity, DataParameter<Vec3d> dir)
	{
		super(entity);
		DATA_DIRECTION = dir;
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		// Runs only on a WorldServer once field_70173_aa reaches 400. The entity is removed when
		// it is outside every player's view within range (48 for golden birds).
		if(base.field_70173_aa >= 400 && base.field_70170_p instanceof WorldServer)
		{
			int range = 32;
			if(base instanceof EntityGolden && ((EntityGolden) base).isGolden())
				range = 48;
			if(!MobDespawner.isInViewAngleOfAnyPlayer(base, range))
			{
				base.func_70106_y();
				return;
			}
		}
		
		// Short-circuit evaluation means directionTimer only counts ticks when field_70124_G or
		// field_70122_E is set. A null direction always gets a heading, so direction is non-null
		// below.
		if(this.direction == null || (base.field_70124_G || base.field_70122_E) && ++directionTimer >= directionLength)
		{
			Random rand = base.func_70681_au();
			directionLength = 200 + rand.nextInt(100);
			directionTimer = 0;
			// Each component lies in (-1, 1) before normalizing. There is a 1 in 5 chance to take
			// off.
			setDirection(new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat()));
			if(rand.nextInt(5) == 0)
				isFlying = true;
		}
		
		if(base.field_70124_G || base.field_70122_E)
		{
			base.func_189654_d(false);
			// Refreshed on every grounded tick, so the cruising height is relative to the last
			// ground contact.
			takeoffY = (int) base.field_70163_u;
			
			EntityPlayer target = null;
			Vec3d targetPos = null;
			// Flee radius. Because the test is <=, the nearest player wins and ties go to the
			// later one in the list.
			double distance = 5;
			
			for(EntityPlayer player : base.field_70170_p.field_73010_i)
			{
				PlayerDataTC pd = PlayerDataTC.get(player);
				if(pd == null || pd.isCreative() || player.isSpectator()) continue;
				
				double dist = player.getPositionVector().distanceTo(base.getPositionVector());
				if(dist <= distance)
				{
					distance = dist;
					target = player;
					targetPos = AABBUtils.getCenter(player.getEntityBoundingBox());
				}
			}
			
			if(target != null)
			{
				Vec3d moveAway = base.getPositionVector().subtract(targetPos);
				
				// Heads along the horizontal part of the vector from the player's box centre to
				// the bird, and holds that heading for 400 to 699 grounded ticks.
				setDirection(new Vec2D(moveAway.x, moveAway.z));
				directionLength = 400 + base.func_70681_au().nextInt(300);
				directionTimer = 0;
				isFlying = true;
			}
		}
		
		if(direction != null && isFlying)
		{
			// On ticks that are multiples of 150 there is a 1 in 4 chance to stop flying.
			if(base.field_70173_aa % 150 == 0 && base.func_70681_au().nextInt(4) == 0) isFlying = false;
			
			// Vec2D y holds the z component, so collideZ flips the second value.
			if(base.collideX)
				setDirection(new Vec2D(-direction.x, direction.y));
			if(base.collideZ)
				setDirection(new Vec2D(direction.x, -direction.y));
			
			// The unit heading / 40 * 5 gives at most 0.125 per axis with the default multiplier.
			base.field_70159_w = (direction.x) / 40 * speedMultiplier;
			
			// takeoffY + 4 plus ten times a normalized noise value. The noise is sampled at
			// position / 128, so the cruising height changes gradually across the terrain.
			double targetY = takeoffY + 4 + NoiseHelper.normalizeOSN(landscapeNoise.eval(base.field_70165_t / 128D, base.field_70161_v / 128D) / 2D + .5D) * 10D;
			// Normalizing (0, dy) leaves only the sign of dy, so the vertical speed changes by a
			// fixed 0.001 * speedMultiplier (0.005 by default) each tick.
			base.field_70181_x += new Vec2D(0, targetY - base.field_70163_u).normalize().y * .001D * speedMultiplier;
			
			base.field_70179_y = (direction.y) / 40 * speedMultiplier;
			base.func_189654_d(true);
		} else
		{
			// While not flying and still airborne, the bird keeps its heading, halves its vertical
			// speed each tick and uses gravity.
			if(!base.field_70122_E)
			{
				base.field_70159_w = (direction.x) / 40 * speedMultiplier;
				base.field_70181_x *= .5D;
				base.field_70179_y = (direction.y) / 40 * speedMultiplier;
			}
			base.func_189654_d(false);
		}
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		base.field_70143_R = 0F;
		// Faces one unit ahead along the synced heading, at up to 10 degrees per call.
		Vec3d dir = base.func_184212_Q().func_187225_a(DATA_DIRECTION);
		if(dir != null)
			facePosition(dir.add(base.getPositionVector()), 10F, 10F);
	}
	
	public void setDirection(Vec2D dir)
	{
		this.direction = dir.normalize();
		base.func_184212_Q().func_187227_b(DATA_DIRECTION, new Vec3d(direction.x, 0, direction.y));
	}
}
