package org.evralor.terraria.common.container;

public class ContainerMoneyTrough
		extends net.minecraft.inventory.Container
{
}
