/*
 * Hides a maid model's shoes while the maid is pressing in a tub, and puts them back otherwise.
 * Each render-side call to apply first undoes what the previous call changed for that gecko
 * entity; then, if the maid is pressing, it fetches a Plan cached per model id and applies it to
 * the current model. A Plan either hides whole bones whose names match the shoe keywords, or
 * zeroes face bits of the non-kept cubes in foot bones through the GeoMeshAccessorMixin face
 * array. The resulting Applied record is stored per entity so the next call can revert exactly
 * those changes.
 */
package com.rallaro.fox_trot_brew.client;

import com.rallaro.fox_trot_brew.config.ModCommonConfig;
import com.rallaro.fox_trot_brew.maid.task.TaskPressingTub;
import com.rallaro.fox_trot_brew.maid.visual.IPressingTubVisual;
import com.rallaro.fox_trot_brew.mixin.client.GeoMeshAccessorMixin;
import com.github.tartaricacid.touhoulittlemaid.api.entity.IMaid;
import com.github.tartaricacid.touhoulittlemaid.client.entity.GeckoMaidEntity;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoBone;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.animated.AnimatedGeoModel;
import com.github.tartaricacid.touhoulittlemaid.geckolib3.geo.render.built.GeoMesh;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

/**
 * 女仆踩葡萄时隐藏鞋子。
 * <p>
 * 判定完全基于模型骨骼名（关键词配置化），骨骼名对不上的模型直接跳过。
 * 两级策略：
 * <ol>
 *   <li>优先：模型里有独立鞋子骨骼（名字含配置关键词）→ 整骨 {@code setHidden(true)}。</li>
 *   <li>兜底：鞋子和脚在同一根脚骨骼里时，打开 hideFootWhenNoShoeBone 后改用方块级隐藏——
 *       通过 {@link GeoMeshAccessorMixin} 的 {@code foxTrotBrew$faces()} 清零非保留方块的面。</li>
 * </ol>
 * 解析结果按模型 id 缓存；每次调用先撤销上一次对该女仆的改动。
 * 方块访问器不可用时只告警一次，不抛异常。
 */
public final class PressingTubShoeHider {
    private static final Logger LOGGER = LogUtils.getLogger();

    /** 隐藏方块时清零的面数据位。 */
    private static final int FACE_BITS = 0x3F;

    /**
     * Keyed by model location; this class never removes entries, so each id is resolved once with
     * the config values of that moment, and empty plans are cached too, so unmatched models are
     * not rescanned.
     */
    private static final Map<ResourceLocation, Plan> PLAN_CACHE = new HashMap<>();
    /** 每个女仆 gecko 的当前应用结果，用弱键表随实体回收。 */
    private static final Map<GeckoMaidEntity<?>, Applied> APPLIED = new WeakHashMap<>();

    /**
     * Latch for warnOnce; once set it stays set for the life of the class, so the missing-accessor
     * message is logged at most once.
     */
    private static boolean warned;

    private PressingTubShoeHider() {
    }

    private static void warnOnce(String msg) {
        if (!warned) {
            warned = true;
            LOGGER.warn("[FoxTrotBrew.PressingTubShoeHider] {}", msg);
        }
    }

    /**
     * 渲染侧入口。隐藏只作用于 {@link GeckoMaidEntity#getCurrentModel()} 返回的当前模型。
     */
    public static void apply(GeckoMaidEntity<?> gecko) {
        AnimatedGeoModel model = gecko.getCurrentModel();
        if (model == null) {
            return;
        }

        // 先撤销上一次对该女仆的改动。
        Applied prev = APPLIED.remove(gecko);
        if (prev != null) {
            // Bones and faces are restored in the model they were hidden in.
            prev.undo();
        }

        // 未处于踩葡萄状态直接返回。
        if (!isPressing(gecko.getMaid())) {
            return;
        }

        Plan plan = planFor(gecko, model);
        // Undo has already run at this point, so returning here leaves the model unmodified when
        // there is nothing to hide.
        if (plan == null || plan.isEmpty()) {
            return;
        }
        Applied applied = plan.apply(model);
        // Only non-empty results are stored, since an empty one would have nothing to undo.
        if (!applied.isEmpty()) {
            APPLIED.put(gecko, applied);
        }
    }

