package com.seltenix.verity.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 声音注册类
 * 处理所有声音事件的注册
 */

public class ModSounds {
    
    // 声音注册器
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "verity");
    
    // Verity低语声
    public static final RegistryObject<SoundEvent> VERITY_WHISPER = SOUND_EVENTS.register("verity.whisper",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.whisper")));
    
    // Verity故障音效
    public static final RegistryObject<SoundEvent> VERITY_GLITCH = SOUND_EVENTS.register("verity.glitch",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.glitch")));
    
    // Verity恐怖尖叫
    public static final RegistryObject<SoundEvent> VERITY_SCREAM = SOUND_EVENTS.register("verity.scream",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.scream")));
    
    // Verity背景音乐
    public static final RegistryObject<SoundEvent> VERITY_MUSIC = SOUND_EVENTS.register("verity.music",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.music")));
    
    // 心跳声
    public static final RegistryObject<SoundEvent> VERITY_HEARTBEAT = SOUND_EVENTS.register("verity.heartbeat",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.heartbeat")));
    
    // 远处低语
    public static final RegistryObject<SoundEvent> VERITY_DISTANT_WHISPER = SOUND_EVENTS.register("verity.distant_whisper",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.distant_whisper")));
    
    // 静电噪音
    public static final RegistryObject<SoundEvent> VERITY_STATIC = SOUND_EVENTS.register("verity.static",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.static")));
    
    // 诡异声音
    public static final RegistryObject<SoundEvent> VERITY_CREEP = SOUND_EVENTS.register("verity.creep",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.creep")));
    
    // 呼吸声
    public static final RegistryObject<SoundEvent> VERITY_BREATH = SOUND_EVENTS.register("verity.breath",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.breath")));
    
    // 笑声
    public static final RegistryObject<SoundEvent> VERITY_LAUGH = SOUND_EVENTS.register("verity.laugh",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.laugh")));
    
    // 传送音效
    public static final RegistryObject<SoundEvent> VERITY_TELEPORT = SOUND_EVENTS.register("verity.teleport",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.teleport")));
    
    // 恐惧音效
    public static final RegistryObject<SoundEvent> VERITY_FEAR = SOUND_EVENTS.register("verity.fear",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.fear")));
    
    // 跟踪声音
    public static final RegistryObject<SoundEvent> VERITY_STALK = SOUND_EVENTS.register("verity.stalk",
            () -> SoundEvent.m_262824_(new ResourceLocation("verity", "verity.stalk")));
}
