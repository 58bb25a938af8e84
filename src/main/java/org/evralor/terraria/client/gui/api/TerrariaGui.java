/*
 * Client-side base screen for a ContainerTerraria: it draws slots, item stacks, tooltips and the
 * widgets gathered from a Forge event, and turns mouse actions on slots into grab or transfer
 * packets sent to the server. Rendering finds the hovered slot and stores it in cslot, and the
 * per-tick right-click repeat reads that field. Subclasses hook in through handleTransfer,
 * onSlotChange and onTransferInto. The cursor is swapped for the fave cursor while the fave
 * modifier is held over a slot that can hold faves.
 */
package org.evralor.terraria.client.gui.api;

import com.zeitheron.hammercore.client.gui.GuiWTFMojang;
import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.api.crafting.ItemViewPanel;
import org.evralor.terraria.api.enums.EnumItemRenderPerspective;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.cursor.Cursor;
import org.evralor.terraria.client.cursor.CursorsTC;
import org.evralor.terraria.client.cursor.ICursorGui;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.IFaveContainerInventory;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.client.gui.api.widget.WidgetBase;
import org.evralor.terraria.client.gui.api.widget.WidgetCollectEvent;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.client.util.KeyBindHelper;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.net.gui.PacketGrabItem;
import org.evralor.terraria.net.gui.PacketTransferItem;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.utils.items.ItemFaveHelper;

