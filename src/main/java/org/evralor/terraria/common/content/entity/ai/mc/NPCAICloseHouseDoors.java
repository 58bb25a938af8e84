/*
 * Sends a housed NPC to close an open entrance of its house when it should be hiding and is at
 * home. The start check succeeds on a 1 in 30 roll, then picks a random exit whose block is an
 * open IHomeEntryBlock with no player within 6 blocks. The start hook paths toward that exit, and
 * each update closes it once the NPC is within reach and clears the path. Clearing the path ends
 * the task, because it only continues while a path remains. The NPC's walking cooldown blocks or
 * stops the task at every stage.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IHomeEntryBlock;
import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.utils.home.House;

public class NPCAICloseHouseDoors
        extends EntityAIBase
{
    private final EntityNPC entity;
    private BlockPos targetBlock;

    public NPCAICloseHouseDoors(EntityNPC entityIn)
    {
        this.entity = entityIn;
        // Mutex bit 1, also set by the other NPC house tasks here, so they do not run together.
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if(entity.walkingCD > 0) return false;
        if(entity.func_70681_au().nextInt(30) == 0)
        {
            if(!entity.shouldHideInHome() || !entity.func_110175_bO() || !entity.inHome())
                return false;
            House h = entity.occupation != null ? entity.occupation.theHouse : null;
            if(h != null)
                targetBlock = ListUtils.random(h.exits.stream().map(BlockPos::func_177969_a).filter(this::checkDoorMatch).collect(Collectors.toList()), entity.func_70681_au())
                ;
            return targetBlock != null;
        } else return false;
    }

    // An open entry block with no player within 6 blocks
    private boolean checkDoorMatch(BlockPos pos)
    {
        World world = entity.field_70170_p;
        return world.func_180495_p(pos).func_177230_c() instanceof IHomeEntryBlock &&
                ((IHomeEntryBlock) world.func_180495_p(pos).func_177230_c()).isOpen(world, pos) && world.func_184137_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 6, false) == null;
    }

    public boolean func_75253_b()
    {
        // Ends once the path is gone, whether it was reached, cleared by the update or never set.
        return entity.walkingCD <= 0 && !entity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        int x = targetBlock.func_177958_n();
        int y = targetBlock.func_177956_o();
        int z = targetBlock.func_177952_p();
        if(entity.walkingCD > 0)
        {
            entity.func_70661_as().func_75499_g();
            return;
        }

        if(this.entity.func_184218_aH())
        {
            this.entity.func_184210_p();
        }

        // 256 is 16 squared, so a target farther than 16 blocks gets a random spot up to 14 blocks
        // across and 3 up or down in its direction; no path is set when no spot is found.
        if(this.entity.func_174818_b(targetBlock) > 256D)
        {
            Vec3d vec3d = RandomPositionGenerator.func_75464_a(this.entity, 14, 3, new Vec3d((double) ((float) x) + 0.5D, (double) y, (double) ((float) z) + 0.5D));
            if(vec3d != null)
            {
                this.entity.func_70661_as().func_75492_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 0.3D);
            }
        } else
        {
            this.entity.func_70661_as().func_75492_a((double) ((float) x) + 0.5D, (double) y, (double) ((float) z) + 0.5D, 0.3D);
        }
    }

    public void func_75246_d()
    {
        // Within about 1.87 blocks, because 3.5 is a squared distance.
        if(targetBlock != null && this.entity.func_174818_b(targetBlock) < 3.5)
        {
            IBlockState state = this.entity.field_70170_p.func_180495_p(targetBlock);
            // A BlockDoor is closed as a double door, and other entry blocks use their own close.
            // Either way the path is cleared, which ends the task at the next check.
            if(state.func_177230_c() instanceof BlockDoor)
            {
                BlockDoor door = (BlockDoor) state.func_177230_c();
                if(door.isOpen(this.entity.field_70170_p, targetBlock))
                {
                    door.toggleDoubleDoor(this.entity.field_70170_p, targetBlock, false);
                }
                this.entity.func_70661_as().func_75499_g();
            } else if(state.func_177230_c() instanceof IHomeEntryBlock)
            {
                IHomeEntryBlock door = (IHomeEntryBlock) state.func_177230_c();
                if(door.isOpen(this.entity.field_70170_p, targetBlock))
                {
                    door.close(this.entity.field_70170_p, targetBlock);
                }
                this.entity.func_70661_as().func_75499_g();
            }
        }
        super.func_75246_d();
    }

    public void func_75251_c()
    {
        this.targetBlock = null;
    }
}
