package org.evralor.terraria.common.command.tc.server.action;

public class SubcommandActionMeteorite
		extends net.minecraft.command.CommandBase
{
}
