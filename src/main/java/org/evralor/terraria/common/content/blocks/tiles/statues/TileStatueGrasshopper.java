/*
 * Runs a statue tile that spawns fake EntityGrasshopper critters on request and keeps their ids in
 * a fixed-length array of slots. tick lowers the timeSinceCanSpawn cooldown and, when isSpawnDirty
 * is set, clears it and calls spawn. spawn clears the first slot whose grasshopper is gone. Then,
 * if field_72995_K is false and the cooldown is 0, it creates one grasshopper in the first free
 * slot, pushes it in a random direction and points its SlimeAI randomLook the same way. SpawnLimit
 * and the per-slot ids are kept by readNBT and writeNBT.
 */
package org.evralor.terraria.common.content.blocks.tiles.statues;

import com.zeitheron.hammercore.api.tile.ITickSlipPreventTile;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.SlimeAI;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityGrasshopper;

public class TileStatueGrasshopper
		extends TileLinkable
		implements
		ITickSlipPreventTile
{
	/**
	 * Shared by all grasshopper statues: the fallback slot count and the ticks added to the
	 * cooldown per spawn.
	 */
	public static int maxSlimeLimit$DEFAULT = 3;
	public static int slimeSpawnDelay$DEFAULT = 10;
	
	public int maxSlimeLimit = 3;
	public Integer[] spawnEntities;
	public int timeSinceCanSpawn = 0;
	public boolean isSpawnDirty = false;
	
	public TileStatueGrasshopper(int maxSlimeLimitIn)
	{
		super();
		this.maxSlimeLimit = maxSlimeLimitIn;
		this.spawnEntities = new Integer[(maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit)];
	}
	
	public TileStatueGrasshopper()
	{
		super();
		this.spawnEntities = new Integer[(maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit)];
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		if(timeSinceCanSpawn > 0) timeSinceCanSpawn--;
		
		if(isSpawnDirty)
		{
			isSpawnDirty = false;
			spawn();
		}
	}
	
	private void spawn()
	{
		boolean canSpawn = false;
		
		for(int i = 0; i < spawnEntities.length; i++)
		{
			Integer entityId = spawnEntities[i];
			
			// A slot is free when its id is null, when func_73045_a returns no entity, or when
			// field_70128_L is set on it; only one such slot is nulled.
			if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
			{
				canSpawn = true;
				spawnEntities[i] = null;
				break;
			}
		}
		
		if(canSpawn && timeSinceCanSpawn < 1)
		{
			if(!field_145850_b.field_72995_K)
			{
				for(int i = 0; i < spawnEntities.length; i++)
				{
					Integer entityId = spawnEntities[i];
					
					if(entityId == null || field_145850_b.func_73045_a(entityId) == null || field_145850_b.func_73045_a(entityId).field_70128_L)
					{
						Vec2D motion = new Vec2D(getRNG().nextFloat() - getRNG().nextFloat(), getRNG().nextFloat() - getRNG().nextFloat()).normalize().scale(0.25F);
						
						EntityGrasshopper ent = new EntityGrasshopper(field_145850_b);
						ent.makeFake();
						ent.func_70634_a(field_174879_c.func_177958_n() + 0.5D, field_174879_c.func_177956_o() + 1, field_174879_c.func_177952_p() + 0.5D);
						ent.field_70159_w = motion.x;
						ent.field_70181_x = 0.4F;
						// The next line casts ent.ai to SlimeAI, which throws ClassCastException
						// for any other type, and sets randomLook along the same push with 0 as
						// the Vec3d y.
						ent.field_70179_y = motion.y;
						
						((SlimeAI)ent.ai).randomLook = new Vec3d(motion.x, 0, motion.y);
						
						TerrariaCraft.proxy.spawn(ent);
						
						spawnEntities[i] = ent.func_145782_y();
						
						// One spawn per request: the method returns here, and the 10 ticks added
						// must run out before the next spawn.
						timeSinceCanSpawn += slimeSpawnDelay$DEFAULT;
						return;
					}
				}
			}
		}
	}
	
	@Override
	public void readNBT(NBTTagCompound compound)
	{
		super.readNBT(compound);
		
		maxSlimeLimit = compound.func_74762_e("SpawnLimit");
		spawnEntities = new Integer[(maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit)];
		
		NBTTagList entityList = compound.func_150295_c("EntityIds", Constants.NBT.TAG_COMPOUND);
		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = entityList.func_150305_b(ent);
			
			if(nbt.func_74764_b("ID"))
			{
				spawnEntities[ent] = nbt.func_74762_e("ID");
			}
		}
	}

	@Override
	public void writeNBT(NBTTagCompound compound)
	{
		compound.func_74768_a("SpawnLimit", (maxSlimeLimit < 1 ? maxSlimeLimit$DEFAULT : maxSlimeLimit));
		
		NBTTagList entityList = new NBTTagList();
		
		for(int ent = 0; ent < spawnEntities.length; ent++)
		{
			NBTTagCompound nbt = new NBTTagCompound();
			
			if(spawnEntities[ent] != null)
			{
				// Empty slots are written as empty compounds so that readNBT finds each id at its
				// slot's index.
				nbt.func_74768_a("ID", spawnEntities[ent]);
			}
			
			entityList.func_74742_a(nbt);
		}
		
		compound.func_74782_a("EntityIds", entityList);
		
		super.writeNBT(compound);
	}
}
