// Stand-in for Vivecraft's client class org.vivecraft.provider.MCOpenVR (the VR device's provider; no device is read).
package org.vivecraft.provider;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class MCOpenVR
{
}
