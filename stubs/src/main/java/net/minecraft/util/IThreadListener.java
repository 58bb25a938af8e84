// Stand-in for Minecraft 1.12.2's net.minecraft.util.IThreadListener (host class; only what the mod calls).
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener
{
	ListenableFuture<Object> func_152344_a(Runnable runnableToSchedule);

	boolean func_152345_ab();
}
