// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResource;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.ProgressManager;

// Keeps the registered sprites by name; builds no GL atlas.
public class TextureMap extends AbstractTexture
{
	private static final Logger field_147635_d = LogManager.getLogger();
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	protected final Map<String, TextureAtlasSprite> field_94252_e = new HashMap<>();
	private final Map<String, TextureAtlasSprite> field_110574_e = new HashMap<>();
	private final List<TextureAtlasSprite> field_94258_i = new ArrayList<>();
	private final Set<ResourceLocation> loadedSprites = new HashSet<>();
	private int field_147636_j;
	private final String field_94254_c;
	private final TextureAtlasSprite field_94249_f = new TextureAtlasSprite("missingno");

	public TextureMap(String basePath)
	{
		field_94254_c = basePath;
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager)
	{
	}

	// Sizes each registered sprite from its file and puts it in the stitcher, then hands out what was stitched.
	public void func_110571_b(IResourceManager resourceManager)
	{
		int max = Minecraft.func_71369_N();
		Stitcher stitcher = new Stitcher(max, max, 0, field_147636_j);
		field_94252_e.clear();
		field_94258_i.clear();
		loadedSprites.clear();
		ProgressManager.ProgressBar bar = ProgressManager.push("Texture stitching", field_110574_e.size());
		int min = Integer.MAX_VALUE;
		for(Map.Entry<String, TextureAtlasSprite> e : new HashMap<>(field_110574_e).entrySet())
		{
			bar.step(e.getKey());
			TextureAtlasSprite sprite = e.getValue();
			ResourceLocation file = func_184396_a(sprite);
			loadedSprites.add(new ResourceLocation(e.getKey()));
			try
			{
				if(sprite.hasCustomLoader(resourceManager, file))
				{
					if(sprite.load(resourceManager, file, l -> field_110574_e.get(l.toString())))
						continue;
				} else
				{
					IResource resource = resourceManager.func_110536_a(file);
					sprite.func_188538_a(PngSizeInfo.func_188532_a(resource), resource.func_110526_a("animation") != null);
				}
			} catch(IOException ex)
			{
				FMLClientHandler.instance().trackMissingTexture(file);
				continue;
			} catch(RuntimeException ex)
			{
				FMLClientHandler.instance().trackBrokenTexture(file, ex.getMessage());
				continue;
			}
			min = Math.min(min, Math.min(sprite.func_94211_a(), sprite.func_94216_b()));
			if(func_184397_a(resourceManager, sprite))
				stitcher.func_110934_a(sprite);
		}
		finishLoading(stitcher, bar, min, 1 << field_147636_j);
	}

	private void finishLoading(Stitcher stitcher, ProgressManager.ProgressBar bar, int minSize, int mipSize)
	{
		// The mip level is only warned about here; Minecraft lowers it to fit the smallest sprite.
		if(minSize < mipSize)
			field_147635_d.warn("Smallest sprite side {} is below the mip size {}", minSize, mipSize);
		// Nothing is stitched, so no sprite gets its UVs set and they stay 0; Minecraft places
		// each sprite on the atlas and sets them from that spot.
		for(TextureAtlasSprite sprite : stitcher.func_94309_g())
			field_94252_e.put(sprite.func_94215_i(), sprite);
		field_94252_e.put(field_94249_f.func_94215_i(), field_94249_f);
		ProgressManager.pop(bar);
	}

	// No mipmaps are made: every sprite keeps its one level.
	private boolean func_184397_a(IResourceManager resourceManager, TextureAtlasSprite sprite)
	{
		return true;
	}

	private ResourceLocation func_184396_a(TextureAtlasSprite sprite)
	{
		ResourceLocation name = new ResourceLocation(sprite.func_94215_i());
		return new ResourceLocation(name.func_110624_b(), String.format("%s/%s%s", field_94254_c, name.func_110623_a(), ".png"));
	}

	// No atlas is built, so a registered sprite is given out at once.
	public TextureAtlasSprite func_174942_a(ResourceLocation location)
	{
		TextureAtlasSprite sprite = field_110574_e.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
		field_94252_e.putIfAbsent(location.toString(), sprite);
		return sprite;
	}

	public TextureAtlasSprite func_110572_b(String name)
	{
		TextureAtlasSprite sprite = field_94252_e.get(name);
		return sprite == null ? field_94249_f : sprite;
	}

	public TextureAtlasSprite func_174944_f()
	{
		return field_94249_f;
	}
}
