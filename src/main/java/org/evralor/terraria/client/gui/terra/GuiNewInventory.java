/*
 * The player's inventory screen, laid out by the current inventory tab. Init rebuilds everything:
 * it clears the buttons, falls back to the default tab if the saved one is hidden, lets the tab
 * place slots and add buttons, then sets up the widgets. Drawing and clicking both recompute each
 * visible tab's rectangle in the shared tabRect with the same counting, so their positions agree.
 * Clicking a tab plays a tick sound and reruns init for the new layout.
 */
package org.evralor.terraria.client.gui.terra;

import java.awt.Rectangle;
import java.io.IOException;

import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.renderer.GlStateManager;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.api.client.gui.SizedUV;
import org.evralor.terraria.client.gui.api.TerrariaGui;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.client.gui.terra.invtabs.InventoryTab;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * The player's inventory screen. The inventory tabs beside the equipment columns choose which
 * slots show; the chosen tab is kept while the game runs.
 */
public class GuiNewInventory<T extends ContainerNewInventory>
		extends TerrariaGui<T>
{
	/**
	 * This is static, so it outlives the screen and is shared by every subclass; init resets it
	 * whenever that tab is not visible.
	 */
	public static InventoryTab currentTab = InventoryTab.DEFAULT_TAB;
	
	/**
	 * A scratch rectangle that setTabRect overwrites for each tab in turn; it holds one tab's
	 * bounds only until the next call.
	 */
	private final Rectangle tabRect = new Rectangle();
	
	public GuiNewInventory(T container)
	{
		super(container);
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		// The buttons are cleared so that rerunning init on a tab switch does not add a second
		// set.
		field_146292_n.clear();
		if(!currentTab.isVisible()) currentTab = InventoryTab.DEFAULT_TAB;
		currentTab.repositionSlots(this, this::func_189646_b, container);
		initWidgets();
	}
	
	/**
	 * The tabs stand in a column left of the three equipment columns, level with the topmost
	 * equipment row.
	 */
	protected void setTabRect(int index, SizedUV icon)
	{
		PlayerDataTC pd = container.playerData;
		// The equipment rows are the armor slots plus the artifact slots, and the first tab lines
		// up with the top one. With 8 rows, a slot size of 18 and a 300 px screen, the first tab's
		// y is 300 - 8 - 144 = 148, and each later tab is 18 px lower.
		int rows = pd.armorInventory.func_70302_i_() + pd.artifactInventory.func_70302_i_();
		// The column's x is the screen's width less a 4 px margin, three slot columns and 20 px
		// for the tab.
		int x = field_146294_l - 4 - 3 * ContainerNewInventory.SLOT - 20;
		int y = field_146295_m - 8 - rows * ContainerNewInventory.SLOT + index * 18;
		// The rectangle's size comes from the icon's UV size; callers pass the unselected,
		// unhovered icon so that the hit area does not change with the tab's state.
		tabRect.setBounds(x, y, (int) icon.getUvWidth(), (int) icon.getUvHeight());
	}
	
	protected void drawTabs(int mouseX, int mouseY)
	{
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		int i = 0;
		for(InventoryTab tab : InventoryTab.ALL_TABS)
		{
			// Hidden tabs are skipped without taking an index, so the visible tabs pack together;
			// the click handler counts the same way.
			if(!tab.isVisible()) continue;
			setTabRect(i++, tab.getIcon(false, false));
			// The icon drawn may vary with selection and hover, but it is placed by the rectangle
			// computed just above.
			SizedUV icon = tab.getIcon(tab == currentTab, tabRect.contains(mouseX, mouseY));
			icon.render(tabRect.x, tabRect.y, icon.getUvWidth(), icon.getUvHeight());
		}
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		renderSlots(mouseX, mouseY);
		drawTabs(mouseX, mouseY);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		renderWidgets(mouseX, mouseY);
		func_191948_b(mouseX, mouseY);
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Only the first mouse button hits tabs; other buttons, and clicks that miss every tab,
		// fall through to the base handling.
		if(mouseButton == 0)
		{
			int i = 0;
			for(InventoryTab tab : InventoryTab.ALL_TABS)
			{
				if(!tab.isVisible()) continue;
				setTabRect(i++, tab.getIcon(false, false));
				if(tabRect.contains(mouseX, mouseY))
				{
					// select receives the previous tab and returns the tab to keep.
					currentTab = tab.select(currentTab);
					field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_184371_a(SoundsTC.MENU_TICK.sound, 1F));
					// Rerunning init moves the slots into the new tab's layout, and the return
					// keeps the click from reaching the slots.
					func_73866_w_();
					return;
				}
			}
		}
		super.func_73864_a(mouseX, mouseY, mouseButton);
	}
	
	/**
	 * Shift-click sends a stack from the main inventory to the trash slot, and from anywhere else
	 * back into the main inventory.
	 */
	@Override
	public boolean handleTransfer(ItemSlot clicked, KeybindContext ctx, boolean setupCursor)
	{
		if(!ctx.shift) return false;
		PlayerDataTC pd = container.playerData;
		int mainStart = -1, mainEnd = -1, trash = -1;
		for(ItemSlot s : container.slots)
		{
			if(s.getInventory() == pd.playerInventory)
			{
				// The first and last slot numbers of the main inventory, in list order, bound the
				// target range.
				if(mainStart < 0) mainStart = s.getSlotNumber();
				mainEnd = s.getSlotNumber();
			} else if(s.getInventory() == pd.trashInventory && trash < 0)
				trash = s.getSlotNumber();
		}
		// A stack from the main inventory goes to the first trash slot found; when no trash slot
		// is shown, the click is left unconsumed.
		if(clicked.getInventory() == pd.playerInventory)
		{
			if(trash < 0) return false;
			performTransfer(clicked, trash, trash, true, setupCursor);
		} else
		{
			// Stacks from any other inventory go into the main inventory's range, and the click is
			// left unconsumed if none of its slots are shown.
			if(mainStart < 0) return false;
			performTransfer(clicked, mainStart, mainEnd, true, setupCursor);
		}
		return true;
	}
}
