/*
 * Keeps the client-side state for boss bars and popup notifications, and draws both. tick rebuilds
 * activeBossBars from the client world data, prunes HPStep and SPStep entries whose bar is gone,
 * picks the bar whose linked boss reports the highest difficulty, and sorts the bars by distance
 * to the player. render then draws only the first, nearest bar at the bottom of the screen. It
 * also draws the front notification of the queue, discarding expired ones and starting the timer
 * of whichever note reaches the front.
 */
package org.evralor.terraria.client.notificationapi;

import com.zeitheron.hammercore.client.utils.UV;
import com.zeitheron.hammercore.utils.base.Cast;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.achievements.Icon;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class NotificationDisplay
{
	static final UV popupBody = new UV(InfoTC.tx("ui/achievement_background.png"), 0, 0, 160, 32);
	
	public static final ResourceLocation BOSS_BAR = InfoTC.tx("ui/boss_bar.png");
	
	public static final Object2FloatMap<UUID> HPStep = new Object2FloatOpenHashMap<>();
	public static final Object2FloatMap<UUID> SPStep = new Object2FloatOpenHashMap<>();
	
	static final List<Notification> activeNotes = new ArrayList<>();
	static final List<IBoss.BossBar> activeBossBars = new ArrayList<>();
	
	public static IBoss.BossBar mostDifficultBossBar = null;
	
	@SideOnly(Side.CLIENT)
	public static UV toUV(Icon icon)
	{
		return new UV(icon.getTexture(), icon.getX(), icon.getY(), icon.getWidth(), icon.getHeight());
	}
	
	public static void tick()
	{
		// Ticks the bars gathered on the previous call before the list is replaced with the
		// current world data.
		activeBossBars.forEach(IBoss.BossBar::clientTick);
		activeBossBars.clear();
		
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		if(wd != null)
			activeBossBars.addAll(wd.activeBossBars);
		
		// An entry survives only while some active bar has an equal barId.
		HPStep.keySet().removeIf(u -> activeBossBars.stream().noneMatch(b -> Objects.equals(b.barId, u)));
		SPStep.keySet().removeIf(u -> activeBossBars.stream().noneMatch(b -> Objects.equals(b.barId, u)));
		
		mostDifficultBossBar = null;
		// Starts at zero with a strict comparison, so a bar never becomes mostDifficultBossBar
		// when its difficulty is zero or less or its linkedBoss is not an IBoss; ties keep the
		// earlier bar.
		float diff = 0;
		
		for(IBoss.BossBar bar : activeBossBars)
		{
			float ndiff = Cast.optionally(bar.linkedBoss, IBoss.class).map(IBoss::getBossDifficulty).orElse(0F);
			if(ndiff > diff)
			{
				mostDifficultBossBar = bar;
				diff = ndiff;
			}
		}
		
		// The sort key is distance to the player. When linkedBoss is null, loaded living entities
		// are searched for one whose UUID equals barId, and the first match is cached into
		// linkedBoss. With no world, no player or no match, the bar sorts last at positive
		// infinity.
		activeBossBars.sort(Comparator.comparingDouble(b ->
		{
			World wc = Minecraft.func_71410_x().field_71441_e;
			EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			
			if(wc != null && player != null)
			{
				if(b.linkedBoss != null)
					return player.func_70032_d(b.linkedBoss);
				
				List<EntityLivingBase> all = wc.func_175644_a(EntityLivingBase.class, e -> Objects.equals(b.barId, e.func_110124_au()));
				
				if(!all.isEmpty())
				{
					EntityLivingBase base = all.get(0);
					b.linkedBoss = base;
					return player.func_70032_d(base);
				}
			}
			
			return Double.POSITIVE_INFINITY;
		}));
	}
	
	public static void render(ScaledResolution sr, float partialTicks)
	{
		GlStateManager.func_179131_c(1, 1, 1, 1);
		
		if(!activeBossBars.isEmpty())
		{
			GlStateManager.func_179094_E();
			float scale = 1;
			int scrWid = sr.func_78326_a();
			// Grows the scale in 0.25 steps until the 129-wide bar spans at least 30% of the
			// scaled width; for width 480 the target is 144, so scale goes 1 (129) then 1.25
			// (161.25) and stops.
			while(129 * scale < scrWid * 0.3f)
				scale += 0.25f;
			
			float width = 129 * scale;
			float height = 12 * scale;
			
			// Centres the bar horizontally and lifts its bottom 6 pixels off the screen edge
			// before scaling, so the bar itself draws at 0,0.
			GlStateManager.func_179137_b((scrWid - width) * 0.5F, sr.func_78324_d() - height - 6, 0D);
			GlStateManager.func_179152_a(scale, scale, scale);
			activeBossBars.get(0).render(0, 0, partialTicks);
			GlStateManager.func_179121_F();
		}
		
		if(activeNotes.size() > 0)
		{
			Notification note = activeNotes.get(0);
			// Create and expire both zero means the note has not started, so its timer begins only
			// when it first reaches the front.
			if((note.create == note.expire) && note.create == 0)
				note.startTimeTrack();
			
			// Drops expired notes from the front; if the queue empties, the method returns before
			// any matrix push, so nothing is left unbalanced.
			while(note == null || note.isExpired())
			{
				activeNotes.remove(0);
				if(activeNotes.isEmpty())
					return;
				note = activeNotes.get(0);
				if((note.create == note.expire) && note.create == 0)
					note.startTimeTrack();
			}
			
			long age = note.getAge();
			long max = note.getAgeTotal();
			
			double y = 0;
			
			// Slides in from above over the first 500 ms and out over the last 500 ms; with a body
			// height of 32 and an age of 250, y = 0.5 * 32 - 32 = -16.
			if(age < 500)
				y = age / 500D * popupBody.height - popupBody.height;
			// Checked second, so for a note shorter than 1000 ms the slide-out position overrides
			// the slide-in one.
			if((max - age) < 500)
				y = (max - age) / 500D * popupBody.height - popupBody.height;
			
			double x = (sr.func_78327_c() - popupBody.width) / 2D;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0F, 0F, 400F);
			
			popupBody.render(x, y);
			
			// Builds the icon UV once per note and caches it in note.uv.
			if(!(note.uv instanceof UV))
				note.uv = toUV(note.icon);
			
			UV uv = (UV) note.uv;
			uv.render(x + 5, y + 8, 16, 16);
			
			FontRenderer font = Minecraft.func_71410_x().field_71466_p;
			// This raw GL translate sits inside the pushed matrix, so the pop below undoes it; the
			// description is drawn 10 pixels under the title.
			GL11.glTranslated(x + 24, y + 6, 0);
			
			font.func_78276_b(note.title, 0, 0, 0xFFFFFF);
			font.func_78276_b(note.desc, 0, 10, 0xFFFFFF);
			
			GlStateManager.func_179121_F();
		}
	}
}
