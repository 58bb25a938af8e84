package org.evralor.terraria.common.action;

public abstract class SyncedActionType<I extends InWorldSyncedAction<I>, T extends SyncedActionType<I, T>>
{
}
