/*
 * Mod entry point. The two unbreakable gold-tier lucky tools are registered by static
 * initializers, then onInitialize loads the config and registers the lifecycle and lucky-tool
 * hooks. The server reference is set on SERVER_STARTED and cleared on SERVER_STOPPED, and
 * Randomizer.enchant skips enchanting while it is null. Each server start also resets the
 * drop-milestone counter, so counting begins at zero for every run.
 */
package com.obleto;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ObleTo implements ModInitializer {

    public static final String MOD_ID = "random_everything";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Null before a server has started and after it stops.
     */
    private static volatile MinecraftServer server;

    public static MinecraftServer server() {
        return server;
    }

    /**
     * Static initializers run when the class loads, before onInitialize, and LuckyToolEvents
     * compares held stacks against these exact instances.
     */
    public static final Item LUCKY_SWORD = registerTool(
            "lucky_sword",
            new Item.Properties().sword(ToolMaterial.GOLD, 3.0F, -2.4F)
    );

    public static final Item LUCKY_PICKAXE = registerTool(
            "lucky_pickaxe",
            new Item.Properties().pickaxe(ToolMaterial.GOLD, 1.0F, -2.8F)
    );

    private static Item registerTool(String name, Item.Properties properties) {
        Identifier id = Identifier.fromNamespaceAndPath(MOD_ID, name);
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
        // The registry key must be set on the properties before the Item is built. The same key is
        // then used to register it.
        Item item = new Item(properties
                .setId(key)
                .component(DataComponents.UNBREAKABLE, Unit.INSTANCE));
        return Registry.register(BuiltInRegistries.ITEM, key, item);
    }

    @Override
    public void onInitialize() {
        // Loaded first, so the hooks and the log line below read the values from the file rather
        // than the defaults.
        ChaosConfig.load();

        ServerLifecycleEvents.SERVER_STARTED.register(startedServer -> {
            server = startedServer;
            DropMilestones.reset();
        });
        ServerLifecycleEvents.SERVER_STOPPED.register(stoppedServer -> server = null);

        LuckyToolEvents.register();

        LOGGER.info(
                "Random Everything enabled: drops={}, recipes={}, mobs={}, structures={}",
                ChaosConfig.get().randomizeDrops,
                ChaosConfig.get().randomizeRecipes,
                ChaosConfig.get().randomizeMobs,
                ChaosConfig.get().randomizeStructures
        );
    }
}
