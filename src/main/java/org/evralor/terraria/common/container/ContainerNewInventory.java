package org.evralor.terraria.common.container;

public class ContainerNewInventory
		extends net.minecraft.inventory.Container
{
}