@SideOnly(Side.CLIENT)
public abstract class TerrariaGui<T extends ContainerTerraria> extends GuiWTFMojang<T>
		implements ICursorGui
{
	/**
	 * Filled from the collect event and told its owning screen; drawing, clicks, drags, releases,
	 * ticks and closing all pass through it in list order.
	 */
	public List<WidgetBase> widgets;
	
	/**
	 * Set by renderSlots to a slot whose bounds contain the mouse; performRightClickTick compares
	 * it with rcslot.
	 */
	protected ItemSlot cslot;
	protected Cursor overrideCursor;
	/**
	 * Key states from the previous hover frame, so each recipe or use view opens once per key
	 * press, not once per frame held.
	 */
	protected boolean prevShowRecipes, prevShowUses;
	
	public TerrariaGui(T container)
	{
		super(container);
		// Lets the container stop a held right-click repeat.
		container.terminateRCSplit = () -> rightClicked = false;
		// The container's origin argument becomes the previous stack, and the slot's current stack
		// becomes the new one.
		container.notifySlotChange = (slot, origin) -> onSlotChange(slot, origin, slot.getStack());
		fixMojang = false;
		WidgetCollectEvent wce;
		// Listeners add widgets to the event; the list is rebuilt from its result so later changes
		// here do not touch the event.
		MinecraftForge.EVENT_BUS.post(wce = new WidgetCollectEvent(this));
		widgets = new ArrayList<>(wce.getWidgets());
		widgets.forEach(w -> w.setGui(this));
	}

	
	/**
	 * Draws a nine-slice panel from ui.png tinted by color. Corners are 48x48 texture pieces at
	 * 1/16 scale, so each covers 3x3 screen units. For width 20, the right corner starts at
	 * 320-48=272 scaled units, which is 17 on screen and fills 17..20. The 128x128 centre and the
	 * 128-long edge strips are stretched by (size-6)/128 to fill the gap between the corners, so
	 * width and height below 6 give negative scales.
	 */
	public static void draw(int x, int y, int width, int height, int color)
	{
		UtilsFX.bindTexture("terraria", "textures/gui/ui.png");
		GlStateManager.func_179147_l();
		ColorHelper.glColor1ia(color);
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y, 0);
		GlStateManager.func_179152_a(1 / 16F, 1 / 16F, 1 / 16F);
		// Each translated and scaled group is wrapped in a matrix push and pop so the scaling does
		// not leak into the next group.
		RenderUtil.drawTexturedModalRect(0, 0, 0, 0, 48, 48);
		RenderUtil.drawTexturedModalRect(0, height * 16 - 48, 0, 208, 48, 48);
		RenderUtil.drawTexturedModalRect(width * 16 - 48, height * 16 - 48, 208, 208, 48, 48);
		RenderUtil.drawTexturedModalRect(width * 16 - 48, 0, 208, 0, 48, 48);
		GlStateManager.func_179121_F();
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x + 3, y + 3, 0);
		GlStateManager.func_179152_a((width - 6) / 128F, (height - 6) / 128F, 1F);
		RenderUtil.drawTexturedModalRect(0, 0, 64, 64, 128, 128);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y + 3, 0);
		GlStateManager.func_179152_a(1 / 16F, (height - 6) / 128F, 1F);
		RenderUtil.drawTexturedModalRect(0, 0, 0, 64, 48, 128);
		RenderUtil.drawTexturedModalRect(width * 16F - 48, 0, 208, 64, 48, 128);
		GlStateManager.func_179121_F();
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x + 3, y, 0);
		GlStateManager.func_179152_a((width - 6) / 128F, 1 / 16F, 1F);
		RenderUtil.drawTexturedModalRect(0, 0, 64, 0, 128, 48);
		RenderUtil.drawTexturedModalRect(0, height * 16F - 48, 64, 208, 128, 48);
		GlStateManager.func_179121_F();
	}
	
	protected void onSlotChange(ItemSlot slot, ItemStack previousStack, ItemStack newStack)
	{
	}
	
	/**
	 * Hands each widget the screen's width and height.
	 */
	protected void initWidgets()
	{
		widgets.forEach(w -> w.initWidget(field_146294_l, field_146295_m));
	}
	
	/**
	 * Default does nothing and returns false. With setupCursor true it is only a per-frame preview
	 * from updateCursor; with false it is a real left click, and returning false makes the click
	 * fall back to a plain grab.
	 */
	public boolean handleTransfer(ItemSlot clicked, KeybindContext ctx, boolean setupCursor)
	{
		return false;
	}
	
	@Override
	public void func_73866_w_()
	{
		// The screen is sized to the whole display, so the container origin computed by super is 0
		// and slot positions are screen positions.
		this.field_146999_f = this.field_146294_l;
		this.field_147000_g = this.field_146295_m;
		super.func_73866_w_();
		
		for(ItemSlot s : ((ContainerTerraria) getContainer()).slots)
		{
			// Negative original offsets anchor a slot to the right or bottom edge: originalX -20
			// on a 400-wide screen gives x 380.
			if(s.originalX < 0)
				s.x = this.field_146294_l + s.originalX;
			if(s.originalY < 0)
				s.y = this.field_146295_m + s.originalY;
		}
	}
	
	protected final void performTransfer(ItemSlot source, int start, int end, boolean includeEnd, boolean setupCursor)
	{
		// A maxTransfer of -1 is passed on unchanged in the packet.
		performTransfer(source, start, end, -1, includeEnd, setupCursor);
	}
	
	protected final void performTransfer(ItemSlot source, int start, int end, int maxTransfer, boolean includeEnd, boolean setupCursor)
	{
		// The cursor preview must never move items, so no packet is sent.
		if(setupCursor)
			return;
		// Turns an inclusive end into an exclusive one: start 0, end 8, inclusive gives the range
		// 0..9.
		if(includeEnd) ++end;
		Net.sendToServer(new PacketTransferItem().fill(source.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, maxTransfer, start, end));
	}
	
	/**
	 * Tooltips are shown only for a non-empty stack under the mouse.
	 */
	protected void func_191948_b(int mouseX, int mouseY)
	{
		ItemSlot slot = getItemSlotUnderMouse(mouseX, mouseY);
		ItemStack stack;
		if(slot != null && !(stack = slot.getStack()).func_190926_b())
		{
			renderHover(stack, mouseX, mouseY, slot);
		}
	}
	
	protected TooltipBody getTooltipForSlot(ItemStack stack, int mouseX, int mouseY, ItemSlot slot)
	{
		// Generic item lines are added first, then the slot may change or add to them.
		TooltipBody lines = new TooltipBody();
		ICustomDescriptor.generateTooltip(stack, lines, Minecraft.func_71410_x().field_71439_g);
		if(slot != null)
		{
			slot.handleItemTooltip(stack, lines);
		}
		return lines;
	}
	
	protected void renderHover(ItemStack stack, int mouseX, int mouseY, ItemSlot slot)
	{
		int y = 0;
		KeyBinding showRecipe = ItemViewPanel.getInstance().getShowRecipesKey();
		KeyBinding showUses = ItemViewPanel.getInstance().getShowUsesKey();
		
		// A key state that differs from the remembered one flips the memory, and only the press
		// edge opens the panel. These states are updated only while a stack is hovered.
		if(KeyBindHelper.isKeyDownNow(showRecipe) != prevShowRecipes)
		{
			prevShowRecipes = !prevShowRecipes;
			if(prevShowRecipes)
				ItemViewPanel.getInstance().showRecipes(stack);
		}
		
		if(KeyBindHelper.isKeyDownNow(showUses) != prevShowUses)
		{
			prevShowUses = !prevShowUses;
			if(prevShowUses)
				ItemViewPanel.getInstance().showUses(stack);
		}
		
		TooltipBody lines = getTooltipForSlot(stack, mouseX, mouseY, slot);
		
		GlStateManager.func_179094_E();
		// Raised to z 400 so the tooltip sits above the items, which are drawn near z 200.
		GlStateManager.func_179109_b(0, 0, 400);
		RenderHelperTC.drawTooltip(lines, mouseX, mouseY, field_146294_l, field_146295_m);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Updated only on mouse release.
	 */
	protected final Point mouseCoord = new Point();
	
	protected void renderWidgets(int mouseX, int mouseY)
	{
		for(int i = 0; i < widgets.size(); ++i)
		{
			WidgetBase base = widgets.get(i);
			GlStateManager.func_179094_E();
			int ax, ay;
			// Each widget draws in its own space at z -10 and gets the mouse position relative to
			// its origin, along with the client's partial-tick value.
			GlStateManager.func_179109_b(ax = (int) base.getActualX(), ay = (int) base.getActualY(), -10);
			base.drawWidget(field_146297_k.func_184121_ak(), new Point(mouseX - ax, mouseY - ay));
			GlStateManager.func_179121_F();
		}
	}
	
	protected void renderSlots(int mouseX, int mouseY)
	{
		T c = (T) this.getContainer();
		GlStateManager.func_179147_l();
		// All backgrounds are drawn before any item, so a neighbouring background cannot cover an
		// item.
		c.slots.forEach(ItemSlot::drawSlotBackground);
		RenderHelper.func_74520_c();
		c.slots.forEach(s ->
		{
			rect.setBounds(field_147003_i + s.getX(), field_147009_r + s.getY(), s.getSlotWidth(), s.getSlotHeight());
			// Hover detection runs here as a side effect of drawing; when slots overlap, the last
			// one in the list wins.
			if(rect.contains(mouseX, mouseY)) cslot = s;
			GlStateManager.func_179094_E();
			// Centres the item in the slot: a 20-wide slot with a 16-wide item is offset by 2.
			// Scaling by item size/16 makes a 32-wide item draw at twice the normal size.
			GlStateManager.func_179109_b(field_147003_i + s.x + (s.swidth - s.iwidth) / 2F, field_147009_r + s.y + (s.sheight - s.iheight) / 2F, 0F);
			GlStateManager.func_179139_a(s.getItemWidth() / 16D, s.getItemHeight() / 16D, s.getItemWidth() / 16D);
			drawStack(s.getStack(), 0, 0, null);
			GlStateManager.func_179121_F();
		});
	}
	
	protected void drawStack(ItemStack stack, int x, int y, String text)
	{
		// The item goes to z level 200 for this draw, and both levels are reset to 0 afterwards so
		// later GUI parts are unaffected.
		GlStateManager.func_179109_b(0.0F, 0.0F, 32.0F);
		this.field_73735_i = 200.0F;
		this.field_146296_j.field_77023_b = 200.0F;
		FontRenderer font = stack.func_77973_b().getFontRenderer(stack);
		if(font == null) font = field_146289_q;
		field_146296_j.func_180450_b(stack, x, y);
		// The overlay text is raised 8 pixels when the screen's held-stack field is not empty.
		renderOverlayWithFixedTextSize(this.field_146296_j, font, stack, x, y - (field_147012_x.func_190926_b() ? 0 : 8), text);
		this.field_73735_i = 0.0F;
		this.field_146296_j.field_77023_b = 0.0F;
	}
	
	/**
	 * Shows the count, or text if given, only when the count is above 1 or text is non-null. Text
	 * wider than 18 pixels shrinks: w=36 gives scale 0.5. The text is right-aligned by moving to
	 * x+19 and then back by w+2 in scaled space. Vertically it sits at y+6+3/scale, which is y+9
	 * at scale 1 and y+12 at scale 0.5.
	 */
	public static void renderOverlayWithFixedTextSize(RenderItem itemRender, FontRenderer font, ItemStack stack, int x, int y, String text)
	{
		if(stack.func_190916_E() > 1 || text != null)
		{
			String s = text == null ? String.valueOf(stack.func_190916_E()) : text;
			GlStateManager.func_179140_f();
			GlStateManager.func_179097_i();
			GlStateManager.func_179084_k();
			
			int w = font.func_78256_a(s);
			float scale = 1F;
			
			boolean sd = false;
			if(w > 18)
			{
				scale = 18F / w;
				sd = true;
			}
			
			GlStateManager.func_179109_b(x + 19, y + 6 + 3.0F / scale, 0.0F);
			if(sd)
			{
				GlStateManager.func_179094_E();
				GlStateManager.func_179152_a(scale, scale, scale);
			}
			GlStateManager.func_179109_b(-2 - w, 0, 0);
			font.func_175063_a(s, 0.0F, 0.0F, 16777215);
			if(sd) GlStateManager.func_179121_F();
			GlStateManager.func_179145_e();
			GlStateManager.func_179126_j();
			GlStateManager.func_179147_l();
		}
		
		// The empty string keeps the standard overlay from drawing a second count while it still
		// draws the rest of the overlay.
		itemRender.func_180453_a(font, stack, x, y, "");
	}
	
	/**
	 * One shared rectangle is reused for every bounds test.
	 */
	private final Rectangle rect = new Rectangle();
	protected boolean rightClicked;
	/**
	 * State of a held right-click: repeat delay countdown, current interval, and the slot where
	 * the hold began.
	 */
	protected int cooldown, maxCooldown, amount;
	protected ItemSlot rcslot;
	
	/**
	 * Returns the first slot in container order whose bounds contain the point, or null if none
	 * does.
	 */
	public ItemSlot getItemSlotUnderMouse(int x, int y)
	{
		for(ItemSlot s : ((ContainerTerraria) getContainer()).slots)
		{
			rect.setBounds(field_147003_i + s.getX(), field_147009_r + s.getY(), s.getSlotWidth(), s.getSlotHeight());
			if(rect.contains(x, y))
				return s;
		}
		return null;
	}
	
	protected void onTransferInto(EnumInventoryType targetInventory)
	{
	}
	
	/**
	 * Checks the target inventories in order: artifact, armor, pet, light pet, cart, mount, hook.
	 * The first one that is not the slot's own inventory and accepts the stack gets a grab packet
	 * with codes -1 to -7, and onTransferInto is told the target. Artifacts and armor are matched
	 * by item type; the others by validity for slot 0. An armor piece in a chest slot sends -2.
	 * The method returns true, which stops the repeat, whenever the slot is in one of these
	 * inventories, even if nothing is sent. It returns false only when the slot is outside all of
	 * them and none accepts the stack.
	 */
	protected boolean rightClickTransferHook(ItemSlot slot)
	{
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
		if(slot.getInventory() != pd.artifactInventory)
		{
			ItemStack stack = slot.getCachedStack();
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact)
			{
				Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -1, KeybindContext.createFromKeyboardI()));
				onTransferInto(EnumInventoryType.ARTIFACT_INVENTORY);
				return true;
			}
			
			if(slot.getInventory() != pd.armorInventory)
			{
				ItemStack armorStack = slot.getCachedStack();
				if(!armorStack.func_190926_b() && armorStack.func_77973_b() instanceof IArmor)
				{
					Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -2, KeybindContext.createFromKeyboardI()));
					onTransferInto(EnumInventoryType.ARMOR_INVENTORY);
					return true;
				}
				
				if(slot.getInventory() != pd.petInventory)
				{
					ItemStack petStack = slot.getCachedStack();
					if(pd.petInventory.func_94041_b(0, petStack))
					{
						Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -3, KeybindContext.createFromKeyboardI()));
						onTransferInto(EnumInventoryType.PET_INVENTORY);
						return true;
					}
					
					if(slot.getInventory() != pd.lightPetInventory)
					{
						ItemStack lightPetStack = slot.getCachedStack();
						if(pd.lightPetInventory.func_94041_b(0, lightPetStack))
						{
							Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -4, KeybindContext.createFromKeyboardI()));
							onTransferInto(EnumInventoryType.LIGHT_PET_INVENTORY);
							return true;
						}
						
						if(slot.getInventory() != pd.cartInventory)
						{
							ItemStack cartStack = slot.getCachedStack();
							if(pd.cartInventory.func_94041_b(0, cartStack))
							{
								Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -5, KeybindContext.createFromKeyboardI()));
								onTransferInto(EnumInventoryType.CART_INVENTORY);
								return true;
							}
							
							if(slot.getInventory() != pd.mountInventory)
							{
								ItemStack mountStack = slot.getCachedStack();
								if(pd.mountInventory.func_94041_b(0, mountStack))
								{
									Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -6, KeybindContext.createFromKeyboardI()));
									onTransferInto(EnumInventoryType.MOUNT_INVENTORY);
									return true;
								}
								
								if(slot.getInventory() != pd.hookInventory)
								{
									ItemStack hookStack = slot.getCachedStack();
									if(pd.hookInventory.func_94041_b(0, hookStack))
									{
										Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -7, KeybindContext.createFromKeyboardI()));
										onTransferInto(EnumInventoryType.HOOK_INVENTORY);
										return true;
									}
									return false;
								}
								return true;
							}
							return true;
						}
						return true;
					}
					return true;
				}
				return true;
			}
			return true;
		}
		return true;
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		ItemSlot slot = getItemSlotUnderMouse(mouseX, mouseY);
		if(slot != null)
		{
			if(mouseButton == 0)
			{
				// With the modifier held on an inventory that can hold faves, a left click sends
				// code -16 instead of a grab.
				if(func_175283_s() && Cast.optionally(slot.getInventory(), IFaveContainerInventory.class)
						.map(IFaveContainerInventory::canHoldFaves).orElse(false))
				{
					Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, -16, KeybindContext.createFromKeyboardI()));
				} else
				{
					// Faved stacks skip handleTransfer and always send a plain grab (code 0).
					if(ItemFaveHelper.isFaved(slot.getStack()) || !handleTransfer(slot, KeybindContext.createFromKeyboard(), false))
						Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, 0, KeybindContext.createFromKeyboardI()));
				}
			} else if(mouseButton == 1)
			{
				if(rightClickTransferHook(slot))
					return;
				
				rightClicked = true;
				maxCooldown = 10;
				// A cooldown of 1 makes the first repeat grab fire on the next tick.
				cooldown = 1;
				amount = 1;
				rcslot = slot;
			} else if(mouseButton == 2)
				Net.sendToServer(new PacketGrabItem().fill(slot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, 2, KeybindContext.createFromKeyboardI()));
		}
		
		// Widgets get every click, whether or not a slot was hit.
		widgets.forEach(w -> w.mouseClick(new Point(mouseX - (int) w.getActualX(), mouseY - (int) w.getActualY()), mouseButton));
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
		widgets.forEach(w -> w.mouseDrag(new Point(mouseX - (int) w.getActualX(), mouseY - (int) w.getActualY()), clickedMouseButton));
		super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// Releasing the right button ends the repeat.
		if(state == 1) rightClicked = false;
		mouseCoord.setLocation(mouseX, mouseY);
		widgets.forEach(w -> w.mouseReleased(state));
		super.func_146286_b(mouseX, mouseY, state);
	}
	
	/**
	 * Sends a code-1 grab while the hold stays on the starting slot. The interval halves down to a
	 * floor of 1: grabs fire after 1, then 10, 5, 2 ticks, then every tick. Leaving the slot
	 * cancels the hold.
	 */
	public void performRightClickTick()
	{
		if(rightClicked && rcslot == cslot)
		{
			cooldown--;
			if(cooldown <= 0)
			{
				cooldown = maxCooldown;
				if(maxCooldown > 1)
					maxCooldown = Math.max(1, maxCooldown / 2);
				Net.sendToServer(new PacketGrabItem().fill(rcslot.getSlotNumber(), ((ContainerTerraria) getContainer()).field_75152_c, 1, KeybindContext.createFromKeyboardI()));
			}
		} else rightClicked = false;
	}
	
	@Override
	public void func_73876_c()
	{
		performRightClickTick();
		widgets.forEach(WidgetBase::updateWidget);
		super.func_73876_c();
		// Reads and discards the mouse wheel movement that built up during the tick.
		Mouse.getDWheel();
	}
	
	@Override
	public void func_146281_b()
	{
		// Widgets store their positions when the screen closes.
		widgets.forEach(WidgetBase::saveCoordinates);
		super.func_146281_b();
	}
	
	/**
	 * Picks the fave cursor for a non-empty stack in a fave-capable inventory while the modifier
	 * is held. Otherwise it clears the override and lets handleTransfer run in preview mode,
	 * except over a faved stack.
	 */
	protected void updateCursor(int mouseX, int mouseY, float partialTicks)
	{
		ItemSlot slot = getItemSlotUnderMouse(mouseX, mouseY);
		if(func_175283_s() && slot != null && !slot.getStack().func_190926_b() &&
				Cast.optionally(slot.getInventory(), IFaveContainerInventory.class)
						.map(IFaveContainerInventory::canHoldFaves).orElse(false))
		{
			overrideCursor = CursorsTC.FAVE;
		} else
		{
			overrideCursor = null;
			if(slot != null && !ItemFaveHelper.isFaved(slot.getStack())) handleTransfer(slot, KeybindContext.createFromKeyboard(), true);
		}
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Item renderers see the GUI perspective only during this draw, then it is set back to
		// OTHER.
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.GUI;
		updateCursor(mouseX, mouseY, partialTicks);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		EnumItemRenderPerspective.perp = EnumItemRenderPerspective.OTHER;
	}
	
	@Override
	public Cursor getCurrentCursor(Cursor fallback)
	{
		// The fave override takes priority over the cursor the caller would use.
		if(overrideCursor != null) return overrideCursor;
		return fallback;
	}
}
