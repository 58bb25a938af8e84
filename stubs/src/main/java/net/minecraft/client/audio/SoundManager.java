// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.SoundManager (host class; only what the mod calls).
package net.minecraft.client.audio;

public class SoundManager
{
}
