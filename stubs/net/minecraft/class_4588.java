// Stand-in for the game's vertex consumer: records each vertex as x, y, z, u, v, r, g, b, a, light.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<float[]> vertices = new ArrayList<>();

    private class_4588 set(int at, float... values) {
        System.arraycopy(values, 0, vertices.get(vertices.size() - 1), at, values.length);
        return this;
    }

    public class_4588 method_22912(float x, float y, float z) {
        vertices.add(new float[10]);
        return set(0, x, y, z);
    }

    public class_4588 method_22913(float u, float v) {
        return set(3, u, v);
    }

    public class_4588 method_22915(float r, float g, float b, float a) {
        return set(5, r, g, b, a);
    }

    public class_4588 method_60803(int light) {
        return set(9, light);
    }
}
