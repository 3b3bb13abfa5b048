/*
 * Creates one particle type with FabricParticleTypes.simple(), registers it as calriria:blood in
 * class_7923.field_41180, and binds BloodParticle.Factory to it in Fabric's
 * ParticleFactoryRegistry, so a spawn of that id goes through a factory built from the sprite
 * provider it is handed.
 */
package calriria;

import calriria.particle.BloodParticle;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class CalririaClient implements ClientModInitializer {
    public static final class_2400 BLOOD = FabricParticleTypes.simple();

    @Override
    public void onInitializeClient() {
        class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("calriria", "blood"), BLOOD);
        ParticleFactoryRegistry.getInstance().register(BLOOD, BloodParticle.Factory::new);
    }
}
