package org.evralor.terraria.common.command;

public class CommandTC
		extends net.minecraftforge.server.command.CommandTreeBase
{
}
