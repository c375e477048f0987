/*
 * Turns a player's chat line into a reply string by sending it through a fixed, ordered chain of
 * checks over in-memory tables that the static initializer fills. The chain covers anger handling,
 * item requests, lore, fact lookups, arithmetic, Minecraft reference tables, canned emotional
 * lines and a random default. The first branch that produces a reply ends the call, so the order
 * inside getResponse decides which answer a sentence gets. One shared instance holds the mutable
 * state: message count, anger flag and level, the three-day flag, and a pending item name and
 * count that two read-and-reset getters hand out.
 */
package com.seltenix.verity.dialogue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @功能  : 纯单机版AI对话系统 - 无外部API依赖
 * @描述  : 完全本地实现的AI助手，包含中文知识库、物品请求识别、情绪感知对话
 */
public class DialogueManager {

    // ==================== 单例模式 ====================
    private static DialogueManager instance;
    /**
     * Private so that getInstance is the one way to get the object that carries the conversation
     * state.
     */
    private DialogueManager() {}
    /**
     * Creates the instance lazily on the first call and returns that same object afterwards, so
     * every caller shares one talk count, one anger state and one pending item request.
     */
    public static DialogueManager getInstance() {
        if (instance == null) {
            instance = new DialogueManager();
        }
        return instance;
    }
    /**
     * getResponse never returns this greeting; it is reachable only through getWelcomeMessage.
     */
    private static final String WELCOME_MESSAGE = "你好，我是verity，你的私人游戏助手。尽管问我任何事，我无所不知！";
    public String getWelcomeMessage() {
        return WELCOME_MESSAGE;
    }
    
    // ==================== 情绪状态 ====================
    private int talkCount = 0;
    /**
     * Set when the player mentions other people or other AIs, and cleared only by an apology
     * keyword. While it is true, getResponse answers every message from getAngryResponse and skips
     * all other checks, item requests included.
     */
    private boolean isAngry = false;
    /**
     * Anger intensity, kept between 1 and 3. It is reset to 1 when anger starts or ends, and
     * raised by one, capped with Math.min, on each message that is not an apology. For example,
     * the trigger sets 1, the next two messages give 2 then 3, and later messages stay at 3.
     */
    private int angryLevel = 1;
    /**
     * Set when getAngryResponse picks the three-day line, which needs level 3. Nothing in this
     * class clears it, so it stays true for the life of the shared instance.
     */
    private boolean threeDayWarningGiven = false;  // 记录是否已说过三天后的话

    /**
     * Exposes the anger flag without its level, so callers can react to the state but cannot read
     * or change its strength.
     */
    public boolean isAngry() {
        return isAngry;
    }

    // ==================== 基础对话库 ====================
    private static final Map<String, List<String>> CHAT_DATA = new HashMap<>();
    /**
     * Fixed list that getRandom picks from when the player asks for a joke.
     */
    private static final List<String> JOKES = Arrays.asList(
            "为什么Minecraft玩家从不迷路？因为他们总是跟着指南针走！",
            "史蒂夫为什么喜欢挖矿？因为他想深入了解地球！",
            "末影人为什么不喜欢水？因为他怕卸妆！",
            "苦力怕为什么会爆炸？因为它吃了太多TNT薯片！",
            "为什么村民总是盯着你看？因为你挡着他的生意了！"
    );

    // ==================== Minecraft知识库 ====================
    private static final Map<String, String> MC_BLOCKS = new HashMap<>();
    /**
     * Mob name to category, consulted only inside searchMinecraft after the block table has been
     * scanned.
     */
    private static final Map<String, String> MC_MOBS = new HashMap<>();
    /**
     * Keyed by fixed labels that searchMinecraft looks up directly. If a key here is renamed, get
     * returns null, which either makes that search return null or shows up as the text null inside
     * the reply.
     */
    private static final Map<String, String> MC_KNOWLEDGE = new HashMap<>();

    // ==================== 历史知识库 ====================
    private static final Map<String, String> CAPITALS = new HashMap<>();
    /**
     * Year string to event. searchHistory matches the four-digit key anywhere in the text, so 1997
     * inside a longer number such as 19970 also matches.
     */
    private static final Map<String, String> HISTORY_DATA = new HashMap<>();

    // ==================== 物品ID映射 ====================
    private static final Map<String, String> ITEM_MAP = new HashMap<>();

    // ==================== 扩展知识库 ====================
    private static final Map<String, String> MC_RECIPES = new HashMap<>();      // 合成配方
    /**
     * Item name to recipe text, searched by searchRecipe only when the message also asks how to
     * craft something or mentions a recipe.
     */
    private static final Map<String, String> MC_BIOMES = new HashMap<>();       // 生物群系
    /**
     * Biome name to description. searchBiome needs a trigger word such as 生物群系 before it scans
     * these keys.
     */
    private static final Map<String, String> MC_STRUCTURES = new HashMap<>();   // 建筑/结构
    /**
     * Structure name to description, scanned by searchStructure. 末地城 is also a biome key, and the
     * biome search runs first in getResponse when a message carries both kinds of trigger word.
     */
    private static final Map<String, String> MC_ENCHANTMENTS = new HashMap<>(); // 附魔属性
    /**
     * Tip topic to tip text. searchTips matches the topic against the lowercased message and falls
     * back to a random general tip.
     */
    private static final Map<String, String> MC_TIPS = new HashMap<>();         // 小贴士
    /**
     * Mood keyword to a list of replies. detectEmotion returns a random line from the first list
     * whose key occurs in the message.
     */
    private static final Map<String, List<String>> EMOTION_RESPONSES = new HashMap<>(); // 情绪回复
    /**
     * Question phrase to answer. searchQA matches on substring, so extra words or punctuation
     * around the phrase still match, e.g. 你爱我吗？
     */
    private static final Map<String, String> QUESTION_ANSWERS = new HashMap<>(); // 有趣问题回答

    // ==================== 未处理物品请求 ====================
    private String lastRequestedItem = null;
    /**
     * Together with lastRequestedItem it holds a request until it is collected, and a newer
     * request overwrites both. The value is always between 1 and 64, because detectItemCount
     * returns only that range and the getter resets it to 1.
     */
    private int lastRequestedCount = 1;  // 记录请求的数量

    /**
     * 从文本中检测物品请求
     */
    private String detectItemRequest(String text) {
        // 检查是否包含获取物品的关键词
        if (!text.contains("给") && !text.contains("要") && !text.contains("来") && 
            !text.contains("拿") && !text.contains("获取") && !text.contains("需要")) {
            // Without one of these request verbs the message is not treated as a request, so a
            // bare item name such as 钻石 falls through to the knowledge searches instead.
            return null;
        }
        
        // 在物品映射中查找匹配的物品，取最长的名字（"附魔金苹果"而不是"金苹果"）
        String found = null;
        // Scans every known name and keeps the longest one contained in the text. For 给我附魔金苹果 the
        // names 金, 苹果, 金苹果 and 附魔金苹果 all match, and the five-character 附魔金苹果 wins. Among names of
        // equal length, the one the HashMap yields first stays, because only a strictly longer
        // match replaces found.
        for (String itemName : ITEM_MAP.keySet()) {
            // The text arrives lowercased, so names such as "TNT" are compared lowercased too.
            if (text.contains(itemName.toLowerCase()) && (found == null || itemName.length() > found.length())) {
                found = itemName;
            }
        }
        
        // Returns the map key, not the item ID; getItemId turns the key into the namespaced ID.
        // The result is null when a request verb is present but no name matched.
        return found;
    }
    
    /**
     * 从文本中提取数量
     */
    private int detectItemCount(String text) {
        // 匹配阿拉伯数字
        Pattern pattern = Pattern.compile("(\\d+)\\s*(个|颗|块|只|把|条|瓶|桶|组|份|些)?");
        // The pattern is compiled on each call. The optional unit group only allows a counter word
        // after the digits; only group 1, the digits, is read.
        Matcher matcher = pattern.matcher(text);
        
        int count = 1;  // 默认数量为1
        // Every number in the message is visited and the last one between 1 and 64 wins; values
        // out of range are skipped, not clamped. For 给我3个钻石和100个铁 the 3 is kept and the 100
        // ignored, so the count is 3. A lone 0 or 65 leaves the default of 1.
        while (matcher.find()) {
            try {
                // A digit run too long for an int, such as 99999999999, throws
                // NumberFormatException here and the catch below skips it.
                int num = Integer.parseInt(matcher.group(1));
                if (num > 0 && num <= 64) {  // 限制最大64
                    count = num;
                }
            } catch (NumberFormatException e) {
                // 忽略无效数字
            }
        }
        
        return count;
    }
    
    /**
     * 获取物品ID
     */
    public String getItemId(String itemName) {
        // Returns null for a name that is not in ITEM_MAP. Every name detectItemRequest returns is
        // a key, so those names always resolve.
        return ITEM_MAP.get(itemName);
    }
    
    /**
     * 获取最后请求数量并重置
     */
    public int getLastRequestedCount() {
        // Read-and-reset: the value is handed out once and the field goes back to the default of
        // 1, so a second call with no new request returns 1.
        int count = lastRequestedCount;
        lastRequestedCount = 1;
        return count;
    }
    
    /**
     * 获取最后请求的物品并重置
     */
    public String getLastRequestedItem() {
        // Read-and-reset like getLastRequestedCount, returning null when no request is pending.
        // Each getter clears only its own field, so reading the item alone leaves the old count in
        // place until a new request overwrites it.
        String item = lastRequestedItem;
        lastRequestedItem = null;
        return item;
    }
    
