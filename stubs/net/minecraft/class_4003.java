// Stand-in for the game's sprite particle: draws a plain square in the XY plane.
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867;

    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        super(world, x, y, z, vx, vy, vz);
    }

    /**
     * Empty here; the game's version picks a sprite from the provider.
     */
    public void method_18140(class_4002 sprites) { }

    public float method_18132(float tickDelta) { return field_17867; }
    protected float method_18133() { return 0; }
    protected float method_18134() { return 1; }
    protected float method_18135() { return 0; }
    protected float method_18136() { return 1; }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Uses the current position; the game interpolates from the previous one by tickDelta.
        float x = (float) (field_3874 - cameraPos.method_10216());
        float y = (float) (field_3854 - cameraPos.method_10214());
        float z = (float) (field_3871 - cameraPos.method_10215());
        float size = method_18132(tickDelta);
        for (int[] corner : new int[][]{{-1, -1}, {-1, 1}, {1, 1}, {1, -1}}) {
            vertexConsumer.method_22912(x + corner[0] * size, y + corner[1] * size, z)
                    .method_22913(corner[0] < 0 ? method_18134() : method_18133(), corner[1] < 0 ? method_18136() : method_18135())
                    .method_22915(field_3861, field_3842, field_3859, field_3841).method_60803(method_3068(tickDelta));
        }
    }
}
