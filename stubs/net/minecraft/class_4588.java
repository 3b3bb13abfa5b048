// Stand-in for the game's vertex consumer: records ten values a vertex: x, y, z, u, v, r, g, b, a, light.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
    public final List<Float> values = new ArrayList<>();

    private class_4588 add(float... given) {
        for (float value : given) values.add(value);
        return this;
    }

    public class_4588 method_22912(float x, float y, float z) { return add(x, y, z); }
    public class_4588 method_22913(float u, float v) { return add(u, v); }
    public class_4588 method_22915(float r, float g, float b, float a) { return add(r, g, b, a); }
    public class_4588 method_60803(int light) { return add(light); }
}