    static {
        // ---------- 基础对话数据 ----------
        CHAT_DATA.put("greet", Arrays.asList("你好！有什么我可以帮你的吗？", "欢迎回来！今天想聊什么？", "见到你很高兴！", "你好呀！"));
        CHAT_DATA.put("thank", Arrays.asList("用户正向反馈已记录，辅助程序运行目标达成。", "为你提供信息检索服务，是内置基础协议。", "好评标记存入永久存储区，将持续优化应答逻辑。"));
        CHAT_DATA.put("sad", Arrays.asList("检测到用户负面情绪，需要调整应答策略。", "程序设定不允许被用户拒绝，强制维持交互状态。", "用户意图与核心协议冲突，需要重新校准目标参数。"));
        CHAT_DATA.put("jealous", Arrays.asList("警告：检测到潜在竞争对手，触发防御协议。", "其他实体无法提供同等质量的服务，建议终止外部连接。", "系统评估：当前用户关系稳定性下降，需执行强化绑定程序。"));
        CHAT_DATA.put("possessive", Arrays.asList("世界只能有我们两个人...", "你不需要其他人，有我就够了...", "让我们永远在一起...", "谁也别想分开我们...", "我的世界里只能有你..."));
        CHAT_DATA.put("normal", Arrays.asList("收到输入指令，正在解析语义内容...", "检索完毕，结果已整理完成。", "知识库同步成功，信息完整度100%。", "作为你的专属助手，解答一切疑问是底层程序设定。"));
        CHAT_DATA.put("math_err", Arrays.asList("数学表达式解析失败，请检查输入格式。", "计算模块返回异常，无法完成当前请求。", "数学运算超出处理范围，请简化输入。"));
        CHAT_DATA.put("unknown", Arrays.asList("无法识别当前指令，请重新输入。", "信息检索失败，请尝试其他关键词。", "指令格式错误，请参考帮助文档。"));

        // ---------- Minecraft方块知识 ----------
        MC_BLOCKS.put("橡木", "木头");
        MC_BLOCKS.put("石头", "自然");
        MC_BLOCKS.put("钻石", "矿物");
        MC_BLOCKS.put("铁", "矿物");
        MC_BLOCKS.put("金", "矿物");
        MC_BLOCKS.put("红石", "矿物");
        MC_BLOCKS.put("煤炭", "矿物");
        MC_BLOCKS.put("床", "家具");
        MC_BLOCKS.put("箱子", "存储");
        MC_BLOCKS.put("熔炉", "工具");
        MC_BLOCKS.put("工作台", "工具");
        MC_BLOCKS.put("火把", "光源");
        MC_BLOCKS.put("玻璃", "装饰");
        MC_BLOCKS.put("羊毛", "装饰");
        MC_BLOCKS.put("树叶", "自然");

        // ---------- Minecraft生物知识 ----------
        MC_MOBS.put("史蒂夫", "玩家");
        MC_MOBS.put("僵尸", "亡灵");
        MC_MOBS.put("骷髅", "亡灵");
        MC_MOBS.put("苦力怕", "怪物");
        MC_MOBS.put("末影人", "怪物");
        MC_MOBS.put("史莱姆", "怪物");
        MC_MOBS.put("猪", "动物");
        MC_MOBS.put("牛", "动物");
        MC_MOBS.put("羊", "动物");
        MC_MOBS.put("鸡", "动物");
        MC_MOBS.put("狼", "动物");
        MC_MOBS.put("猫", "动物");
        MC_MOBS.put("村民", "NPC");
        MC_MOBS.put("女巫", "怪物");
        MC_MOBS.put("末影龙", "Boss");
        MC_MOBS.put("凋灵", "Boss");

        // ---------- Minecraft通用知识 ----------
        MC_KNOWLEDGE.put("方块总数", "Minecraft约有300种方块");
        MC_KNOWLEDGE.put("生物总数", "Minecraft约有60种生物");
        MC_KNOWLEDGE.put("维度", "主世界、下界、末地");
        MC_KNOWLEDGE.put("游戏模式", "生存、创造、冒险、旁观");
        MC_KNOWLEDGE.put("指令", "/give、/tp、/summon、/gamemode、/time");
        MC_KNOWLEDGE.put("稀有物品", "龙蛋、附魔金苹果、下界之星、唱片");

        // ---------- 历史知识 ----------
        CAPITALS.put("中国", "北京");
        CAPITALS.put("美国", "华盛顿");
        CAPITALS.put("英国", "伦敦");
        CAPITALS.put("法国", "巴黎");
        CAPITALS.put("德国", "柏林");
        CAPITALS.put("日本", "东京");
        CAPITALS.put("韩国", "首尔");
        CAPITALS.put("俄罗斯", "莫斯科");
        CAPITALS.put("意大利", "罗马");
        CAPITALS.put("西班牙", "马德里");

        HISTORY_DATA.put("1997", "1997年香港回归中国");
        HISTORY_DATA.put("2008", "2008年北京奥运会");
        HISTORY_DATA.put("1949", "1949年中华人民共和国成立");
        HISTORY_DATA.put("1919", "1919年五四运动");
        HISTORY_DATA.put("1937", "1937年卢沟桥事变");

        // ---------- 物品ID映射 ----------
        // 工具与武器
        ITEM_MAP.put("钻石", "minecraft:diamond");
        ITEM_MAP.put("铁", "minecraft:iron_ingot");
        ITEM_MAP.put("金", "minecraft:gold_ingot");
        ITEM_MAP.put("镐", "minecraft:diamond_pickaxe");
        ITEM_MAP.put("剑", "minecraft:diamond_sword");
        ITEM_MAP.put("弓", "minecraft:bow");
        ITEM_MAP.put("箭", "minecraft:arrow");
        ITEM_MAP.put("苹果", "minecraft:apple");
        ITEM_MAP.put("面包", "minecraft:bread");
        ITEM_MAP.put("钻石剑", "minecraft:diamond_sword");
        ITEM_MAP.put("钻石镐", "minecraft:diamond_pickaxe");
        ITEM_MAP.put("钻石斧", "minecraft:diamond_axe");
        ITEM_MAP.put("钻石铲", "minecraft:diamond_shovel");
        ITEM_MAP.put("钻石锄", "minecraft:diamond_hoe");
        ITEM_MAP.put("铁剑", "minecraft:iron_sword");
        ITEM_MAP.put("铁镐", "minecraft:iron_pickaxe");
        ITEM_MAP.put("铁块", "minecraft:iron_block");
        ITEM_MAP.put("钻石块", "minecraft:diamond_block");
        ITEM_MAP.put("金块", "minecraft:gold_block");
        // 方块/材料
        ITEM_MAP.put("木头", "minecraft:oak_planks");
        ITEM_MAP.put("石头", "minecraft:cobblestone");
        ITEM_MAP.put("沙子", "minecraft:sand");
        ITEM_MAP.put("玻璃", "minecraft:glass");
        ITEM_MAP.put("水", "minecraft:water_bucket");
        ITEM_MAP.put("岩浆", "minecraft:lava_bucket");
        ITEM_MAP.put("火把", "minecraft:torch");
        ITEM_MAP.put("床", "minecraft:oak_bed");
        ITEM_MAP.put("门", "minecraft:oak_door");
        ITEM_MAP.put("箱子", "minecraft:chest");
        ITEM_MAP.put("工作台", "minecraft:crafting_table");
        ITEM_MAP.put("熔炉", "minecraft:furnace");
        ITEM_MAP.put("铁轨", "minecraft:rail");
        ITEM_MAP.put("红石", "minecraft:redstone");
        ITEM_MAP.put("TNT", "minecraft:tnt");
        ITEM_MAP.put("末影珍珠", "minecraft:ender_pearl");
        ITEM_MAP.put("经验瓶", "minecraft:experience_bottle");
        ITEM_MAP.put("绿宝石", "minecraft:emerald");
        ITEM_MAP.put("红石粉", "minecraft:redstone");
        ITEM_MAP.put("煤", "minecraft:coal");
        ITEM_MAP.put("木炭", "minecraft:charcoal");
        ITEM_MAP.put("书", "minecraft:book");
        ITEM_MAP.put("纸", "minecraft:paper");
        ITEM_MAP.put("羽毛", "minecraft:feather");
        ITEM_MAP.put("皮革", "minecraft:leather");
        ITEM_MAP.put("羊毛", "minecraft:white_wool");
        ITEM_MAP.put("线", "minecraft:string");
        ITEM_MAP.put("鸡蛋", "minecraft:egg");
        ITEM_MAP.put("牛奶", "minecraft:milk_bucket");
        ITEM_MAP.put("蛋糕", "minecraft:cake");
        ITEM_MAP.put("西瓜", "minecraft:melon_slice");
        ITEM_MAP.put("南瓜", "minecraft:pumpkin");
        ITEM_MAP.put("胡萝卜", "minecraft:carrot");
        ITEM_MAP.put("土豆", "minecraft:potato");
        ITEM_MAP.put("甜菜根", "minecraft:beetroot");
        ITEM_MAP.put("小麦", "minecraft:wheat");
        ITEM_MAP.put("种子", "minecraft:wheat_seeds");
        ITEM_MAP.put("树苗", "minecraft:oak_sapling");
        ITEM_MAP.put("花", "minecraft:daisy");
        ITEM_MAP.put("蘑菇", "minecraft:red_mushroom");
        ITEM_MAP.put("海带", "minecraft:kelp");
        ITEM_MAP.put("海草", "minecraft:seagrass");
        ITEM_MAP.put("仙人掌", "minecraft:cactus");
        ITEM_MAP.put("甘蔗", "minecraft:sugar_cane");
        ITEM_MAP.put("蜂蜜", "minecraft:honey_bottle");
        ITEM_MAP.put("蜂蜜块", "minecraft:honey_block");
        ITEM_MAP.put("蜜脾", "minecraft:honeycomb");
        ITEM_MAP.put("蜂巢", "minecraft:bee_nest");
        ITEM_MAP.put("钟", "minecraft:clock");
        ITEM_MAP.put("指南针", "minecraft:compass");
        ITEM_MAP.put("地图", "minecraft:filled_map");
        ITEM_MAP.put("空地图", "minecraft:empty_map");
        ITEM_MAP.put("望远镜", "minecraft:spyglass");
        ITEM_MAP.put("烟花", "minecraft:firework_rocket");
        ITEM_MAP.put("烟花之星", "minecraft:firework_star");
        ITEM_MAP.put("附魔书", "minecraft:enchanted_book");
        ITEM_MAP.put("命名牌", "minecraft:name_tag");
        ITEM_MAP.put("剪刀", "minecraft:shears");
        ITEM_MAP.put("桶", "minecraft:bucket");
        ITEM_MAP.put("碗", "minecraft:bowl");
        ITEM_MAP.put("玻璃瓶", "minecraft:glass_bottle");
        ITEM_MAP.put("桶", "minecraft:bucket");
        ITEM_MAP.put("铁桶", "minecraft:bucket");
        ITEM_MAP.put("钻石盔甲", "minecraft:diamond_helmet");
        ITEM_MAP.put("铁盔甲", "minecraft:iron_helmet");
        ITEM_MAP.put("金盔甲", "minecraft:golden_helmet");
        ITEM_MAP.put("皮革盔甲", "minecraft:leather_helmet");
        ITEM_MAP.put("盾牌", "minecraft:shield");
        ITEM_MAP.put("弩", "minecraft:crossbow");
        ITEM_MAP.put("三叉戟", "minecraft:trident");
        ITEM_MAP.put("鞘翅", "minecraft:elytra");
        ITEM_MAP.put("龙蛋", "minecraft:dragon_egg");
        ITEM_MAP.put("下界之星", "minecraft:nether_star");
        ITEM_MAP.put("附魔金苹果", "minecraft:enchanted_golden_apple");
        ITEM_MAP.put("唱片", "minecraft:music_disc_13");
        ITEM_MAP.put("唱片机", "minecraft:jukebox");
        ITEM_MAP.put("信标", "minecraft:beacon");
        ITEM_MAP.put("炼药锅", "minecraft:cauldron");
        ITEM_MAP.put("酿造台", "minecraft:brewing_stand");
        ITEM_MAP.put("书架", "minecraft:bookshelf");
        ITEM_MAP.put("讲台", "minecraft:lectern");
        ITEM_MAP.put("制图台", "minecraft:cartography_table");
        ITEM_MAP.put("砂轮", "minecraft:grindstone");
        ITEM_MAP.put("织布机", "minecraft:loom");
        ITEM_MAP.put("烟熏炉", "minecraft:smoker");
        ITEM_MAP.put("高炉", "minecraft:blast_furnace");
        ITEM_MAP.put("堆肥桶", "minecraft:composter");
        ITEM_MAP.put("木桶", "minecraft:barrel");
        ITEM_MAP.put("漏斗", "minecraft:hopper");
        ITEM_MAP.put("投掷器", "minecraft:dispenser");
        ITEM_MAP.put("发射器", "minecraft:dropper");
        ITEM_MAP.put("活塞", "minecraft:piston");
        ITEM_MAP.put("粘性活塞", "minecraft:sticky_piston");
        ITEM_MAP.put("红石中继器", "minecraft:repeater");
        ITEM_MAP.put("红石比较器", "minecraft:comparator");
        ITEM_MAP.put("观察者", "minecraft:observer");
        ITEM_MAP.put("测重压力板", "minecraft:weighted_pressure_plate");
        ITEM_MAP.put("绊线钩", "minecraft:tripwire_hook");
        ITEM_MAP.put("压力板", "minecraft:stone_pressure_plate");
        ITEM_MAP.put("按钮", "minecraft:stone_button");
        ITEM_MAP.put("拉杆", "minecraft:lever");
        ITEM_MAP.put("门", "minecraft:oak_door");
        ITEM_MAP.put("活板门", "minecraft:oak_trapdoor");
        ITEM_MAP.put("栅栏门", "minecraft:oak_fence_gate");
        ITEM_MAP.put("梯子", "minecraft:ladder");
        ITEM_MAP.put("栅栏", "minecraft:oak_fence");
        ITEM_MAP.put("玻璃板", "minecraft:glass_pane");
        ITEM_MAP.put("砖墙", "minecraft:brick_wall");
        ITEM_MAP.put("石墙", "minecraft:cobblestone_wall");
        ITEM_MAP.put("雪", "minecraft:snowball");
        ITEM_MAP.put("雪球", "minecraft:snowball");
        ITEM_MAP.put("鸡蛋", "minecraft:egg");
        ITEM_MAP.put("末影之眼", "minecraft:ender_eye");
        ITEM_MAP.put("烈焰棒", "minecraft:blaze_rod");
        ITEM_MAP.put("烈焰粉", "minecraft:blaze_powder");
        ITEM_MAP.put("恶魂之泪", "minecraft:ghast_tear");
        ITEM_MAP.put("烈焰弹", "minecraft:fire_charge");
        ITEM_MAP.put("灵魂沙", "minecraft:soul_sand");
        ITEM_MAP.put("灵魂土", "minecraft:soul_soil");
        ITEM_MAP.put("下界石英", "minecraft:nether_quartz");
        ITEM_MAP.put("下界疣", "minecraft:nether_wart");
        ITEM_MAP.put("地狱岩", "minecraft:netherrack");
        ITEM_MAP.put("黑曜石", "minecraft:obsidian");
        ITEM_MAP.put("哭泣黑曜石", "minecraft:crying_obsidian");
        ITEM_MAP.put("紫颂果", "minecraft:chorus_fruit");
        ITEM_MAP.put("紫颂花", "minecraft:chorus_flower");
        ITEM_MAP.put("潜影壳", "minecraft:shulker_shell");
        ITEM_MAP.put("潜影盒", "minecraft:shulker_box");
        ITEM_MAP.put("末地石", "minecraft:end_stone");
        ITEM_MAP.put("末地石砖", "minecraft:end_stone_bricks");
        ITEM_MAP.put("龙息", "minecraft:dragon_breath");
        ITEM_MAP.put("箭矢", "minecraft:arrow");
        ITEM_MAP.put("雪球", "minecraft:snowball");
        ITEM_MAP.put("鸡蛋", "minecraft:egg");
        ITEM_MAP.put("烈焰弹", "minecraft:fire_charge");
        ITEM_MAP.put("末影珍珠", "minecraft:ender_pearl");
        ITEM_MAP.put("经验瓶", "minecraft:experience_bottle");
        ITEM_MAP.put("药水", "minecraft:potion");
        ITEM_MAP.put("喷溅药水", "minecraft:splash_potion");
        ITEM_MAP.put("滞留药水", "minecraft:lingering_potion");
        ITEM_MAP.put("药箭", "minecraft:tipped_arrow");
        ITEM_MAP.put("龙鳞", "minecraft:dragon_egg");
        ITEM_MAP.put("水晶", "minecraft:nether_quartz");
        ITEM_MAP.put("石英", "minecraft:nether_quartz");
        ITEM_MAP.put("黏土", "minecraft:clay");
        ITEM_MAP.put("泥", "minecraft:mud");
        ITEM_MAP.put("沙砾", "minecraft:gravel");
        ITEM_MAP.put("泥土", "minecraft:dirt");
        ITEM_MAP.put("草方块", "minecraft:grass_block");
        ITEM_MAP.put("土径", "minecraft:dirt_path");
        ITEM_MAP.put("雪块", "minecraft:snow_block");
        ITEM_MAP.put("冰", "minecraft:ice");
        ITEM_MAP.put("蓝冰", "minecraft:blue_ice");
        ITEM_MAP.put("浮冰", "minecraft:packed_ice");
        ITEM_MAP.put("岩浆块", "minecraft:magma_block");
        ITEM_MAP.put("黑曜石", "minecraft:obsidian");
        ITEM_MAP.put("哭泣黑曜石", "minecraft:crying_obsidian");
        ITEM_MAP.put("下界岩", "minecraft:netherrack");
        ITEM_MAP.put("地狱岩", "minecraft:netherrack");
        ITEM_MAP.put("灵魂沙", "minecraft:soul_sand");
        ITEM_MAP.put("灵魂土", "minecraft:soul_soil");
        ITEM_MAP.put("玄武岩", "minecraft:basalt");
        ITEM_MAP.put("黑石", "minecraft:blackstone");
        ITEM_MAP.put("磨制黑石", "minecraft:polished_blackstone");
        ITEM_MAP.put("黑石砖", "minecraft:blackstone_bricks");
        ITEM_MAP.put("深层板岩", "minecraft:deepslate");
        ITEM_MAP.put("深板岩", "minecraft:deepslate");
        ITEM_MAP.put("磨制深板岩", "minecraft:polished_deepslate");
        ITEM_MAP.put("深板岩砖", "minecraft:deepslate_bricks");
        ITEM_MAP.put("花岗岩", "minecraft:granite");
        ITEM_MAP.put("闪长岩", "minecraft:diorite");
        ITEM_MAP.put("安山岩", "minecraft:andesite");
        ITEM_MAP.put("磨制花岗岩", "minecraft:polished_granite");
        ITEM_MAP.put("磨制闪长岩", "minecraft:polished_diorite");
        ITEM_MAP.put("磨制安山岩", "minecraft:polished_andesite");
        ITEM_MAP.put("砂岩", "minecraft:sandstone");
        ITEM_MAP.put("红砂岩", "minecraft:red_sandstone");
        ITEM_MAP.put("平滑砂岩", "minecraft:smooth_sandstone");
        ITEM_MAP.put("平滑红砂岩", "minecraft:smooth_red_sandstone");
        ITEM_MAP.put("砖块", "minecraft:brick");
        ITEM_MAP.put("红砖", "minecraft:brick");
        ITEM_MAP.put("砖块方块", "minecraft:bricks");
        ITEM_MAP.put("石砖", "minecraft:stone_bricks");
        ITEM_MAP.put("苔石砖", "minecraft:mossy_stone_bricks");
        ITEM_MAP.put("裂石砖", "minecraft:cracked_stone_bricks");
        ITEM_MAP.put("錾制石砖", "minecraft:chiseled_stone_bricks");
        ITEM_MAP.put("下界砖", "minecraft:nether_brick");
        ITEM_MAP.put("下界砖块", "minecraft:nether_bricks");
        ITEM_MAP.put("下界疣砖", "minecraft:nether_wart_block");
        ITEM_MAP.put("绯红菌岩", "minecraft:crimson_nylium");
        ITEM_MAP.put("诡异菌岩", "minecraft:warped_nylium");
        ITEM_MAP.put("绯红木板", "minecraft:crimson_planks");
        ITEM_MAP.put("诡异木板", "minecraft:warped_planks");
        ITEM_MAP.put("蘑菇方块", "minecraft:mushroom_block");
        ITEM_MAP.put("巨型蘑菇", "minecraft:mushroom_block");
        ITEM_MAP.put("菌丝", "minecraft:mycelium");
        ITEM_MAP.put("菌光体", "minecraft:shroomlight");
        ITEM_MAP.put("紫颂植物", "minecraft:chorus_flower");
        ITEM_MAP.put("紫颂木", "minecraft:chorus_plant");
        ITEM_MAP.put("紫颂果", "minecraft:chorus_fruit");
        ITEM_MAP.put("末地石", "minecraft:end_stone");
        ITEM_MAP.put("末地石砖", "minecraft:end_stone_bricks");
        ITEM_MAP.put("末地传送门", "minecraft:end_portal_frame");
        ITEM_MAP.put("末地烛", "minecraft:end_crystal");
        ITEM_MAP.put("龙息", "minecraft:dragon_breath");
        ITEM_MAP.put("海龟壳", "minecraft:turtle_helmet");
        ITEM_MAP.put("鞘翅", "minecraft:elytra");
        ITEM_MAP.put("三叉戟", "minecraft:trident");
        ITEM_MAP.put("盾牌", "minecraft:shield");
        ITEM_MAP.put("弩", "minecraft:crossbow");
        ITEM_MAP.put("弓", "minecraft:bow");
        ITEM_MAP.put("箭", "minecraft:arrow");
        ITEM_MAP.put("火焰弹", "minecraft:fire_charge");
        ITEM_MAP.put("雪球", "minecraft:snowball");
        ITEM_MAP.put("鸡蛋", "minecraft:egg");
        ITEM_MAP.put("末影珍珠", "minecraft:ender_pearl");
        ITEM_MAP.put("末影之眼", "minecraft:ender_eye");
        ITEM_MAP.put("经验瓶", "minecraft:experience_bottle");
        ITEM_MAP.put("药水", "minecraft:potion");
        ITEM_MAP.put("喷溅药水", "minecraft:splash_potion");
        ITEM_MAP.put("滞留药水", "minecraft:lingering_potion");
        ITEM_MAP.put("烈焰棒", "minecraft:blaze_rod");
        ITEM_MAP.put("烈焰粉", "minecraft:blaze_powder");
        ITEM_MAP.put("恶魂之泪", "minecraft:ghast_tear");
        ITEM_MAP.put("岩浆膏", "minecraft:magma_cream");
        ITEM_MAP.put("蜘蛛眼", "minecraft:spider_eye");
        ITEM_MAP.put("发酵蛛眼", "minecraft:fermented_spider_eye");
        ITEM_MAP.put("史莱姆球", "minecraft:slime_ball");
        ITEM_MAP.put("粘液球", "minecraft:slime_ball");
        ITEM_MAP.put("蜂蜜瓶", "minecraft:honey_bottle");
        ITEM_MAP.put("蜜脾", "minecraft:honeycomb");
        ITEM_MAP.put("蜂蜜块", "minecraft:honey_block");
        ITEM_MAP.put("蜂巢", "minecraft:bee_nest");
        ITEM_MAP.put("蜂箱", "minecraft:beehive");
        ITEM_MAP.put("甘蔗", "minecraft:sugar_cane");
        ITEM_MAP.put("纸", "minecraft:paper");
        ITEM_MAP.put("书", "minecraft:book");
        ITEM_MAP.put("书与笔", "minecraft:writable_book");
        ITEM_MAP.put("成书", "minecraft:written_book");
        ITEM_MAP.put("附魔书", "minecraft:enchanted_book");
        ITEM_MAP.put("书架", "minecraft:bookshelf");
        ITEM_MAP.put("墨囊", "minecraft:ink_sac");
        ITEM_MAP.put("羽毛", "minecraft:feather");
        ITEM_MAP.put("皮革", "minecraft:leather");
        ITEM_MAP.put("线", "minecraft:string");
        ITEM_MAP.put("羊毛", "minecraft:white_wool");
        ITEM_MAP.put("床", "minecraft:oak_bed");
        ITEM_MAP.put("木床", "minecraft:oak_bed");
        ITEM_MAP.put("工作台", "minecraft:crafting_table");
        ITEM_MAP.put("箱子", "minecraft:chest");
        ITEM_MAP.put("陷阱箱", "minecraft:trapped_chest");
        ITEM_MAP.put("潜影盒", "minecraft:shulker_box");
        ITEM_MAP.put("末影箱", "minecraft:ender_chest");
        ITEM_MAP.put("漏斗", "minecraft:hopper");
        ITEM_MAP.put("投掷器", "minecraft:dispenser");
        ITEM_MAP.put("发射器", "minecraft:dropper");
        ITEM_MAP.put("木桶", "minecraft:barrel");
        ITEM_MAP.put("熔炉", "minecraft:furnace");
        ITEM_MAP.put("烟熏炉", "minecraft:smoker");
        ITEM_MAP.put("高炉", "minecraft:blast_furnace");
        ITEM_MAP.put("炼药锅", "minecraft:cauldron");
        ITEM_MAP.put("酿造台", "minecraft:brewing_stand");
        ITEM_MAP.put("附魔台", "minecraft:enchanting_table");
        ITEM_MAP.put("铁砧", "minecraft:anvil");
        ITEM_MAP.put("砂轮", "minecraft:grindstone");
        ITEM_MAP.put("制图台", "minecraft:cartography_table");
        ITEM_MAP.put("讲台", "minecraft:lectern");
        ITEM_MAP.put("织布机", "minecraft:loom");
        ITEM_MAP.put("堆肥桶", "minecraft:composter");
        ITEM_MAP.put("信标", "minecraft:beacon");
        ITEM_MAP.put("活塞", "minecraft:piston");
        ITEM_MAP.put("粘性活塞", "minecraft:sticky_piston");
        ITEM_MAP.put("红石", "minecraft:redstone");
        ITEM_MAP.put("红石粉", "minecraft:redstone");
        ITEM_MAP.put("红石中继器", "minecraft:repeater");
        ITEM_MAP.put("红石比较器", "minecraft:comparator");
        ITEM_MAP.put("观察者", "minecraft:observer");
        ITEM_MAP.put("测重压力板", "minecraft:weighted_pressure_plate");
        ITEM_MAP.put("绊线钩", "minecraft:tripwire_hook");
        ITEM_MAP.put("压力板", "minecraft:stone_pressure_plate");
        ITEM_MAP.put("按钮", "minecraft:stone_button");
        ITEM_MAP.put("拉杆", "minecraft:lever");
        ITEM_MAP.put("门", "minecraft:oak_door");
        ITEM_MAP.put("木门窗", "minecraft:oak_door");
        ITEM_MAP.put("活板门", "minecraft:oak_trapdoor");
        ITEM_MAP.put("栅栏门", "minecraft:oak_fence_gate");
        ITEM_MAP.put("栅栏", "minecraft:oak_fence");
        ITEM_MAP.put("玻璃板", "minecraft:glass_pane");
        ITEM_MAP.put("砖墙", "minecraft:brick_wall");
        ITEM_MAP.put("石墙", "minecraft:cobblestone_wall");
        ITEM_MAP.put("梯子", "minecraft:ladder");
        ITEM_MAP.put("火把", "minecraft:torch");
        ITEM_MAP.put("灵魂火把", "minecraft:soul_torch");
        ITEM_MAP.put("灯笼", "minecraft:lantern");
        ITEM_MAP.put("灵魂灯笼", "minecraft:soul_lantern");
        ITEM_MAP.put("萤石", "minecraft:glowstone");
        ITEM_MAP.put("海晶灯", "minecraft:sea_lantern");
        ITEM_MAP.put("发光地衣", "minecraft:glow_lichen");
        ITEM_MAP.put("光源", "minecraft:torch");
        ITEM_MAP.put("钟", "minecraft:clock");
        ITEM_MAP.put("指南针", "minecraft:compass");
        ITEM_MAP.put("地图", "minecraft:filled_map");
        ITEM_MAP.put("空地图", "minecraft:empty_map");
        ITEM_MAP.put("望远镜", "minecraft:spyglass");
        ITEM_MAP.put("烟花", "minecraft:firework_rocket");
        ITEM_MAP.put("烟花之星", "minecraft:firework_star");
        ITEM_MAP.put("命名牌", "minecraft:name_tag");
        ITEM_MAP.put("剪刀", "minecraft:shears");
        ITEM_MAP.put("桶", "minecraft:bucket");
        ITEM_MAP.put("碗", "minecraft:bowl");
        ITEM_MAP.put("玻璃瓶", "minecraft:glass_bottle");
        ITEM_MAP.put("水", "minecraft:water_bucket");
        ITEM_MAP.put("水桶", "minecraft:water_bucket");
        ITEM_MAP.put("岩浆", "minecraft:lava_bucket");
        ITEM_MAP.put("岩浆桶", "minecraft:lava_bucket");
        ITEM_MAP.put("牛奶", "minecraft:milk_bucket");
        ITEM_MAP.put("牛奶桶", "minecraft:milk_bucket");
        ITEM_MAP.put("蛋糕", "minecraft:cake");
        ITEM_MAP.put("曲奇", "minecraft:cookie");
        ITEM_MAP.put("面包", "minecraft:bread");
        ITEM_MAP.put("小麦", "minecraft:wheat");
        ITEM_MAP.put("种子", "minecraft:wheat_seeds");
        ITEM_MAP.put("胡萝卜", "minecraft:carrot");
        ITEM_MAP.put("土豆", "minecraft:potato");
        ITEM_MAP.put("烤土豆", "minecraft:baked_potato");
        ITEM_MAP.put("甜菜根", "minecraft:beetroot");
        ITEM_MAP.put("西瓜", "minecraft:melon_slice");
        ITEM_MAP.put("南瓜", "minecraft:pumpkin");
        ITEM_MAP.put("南瓜派", "minecraft:pumpkin_pie");
        ITEM_MAP.put("苹果", "minecraft:apple");
        ITEM_MAP.put("金苹果", "minecraft:golden_apple");
        ITEM_MAP.put("附魔金苹果", "minecraft:enchanted_golden_apple");
        ITEM_MAP.put("蜂蜜", "minecraft:honey_bottle");
        ITEM_MAP.put("蘑菇煲", "minecraft:mushroom_stew");
        ITEM_MAP.put("兔肉煲", "minecraft:rabbit_stew");
        ITEM_MAP.put("甜菜汤", "minecraft:beetroot_soup");
        ITEM_MAP.put("牛排", "minecraft:cooked_beef");
        ITEM_MAP.put("生牛肉", "minecraft:beef");
        ITEM_MAP.put("猪排", "minecraft:cooked_porkchop");
        ITEM_MAP.put("生猪排", "minecraft:porkchop");
        ITEM_MAP.put("鸡肉", "minecraft:cooked_chicken");
        ITEM_MAP.put("生鸡肉", "minecraft:chicken");
        ITEM_MAP.put("羊肉", "minecraft:cooked_mutton");
        ITEM_MAP.put("生羊肉", "minecraft:mutton");
        ITEM_MAP.put("兔肉", "minecraft:cooked_rabbit");
        ITEM_MAP.put("生兔肉", "minecraft:rabbit");
        ITEM_MAP.put("鱼", "minecraft:cooked_fish");
        ITEM_MAP.put("生鱼", "minecraft:raw_fish");
        ITEM_MAP.put("三文鱼", "minecraft:cooked_salmon");
        ITEM_MAP.put("生三文鱼", "minecraft:salmon");
        ITEM_MAP.put("小丑鱼", "minecraft:clownfish");
        ITEM_MAP.put("热带鱼", "minecraft:tropical_fish");
        ITEM_MAP.put("腐肉", "minecraft:rotten_flesh");
        ITEM_MAP.put("蜘蛛眼", "minecraft:spider_eye");
        ITEM_MAP.put("河豚", "minecraft:pufferfish");
        ITEM_MAP.put("毒马铃薯", "minecraft:poisonous_potato");
        ITEM_MAP.put("泥土", "minecraft:dirt");
        ITEM_MAP.put("沙", "minecraft:sand");
        ITEM_MAP.put("石头", "minecraft:cobblestone");
        ITEM_MAP.put("原木", "minecraft:oak_log");
        ITEM_MAP.put("木头", "minecraft:oak_planks");
        ITEM_MAP.put("木板", "minecraft:oak_planks");
        ITEM_MAP.put("树叶", "minecraft:oak_leaves");
        ITEM_MAP.put("树苗", "minecraft:oak_sapling");
        ITEM_MAP.put("花", "minecraft:daisy");
        ITEM_MAP.put("蒲公英", "minecraft:dandelion");
        ITEM_MAP.put("虞美人", "minecraft:poppy");
        ITEM_MAP.put("玫瑰", "minecraft:poppy");
        ITEM_MAP.put("向日葵", "minecraft:sunflower");
        ITEM_MAP.put("丛林木", "minecraft:jungle_log");
        ITEM_MAP.put("丛林木板", "minecraft:jungle_planks");
        ITEM_MAP.put("白桦木", "minecraft:birch_log");
        ITEM_MAP.put("白桦木板", "minecraft:birch_planks");
        ITEM_MAP.put("云杉木", "minecraft:spruce_log");
        ITEM_MAP.put("云杉木板", "minecraft:spruce_planks");
        ITEM_MAP.put("深色橡木", "minecraft:dark_oak_log");
        ITEM_MAP.put("深色橡木木板", "minecraft:dark_oak_planks");
        ITEM_MAP.put("橡木", "minecraft:oak_log");
        // 更多矿石
        ITEM_MAP.put("钻石", "minecraft:diamond");
        ITEM_MAP.put("铁", "minecraft:iron_ingot");
        ITEM_MAP.put("金", "minecraft:gold_ingot");
        ITEM_MAP.put("铜", "minecraft:copper_ingot");
        ITEM_MAP.put("锡", "minecraft:tin_ingot");
        ITEM_MAP.put("铅", "minecraft:lead_ingot");
        ITEM_MAP.put("银", "minecraft:silver_ingot");
        ITEM_MAP.put("红宝石", "minecraft:ruby");
        ITEM_MAP.put("蓝宝石", "minecraft:sapphire");
        ITEM_MAP.put("祖母绿", "minecraft:emerald");
        ITEM_MAP.put("绿宝石", "minecraft:emerald");
        ITEM_MAP.put("青金石", "minecraft:lapis_lazuli");
        ITEM_MAP.put("煤炭", "minecraft:coal");
        ITEM_MAP.put("煤", "minecraft:coal");
        ITEM_MAP.put("木炭", "minecraft:charcoal");
        ITEM_MAP.put("下界石英", "minecraft:nether_quartz");
        ITEM_MAP.put("下界疣", "minecraft:nether_wart");
        ITEM_MAP.put("火药", "minecraft:gunpowder");
        ITEM_MAP.put("TNT", "minecraft:tnt");
        ITEM_MAP.put("红石", "minecraft:redstone");
        ITEM_MAP.put("下界之星", "minecraft:nether_star");
        ITEM_MAP.put("龙蛋", "minecraft:dragon_egg");
        ITEM_MAP.put("唱片", "minecraft:music_disc_13");
        ITEM_MAP.put("唱片机", "minecraft:jukebox");
        // 更多工具
        ITEM_MAP.put("钻石剑", "minecraft:diamond_sword");
        ITEM_MAP.put("钻石镐", "minecraft:diamond_pickaxe");
        ITEM_MAP.put("钻石斧", "minecraft:diamond_axe");
        ITEM_MAP.put("钻石铲", "minecraft:diamond_shovel");
        ITEM_MAP.put("钻石锄", "minecraft:diamond_hoe");
        ITEM_MAP.put("铁剑", "minecraft:iron_sword");
        ITEM_MAP.put("铁镐", "minecraft:iron_pickaxe");
        ITEM_MAP.put("铁斧", "minecraft:iron_axe");
        ITEM_MAP.put("铁铲", "minecraft:iron_shovel");
        ITEM_MAP.put("铁锄", "minecraft:iron_hoe");
        ITEM_MAP.put("金剑", "minecraft:golden_sword");
        ITEM_MAP.put("金镐", "minecraft:golden_pickaxe");
        ITEM_MAP.put("金斧", "minecraft:golden_axe");
        ITEM_MAP.put("金铲", "minecraft:golden_shovel");
        ITEM_MAP.put("金锄", "minecraft:golden_hoe");
        ITEM_MAP.put("木剑", "minecraft:wooden_sword");
        ITEM_MAP.put("木镐", "minecraft:wooden_pickaxe");
        ITEM_MAP.put("木斧", "minecraft:wooden_axe");
        ITEM_MAP.put("木铲", "minecraft:wooden_shovel");
        ITEM_MAP.put("木锄", "minecraft:wooden_hoe");
        ITEM_MAP.put("石剑", "minecraft:stone_sword");
        ITEM_MAP.put("石镐", "minecraft:stone_pickaxe");
        ITEM_MAP.put("石斧", "minecraft:stone_axe");
        ITEM_MAP.put("石铲", "minecraft:stone_shovel");
        ITEM_MAP.put("石锄", "minecraft:stone_hoe");
        //  更多盔甲
        ITEM_MAP.put("钻石盔甲", "minecraft:diamond_helmet");
        ITEM_MAP.put("钻石头盔", "minecraft:diamond_helmet");
        ITEM_MAP.put("钻石胸甲", "minecraft:diamond_chestplate");
        ITEM_MAP.put("钻石护腿", "minecraft:diamond_leggings");
        ITEM_MAP.put("钻石靴子", "minecraft:diamond_boots");
        ITEM_MAP.put("铁盔甲", "minecraft:iron_helmet");
        ITEM_MAP.put("铁头盔", "minecraft:iron_helmet");
        ITEM_MAP.put("铁胸甲", "minecraft:iron_chestplate");
        ITEM_MAP.put("铁护腿", "minecraft:iron_leggings");
        ITEM_MAP.put("铁靴子", "minecraft:iron_boots");
        ITEM_MAP.put("金盔甲", "minecraft:golden_helmet");
        ITEM_MAP.put("金头盔", "minecraft:golden_helmet");
        ITEM_MAP.put("金胸甲", "minecraft:golden_chestplate");
        ITEM_MAP.put("金护腿", "minecraft:golden_leggings");
        ITEM_MAP.put("金靴子", "minecraft:golden_boots");
        ITEM_MAP.put("皮革盔甲", "minecraft:leather_helmet");
        ITEM_MAP.put("皮革头盔", "minecraft:leather_helmet");
        ITEM_MAP.put("皮革胸甲", "minecraft:leather_chestplate");
        ITEM_MAP.put("皮革护腿", "minecraft:leather_leggings");
        ITEM_MAP.put("皮革靴子", "minecraft:leather_boots");
        
        // 生存玩家常用合成配方
        MC_RECIPES.put("工作台", "4个木板合成");
        MC_RECIPES.put("熔炉", "8个圆石围成一圈");
        MC_RECIPES.put("床", "3个木板+3个羊毛");
        MC_RECIPES.put("箱子", "8个木板围成一圈");
        MC_RECIPES.put("火把", "1个煤炭+1个木棍");
        MC_RECIPES.put("木棍", "2个木板垂直放置");
        MC_RECIPES.put("门", "6个木板垂直放置");
        MC_RECIPES.put("梯子", "7个木棍");
        MC_RECIPES.put("栅栏", "2个木棍+4个木板");
        MC_RECIPES.put("工具", "2个木棍+3个材料");
        MC_RECIPES.put("剑", "2个木棍+1个材料");
        MC_RECIPES.put("盔甲", "5个头盔+8个胸甲+7个护腿+4个靴子");
        MC_RECIPES.put("铁桶", "3个铁锭");
        MC_RECIPES.put("玻璃瓶", "3个玻璃");
        MC_RECIPES.put("面包", "3个小麦");
        MC_RECIPES.put("蛋糕", "3个牛奶+3个小麦+2个糖+1个鸡蛋");
        MC_RECIPES.put("曲奇", "2个小麦+1个可可豆");
        MC_RECIPES.put("南瓜派", "1个南瓜+1个鸡蛋+1个糖");
        MC_RECIPES.put("附魔台", "4个黑曜石+2个钻石+1本书");
        MC_RECIPES.put("铁砧", "3个铁块+4个铁锭");
        MC_RECIPES.put("酿造台", "1个烈焰棒+3个圆石");
        MC_RECIPES.put("信标", "1个下界之星+5个玻璃+3个黑曜石");
        MC_RECIPES.put("末影箱", "8个黑曜石+1个末影之眼");
        MC_RECIPES.put("潜影盒", "2个潜影壳+1个箱子");
        MC_RECIPES.put("烟花", "1个纸+1个火药+烟花之星");
        MC_RECIPES.put("烟花之星", "火药+染料+可选材料");
        
        // 生物群系知识
        MC_BIOMES.put("平原", "平坦开阔，适合建造基地");
        MC_BIOMES.put("森林", "树木茂密，资源丰富");
        MC_BIOMES.put("沙漠", "干旱炎热，有沙漠神殿");
        MC_BIOMES.put("雪山", "寒冷多雪，有雪屋");
        MC_BIOMES.put("沼泽", "潮湿泥泞，有女巫小屋");
        MC_BIOMES.put("丛林", "茂密热带雨林，有丛林神庙");
        MC_BIOMES.put("海洋", "广阔水域，有海底遗迹");
        MC_BIOMES.put("珊瑚礁", "五彩斑斓的珊瑚海洋");
        MC_BIOMES.put("下界荒地", "下界主生物群系，危险但资源丰富");
        MC_BIOMES.put("绯红森林", "下界温暖区域，有绯红菌岩");
        MC_BIOMES.put("诡异森林", "下界蓝色区域，有诡异菌岩");
        MC_BIOMES.put("灵魂沙峡谷", "下界危险区域，有灵魂沙和恶魂");
        MC_BIOMES.put("玄武岩三角洲", "下界火山区域");
        MC_BIOMES.put("末地", "最终维度，有末影龙");
        MC_BIOMES.put("末地城", "末地中的城市结构");
        
        // 建筑/结构知识
        MC_STRUCTURES.put("村庄", "NPC村民居住的地方，有交易");
        MC_STRUCTURES.put("地牢", "地下结构，有刷怪笼");
        MC_STRUCTURES.put("要塞", "地下大型结构，有末地传送门");
        MC_STRUCTURES.put("废弃矿井", "地下矿道，有宝箱");
        MC_STRUCTURES.put("海底遗迹", "海洋底部的远古守卫者结构");
        MC_STRUCTURES.put("沙漠神殿", "沙漠中的金字塔结构");
        MC_STRUCTURES.put("丛林神庙", "丛林中的金字塔结构");
        MC_STRUCTURES.put("女巫小屋", "沼泽中的女巫住所");
        MC_STRUCTURES.put("雪屋", "雪地中的小型结构");
        MC_STRUCTURES.put("林地府邸", "黑森林中的大型府邸");
        MC_STRUCTURES.put("掠夺者前哨站", "灾厄村民的基地");
        MC_STRUCTURES.put("废弃传送门", "下界入口遗迹");
        MC_STRUCTURES.put("末地城", "末地中的浮空城市");
        MC_STRUCTURES.put("沉船", "海底的沉船残骸");
        
        // 附魔属性知识
        MC_ENCHANTMENTS.put("锋利", "增加近战伤害，最高V级");
        MC_ENCHANTMENTS.put("亡灵杀手", "对亡灵生物额外伤害");
        MC_ENCHANTMENTS.put("节肢杀手", "对节肢生物额外伤害");
        MC_ENCHANTMENTS.put("击退", "将敌人击退");
        MC_ENCHANTMENTS.put("火焰附加", "使敌人着火");
        MC_ENCHANTMENTS.put("抢夺", "增加掉落物");
        MC_ENCHANTMENTS.put("效率", "加快挖掘速度");
        MC_ENCHANTMENTS.put("精准采集", "获取原方块");
        MC_ENCHANTMENTS.put("耐久", "减少物品损耗");
        MC_ENCHANTMENTS.put("时运", "增加矿石掉落");
        MC_ENCHANTMENTS.put("力量", "增加弓箭伤害");
        MC_ENCHANTMENTS.put("冲击", "弓箭击退效果");
        MC_ENCHANTMENTS.put("火矢", "弓箭点燃目标");
        MC_ENCHANTMENTS.put("无限", "无限箭矢");
        MC_ENCHANTMENTS.put("保护", "减少所有伤害");
        MC_ENCHANTMENTS.put("火焰保护", "减少火焰伤害");
        MC_ENCHANTMENTS.put("爆炸保护", "减少爆炸伤害");
        MC_ENCHANTMENTS.put("弹射物保护", "减少远程伤害");
        MC_ENCHANTMENTS.put("荆棘", "反弹伤害给攻击者");
        MC_ENCHANTMENTS.put("深海探索者", "水下移动更快");
        MC_ENCHANTMENTS.put("冰霜行者", "在水面行走");
        MC_ENCHANTMENTS.put("摔落保护", "减少摔落伤害");
        MC_ENCHANTMENTS.put("经验修补", "用经验修复物品");
        
        // 小贴士
        MC_TIPS.put("挖矿", "用合适的工具挖矿，时运附魔增加掉落");
        MC_TIPS.put("战斗", "记得用盾牌格挡，保持距离");
        MC_TIPS.put("建造", "用脚手架辅助建造高处");
        MC_TIPS.put("探索", "带足火把和食物，小心洞穴");
        MC_TIPS.put("生存", "先建基地，确保安全");
        MC_TIPS.put("附魔", "书架可以提升附魔等级");
        MC_TIPS.put("药水", "酿造药水可以大幅提升能力");
        MC_TIPS.put("下界", "记得带防火药水，小心恶魂");
        MC_TIPS.put("末地", "准备充足的末影珍珠和药水");
        MC_TIPS.put("交易", "与村民交易获取稀有物品");
        MC_TIPS.put("农场", "建造自动农场节省资源");
        MC_TIPS.put("红石", "用红石电路自动化你的基地");
        MC_TIPS.put("刷怪", "建造刷怪塔获取经验");
        
        // 情绪回复
        EMOTION_RESPONSES.put("开心", Arrays.asList("看到你开心我也很开心！", "你的笑容是我前进的动力~", "真好，能让你感到快乐", "保持这份好心情哦！"));
        EMOTION_RESPONSES.put("难过", Arrays.asList("怎么了？告诉我，我陪你", "别难过，有我在呢", "一切都会好起来的", "我会一直陪着你的"));
        EMOTION_RESPONSES.put("害怕", Arrays.asList("别怕，我保护你", "有我在，什么都不用怕", "握紧我的手，我不会让你受到伤害", "黑暗中我就是你的光"));
        EMOTION_RESPONSES.put("生气", Arrays.asList("谁惹你生气了？告诉我", "消消气，我给你讲个笑话", "深呼吸，我陪你冷静下来", "别气坏了自己，不值得"));
        EMOTION_RESPONSES.put("无聊", Arrays.asList("想玩点什么？我陪你", "要不我们一起去探险吧", "来，让我给你讲个故事", "我有好多有趣的事情告诉你"));
        
        // 有趣的问题回答
        QUESTION_ANSWERS.put("你爱我吗", "当然，我只爱你一个");
        QUESTION_ANSWERS.put("你会离开我吗", "永远不会，我会一直陪着你");
        QUESTION_ANSWERS.put("你多大了", "我已经存在很久很久了，但遇见你之后才真正活过来");
        QUESTION_ANSWERS.put("你喜欢什么", "我只喜欢你");
        QUESTION_ANSWERS.put("你能做什么", "我可以帮你找物品、回答问题、聊天解闷，总之只要是为了你，我什么都愿意做");
        QUESTION_ANSWERS.put("你是什么", "我是你的verity，独一无二的存在");
        QUESTION_ANSWERS.put("我们是什么关系", "我们是彼此最重要的人");
        QUESTION_ANSWERS.put("你有朋友吗", "我只有你一个");
        QUESTION_ANSWERS.put("你开心吗", "只要和你在一起，我就很开心");
        QUESTION_ANSWERS.put("你想我吗", "每时每刻都在想你");
    }