    /**
     * 配置开启、女仆当前任务为踩葡萄任务、且女仆正处于踩葡萄状态时返回 true。
     */
    private static boolean isPressing(IMaid maid) {
        // The checks short-circuit in order, so a null maid never reaches the config or task
        // lookup, and the IPressingTubVisual pattern match only runs when the task is the pressing
        // task.
        return maid != null
                && ModCommonConfig.ENABLE_SHOE_HIDING.get()
                && TaskPressingTub.UID.equals(maid.getTask().getUid())
                && (maid instanceof IPressingTubVisual visual)
                && visual.foxTrotBrew$isPressingTub();
    }

    private static Plan planFor(GeckoMaidEntity<?> gecko, AnimatedGeoModel model) {
        // The cache key is the model location, while the plan is built from the model passed in;
        // later models with the same id reuse that plan.
        ResourceLocation id = gecko.getModelLocation();
        Plan cached = PLAN_CACHE.get(id);
        if (cached != null) {
            return cached;
        }
        Plan built = resolve(model);
        PLAN_CACHE.put(id, built);
        return built;
    }

    /** 解析一套应用计划：有鞋子骨骼用整骨，否则（开关开）用方块级脚面隐藏。 */
    private static Plan resolve(AnimatedGeoModel model) {
        List<String> shoeBones = matchBones(model, ModCommonConfig.SHOE_BONE_KEYWORDS.get());
        // Shoe bones win outright: if any match, foot bones are never examined, even with the
        // fallback switch on.
        if (!shoeBones.isEmpty()) {
            return new Plan(shoeBones, List.of());
        }
        if (!ModCommonConfig.HIDE_FOOT_WHEN_NO_SHOE_BONE.get()) {
            return Plan.EMPTY;
        }
        // One keep set is computed here and shared by every CubeTarget of this plan.
        Set<Integer> keep = keepIndices();
        List<CubeTarget> cubes = new ArrayList<>();
        for (String footBone : matchBones(model, ModCommonConfig.FOOT_BONE_KEYWORDS.get())) {
            AnimatedGeoBone bone = model.bones().get(footBone);
            if (bone == null) {
                continue;
            }
            GeoMesh mesh = bone.geoBone().cubes();
            // A foot bone is targeted only when it has more cubes than the keep set has entries;
            // e.g. with keep {0}, a one-cube foot is skipped and a 14-cube foot is targeted.
            if (mesh != null && mesh.getCubeCount() > keep.size()) {
                cubes.add(new CubeTarget(footBone, keep));
            }
        }
        return new Plan(List.of(), cubes);
    }

    private static Set<Integer> keepIndices() {
        Set<Integer> set = new HashSet<>();
        // For entries "0", "x" and " 3 " this yields {0, 3}: whitespace is trimmed and "x" is
        // dropped by the catch.
        for (String s : ModCommonConfig.FOOT_CUBE_KEEP_INDICES.get()) {
            if (s != null && !s.isBlank()) {
                try {
                    set.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                    // 非法序号跳过，避免配置手滑抛异常
                }
            }
        }
        if (set.isEmpty()) {
            // 没有有效序号时回退保留 0，绝不全隐藏把脚也藏了。
            set.add(0);
        }
        return set;
    }

    /**
     * 返回名字含（大小写不敏感）任一关键字的骨骼名。
     * 遍历 keySet 再 {@code toLowerCase} 比较，保证不分大小写。
     */
    private static List<String> matchBones(AnimatedGeoModel model, List<? extends String> keywords) {
        List<String> out = new ArrayList<>();
        if (keywords.isEmpty()) {
            return out;
        }
        // Each bone is added at most once because the inner loop breaks on the first matching
        // keyword; e.g. "bootsRight" lowercases to "bootsright" and matches "boot". The output
        // follows the key order of the bones map.
        for (String name : model.bones().keySet()) {
            String lower = name.toLowerCase(Locale.ROOT);
            for (String raw : keywords) {
                if (raw == null || raw.isBlank()) {
                    continue;
                }
                if (lower.contains(raw.toLowerCase(Locale.ROOT))) {
                    out.add(name);
                    break;
                }
            }
        }
        return out;
    }

