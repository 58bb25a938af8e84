package org.evralor.terraria.common.data.entity.impl;

public class EntityBuffData
		extends org.evralor.terraria.common.data.entity.BaseEntityDataTC
{
}