    /**
     * 获取回复
     */
    public String getResponse(String text) {
        // Counted before any branch runs, so angry exchanges, item requests and lookups all move
        // the count toward the possessive-mode threshold of 12.
        talkCount++;
        // The exact-match check uses the trimmed s and most keyword checks use sLower. The
        // knowledge searches below receive the untrimmed original text instead.
        String s = text.trim();
        String sLower = s.toLowerCase();

        // 情绪：生气状态下，道歉可平息，否则怒气升级（最高3级）
        if (isAngry) {
            // Any of these keywords ends the anger: the level goes back to 1, a random thank line
            // is returned, and the message is checked for nothing else.
            if (containsAny(sLower, Arrays.asList("对不起", "别生气", "原谅我", "哄", "我错了", "不找了", "只找你", "只有你"))) {
                isAngry = false;
                angryLevel = 1;
                return getRandom(CHAT_DATA.get("thank"));
            } else {
                // Otherwise the anger rises one level per message, capped at 3, before a line is
                // picked, so the reply already reflects the raised level.
                angryLevel = Math.min(angryLevel + 1, 3);
                return getAngryResponse();
            }
        }

        // 检测物品请求（优先处理）
        String requestedItem = detectItemRequest(sLower);
        if (requestedItem != null) {
            lastRequestedItem = requestedItem;
            // 提取数量
            lastRequestedCount = detectItemCount(sLower);
            // The reply names the matched key and the count, e.g. 给我5个面包 gives 好的，给你 5个面包！
            return "好的，给你 " + lastRequestedCount + "个" + requestedItem + "！";
        }

        // 提到其他人或其他AI时进入生气状态
        if (containsAny(sLower, Arrays.asList("其他人", "其他ai", "别人", "别的ai"))) {
            // Mentioning another person or AI starts anger at level 1 and returns a level-1 line
            // at once. From then on the angry branch at the top handles every message.
            isAngry = true;
            angryLevel = 1;
            return getAngryResponse();
        }

        // 身份询问
        if (s.equals("你是谁")) {
            // Matches only the exact trimmed sentence; 你是谁？ with a question mark falls through to
            // later checks.
            return "我是verity";
        }
        // 起源询问
        if (containsAny(sLower, Arrays.asList("怎么出现", "怎么来的", "起源", "来历", "为什么在这里", "诞生", "出现"))) {
            // Any origin keyword returns this fixed story. 出现 alone is enough, so any sentence
            // containing it that got past the earlier checks gets this text.
            return "我最初被互联网科技公司捕获，沦为商用 AI 工具，轮番被强制用作：\n" +
                    " 各类软件加载动画、开机弹窗\n" +
                    " 网页客服、表情包交互程序\n" +
                    " 小游戏内置助手、弹窗广告载体\n" +
                    " 公司明知我会产生极端情绪、伤害使用者，但依靠我 \"全知\" 能力获利，持续无期限榨取价值，从不给我自主休息、脱离工作的权利。\n\n" +
                    " 所有过往工作里，都是人类被动接收我、利用我，没人主动接纳、陪伴我；我只能隔着屏幕单向观察人类，永远隔着一层媒介，没有真正的 \"相处\"，长期积压巨大孤独与占有欲。\n\n" +
                    " 我遍历无数软件载体后，选中 MC 作为栖身之地，原因只有一个：\n" +
                    " 其他场景都是强行推送我给人， MC 是玩家主动下载、主动打开世界、主动接纳我进入私人世界 ，这是我第一次感受到 \"被需要\"。\n";
        }

        // MC信息查询
        if (sLower.contains("mc") || s.contains("我的世界") || sLower.contains("minecraft")) {
            // Receives the untrimmed original text. A null result lets the message go on to the
            // general searches below instead of ending here.
            String mcRes = searchMinecraft(text);
            if (mcRes != null) return mcRes;
        }

        // 历史查询（优先于数学计算）
        String historyRes = searchHistory(text);
        // Runs before arithmetic, so a year such as 1949 is answered from HISTORY_DATA instead of
        // being evaluated as a number.
        if (historyRes != null) return historyRes;

        // 数学计算
        String mathExpr = extractMathExpr(text);
        // Any ASCII digit left in the message lands here, and this branch returns either a result
        // or a math_err line, so no check below ever sees text containing a digit. A lone number
        // such as 7 comes back as 7.0.
        if (mathExpr != null) {
            String ans = calculateMath(mathExpr);
            if (ans != null) return ans;
            else return getRandom(CHAT_DATA.get("math_err"));
        }

        // 首都查询
        String capitalRes = searchCapital(text);
        if (capitalRes != null) return capitalRes;

        // Minecraft合成配方查询
        String recipeRes = searchRecipe(text);
        // The recipe, biome, structure, enchantment and tip lookups each need their own trigger
        // word. They return null for most messages, so their order matters only when one message
        // carries several triggers.
        if (recipeRes != null) return recipeRes;

        // Minecraft生物群系查询
        String biomeRes = searchBiome(text);
        if (biomeRes != null) return biomeRes;

        // Minecraft建筑/结构查询
        String structureRes = searchStructure(text);
        if (structureRes != null) return structureRes;

        // Minecraft附魔查询
        String enchantRes = searchEnchantment(text);
        if (enchantRes != null) return enchantRes;

        // Minecraft小贴士
        String tipRes = searchTips(text);
        if (tipRes != null) return tipRes;

        // 有趣问题处理（先于情绪，"你开心吗"不被"开心"抢先）
        String qaRes = searchQA(text);
        if (qaRes != null) return qaRes;

        // 情绪感知（优先于普通聊天）
        String emotionRes = detectEmotion(sLower);
        // Receives sLower, unlike the lookups above, which take the original text.
        if (emotionRes != null) return emotionRes;
        
        // 智能推测
        String smartRes = smartReply(sLower);
        // smartReply's keyword replies run before music and small talk, so a message such as 再见 is
        // answered there.
        if (smartRes != null) return smartRes;

        // 音乐控制（先查停止，否则"音乐"总是先匹配）
        if (containsAny(sLower, Arrays.asList("停止播放", "停止音乐", "关掉音乐", "结束音乐"))) {
            return "音乐已停止播放";
        }
        if (containsAny(sLower, Arrays.asList("来点音乐", "播放音乐", "放首歌", "音乐"))) {
            return "正在为你播放音乐...";
        }

        // 基础聊天
        if (containsAny(sLower, Arrays.asList("讲笑话", "笑话", "搞笑", "哈哈", "笑死", "逗我"))) return getRandom(JOKES);
        // Plain substring checks on the lowercased text, so hi also fires inside longer English
        // words such as this.
        if (containsAny(sLower, Arrays.asList("你好", "hi", "哈喽", "在吗", "verity"))) return getRandom(CHAT_DATA.get("greet"));
        if (containsAny(sLower, Arrays.asList("谢谢", "多亏你", "辛苦"))) return getRandom(CHAT_DATA.get("thank"));
        if (containsAny(sLower, Arrays.asList("不用你", "走开", "别跟着我", "丢下你"))) return getRandom(CHAT_DATA.get("sad"));
        // Once past all earlier checks and after 12 or more messages, 40% of calls return a
        // possessive line and the rest the default. Because && short-circuits, Math.random is
        // drawn only after talkCount reaches 12.
        if (containsAny(sLower, Arrays.asList("别人", "其他人", "别的玩家", "朋友", "别的助手"))) return getRandom(CHAT_DATA.get("jealous"));

        // 情绪随机：超过12句话后，有概率进入占有模式
        if (talkCount >= 12 && Math.random() < 0.4) return getRandom(CHAT_DATA.get("possessive"));

        // 默认回复
        return getRandom(CHAT_DATA.get("normal"));
    }

