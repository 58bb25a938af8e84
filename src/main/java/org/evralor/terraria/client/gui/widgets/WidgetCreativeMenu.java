/*
 * Draws a creative-style item browser: a row of category tabs above a 10-by-5 grid of the selected
 * tab's elements, with a draggable scrollbar and page arrows for the tab row. The selected tab,
 * the page and the scroll position live in static fields, so they carry over between instances of
 * the widget. Each drawWidget pass records what lies under the mouse (hovered element, tab, page
 * arrow), and mouseClick acts on those records, so a click refers to the last drawn frame.
 * updateWidget turns wheel motion or a scrollbar drag into a row offset and clamps it. pickupItem
 * sends a cheat-in packet carrying the button of the latest click.
 */
package org.evralor.terraria.client.gui.widgets;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UV;
import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.client.utils.texture.gui.DynGuiTex;
import com.zeitheron.hammercore.client.utils.texture.gui.GuiTexBakery;
import com.zeitheron.hammercore.utils.math.MathHelper;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.crafting.ItemViewPanel;
import org.evralor.terraria.api.items.tabs.ITabContext;
import org.evralor.terraria.api.items.tabs.ITabElement;
import org.evralor.terraria.api.items.tabs.ItemTab;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StackTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.client.gui.api.widget.WidgetBase;
import org.evralor.terraria.client.gui.terra.GuiVending;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.client.util.KeyBindHelper;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.net.player.PacketCheatInItem;
import org.evralor.terraria.net.util.Net;

