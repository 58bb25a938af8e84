// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.EntityEquipmentSlot (host enum; only what the mod calls).
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
	MAINHAND(EntityEquipmentSlot.Type.HAND, 0, 0, "mainhand"), OFFHAND(EntityEquipmentSlot.Type.HAND, 1, 5, "offhand"), FEET(EntityEquipmentSlot.Type.ARMOR, 0, 1, "feet"), LEGS(EntityEquipmentSlot.Type.ARMOR, 1, 2, "legs"), CHEST(EntityEquipmentSlot.Type.ARMOR, 2, 3, "chest"), HEAD(EntityEquipmentSlot.Type.ARMOR, 3, 4, "head");

	private final EntityEquipmentSlot.Type slotType;
	private final int index, slotIndex;
	private final String name;

	EntityEquipmentSlot(EntityEquipmentSlot.Type type, int index, int slotIndex, String name)
	{
		this.slotType = type;
		this.index = index;
		this.slotIndex = slotIndex;
		this.name = name;
	}

	public static enum Type
	{
		HAND, ARMOR;
	}
}
