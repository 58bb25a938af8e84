package org.evralor.terraria.common.command.tc.server.export;

public class SubcommandExportRecipe
		extends net.minecraft.command.CommandBase
{
}
