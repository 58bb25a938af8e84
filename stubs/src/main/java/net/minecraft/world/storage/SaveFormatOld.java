// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.SaveFormatOld (host class): the worlds in the saves folder, each a folder with its level.dat.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import net.minecraft.nbt.CompressedStreamTools;

public class SaveFormatOld implements ISaveFormat
{
	protected final File field_75808_a;

	public SaveFormatOld(File savesDirectory)
	{
		field_75808_a = savesDirectory;
	}

	@Override
	public WorldInfo func_75803_c(String saveName)
	{
		File level = new File(new File(field_75808_a, saveName), "level.dat");
		try
		{
			// Unlike Minecraft, level.dat_old is never tried here.
			return level.exists() ? new WorldInfo(CompressedStreamTools.func_74797_a(level).func_74775_l("Data")) : null;
		} catch(IOException e)
		{
			return null;
		}
	}

	@Override
	public boolean func_75802_e(String saveName)
	{
		return FileUtils.deleteQuietly(new File(field_75808_a, saveName));
	}

	@Override
	public void func_75800_d()
	{
	}
}
