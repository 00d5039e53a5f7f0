package net.mcreator.butterflyfairy.item;

import net.minecraft.world.item.Item;

/**
 * Plain item with default properties.
 */
public class CoreItem extends Item {
	public CoreItem() {
		super(new Item.Properties());
	}
}
