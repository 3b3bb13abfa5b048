// Stand-in for the game's particle: it ages, and moves as a 0.2 box that stops at solid blocks.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856, field_3874, field_3854, field_3871, field_3852, field_3869, field_3850;
    protected boolean field_3845, field_3862 = true;
    protected int field_3866, field_3847;
    protected float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    private boolean dead;

    /**
     * Velocity arguments are ignored, unlike the game, which sets a randomised velocity from them.
     */
    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        field_3851 = world;
        field_3858 = field_3874 = x;
        field_3838 = field_3854 = y;
        field_3856 = field_3871 = z;
    }

    public void method_34753(double vx, double vy, double vz) {
        field_3852 = vx;
        field_3869 = vy;
        field_3850 = vz;
    }

    public boolean method_3086() { return !dead; }
    public void method_3085() { dead = true; }
    /**
     * Fixed 0, unlike the game, which reads the world's light here.
     */
    protected int method_3068(float tickDelta) { return 0; }

    public abstract class_3999 method_18122();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);

    /**
     * Applies no gravity or drag, which the game's tick adds each tick.
     */
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        double dy = clip(1, field_3869);
        field_3845 = dy != field_3869 && field_3869 < 0;
        field_3854 += dy;
        field_3869 = dy == field_3869 ? dy : 0;
        double dx = clip(0, field_3852);
        field_3874 += dx;
        field_3852 = dx == field_3852 ? dx : 0;
        double dz = clip(2, field_3850);
        field_3871 += dz;
        field_3850 = dz == field_3850 ? dz : 0;
    }

    private double clip(int axis, double move) {
        double[] low = {field_3874 - 0.1, field_3854, field_3871 - 0.1};
        for (int[] block : field_3851.blocks) {
            boolean across = field_3862;
            for (int i = 0; i < 3; i++) across &= i == axis || block[i] + 1 > low[i] + 1e-7 && block[i] < low[i] + 0.2 - 1e-7;
            double gap = move > 0 ? block[axis] - low[axis] - 0.2 : block[axis] + 1 - low[axis];
            if (across && gap * move > -1e-7 && Math.abs(gap) < Math.abs(move)) move = gap;
        }
        return move;
    }
}
