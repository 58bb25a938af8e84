package org.evralor.terraria.common.data.entity;

public class EntityDataTC
{
}
