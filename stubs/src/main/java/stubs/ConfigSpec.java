/*
 * Builder gathers values under the current push/pop section path and gives a pending comment to
 * the next section or value. load reads <dir>/<modId>-<type>.toml, puts the default in place of
 * each value that is missing or fails its check, in both the file and the value, then adds the
 * comments and saves. A list is checked as a whole, so one bad element brings back the entire
 * default.
 */
package stubs;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Stand-in for what NeoForge's and Forge's config specs share: the builder, the values and the file loading. */
public class ConfigSpec {
    private final Builder builder;

    protected ConfigSpec(Builder builder) {
        this.builder = builder;
    }

    /** Loads {@code <dir>/<modId>-<type>.toml}, putting back the default of each value that is missing or fails its check. */
    public void load(Path dir, String modId, Enum<?> type) {
        Path file = dir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
        Config.setInsertionOrderPreserved(true);
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            for (ConfigValue<?> value : builder.values) {
                Object loaded = config.get(value.path);
                if (loaded == null || !value.check.test(loaded)) {
                    loaded = value.defaultValue.get();
                    config.set(value.path, loaded);
                }
                value.value = loaded;
            }
            builder.comments.forEach(config::setComment);
            config.save();
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Supplier<?> defaultValue;
        Predicate<Object> check;
        Object value;

        @SuppressWarnings("unchecked")
        public T get() {
            return (T) value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private final List<String> section = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            section.add(name);
            takeComment(section);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), List.of(name), () -> defaultValue, Boolean.class::isInstance);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> path,
                Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path, defaultSupplier,
                    obj -> obj instanceof List<?> list && list.stream().allMatch(elementValidator));
        }

        private <V extends ConfigValue<?>> V add(V value, List<String> name, Supplier<?> defaultValue, Predicate<Object> check) {
            value.path = new ArrayList<>(section);
            value.path.addAll(name);
            value.defaultValue = defaultValue;
            value.check = check;
            takeComment(value.path);
            values.add(value);
            return value;
        }

        private void takeComment(List<String> path) {
            if (comment != null) {
                comments.put(List.copyOf(path), comment);
                comment = null;
            }
        }
    }
}
