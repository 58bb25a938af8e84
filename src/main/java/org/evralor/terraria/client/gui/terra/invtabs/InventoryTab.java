/*
 * Defines the tabs of the custom inventory screen; each tab decides which of the player's
 * accessory slot groups are placed on screen and which are pushed off-screen and made
 * non-interactive. The screen passes its GUI, a button sink and the container to repositionSlots.
 * That method walks the container's slots and compares each slot's inventory by identity against
 * the player data's armor, artifact, pet, light pet, cart, mount and hook inventories and their
 * dye and vanity counterparts. The housing tab also adds one button per known NPC type plus a
 * query button, select toggles between a tab and the hidden default tab, and getIcon picks one of
 * four sprites.
 */
package org.evralor.terraria.client.gui.terra.invtabs;

import com.zeitheron.hammercore.client.utils.UV;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.gui.SizedUV;
import org.evralor.terraria.api.client.gui.UVs;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.client.gui.mc.buttons.GuiButtonSprite;
import org.evralor.terraria.client.gui.terra.GuiNewInventory;
import org.evralor.terraria.client.gui.widgets.WidgetNPCOptions;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.net.entity.PacketShowNPCLocationOrQuery;
import org.evralor.terraria.net.util.Net;

import static org.evralor.terraria.InfoTC.id;
import static org.evralor.terraria.InfoTC.tx;
import static org.evralor.terraria.init.SoundsTC.MENU_TICK;
import static org.evralor.terraria.init.TranslationKeysTC.HOUSE;

@SideOnly(Side.CLIENT)
public abstract class InventoryTab
{
	/**
	 * Registry of the built-in tabs, filled by the static block below in the order default,
	 * equipment, housing; that block sits after the three field initializers, so each tab is
	 * already constructed when it is added.
	 */
	public static final ArrayList<InventoryTab> ALL_TABS = new ArrayList<>();
	
	/**
	 * Shows the armor and artifact slots with their dye and vanity slots, and hides the pet, light
	 * pet, cart, mount and hook slots with their dye slots; slots in neither group are left where
	 * they are. It is never drawn as a tab, and select falls back to it when the open tab is
	 * clicked again.
	 */
	public final static InventoryTab DEFAULT_TAB = new InventoryTab(
			SizedUV.fullTexture(tx("gui/tabs/equipment/inactive.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/inactive_selected.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/active.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/active_selected.png"), 16, 15)
	)
	{
		@Override
		public void repositionSlots(GuiNewInventory<?> gui, Consumer<GuiButton> addButton, ContainerNewInventory container)
		{
			PlayerDataTC pd = container.playerData;
			
			int width = gui.field_146294_l;
			int height = gui.field_146295_m;
			
			for(ItemSlot s : container.slots)
			{
				IInventory si = s.getInventory();
				
				if(pd.artifactInventory == si || pd.armorInventory == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.vanityInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.vanityInventory(pd) == si
				)
				{
					// A negative original coordinate is an offset from the right or bottom edge,
					// so originalX -30 on a 400-wide screen gives x 370; non-negative coordinates
					// are not changed here.
					if(s.originalX < 0) s.x = width + s.originalX;
					if(s.originalY < 0) s.y = height + s.originalY;
					s.isInteractible = true;
				} else
				{
					if(pd.petInventory == si || pd.lightPetInventory == si
							|| pd.cartInventory == si || pd.mountInventory == si
							|| pd.hookInventory == si || EnumInventoryType.PET_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.LIGHT_PET_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.CART_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.MOUNT_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.HOOK_INVENTORY.dyeInventory(pd) == si
					)
					{
						// Move the slot off-screen
						s.x = width + 3000000;
						// The flag is cleared along with the move, so the hidden slot is marked as
						// not interactible as well as being out of view.
						s.isInteractible = false;
					}
				}
			}
		}
		
		@Override
		public boolean isVisible()
		{
			return false;
		}
	};
	