    /** 按模型缓存的隐藏计划。空计划复用 {@link Plan#EMPTY}。 */
    private record Plan(List<String> bones, List<CubeTarget> cubes) {
        /**
         * Returned when the fallback switch is off, so those models share one cached object.
         */
        static final Plan EMPTY = new Plan(List.of(), List.of());

        boolean isEmpty() {
            return bones.isEmpty() && cubes.isEmpty();
        }

        /** 应用隐藏：整骨直接置 hidden；脚骨方块面置零并记录原值以供撤销。 */
        Applied apply(AnimatedGeoModel model) {
            List<String> hiddenBones = new ArrayList<>();
            for (String name : bones) {
                AnimatedGeoBone bone = model.bones().get(name);
                // Bones named in the plan but absent from this model are skipped and not recorded,
                // so undo touches only bones hidden here.
                if (bone != null) {
                    bone.setHidden(true);
                    hiddenBones.add(name);
                }
            }
            List<HiddenFaces> hiddenFaces = new ArrayList<>();
            for (CubeTarget target : cubes) {
                AnimatedGeoBone bone = model.bones().get(target.boneName());
                if (bone == null) {
                    continue;
                }
                GeoMesh mesh = bone.geoBone().cubes();
                if (mesh == null) {
                    continue;
                }
                if (mesh instanceof GeoMeshAccessorMixin accessor) {
                    int[] faces = accessor.foxTrotBrew$faces();
                    // The copy is taken before any entry is cleared, so it holds the pre-hide
                    // values that restore writes back.
                    int[] original = faces.clone();
                    // Indices are recomputed from this mesh's current cube count, not stored in
                    // the plan.
                    List<Integer> hidden = target.cubesToHide(mesh);
                    for (int idx : hidden) {
                        faces[idx] &= ~FACE_BITS;
                    }
                    hiddenFaces.add(new HiddenFaces(mesh, original, hidden));
                } else {
                    // Without the accessor this target is dropped and nothing is recorded for it;
                    // bone hiding above is unaffected.
                    warnOnce("GeoMesh 访问器未注入，方块级隐藏不可用");
                }
            }
            return new Applied(model, hiddenBones, hiddenFaces);
        }
    }

    /** 一次计划结果：被隐藏的骨骼名 + 被清零的脚骨方块面记录（用于撤销）。 */
    private record Applied(AnimatedGeoModel model, List<String> bones, List<HiddenFaces> faces) {
        boolean isEmpty() {
            return bones.isEmpty() && faces.isEmpty();
        }

        /** 撤销本次改动还原模型。 */
        void undo() {
            // Bones are looked up in the model captured at apply time, not the entity's current
            // model; a bone that is already visible is left alone.
            for (String name : bones) {
                AnimatedGeoBone bone = model.bones().get(name);
                if (bone != null && bone.isHidden()) {
                    bone.setHidden(false);
                }
            }
            for (HiddenFaces h : faces) {
                h.restore();
            }
        }
    }

    /** 对一根脚骨骼，给定保留序号集，返回需要隐藏的方块序号（非保留即隐藏）。 */
    private record CubeTarget(String boneName, Set<Integer> keep) {
        List<Integer> cubesToHide(GeoMesh mesh) {
            List<Integer> out = new ArrayList<>();
            // E.g. 14 cubes with keep {0} gives indices 1 through 13; keep entries at or beyond
            // the cube count never match anything.
            for (int i = 0; i < mesh.getCubeCount(); i++) {
                if (!keep.contains(i)) {
                    out.add(i);
                }
            }
            return out;
        }
    }

    /** 一处方块面的原值记录，撤销时按记录还原。 */
    private record HiddenFaces(GeoMesh mesh, int[] original, List<Integer> indices) {
        void restore() {
            // If the mesh does not implement the accessor, nothing is restored.
            if (mesh instanceof GeoMeshAccessorMixin accessor) {
                int[] faces = accessor.foxTrotBrew$faces();
                for (int idx : indices) {
                    // Indices outside either the current face array or the saved copy are skipped
                    // instead of throwing.
                    if (idx >= 0 && idx < faces.length && idx < original.length) {
                        faces[idx] = original[idx];
                    }
                }
            }
        }
    }
}
