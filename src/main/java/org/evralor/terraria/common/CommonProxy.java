package org.evralor.terraria.common;

public class CommonProxy
{
}
