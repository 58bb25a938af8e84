package org.evralor.terraria.common.content.entity.api;

public class EntityMainData
{
}
