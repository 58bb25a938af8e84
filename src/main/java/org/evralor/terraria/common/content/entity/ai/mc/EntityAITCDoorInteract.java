/*
 * Decides whether a ground-navigating mob is about to pass through a BlockDoor, and tracks when it
 * has passed. The start check looks along the current path for a door within 1.5 blocks
 * horizontally, otherwise at the block above the mob's feet, and stores that door's position and
 * block for subclasses. The start hook records the offset from the mob to the door, and each
 * update compares it with the current offset to end the interaction.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;

public class EntityAITCDoorInteract
        extends EntityAIBase
{
    protected EntityLiving entity;
    /**
     * Overwritten by each start check; subclasses read it to toggle the door.
     */
    protected BlockPos doorPosition = BlockPos.field_177992_a;
    protected BlockDoor doorBlock;
    boolean hasStoppedDoorInteraction;
    /**
     * Horizontal offset from the mob to the door centre, taken when the task starts; it is not the
     * mob's position.
     */
    float entityPositionX;
    float entityPositionZ;

    public EntityAITCDoorInteract(final EntityLiving entityIn)
    {
        this.entity = entityIn;
        // Rejects any other navigator, since the start check casts it to PathNavigateGround.
        if(!(entityIn.func_70661_as() instanceof PathNavigateGround))
        {
            throw new IllegalArgumentException("Unsupported mob type for DoorInteractGoal");
        }
    }

    public boolean func_75250_a()
    {
        // Only looks for a door once the mob has bumped into something sideways.
        if(!this.entity.field_70123_F)
        {
            return false;
        }
        final PathNavigateGround pathnavigateground = (PathNavigateGround) this.entity.func_70661_as();
        final Path path = pathnavigateground.func_75505_d();
        if(path != null && !path.func_75879_b() && pathnavigateground.func_179686_g())
        {
            // Scans from the path's start up to two points past the current index, capped at the
            // path length; e.g. index 3 of 10 points checks points 0 to 4.
            for(int i = 0; i < Math.min(path.func_75873_e() + 2, path.func_75874_d()); ++i)
            {
                final PathPoint pathpoint = path.func_75877_a(i);
                this.doorPosition = new BlockPos(pathpoint.field_75839_a, pathpoint.field_75837_b + 1, pathpoint.field_75838_c);
                // Uses the mob's own Y, so the test is horizontal only; 2.25 is 1.5 squared.
                if(this.entity.func_70092_e(this.doorPosition.func_177958_n(), this.entity.field_70163_u, this.doorPosition.func_177952_p()) <= 2.25)
                {
                    this.doorBlock = this.getBlockDoor(this.doorPosition);
                    if(this.doorBlock != null) return true;
                }
            }
            // No door was close along the path, so fall back to the block above the mob's feet.
            this.doorPosition = new BlockPos(this.entity).func_177984_a();
            this.doorBlock = this.getBlockDoor(this.doorPosition);
            return this.doorBlock != null;
        }
        return false;
    }

    public boolean func_75253_b()
    {
        return !this.hasStoppedDoorInteraction;
    }

    public void func_75249_e()
    {
        this.hasStoppedDoorInteraction = false;
        this.entityPositionX = (float) (this.doorPosition.func_177958_n() + 0.5f - this.entity.field_70165_t);
        this.entityPositionZ = (float) (this.doorPosition.func_177952_p() + 0.5f - this.entity.field_70161_v);
    }

    public void func_75246_d()
    {
        final float dx = (float) (this.doorPosition.func_177958_n() + 0.5f - this.entity.field_70165_t);
        final float dz = (float) (this.doorPosition.func_177952_p() + 0.5f - this.entity.field_70161_v);
        final float dot = this.entityPositionX * dx + this.entityPositionZ * dz;
        // A negative dot product means the entity has walked past the door
        if(dot < 0.0f)
            this.hasStoppedDoorInteraction = true;
    }

    private BlockDoor getBlockDoor(final BlockPos pos)
    {
        final IBlockState iblockstate = this.entity.field_70170_p.func_180495_p(pos);
        final Block block = iblockstate.func_177230_c();
        return (block instanceof BlockDoor) ? ((BlockDoor) block) : null;
    }
}
