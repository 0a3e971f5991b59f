/*
 * Checks the chestling's renderer and model. A recording buffer source notes the texture path of
 * each buffer requested, and for each label its text, colour and height; its vertex consumer drops
 * every vertex. render() clears that record and draws the chestling once. The model test bakes the
 * registered layer, runs the model's animation method and reads part positions, rotations, scales
 * and visibility.
 */
package dev.jalveza;

import static org.junit.jupiter.api.Assertions.*;
import java.util.*;
import com.mojang.blaze3d.vertex.*;
import dev.jalveza.client.*;
import net.minecraft.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ChestlingRenderTest {
   final World world = new World();
   final ChestlingEntity pet = world.awaken(world.player(.5, 3.5, 1), 0);
   final List<String> drawn = new ArrayList<>();
   final MultiBufferSource buffers = new MultiBufferSource() {
      public VertexConsumer getBuffer(RenderType type) {
         drawn.add(type.texture().path());
         return (x, y, z) -> { };
      }

      public void drawLabel(Component text, Matrix4f pose) {
         var colour = text.getStyle().getColor();
         // m31 is the y translation of the pose matrix, so it gives the label's height above the
         // entity.
         drawn.add(text.getString() + (colour == null ? "" : " " + colour.getValue()) + " at " + pose.m31());
      }
   };

   List<String> render() {
      drawn.clear();
      world.renderer().m_7392_(pet, 0, 0, new PoseStack(), buffers, 0);
      return drawn;
   }

   @Test
   void theRendererDrawsTheSkinsTextureAndThePhrase() {
      var textures = List.of("chestling", "sakura", "yuki", "aoi");
      for (int skin = 0; skin < 4; skin++) {
         pet.setSkin(skin);
         // While no phrase is shown, each of the four skins draws with its own texture and nothing
         // else.
         assertEquals(List.of("textures/entity/" + textures.get(skin) + ".png"), render());
      }
      pet.say(11);
      int yellow = ChatFormatting.YELLOW.getColor();
      // Phrase 11 shows as a yellow label at 1.625.
      assertEquals("Take a look! " + yellow + " at 1.625", render().get(1));
      pet.m_6593_(Component.literal("Bob"));
      // A custom name takes the 1.625 spot and pushes the phrase up by 0.3, to 1.925.
      assertEquals(List.of("Bob at 1.625", "Take a look! " + yellow + " at 1.925"), render().subList(1, 3));
   }

   @Test
   void theModelAnimatesTheLidWaitingSizeAndSkin() {
      var root = world.loader.layers.get(ChestlingClient.LAYER).bakeRoot();
      var model = new ChestlingModel(root);
      var rig = root.m_171324_("rig");
      var lid = rig.m_171324_("lid");
      // Setting both the lid and its previous value to 1 makes the partial tick irrelevant.
      pet.lid = pet.oldLid = 1;
      pet.setSkin(0);
      model.m_6973_(pet, 0, 0, 0, 0, 0);
      // A fully open lid sets the lid's f_104203_ to -1.22.
      assertEquals(-1.22F, lid.f_104203_);
      assertFalse(rig.m_171324_("backLeft").f_104207_);
      // Small, following and on skin 0, it hides the back corner, ribbon, fringe, cheek and
      // lashes.
      assertFalse(lid.m_171324_("ribbon").f_104207_ || lid.m_171324_("fringe").f_104207_
         || rig.m_171324_("leftCheek").f_104207_ || rig.m_171324_("leftEye").m_171324_("leftLashes").f_104207_);
      pet.setWaiting(true);
      pet.configure(true, null);
      pet.setSkin(2);
      // Waiting, large and on skin 2, it moves and stretches the rig and shows all of those parts.
      model.m_6973_(pet, 0, 0, 0, 0, 0);
      assertEquals(List.of(.75F, 19.2F, 1.5F / .7F, -7F, -9F), List.of(rig.f_104201_, rig.m_171324_("leftFoot").f_104201_,
         rig.m_171324_("body").f_233553_, rig.m_171324_("leftEye").f_104200_, rig.m_171324_("leftFoot").f_104200_));
      assertTrue(rig.m_171324_("backLeft").f_104207_ && lid.m_171324_("ribbon").f_104207_
         && rig.m_171324_("leftCheek").f_104207_ && rig.m_171324_("leftEye").m_171324_("leftLashes").f_104207_);
   }
}
