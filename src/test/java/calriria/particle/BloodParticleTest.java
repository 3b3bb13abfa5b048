package calriria.particle;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.*;
import org.junit.Test;

public class BloodParticleTest {
    private final class_638 world = new class_638();

    private class_703 spawn(double x, double y, double z, double vx, double vy, double vz) {
        return new BloodParticle.Factory(new class_4002() {}).method_3090(new class_2400(), world, x, y, z, vx, vy, vz);
    }

    /** Ticks, then returns the quad as vertices of x, y, z, u, v, r, g, b, a, light. */
    private static List<float[]> tickAndDraw(class_703 particle, int ticks) {
        for (int i = 0; i < ticks; i++) particle.method_3070();
        class_4588 quad = new class_4588();
        particle.method_3074(quad, new class_4184(new class_243(0, 0, 0)), 1);
        return quad.vertices;
    }

    private static void assertCorners(List<float[]> quad, double... firstAndThird) {
        for (int i = 0; i < 6; i++) assertEquals(firstAndThird[i], quad.get(i / 3 * 2)[i % 3], 1e-4);
    }

    @Test
    public void fallsLandsFlatAndStays() {
        world.setBlock(0, 0, 0);
        class_703 particle = spawn(0.5, 3, 0.5, 0, 0, 0);
        // Lands on tick 10 at speed 0.36: size 0.5 * (1 + 0.54).
        assertCorners(tickAndDraw(particle, 10), -0.27, 1.001, -0.27, 1.27, 1.001, 1.27);
        assertCorners(tickAndDraw(particle, 30), -0.27, 1.001, -0.27, 1.27, 1.001, 1.27);
        assertEquals(List.of("sound field_28035 field_15256 at 0.50 1.00 0.50 volume 0.72 pitch 2.00"), world.sounds);
    }

    @Test
    public void sticksToAWall() {
        world.setBlock(2, 0, 0);
        double half = 0.5 * (1 + Math.hypot(0.3, 0.04)), y = 0.38;
        assertCorners(tickAndDraw(spawn(1.5, 0.5, 0.5, 0.3, 0, 0), 2), 1.9635, y - half, 0.5 + half, 1.9635, y + half, 0.5 - half);
        assertTrue(world.sounds.isEmpty());
    }

    @Test
    public void wallRules() {
        world.setBlock(2, 0, 1);
        world.setBlock(1, 0, 2);
        assertEquals(1.9635, tickAndDraw(spawn(1.5, 0.5, 1.5, 0.3, 0, 0.25), 2).get(0)[0], 1e-4);
        assertEquals(1.9635, tickAndDraw(spawn(1.5, 0.5, 1.5, 0.3, 0, 0.3), 2).get(0)[2], 1e-4);
        // At 0.01 it does not stick, and has fallen past the wall's foot within 6 ticks.
        assertTrue(tickAndDraw(spawn(1.895, 0.5, 1.5, 0.01, 0, 0), 6).get(0)[1] < -0.5);
    }

    @Test
    public void fadesThenDies() {
        class_703 particle = spawn(0, 0, 0, 0, 0, 0);
        assertEquals(0.5, tickAndDraw(particle, 0).get(0)[5], 1e-6);
        assertEquals(0.25, tickAndDraw(particle, 24000).get(0)[5], 1e-6);
        assertTrue(particle.method_3086());
        particle.method_3070();
        assertFalse(particle.method_3086());
    }

    @Test
    public void clearsOnlyTheBodysParticles() {
        BloodParticle.setPendingBodyId(7);
        class_703 first = spawn(0, 0, 0, 0, 0, 0), second = spawn(1, 0, 0, 0, 0, 0);
        BloodParticle.clearPendingBodyId();
        class_703 later = spawn(2, 0, 0, 0, 0, 0);
        BloodParticle.clearParticlesForBody(7);
        assertFalse(first.method_3086() || second.method_3086());
        BloodParticle.clearParticlesForBody(7);
        BloodParticle.clearParticlesForBody(99);
        assertTrue(later.method_3086());
    }
}
