package net.mcreator.butterflyfairy.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties.
 */
public class BloclItem extends Item {
	public BloclItem() {
		super(new Item.Properties());
	}
}
