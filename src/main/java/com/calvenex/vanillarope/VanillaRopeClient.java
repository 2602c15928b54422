package com.calvenex.vanillarope;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = "vanillarope", dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = "vanillarope", value = Dist.CLIENT)
public class VanillaRopeClient {
    public VanillaRopeClient(ModContainer container, IEventBus modEventBus) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        // The instance method is added to the mod bus by hand because the class annotation
        // registers only static @SubscribeEvent methods.
        modEventBus.addListener(this::registerRenderers);
    }

    /** Registers the renderer for the thrown rope projectile. */
    public void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ThrownItemRenderer draws the projectile as its item
        event.registerEntityRenderer(VanillaRope.THROWN_CLIMBING_ROPE.get(),
            ThrownItemRenderer<ThrownClimbingRope>::new);
    }

    /**
     * This must stay static for the annotation-based registration to find it.
     */
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        VanillaRope.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Minecraft.getInstance() exists only on the client, so this lookup must stay in this
        // client-only class.
        VanillaRope.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
