package org.evralor.terraria.common.data.player;

public class GivenItemList
{
}
