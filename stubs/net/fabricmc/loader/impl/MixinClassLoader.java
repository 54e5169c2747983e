// Stand-in for the Fabric Loader: a system class loader that applies the real Mixin.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class MixinClassLoader extends ClassLoader {
	private static final String[] PARENT_FIRST = { "java.", "org.spongepowered.", "org.objectweb.asm.", "com.google.common.", "com.google.gson.", "net.fabricmc.loader.impl." };
	private static ClassLoader parent;
	private static IMixinTransformer transformer;
	public static JsonObject modJson;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
		MixinClassLoader.parent = parent;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) return loaded;
			URL url = parent.getResource(name.replace('.', '/') + ".class");
			if (url == null || url.getProtocol().equals("jrt") || Stream.of(PARENT_FIRST).anyMatch(name::startsWith)) return parent.loadClass(name);
			try (InputStream in = url.openStream()) {
				if (transformer == null) boot();
				byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}

	private static void boot() throws IOException {
		MixinBootstrap.init();
		try (Reader reader = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"), "UTF-8")) {
			modJson = JsonParser.parseReader(reader).getAsJsonObject();
		}
		// Each entry is read as a plain string; Fabric Loader also accepts an object naming a
		// config and an environment, which would fail here.
		modJson.getAsJsonArray("mixins").forEach(c -> Mixins.addConfiguration(c.getAsString()));
		Service.phase.accept(Phase.DEFAULT);
		MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.SERVER);
		transformer = Service.factory.createTransformer();
	}

	public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
		private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
		private static IConsumer<Phase> phase;
		private static IMixinTransformerFactory factory;

		record Key(String name) implements IPropertyKey {}

		public String getName() { return "FabricLoaderStandIn"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return this; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return parent.getResourceAsStream(name); }

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory f) factory = f;
			super.offer(internal);
		}

		@Override
		public void wire(Phase initial, IConsumer<Phase> phaseSetter) {
			super.wire(initial, phaseSetter);
			phase = phaseSetter;
		}

		@Override
		protected ILogger createLogger(String name) {
			return new LoggerAdapterConsole(name) {
				@Override
				public void log(Level level, String message, Object... params) {
					if (level.compareTo(Level.INFO) <= 0) System.err.println("[mixin/" + level + "] " + new FormattedMessage(message, params).getMessage());
				}
			};
		}

		public URL[] getClassPath() { return new URL[0]; }
		public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
		public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, parent); }
		public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
			InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			try (in) {
				new ClassReader(in).accept(node, flags);
			}
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
		@SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
		public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
	}
}
