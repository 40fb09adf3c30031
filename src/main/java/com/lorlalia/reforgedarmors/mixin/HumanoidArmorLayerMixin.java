package com.lorlalia.reforgedarmors.mixin;

import com.lorlalia.reforgedarmors.client.ReforgedArmorClient;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public class HumanoidArmorLayerMixin {

    // Runs once the vanilla model has been set up for the slot; replaced armor is rendered here and vanilla rendering is skipped
    @Inject(method = "method_4169", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_970;method_4170(Lnet/minecraft/class_572;Lnet/minecraft/class_1304;)V", shift = At.Shift.AFTER), cancellable = true)
    private void reforgedArmors$swapArmorModel(class_4587 PoseStack, class_4597 VertexConsumerProvider, class_1309 EntityPlayer, class_1304 EquipmentSlot, int Integer, class_572<?> HumanoidModel, CallbackInfo ci) {
        class_1799 stack = EntityPlayer.method_6118(EquipmentSlot);

        // Stacks that are not replaced return without cancelling, so vanilla renders them
        // unchanged.
        if (!ReforgedArmorClient.shouldReplace(stack)) {
            return;
        }

        // Passes the model vanilla has already set up for this slot.
        ReforgedArmorClient.renderReforged(EntityPlayer, stack, EquipmentSlot, HumanoidModel, PoseStack, VertexConsumerProvider, Integer);
        // Cancelling stops vanilla from also drawing its own armor for this slot, so the piece is
        // not rendered twice.
        ci.cancel();
    }
}
