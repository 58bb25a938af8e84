package org.evralor.terraria.common.loot;

public class TerraLootTable
{
}
