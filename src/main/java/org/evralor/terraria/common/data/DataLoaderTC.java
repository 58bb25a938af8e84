package org.evralor.terraria.common.data;

public class DataLoaderTC
{
}
