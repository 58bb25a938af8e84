/*
 * Holds a client-side snapshot of VR state that VivecraftEvents rewrites on each poll: the hovered
 * hotbar slot and every device's position, direction and yaw/pitch/roll.
 */
package org.evralor.terraria.compat.vivecraft;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class VRInfo
{
    public static final boolean isVREnabled = VivecraftTest.enableCompat();
    public static boolean hasPolled;
    /**
     * -1 means no slot is hovered.
     */
    public static int hoveredSlot = -1;
    /**
     * Null until the first updateVRPositions call; the YPR vectors hold yaw, pitch and roll in x,
     * y and z.
     */
    public static Vec3d rightControllerPos, rightControllerDir, rightControllerYPR;
    public static Vec3d leftControllerPos, leftControllerDir, leftControllerYPR;
    public static Vec3d hmdPos, hmdDir, hmdYPR;
    public static Vec3d rightEyePos, rightEyeDir, rightEyeYPR;
    public static Vec3d leftEyePos, leftEyeDir, leftEyeYPR;
}
