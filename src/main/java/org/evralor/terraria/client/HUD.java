/*
 * Replaces much of the vanilla client HUD and several vanilla screens with the mod's own, driven
 * entirely by Forge event subscriptions. The first-person main hand and held item are drawn
 * through an item animator; the hotbar, the selected item's name and active buff icons are drawn
 * by hand, while the vanilla health, air, food, experience, armor and potion overlays are
 * cancelled and the post-overlay pass draws mana, health, flame and air bars plus notifications.
 * Screen opens are redirected to the mod's main menu, world creation, inventory and game-over
 * screens. A left-click on empty air snapshots swing state into prevSwindData, which the end phase
 * of the next client tick writes back to the player and clears. Splash texts, sun textures,
 * tutorial toast suppression and mouse-wheel forwarding to the server are handled alongside.
 */
package org.evralor.terraria.client;

import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.client.render.shader.GlShaderStack;
import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.gui.toasts.TutorialToast;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderSpecificHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.client.gui.IVanillaCreateWorldGui;
import org.evralor.terraria.api.enums.EnumItemRenderPerspective;
import org.evralor.terraria.api.events.client.AddToastEvent;
import org.evralor.terraria.api.events.client.CollectSplashTextsEvent;
import org.evralor.terraria.api.items.IAnimatableItem;
import org.evralor.terraria.api.tooltip.StringTooltipElement;
import org.evralor.terraria.api.tooltip.TextureTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipFonts;
import org.evralor.terraria.asm.mixins.client.gui.GuiCreateWorldAccessor;
import org.evralor.terraria.client.animations.item.ItemVanillaAnimator;
import org.evralor.terraria.client.gui.api.TerrariaGui;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.client.gui.mc.GuiTerrariaGameOver;
import org.evralor.terraria.client.gui.oow.GuiCreateNewWorld;
import org.evralor.terraria.client.gui.oow.GuiTerrariaMainMenu;
import org.evralor.terraria.client.gui.terra.GuiNewInventory;
import org.evralor.terraria.client.hud.RenderAirBar;
import org.evralor.terraria.client.hud.RenderFlameBar;
import org.evralor.terraria.client.hud.RenderHealthBar;
import org.evralor.terraria.client.hud.RenderManaBar;
import org.evralor.terraria.client.notificationapi.NotificationDisplay;
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;
import org.evralor.terraria.client.render.td.base.Element3D;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaSky;
import org.evralor.terraria.client.secure.PreloadingScreens;
import org.evralor.terraria.client.shaders.impl.GLSLGUITint;
import org.evralor.terraria.client.util.BlinkingText;
import org.evralor.terraria.client.util.SolarEclipsePhaser;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.content.items.armor.vanity.ItemSunglasses;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.player.impl.PlayerBuffData;
import org.evralor.terraria.compat.vivecraft.VRInfo;
import org.evralor.terraria.net.gui.PacketForcePlayerInventory;
import org.evralor.terraria.net.player.PacketMouseScroll;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.CurseForgeTC;
import org.evralor.terraria.utils.math.Vector4;

@Mod.EventBusSubscriber(Side.CLIENT)
public class HUD
{
	/**
	 * Updated only at the end of openGui, so screens that return early (preloading, disposed world
	 * creation, replaced world creation, main menu) are never recorded here.
	 */
	public static GuiScreen currentScreen, prevScreen;

	/**
	 * Non-null only between a LeftClickEmpty event and the end phase of the following client tick,
	 * where clientTick restores it and sets it back to null.
	 */
	private static LCData prevSwindData;

	// Snapshot of the player's swing state, restored at the end of the client tick
	private static class LCData
	{
		final int swing;
		final boolean sw;
		final EnumHand swh;

		/**
		 * Copies the three swing-related fields at the moment of the click; the fields are final,
		 * so the snapshot cannot change before it is restored.
		 */
		public LCData(EntityPlayer pl)
		{
			swing = pl.field_110158_av;
			sw = pl.field_82175_bq;
			swh = pl.field_184622_au;
		}
	}

