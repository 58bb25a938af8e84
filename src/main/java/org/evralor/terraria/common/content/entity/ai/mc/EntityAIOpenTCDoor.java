/*
 * Opens a door on a mob's path by toggling the double door open when the task starts. With
 * shouldClose the task runs for up to 20 ticks, counted down each update, and then toggles the
 * door shut on reset.
 */
package org.evralor.terraria.common.content.entity.ai.mc;

import net.minecraft.entity.EntityLiving;

public class EntityAIOpenTCDoor
        extends EntityAITCDoorInteract
{
    final boolean closeDoor;
    int closeDoorTemporisation;

    public EntityAIOpenTCDoor(final EntityLiving entitylivingIn, final boolean shouldClose)
    {
        super(entitylivingIn);
        this.entity = entitylivingIn;
        this.closeDoor = shouldClose;
    }

    public boolean func_75253_b()
    {
        // Without shouldClose this is false at once, so the door is opened and left open.
        return this.closeDoor && this.closeDoorTemporisation > 0 && super.func_75253_b();
    }

    public void func_75249_e()
    {
        this.closeDoorTemporisation = 20;
        this.doorBlock.toggleDoubleDoor(this.entity.field_70170_p, doorPosition, true);
    }

    public void func_75251_c()
    {
        if(this.closeDoor) this.doorBlock.toggleDoubleDoor(this.entity.field_70170_p, doorPosition, false);
    }

    public void func_75246_d()
    {
        --this.closeDoorTemporisation;
        super.func_75246_d();
    }
}
