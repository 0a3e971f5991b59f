/*
 * Builds the chestling's mesh in code as a tree of named parts under one empty "rig" root. The
 * body, lid, four feet, eyes, brows and cheeks hang from the rig. The lock, ribbon and fringe hang
 * from the lid, and the pupils and lashes hang from their eyes. A child is placed relative to its
 * parent's pivot, so any pose applied to the lid or an eye also carries its children. The string
 * names are the keys parts are found by in the baked model, so renaming one breaks lookups by the
 * old name. The result uses a 128 by 128 texture sheet.
 */
package dev.jalveza.client;

import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/// Code-defined box model.
public final class ChestlingGeometry {
    /**
     * ChestlingClient registers this as the supplier for its LAYER, so it runs when layer
     * definitions are registered.
     */
    public static LayerDefinition create() {
        final var mesh = new MeshDefinition();
        final var root = mesh.m_171576_();
        // The rig holds no boxes and sits at the origin; it exists only as a shared parent, so
        // transforming it moves the whole chestling.
        final var rig = root.m_171599_("rig",
            CubeListBuilder.m_171558_(),
            PartPose.m_171419_(0, 0, 0));
        // Body: chest box, inner lining, rim bands, corner posts and studs.
        rig.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-7, 19, -7, 14, 1, 14).m_171514_(0, 0).m_171481_(-7, 11, -7, 14, 8, 1).m_171514_(0, 0).m_171481_(-7, 11, 6, 14, 8, 1).m_171514_(0, 0).m_171481_(-7, 11, -6, 1, 8, 12).m_171514_(0, 0).m_171481_(6, 11, -6, 1, 8, 12).m_171514_(0, 64).m_171481_(-6, 18.85F, -6, 12, .2F, 12).m_171514_(0, 64).m_171481_(-6, 11, -6.02F, 12, 7.9F, .1F).m_171514_(0, 64).m_171481_(-6, 11, 5.92F, 12, 7.9F, .1F).m_171514_(0, 64).m_171481_(-6.02F, 11, -6, .1F, 7.9F, 12).m_171514_(0, 64).m_171481_(5.92F, 11, -6, .1F, 7.9F, 12).m_171514_(64, 0).m_171481_(-7.1F, 11, -7.12F, 14.2F, 1.2F, .2F).m_171514_(64, 0).m_171481_(-7.1F, 11, 6.92F, 14.2F, 1.2F, .2F).m_171514_(64, 0).m_171481_(-7.12F, 11, -7, .2F, 1.2F, 14).m_171514_(64, 0).m_171481_(6.92F, 11, -7, .2F, 1.2F, 14).m_171514_(64, 0).m_171481_(-7.1F, 18.6F, -7.12F, 14.2F, 1.2F, .2F).m_171514_(64, 0).m_171481_(-7.1F, 18.6F, 6.92F, 14.2F, 1.2F, .2F).m_171514_(64, 0).m_171481_(-7.12F, 18.6F, -7, .2F, 1.2F, 14).m_171514_(64, 0).m_171481_(6.92F, 18.6F, -7, .2F, 1.2F, 14).m_171514_(64, 0).m_171481_(-7.15F, 11, -7.15F, 1, 9, 1).m_171514_(64, 0).m_171481_(-7.15F, 11, 6.15F, 1, 9, 1).m_171514_(64, 0).m_171481_(6.15F, 11, -7.15F, 1, 9, 1).m_171514_(64, 0).m_171481_(6.15F, 11, 6.15F, 1, 9, 1).m_171514_(64, 64).m_171481_(-6.6F, 12, -7.36F, .32F, .32F, .25F).m_171514_(64, 64).m_171481_(-6.6F, 18.8F, -7.36F, .32F, .32F, .25F).m_171514_(64, 64).m_171481_(6.3F, 12, -7.36F, .32F, .32F, .25F).m_171514_(64, 64).m_171481_(6.3F, 18.8F, -7.36F, .32F, .32F, .25F),
            PartPose.m_171419_(0, 0, 0));
        // The pivot is (0, 11, 7). The lid boxes run from z -14 to 0 and y -4 to 0 relative to it,
        // so the lid covers z -7 to 7 and y 7 to 11, meeting the walls that start at y 11.
        final var lid = rig.m_171599_("lid",
            CubeListBuilder.m_171558_().m_171514_(0, 32).m_171481_(-7, -4, -14, 14, 4, 14).m_171514_(64, 0).m_171481_(-7.12F, -1, -14.16F, 14.24F, 1.1F, .22F).m_171514_(64, 0).m_171481_(-7.12F, -1, -.05F, 14.24F, 1.1F, .22F).m_171514_(64, 0).m_171481_(-7.12F, -1, -14, .22F, 1.1F, 14).m_171514_(64, 0).m_171481_(6.9F, -1, -14, .22F, 1.1F, 14).m_171514_(64, 0).m_171481_(-6.7F, -4.12F, -14.1F, 1, .2F, 14.2F).m_171514_(64, 64).m_171481_(-6.4F, -4.29F, -13.7F, .35F, .18F, .35F).m_171514_(64, 64).m_171481_(-6.4F, -4.29F, -.6F, .35F, .18F, .35F).m_171514_(64, 0).m_171481_(5.7F, -4.12F, -14.1F, 1, .2F, 14.2F).m_171514_(64, 64).m_171481_(6, -4.29F, -13.7F, .35F, .18F, .35F).m_171514_(64, 64).m_171481_(6, -4.29F, -.6F, .35F, .18F, .35F),
            // Hinge sits at the top back rim.
            PartPose.m_171419_(0, 11, 7));
        // The lock is a lid child at z -14.3, just past the lid's front face at -14, so it swings
        // with the lid.
        lid.m_171599_("lock",
            CubeListBuilder.m_171558_().m_171514_(64, 64).m_171481_(-.9F, -.7F, -.5F, 1.8F, 3, .75F).m_171514_(96, 80).m_171481_(-.25F, .25F, -.6F, .5F, .85F, .15F),
            PartPose.m_171419_(0, 0, -14.3F));
        // Feet: ankle, toe block and sole strip.
        rig.m_171599_("leftFoot",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.6F, 0, -1.5F, 3.2F, 2.8F, 3).m_171514_(0, 80).m_171481_(-2, 2, -3, 4, 2, 5.5F).m_171514_(64, 0).m_171481_(-2.05F, 3.4F, -3.05F, 4.1F, .6F, 5.6F),
            PartPose.m_171419_(-4, 20, -4.5F));
        // All four feet share the same cube list and differ only in pivot. Their y of 20 is where
        // the body's base plate ends (19 plus height 1).
        rig.m_171599_("rightFoot",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.6F, 0, -1.5F, 3.2F, 2.8F, 3).m_171514_(0, 80).m_171481_(-2, 2, -3, 4, 2, 5.5F).m_171514_(64, 0).m_171481_(-2.05F, 3.4F, -3.05F, 4.1F, .6F, 5.6F),
            PartPose.m_171419_(4, 20, -4.5F));
        // The back pair sits wider than the front, at x ±9 and z 3.6 against the front's x ±4 and
        // z -4.5.
        rig.m_171599_("backLeft",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.6F, 0, -1.5F, 3.2F, 2.8F, 3).m_171514_(0, 80).m_171481_(-2, 2, -3, 4, 2, 5.5F).m_171514_(64, 0).m_171481_(-2.05F, 3.4F, -3.05F, 4.1F, .6F, 5.6F),
            PartPose.m_171419_(-9, 20, 3.6F));
        rig.m_171599_("backRight",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.6F, 0, -1.5F, 3.2F, 2.8F, 3).m_171514_(0, 80).m_171481_(-2, 2, -3, 4, 2, 5.5F).m_171514_(64, 0).m_171481_(-2.05F, 3.4F, -3.05F, 4.1F, .6F, 5.6F),
            PartPose.m_171419_(9, 20, 3.6F));
        // Eyes with pupils and highlights, plus brows, lashes and cheeks.
        final var leftEye = rig.m_171599_("leftEye",
            CubeListBuilder.m_171558_().m_171514_(64, 0).m_171481_(-1.95F, -2.15F, -.25F, 3.9F, 4.3F, .5F).m_171514_(96, 64).m_171481_(-1.7F, -1.9F, -.65F, 3.4F, 3.8F, .65F),
            PartPose.m_171419_(-3.5F, 13.9F, -7.5F));
        // The pupil is a child of the eye, offset by -0.7 in z so its boxes sit in front of the
        // eye white and follow any eye pose.
        leftEye.m_171599_("leftPupil",
            CubeListBuilder.m_171558_().m_171514_(112, 64).m_171481_(-.95F, -1.25F, -.12F, 1.9F, 2.5F, .22F).m_171514_(96, 80).m_171481_(-.55F, -.9F, -.3F, 1.1F, 1.8F, .2F).m_171514_(112, 80).m_171481_(-.55F, -.85F, -.53F, .55F, .6F, .2F).m_171514_(112, 80).m_171481_(.18F, .4F, -.5F, .28F, .28F, .16F),
            PartPose.m_171419_(0, 0, -.7F));
        // Brows are rig children, not eye children, so they stay put when an eye part is posed; x
        // -3.5 lines up with the left eye.
        rig.m_171599_("leftBrow",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.8F, -.3F, -.15F, 3.6F, .6F, .6F),
            PartPose.m_171419_(-3.5F, 11.45F, -8.05F));
        // Mirrors the left eye at x 3.5 with identical boxes.
        final var rightEye = rig.m_171599_("rightEye",
            CubeListBuilder.m_171558_().m_171514_(64, 0).m_171481_(-1.95F, -2.15F, -.25F, 3.9F, 4.3F, .5F).m_171514_(96, 64).m_171481_(-1.7F, -1.9F, -.65F, 3.4F, 3.8F, .65F),
            PartPose.m_171419_(3.5F, 13.9F, -7.5F));
        rightEye.m_171599_("rightPupil",
            CubeListBuilder.m_171558_().m_171514_(112, 64).m_171481_(-.95F, -1.25F, -.12F, 1.9F, 2.5F, .22F).m_171514_(96, 80).m_171481_(-.55F, -.9F, -.3F, 1.1F, 1.8F, .2F).m_171514_(112, 80).m_171481_(-.55F, -.85F, -.53F, .55F, .6F, .2F).m_171514_(112, 80).m_171481_(.18F, .4F, -.5F, .28F, .28F, .16F),
            PartPose.m_171419_(0, 0, -.7F));
        // Mirrors the left brow at x 3.5, again parented to the rig.
        rig.m_171599_("rightBrow",
            CubeListBuilder.m_171558_().m_171514_(0, 64).m_171481_(-1.8F, -.3F, -.15F, 3.6F, .6F, .6F),
            PartPose.m_171419_(3.5F, 11.45F, -8.05F));
        // The ribbon is placed relative to the lid pivot, at -4.15 just past the lid's -4 top
        // face, so it opens with the lid.
        lid.m_171599_("ribbon",
            CubeListBuilder.m_171558_().m_171514_(64, 112).m_171481_(-.65F, -.7F, -.65F, 1.3F, 1.4F, 1.3F).m_171514_(64, 112).m_171481_(-3.2F, -1.2F, -.5F, 2.6F, 2.4F, 1).m_171514_(64, 112).m_171481_(-2.6F, -1.65F, -.45F, 2, .5F, .9F).m_171514_(64, 112).m_171481_(.6F, -1.2F, -.5F, 2.6F, 2.4F, 1).m_171514_(64, 112).m_171481_(.6F, -1.65F, -.45F, 2, .5F, .9F),
            PartPose.m_171419_(-4, -4.15F, -8));
        // Six 2-wide tabs sit at z -14.45 in front of the lid face. The inner pair leaves a gap
        // from x -0.5 (that is, -2.5 + 2) to 0.5, in line with the lock.
        lid.m_171599_("fringe",
            CubeListBuilder.m_171558_().m_171514_(96, 96).m_171481_(-6.7F, -3.1F, -14.45F, 2, 2.2F, .35F).m_171514_(96, 96).m_171481_(-4.6F, -3.1F, -14.45F, 2, 2.2F, .35F).m_171514_(96, 96).m_171481_(-2.5F, -3.1F, -14.45F, 2, 2.2F, .35F).m_171514_(96, 96).m_171481_(.5F, -3.1F, -14.45F, 2, 2.2F, .35F).m_171514_(96, 96).m_171481_(2.6F, -3.1F, -14.45F, 2, 2.2F, .35F).m_171514_(96, 96).m_171481_(4.7F, -3.1F, -14.45F, 2, 2.2F, .35F),
            PartPose.m_171419_(0, 0, 0));
        // Cheeks sit at x ±5.6 and y 16, beside and below the eyes centred at y 13.9.
        rig.m_171599_("leftCheek",
            CubeListBuilder.m_171558_().m_171514_(112, 96).m_171481_(-.8F, -.35F, -.3F, 1.6F, .7F, .25F),
            PartPose.m_171419_(-5.6F, 16, -7.85F));
        // The lashes are an eye child with no offset, so they share the eye's pivot; the two
        // upright strands sit on the outer, negative-x side.
        leftEye.m_171599_("leftLashes",
            CubeListBuilder.m_171558_().m_171514_(96, 80).m_171481_(-1.8F, -2, -.7F, 3.6F, .3F, .25F).m_171514_(96, 80).m_171481_(-2.3F, -2.65F, -.65F, .3F, 1, .25F).m_171514_(96, 80).m_171481_(-1.75F, -2.65F, -.65F, .3F, 1, .25F),
            PartPose.m_171419_(0, 0, 0));
        rig.m_171599_("rightCheek",
            CubeListBuilder.m_171558_().m_171514_(112, 96).m_171481_(-.8F, -.35F, -.3F, 1.6F, .7F, .25F),
            PartPose.m_171419_(5.6F, 16, -7.85F));
        // The right lashes put their upright strands on the positive-x side instead.
        rightEye.m_171599_("rightLashes",
            CubeListBuilder.m_171558_().m_171514_(96, 80).m_171481_(-1.8F, -2, -.7F, 3.6F, .3F, .25F).m_171514_(96, 80).m_171481_(1.25F, -2.65F, -.65F, .3F, 1, .25F).m_171514_(96, 80).m_171481_(1.8F, -2.65F, -.65F, .3F, 1, .25F),
            PartPose.m_171419_(0, 0, 0));
        // The largest texture offsets used are 112 on each axis, and every box's texture region
        // must fit inside this 128 by 128 sheet.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
