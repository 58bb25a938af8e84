/*
 * Computes a box's volume as the product of its three max-minus-min extents, so a 2 by 3 by 4 box
 * gives 24.
 */
package org.evralor.terraria.utils.math;

import net.minecraft.util.math.AxisAlignedBB;

public class AABBHelper
{
    public static double volume(AxisAlignedBB aabb)
    {
        return (aabb.field_72336_d - aabb.field_72340_a) * (aabb.field_72337_e - aabb.field_72338_b) * (aabb.field_72334_f - aabb.field_72339_c);
    }
}