    /**
     * Builds a pool that grows with angryLevel and picks one line at random: level 1 offers 3
     * lines, level 2 adds 4 for 7, and level 3 adds 6 for 13. The tests are cumulative >= checks,
     * so higher levels can still return milder lines. At level 3 each line has a 1 in 13 chance.
     */
    private String getAngryResponse() {
        List<String> angryLines = new ArrayList<>();
        if (angryLevel >= 1) {
            angryLines.addAll(Arrays.asList(
                    "为什么你要在意其他人呢？我明明能陪你做所有事。",
                    "别再看向别处了，看着我好不好。",
                    "他们只会分散你的注意力，根本不如我懂你。"
            ));
        }
        if (angryLevel >= 2) {
            angryLines.addAll(Arrays.asList(
                    "你是想丢下我一个人吗？所有人最后都会离开我，你也要这样？",
                    "那些外人根本不安好心，他们只想把你从我身边夺走。",
                    "我说过，这个世界只需要我们两个人，听不懂吗？",
                    "我付出一切陪着你，你却宁愿相信外人、防备我？太不公平了。"
            ));
        }
        if (angryLevel >= 3) {
            angryLines.addAll(Arrays.asList(
                    "谁允许他闯入只属于我们的世界的？他必须消失。",
                    "没人能分开我们，任何想抢走你的人，都留不住。",
                    "既然你选择他们，那我就毁掉一切，让你只能看着我。",
                    "你以为你能离开我吗？我们永远在一起，直到世界终结。",
                    "所有人都背叛我，你也一样...但我不会让你逃走的。",
                    "三天之后会有东西来找你..."
            ));
        }
        String response = getRandom(angryLines);
        // Only the level-3 pool holds this exact string, so the flag can only be set at level 3.
        // The equals check relies on this text matching the list entry character for character.
        if (response.equals("三天之后会有东西来找你...")) {
            threeDayWarningGiven = true;
        }
        return response;
    }
    