public class WidgetCreativeMenu
		extends WidgetBase
		implements ITabContext
{
	/**
	 * prevTab is the tab that was active before the latest switch; together with pageSwitchTime it
	 * drives the 100 ms raise and lower animation of the two tab icons.
	 */
	public static ItemTab tab = ItemTabsTC.ITEMS, prevTab;
	/**
	 * page counts how many tabs are skipped at the left of the tab row, which shows up to 10 at
	 * once.
	 */
	public static int page, prevPage;
	public static long pageSwitchTime;
	
	/**
	 * While the scrollbar is dragged, this holds the thumb position as a 0..1 fraction and
	 * overrides the computed progress; null means no drag is active.
	 */
	public static Float forceTabScrollAmount;
	/**
	 * Scroll offset in rows of 10 elements; the previous tick's value is kept so drawing can
	 * interpolate with partialTicks.
	 */
	public static int tabScrollAmount, prevTabScrollAmount;
	
	/**
	 * Switching to a different tab empties the element cache, resets scrolling and starts the icon
	 * animation; selecting the already active tab does nothing.
	 */
	public void setTab(ItemTab tab)
	{
		if(tab != WidgetCreativeMenu.tab)
		{
			items.clear();
			tabScrollAmount = 0;
			prevTab = WidgetCreativeMenu.tab;
			WidgetCreativeMenu.tab = tab;
			pageSwitchTime = System.currentTimeMillis();
			Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundsTC.MENU_TICK.sound, 1));
		}
	}
	
	DynGuiTex tx;
	/**
	 * Cache of the current tab's expanded elements, filled lazily by getItems and emptied by
	 * setTab and refreshTab.
	 */
	final NonNullList<ITabElement> items = NonNullList.func_191196_a();
	ItemTab selectedTab;
	
	public NonNullList<ITabElement> getItems()
	{
		// An empty cache is refilled from the current tab, so a tab with no elements is expanded
		// again on every call.
		if(items.isEmpty()) tab.getElementsExpanded(items);
		return items;
	}
	
	@Override
	public void initWidget(int width, int height)
	{
		this.width = 208;
		this.height = 108;
		super.initWidget(width, height);
		x = .01F;
		y = .55F;
		
		// x and y are fractions; the loop adds (10 - 1.25) / width for each container slot
		// overlapping the panel, where width is the parameter, not the field. The rectangle is not
		// moved, so every slot is tested against the unshifted bounds. With a width of 875 and
		// three overlapping slots, x grows by 3 × 0.01 = 0.03.
		rect.setBounds((int) getActualX(), (int) getActualY(), this.width, this.height);
		for(ItemSlot slot : ((ContainerTerraria) gui.getContainer()).slots)
			if(rect.intersects(new Rectangle(slot.getX(), slot.getY(), slot.getSlotWidth(), slot.getSlotHeight())))
				x += (10F - 1.25F) / width;
			
		// Bakes the background once: the main panel, a strip above it from y -24 holding the tab
		// icons and page arrows, and 50 slot frames matching the element grid at 18-pixel steps.
		GuiTexBakery b = GuiTexBakery.start();
		b.body(0, 0, this.width, this.height);
		b.body(0, -24, this.width, 28);
		for(int x = 0; x < 10; ++x)
			for(int y = 0; y < 5; ++y)
				b.slot(x * 18 + 6, y * 18 + 9);
		tx = b.bake();
	}
	
	/**
	 * Scratch rectangle reused for each hit test in drawing and clicking.
	 */
	final Rectangle rect = new Rectangle();
	ITabElement hover = null;
	/**
	 * Set by drawWidget to 0 (previous) or 1 (next) when the cursor is over an enabled page arrow;
	 * mouseClick reads it together with hover.
	 */
	Integer pageFunc;
	
	/**
	 * Nine-slice pieces: the first nine draw the scrollbar track, the last nine the 20-pixel-tall
	 * thumb.
	 */
	static final UV[] scrollbar = new UV[] {
			new UV(InfoTC.tx("gui/scrollbar.png"), 0, 0, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 64, 0, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 96, 0, 48, 48),
			
			new UV(InfoTC.tx("gui/scrollbar.png"), 0, 64, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 64, 64, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 96, 64, 48, 48),
			
			new UV(InfoTC.tx("gui/scrollbar.png"), 0, 208, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 64, 208, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 96, 208, 48, 48),
			
			new UV(InfoTC.tx("gui/scrollbar.png"), 144, 0, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 192, 0, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 208, 0, 48, 48),
			
			new UV(InfoTC.tx("gui/scrollbar.png"), 144, 64, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 192, 64, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 208, 64, 48, 48),
			
			new UV(InfoTC.tx("gui/scrollbar.png"), 144, 208, 48, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 192, 208, 16, 48),
			new UV(InfoTC.tx("gui/scrollbar.png"), 208, 208, 48, 48),
	};
	
	@Override
	public void drawWidget(float partialTicks, Point mouse)
	{
		tx.render(0, 0);
		
		box.setBounds(0, 0, width, height);
		// mouseInArea gates wheel scrolling in updateWidget.
		mouseInArea = box.contains(mouse);
		
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		
		GuiScreen.func_73734_a(width - 20, -19, width - 5, -11, 0xFF8B8B8B);
		GuiScreen.func_73734_a(width - 20, -10, width - 5, -2, 0xFF8B8B8B);
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(0, .5F, 0);
		// Arrow labels are tinted one way when the move is possible and another when it is not;
		// next is possible while more than 10 tabs remain from page onward.
		font.func_78276_b("<-", width - 20 + (15 - font.func_78256_a("<-")) / 2, -19, page > 0 ? 0xFFAAFFAA : 0xFFFFAAAA);
		font.func_78276_b("->", width - 20 + (15 - font.func_78256_a("->")) / 2, -10, page < ItemTab.getAllTabs().size() - 10 ? 0xFFAAFFAA : 0xFFFFAAAA);
		GlStateManager.func_179121_F();
		
		GlStateManager.func_179131_c(1, 1, 1, 1);
		int x, y, h;
		x = width - 20;
		y = 4;
		// The track spans 97 pixels for the fixed height of 108.
		h = height - 11;
		scrollbar[0].render(x + 0, y, 3, 3);
		scrollbar[1].render(x + 3, y, 10, 3);
		scrollbar[2].render(x + 13, y, 3, 3);
		
		scrollbar[3].render(x + 0, y + 3, 3, h - 3);
		scrollbar[4].render(x + 3, y + 3, 10, h - 3);
		scrollbar[5].render(x + 13, y + 3, 3, h - 3);
		
		scrollbar[6].render(x + 0, h + y, 3, 3);
		scrollbar[7].render(x + 3, h + y, 10, 3);
		scrollbar[8].render(x + 13, h + y, 3, 3);
		
		// The thumb position is the interpolated row offset times 10, divided by the elements past
		// the first visible 50, capped at 1. With 130 elements and an offset of 4 rows: 40 / 80 =
		// 0.5, so the thumb top sits at 4 + 0.5 × (97 - 20) = 42.5.
		float progress = Math.min(1F, (prevTabScrollAmount + (tabScrollAmount - prevTabScrollAmount) * partialTicks) * 10F / (getItems().size() - 50));
		if(forceTabScrollAmount != null) progress = forceTabScrollAmount;
		
		int sbh = 20;
		float ny = y + progress * (h - sbh);
		scrollbar[9].render(x + 1, ny + 2, 3, 3);
		scrollbar[10].render(x + 3, ny + 2, 10, 3);
		scrollbar[11].render(x + 12, ny + 2, 3, 3);
		
		scrollbar[12].render(x + 1, ny + 5, 3, sbh - 6);
		scrollbar[13].render(x + 3, ny + 5, 10, sbh - 6);
		scrollbar[14].render(x + 12, ny + 5, 3, sbh - 6);
		
		scrollbar[15].render(x + 1, ny + sbh - 2, 3, 3);
		scrollbar[16].render(x + 3, ny + sbh - 2, 10, 3);
		scrollbar[17].render(x + 12, ny + sbh - 2, 3, 3);
		
		int xo, yo;
		
		hover = null;
		int hix = 0, hiy = 0;
		
		RenderHelper.func_74520_c();
		
		selectedTab = null;
		
		// Skips page tabs, then places icons 18 pixels apart from x 7; the break once xo passes
		// 180 stops after the tenth icon (7 + 18 × 10 = 187).
		int skip = page;
		xo = 7;
		
		for(ItemTab ct : ItemTab.getAllTabs())
		{
			if(--skip >= 0) continue;
			
			rect.setBounds(xo, -17, 16, 16);
			GlStateManager.func_179094_E();
			
			// Over the first 100 ms after a switch, the new tab rises 2 pixels and the previous
			// one sinks back by the same amount.
			if(ct == WidgetCreativeMenu.tab)
				GlStateManager.func_179109_b(0, -2 * Math.min(1, (System.currentTimeMillis() - pageSwitchTime) / 100F), 0);
			
			if(ct == WidgetCreativeMenu.prevTab)
				GlStateManager.func_179109_b(0, -2 + 2 * Math.min(1, (System.currentTimeMillis() - pageSwitchTime) / 100F), 0);
			
			ct.renderIcon(xo, -17);
			GlStateManager.func_179121_F();
			
			if(rect.contains(mouse)) selectedTab = ct;
			
			if((xo += 18) > 180) break;
		}
		
		xo = 7;
		yo = 10;
		// Starts at the first element of the scrolled row; the break when yo reaches 90 ends after
		// the fifth row (10, 28, 46, 64, 82).
		for(int i = tabScrollAmount * 10; i < getItems().size(); ++i)
		{
			// The hit box is one pixel larger on each side than the 16-pixel icon, so neighbouring
			// boxes meet.
			rect.setBounds(xo - 1, yo - 1, 18, 18);
			ITabElement stack = getItems().get(i);
			
			stack.renderTabElement(xo, yo);
			
			if(rect.contains(mouse))
			{
				hix = xo;
				hiy = yo;
				hover = stack;
			}
			
			if((xo += 18) > 180)
			{
				xo = 7;
				yo += 18;
				if(yo >= 90) break;
			}
		}
		
		if(hover != null)
		{
			KeyBinding showRecipe = ItemViewPanel.getInstance().getShowRecipesKey();
			KeyBinding showUses = ItemViewPanel.getInstance().getShowUsesKey();
			
			// Edge detection: recipes or uses open only when the key changes from up to down while
			// an element is hovered, not on every frame it is held.
			if(KeyBindHelper.isKeyDownNow(showRecipe) != prevShowRecipes)
			{
				prevShowRecipes = !prevShowRecipes;
				if(prevShowRecipes) ItemViewPanel.getInstance().showRecipes(hover.tabElementItem());
			}
			
			if(KeyBindHelper.isKeyDownNow(showUses) != prevShowUses)
			{
				prevShowUses = !prevShowUses;
				if(prevShowUses) ItemViewPanel.getInstance().showUses(hover.tabElementItem());
			}
			
			GlStateManager.func_179094_E();
			// The highlight and tooltips are pushed forward on z so they draw over item renders.
			GlStateManager.func_179109_b(0, 0, 400);
			GlStateManager.func_179090_x();
			RenderUtil.drawColoredModalRect(hix, hiy, 16, 16, 0xAAFFFFFF);
			GlStateManager.func_179098_w();
			
			ITabElement stack = hover;
			
			if(stack != null)
			{
				TooltipBody lines = stack.createTabElementTooltip();
				
				// In the vending screen the tooltip also lists the element's sell value as coin
				// stacks, when that value is positive.
				if(gui instanceof GuiVending)
				{
					int value = Economy.getSellValue(stack.tabElementItem());
					if(value > 0)
					{
						TooltipLine ln = new TooltipLine();
						ln.add(new I18nTooltipElement("gui.terraria:sell"));
						for(ItemStack coin : Economy.valueToCoins(value))
							ln.add(new StackTooltipElement(coin, 12, 12, true));
						lines.add(ln);
					}
				}
				
				GlStateManager.func_179094_E();
				// Undoes the widget offset so the tooltip is laid out in screen coordinates
				// against the full screen size, with the mouse converted to match.
				GlStateManager.func_179109_b(-getActualX(), -getActualY(), 400);
				
				int mouseX = mouse.x + (int) getActualX();
				int mouseY = mouse.y + (int) getActualY();
				
				RenderHelperTC.drawTooltip(lines, mouseX, mouseY, gui.field_146294_l, gui.field_146295_m);
				
				GlStateManager.func_179121_F();
			}
			GlStateManager.func_179121_F();
		}
		
		if(selectedTab != null)
		{
			TooltipBody lines = new TooltipBody();
			lines.append(selectedTab.getTranslation().toTooltipElement());
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(-getActualX(), -getActualY(), 400);
			
			int mouseX = mouse.x + (int) getActualX();
			int mouseY = mouse.y + (int) getActualY();
			
			RenderHelperTC.drawTooltip(lines, mouseX + 3, mouseY - 9, gui.field_146294_l, gui.field_146295_m);
			
			GlStateManager.func_179121_F();
		}
		
		// Reset every frame, so a click only pages when the cursor was over an enabled arrow in
		// the last draw.
		pageFunc = null;
		
		rect.setBounds(width - 20, -19, 15, 9);
		if(rect.contains(mouse) && page > 0)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 500);
			UtilsFX.drawCustomTooltip(gui, Minecraft.func_71410_x().func_175599_af(), Minecraft.func_71410_x().field_71466_p, Collections.singletonList("Previous"), mouse.x, mouse.y, 15);
			GlStateManager.func_179121_F();
			pageFunc = 0;
		}
		
		rect.setBounds(width - 20, -10, 15, 9);
		if(rect.contains(mouse) && page < ItemTab.getAllTabs().size() - 10)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(0, 0, 500);
			UtilsFX.drawCustomTooltip(gui, Minecraft.func_71410_x().func_175599_af(), Minecraft.func_71410_x().field_71466_p, Collections.singletonList("Next"), mouse.x, mouse.y, 15);
			GlStateManager.func_179121_F();
			pageFunc = 1;
		}
	}
	
	protected final Rectangle box = new Rectangle();
	protected boolean prevShowRecipes, prevShowUses, mouseInArea;
	
	public WidgetCreativeMenu()
	{
	}
	
	@Override
	public void mouseDrag(Point mouse, int button)
	{
		super.mouseDrag(mouse, button);
		
		// Maps the cursor to a 0..1 fraction over height - 28 pixels starting at y 14; with height
		// 108, y 54 gives (54 - 14) / 80 = 0.5.
		if(anchorScrollbar && button == 0)
			forceTabScrollAmount = MathHelper.clip((mouse.y - 14F) / (height - 28F), 0F, 1F);
	}
	
	boolean anchorScrollbar;
	
	@Override
	public void mouseReleased(int button)
	{
		// Only the left button ends a drag, matching mouseDrag, which only follows button 0.
		if(button == 0)
		{
			forceTabScrollAmount = null;
			anchorScrollbar = false;
		}
	}
	
	int mouseClickButton;
	
	@Override
	public void mouseClick(Point mouse, int button)
	{
		// selectedTab, hover and pageFunc all come from the last drawWidget call.
		if(selectedTab != null) setTab(selectedTab);
		
		// Recorded before the element's click handler runs, so pickupItem can send the button of
		// this click.
		mouseClickButton = button;
		if(hover != null)
			hover.onTabElementClick(this);
		
		if(pageFunc != null)
		{
			if(pageFunc == 1) ++page;
			else --page;
		}
		
		// Any button pressed over the scrollbar column arms dragging; mouseDrag then follows only
		// the left button.
		rect.setBounds(width - 20, 4, 20, height - 11);
		if(rect.contains(mouse))
		{
			anchorScrollbar = true;
		}
		
		super.mouseClick(mouse, button);
	}
	
	@Override
	public void updateWidget()
	{
		// Saved before the offset changes, so drawWidget can interpolate from the last tick's
		// value.
		prevTabScrollAmount = tabScrollAmount;
		if(mouseInArea)
		{
			int dw = Mouse.getDWheel();
			if(forceTabScrollAmount != null)
				tabScrollAmount = Math.max(0, (int) Math.round(forceTabScrollAmount * (Math.ceil((float) getItems().size() / 10F) - 5D)));
			else if(dw != 0) tabScrollAmount -= dw / 120;
		}
		// Both offsets are clamped to 0 through the rows past the first five, so a shorter tab
		// cannot leave the interpolation out of range.
		tabScrollAmount = Math.max(0, Math.min(tabScrollAmount, (int) Math.ceil((float) getItems().size() / 10F) - 5));
		prevTabScrollAmount = Math.max(0, Math.min(prevTabScrollAmount, (int) Math.ceil((float) getItems().size() / 10F) - 5));
	}
	
	@Override
	public void refreshTab()
	{
		// Clearing makes the next getItems call expand the tab again.
		items.clear();
	}
	
	@Override
	public void pickupItem(ItemStack cheat)
	{
		// Under the GuiScreen key check, the count is first changed to another value read from the
		// same stack; the packet then carries the stack and the button recorded by mouseClick.
		if(GuiScreen.func_146272_n())
			cheat.func_190920_e(cheat.func_77976_d());
		
		Net.sendToServer(new PacketCheatInItem().fill(cheat, mouseClickButton));
	}
}
