/*
 * Animates and draws a small chest-shaped creature model. The constructor looks up named parts
 * once, with the pupils taken from under the eyes rather than from the rig. The per-frame pose
 * method first resets every part, then poses it from the entity's size, skin, walk, waiting,
 * scared and biting state, and from its lid value, tick count and id. The draw method hands the
 * whole tree to the root part.
 */
package dev.jalveza.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.jalveza.ChestlingEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public final class ChestlingModel extends EntityModel<ChestlingEntity> {
    private final ModelPart root;
    private final ModelPart rig;
    private final ModelPart body;
    private final ModelPart lid;
    private final ModelPart leftFoot;
    private final ModelPart rightFoot;
    private final ModelPart backLeft;
    private final ModelPart backRight;
    private final ModelPart leftEye;
    private final ModelPart rightEye;
    private final ModelPart leftPupil;
    private final ModelPart rightPupil;
    private final ModelPart leftBrow;
    private final ModelPart rightBrow;

    /**
     * Throws nothing itself, but every named part must exist in the given tree or the lookups
     * fail.
     */
    public ChestlingModel(ModelPart root) {
        this.root = root;
        this.rig = root.m_171324_("rig");
        this.body = rig.m_171324_("body");
        this.lid = rig.m_171324_("lid");
        this.leftFoot = rig.m_171324_("leftFoot");
        this.rightFoot = rig.m_171324_("rightFoot");
        this.backLeft = rig.m_171324_("backLeft");
        this.backRight = rig.m_171324_("backRight");
        this.leftEye = rig.m_171324_("leftEye");
        this.rightEye = rig.m_171324_("rightEye");
        this.leftPupil = leftEye.m_171324_("leftPupil");
        this.rightPupil = rightEye.m_171324_("rightPupil");
        this.leftBrow = rig.m_171324_("leftBrow");
        this.rightBrow = rig.m_171324_("rightBrow");
    }

    @Override
    public void m_6973_(ChestlingEntity entity, float walkPos, float walkSpeed,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // Put every part back to its initial pose before animating this frame.
        root.m_171331_().forEach(ModelPart::m_233569_);
        boolean large = entity.large();
        // Doubling and clamping walkSpeed means 0.3 gives move 0.6 and anything from 0.5 up gives
        // full motion.
        float move = Mth.m_14036_(walkSpeed * 2f, 0f, 1f);
        float phase = walkPos * 1.45f;
        // Lock and ribbon get the reciprocal of this factor, so the two multiply to 1 (1.5/0.7
        // times 0.7/1.5).
        float vesselScale = large ? 1.5f / 0.7f : 1f;
        body.f_233553_ = lid.f_233553_ = vesselScale;
        lid.m_171324_("lock").f_233553_ = large ? 0.7f / 1.5f : 1f;
        backRight.f_104207_ = backLeft.f_104207_ = large;
        boolean fancySkin = entity.skin() > 0;
        lid.m_171324_("ribbon").f_104207_ = fancySkin;
        lid.m_171324_("ribbon").f_233553_ = large ? 0.7f / 1.5f : 1f;
        for (String side : new String[]{"left","right"}) {
            ModelPart eye = side.equals("left") ? leftEye : rightEye;
            eye.m_171324_(side+"Lashes").f_104207_ = fancySkin;
            ModelPart cheek = rig.m_171324_(side+"Cheek");
            cheek.f_104207_ = fancySkin;
            cheek.f_104200_ = (side.equals("left") ? -1 : 1) * (large ? 11f : 5.6f);
        }
        lid.m_171324_("fringe").f_104207_ = fancySkin;
        leftFoot.f_104200_ = large ? -9f : -4f;
        rightFoot.f_104200_ = large ? 9f : 4f;
        leftFoot.f_104202_ = rightFoot.f_104202_ = -4.5f;
        // Front feet swing opposite each other, and each back foot mirrors the front foot on its
        // other side.
        float stride = Mth.m_14089_(phase) * 0.58f * move;
        leftFoot.f_104203_ = stride;
        rightFoot.f_104203_ = -stride;
        backLeft.f_104203_ = -stride; backRight.f_104203_ = stride;
        // Bobbing uses the absolute sine, so it dips twice per stride cycle; a slow idle sine of
        // amplitude 0.1 is added on top.
        rig.f_104201_ = -Math.abs(Mth.m_14031_(phase)) * 0.55f * move + Mth.m_14031_(ageInTicks * 0.065f) * 0.1f;
        // The slow idle sway is added only when move is under 0.1, so it does not mix with walking
        // sway.
        rig.f_104205_ = Mth.m_14031_(phase) * 0.045f * move + (move < 0.1f ? Mth.m_14031_(ageInTicks * 0.045f) * 0.012f : 0f);
        rig.f_104203_ = entity.waiting() ? 0.035f : 0f;

        if (entity.waiting()) {
            // Placed after the walk math, so a waiting entity's fixed heights override the bob
            // just computed.
            leftFoot.f_104201_ = rightFoot.f_104201_ = backLeft.f_104201_ = backRight.f_104201_ = 19.2f; rig.f_104201_ = .75f;
        }
        if (entity.scared() > 0) rig.f_104205_ += Mth.m_14031_(ageInTicks * 2.8f) * 0.035f;

        // Fraction of the current tick, used to blend the lid from its previous to its current
        // value; fully open (1) gives -1.22.
        float partial = Mth.m_14036_(ageInTicks - entity.f_19797_, 0f, 1f);
        float open = Mth.m_14179_(partial, entity.oldLid, entity.lid);
        lid.f_104203_ = -open * 1.22f;
        leftEye.f_104200_ = leftBrow.f_104200_ = large ? -7f : -3.5f;
        rightEye.f_104200_ = rightBrow.f_104200_ = large ? 7f : 3.5f;

        // Adding the id times 17 offsets each entity's 97-tick cycle so they don't blink together.
        float t = (ageInTicks + entity.m_19879_()*17) % 97f;
        // The first blink peaks at t 2.5; a second one in t 10–14 happens only when the integer
        // cycle count is a multiple of 3.
        float blink = t < 5f ? Mth.m_14031_(t / 5f * Mth.f_13088_) :
                t > 10f && t < 14f && ((entity.f_19797_+entity.m_19879_()*17)/97)%3 == 0 ? Mth.m_14031_((t - 10f) / 4f * Mth.f_13088_) : 0f;
        float eyeY = entity.scared() > 0 ? 1.13f : entity.waiting() ? 0.85f : 1f;
        // At the blink peak the eye's factor falls to 0.06 of eyeY.
        leftEye.f_233554_ = rightEye.f_233554_ = eyeY * (1f - .94f * blink);

        // A yaw of 32.5 gives 0.5 times 0.52, or 0.26, plus a slow drift of up to 0.12.
        float glance = Mth.m_14036_(netHeadYaw / 65f, -1f, 1f) * .52f + Mth.m_14031_(ageInTicks * .028f) * .12f;
        leftPupil.f_104200_ = rightPupil.f_104200_ = glance;
        leftPupil.f_104201_ = rightPupil.f_104201_ = Mth.m_14036_(headPitch / 70f, -.5f, .5f) + (entity.biting() > 0 ? .18f : 0f);
        leftBrow.f_104205_ = entity.scared() > 0 ? -.22f : entity.waiting() ? .1f : -.06f;
        rightBrow.f_104205_ = -leftBrow.f_104205_;
        if (entity.scared() > 0) { leftBrow.f_104201_ -= .55f; rightBrow.f_104201_ -= .55f; }
    }

    @Override
    public void m_7695_(PoseStack poses, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        // Colour and light values pass straight through to the root part.
        root.m_104306_(poses, buffer, light, overlay, r, g, b, a);
    }
}
