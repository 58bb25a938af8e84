package org.evralor.terraria.common.data.player;

public enum EnumInventoryType
{
}
