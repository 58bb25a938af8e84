package org.evralor.terraria.common.config;

public class RemoteConfigs
{
}
