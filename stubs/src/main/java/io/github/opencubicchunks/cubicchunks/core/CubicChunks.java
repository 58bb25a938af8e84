// Stand-in for Cubic Chunks 1.12.2's mod class io.github.opencubicchunks.cubicchunks.core.CubicChunks (other mod; its worlds are the World stand-in's).
package io.github.opencubicchunks.cubicchunks.core;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "cubicchunks", name = "Cubic Chunks", version = "1.12.2-0.0.1208.0")
public class CubicChunks
{
}
