/*
 * Makes a housed NPC wander to random free spots inside its house. The start check needs a 1 in 50
 * roll, no walking cooldown, a home, the NPC inside it and not riding. It then picks a random
 * visited house position that passes the free-floor filter. The start hook paths there at speed
 * 0.3, and the task runs until the path is gone.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.stream.Collectors;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.utils.home.House;

public class NPCAIMoveWithinHouse
        extends EntityAIBase
{
    private final EntityNPC entity;
    private BlockPos targetBlock;

    public NPCAIMoveWithinHouse(EntityNPC entityIn)
    {
        this.entity = entityIn;
        // Mutex bit 1, shared with the other NPC house tasks.
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if(entity.walkingCD > 0) return false;
        if(entity.func_70681_au().nextInt(50) == 0)
        {
            if(!entity.func_110175_bO() || !entity.inHome() || entity.func_184218_aH()) return false;
            // Visited spots are packed longs, and the position below each candidate is packed the
            // same way to match the chair and table sets.
            House h = entity.occupation != null ? entity.occupation.theHouse : null;
            // Pick a free two-block-high spot on solid ground that isn't a chair or table
            if(h != null)
                targetBlock = ListUtils.random(h.visited.stream().map(BlockPos::func_177969_a).filter(pos ->
                                entity.field_70170_p.func_175623_d(pos) && entity.field_70170_p.func_175623_d(pos.func_177984_a()) &&
                                        !h.chairs.contains(pos.func_177977_b().func_177986_g()) && !h.tables.contains(pos.func_177977_b().func_177986_g()) &&
                                        entity.field_70170_p.isSideSolid(pos.func_177977_b(), EnumFacing.UP)
                        ).collect(Collectors.toList())
                        , entity.func_70681_au())
                ;
            return targetBlock != null;
        } else return false;
    }

    public boolean func_75253_b()
    {
        return entity.walkingCD <= 0 && !entity.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        int x = targetBlock.func_177958_n();
        int y = targetBlock.func_177956_o();
        int z = targetBlock.func_177952_p();
        // A cooldown set after the start check clears the path, so the task ends at the next
        // continuation check.
        if(entity.walkingCD > 0)
        {
            entity.func_70661_as().func_75499_g();
            return;
        }
        if(this.entity.func_184218_aH())
        {
            this.entity.func_184210_p();
        }
        // Farther than 16 blocks, the NPC walks first to a random spot within 14 blocks across and
        // 3 vertically toward the target.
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

    /**
     * Cleared so the next start check picks a fresh target.
     */
    public void func_75251_c()
    {
        this.targetBlock = null;
    }
}
