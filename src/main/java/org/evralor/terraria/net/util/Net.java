/*
 * Routes packet sends through HammerCore's HCNet instance. Each public send method goes through
 * net, which compares the calling side with the side that send requires: the client for
 * sendToServer, the server for all others. On a mismatch it logs a warning and drops the packet;
 * otherwise it sends while holding a per-side lock object. The point helpers build Forge
 * TargetPoints from a world and position or from an entity's position and sizes.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.HCNet;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.utils.base.SideLocal;

import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.BREAKPOINT;
import org.evralor.terraria.api.annotation.ApiDescription;

public class Net
{
    /**
     * One lock object per side, so sends from the same side run one at a time without blocking the
     * other side.
     */
    protected static final SideLocal<Object> SYNC = SideLocal.initializeForBoth(Object::new);

    public static void sendToServer(IPacket packet)
    {
        net(Side.CLIENT, packet, hcnet -> hcnet.sendToServer(packet));
    }

    public static void sendToDimension(IPacket packet, World world)
    {
        sendToDimension(packet, world.field_73011_w.getDimension());
    }

    @Deprecated
    @ApiDescription("Use this only in cases where obtaining a world is impossible.")
    public static void sendToDimension(IPacket packet, int dimension)
    {
        net(Side.SERVER, packet, hcnet -> hcnet.sendToDimension(packet, dimension));
    }

    public static void sendToAll(IPacket packet)
    {
        net(Side.SERVER, packet, hcnet -> hcnet.sendToAll(packet));
    }

    public static void sendToAllAround(IPacket packet, NetworkRegistry.TargetPoint point)
    {
        net(Side.SERVER, packet, hcnet -> hcnet.sendToAllAround(packet, point));
    }

    public static void sendTo(EntityPlayer player, IPacket packet)
    {
        // A player that is not an EntityPlayerMP is skipped with nothing sent and nothing logged.
        if(player instanceof EntityPlayerMP)
            net(Side.SERVER, packet, hcnet -> hcnet.sendTo(packet, (EntityPlayerMP) player));
    }

    public static void sendToPlayersTrackingBlock(World world, Vec3i pos, IPacket packet)
    {
        sendToPlayersTrackingBlock(world, new Vec3d(pos), packet);
    }

    public static void sendToPlayersTrackingBlock(World world, Vec3d pos, IPacket packet)
    {
        net(Side.SERVER, packet, hcnet -> hcnet.sendToAllAroundTracking(packet, HCNet.point(world, pos, 0)));
    }

    @ApiDescription("If entity is player, the packet will not be sent to the player. Use sendToTrackingAndSelf to address that.")
    public static void sendToTrackingEntity(Entity entity, IPacket packet)
    {
        net(Side.SERVER, packet, hcnet -> hcnet.sendToAllAroundTracking(packet, entity));
    }

    public static void sendToTrackingAndSelf(EntityPlayerMP player, IPacket packet)
    {
        sendToTrackingEntity(player, packet);
        sendTo(player, packet);
    }

    public static NetworkRegistry.TargetPoint point(Entity entity, double range)
    {
        // Adds half of field_70130_N to x and z and half of field_70131_O to y; for a position of
        // (10, 64, 10) with values 0.6 and 1.8 the point is (10.3, 64.9, 10.3).
        return point(entity.field_70170_p, new Vec3d(
                        entity.field_70165_t + entity.field_70130_N / 2,
                        entity.field_70163_u + entity.field_70131_O / 2,
                        entity.field_70161_v + entity.field_70130_N / 2),
                range);
    }

    public static NetworkRegistry.TargetPoint point(World world, Vec3d pos, double range)
    {
        return new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, range);
    }

    @ApiDescription("This ensures synchronization for both channels to avoid any potential fatal errors.")
    private static void net(Side expectSide, IPacket p, Consumer<HCNet> net)
    {
        // The side check runs before locking, so a call from the wrong side never takes the lock
        // and returns without sending.
        if(SYNC.getCurrentSide() != expectSide)
        {
            TerrariaCraft.LOG.warn("Tried sending {} from unexpected side: {}. Skipping.", p, SYNC.getCurrentSide());
            BREAKPOINT.pause();
            return;
        }
        // SYNC.get() returns the object for the current side, so client and server sends lock
        // independently.
        synchronized(SYNC.get())
        {
            net.accept(HCNet.INSTANCE);
        }
    }
}
