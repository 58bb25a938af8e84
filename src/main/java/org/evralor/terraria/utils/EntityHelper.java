/*
 * Counts entities of a given class inside a box, keeping only those that pass func_70089_S() and
 * isAddedToWorld(), with an optional extra predicate.
 */
package org.evralor.terraria.utils;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class EntityHelper
{
    public static <T extends Entity> int count(World world, AxisAlignedBB aabb, Class<T> type)
    {
        return world.func_175647_a(type, aabb, e -> e.func_70089_S() && e.isAddedToWorld()).size();
    }

    public static <T extends Entity> int count(World world, AxisAlignedBB aabb, Class<T> type, Predicate<T> checker)
    {
        // The checker runs only on entities that passed both built-in checks.
        return world.func_175647_a(type, aabb, e -> e.func_70089_S() && e.isAddedToWorld() && checker.test(e)).size();
    }
}
