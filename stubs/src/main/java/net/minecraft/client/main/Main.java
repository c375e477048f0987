// Part of the stand-in (stubs/) for Minecraft 1.20.1, Forge 47 and Brigadier: the start: loads the mod, shows the title screen, then plays console lines.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private final Minecraft minecraft;
    private final Path worldDir;
    private final PrintStream out;
    private MinecraftServer server;

    private Main(Minecraft minecraft, Path worldDir, PrintStream out) {
        this.minecraft = minecraft;
        this.worldDir = worldDir;
        this.out = out;
    }

    /**
     * Unlike Minecraft's Main, which parses launch options and starts the game window, this takes
     * only an optional world folder, defaulting to run/world. It then passes console lines to
     * handle until input ends or :quit, and nothing ticks or renders except in answer to a line.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Minecraft minecraft = new Minecraft(out);
        out.println("Loaded mod " + ModLoader.load());
        minecraft.m_91152_(null);
        Main main = new Main(minecraft, Path.of(args.length > 0 ? args[0] : "run/world"), out);
        for (String line = in.readLine(); line != null && main.handle(line.strip()); line = in.readLine()) {
            out.flush();
        }
    }

    /** One console line; false once the player quits. */
    private boolean handle(String line) throws IOException {
        if (line.isEmpty()) {
            return true;
        }
        String[] words = line.split("\\s+");
        if (words[0].equals(":quit")) {
            if (server != null) {
                server.m_6846_().saveAll();
                MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
            }
            out.println("Saved and quit");
            return false;
        }
        switch (words[0]) {
            case ":key" -> minecraft.keyPress(Integer.parseInt(words[1]));
            case ":type" -> line.substring(5).trim().chars().forEach(c -> {
                if (minecraft.f_91080_ != null) {
                    minecraft.f_91080_.charTyped((char) c, 0);
                }
            });
            case ":click" -> {
                if (minecraft.f_91080_ == null || !minecraft.f_91080_.press(line.substring(6).trim())) {
                    out.println("No button " + line.substring(6).trim());
                }
            }
            case ":screenshot" -> screenshot(Path.of(words[1]));
            case ":join" -> join();
            default -> {
                if (server == null) {
                    out.println("Join a world first (:join)");
                } else {
                    server.runTasks();
                    inWorld(line, words);
                }
            }
        }
        return true;
    }

    private void join() throws IOException {
        if (server != null) {
            out.println("Already in the world");
            return;
        }
        Files.createDirectories(worldDir);
        server = new MinecraftServer(worldDir);
        ServerPlayer player = new ServerPlayer(server, server.overworld(), "Player");
        server.m_6846_().placeNewPlayer(player);
        out.printf("Joined %s at %.2f %.2f %.2f%n", worldDir, player.m_20185_(), player.m_20186_(), player.m_20189_());
    }

    private ServerPlayer player() {
        return server.m_6846_().m_11314_().get(0);
    }

    private void inWorld(String line, String[] words) {
        ServerPlayer player = player();
        ServerLevel level = server.overworld();
        if (line.startsWith("/")) {
            server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
            return;
        }
        if (!line.startsWith(":")) {
            server.handleChat(player, line);
            return;
        }
        switch (words[0]) {
            case ":tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                    minecraft.tick();
                }
            }
            case ":tp" -> {
                float yaw = words.length > 4 ? Float.parseFloat(words[4]) : player.m_146908_();
                player.m_7678_(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), yaw, 0.0F);
                minecraft.tick();
            }
            case ":fill" -> fill(level, words);
            case ":structure" -> {
                level.placeStructure(new ResourceLocation(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
                out.println("Placed " + words[1] + " at " + words[2] + " " + words[3]);
            }
            case ":give" -> give(player, words);
            case ":use" -> use(player, level, words);
            case ":interact" -> {
                Entity target = nearest(player, Entity.class, 5);
                if (target == null) {
                    out.println("Nothing to interact with");
                } else {
                    target.interact(player, InteractionHand.MAIN_HAND);
                }
            }
            case ":attack" -> {
                LivingEntity target = nearest(player, LivingEntity.class, 5);
                if (target == null) {
                    out.println("Nothing to attack");
                } else {
                    target.m_6469_(player.m_269291_().playerAttack(player), Float.parseFloat(words[1]));
                }
            }
            case ":hurt" -> player.m_6469_(player.m_269291_().m_269264_(), Float.parseFloat(words[1]));
            case ":drop" -> {
                ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
                player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                player.m_36176_(held, true);
            }
            case ":sleep" -> {
                player.setSleeping(!player.m_5803_());
                out.println(player.m_5803_() ? "You lie down" : "You get up");
            }
            case ":respawn" -> {
                if (player.m_6084_()) {
                    player.m_6469_(player.m_269291_().genericKill(), Float.MAX_VALUE);
                }
                server.m_6846_().respawn(player);
            }
            case ":render" -> minecraft.renderEntities().forEach(out::println);
            case ":status" -> status(player, level);
            case ":entities" -> entities(player, level);
            default -> out.println("Unknown action " + words[0]);
        }
    }

    private void fill(ServerLevel level, String[] words) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(words[7]));
        if (block == null) {
            out.println("Unknown block " + words[7]);
            return;
        }
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(words[i + 1]);
        }
        for (int x = Math.min(c[0], c[3]); x <= Math.max(c[0], c[3]); x++) {
            for (int y = Math.min(c[1], c[4]); y <= Math.max(c[1], c[4]); y++) {
                for (int z = Math.min(c[2], c[5]); z <= Math.max(c[2], c[5]); z++) {
                    level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
                }
            }
        }
    }

    private void give(ServerPlayer player, String[] words) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1]));
        if (item == null) {
            out.println("Unknown item " + words[1]);
            return;
        }
        int count = words.length > 2 ? Integer.parseInt(words[2]) : 1;
        player.m_36356_(new ItemStack(item, count));
        Inventory inventory = player.m_150109_();
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            if (inventory.getItem(slot).m_41720_() == item) {
                inventory.selected = slot;
                break;
            }
        }
        out.println("Gave " + count + " " + words[1]);
    }

    /** On a block: the block's own use first, then the held item's; in the air: the held item's. */
    private void use(ServerPlayer player, ServerLevel level, String[] words) {
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        if (words.length < 4) {
            InteractionResultHolder<ItemStack> result = held.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            player.setItemInHand(InteractionHand.MAIN_HAND, result.object());
            return;
        }
        BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        Direction face = words.length > 4 ? Direction.valueOf(words[4].toUpperCase()) : Direction.UP;
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false);
        if (!level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit).consumesAction() && !held.isEmpty()) {
            held.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        }
    }

    private <T extends Entity> T nearest(ServerPlayer player, Class<T> type, double range) {
        return player.m_9236_().m_45976_(type, player.m_20191_().m_82400_(range)).stream()
            .filter(e -> e != player && e.m_6084_() && e.m_20270_(player) <= range)
            .min(Comparator.comparingDouble(e -> e.m_20270_(player))).orElse(null);
    }

    private void status(ServerPlayer player, ServerLevel level) {
        out.printf("Player at %.2f %.2f %.2f, health %.1f, game mode %s, sleeping %s%n", player.m_20185_(), player.m_20186_(),
            player.m_20189_(), player.getHealth(), player.f_8941_.m_9290_(), player.m_5803_());
        out.printf("day time %d, night %s, keepInventory %s%n", level.m_46468_(), level.m_46462_(),
            level.m_46469_().m_46170_(GameRules.f_46133_).get());
        out.println("effects: " + player.getActiveEffects().stream().map(Object::toString).collect(Collectors.joining("; ")));
        List<String> slots = new ArrayList<>();
        for (int slot = 0; slot < Inventory.SIZE; slot++) {
            if (!player.m_150109_().getItem(slot).isEmpty()) {
                slots.add(slot + ": " + player.m_150109_().getItem(slot));
            }
        }
        out.println("inventory (selected " + player.m_150109_().selected + "): " + String.join("; ", slots));
        out.println("server capabilities: " + player.capabilityData());
        out.println("client capabilities: " + minecraft.f_91074_.capabilityData());
        out.println("sounds: " + String.join("; ", level.recentSounds()));
    }

    private void entities(ServerPlayer player, ServerLevel level) {
        for (Entity entity : level.m_45976_(Entity.class, player.m_20191_().m_82400_(64))) {
            if (entity != player) {
                out.printf("%s at %.2f %.2f %.2f%s size %.2f x %.2f eye %.2f%s %s%n", entity.getType(), entity.m_20185_(), entity.m_20186_(),
                    entity.m_20189_(), entity instanceof LivingEntity living ? String.format(" health %.1f", living.getHealth()) : "",
                    entity.getDimensions().width, entity.getDimensions().height, entity.getEyeHeight(),
                    entity.isInvisible() ? " invisible" : "", entity.saveWithoutId(new CompoundTag()));
            }
        }
    }

    private void screenshot(Path file) throws IOException {
        List<String> texts = new ArrayList<>();
        ImageIO.write(minecraft.renderFrame(texts), "png", file.toFile());
        out.println("Screenshot " + file);
        texts.forEach(out::println);
    }
}
