/*
 * Builds the whole /verity command tree in a single Brigadier registration. The root answers with
 * a hint, two subcommands print fixed text, and two spawn subcommands run the same steps and
 * differ only in the stage they set. A spawn goes from the source's ServerLevel to
 * ModEntities.VERITY, creates the entity, places it near the source, adds it to the level, then
 * sets its stage and replies. Each handler returns 1 on success and 0 on any failure, and reports
 * errors to the source in red.
 */
package com.seltenix.verity.command;

import com.mojang.brigadier.CommandDispatcher;
import com.seltenix.verity.entity.ModEntities;
import com.seltenix.verity.entity.VerityEntity;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Registers /verity and its help, about, summon and guai subcommands. /verity, help and about
 * require permission 0, so any source can run them; summon and guai spawn entities and require
 * permission 2, as /summon does.
 */
public class VerityCommand {
    
    /**
     * Adds one root literal; each then call attaches a child literal beneath it, so the full paths
     * are /verity help, /verity about, /verity summon and /verity guai.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("verity")
                .requires(source -> source.m_6761_(0)) // 所有人可用
                .executes(context -> {
                    // The reply text is supplied through a lambda, and 1 is returned as the
                    // command result.
                    context.getSource().m_288197_(() -> 
                        Component.m_237113_("§a使用 /verity help 查看帮助"), false);
                    return 1;
                })
                .then(Commands.m_82127_("help")
                    .executes(context -> {
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("§6Verity 命令帮助:\n" +
                                "§7/verity help - 显示帮助信息\n" +
                                "§7/verity about - 关于Verity\n" +
                                "§7/verity summon - 召唤Verity\n" +
                                "§7/verity guai - 召唤怪物Verity\n"), false);
                        return 1;
                    }))
                .then(Commands.m_82127_("about")
                    .executes(context -> {
                        context.getSource().m_288197_(() -> 
                            Component.m_237113_("§6Verity - 你的私人游戏助手\n" +
                                "§7版本: 1.2.1\n" +
                                "§7作者: ExampleAuthor\n" +
                                "§7按住 V 键打开聊天界面\n"), false);
                        return 1;
                    }))
                .then(Commands.m_82127_("summon")
                    .requires(source -> source.m_6761_(2)) // 需要管理员权限
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        try {
                            ServerLevel level = source.m_81372_();
                            // Each guard below returns 0 with a red message before anything is
                            // added to the level, so a failed step leaves the world unchanged.
                            if (level == null) {
                                source.m_81352_(Component.m_237113_("§c无法获取世界"));
                                return 0;
                            }
                            EntityType<VerityEntity> verityType = ModEntities.VERITY.get();
                            if (verityType == null) {
                                source.m_81352_(Component.m_237113_("§cVerity实体未注册"));
                                return 0;
                            }
                            // A null result from the entity type is caught by the next check
                            // instead of failing later at positioning.
                            VerityEntity verity = verityType.m_20615_(level);
                            if (verity == null) {
                                source.m_81352_(Component.m_237113_("§c无法创建Verity实体"));
                                return 0;
                            }
                            // 在玩家位置或默认位置召唤
                            double x, y, z;
                            Entity sourceEntity = source.m_81373_();
                            // A player source gets the entity 2 blocks above the player, so a
                            // player at y 64 gets it at y 66. Any other source uses the three
                            // components of its position vector unchanged.
                            if (sourceEntity instanceof ServerPlayer player) {
                                x = player.m_20185_();
                                y = player.m_20186_() + 2;
                                z = player.m_20189_();
                            } else {
                                x = source.m_81371_().f_82479_;
                                y = source.m_81371_().f_82480_;
                                z = source.m_81371_().f_82481_;
                            }
                            verity.m_7678_(x, y, z, 0, 0);
                            level.m_7967_(verity);
                            // setStage(0) runs after the entity has joined the level. The renderer
                            // then draws it with the stage-0 texture at two-thirds scale.
                            verity.setStage(0);
                            source.m_288197_(() -> 
                                Component.m_237113_("§aVerity 已召唤！（阶段0 - 友好方块）"), false);
                            return 1;
                        } catch (Exception e) {
                            source.m_81352_(Component.m_237113_("§c命令执行错误: " + e.getMessage()));
                            e.printStackTrace();
                            return 0;
                        }
                    }))
                .then(Commands.m_82127_("guai")
                    .requires(source -> source.m_6761_(2)) // 需要管理员权限
                    .executes(context -> {
                        CommandSourceStack source = context.getSource();
                        try {
                            ServerLevel level = source.m_81372_();
                            if (level == null) {
                                source.m_81352_(Component.m_237113_("§c无法获取世界"));
                                return 0;
                            }
                            EntityType<VerityEntity> verityType = ModEntities.VERITY.get();
                            if (verityType == null) {
                                source.m_81352_(Component.m_237113_("§cVerity实体未注册"));
                                return 0;
                            }
                            VerityEntity verity = verityType.m_20615_(level);
                            if (verity == null) {
                                source.m_81352_(Component.m_237113_("§c无法创建Verity实体"));
                                return 0;
                            }
                            double x, y, z;
                            Entity sourceEntity = source.m_81373_();
                            if (sourceEntity instanceof ServerPlayer player) {
                                x = player.m_20185_();
                                y = player.m_20186_() + 2;
                                z = player.m_20189_();
                            } else {
                                x = source.m_81371_().f_82479_;
                                y = source.m_81371_().f_82480_;
                                z = source.m_81371_().f_82481_;
                            }
                            verity.m_7678_(x, y, z, 0, 0);
                            level.m_7967_(verity);
                            // Stage 2 makes VerityCompositeModel switch to the EndermanModel and
                            // VerityRenderer pick the monster texture and the 1.5×2×1.5 scale.
                            verity.setStage(2);
                            source.m_288197_(() -> 
                                Component.m_237113_("§c怪物Verity 已召唤！（阶段2 - 史蒂夫形态）"), false);
                            return 1;
                        } catch (Exception e) {
                            source.m_81352_(Component.m_237113_("§c命令执行错误: " + e.getMessage()));
                            e.printStackTrace();
                            return 0;
                        }
                    }))
        );
    }
}
