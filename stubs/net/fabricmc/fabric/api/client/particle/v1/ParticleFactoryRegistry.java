// Stand-in for Fabric API's particle factory registry.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_4002;
import net.minecraft.class_707;

public enum ParticleFactoryRegistry {
    INSTANCE;

    private final Map<Object, PendingParticleFactory<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }
    /**
     * Only stores the factory; Fabric API later calls create with loaded sprites.
     */
    public <T> void register(T type, PendingParticleFactory<T> factory) { factories.put(type, factory); }
    public <T> PendingParticleFactory<T> get(T type) { return (PendingParticleFactory<T>) factories.get(type); }

    public interface PendingParticleFactory<T> {
        class_707<T> create(class_4002 sprites);
    }
}
