/*
 * Shows an agreement screen with translated text, the player's name filled in, lines wrapped and
 * centred, one inline icon with a clickable link, and accept and quit buttons. Accepting writes a
 * length-prefixed Payloader payload to agreement.bin. The payload is built from the player name
 * plus -AGREED and keyed with the most significant bits of the player's UUID. PASS is then
 * refreshed and the screen closes. hasAgreed decrypts the file with the same key and passes only
 * if the result equals the current player name plus -AGREED. Link hovering is tracked while
 * rendering and opened in the browser on click.
 */
package org.evralor.terraria.client.secure;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.gui.api.GuiBaseMainBG;

@SideOnly(Side.CLIENT)
public class OfficialConfirmation
		extends GuiBaseMainBG
{
	static BooleanSupplier PASS = () -> false;
	/**
	 * Wrapped lines of the agreement text, rebuilt on every init.
	 */
	final List<String> lines = new ArrayList<>();
	ITextComponent hovered;

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// init runs again on resize, so without clearing, the wrapped lines would be appended
		// twice.
		lines.clear();

		// The translation holds literal backslash-n sequences; the regex matches a backslash
		// followed by n, and each piece is then wrapped to the width minus 32.
		String[] parts = I18n.func_74838_a("agreement.terraria:text")
				.replaceAll("%PLAYER%", this.field_146297_k.func_110432_I().func_111285_a())
				.split("\\\\n");
		for(String part : parts)
			this.lines.addAll(this.field_146289_q.func_78271_c(part, field_146294_l - 32));

		// Each line takes the font height plus 1, and 22 covers the button row; 10 lines at font
		// height 9 give 10 * 10 + 22 = 122.
		int totHeight = this.lines.size() * (this.field_146289_q.field_78288_b + 1) + 22;

		// Buttons sit 18 above the bottom of the centred block; on a 480-high screen with
		// totHeight 122, y = (480 - 122) / 2 - 18 + 122 = 283.
		this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 - 202, (this.field_146295_m - totHeight) / 2 - 18 + totHeight, I18n.func_74838_a("agreement.terraria:accept")));
		this.field_146292_n.add(new GuiButton(1, this.field_146294_l / 2 + 2, (this.field_146295_m - totHeight) / 2 - 18 + totHeight, I18n.func_74838_a("menu.quit")));
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.hovered = null;

		this.draw25D(mouseX, mouseY, partialTicks);

		// Darkens the 2.5D background with a vertical gradient.
		func_73733_a(0, 0, field_146294_l, field_146295_m, 0xC0101010, 0xD0101010);

		int y = 0;

		int totHeight = this.lines.size() * (this.field_146289_q.field_78288_b + 1) + 22;

		// Starting half the block above the centre line centres text and buttons together as one
		// block.
		y -= totHeight / 2;

		for(String line : this.lines)
		{
			if(line.contains("%SRC%"))
			{
				// Splitting with a limit of 2 replaces only the first %SRC% in a line and keeps
				// the rest in sub[1].
				String[] sub = line.split("%SRC%", 2);
				String siteName = "downloads.example";
				int beforeWidth = this.field_146289_q.func_78256_a(sub[0]);
				// The link starts after the prefix, a square icon one font height wide, and a
				// 1-pixel gap.
				int linkStart = beforeWidth + this.field_146289_q.field_78288_b + 1;
				int linkEnd = linkStart + this.field_146289_q.func_78256_a(siteName);
				int totalWidth = linkEnd + this.field_146289_q.func_78256_a(sub[1]);

				// All three pieces are centred together: the prefix starts at (width - totalWidth)
				// / 2, and the icon, link and suffix are offset from there.
				this.func_73731_b(this.field_146289_q, sub[0], (this.field_146294_l - totalWidth) / 2, this.field_146295_m / 2 + y, -1);

				UtilsFX.bindTexture("terraria", "textures/icon.png");
				GlStateManager.func_179124_c(1F, 1F, 1F);
				RenderUtil.drawFullRectangleFit((this.field_146294_l - totalWidth) / 2 + beforeWidth, this.field_146295_m / 2 + y, this.field_146289_q.field_78288_b, this.field_146289_q.field_78288_b);

				// The hit area runs from the icon's left edge to the end of the link text and is
				// one font height tall, so hovering the icon also counts.
				if(mouseX >= (this.field_146294_l - totalWidth) / 2 + beforeWidth && mouseY >= this.field_146295_m / 2 + y && mouseX < (this.field_146294_l - totalWidth) / 2 + linkEnd && mouseY < this.field_146295_m / 2 + y + this.field_146289_q.field_78288_b)
				{
					TextComponentString siteText = new TextComponentString(siteName);
					TextComponentString hint = new TextComponentString("Click to open!");
					hint.func_150256_b().func_150238_a(TextFormatting.GREEN);
					siteText.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, hint));
					siteText.func_150256_b().func_150241_a(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://downloads.example/download"));
					this.hovered = siteText;
				}
				// The link is underlined once hovered has been set during this frame.
				this.func_73731_b(this.field_146289_q, TextFormatting.GREEN + (this.hovered != null ? TextFormatting.UNDERLINE.toString() : "") + siteName, (this.field_146294_l - totalWidth) / 2 + linkStart, this.field_146295_m / 2 + y, -1);

				this.func_73731_b(this.field_146289_q, sub[1], (this.field_146294_l - totalWidth) / 2 + linkEnd, this.field_146295_m / 2 + y, -1);
			} else
			{
				this.func_73732_a(this.field_146289_q, line, this.field_146294_l / 2, this.field_146295_m / 2 + y, -1);
			}
			// Each line advances by the same height used for totHeight.
			y += this.field_146289_q.field_78288_b + 1;
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
		// The hover text is drawn after the buttons so it stays on top.
		if(this.hovered != null)
			this.func_175272_a(this.hovered, mouseX, mouseY);
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
			throws IOException
	{
		if(this.hovered != null && this.hovered.func_150256_b().func_150235_h() != null)
		{
			ClickEvent ce = this.hovered.func_150256_b().func_150235_h();

			if(ce.func_150669_a() == ClickEvent.Action.OPEN_URL)
				try
				{
					Class<?> desktopClass = Class.forName("java.awt.Desktop");
					Object desktop = desktopClass.getMethod("getDesktop").invoke(null);
					desktopClass.getMethod("browse", URI.class).invoke(desktop, new URI(ce.func_150668_b()));
				} catch(Throwable err)
				{
				}
		}

		super.func_73864_a(mouseX, mouseY, mouseButton);
	}

	protected void func_146284_a(GuiButton button)
			throws IOException
	{
		if(button.field_146127_k == 0)
		{
			File code = new File(TerrariaCraft.MOD_FOLDER, "agreement.bin");
			try(DataOutputStream out = new DataOutputStream(new FileOutputStream(code)))
			{
				// Marker is encrypted with the player's UUID so it only matches this account
				byte[] buf = Payloader.encryptPayload((Minecraft.func_71410_x().func_110432_I().func_111285_a() + "-AGREED").getBytes(StandardCharsets.UTF_8),
						Minecraft.func_71410_x().func_110432_I().func_148256_e().getId().getMostSignificantBits());
				// Single-byte length prefix, read back with readByte in hasAgreed before
				// readFully.
				out.writeByte(buf.length);
				out.write(buf);
			} catch(IOException ioe)
			{
				// A write failure is only logged, and the screen still closes.
				ioe.printStackTrace();
			}

			// Reads back the saved file, so PASS reflects what was actually written.
			$();
			this.field_146297_k.func_147108_a(null);
		}

		if(button.field_146127_k == 1)
		{
			// Quits the game without writing agreement.bin.
			this.field_146297_k.func_71400_g();
		}
	}

	public static void $()
	{
		// Stores a fixed answer until $() runs again.
		PASS = hasAgreed() ? () -> true : () -> false;
	}

	public static boolean hasAgreed()
	{
		File code = new File(TerrariaCraft.MOD_FOLDER, "agreement.bin");
		if(code.isFile())
			try(DataInputStream in = new DataInputStream(new FileInputStream(code)))
			{
				byte[] buf = new byte[in.readByte()];
				// readFully throws EOFException if the file holds fewer bytes than the prefix
				// says, which counts as not agreed.
				in.readFully(buf);
				buf = Payloader.decryptPayload(buf,
						Minecraft.func_71410_x().func_110432_I().func_148256_e().getId().getMostSignificantBits());
				// A null from decryptPayload counts as not agreed.
				if(buf == null) return false;
				return new String(buf, StandardCharsets.UTF_8).equals(Minecraft.func_71410_x().func_110432_I().func_111285_a() + "-AGREED");
			} catch(IOException e)
			{
				e.printStackTrace();
				return false;
			}
		return false;
	}
}
