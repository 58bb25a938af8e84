/*
 * Switches a creature between flying, using a ButterflyAI at triple speed, and walking, using a
 * PassiveWormAI. It also eases a 0..1 fly multiplier toward the active mode. The server flips the
 * mode every 200 to 599 ticks and publishes it through the aiStyle parameter, which clients read
 * each tick. Each mode copies its heading into the other, so a switch keeps the current direction.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;
import com.zeitheron.hammercore.utils.math.MathHelper;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.creatures.EntityGolden;

public class LadybugAI<T extends EntityGolden<LadybugAI<T>>>
		extends AI<T>
{
	public final PassiveWormAI walk;
	public final ButterflyAI<T> flying;
	public final DataParameter<Vec3d> dir;
	public final DataParameter<Integer> aiStyle;
	
	/**
	 * activeAi 0 means flying and 1 means walking; switchCD counts ticks down to the next flip.
	 */
	public int activeAi, switchCD;
	public float flyMultiplier;
	
	public LadybugAI(T entity, DataParameter<Vec3d> dir, DataParameter<Integer> aiStyle)
	{
		super(entity);
		walk = new PassiveWormAI(entity, dir, 10F);
		flying = new ButterflyAI<>(entity, dir).withSpeedMultiplier(3F);
		this.dir = dir;
		this.aiStyle = aiStyle;
		activeAi = entity.func_70681_au().nextInt(2);
	}
	
	@Override
	public void onLivingUpdatePre()
	{
		if(base.field_70170_p.field_72995_K)
			activeAi = base.func_184212_Q().func_187225_a(aiStyle);
		
		if(!base.field_70170_p.field_72995_K)
		{
			if(--switchCD <= 0)
			{
				switchCD += 200 + base.func_70681_au().nextInt(400);
				activeAi = (activeAi + 1) % 2;
			}
			
			if(activeAi == 0)
			{
				flying.onLivingUpdatePre();
				if(flying.direction != null)
				{
					walk.direction = new Vec2D(flying.direction.field_72450_a, flying.direction.field_72449_c);
					walk.reflectionCD = flying.swapDirectionCD;
				}
				base.func_184212_Q().func_187227_b(aiStyle, 0);
			} else if(!base.field_70122_E)
			{
				Vec3d direction = base.func_184212_Q().func_187225_a(dir);
				base.func_189654_d(false);
				base.field_70159_w = direction.field_72450_a / 40D;
				base.field_70181_x *= .5;
				base.field_70179_y = direction.field_72448_b / 40D;
			} else
			{
				base.func_184212_Q().func_187227_b(aiStyle, 1);
				walk.onLivingUpdatePre();
				if(walk.direction != null)
				{
					flying.direction = new Vec3d(walk.direction.x, flying.direction != null ? flying.direction.field_72448_b : 0, walk.direction.y);
					flying.swapDirectionCD = walk.reflectionCD;
				}
			}
		}
		
		// The sign term is -1 when flying and +1 when walking, so the multiplier rises or falls by
		// 0.05 per tick and takes 20 ticks to cross from 0 to 1.
		flyMultiplier -= .05F * ((activeAi + 1) * 2 - 3);
		flyMultiplier = MathHelper.clip(flyMultiplier, 0, 1);
	}
	
	public float getFlyMultiplier(float partialTicks)
	{
		// Interpolates between ticks: at 0.5 while flying, with partialTicks 0.4, it returns 0.52.
		float v = flyMultiplier - partialTicks * .05F * ((activeAi + 1) * 2 - 3);
		return MathHelper.clip(v, 0, 1);
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		// The walk post-update runs only on the ground, so no post-update runs while a
		// walking-mode mob falls.
		if(activeAi == 0)
			flying.onLivingUpdatePost();
		else if(base.field_70122_E)
			walk.onLivingUpdatePost();
	}
}
