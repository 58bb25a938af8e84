package org.evralor.terraria.common.data.server;

public class ServerTickerTC
{
}
