/*
 * Checks a remote asset archive against a local record and, when they differ, downloads it into
 * assets.zip under the given folder. A header is read from the remote provider and validated. Its
 * SHA-1 and size are compared with those stored in assets.info, which is rewritten only after a
 * complete download. Progress goes to the state callback, to Forge progress bars and, during the
 * download, to the fractional progress handler. setMessage updates a bar's text by reflection, and
 * readFrom reads one resource's bytes from a provider.
 */
package org.evralor.terraria.client.assets;

import com.zeitheron.hammercore.lib.zlib.io.IOUtils;
import com.zeitheron.hammercore.utils.FileSizeMetric;
import com.zeitheron.hammercore.utils.ReflectionUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.ProgressManager;
import net.minecraftforge.fml.common.ProgressManager.ProgressBar;

import org.apache.commons.io.FileUtils;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.assets.cfs.CFS;
import org.evralor.terraria.client.assets.cfs.CFS.EncHeader;
import org.evralor.terraria.client.assets.cfs.base.IDataProvider;
import org.evralor.terraria.client.assets.cfs.url.URLDirectory;

public class AssetDownloader
{
	/**
	 * Set to true when the remote header cannot be read or is rejected, and to false as soon as a
	 * header passes validation.
	 */
	public static boolean unableToConnect;
	/**
	 * ProgressBar fields looked up on the first setMessage call and reused by every later call.
	 */
	public static Field pbMsg, pbLastTime;
	
	/**
	 * Returns empty if the location's func_110624_b() differs from modid, ignoring case, or if the
	 * provider lacks the resource or gives no stream. It also returns empty, after printing the
	 * trace, when reading throws IOException; otherwise it returns the stream's full contents.
	 */
	public static Optional<byte[]> readFrom(IResourceProvider modAssets, String modid, ResourceLocation loc)
	{
		if(!modid.equalsIgnoreCase(loc.func_110624_b()))
			return Optional.empty();
		
		if(!modAssets.resourceExists(loc))
			return Optional.empty();
		
		try
		{
			Optional<InputStream> in = modAssets.getInputStream(loc);
			if(!in.isPresent())
				return Optional.empty();
			InputStream inp = in.orElse(null);
			// Reads the rest of the stream into one array, so the whole resource is held in
			// memory.
			byte[] data = IOUtils.pipeOut(inp);
			inp.close();
			return Optional.of(data);
		} catch(IOException e)
		{
			e.printStackTrace();
		}
		
		return Optional.empty();
	}
	
