/*
 * Drives BloodParticle through the stub game classes: each test spawns calriria:blood particles
 * into a world of unit blocks, ticks them, draws them with the camera at the origin, then checks
 * recorded vertices, played sounds and whether method_3086 still reports them alive.
 */
package calriria.particle;

import static org.junit.Assert.*;

import java.util.List;

import calriria.CalririaClient;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.*;
import org.junit.Test;

public class BloodParticleTest {
    /**
     * JUnit 4 makes a new instance per test, so blocks and sounds never carry over between tests.
     */
    private final class_638 world = new class_638();

    static {
        // Runs once, before any spawn looks the id up in the registry.
        new CalririaClient().onInitializeClient();
    }

    private class_703 spawn(double x, double y, double z, double vx, double vz) {
        class_2400 type = class_7923.field_41180.get(class_2960.method_60654("calriria:blood"));
        return ParticleFactoryRegistry.getInstance().get(type).create(new class_4002() {}).method_3090(type, world, x, y, z, vx, 0, vz);
    }

    private static List<Float> tickAndDraw(class_703 particle, int ticks) {
        for (int i = 0; i < ticks; i++) particle.method_3070();
        class_4588 quad = new class_4588();
        particle.method_3074(quad, new class_4184(new class_243(0, 0, 0)), 1);
        return quad.values;
    }

    private static void assertThirdVertex(List<Float> quad, double... xyz) {
        // Ten values per vertex, so indices 20 to 22 are the third vertex's x, y and z.
        for (int i = 0; i < 3; i++) assertEquals(xyz[i], quad.get(20 + i), 1e-4);
    }

    @Test
    public void startRegistersTheParticle() {
        assertTrue(spawn(0, 0, 0, 0, 0) instanceof BloodParticle);
    }

    @Test
    public void fallsLandsFlatAndStays() {
        world.setBlock(0, 0, 0);
        class_703 particle = spawn(0.5, 3, 0.5, 0, 0);
        // Lands on tick 10 at speed 0.36: size 0.5 * (1 + 0.54).
        assertThirdVertex(tickAndDraw(particle, 10), 1.27, 1.001, 1.27);
        assertThirdVertex(tickAndDraw(particle, 30), 1.27, 1.001, 1.27);
        assertEquals(List.of("sound field_28035 field_15256 at 0.50 1.00 0.50 volume 0.72 pitch 2.00"), world.sounds);
    }

    @Test
    public void sticksToAWallByItsRules() {
        world.setBlock(2, 0, 0);
        // Hits on tick 2 at speed 0.3027: size 0.5 * 1.3027, upright at x 1.9 + 0.0635.
        assertThirdVertex(tickAndDraw(spawn(1.5, 0.5, 0.5, 0.3, 0), 2), 1.9635, 1.0313, -0.1513);
        // Both axes hit: the larger wins, a tie goes to Z.
        world.setBlock(2, 0, 1);
        world.setBlock(1, 0, 2);
        // vx 0.3 beats vz 0.25, so it sticks to the block at x 2 and the first vertex's x matches.
        assertEquals(1.9635, tickAndDraw(spawn(1.5, 0.5, 1.5, 0.3, 0.25), 2).get(0), 1e-4);
        // Equal speeds pick the block at z 2, so the first vertex's z takes the value.
        assertEquals(1.9635, tickAndDraw(spawn(1.5, 0.5, 1.5, 0.3, 0.3), 2).get(2), 1e-4);
        // At 0.01 it does not stick.
        assertTrue(tickAndDraw(spawn(1.895, 0.5, 1.5, 0.01, 0), 6).get(1) < -0.5);
    }

    @Test
    public void fadesThenDies() {
        class_703 particle = spawn(0, 0, 0, 0, 0);
        // Index 5 is the first vertex's red value, 0.5 before any tick.
        assertEquals(0.5, tickAndDraw(particle, 0).get(5), 1e-6);
        // Alive after 24000 ticks with red halved; the next tick kills it, fitting a max age of
        // 24000 under the stub's age check.
        assertEquals(0.25, tickAndDraw(particle, 24000).get(5), 1e-6);
        assertTrue(particle.method_3086());
        particle.method_3070();
        assertFalse(particle.method_3086());
    }

    @Test
    public void clearsOnlyTheBodysParticles() {
        BloodParticle.setPendingBodyId(7);
        class_703 first = spawn(0, 0, 0, 0, 0), second = spawn(1, 0, 0, 0, 0);
        BloodParticle.clearPendingBodyId();
        class_703 later = spawn(2, 0, 0, 0, 0);
        BloodParticle.clearParticlesForBody(7);
        assertFalse(first.method_3086() || second.method_3086());
        // Clearing again, or an id with no particles, leaves the untagged particle alive.
        BloodParticle.clearParticlesForBody(7);
        BloodParticle.clearParticlesForBody(99);
        assertTrue(later.method_3086());
    }
}
