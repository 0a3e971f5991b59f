/*
 * Client-only hooks on the mod bus register the chestling's model layer, built by
 * ChestlingGeometry, and its renderer. The renderer draws the mob. While the mob is saying
 * something, it adds a yellow translated label. It picks one of four textures by the entity's skin
 * value.
 */
package dev.jalveza.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.jalveza.ChestlingEntity;
import dev.jalveza.Jalveza;

import net.minecraft.ChatFormatting;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Jalveza.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ChestlingClient {
    /**
     * The same key is used for the layer registration and for the renderer's baked-part lookup, so
     * both must stay in step.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(Jalveza.id("chestling"), "main");

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions e) {
        e.registerLayerDefinition(LAYER, ChestlingGeometry::create);
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(Jalveza.CHESTLING.get(), Renderer::new);
    }

    public static final class Renderer extends MobRenderer<ChestlingEntity, ChestlingModel> {
        public Renderer(EntityRendererProvider.Context ctx) {
            // The last argument is the shadow radius.
            super(ctx, new ChestlingModel(ctx.m_174023_(LAYER)), .55F);
        }

        @Override
        public void m_7392_(ChestlingEntity entity, float yaw, float partial, PoseStack pose,
            MultiBufferSource buffers, int light) {
            super.m_7392_(entity, yaw, partial, pose, buffers, light);
            // When phrase() is negative or sayTime() is not positive, only the mob is drawn.
            if (entity.phrase() >= 0 && entity.sayTime() > 0) {
                // The push/pop pair keeps the label's offset from leaking into later rendering on
                // the same pose stack.
                pose.m_85836_();
                // When m_6512_ is true, the phrase is raised by 0.3.
                if (this.m_6512_(entity))
                    pose.m_85837_(0, .3, 0);
                this.m_7649_(entity, Component.m_237115_(entity.phraseKey()).m_130940_(ChatFormatting.YELLOW), pose,
                    buffers, light);
                pose.m_85849_();
            }
        }

        @Override
        public ResourceLocation m_5478_(ChestlingEntity entity) {
            // Skins 1–3 map to named textures, and any other value, 0 included, falls back to the
            // default; e.g. skin 2 gives jalveza:textures/entity/yuki.png.
            final var skin = switch (entity.skin()) {
                case 1 -> "sakura";
                case 2 -> "yuki";
                case 3 -> "aoi";
                default -> "chestling";
            };
            return Jalveza.id("textures/entity/" + skin + ".png");
        }
    }
}