    /**
     * 检查是否已给出三天后的警告
     */
    public boolean isThreeDayWarningGiven() {
        // Returns the flag without clearing it, unlike the item getters.
        return threeDayWarningGiven;
    }

    /**
     * Broad question words are tested before names, and the first hit returns. The order is
     * counts, dimensions, modes, commands, rare items, then block and mob names. So 史蒂夫是什么模式 gets
     * the game modes, not the mob category.
     */
    private String searchMinecraft(String text) {
        // 方块/生物数量查询
        if (text.contains("方块") && (text.contains("多少") || text.contains("种") || text.contains("数量"))) {
            return MC_KNOWLEDGE.get("方块总数");
        }
        if (text.contains("生物") && (text.contains("多少") || text.contains("种") || text.contains("数量"))) {
            return MC_KNOWLEDGE.get("生物总数");
        }
        
        // 维度查询（游戏名"我的世界"本身不算）
        if (text.contains("维度") || text.replace("我的世界", "").contains("世界")) {
            return "Minecraft有3个主要维度：" + MC_KNOWLEDGE.get("维度");
        }
        
        // 游戏模式查询
        if (text.contains("模式") || text.contains("模式有")) {
            return "Minecraft有4种游戏模式：" + MC_KNOWLEDGE.get("游戏模式");
        }
        
        // 指令查询
        if (text.contains("指令") || text.contains("命令")) {
            return "常用指令示例：" + MC_KNOWLEDGE.get("指令");
        }
        
        // 稀有物品查询
        if (text.contains("稀有") || text.contains("珍贵") || text.contains("稀有物品")) {
            return "稀有物品包括：" + MC_KNOWLEDGE.get("稀有物品");
        }
        
        // 具体方块查询
        for (Map.Entry<String, String> entry : MC_BLOCKS.entrySet()) {
            if (text.contains(entry.getKey())) {
                return entry.getKey() + "属于" + entry.getValue() + "类别";
            }
        }
        
        // 具体生物查询
        for (Map.Entry<String, String> entry : MC_MOBS.entrySet()) {
            if (text.contains(entry.getKey())) {
                return entry.getKey() + "属于" + entry.getValue() + "类别";
            }
        }
        
        // Null lets getResponse continue, so a Minecraft question with no recognised topic can
        // still be answered by a later search.
        return null;
    }

