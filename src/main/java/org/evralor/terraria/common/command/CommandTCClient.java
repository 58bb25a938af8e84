package org.evralor.terraria.common.command;

public class CommandTCClient
		extends net.minecraftforge.server.command.CommandTreeBase
{
}
