package org.evralor.terraria.client.gui.api.inventory;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.init.SoundsTC;

/**
 * A slot of a {@link ContainerTerraria}: one index of an inventory shown at x, y with its own slot
 * and item size. A negative original x or y anchors the slot to the right or bottom edge.
 */
public class ItemSlot
{
	public static final ResourceLocation SLOT_TEXTURE = InfoTC.tx("gui/slot.png");
	
	protected final IInventory inventory;
	protected final int index;
	/**
	 * Kept as given; x and y may be moved later, for example by a tab.
	 */
	public final int originalX, originalY;
	public int x, y;
	public int iwidth, iheight, swidth, sheight;
	/**
	 * Slots moved off screen by a tab are not interactible.
	 */
	public boolean isInteractible = true;
	/**
	 * While set, each set skips markDirty; stopping marks the slot dirty once.
	 */
	protected boolean multiStacking;
	/**
	 * The container this slot was added to; it is told about every change.
	 */
	public Container listener;
	/**
	 * Both are set by ContainerTerraria. slotNumber stays -1 until the slot is added, and
	 * cachedStack changes with each change check.
	 */
	int slotNumber = -1;
	ItemStack cachedStack = ItemStack.field_190927_a;
	
	public ItemSlot(IInventory inventory, int index, int x, int y, int itemWidth, int itemHeight, int slotWidth, int slotHeight)
	{
		this.inventory = inventory;
		this.index = index;
		this.originalX = this.x = x;
		this.originalY = this.y = y;
		this.iwidth = itemWidth;
		this.iheight = itemHeight;
		this.swidth = slotWidth;
		this.sheight = slotHeight;
	}
	
	public IInventory getInventory()
	{
		return inventory;
	}
	
	/**
	 * The index of this slot in its container's slot list.
	 */
	public int getSlotNumber()
	{
		return slotNumber;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public int getSlotWidth()
	{
		return swidth;
	}
	
	public int getSlotHeight()
	{
		return sheight;
	}
	
	public int getItemWidth()
	{
		return iwidth;
	}
	
	public int getItemHeight()
	{
		return iheight;
	}
	
	public ItemStack getStack()
	{
		// Reads the inventory on every call; nothing is kept here.
		return inventory.func_70301_a(index);
	}
	
	/**
	 * The stack as of the container's last change check.
	 */
	public ItemStack getCachedStack()
	{
		return cachedStack;
	}
	
	public void setStack(ItemStack stack)
	{
		inventory.func_70299_a(index, stack);
		if(!multiStacking)
			markDirty();
	}
	
	/**
	 * Called before a new stack is set, while getStack still gives the outgoing one.
	 */
	public void onPreSetStack(ItemStack newStack)
	{
	}
	
	public void onPostSetStack()
	{
	}
	
	public boolean isStackValid(ItemStack stack)
	{
		// An empty stack is always valid, so a slot can be emptied whatever the inventory's rules.
		return stack.func_190926_b() || inventory.func_94041_b(index, stack);
	}
	
	public void startMultistacking()
	{
		multiStacking = true;
	}
	
	/**
	 * Always marks the slot dirty once, even if no set happened while multistacking.
	 */
	public void stopMultistacking()
	{
		multiStacking = false;
		markDirty();
	}
	
	public void markDirty()
	{
		// The container's change check runs at once, so notifySlotChange fires from within
		// setStack.
		inventory.func_70296_d();
		if(listener != null)
			listener.func_75142_b();
	}
	
	/**
	 * The sound played when a stack is taken out of this slot.
	 */
	public Object getTakeOutSound()
	{
		return SoundsTC.GRAB;
	}
	
	public void handleItemTooltip(ItemStack stack, TooltipBody lines)
	{
	}
	
	public void drawSlotBackground()
	{
		// Slots that are not interactible draw no background.
		if(!isInteractible) return;
		UtilsFX.bindTexture(SLOT_TEXTURE);
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		// The slot texture at x, y, sized swidth by sheight.
		RenderUtil.drawFullTexturedModalRect(x, y, swidth, sheight);
	}
}
