package org.evralor.terraria.common.command;

public class CommandExportStruct
		extends net.minecraft.command.CommandBase
{
}