	@SubscribeEvent
	public static void onHandRender(RenderSpecificHandEvent e)
	{
		// Only the main hand is handled here; the off-hand event is left for vanilla to render.
		if(e.getHand() == EnumHand.MAIN_HAND)
		{
			Minecraft mc = Minecraft.func_71410_x();
			EntityRenderer entityRenderer = mc.field_71460_t;
			EntityPlayerSP player = mc.field_71439_g;
			// The vanilla animator is the default; an IAnimatableItem in the selected slot may
			// supply its own animator and adjust the swing progress taken from the player data.
			BaseItemAnimator animator = ItemVanillaAnimator.VANILLA;
			
			PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
			
			float progress = pd.getCustomSwing();
			ItemStack held = pd.getSelectedItem();
			
			if(!held.func_190926_b() && held.func_77973_b() instanceof IAnimatableItem)
			{
				IAnimatableItem animatableItem = (IAnimatableItem) held.func_77973_b();
				animator = animatableItem.getItemAnimator(player, held);
				progress = animatableItem.overrideSwingProgress(player, progress);
			}
			
			// A null animator from an IAnimatableItem leaves the event uncancelled, so vanilla
			// draws the hand for that frame.
			if(animator == null)
				return;
			
			// From here on vanilla main-hand rendering is skipped, so if the player renderer below
			// is not an IBasePlayerRender, no hand or item is drawn at all.
			e.setCanceled(true);
			
			// Paired with the call at the end of the method; the nested pairs inside keep the arm
			// and item transforms from leaking into each other or into later rendering.
			GlStateManager.func_179094_E();
			float partialTicks = e.getPartialTicks();
			
			// View bobbing
			if(mc.field_71474_y.field_74336_f && mc.func_175606_aa() instanceof EntityPlayer)
			{
				EntityPlayer playerView = (EntityPlayer) mc.func_175606_aa();
				float f2 = playerView.field_70140_Q - playerView.field_70141_P;
				float f3 = -(playerView.field_70140_Q + f2 * partialTicks);
				// Each bobbing value is interpolated between two player fields by partialTicks,
				// for example 0.2 and 0.4 with partialTicks 0.5 give f4 = 0.2 + 0.2 * 0.5 = 0.3.
				float f4 = playerView.field_71107_bF + (playerView.field_71109_bG - playerView.field_71107_bF) * partialTicks;
				float f5 = playerView.field_70727_aS + (playerView.field_70726_aT - playerView.field_70727_aS) * partialTicks;
				GlStateManager.func_179109_b(MathHelper.func_76126_a(f3 * (float) Math.PI) * f4 * 0.05F, -Math.abs(MathHelper.func_76134_b(f3 * (float) Math.PI) * f4) * 0.1F, 0.0F);
				GlStateManager.func_179114_b(MathHelper.func_76126_a(f3 * (float) Math.PI) * f4 * 0, 0.0F, 0.0F, 1.0F);
				GlStateManager.func_179114_b(Math.abs(MathHelper.func_76134_b(f3 * (float) Math.PI - 0.2F) * f4) * 1, 1.0F, 0.0F, 0.0F);
				GlStateManager.func_179114_b(f5, 1.0F, 0.0F, 0.0F);
			}
			
			// Uses the light value at the player's eye position, so the hand is lit like the block
			// the camera is in.
			setLightmap(player);
			
			GlStateManager.func_179091_B();
			entityRenderer.func_180436_i();
			
			Render<AbstractClientPlayer> render = mc.func_175598_ae().func_78713_a(player);
			
			// Hands are reset before the transform type is set from the player's main-hand side,
			// then the arm and the item each get their own transform from the animator.
			if(render instanceof IBasePlayerRender)
			{
				UtilsFX.bindTexture(player.func_110306_p());
				IBasePlayerRender rp = ((IBasePlayerRender) render);
				IPlayerSkeleton model = rp.getPlayerModel();
				model.resetHands();
				model.setCurrentTransform(player.func_184591_cq() == EnumHandSide.RIGHT ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND);
				GlStateManager.func_179094_E();
				// The arm is drawn only when the animator's transformHand returns true, and the
				// item only when transformHandItem returns true; the item always uses the
				// right-hand first-person transform type.
				if(animator.transformHand(e, progress, model))
					rp.renderRightArm(player);
				GlStateManager.func_179121_F();
				GlStateManager.func_179094_E();
				if(animator.transformHandItem(e, progress))
					mc.func_175599_af().func_181564_a(held, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND);
				GlStateManager.func_179121_F();
			}
			
			GlStateManager.func_179121_F();
		}
	}
	
