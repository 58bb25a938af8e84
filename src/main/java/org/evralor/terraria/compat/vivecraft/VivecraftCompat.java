/*
 * Module whose load condition names VivecraftTest.enableCompat. Its constructor subscribes
 * VivecraftEvents to the VR event bus, and init() stores the API's VR player.
 */
package org.evralor.terraria.compat.vivecraft;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.asm.ModuleLoaderBool;
import org.evralor.terraria.compat.TerraModule;
import org.evralor.viveapi.api.IVRPlayer;
import org.evralor.viveapi.api.VivecraftAPI;

@ModuleLoaderBool(condition = "org.evralor.terraria.compat.vivecraft.VivecraftTest.enableCompat")
public class VivecraftCompat
        extends TerraModule
{
    public static IVRPlayer vrPlayer;

    public VivecraftCompat()
    {
        TerrariaCraft.LOG.info("Vivecraft detected, API present, implementing VR support.");
        VivecraftAPI.VR_BUS.register(VivecraftEvents.class);
    }

    @Override
    public void init()
    {
        super.init();
        // updateVRPositions dereferences this field, so polls depend on init having run first.
        vrPlayer = VivecraftAPI.getAPI().getVRPlayer();
    }
}
