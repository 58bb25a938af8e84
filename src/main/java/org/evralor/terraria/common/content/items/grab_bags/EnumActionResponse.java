package org.evralor.terraria.common.content.items.grab_bags;

public enum EnumActionResponse
{
}
