// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: lists and reads files on the classpath.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public class ClasspathResources {
    /** Every file below dir in every classpath root, as a resource name such as "assets/verity/lang/en_us.json". */
    public static List<String> list(String dir) {
        List<String> names = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(dir))) {
                if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream()
                        .filter(e -> !e.isDirectory() && e.getName().startsWith(dir + "/"))
                        .forEach(e -> names.add(e.getName()));
                } else {
                    Path root = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(Files::isRegularFile)
                            .forEach(p -> names.add(dir + "/" + root.relativize(p).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(names);
        return names;
    }

    public static String read(String name) {
        try (InputStream in = loader().getResourceAsStream(name)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static ClassLoader loader() {
        return Thread.currentThread().getContextClassLoader();
    }
}
