/*
 * Defines achievements that register themselves when constructed, both in a static id-keyed BiMap
 * and in an insertion-ordered list. Each one carries a completed and an uncompleted Icon,
 * translation keys derived from its id, and client-only display text. Completion goes through
 * PlayerDataTC. complete looks up a player's data and calls completeAchievement. complete4All does
 * the same for each player in the server's player list.
 */
package org.evralor.terraria.api.achievements;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.TranslationKeysTC;

public class Achievement
{
	/**
	 * Keyed by id; the constructor throws if the id is already present, so each id maps to one
	 * instance.
	 */
	private static final BiMap<ResourceLocation, Achievement> ACHIEVEMENTS = HashBiMap.create();
	/**
	 * Keeps construction order for registered(), which the BiMap does not keep.
	 */
	private static final List<Achievement> ORDERED_ACHIEVEMENTS = new ArrayList<>();
	
	private final Icon iconUncomp;
	private final Icon iconComp;
	private final ResourceLocation id;
	
	public Achievement(ResourceLocation id)
	{
		// Default icons cover whole 256x256 images: for id modid:foo the completed icon is
		// modid:textures/ui/achievements/foo/1.png and the uncompleted one is .../foo/0.png.
		this(id, new Icon(new ResourceLocation(id.func_110624_b(), "textures/ui/achievements/" + id.func_110623_a() + "/1.png"), 0, 0, 256, 256), new Icon(new ResourceLocation(id.func_110624_b(), "textures/ui/achievements/" + id.func_110623_a() + "/0.png"), 0, 0, 256, 256));
	}
	
	public Achievement(ResourceLocation id, Icon icoCompleted, Icon icoUncompleted)
	{
		this.id = id;
		iconUncomp = icoUncompleted;
		iconComp = icoCompleted;
		// A duplicate id throws with the id as its message before the instance enters either
		// collection, so the list and the map stay in step.
		if(ACHIEVEMENTS.containsKey(id))
			throw new IllegalArgumentException(id.toString());
		else ACHIEVEMENTS.put(id, this);
		ORDERED_ACHIEVEMENTS.add(this);
	}
	
	public final ResourceLocation getId()
	{
		return id;
	}
	
	public String getNameTranslationKey()
	{
		return TranslationKeysTC.ACHIEVEMENT_NAME.toRawString(getId());
	}
	
	private String getDescTranslationKey()
	{
		return TranslationKeysTC.ACHIEVEMENT_DESC.toRawString(getId());
	}
	
	@SideOnly(Side.CLIENT)
	public String getDisplayName()
	{
		return I18n.func_135052_a(getNameTranslationKey());
	}
	
	@SideOnly(Side.CLIENT)
	public String getDescription()
	{
		return I18n.func_135052_a(getDescTranslationKey());
	}
	
	public Icon getIconComp()
	{
		return iconComp;
	}
	
	public Icon getIconUncomp()
	{
		return iconUncomp;
	}
	
	public void complete4All(MinecraftServer server)
	{
		// A null server makes this a no-op.
		if(server != null)
			server.func_184103_al().func_181057_v().forEach(this::complete);
	}
	
	public void complete(EntityPlayer player)
	{
		PlayerDataTC pd = PlayerDataTC.get(player);
		// A player with no PlayerDataTC is skipped without error.
		if(pd != null) pd.achievements().completeAchievement(this);
	}
	
	public void complete(@Nonnull PlayerDataTC pd)
	{
		pd.achievements().completeAchievement(this);
	}
	
	public static List<Achievement> registered()
	{
		// A read-only view of the live list: achievements constructed later still show up in it,
		// but callers cannot add or remove entries.
		return Collections.unmodifiableList(ORDERED_ACHIEVEMENTS);
	}
	
	public static Achievement byId(ResourceLocation id)
	{
		return ACHIEVEMENTS.get(id);
	}
}
