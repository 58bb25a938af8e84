/*
 * Makes a housed NPC sit on a chair for a random time. The start check needs a 1 in 200 roll and
 * no walking cooldown. It picks a random block, from the house's chairs and the 5 by 5 by 5 box
 * around the NPC, that is an IChair the NPC can sit on. The start hook paths to it, and each
 * update seats the NPC once within reach and counts the sitting time down. hasSat keeps the task
 * running after the path is cleared, finished ends it, and reset dismounts the NPC and clears all
 * state.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.utils.home.House;

public class NPCAISitOnChair
        extends EntityAIBase
{
    private final EntityNPC entity;
    private BlockPos targetChair;
    private IChair chair;
    /**
     * True from startSitting until the timer runs out.
     */
    private boolean hasSat;
    /**
     * Countdown of updates left to stay seated.
     */
    private int sitTime;
    /**
     * Set when sitting ends or the target stops being a chair; it ends the task.
     */
    private boolean finished;

    public NPCAISitOnChair(EntityNPC entityIn)
    {
        this.entity = entityIn;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if(entity.walkingCD <= 0 && entity.func_70681_au().nextInt(200) == 0)
        {
            if(!entity.func_110175_bO() || !entity.inHome())
                return false;
            House h = entity.occupation != null ? entity.occupation.theHouse : null;
            // Candidates: the house's chairs plus any block within 2 blocks of the NPC
            if(h != null)
                targetChair = ListUtils.random((List<BlockPos>) Stream.concat(
                                        h.chairs.stream().map(BlockPos::func_177969_a),
                                        StreamSupport.stream(BlockPos.func_177980_a(this.entity.func_180425_c().func_177982_a(-2, -2, -2), this.entity.func_180425_c().func_177982_a(2, 2, 2)).spliterator(), false)
                                )
                                .filter(this::checkChairMatch).collect(Collectors.toList())
                        , entity.func_70681_au())
                ;

            if(targetChair != null)
                chair = (IChair) entity.field_70170_p.func_180495_p(targetChair).func_177230_c();

            return targetChair != null && chair != null;
        } else
        {
            // Every failed roll while the task is idle gets the NPC off any mount.
            if(this.entity.func_184218_aH())
                this.entity.func_184210_p();
            return false;
        }
    }

    private boolean checkChairMatch(BlockPos pos)
    {
        World world = entity.field_70170_p;
        Block blk;
        return (blk = world.func_180495_p(pos).func_177230_c()) instanceof IChair && ((IChair) blk).canSitOn(world, pos, entity);
    }

    public boolean func_75253_b()
    {
        // While seated the path is cleared, so hasSat alone keeps the task alive.
        return !finished && (hasSat || !entity.func_70661_as().func_75500_f());
    }

    public void func_75249_e()
    {
        int x = targetChair.func_177958_n();
        int y = targetChair.func_177956_o();
        int z = targetChair.func_177952_p();
        if(entity.walkingCD > 0)
        {
            entity.func_70661_as().func_75499_g();
            return;
        }


        if(this.entity.func_174818_b(targetChair) > 256D)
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
        if(targetChair != null && this.entity.func_174818_b(targetChair) < 3.5)
        {
            if(!hasSat)
            {
                IBlockState state = this.entity.field_70170_p.func_180495_p(targetChair);
                if(state.func_177230_c() instanceof IChair)
                {
                    IChair chair = (IChair) state.func_177230_c();
                    if(!chair.isSitting(this.entity.field_70170_p, targetChair, entity))
                    {
                        chair.startSitting(this.entity.field_70170_p, targetChair, entity);
                        // A random extra of 0 to 319 gives 80 to 399.
                        sitTime = 80 + entity.func_70681_au().nextInt(320);
                        hasSat = true;
                        this.entity.func_70661_as().func_75499_g();
                    }
                } else
                {
                    finished = true;
                }
            }
        }

        // The check uses a post-decrement, so sitTime 80 is tested as 80, 79 and so on down to 0.
        // Sitting therefore ends on the 81st check, and the first check falls on the tick the NPC
        // sat down.
        if(hasSat && sitTime-- <= 0)
        {
            hasSat = false;
            finished = true;
            // Uses the chair found by the start check, not the one read in this update.
            this.chair.stopSitting(this.entity.field_70170_p, targetChair, entity);
        }

        super.func_75246_d();
    }

    public void func_75251_c()
    {
        // Dismounts the NPC and clears every flag, so the next run starts unseated and unfinished.
        if(this.entity.func_184218_aH())
        {
            this.entity.func_184210_p();
        }
        this.targetChair = null;
        this.chair = null;
        hasSat = false;
        finished = false;
    }
}
