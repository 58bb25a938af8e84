/*
 * Walks a housed NPC back into its house when it should hide indoors but is outside. The start
 * check asks the house for an entrance near the NPC and a facing, keeps the entrance as theDoor
 * and targets the block two steps past it. The start hook paths there, and if the NPC is already
 * close to theDoor it toggles a BlockDoor open. The task continues until the path is gone or the
 * walking cooldown is set.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.utils.home.House;

public class NPCAIMoveIndoors
        extends EntityAIBase
{
    private final EntityNPC entity;
    /**
     * Walk target: the entrance shifted two blocks along the returned facing.
     */
    private BlockPos doorInfo;
    /**
     * The entrance block itself, used for the door-opening check.
     */
    private BlockPos theDoor;

    public NPCAIMoveIndoors(EntityNPC entityIn)
    {
        this.entity = entityIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        BlockPos blockpos = new BlockPos(this.entity);
        if(entity.walkingCD > 0) return false;
        if(entity.shouldHideInHome() && !entity.inHome() && entity.func_110175_bO())
        {
            House h = entity.occupation != null ? entity.occupation.theHouse : null;

            // Acts as an out-parameter whose facing is read back after findEntrance returns.
            AtomicReference<EnumFacing> face = new AtomicReference<>();

            theDoor = doorInfo = h != null ? h.findEntrance(entity.field_70170_p, blockpos, face) : null;

            // Target a spot two blocks past the entrance in the returned direction
            if(doorInfo != null)
                doorInfo = doorInfo.func_177967_a(face.get(), 2);

            return doorInfo != null;
        }
        return false;
    }

    public boolean func_75253_b()
    {
        return entity.walkingCD <= 0 && !entity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        BlockPos blockpos = doorInfo;
        int x = blockpos.func_177958_n();
        int y = blockpos.func_177956_o();
        int z = blockpos.func_177952_p();
        if(entity.walkingCD > 0)
        {
            entity.func_70661_as().func_75499_g();
            return;
        }
        if(this.entity.func_184218_aH())
        {
            this.entity.func_184210_p();
        }

        // 256 is 16 squared; a farther target gets a random intermediate spot up to 14 blocks
        // across and 3 vertically toward it.
        if(this.entity.func_174818_b(blockpos) > 256D)
        {
            Vec3d vec3d = RandomPositionGenerator.func_75464_a(this.entity, 14, 3, new Vec3d((double) ((float) x) + 0.5D, (double) y, (double) ((float) z) + 0.5D));
            if(vec3d != null)
            {
                this.entity.func_70661_as().func_75492_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 0.3D);
            }
        } else
        {
            this.entity.func_70661_as().func_75492_a((double) ((float) x) + 0.5D, (double) y, (double) ((float) z) + 0.5D, 0.3D);

            // The door is opened only here, once per start, and only when the NPC begins within
            // about 1.87 blocks of it.
            if(this.entity.func_174818_b(theDoor) < 3.5)
            {
                IBlockState state = this.entity.field_70170_p.func_180495_p(theDoor);
                if(state.func_177230_c() instanceof BlockDoor)
                {
                    BlockDoor door = (BlockDoor) state.func_177230_c();
                    door.toggleDoubleDoor(this.entity.field_70170_p, theDoor, true);
                }
            }
        }
    }

    public void func_75251_c()
    {
        this.doorInfo = null;
    }
}
