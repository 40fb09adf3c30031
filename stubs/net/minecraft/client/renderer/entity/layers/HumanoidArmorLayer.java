// Stand-in for Minecraft's HumanoidArmorLayer: draws the vanilla piece unless the injection is cancelled.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class HumanoidArmorLayer<T extends LivingEntity, A extends HumanoidModel<?>> {

    public void renderArmorPiece(PoseStack poseStack, MultiBufferSource buffers, T entity, EquipmentSlot slot,
            int light, A model) {
        setPartVisibility(model, slot);
        CallbackInfo ci = new CallbackInfo("renderArmorPiece", true);
        afterSetPartVisibility(poseStack, buffers, entity, slot, light, model, ci);
        if (ci.isCancelled()) return;
        // Records a text line here, where Minecraft draws the armor model.
        buffers.drawn.add("vanilla " + slot + " "
                + entity.getItemBySlot(slot).get(DataComponents.EQUIPPABLE).assetId().orElseThrow().location());
    }

    /**
     * Empty in this stub; Minecraft hides the model and shows only the slot's parts.
     */
    protected void setPartVisibility(A model, EquipmentSlot slot) {}

    /** Where Mixin injects in the game; a host overrides it. */
    protected void afterSetPartVisibility(PoseStack poseStack, MultiBufferSource buffers, T entity,
            EquipmentSlot slot, int light, A model, CallbackInfo ci) {}
}
