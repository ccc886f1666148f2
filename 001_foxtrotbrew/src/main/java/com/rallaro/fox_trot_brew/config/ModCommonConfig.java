/*
 * Builds the common config spec read by the shoe hider: a master switch, bone-name keyword lists
 * for shoes and feet, the fallback switch and the foot cube indices to keep. Every value is
 * defined inside the "Common Config" section between push and pop, and SPEC is built last so it
 * contains them all.
 */
package com.rallaro.fox_trot_brew.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModCommonConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue ENABLE_SHOE_HIDING;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> SHOE_BONE_KEYWORDS;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FOOT_BONE_KEYWORDS;
    public static final ModConfigSpec.BooleanValue HIDE_FOOT_WHEN_NO_SHOE_BONE;
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FOOT_CUBE_KEEP_INDICES;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("通用配置").push("Common Config");

        ENABLE_SHOE_HIDING = builder
                .comment("踩葡萄时是否隐藏女仆脚部的鞋子")
                .define("enableShoeHiding", true);

        SHOE_BONE_KEYWORDS = builder
                .comment(
                        "鞋类骨骼名关键字（不区分大小写，骨骼名包含任一关键字即视为鞋子）"
                        , "例如模型里的 LeftShoe / bootsRight / bootLeft 都会被命中")
                .defineListAllowEmpty(List.of("shoeBoneKeywords"), () -> List.of("shoe", "boot"), ModCommonConfig::isValidKeyword);

        HIDE_FOOT_WHEN_NO_SHOE_BONE = builder
                .comment(
                        "当模型没有独立鞋骨骼时，是否改为按方块粒度隐藏脚骨里的鞋子",
                        "脚和鞋被塞在同一根骨骼里时（例如酒狐的 LeftFoot / RightFoot），只能靠这个开关",
                        "关闭后这类模型将不做任何隐藏")
                .define("hideFootWhenNoShoeBone", true);

        FOOT_BONE_KEYWORDS = builder
                .comment("脚部骨骼名关键字，仅在 hideFootWhenNoShoeBone 生效时使用")
                .defineListAllowEmpty(List.of("footBoneKeywords"), () -> List.of("foot"), ModCommonConfig::isValidKeyword);

        FOOT_CUBE_KEEP_INDICES = builder
                .comment(
                        "脚部骨骼里属于\"脚\"的方块序号（从 0 开始），保留这些方块，其余方块当鞋子隐藏",
                        "酒狐 winefox 系列的 LeftFoot / RightFoot 各 14 个方块，只有第 0 个是脚，其余是鞋",
                        "若你的模型脚部件在别的序号，改这里即可")
                .defineListAllowEmpty(List.of("footCubeKeepIndices"), () -> List.of("0"), ModCommonConfig::isValidIndex);

        builder.pop();
        SPEC = builder.build();
    }

    private static boolean isValidKeyword(Object obj) {
        return obj instanceof String s && !s.isBlank();
    }

    private static boolean isValidIndex(Object obj) {
        if (obj instanceof String s && !s.isBlank()) {
            try {
                // Trimmed non-negative integers pass: " 2 " is accepted, while "-1" and "two" are
                // rejected.
                return Integer.parseInt(s.trim()) >= 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
