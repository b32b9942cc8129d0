// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
  public static final Item AIR = register("air", new Item.Properties());

  static {
    // Registered without constant fields, unlike Minecraft, so reach them through the registry.
    for (String name : new String[] {"stone", "dirt", "stick"}) {
      register(name, new Item.Properties());
    }
    register("ender_pearl", new Item.Properties().stacksTo(16));
    register("diamond_sword", new Item.Properties().sword(ToolMaterial.DIAMOND, 3.0F, -2.4F));
    register("iron_pickaxe", new Item.Properties().pickaxe(ToolMaterial.IRON, 1.0F, -2.8F));
  }

  private static Item register(String name, Item.Properties properties) {
    ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.parse(name));
    return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
  }
}
