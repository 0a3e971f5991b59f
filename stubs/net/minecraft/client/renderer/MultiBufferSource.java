// Stand-in for Minecraft's MultiBufferSource; drawLabel takes the labels a font would draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.network.chat.*;
import org.joml.Matrix4f;

public interface MultiBufferSource {
   VertexConsumer getBuffer(RenderType type);
   void drawLabel(Component text, Matrix4f pose);
}
