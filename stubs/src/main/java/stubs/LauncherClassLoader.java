/*
 * Defines classes under com.github.tartaricacid. and com.rallaro. itself, from bytes read through
 * the parent and run through a Mixin transformer, and leaves all other classes to the parent. The
 * transformer is built on first need, on the client side, from the mixins listed in each
 * META-INF/neoforge.mods.toml visible to the parent.
 */
package stubs;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** Stand-in for the mod launcher's Mixin part: a system class loader that weaves the maid mod's and this mod's classes. */
public class LauncherClassLoader extends ClassLoader {
    private IMixinTransformer transformer;

    public LauncherClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("com.github.tartaricacid.") && !name.startsWith("com.rallaro.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private synchronized IMixinTransformer transformer() throws IOException {
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (URL url : Collections.list(getParent().getResources("META-INF/neoforge.mods.toml"))) {
                List<Config> mixins = new TomlParser().parse(url).get("mixins");
                if (mixins != null) {
                    mixins.forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
                }
            }
            try {
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transformer = ((LauncherMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
