package org.evralor.terraria.common.content.items.armor;

public class TerrariaArmorSet
{
}
