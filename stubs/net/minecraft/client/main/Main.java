// Stand-in launcher: does the loader's and the game's part so that the mod runs here.
package net.minecraft.client.main;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws Exception {
        // Runs only client entrypoints given as class-name strings; the Fabric loader also runs
        // main entrypoints before them.
        for (JsonElement entrypoint : read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        class_638 world = new class_638();
        List<class_703> particles = new ArrayList<>();
        Scanner input = new Scanner(System.in);
        while (input.hasNext()) {
            String command = input.next();
            if (command.equals("setblock")) {
                world.setBlock(input.nextInt(), input.nextInt(), input.nextInt());
            } else if (command.equals("particle")) {
                class_2960 id = class_2960.method_60654(input.next());
                double[] at = new double[6];
                for (int i = 0; i < 6; i++) at[i] = input.nextDouble();
                class_2400 type = class_7923.field_41180.get(id);
                if (type == null) {
                    System.out.println("Unknown particle: " + id);
                    continue;
                }
                // Only checks that each texture named in the particle's JSON exists and closes it;
                // the game loads them as sprites.
                for (JsonElement texture : read(asset(id, "particles/", ".json")).getAsJsonArray("textures")) {
                    resource(asset(class_2960.method_60654(texture.getAsString()), "textures/particle/", ".png")).close();
                }
                particles.add(ParticleFactoryRegistry.getInstance().get(type).create(new class_4002() {}).method_3090(type, world, at[0], at[1], at[2], at[3], at[4], at[5]));
            } else if (command.equals("tick")) {
                for (int i = input.nextInt(); i > 0; i--) particles.forEach(class_703::method_3070);
                for (class_703 particle : particles) {
                    class_4588 quad = new class_4588();
                    particle.method_3074(quad, new class_4184(new class_243(0, 0, 0)), 1);
                    System.out.print(particle.method_3086() ? "alive" : "dead");
                    List<Float> v = quad.values;
                    for (int i = 0; i < 40; i += 10) System.out.printf(" (%.3f %.3f %.3f)", v.get(i), v.get(i + 1), v.get(i + 2));
                    System.out.printf(" colour %.3f %.3f %.3f %.3f light %.0f%n", v.get(5), v.get(6), v.get(7), v.get(8), v.get(9));
                }
            }
        }
    }

    private static String asset(class_2960 id, String folder, String extension) {
        return "assets/" + id.namespace() + "/" + folder + id.path() + extension;
    }

    private static InputStream resource(String path) {
        return Objects.requireNonNull(Main.class.getClassLoader().getResourceAsStream(path), "Missing resource: " + path);
    }

    private static JsonObject read(String path) throws Exception {
        return JsonParser.parseReader(new InputStreamReader(resource(path))).getAsJsonObject();
    }
}
