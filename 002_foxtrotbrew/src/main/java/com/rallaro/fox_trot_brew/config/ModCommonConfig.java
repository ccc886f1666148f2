/*
 * Builds one Forge config spec in a static initializer. It has a "Common Config" section with a
 * shoe-hiding toggle, shoe and foot bone keyword lists, a fallback toggle for models without a
 * shoe bone, and a list of foot cube indices to keep. Each public value handle is assigned while
 * the section is open, then the spec is built once and exposed as SPEC. List entries are checked
 * by the two private validators.
 */
package com.rallaro.fox_trot_brew.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModCommonConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_SHOE_HIDING;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SHOE_BONE_KEYWORDS;

    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> FOOT_BONE_KEYWORDS;
    public static final ForgeConfigSpec.BooleanValue HIDE_FOOT_WHEN_NO_SHOE_BONE;
    /**
     * Indices are kept as strings, not integers; isValidIndex only admits entries that parse as
     * non-negative ints.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> FOOT_CUBE_KEEP_INDICES;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        // Every define between this push and the pop below is placed under the "Common Config"
        // path.
        b.comment("通用配置").push("Common Config");

        ENABLE_SHOE_HIDING = b
                .comment("踩葡萄时是否隐藏女仆脚部的鞋子")
                .define("enableShoeHiding", true);

        SHOE_BONE_KEYWORDS = b
                .comment("鞋类骨骼名关键字（不区分大小写，骨骼名包含任一关键字即视为鞋子）",
                        "例如模型里的 LeftShoe / bootsRight / bootLeft 都会被命中")
                .defineListAllowEmpty(
                        List.of("shoeBoneKeywords"),
                        () -> List.of("shoe", "boot"),
                        ModCommonConfig::isValidKeyword);

        HIDE_FOOT_WHEN_NO_SHOE_BONE = b
                .comment("当模型没有独立鞋骨骼时，是否改为按方块粒度隐藏脚骨里的鞋子",
                        "脚和鞋被塞在同一根骨骼里时（例如酒狐的 LeftFoot / RightFoot），只能靠这个开关",
                        "关闭后这类模型将不做任何隐藏")
                .define("hideFootWhenNoShoeBone", true);

        FOOT_BONE_KEYWORDS = b
                .comment("脚部骨骼名关键字，仅在 hideFootWhenNoShoeBone 生效时使用")
                .defineListAllowEmpty(
                        List.of("footBoneKeywords"),
                        () -> List.of("foot"),
                        ModCommonConfig::isValidKeyword);

        FOOT_CUBE_KEEP_INDICES = b
                .comment("脚部骨骼里属于\"脚\"的方块序号（从 0 开始），保留这些方块，其余方块当鞋子隐藏",
                        "酒狐 winefox 系列的 LeftFoot / RightFoot 各 14 个方块，只有第 0 个是脚，其余是鞋",
                        "若你的模型脚部件在别的序号，改这里即可")
                .defineListAllowEmpty(
                        List.of("footCubeKeepIndices"),
                        () -> List.of("0"),
                        ModCommonConfig::isValidIndex);

        b.pop();
        SPEC = b.build();
    }

    private static boolean isValidKeyword(Object o) {
        // Rejects non-string entries and blank strings such as "" or "   ".
        return o instanceof String s && !s.isBlank();
    }

    private static boolean isValidIndex(Object o) {
        if (!(o instanceof String s) || s.isBlank()) return false;
        try {
            // Trimming first lets a padded entry like " 2 " parse to 2; the comparison then
            // rejects negatives such as "-1".
            return Integer.parseInt(s.trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
