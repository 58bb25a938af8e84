package org.evralor.terraria.common.command;

public class CommandGetStateMeta
		extends net.minecraft.command.CommandBase
{
}
