/*
 * Handles VR events from the Vivecraft API. Hotbar hover events set VRInfo.hoveredSlot, and each
 * poll turns a fresh interact press on the hovered slot into a slot change, then refreshes every
 * device pose in VRInfo. The hover reset at the end of pollVR runs after the refresh, so it uses
 * this poll's controller positions and first affects the next poll's slot check.
 */
package org.evralor.terraria.compat.vivecraft;

import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.net.player.PacketSetSelectedSlot;
import org.evralor.terraria.net.util.Net;
import org.evralor.viveapi.api.IVRDeviceInfo;
import org.evralor.viveapi.api.IVRPlayer;
import org.evralor.viveapi.api.VivecraftAPI;
import org.evralor.viveapi.api.event.VRHotbarHoverEvent;
import org.evralor.viveapi.api.event.VRPollEvent;

public class VivecraftEvents
{
    /**
     * Interact state seen on the last poll while a slot was hovered; comparing against it means
     * only a press edge selects a slot.
     */
    private static boolean prevHotbarTrigger;

    @SubscribeEvent
    public static void hotbar(VRHotbarHoverEvent e)
    {
        // A hover position in [0, 1) maps to ten slots: 0.37 gives slot 3 and 0.999 gives slot 9.
        // Any other value clears the hover.
        if(e.newPos >= 0 && e.newPos < 1)
            VRInfo.hoveredSlot = (int) Math.floor(e.newPos * 10);
        else
            VRInfo.hoveredSlot = -1;
    }

    @SubscribeEvent
    public static void pollVR(VRPollEvent e)
    {
        VRInfo.hasPolled = true;

        if(VRInfo.hoveredSlot >= 0 && VRInfo.hoveredSlot < 10)
        {
            boolean interactPressed = VivecraftAPI.getAPI().getKeyBindings().isInteractPressedOnHotbar();
            // Acts only when the state changes, so holding the button selects the slot once.
            if(interactPressed != prevHotbarTrigger)
            {
                prevHotbarTrigger = interactPressed;
                if(interactPressed)
                {
                    // Sets the slot locally at once and sends it to the server by packet.
                    PlayerDataTC.getClientPlayerData().selectedSlot = VRInfo.hoveredSlot;
                    Net.sendToServer(new PacketSetSelectedSlot().fill(VRInfo.hoveredSlot));
                }
            }
        }

        updateVRPositions();

        // Controllers more than 0.3 apart: reset hovered slot.
        if(VRInfo.leftControllerPos.func_72438_d(VRInfo.rightControllerPos) > 0.3f)
            VRInfo.hoveredSlot = -1;
    }

    public static void updateVRPositions()
    {
        // Every device is read at the WORLD_POST stage, and the five devices are read the same
        // way.
        IVRDeviceInfo mainHand = VivecraftCompat.vrPlayer.getDeviceInfo(IVRPlayer.VRDataStage.WORLD_POST, IVRPlayer.VRDevice.CONTROLLER_RIGHT);
        VRInfo.rightControllerPos = mainHand.getPosition();
        VRInfo.rightControllerDir = mainHand.getDirection();
        VRInfo.rightControllerYPR = new Vec3d(mainHand.getYaw(), mainHand.getPitch(), mainHand.getRoll());

        IVRDeviceInfo left = VivecraftCompat.vrPlayer.getDeviceInfo(IVRPlayer.VRDataStage.WORLD_POST, IVRPlayer.VRDevice.CONTROLLER_LEFT);
        VRInfo.leftControllerPos = left.getPosition();
        VRInfo.leftControllerDir = left.getDirection();
        VRInfo.leftControllerYPR = new Vec3d(left.getYaw(), left.getPitch(), left.getRoll());

        IVRDeviceInfo hmd = VivecraftCompat.vrPlayer.getDeviceInfo(IVRPlayer.VRDataStage.WORLD_POST, IVRPlayer.VRDevice.HMD);
        VRInfo.hmdPos = hmd.getPosition();
        VRInfo.hmdDir = hmd.getDirection();
        VRInfo.hmdYPR = new Vec3d(hmd.getYaw(), hmd.getPitch(), hmd.getRoll());

        IVRDeviceInfo rightEye = VivecraftCompat.vrPlayer.getDeviceInfo(IVRPlayer.VRDataStage.WORLD_POST, IVRPlayer.VRDevice.EYE_RIGHT);
        VRInfo.rightEyePos = rightEye.getPosition();
        VRInfo.rightEyeDir = rightEye.getDirection();
        VRInfo.rightEyeYPR = new Vec3d(rightEye.getYaw(), rightEye.getPitch(), rightEye.getRoll());

        IVRDeviceInfo leftEye = VivecraftCompat.vrPlayer.getDeviceInfo(IVRPlayer.VRDataStage.WORLD_POST, IVRPlayer.VRDevice.EYE_LEFT);
        VRInfo.leftEyePos = leftEye.getPosition();
        VRInfo.leftEyeDir = leftEye.getDirection();
        VRInfo.leftEyeYPR = new Vec3d(leftEye.getYaw(), leftEye.getPitch(), leftEye.getRoll());
    }
}
