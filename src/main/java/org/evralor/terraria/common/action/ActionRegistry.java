package org.evralor.terraria.common.action;

public class ActionRegistry
{
}