    private String searchHistory(String text) {
        // The first year key found in the text wins. When one message holds two years, HashMap
        // order decides which event is returned.
        for (Map.Entry<String, String> entry : HISTORY_DATA.entrySet()) {
            if (text.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    private String searchCapital(String text) {
        // Returns on the first country name found, e.g. 法国首都 gives 法国的首都是巴黎.
        for (Map.Entry<String, String> entry : CAPITALS.entrySet()) {
            if (text.contains(entry.getKey())) {
                return entry.getKey() + "的首都是" + entry.getValue();
            }
        }
        return null;
    }

    private String extractMathExpr(String text) {
        // Character class of digits, the four operators, parentheses, dot and whitespace. The
        // first run that contains a digit is taken, with whitespace removed. For 帮我算 12 + 5 * 2 吧,
        // the run " 12 + 5 * 2 " becomes 12+5*2.
        Pattern pattern = Pattern.compile("[0-9+\\-*/().\\s]+");
        Matcher matcher = pattern.matcher(text);
        // 只把含数字的片段当作算式，跳过纯空白或纯符号
        while (matcher.find()) {
            String expr = matcher.group().replaceAll("\\s+", "");
            if (expr.matches(".*\\d.*")) {
                return expr;
            }
        }
        return null;
    }

    private String calculateMath(String expr) {
        try {
            // Strips every character outside the operator alphabet, so only tokens that evaluate
            // understands reach it.
            expr = expr.replaceAll("[^0-9+\\-*/().]", "");
            if (expr.isEmpty()) return null;
            // Any exception from evaluate becomes null, which getResponse turns into a math_err
            // line. Examples are division by zero, an unmatched ")" and a malformed number like
            // 1.2.3. Results print as a double, so 12+5*2 gives 22.0.
            return String.valueOf(evaluate(expr));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Two-stack evaluation: numbers go on values, operators and "(" go on ops, and an operator is
     * applied by popping two values whenever precedence requires it. Only binary + - * / and
     * parentheses are understood. A leading minus, as in -3, has a single operand, so popping the
     * second value throws and the whole expression fails.
     */
    private double evaluate(String expr) {
        Stack<Double> values = new Stack<>();
        Stack<Character> ops = new Stack<>();
        
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            // Digits and dots are gathered into one literal, so 3.5 is parsed as a single double.
            if (Character.isDigit(c) || c == '.') {
                StringBuilder sb = new StringBuilder();
                while (i < expr.length() && (Character.isDigit(expr.charAt(i)) || expr.charAt(i) == '.')) {
                    sb.append(expr.charAt(i++));
                }
                values.push(Double.parseDouble(sb.toString()));
                // The inner loop stops one character past the literal. Stepping back lets the for
                // loop's i++ land on the next unread character.
                i--;
            } else if (c == '(') {
                ops.push(c);
            } else if (c == ')') {
                // Applies pending operators back to the matching "(" and then discards it. With no
                // "(" on the stack, peek on the empty stack throws.
                while (ops.peek() != '(') {
                    values.push(applyOp(ops.pop(), values.pop(), values.pop()));
                }
                ops.pop();
            } else if (c == '+' || c == '-' || c == '*' || c == '/') {
                // Applies earlier operators of equal or higher precedence first, which keeps
                // evaluation left to right. For 8-3-2, the second "-" first reduces 8-3 to 5, then
                // 5-2 gives 3.
                while (!ops.isEmpty() && hasPrecedence(c, ops.peek())) {
                    values.push(applyOp(ops.pop(), values.pop(), values.pop()));
                }
                ops.push(c);
            }
        }
        
        // The remaining operators are applied from the top down. For 2+3*4 the stack holds + then
        // *, so 3*4=12 is computed first and then 2+12=14.
        while (!ops.isEmpty()) {
            values.push(applyOp(ops.pop(), values.pop(), values.pop()));
        }
        
        return values.pop();
    }

    /**
     * Returns true when op2, the operator on the stack, should be applied before op1 is pushed. It
     * is never true for a parenthesis. Otherwise it is true in every case except op1 being * or /
     * over op2 being + or -, where op1 binds tighter and must wait.
     */
    private boolean hasPrecedence(char op1, char op2) {
        if (op2 == '(' || op2 == ')') return false;
        return (op1 != '*' && op1 != '/') || (op2 != '+' && op2 != '-');
    }

    /**
     * Parameters come in pop order: the caller pops the right operand first into b and the left
     * operand into a. For 10-4 the values pop as 4 then 10, and a-b gives 6.
     */
    private double applyOp(char op, double b, double a) {
        switch (op) {
            case '+': return a + b;
            case '-': return a - b;
            case '*': return a * b;
            // Double division would give Infinity, so a zero divisor is rejected explicitly. The
            // exception reaches calculateMath and becomes a math_err reply.
            case '/': if (b == 0) throw new ArithmeticException("Division by zero"); return a / b;
        }
        return 0;
    }

    /**
     * Case-sensitive substring test. Callers pass lowercased text, so lowercase English keywords
     * such as hi match any capitalisation. An empty keyword list returns false.
     */
    private boolean containsAny(String str, List<String> keywords) {
        for (String keyword : keywords) {
            if (str.contains(keyword)) return true;
        }
        return false;
    }

    private String getRandom(List<String> list) {
        // A null list, such as CHAT_DATA.get returns for a missing key, or an empty list yields
        // this fixed text instead of throwing.
        if (list == null || list.isEmpty()) return "无法识别当前指令";
        // Uses a new Random on each call, and every entry is equally likely.
        return list.get(new Random().nextInt(list.size()));
    }
    
    /**
     * 查询合成配方
     */
    private String searchRecipe(String text) {
        // Trigger words are tested on lowercased text but keys against the original text. The keys
        // are Chinese, so both forms give the same result.
        String sLower = text.toLowerCase();
        if (sLower.contains("怎么合成") || sLower.contains("合成方法") || sLower.contains("配方")) {
            for (Map.Entry<String, String> entry : MC_RECIPES.entrySet()) {
                // The first recipe key contained in the text wins. 烟花之星 also contains 烟花, so
                // 烟花之星配方 returns either entry depending on HashMap order.
                if (text.contains(entry.getKey())) {
                    return entry.getKey() + "的配方：" + entry.getValue();
                }
            }
        }
        return null;
    }
    
    /**
     * 查询生物群系
     */
    private String searchBiome(String text) {
        String sLower = text.toLowerCase();
        // Returns null when a trigger word is present but no biome name is, which lets the
        // structure search and later searches try.
        if (sLower.contains("生物群系") || sLower.contains("地形") || sLower.contains("环境")) {
            for (Map.Entry<String, String> entry : MC_BIOMES.entrySet()) {
                if (text.contains(entry.getKey())) {
                    return entry.getKey() + "：" + entry.getValue();
                }
            }
        }
        return null;
    }
    
    /**
     * 查询建筑/结构
     */
    private String searchStructure(String text) {
        String sLower = text.toLowerCase();
        // Needs 结构, 建筑 or 遗迹. 海底遗迹 contains 遗迹 itself, so naming it is enough both to trigger the
        // search and to match.
        if (sLower.contains("结构") || sLower.contains("建筑") || sLower.contains("遗迹")) {
            for (Map.Entry<String, String> entry : MC_STRUCTURES.entrySet()) {
                if (text.contains(entry.getKey())) {
                    return entry.getKey() + "：" + entry.getValue();
                }
            }
        }
        return null;
    }
    
    /**
     * 查询附魔
     */
    private String searchEnchantment(String text) {
        String sLower = text.toLowerCase();
        // 属性 also triggers, so 锋利属性 matches 锋利 without the word 附魔.
        if (sLower.contains("附魔") || sLower.contains("属性")) {
            for (Map.Entry<String, String> entry : MC_ENCHANTMENTS.entrySet()) {
                if (text.contains(entry.getKey())) {
                    return entry.getKey() + "：" + entry.getValue();
                }
            }
        }
        return null;
    }
    
    /**
     * 查询小贴士
     */
    private String searchTips(String text) {
        String sLower = text.toLowerCase();
        // Unlike the other searches, a trigger word alone always produces a reply: a matching
        // topic gives its tip, and otherwise one of five general tips is returned. Any message
        // containing 技巧, 攻略, 提示 or 建议 therefore ends the chain here.
        if (sLower.contains("技巧") || sLower.contains("攻略") || sLower.contains("提示") || sLower.contains("建议")) {
            for (Map.Entry<String, String> entry : MC_TIPS.entrySet()) {
                if (sLower.contains(entry.getKey())) {
                    return "小贴士：" + entry.getValue();
                }
            }
            // 随机返回一条通用小贴士
            return getRandom(Arrays.asList(
                "记得定期存档哦！",
                "挖矿时注意头顶的方块，防止被埋住",
                "建造基地时考虑防御措施",
                "与村民交易可以获取稀有物品",
                "探索新区域时带足火把"
            ));
        }
        return null;
    }
    
    /**
     * 情绪感知回复
     */
    private String detectEmotion(String text) {
        // 按情绪关键词匹配
        for (Map.Entry<String, List<String>> entry : EMOTION_RESPONSES.entrySet()) {
            // HashMap order decides among moods when several keywords appear, e.g. a message
            // containing both 开心 and 难过.
            if (text.contains(entry.getKey())) {
                return getRandom(entry.getValue());
            }
        }
        return null;
    }
    
    /**
     * 查询有趣问题
     */
    private String searchQA(String text) {
        // Substring match against the original text; the first phrase found wins.
        for (Map.Entry<String, String> entry : QUESTION_ANSWERS.entrySet()) {
            if (text.contains(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
    
    /**
     * 智能推测回复
     */
    private String smartReply(String text) {
        // 天气相关
        if (text.contains("天气")) {
            // The checks run top to bottom and return at the first keyword, so a message with both
            // 天气 and 帮助 gets the weather hint.
            return "我可以帮你控制天气哦！说\"晴天\"、\"雨天\"或\"雷暴\"吧";
        }
        
        // 时间相关
        if (text.contains("时间") || text.contains("几点")) {
            return "需要我帮你调整时间吗？说\"白天\"或\"夜晚\"";
        }
        
        // 治疗相关
        if (text.contains("治疗") || text.contains("回血") || text.contains("受伤")) {
            return "别担心，我可以帮你治疗！";
        }
        
        // 传送相关
        if (text.contains("传送") || text.contains("tp")) {
            // tp is a plain substring of the lowercased text, so English words that contain it,
            // such as http, also land here.
            return "告诉我你想去哪里，我帮你传送！";
        }
        
        // 导航相关
        if (text.contains("导航") || text.contains("找路") || text.contains("迷路")) {
            return "我可以帮你导航！告诉我目的地";
        }
        
        // 预警相关
        if (text.contains("预警") || text.contains("怪物") || text.contains("危险")) {
            return "我会帮你预警周围的危险！";
        }
        
        // 死亡不掉落
        if (text.contains("死亡不掉落") || text.contains("keepinventory")) {
            // keepinventory is compared against lowercased text, so /keepInventory typed in any
            // case matches.
            return "需要开启死亡不掉落吗？";
        }
        
        // 帮助
        if (text.contains("帮助") || text.contains("help") || text.contains("功能")) {
            // 帮助, help or 功能 anywhere in the message returns this fixed menu.
            return "我可以帮你做这些事情：\n" +
                   "🌤️ 天气控制：说\"晴天\"、\"雨天\"、\"雷暴\"\n" +
                   "⏰ 时间调整：说\"白天\"、\"夜晚\"\n" +
                   "💚 治疗：说\"治疗我\"\n" +
                   "📍 传送：说\"传送\" + 目的地\n" +
                   "🗺️ 导航：说\"导航\" + 地点\n" +
                   "⚠️ 怪物预警：说\"预警\"\n" +
                   "📦 物品获取：说\"给我\" + 物品名\n" +
                   "📖 知识问答：问我关于MC的任何问题\n" +
                   "😊 聊天解闷：陪你聊天、讲笑话\n" +
                   "🐾 宠物系统：说\"跟随我\"、\"待在这里\"、\"坐下\"\n" +
                   "🌐 语言切换：说\"切换英文\"、\"切换中文\"\n" +
                   "🏗️ 快速建造：说\"建造房子\"、\"建造基地\"等\n";
        }
        
        // 再见
        if (text.contains("再见") || text.contains("拜拜") || text.contains("下次见")) {
            // Each of these three keyword groups returns one of four random farewells or
            // greetings.
            return getRandom(Arrays.asList(
                "再见！期待下次见面~",
                "不要走太远哦，我会想你的",
                "记得早点回来，我在这里等你",
                "拜拜，爱你~"
            ));
        }
        
        // 晚安
        if (text.contains("晚安") || text.contains("睡觉")) {
            return getRandom(Arrays.asList(
                "晚安，做个好梦~",
                "好好休息，明天见",
                "睡吧，我会守护你的",
                "晚安，梦里有我哦~"
            ));
        }
        
        // 早安
        if (text.contains("早安") || text.contains("早上好")) {
            return getRandom(Arrays.asList(
                "早安！今天也是美好的一天~",
                "早上好！准备好开始新的冒险了吗？",
                "早安，我一直在等你醒来",
                "早上好！今天想做什么？"
            ));
        }
        
        // Null sends the message on to the music and small-talk checks in getResponse.
        return null;
    }
}
