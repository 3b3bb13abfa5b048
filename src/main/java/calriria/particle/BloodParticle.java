/*
 * Spawns a client-side blood particle that falls under a fixed per-tick pull on field_3869, then
 * sticks where it lands and is drawn as a flat quad on the floor (state 1) or against a wall
 * (state 2). method_3070 runs the physics and picks the state, and method_3074 reads that state
 * and wallDirection to orient the quad. Shared static state ties new particles to a body id: call
 * setPendingBodyId before the particles are built and clearPendingBodyId afterwards, otherwise
 * later particles keep joining that id. clearParticlesForBody then calls method_3085 on the
 * still-registered ones.
 */
package calriria.particle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class BloodParticle extends class_4003 {
    private static final float GRAVITY = 0.04f;
    private int state = 0;
    private int wallDirection = 0;
    private float impactScale = 1.5f;
    /**
     * A value of -1 means new particles join no body. Any other value is read by every constructor
     * call until it is reset.
     */
    private static int pendingBodyId = -1;
    /**
     * Maps each body id to a set with weak keys, so the set holds only particles that are still
     * referenced elsewhere. Ids that are never cleared keep their entry.
     */
    private static final Map<Integer, Set<BloodParticle>> BODY_PARTICLES = new HashMap<>();

    public static void setPendingBodyId(int id) {
        pendingBodyId = id;
    }

    public static void clearPendingBodyId() {
        pendingBodyId = -1;
    }

    /**
     * Removes the id's entry whether or not it is empty. An unknown id does nothing. A particle is
     * passed to method_3085 only when method_3086 returns true for it.
     */
    public static void clearParticlesForBody(int bodyId) {
        Set<BloodParticle> particles = BODY_PARTICLES.remove(bodyId);
        if (particles != null) {
            for (BloodParticle particle : particles) {
                if (particle.method_3086()) {
                    particle.method_3085();
                }
            }
        }
    }

    protected BloodParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float size) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        // field_3847 is also the divisor in the colour fade at the end of method_3070.
        this.field_3847 = 24000;
        this.field_17867 = size;
        this.method_34753(velocityX, velocityY, velocityZ);
        // These four fields are passed as the colour of every vertex, so the particle starts at
        // (0.5, 0, 0, 1).
        this.field_3861 = 0.5f;
        this.field_3842 = 0;
        this.field_3859 = 0;
        this.field_3841 = 1.0F;
        this.state = 0;

        // 注册到对应尸体
        if (pendingBodyId != -1) {
            // The set is created the first time an id is used. Adding the same particle again has
            // no effect.
            BODY_PARTICLES.computeIfAbsent(pendingBodyId, k -> Collections.newSetFromMap(new WeakHashMap<>())).add(this);
        }
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    protected int method_3068(float tickDelta) {
        // Returns a fixed value whatever tickDelta is. method_3074 gives it to all four vertices.
        return 15728880;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // While the particle is still flying, the superclass draws it.
        if (this.state == 0) {
            super.method_3074(vertexConsumer, camera, tickDelta);
            return;
        }

        class_243 cameraPos = camera.method_19326();
        // Each axis is interpolated by tickDelta between the two position fields and then made
        // relative to the camera.
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());

        Quaternionf rotation = new Quaternionf();

        if (this.state == 1) {
            // Turns the XY-plane quad so it lies flat. The 0.001 lift keeps it from sitting
            // exactly on the surface below.
            rotation.rotationX((float) Math.toRadians(90));
            y += 0.001f;
        } else if (this.state == 2) {
            // Each of the four directions faces the quad one way and pushes it 0.0635 along the
            // matching axis. For example, direction 4 turns it 90° and moves it toward +x.
            switch (this.wallDirection) {
                case 1: rotation.rotationY((float) Math.toRadians(180)); z -= 0.0635f; break;
                case 2: rotation.rotationY((float) Math.toRadians(0)); z += 0.0635f; break;
                case 3: rotation.rotationY((float) Math.toRadians(-90)); x -= 0.0635f; break;
                case 4: rotation.rotationY((float) Math.toRadians(90)); x += 0.0635f; break;
            }
        }

        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };

        // Impact size multiplies the base size. The quad is rotated about the origin before it is
        // scaled and moved; if the moves came first, it would swing around the wrong point.
        float scale = this.method_18132(tickDelta) * this.impactScale;
        for (int i = 0; i < 4; i++) {
            Vector3f vertex = vertices[i];
            vertex.rotate(rotation);
            vertex.mul(scale);
            vertex.add(x, y, z);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        int light = this.method_3068(tickDelta);

        // Corners run around the quad, and U and V are flipped relative to the vertex signs.
        vertexConsumer.method_22912(vertices[0].x(), vertices[0].y(), vertices[0].z()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vertices[1].x(), vertices[1].y(), vertices[1].z()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vertices[2].x(), vertices[2].y(), vertices[2].z()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
        vertexConsumer.method_22912(vertices[3].x(), vertices[3].y(), vertices[3].z()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_60803(light);
    }

    @Override
    public void method_3070() {
        // Velocity is saved before the superclass tick, so the code can still see which axis the
        // collision stopped.
        double prevX = this.field_3852;
        double prevY = this.field_3869;
        double prevZ = this.field_3850;

        if (this.state == 0) {
            // Only a falling particle gains 0.04 of downward speed per tick.
            this.field_3869 -= GRAVITY;
        }

        if (this.state == 1 || this.state == 2) {
            // Zeroing the velocity stops the superclass tick from moving a particle that has
            // already landed.
            this.field_3852 = 0;
            this.field_3869 = 0;
            this.field_3850 = 0;
        }

        super.method_3070();

        if (this.state == 0) {
            // Speed from the saved velocity, for example (0.3, -0.4, 0) gives 0.5.
            double velocity = Math.sqrt(prevX * prevX + prevY * prevY + prevZ * prevZ);
            if (this.field_3845) { // 地面
                this.state = 1;
                // Speed 0.5 gives scale 1 + 0.75 = 1.75. The cap of 3.0 is reached at speed 1.34
                // or more. The sound volume is speed × 2, so 1.0 here.
                this.impactScale = 1.0f + (float) Math.min(velocity * 1.5, 2.0);
                this.field_3851.method_8486(this.field_3874, this.field_3854, this.field_3871, class_3417.field_28035, class_3419.field_15256, (float) velocity * 2.0f, 2.0f, true);
            }
            else if (this.field_3862) { // 墙壁
                // An axis counts as hit when it was moving faster than 0.01 before the tick and
                // slower than 0.001 after it.
                boolean hitX = Math.abs(prevX) > 0.01 && Math.abs(this.field_3852) < 0.001;
                boolean hitZ = Math.abs(prevZ) > 0.01 && Math.abs(this.field_3850) < 0.001;

                if (hitX || hitZ) {
                    // Walls use half the floor's multiplier, so speed 0.5 gives 1.5. If no axis
                    // counts as hit, the particle stays in state 0 and keeps falling.
                    this.impactScale = 1.0f + (float) Math.min(velocity * 1.0, 2.0);
                    this.state = 2;
                    if (hitX && !hitZ) {
                        this.wallDirection = prevX > 0 ? 4 : 3;
                    } else if (!hitX) {
                        this.wallDirection = prevZ > 0 ? 2 : 1;
                    } else {
                        // When both axes were stopped, the axis with the faster earlier speed
                        // decides. A tie goes to Z.
                        if (Math.abs(prevX) > Math.abs(prevZ)) {
                            this.wallDirection = prevX > 0 ? 4 : 3;
                        } else {
                            this.wallDirection = prevZ > 0 ? 2 : 1;
                        }
                    }
                }
            }
        }
        // field_3861 drops by 0.25 once field_3866 reaches field_3847, which is 24000.
        this.field_3861 = 0.5f - (float) this.field_3866 / (this.field_3847 * 4);
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 sprites;

        public Factory(class_4002 sprites) {
            this.sprites = sprites;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double vx, double vy, double vz) {
            BloodParticle particle = new BloodParticle(world, x, y, z, vx, vy, vz, 0.5f);
            particle.method_18140(this.sprites);
            return particle;
        }
    }
}
