// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl.launch;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  private static final ClassLoader PARENT = Launcher.class.getClassLoader();
  private static final List<String> PARENT_FIRST = List.of("java", "org.spongepowered.", "org.objectweb.", "com.google.", "org.slf4j.");
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformer transformer;
  private static ClassLoader loader;

  public static void main(String[] args) throws Exception {
    run(System.in, System.out);
  }

  /**
   * Reads one fabric.mod.json from this class's loader and calls only its main entrypoints before
   * starting the server, whereas Fabric Loader gathers every mod and also runs server entrypoints.
   */
  public static void run(InputStream in, PrintStream out) throws Exception {
    var mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    if (transformer == null) {
      System.setProperty("mixin.service", Launcher.class.getName());
      MixinBootstrap.init();
      mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
      var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
      gotoPhase.setAccessible(true);
      gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
      transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
    }
    loader = new ClassLoader(PARENT) {
      @Override
      protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
          return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
          Class<?> loaded = findLoadedClass(name);
          if (loaded == null) {
            byte[] bytes = transformer.transformClassBytes(name, name, read(name));
            loaded = defineClass(name, bytes, 0, bytes.length);
          }
          return loaded;
        }
      }
    };
    for (var entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
      var type = loader.loadClass(entrypoint.getAsString());
      type.getMethod("onInitialize").invoke(type.getConstructor().newInstance());
    }
    loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("run", InputStream.class, PrintStream.class).invoke(null, in, out);
  }

  private static byte[] read(String name) throws ClassNotFoundException {
    try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
      return in.readAllBytes();
    } catch (IOException | NullPointerException error) {
      throw new ClassNotFoundException(name, error);
    }
  }

  public String getName() { return "Launcher"; }
  public boolean isValid() { return true; }
  public IClassProvider getClassProvider() { return this; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
  public URL[] getClassPath() { return new URL[0]; }
  public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, loader); }
  public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException { return getClassNode(name, run, 0); }

  public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException {
    ClassNode node = new ClassNode();
    new ClassReader(read(name)).accept(node, flags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public <T> T getProperty(IPropertyKey key, T value) { return (T) PROPERTIES.getOrDefault(key, value); }
  public String getPropertyString(IPropertyKey key, String value) { return Objects.toString(PROPERTIES.get(key), value); }

  private record Key(String name) implements IPropertyKey {
  }
}
