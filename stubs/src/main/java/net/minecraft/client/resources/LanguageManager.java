// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.LanguageManager (host class; only what the mod calls).
package net.minecraft.client.resources;

public class LanguageManager
{
}
