// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: translations from assets/<ns>/lang/<language>.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.ClasspathResources;

public class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language(String code) {
        for (String name : ClasspathResources.list("assets")) {
            if (name.endsWith("/lang/" + code + ".json")) {
                JsonParser.parseString(ClasspathResources.read(name)).getAsJsonObject()
                    .entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString()));
            }
        }
    }

    /** The game language: en_us, or the value of -Dlang=. */
    public static String code() {
        return System.getProperty("lang", "en_us");
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            // Loads only the chosen code, so keys missing from it show raw, whereas the client
            // layers en_us underneath.
            instance = new Language(code());
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return translations.getOrDefault(key, key);
    }
}
