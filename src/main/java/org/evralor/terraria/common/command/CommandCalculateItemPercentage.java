package org.evralor.terraria.common.command;

public class CommandCalculateItemPercentage
		extends net.minecraft.command.CommandBase
{
}