	/**
	 * Hides every slot group it lists, including all the dye and vanity slots named in the
	 * condition, and instead lays out a grid of NPC buttons near the right edge of the screen.
	 */
	public final static InventoryTab HOUSING_TAB = new InventoryTab(
			SizedUV.fullTexture(tx("gui/tabs/housing/inactive.png"), 13, 14),
			SizedUV.fullTexture(tx("gui/tabs/housing/inactive_selected.png"), 13, 14),
			SizedUV.fullTexture(tx("gui/tabs/housing/active.png"), 13, 14),
			SizedUV.fullTexture(tx("gui/tabs/housing/active_selected.png"), 13, 14)
	)
	{
		@Override
		public void repositionSlots(GuiNewInventory<?> gui, Consumer<GuiButton> addButton, ContainerNewInventory ctr)
		{
			PlayerDataTC pd = ctr.playerData;
			
			int width = gui.field_146294_l;
			int height = gui.field_146295_m;
			
			for(ItemSlot s : ctr.slots)
			{
				IInventory si = s.getInventory();
				if(pd.petInventory == si || pd.lightPetInventory == si
						|| pd.cartInventory == si || pd.mountInventory == si
						|| pd.hookInventory == si
						|| pd.artifactInventory == si
						|| pd.armorInventory == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.vanityInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.vanityInventory(pd) == si
						|| EnumInventoryType.PET_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.LIGHT_PET_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.CART_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.MOUNT_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.HOOK_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.dyeInventory(pd) == si
				)
				{
					s.x = width + 3000000;
					s.isInteractible = false;
				}
			}
			
			// Column height is the artifact slot count plus three, in rows of 18 pixels; with 5
			// artifact slots, as is 8, so on a 400 by 300 screen the first column starts at x 376
			// and top 300 - 144 - 8 = 148.
			int as = ctr.playerData.artifactInventory.func_70302_i_() + 3;
			int x = width - 24;
			int top = height - 18 * as - 8;
			
			WorldDataTC wd = pd.world;
			WorldNPCDataTC npcData = wd.getNPCs();
			
			// The leading null entry is the housing query button
			List<NPCType> npcs = new ArrayList<>(npcData.npcs.keySet());
			npcs.add(0, null);
			
			ResourceLocation query = tx("gui/npc_heads/query.png");
			
			for(int i = 0; i < npcs.size(); ++i)
			{
				// Buttons fill a column top to bottom, then wrap into a new column 18 pixels to
				// the left once as entries have been placed.
				int c = i % as;
				// With as 8, entry 8 gets c 0 and moves x from 376 to 358 while y returns to top;
				// the i > 0 test keeps the first entry in the starting column.
				if(c == 0 && i > 0)
					x -= 18;
				int y = top + c * 18;
				
				NPCType npc = npcs.get(i);
				ResourceLocation head = npc == null ? query : npc.getNpcHead();
				
				// Each 16 by 16 button draws the tinted slot texture with the NPC head, or the
				// query icon, composed on top; all of these buttons share the id -100.
				GuiButtonSprite btn = new GuiButtonSprite(-100, x, y, 16, 16, UVs.compose(
						UVs.tint(new UV(ItemSlot.SLOT_TEXTURE, 0, 0, 256, 256), 0xD879A4),
						new UV(head, 0, 0, 256, 256)
				));
				
				// The name is captured by both callbacks below, so it is computed once per button
				// when the tab lays out, not on each click or hover.
				ITextComponent npcName = npc != null ? npcData.getFullNPCName(npc) : HOUSE.toTextComponent(id("query"));
				
				addButton.accept(
						btn.withSound(MENU_TICK.sound)
								.withCallback(() ->
								{
									// The query entry sends the packet with a null NPC to the
									// server and opens no widget.
									if(npc == null)
									{
										Net.sendToServer(new PacketShowNPCLocationOrQuery(npc));
										return;
									}
									
									WidgetNPCOptions w = new WidgetNPCOptions(npc, npcName);
									// An NPC with no options opens nothing; otherwise every
									// options widget already open is removed first, so this click
									// leaves exactly one on screen.
									if(!w.options.isEmpty())
									{
										gui.widgets.removeIf(WidgetNPCOptions.class::isInstance);
										w.initWidget(gui.field_146294_l, gui.field_146295_m);
										w.setGui(gui);
										// The position is stored as a fraction of the screen size,
										// 2 pixels left of the button and centered on it
										// vertically; for a button at x 376, a widget 60 wide and
										// a screen 400 wide, x is (376 - 60 - 2) / 400 = 0.785.
										w.x = (btn.field_146128_h - w.width - 2) / (float) w.screenWidth;
										w.y = (btn.field_146129_i + (btn.field_146121_g - w.height) / 2F) / (float) w.screenHeight;
										gui.widgets.add(w);
									}
								})
								.withHover(() ->
								{
									// The tooltip is drawn only while no options widget is open,
									// so it never overlaps the menu; like the widget, it sits 2
									// pixels left of the button and is centered on it vertically.
									if(npcName != null && !gui.widgets.stream()
											.anyMatch(WidgetNPCOptions.class::isInstance
									))
									{
										TooltipBody tb = new TooltipBody();
										tb.add(npcName.func_150254_d());
										
										// Sizes are refreshed after the text is added so that
										// getWidth and getHeight account for it in the placement
										// below.
										tb.refreshSize();
										tb.renderElement(btn.field_146128_h - tb.getWidth() - 2, btn.field_146129_i + (btn.field_146121_g - tb.getHeight()) / 2F);
									}
								})
				);
			}
		}
	};
	
