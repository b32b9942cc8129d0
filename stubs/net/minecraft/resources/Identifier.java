// Stand-in for Minecraft.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
  public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

  /**
   * Unlike Minecraft, characters are not validated here.
   */
  public static Identifier parse(String id) {
    String[] parts = id.split(":", 2);
    return parts.length == 1 ? new Identifier("minecraft", id) : new Identifier(parts[0], parts[1]);
  }

  public String toString() { return namespace + ":" + path; }
}
