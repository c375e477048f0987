// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the game client: screen, chat, key input, frames and the entity render pass.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.joml.Vector3f;
import org.lwjgl.glfw.GLFW;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    /** What lies behind the GUI, as no world is drawn. */
    private static final int BACKDROP = 0xFF78A7FF;
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    @Nullable
    public ClientLevel f_91073_;
    @Nullable
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;
    /**
     * A fixed 427 by 240 GUI size, whereas the game's follows the framebuffer and the GUI scale.
     */
    private final Window window = new Window(427, 240);
    private final PrintStream out;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
    @Nullable
    private ServerPlayer serverPlayer;

    public Minecraft(PrintStream out) {
        this.out = out;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public Window m_91268_() {
        return window;
    }

    /** Opens the screen; with none and no world, the title screen. */
    public void m_91152_(@Nullable Screen screen) {
        if (screen == null && f_91073_ == null) {
            screen = new TitleScreen();
        }
        // The old screen gets no removed() call and no ScreenEvent.Opening is posted, unlike the
        // game, and a dead player is not sent to a death screen.
        f_91080_ = screen;
        if (screen != null) {
            screen.init(this, window.m_85441_(), window.m_85442_());
        }
    }

    public void receiveChat(Component message) {
        // Chat is printed to the stream with § codes stripped, not added to the chat HUD.
        out.println(Font.strip(message.getString()));
    }

    public Map<EntityType<?>, EntityRenderer<?>> getEntityRenderers() {
        return renderers;
    }

    /** The server's login reaches the client: a level, and a new local player standing where the server's stands. */
    public void playAs(MinecraftServer server, ServerPlayer player) {
        if (f_91073_ == null) {
            // The client level is made directly from the server's overworld object, not from
            // network packets as in the game.
            f_91073_ = new ClientLevel(server.overworld());
            m_91152_(null);
        }
        serverPlayer = player;
        f_91074_ = new LocalPlayer(f_91073_, player.getName());
        f_91074_.follow(player);
    }

    public boolean isPlayingAs(ServerPlayer player) {
        return f_91074_ != null && player == serverPlayer;
    }

    public void tick() {
        if (f_91074_ != null && serverPlayer != null) {
            f_91074_.follow(serverPlayer);
        }
    }

    /** A press reaches the open screen, then InputEvent.Key posts the press and the release. */
    public void keyPress(int key) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(key, 0, 0);
        }
        // A press and its release are posted back to back, with no key held between them.
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, GLFW.GLFW_PRESS));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, GLFW.GLFW_RELEASE));
    }

    /** The HUD event over a loaded level, then the screen between its render events. */
    public BufferedImage renderFrame(List<String> texts) {
        BufferedImage image = new BufferedImage(window.m_85441_(), window.m_85442_(), BufferedImage.TYPE_INT_ARGB);
        GuiGraphics guiGraphics = new GuiGraphics(image, texts);
        guiGraphics.m_280509_(0, 0, window.m_85441_(), window.m_85442_(), BACKDROP);
        if (f_91073_ != null) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(guiGraphics));
        }
        Screen screen = f_91080_;
        if (screen != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(screen, guiGraphics))) {
                screen.m_88315_(guiGraphics, 0, 0, 0.0F);
            }
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, guiGraphics));
        }
        return image;
    }

    /** Renders each entity within 32 blocks that has a renderer; a line per entity: type, textures and the box of the vertices. */
    @SuppressWarnings("unchecked")
    public List<String> renderEntities() {
        List<String> lines = new ArrayList<>();
        for (Entity entity : List.copyOf(f_91073_.entityList())) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
            // Only a 32-block distance check culls entities here; the game also tests the view
            // frustum and each type's render distance.
            if (renderer == null || entity.isRemoved() || entity.m_20270_(f_91074_) > 32) {
                continue;
            }
            Map<ResourceLocation, float[]> boxes = new LinkedHashMap<>();
            PoseStack poseStack = new PoseStack();
            poseStack.translate(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            renderer.render(entity, entity.m_146908_(), 0.0F, poseStack, texture -> (pose, x, y, z) -> {
                Vector3f v = pose.transformPosition(x, y, z, new Vector3f());
                float[] box = boxes.computeIfAbsent(texture, t -> new float[] {v.x, v.y, v.z, v.x, v.y, v.z});
                for (int axis = 0; axis < 3; axis++) {
                    box[axis] = Math.min(box[axis], v.get(axis));
                    box[axis + 3] = Math.max(box[axis + 3], v.get(axis));
                }
            }, 0xF000F0);
            boxes.forEach((texture, b) -> lines.add(String.format("%s texture %s box %.2f %.2f %.2f to %.2f %.2f %.2f size %.2f %.2f %.2f",
                entity.getType(), texture, b[0], b[1], b[2], b[3], b[4], b[5], b[3] - b[0], b[4] - b[1], b[5] - b[2])));
        }
        return lines;
    }
}
