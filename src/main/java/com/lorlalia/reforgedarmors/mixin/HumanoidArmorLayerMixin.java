/*
 * Hooks vanilla humanoid armor rendering so that, for each armor slot, stacks the client helper
 * accepts are drawn by its reforged renderer instead of the default piece. The hook sits just
 * after the slot's part visibility is applied, so the passed model already shows only that slot's
 * parts.
 */
package com.lorlalia.reforgedarmors.mixin;

import com.lorlalia.reforgedarmors.client.ReforgedArmorClient;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public class HumanoidArmorLayerMixin {

    // Runs once the vanilla model has been set up for the slot; replaced armor is rendered here and vanilla rendering is skipped
    @Inject(method = "renderArmorPiece", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/entity/layers/HumanoidArmorLayer;setPartVisibility(Lnet/minecraft/client/model/HumanoidModel;Lnet/minecraft/world/entity/EquipmentSlot;)V", shift = At.Shift.AFTER), cancellable = true)
    private void reforgedArmors$swapArmorModel(PoseStack poseStack, MultiBufferSource buffers, LivingEntity entity, EquipmentSlot slot, int light, HumanoidModel<?> model, CallbackInfo ci) {
        // Reads whatever the entity currently wears in this slot; the replacement decision rests
        // on that stack alone.
        ItemStack stack = entity.getItemBySlot(slot);

        // Declined stacks leave the callback uncancelled, so vanilla rendering goes on unchanged.
        if (!ReforgedArmorClient.shouldReplace(stack)) {
            return;
        }

        ReforgedArmorClient.renderReforged(entity, stack, slot, model, poseStack, buffers, light);
        // Cancelling after the custom render stops the rest of renderArmorPiece, so vanilla armor
        // is not drawn over it.
        ci.cancel();
    }
}