	/**
	 * Every exit path steps the outer three-step bar exactly three times before popping it,
	 * because Forge's pop rejects an unfinished bar: read plus fail twice, read plus skip plus
	 * done, or read plus download plus done.
	 */
	public static void downloadAssets(File terrariaDir, DoubleConsumer progressHandler, Consumer<String> state) throws IOException
	{
		if(!terrariaDir.isDirectory())
			terrariaDir.mkdirs();
		
		state.accept("Verifying assets");
		ProgressBar bar = ProgressManager.push("Verifying assets", 3);
		File ainfo = new File(terrariaDir, "assets.info");
		File assets = new File(terrariaDir, "assets");
		
		String raw = InfoTC.getAssetBranch();
		
		IDataProvider remoteAssets = URLDirectory
				.create("https://assets.mod-host.example")
				.subDirectory(raw)
				.subDirectory("assets.rpt")
				.asProvider();
		
		boolean dwn = false;
		EncHeader header;
		
		state.accept("Reading remote index...");
		bar.step("Reading remote index...");
		
		try
		{
			// A read failure takes the failure path below rather than propagating.
			header = CFS.readHeader(remoteAssets);
		} catch(IOException err)
		{
			TerrariaCraft.LOG.error("Unable to decode remote asset header from {}", remoteAssets.abs(), err);
			unableToConnect = true;
			state.accept("Unable to connect.");
			bar.step("Unable to connect.");
			
			state.accept("Failed.");
			bar.step("Failed.");
			ProgressManager.pop(bar);
			return;
		}
		
		// Only headers with 1 to 0x800 parts are accepted; a null header, zero parts or 0x801
		// parts all report a decode failure.
		if(header == null || header.partCount <= 0 || header.partCount > 0x800)
		{
			unableToConnect = true;
			state.accept("Unable to decode.");
			bar.step("Unable to decode.");
			
			state.accept("Failed.");
			bar.step("Failed.");
			ProgressManager.pop(bar);
			return;
		} else unableToConnect = false;
		
		// assets.info holds a UTF string hash followed by a long size, in the order written
		// further down; if the file is missing or cannot be read, a download is forced.
		if(!ainfo.isFile()) dwn = true;
		else
		{
			try(DataInputStream din = new DataInputStream(new FileInputStream(ainfo)))
			{
				String hash = din.readUTF();
				long size = din.readLong();
				
				// A mismatch in either the hash or the size triggers a download; if both match,
				// the bar is finished and the method returns with no network transfer.
				if(header != null && (!hash.equals(header.sha1) || size != header.size))
					dwn = true;
				else
				{
					state.accept("Skipped.");
					bar.step("Skipped.");
					
					state.accept("Done.");
					bar.step("Done.");
					
					ProgressManager.pop(bar);
					return;
				}
			} catch(IOException err)
			{
				dwn = true;
			}
		}
		
		state.accept("Downloading assets...");
		bar.step("Downloading assets...");
		
		// The loop ends through the break after a complete write; an I/O failure repeats the whole
		// sequence, starting again from deleting the old folder, and any other failure propagates.
		if(dwn) for(; ; )
		{
			// Each attempt gets its own four-step bar. A good attempt steps it through delete,
			// establish and update, then fills the rest; a failed attempt fills the remainder with
			// ERROR.
			ProgressBar dwnBar = ProgressManager.push("Downloading...", 4);
			
			// ok, delete old assets, because we will replace with the new ones
			state.accept("Deleting old assets...");
			dwnBar.step("Deleting old assets...");
			FileUtils.deleteDirectory(assets);
			
			state.accept("Establishing " + header.partCount + " files...");
			dwnBar.step("Establishing " + header.partCount + " files...");
			
			// Holds the time of the last progress report; it starts at 0, so the first callback
			// always reports.
			AtomicLong lr = new AtomicLong();
			String sizeStr = FileSizeMetric.toMaxSize(header.size);
			
			// The callback receives the byte count read so far and reports at most once per 100
			// ms. For example, 5 MB read of a 20 MB header size gives the handler 0.25.
			try(EncHeader in = CFS.decode(header, read ->
			{
				if(System.currentTimeMillis() - lr.get() >= 100L)
				{
					state.accept(FileSizeMetric.toMaxSize(read) + " / " + sizeStr);
					progressHandler.accept((double) read / (double) header.size);
					
					setMessage(dwnBar, FileSizeMetric.toMaxSize(read) + " / " + sizeStr);
					lr.set(System.currentTimeMillis());
					
					TerrariaCraft.proxy.checkExitHooks();
				}
			}, remoteAssets))
			{
				// The decoded stream is written to assets.zip, replacing any earlier file of that
				// name.
				File bin = new File(terrariaDir, "assets.zip");
				
				try(FileOutputStream fos = new FileOutputStream(bin))
				{
					byte[] buf = new byte[0x400];
					int r;
					// Copies in 1 KiB chunks until read returns 0 or -1.
					while((r = in.stream.read(buf)) > 0)
						fos.write(buf, 0, r);
				}
				
				state.accept("Updating content info...");
				dwnBar.step("Updating content info...");
				
				// Written only after assets.zip is fully copied, so the next run's comparison sees
				// the new hash and size only for a complete archive.
				try(DataOutputStream dos = new DataOutputStream(new FileOutputStream(ainfo)))
				{
					dos.writeUTF(in.sha1);
					dos.writeLong(in.size);
				}
				
				while(dwnBar.getStep() < dwnBar.getSteps())
					dwnBar.step("...");
				
				ProgressManager.pop(dwnBar);
				break;
			} catch(IOException err)
			{
				err.printStackTrace();
				
				while(dwnBar.getStep() < dwnBar.getSteps())
					dwnBar.step("ERROR");
				
				ProgressManager.pop(dwnBar);
			}
		}
		
		state.accept("Done.");
		bar.step("Done.");
		ProgressManager.pop(bar);
	}
	
	/**
	 * Writing the private message and lastTime fields changes the text shown without calling
	 * step(), so the bar's step count stays the same. Window messages are then processed so the
	 * new text can be drawn during a long download.
	 */
	public static void setMessage(ProgressBar bar, String msg)
	{
		if(pbMsg == null)
			pbMsg = ReflectionUtil.getField(ProgressBar.class, "message");
		if(pbLastTime == null)
			pbLastTime = ReflectionUtil.getField(ProgressBar.class, "lastTime");
		
		try
		{
			msg = FMLCommonHandler.instance().stripSpecialChars(msg);
			pbMsg.set(bar, msg);
			pbLastTime.setLong(bar, System.nanoTime());
			FMLCommonHandler.instance().processWindowMessages();
		} catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}
}