	/**
	 * The inverse of the default tab: hides the armor and artifact slots with their dye and vanity
	 * slots, and shows the pet, light pet, cart, mount and hook slots with their dye and vanity
	 * slots, anchoring negative original coordinates to the right and bottom edges.
	 */
	public final static InventoryTab EQUIPMENT_TAB = new InventoryTab(
			SizedUV.fullTexture(tx("gui/tabs/equipment/inactive.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/inactive_selected.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/active.png"), 16, 15),
			SizedUV.fullTexture(tx("gui/tabs/equipment/active_selected.png"), 16, 15)
	)
	{
		@Override
		public void repositionSlots(GuiNewInventory<?> gui, Consumer<GuiButton> addButton, ContainerNewInventory container)
		{
			PlayerDataTC pd = container.playerData;
			
			int width = gui.field_146294_l;
			int height = gui.field_146295_m;
			
			for(ItemSlot s : container.slots)
			{
				IInventory si = s.getInventory();
				if(pd.artifactInventory == si || pd.armorInventory == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.dyeInventory(pd) == si
						|| EnumInventoryType.ARTIFACT_INVENTORY.vanityInventory(pd) == si
						|| EnumInventoryType.ARMOR_INVENTORY.vanityInventory(pd) == si
				)
				{
					s.x = width + 3000000;
					s.isInteractible = false;
				} else
				{
					if(pd.petInventory == si || pd.lightPetInventory == si
							|| pd.cartInventory == si || pd.mountInventory == si
							|| pd.hookInventory == si || EnumInventoryType.PET_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.LIGHT_PET_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.CART_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.MOUNT_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.HOOK_INVENTORY.dyeInventory(pd) == si
							|| EnumInventoryType.PET_INVENTORY.vanityInventory(pd) == si
							|| EnumInventoryType.LIGHT_PET_INVENTORY.vanityInventory(pd) == si
							|| EnumInventoryType.CART_INVENTORY.vanityInventory(pd) == si
							|| EnumInventoryType.MOUNT_INVENTORY.vanityInventory(pd) == si
							|| EnumInventoryType.HOOK_INVENTORY.vanityInventory(pd) == si
					)
					{
						if(s.originalX < 0) s.x = width + s.originalX;
						if(s.originalY < 0) s.y = height + s.originalY;
						s.isInteractible = true;
					}
				}
			}
		}
	};
	
	static
	{
		ALL_TABS.add(DEFAULT_TAB);
		ALL_TABS.add(EQUIPMENT_TAB);
		ALL_TABS.add(HOUSING_TAB);
	}
	
	/**
	 * Sprites for the four tab states, chosen by getIcon.
	 */
	protected final SizedUV idle, idleHover, active, activeHover;
	
	public InventoryTab(SizedUV idle, SizedUV idleHover, SizedUV active, SizedUV activeHover)
	{
		this.idle = idle;
		this.idleHover = idleHover;
		this.active = active;
		this.activeHover = activeHover;
	}
	
	/**
	 * Called by the screen to lay out the slots for this tab; addButton receives any extra buttons
	 * the tab creates, which among the tabs here only the housing tab does.
	 */
	public abstract void repositionSlots(GuiNewInventory<?> gui, Consumer<GuiButton> addButton, ContainerNewInventory container);
	
	public SizedUV getIcon(boolean isActive, boolean isSelected)
	{
		// isActive chooses the active pair and isSelected its hover variant, so (true, false)
		// gives active and (false, true) gives idleHover.
		if(isActive && isSelected) return activeHover;
		if(isActive) return active;
		if(isSelected) return idleHover;
		return idle;
	}
	
	public InventoryTab select(InventoryTab current)
	{
		// Clicking the tab that is already open returns the default tab, which closes it; any
		// other tab becomes the current one.
		return current == this ? DEFAULT_TAB : this;
	}
	
	public boolean isVisible()
	{
		// Tabs are shown unless overridden, as DEFAULT_TAB does to stay hidden.
		return true;
	}
}
