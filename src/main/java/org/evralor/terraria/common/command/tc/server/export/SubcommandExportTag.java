package org.evralor.terraria.common.command.tc.server.export;

public class SubcommandExportTag
		extends net.minecraft.command.CommandBase
{
}
