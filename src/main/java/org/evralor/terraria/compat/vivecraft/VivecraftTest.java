/*
 * Tells whether VR support can be enabled: the Vivecraft OpenVR class must resolve and the viveapi
 * mod must be loaded.
 */
package org.evralor.terraria.compat.vivecraft;

import net.minecraftforge.fml.common.Loader;

import org.evralor.terraria.utils.Java;

public class VivecraftTest
{
    /**
     * Looked up once when the class loads; null when the class is absent.
     */
    public static final Class<?> MCOpenVR = Java.getClass("org.vivecraft.provider.MCOpenVR").orElse(null);

    public static boolean enableCompat()
    {
        return MCOpenVR != null && Loader.isModLoaded("viveapi");
    }
}
