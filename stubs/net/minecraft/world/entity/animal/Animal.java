// Stand-in for Minecraft's Animal: a mob whose food is wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class Animal extends Mob {
	public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

	public boolean isFood(ItemStack stack) { return stack.getItem() == Items.WHEAT; }
}
