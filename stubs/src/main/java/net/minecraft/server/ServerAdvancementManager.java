// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the advancements found at data/<ns>/advancements/*.json.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.ClasspathResources;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public ServerAdvancementManager() {
        for (String name : ClasspathResources.list("data")) {
            String[] parts = name.split("/", 4);
            if (parts.length == 4 && parts[2].equals("advancements") && name.endsWith(".json")) {
                ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
                JsonObject json = JsonParser.parseString(ClasspathResources.read(name)).getAsJsonObject();
                String title = json.has("display") ? text(json.getAsJsonObject("display").get("title")) : null;
                advancements.put(id, new Advancement(id, new ArrayList<>(json.getAsJsonObject("criteria").keySet()), title));
            }
        }
    }

    private static String text(JsonElement title) {
        if (title.isJsonPrimitive()) {
            return title.getAsString();
        }
        JsonObject object = title.getAsJsonObject();
        // Resolves the title to a string at load time in the server language; Minecraft keeps it
        // as a component, and this drops translation arguments, extra parts and arrays.
        return object.has("translate") ? Component.m_237115_(object.get("translate").getAsString()).getString() : object.get("text").getAsString();
    }

    @Nullable
    public Advancement m_136041_(ResourceLocation id) {
        return advancements.get(id);
    }
}
