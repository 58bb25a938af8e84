package org.evralor.terraria.common.content.buff;

public class BuffAPI
		implements org.evralor.terraria.api.buffs.IBuffAPI
{
}