	/**
	 * Splits the packed combined light value into its two lightmap coordinates: the low 16 bits
	 * and the bits above them. For i = 0x00F000F0 both f and f1 are 240.
	 */
	private static void setLightmap(EntityPlayerSP player)
	{
		int i = Minecraft.func_71410_x().field_71441_e.func_175626_b(new BlockPos(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v), 0);
		float f = i & 65535;
		float f1 = i >> 16;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, f, f1);
	}
	
	/**
	 * Lambda entries build composite tooltip elements (coloured text, shadows and inline textures)
	 * rather than plain strings; one entry uses the galactic font.
	 */
	@SubscribeEvent
	public static void addSplashTexts(CollectSplashTextsEvent e)
	{
		e.add(() -> new StringTooltipElement("@SampleModFeed").setColor(0x1CA0F1).withShadow(true).append(new StringTooltipElement(" on Twitter!").setColor(0xFFFFFF00).withShadow(true)));
		e.add("Also try TerrariaCraft launcher!");
		e.add("Also try Minecraft!");
		e.add("Also try... wait");
		e.add("Terraria went through a graphical update!");
		e.add("That's nuts!");
		e.add("You can't eat that!");
		e.add("Welcome back!");
		e.add("Don't try this at home!");
		e.add("Say my name!");
		e.add("10 billion percent working!");
		e.add("Is this for me? aww you actually SHOULD HAVE!");
		// A version string containing "idev" swaps the Patreon invitation for a thank-you line.
		if(!InfoTC.getVersion().contains("idev"))
			e.add("Join our Patreon!");
		else
			e.add("Thanks for joining our Patreon!");
		e.add("Join our Discord server!");
		e.add("Oh no, not the queen bee!!!!");
		e.add("Bombing crimson hearts!");
		e.add("TRAVELING MERCHANT!");
		e.add("Features hugs!");
		e.add("Hi YouTube!");
		e.add("Not enough context!");
		e.add(() -> new TextureTooltipElement(InfoTC.tx("ui/checkmark.png"), 9, 9, 0, 0, 1, 1).append(
				new StringTooltipElement(" Approved by protogens!").setColor(0xFFFFFF00).withShadow(true)
		));
		e.add(() -> new TextureTooltipElement(InfoTC.tx("ui/moyai.png"), 16, 16, 0, 0, 1, 1).asLine());
		e.add(() -> new StringTooltipElement("The next sentence is false. The previous sentence is true.").setColor(0xFFFFFF00).withShadow(true)
				.append(new TextureTooltipElement(InfoTC.tx("ui/moyai.png"), 9, 9, 0.25D, 0.25D, 0.75D, 0.75D)));
		e.add("Supports Corsair iCUE!");
		e.add("Steve would like to settle.");
		e.add("Made with love and care.");
		e.add("Never believe the guide.");
		e.add("Terraria go brrrrrr.");
		e.add("Galactic Language.", TooltipFonts.GALACTIC);
		e.add("Don't look at the bunnies.");
		e.add("Always watching.");
		e.add("That's not a shooting star...");
		e.add("Yes.");
		e.add("Splash.");
		e.add(() -> new StringTooltipElement("I'm bread. ").setColor(0xFFFFFF00).withShadow(true).append(
				new TextureTooltipElement(InfoTC.tx("ui/bread.png"), 9, 9, 0, 0, 1, 1)
		));
		e.add(() -> new TextureTooltipElement(InfoTC.tx("ui/owo.png"), 9, 9, 0, 0, 1, 1).append(
				new StringTooltipElement(" What's this?").setColor(0xFFFFFF00).withShadow(true)
		));
		e.add("Is that a jojo reference?");
		e.add("Why do I hear boss music?");
		e.add("YEET");
		
		long tdwn;
		// The download line is added only for a positive count and uses grouping separators, so
		// 1234567 becomes "Has 1,234,567 downloads on CurseForge!".
		if((tdwn = CurseForgeTC.getDownloads()) > 0)
			e.add(String.format("Has %,d downloads on CurseForge!", tdwn));
	}
	
	@SubscribeEvent
	public static void leftClick(PlayerInteractEvent.LeftClickEmpty e)
	{
		// A second empty click within the same tick overwrites the earlier snapshot, so the
		// end-of-tick restore uses the latest one.
		prevSwindData = new LCData(e.getEntityPlayer());
	}
	
	@SubscribeEvent
	public static void render3D(RenderWorldLastEvent event)
	{
		// 3D elements are drawn first; the sun texture choice below does not depend on them.
		Element3D.render(event);
		
		// An active eclipse takes precedence over sunglasses. Neither branch assigns a default, so
		// when neither condition holds the sun fields keep whatever values they last had.
		if(SolarEclipsePhaser.getEclipseFactor() > 0)
		{
			RenderHandlerTerrariaSky.CURRENT_SUN = RenderHandlerTerrariaSky.SUN_2;
		} else
		{
			ItemStack stack = PlayerDataTC.getClientPlayerData().vanity().getVanity(EnumInventoryType.ARMOR_INVENTORY, 0);
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemSunglasses)
			{
				RenderHandlerTerrariaSky.CURRENT_SUN = RenderHandlerTerrariaSky.SUN_1;
				RenderHandlerTerrariaSky.CURRENT_SUN_OVERLAY = RenderHandlerTerrariaSky.SUN_1_CUTOUT;
			}
		}
	}
	
	/**
	 * Lowest priority makes this run after other listeners, so it judges the toast they leave in
	 * place.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void preventTutorialToast(AddToastEvent e)
	{
		if(e.getNewToast() instanceof TutorialToast)
			e.setCanceled(true);
	}
	
	@SubscribeEvent
	public static void openGui(GuiOpenEvent e)
	{
		// The checks run in order and the first match wins: a preloading screen overrides
		// everything, then the world-creation redirects, then the main menu, inventory and
		// game-over replacements.
		GuiScreen gui = e.getGui(), tmp;
		
		if((tmp = PreloadingScreens.setup()) != null)
		{
			e.setGui(tmp);
			return;
		}
		
		if(gui instanceof GuiCreateNewWorld && ((GuiCreateNewWorld) gui).disposed)
		{
			e.setGui(((GuiCreateNewWorld) gui).getParentScreen());
			return;
		}
		
		// A vanilla create-world screen opened from GuiCreateNewWorld is let through unchanged;
		// any other is replaced, with its parent kept in tmp as the new screen's parent.
		if(gui instanceof GuiCreateWorld && !((tmp = ((GuiCreateWorldAccessor) gui).getParentScreen()) instanceof GuiCreateNewWorld))
		{
			// A non-null original world means an existing world is being recreated; a non-Terraria
			// world type keeps the vanilla screen, otherwise the mod screen is rebuilt from that
			// world info.
			WorldInfo wi = ((IVanillaCreateWorldGui) gui).getOriginal();
			
			if(wi != null)
			{
				if(wi.func_76067_t() != TerrariaCraft.TERRARIA_WORLD_TYPE) return;
				GuiCreateNewWorld g = new GuiCreateNewWorld(tmp);
				g.recreateFromExistingWorld(wi);
				e.setGui(g);
				return;
			} else
			{
				e.setGui(new GuiCreateNewWorld(tmp));
				return;
			}
		}
		
		if(gui instanceof GuiMainMenu)
		{
			e.setGui(gui = new GuiTerrariaMainMenu());
			return;
		}
		
		// No return here, so the replaced inventory falls through to the screen tracking below,
		// and the packet asks the server side to force the matching inventory.
		if(gui instanceof GuiInventory)
		{
			e.setGui(gui = new GuiNewInventory<>(new ContainerNewInventory(Minecraft.func_71410_x().field_71439_g)));
			Net.sendToServer(new PacketForcePlayerInventory());
		}
		
		if(gui instanceof GuiGameOver)
		{
			// The vanilla game-over screen's field is passed through to the replacement screen.
			e.setGui(gui = new GuiTerrariaGameOver(((GuiGameOver) gui).field_184871_f));
		}
		
		prevScreen = currentScreen;
		currentScreen = gui;
	}
	
	/**
	 * Runs once per overlay element type each frame, so each check below handles a single element
	 * type.
	 */
	@SubscribeEvent
	public static void renderOverlaysPre(RenderGameOverlayEvent.Pre e)
	{
		// Seeing the DEBUG element marks the F3 screen as shown for the client.
		if(e.getType() == RenderGameOverlayEvent.ElementType.DEBUG)
			TerrariaCraftClient.renderF3 = true;
		
		Minecraft mc = Minecraft.func_71410_x();
		
		if(e.getType() == RenderGameOverlayEvent.ElementType.POTION_ICONS)
		{
			e.setCanceled(true);
			mc.field_71474_y.field_186716_M = 0;
		}
		
		// Runs for every element type, resetting that in-game GUI field to the empty stack each
		// time.
		mc.field_71456_v.field_92016_l = ItemStack.field_190927_a;
		
		if(e.getType() == RenderGameOverlayEvent.ElementType.ARMOR)
			e.setCanceled(true);
		
		if(e.getType() == RenderGameOverlayEvent.ElementType.HOTBAR)
		{
			e.setCanceled(true);
			
			// With a TerrariaGui screen open, neither the hotbar nor the buff icons are drawn.
			if(mc.field_71462_r instanceof TerrariaGui)
				return;
			
			GlStateManager.func_179094_E();
			// In VR the whole hotbar is shifted toward the bottom centre; with a scaled width of
			// 427, i = 213 and x moves by 213 - 91 - 6 = 116, while y moves to the height minus
			// 29.
			if(VRInfo.isVREnabled)
			{
				ScaledResolution sr = e.getResolution();
				int i = sr.func_78326_a() / 2;
				GlStateManager.func_179109_b(i - 91 - 6, sr.func_78328_b() - 22 - 7, 0);
			}
			int sel = PlayerDataTC.getClientPlayerData().selectedSlot;
			UtilsFX.bindTexture(ItemSlot.SLOT_TEXTURE);
			
			ColorHelper.glColor1i(0x495EAB);
			
			// Slot frames sit at x = 8 + i * 18, so slot 9 starts at 170. A VR-hovered slot is
			// tinted green even if it is also the selected slot, which is otherwise yellow; the
			// base tint is restored after each highlighted slot.
			for(int i = 0; i < 10; ++i)
			{
				if(i == VRInfo.hoveredSlot)
				{
					ColorHelper.glColor1i(0x22BD22);
					RenderUtil.drawFullTexturedModalRect(8 + i * 18, 10, 16, 16);
					ColorHelper.glColor1i(0x495EAB);
				} else if(i == sel)
				{
					ColorHelper.glColor1i(0xFFF753);
					RenderUtil.drawFullTexturedModalRect(8 + i * 18, 10, 16, 16);
					ColorHelper.glColor1i(0x495EAB);
				} else
					RenderUtil.drawFullTexturedModalRect(8 + i * 18, 10, 16, 16);
			}
			
			RenderHelper.func_74520_c();
			EnumItemRenderPerspective.perp = EnumItemRenderPerspective.GUI;
			
			ItemStack hover = ItemStack.field_190927_a;
			for(int i = 0; i < 10; ++i)
			{
				// Items start 2 pixels inside their frame and are scaled to 0.75, so a 16-pixel
				// item covers 12 pixels of the 16-pixel slot.
				int x = 10 + i * 18;
				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(x, 12, 0);
				GlStateManager.func_179139_a(0.75D, 0.75D, 0.75D);
				ItemStack stack = PlayerDataTC.getClientPlayerData().playerInventory.func_70301_a(i);
				if(i == sel)
					hover = stack;
				GlStateManager.func_179109_b(0, 0, -100);
				// The item's own font renderer is used when it supplies one; otherwise the default
				// client font.
				FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
				if(font == null)
					font = mc.field_71466_p;
				RenderItem itemRenderer = mc.func_175599_af();
				
				itemRenderer.func_180450_b(stack, 0, 0);
				TerrariaGui.renderOverlayWithFixedTextSize(itemRenderer, font, stack, 0, 0, null);
				
				GlStateManager.func_179121_F();
			}
			
			RenderHelper.func_74518_a();
			EnumItemRenderPerspective.perp = EnumItemRenderPerspective.OTHER;
			
			// The name is drawn only when the selected slot holds an item.
			if(!hover.func_190926_b())
				BlinkingText.renderText(100, 1, hover.func_82833_r(), 0xFFFFFF, false, true, 0.1F, 1);
			
			GlStateManager.func_179121_F();
			// Resets the colour to opaque white so the slot tints do not carry into the buff icons
			// and later drawing.
			GlStateManager.func_179131_c(1, 1, 1, 1);
			
			PlayerBuffData buffData = PlayerDataTC.getClientPlayerData().activeBuffs();
			
			// The shader pushed here is released when the try block closes; any Throwable thrown
			// while drawing buffs ends buff drawing for that frame without propagating.
			try(GlShaderStack.IShaderStack sdr = GlShaderStack.glsPushShader())
			{
				GLSLGUITint.activate(new Vector4(1, 1, 1, 0.5F));
				
				// Icons start at (11, 29) and step 16 pixels right; the wrap fires once x reaches
				// 175, so each row holds 11 icons (x = 11 to 171) before y moves down by 18.
				float x = 11, y = 29;
				for(BuffBase buff : buffData.getSortedActiveBuffs())
				{
					UtilsFX.bindTexture(buff.getIconLocation());
					RenderUtil.drawFullTexturedModalRect(x, y, 12, 12);
					if(buff.showDuration(buffData))
					{
						// Time left is read in ticks: above 1200 it shows whole minutes, above 20
						// whole seconds, otherwise nothing. For example, 2500 gives "2 m", 600
						// gives "30 s", 1200 exactly gives "60 s" and 15 gives an empty string.
						int time = buffData.getTimeLeftFor(buff);
						String t = "";
						if(time > 1200)
						{
							t = (time / 1200) + " m";
						} else if(time > 20)
						{
							t = (time / 20) + " s";
						}
						
						BlinkingText.renderText(x + 0.5F, y + 12.5F, t, 0xFFFFFF, false, false, 0.1F, 0.5F);
					}
					
					// Wrap buff icons onto the next row
					if((x += 16) >= 175)
					{
						y += 18;
						x = 11;
					}
				}
			} catch(Throwable err)
			{
			}
		}
		
		// Vanilla health, air, food and experience bars are cancelled; the mod's own bars are
		// drawn in renderOverlaysPost.
		if(e.getType() == RenderGameOverlayEvent.ElementType.HEALTH)
			e.setCanceled(true);
		
		if(e.getType() == RenderGameOverlayEvent.ElementType.AIR)
			e.setCanceled(true);
		
		if(e.getType() == RenderGameOverlayEvent.ElementType.FOOD || e.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE)
			e.setCanceled(true);
	}
	
	@SubscribeEvent
	public static void renderOverlaysPost(RenderGameOverlayEvent.Post e)
	{
		ScaledResolution sr = e.getResolution();
		
		// Drawn once per frame during the ALL post pass in the order mana, health, flame, air,
		// with notifications last so they sit on top.
		if(e.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			RenderManaBar.drawManaBar(sr);
			RenderHealthBar.drawHPBar(sr);
			RenderFlameBar.drawFlameBar(sr);
			RenderAirBar.drawAirBar(sr);
			
			NotificationDisplay.render(sr, e.getPartialTicks());
		}
	}
	
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent e)
	{
		// Notifications advance at the start of every client tick, independent of any swing
		// snapshot.
		if(e.phase == TickEvent.Phase.START)
		{
			NotificationDisplay.tick();
		}
		
		// The snapshot is cleared even when no client player is available, so a stale snapshot is
		// never applied on a later tick.
		if(e.phase == TickEvent.Phase.END && prevSwindData != null)
		{
			Optional.ofNullable(ColoredLightManager.getClientPlayer()).ifPresent(player ->
			{
				player.field_82175_bq = prevSwindData.sw;
				player.field_184622_au = prevSwindData.swh;
				player.field_110158_av = prevSwindData.swing;
			});
			prevSwindData = null;
		}
	}
	
	@SubscribeEvent
	public static void inputEvent(InputEvent.MouseInputEvent e)
	{
		// Only events with wheel movement send a packet, one per event carrying the raw delta;
		// pure button or move events send nothing.
		int deltaZ = Mouse.getEventDWheel();
		if(deltaZ != 0) Net.sendToServer(new PacketMouseScroll(deltaZ));
	}
}
