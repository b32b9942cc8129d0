// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public record Item(Properties properties) {
  public int getDefaultMaxStackSize() { return properties.maxStackSize; }
  public String getTool() { return properties.tool; }
  public String toString() { return properties.id.location().toString(); }

  public static class Properties {
    private ResourceKey<Item> id;
    private String tool = "";
    private int maxStackSize = 64;

    /**
     * Ignores material, damage and speed, which Minecraft turns into attributes.
     */
    public Properties sword(ToolMaterial material, float damage, float speed) { return tool("sword"); }
    public Properties pickaxe(ToolMaterial material, float damage, float speed) { return tool("pickaxe"); }

    private Properties tool(String kind) {
      tool = kind;
      return stacksTo(1);
    }

    public Properties stacksTo(int size) {
      maxStackSize = size;
      return this;
    }

    public Properties setId(ResourceKey<Item> key) {
      id = key;
      return this;
    }

    /**
     * Discards the component; Minecraft stores it.
     */
    public Properties component(String type, Object value) { return this; }
  }
}
