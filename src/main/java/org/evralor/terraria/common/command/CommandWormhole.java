package org.evralor.terraria.common.command;

public class CommandWormhole
		extends net.minecraft.command.CommandBase
{
}
