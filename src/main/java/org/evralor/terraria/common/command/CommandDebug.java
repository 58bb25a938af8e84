package org.evralor.terraria.common.command;

public class CommandDebug
		extends net.minecraft.command.CommandBase
{
}
