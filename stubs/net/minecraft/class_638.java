// Stand-in for the game's client world: solid unit blocks, and sounds printed as they play.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<int[]> blocks = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public void setBlock(int x, int y, int z) { blocks.add(new int[]{x, y, z}); }

    public void method_8486(double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        String line = String.format("sound %s %s at %.2f %.2f %.2f volume %.2f pitch %.2f", sound, category, x, y, z, volume, pitch);
        sounds.add(line);
        System.out.println(line);
    }
}
