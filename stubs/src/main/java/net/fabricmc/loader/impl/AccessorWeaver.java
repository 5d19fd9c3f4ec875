package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the part of Fabric Loader's mixin support that joins accessor and invoker mixins.
 * A Java agent: as a target class loads, it makes the class implement each {@code @Accessor} /
 * {@code @Invoker} interface that the mod's mixin configs list, with methods that read or write
 * the named field or call the named method; a static invoker's body is pointed at the target.
 * Other mixins are not woven: being listed in a config is how they join (see {@link Launcher}).
 */
public final class AccessorWeaver implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String ACCESSOR = "Lorg/spongepowered/asm/mixin/gen/Accessor;";
    private static final String INVOKER = "Lorg/spongepowered/asm/mixin/gen/Invoker;";

    /** One accessor or invoker method of a mixin interface. */
    private record Member(String name, String desc, boolean isStatic, boolean invoker, String target) {}

    /** A mixin interface and its accessor members. */
    private record Accessor(String iface, List<String> targets, List<Member> members) {}

    private final Map<String, List<Accessor>> byTarget = new HashMap<>();
    private final Map<String, Accessor> byInterface = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) {
        AccessorWeaver weaver = new AccessorWeaver();
        weaver.scan(ClassLoader.getSystemClassLoader());
        instrumentation.addTransformer(weaver);
    }

    /** Reads every mixin config named by a fabric.mod.json on the class path. */
    void scan(ClassLoader loader) {
        try {
            Enumeration<URL> mods = loader.getResources("fabric.mod.json");
            while (mods.hasMoreElements()) {
                JsonObject mod = read(mods.nextElement().openStream()).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                    InputStream in = loader.getResourceAsStream(name);
                    if (in != null) scanConfig(loader, read(in).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the mixin configs", e);
        }
    }

    private static JsonElement read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private void scanConfig(ClassLoader loader, JsonObject config) throws IOException {
        String pkg = config.get("package").getAsString();
        for (String side : new String[]{"mixins", "client", "server"}) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                String internal = (pkg + "." + name.getAsString()).replace('.', '/');
                try (InputStream in = loader.getResourceAsStream(internal + ".class")) {
                    if (in != null) scanMixin(new ClassReader(in));
                }
            }
        }
    }

    private void scanMixin(ClassReader reader) {
        if ((reader.getAccess() & Opcodes.ACC_INTERFACE) == 0) return;
        List<String> targets = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return descriptor.equals(MIXIN) ? targetsOf(targets) : null;
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                boolean isStatic = (access & Opcodes.ACC_STATIC) != 0;
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        boolean invoker = annotation.equals(INVOKER);
                        if (!invoker && !annotation.equals(ACCESSOR)) return null;
                        String[] value = {defaultTarget(name, invoker)};
                        members.add(null);
                        int slot = members.size() - 1;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visit(String key, Object v) {
                                if (key.equals("value")) value[0] = (String) v;
                            }

                            @Override
                            public void visitEnd() {
                                members.set(slot, new Member(name, descriptor, isStatic, invoker, value[0]));
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE);
        if (members.isEmpty() || targets.isEmpty()) return;
        Accessor accessor = new Accessor(reader.getClassName(), targets, members);
        byInterface.put(accessor.iface(), accessor);
        for (String target : targets) byTarget.computeIfAbsent(target, t -> new ArrayList<>()).add(accessor);
    }

    private static AnnotationVisitor targetsOf(List<String> targets) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitArray(String key) {
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String k, Object v) {
                        if (v instanceof Type type) targets.add(type.getInternalName());
                        else if (v instanceof String s) targets.add(s.replace('.', '/'));
                    }
                };
            }
        };
    }

    /** getFoo/isFoo/setFoo -> foo; callFoo/invokeFoo -> foo. */
    private static String defaultTarget(String method, boolean invoker) {
        String[] prefixes = invoker ? new String[]{"call", "invoke"} : new String[]{"get", "is", "set"};
        for (String prefix : prefixes) {
            if (method.startsWith(prefix) && method.length() > prefix.length()) {
                String rest = method.substring(prefix.length());
                return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            }
        }
        return method;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (className == null) return null;
        List<Accessor> accessors = byTarget.get(className);
        Accessor staticHolder = byInterface.get(className);
        if (accessors == null && (staticHolder == null || staticHolder.members().stream().noneMatch(Member::isStatic))) {
            return null;
        }
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        if (accessors != null) {
            Map<String, String> fields = new HashMap<>();
            Map<String, Integer> methodAccess = new HashMap<>();
            Map<String, String> methodDesc = new HashMap<>();
            reader.accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public org.objectweb.asm.FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                    fields.put(name, ((access & Opcodes.ACC_STATIC) != 0 ? "S" : "") + descriptor);
                    return null;
                }

                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    methodAccess.put(name + descriptor, access);
                    methodDesc.putIfAbsent(name + "#" + Type.getArgumentTypes(descriptor).length, descriptor);
                    return null;
                }
            }, ClassReader.SKIP_CODE);
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                    List<String> all = new ArrayList<>(interfaces == null ? List.of() : Arrays.asList(interfaces));
                    for (Accessor accessor : accessors) all.add(accessor.iface());
                    super.visit(version, access, name, null, superName, all.toArray(new String[0]));
                }

                /** A private static method a static invoker calls is opened, since the interface calls it directly. */
                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    for (Accessor accessor : accessors) {
                        for (Member member : accessor.members()) {
                            if (member.isStatic() && member.invoker() && member.target().equals(name)
                                    && (access & Opcodes.ACC_STATIC) != 0) {
                                access = (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC;
                            }
                        }
                    }
                    return super.visitMethod(access, name, descriptor, signature, exceptions);
                }

                @Override
                public void visitEnd() {
                    for (Accessor accessor : accessors) {
                        for (Member member : accessor.members()) {
                            if (member.isStatic()) continue;
                            MethodVisitor mv = super.visitMethod(Opcodes.ACC_PUBLIC, member.name(), member.desc(), null, null);
                            if (member.invoker()) {
                                String desc = methodDesc.getOrDefault(member.target() + "#"
                                        + Type.getArgumentTypes(member.desc()).length, member.desc());
                                Integer access = methodAccess.get(member.target() + desc);
                                boolean isPrivate = access != null && (access & Opcodes.ACC_PRIVATE) != 0;
                                invoke(mv, isPrivate ? Opcodes.INVOKESPECIAL : Opcodes.INVOKEVIRTUAL, className, member, desc, true);
                            } else {
                                access(mv, className, member, fields.get(member.target()));
                            }
                        }
                    }
                    super.visitEnd();
                }
            }, 0);
        } else {
            Accessor holder = staticHolder;
            reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                    for (Member member : holder.members()) {
                        if (member.isStatic() && member.name().equals(name) && member.desc().equals(descriptor)) {
                            MethodVisitor mv = super.visitMethod(access, name, descriptor, signature, exceptions);
                            invoke(mv, Opcodes.INVOKESTATIC, holder.targets().get(0), member, descriptor, false);
                            return null;
                        }
                    }
                    return super.visitMethod(access, name, descriptor, signature, exceptions);
                }
            }, 0);
        }
        return writer.toByteArray();
    }

    /** Emits: load the arguments (after {@code this} for instance calls), call the target, return. */
    private static void invoke(MethodVisitor mv, int opcode, String owner, Member member, String targetDesc, boolean withThis) {
        mv.visitCode();
        int slot = 0;
        if (withThis) mv.visitVarInsn(Opcodes.ALOAD, slot++);
        Type[] args = Type.getArgumentTypes(member.desc());
        Type[] targetArgs = Type.getArgumentTypes(targetDesc);
        for (int i = 0; i < args.length; i++) {
            mv.visitVarInsn(args[i].getOpcode(Opcodes.ILOAD), slot);
            slot += args[i].getSize();
            castIfNeeded(mv, args[i], targetArgs[i]);
        }
        mv.visitMethodInsn(opcode, owner, member.target(), targetDesc, false);
        Type returned = Type.getReturnType(member.desc());
        castIfNeeded(mv, Type.getReturnType(targetDesc), returned);
        mv.visitInsn(returned.getOpcode(Opcodes.IRETURN));
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    /** Emits a field read (no arguments) or write (one argument). */
    private static void access(MethodVisitor mv, String owner, Member member, String field) {
        Type[] args = Type.getArgumentTypes(member.desc());
        Type returned = Type.getReturnType(member.desc());
        boolean isStatic = field != null && field.startsWith("S");
        String fieldDesc = field == null ? (args.length == 0 ? returned : args[0]).getDescriptor()
                : (isStatic ? field.substring(1) : field);
        mv.visitCode();
        if (!isStatic) mv.visitVarInsn(Opcodes.ALOAD, 0);
        if (args.length == 0) {
            mv.visitFieldInsn(isStatic ? Opcodes.GETSTATIC : Opcodes.GETFIELD, owner, member.target(), fieldDesc);
            castIfNeeded(mv, Type.getType(fieldDesc), returned);
            mv.visitInsn(returned.getOpcode(Opcodes.IRETURN));
        } else {
            mv.visitVarInsn(args[0].getOpcode(Opcodes.ILOAD), 1);
            castIfNeeded(mv, args[0], Type.getType(fieldDesc));
            mv.visitFieldInsn(isStatic ? Opcodes.PUTSTATIC : Opcodes.PUTFIELD, owner, member.target(), fieldDesc);
            mv.visitInsn(Opcodes.RETURN);
        }
        mv.visitMaxs(0, 0);
        mv.visitEnd();
    }

    private static void castIfNeeded(MethodVisitor mv, Type from, Type to) {
        if (to.getSort() >= Type.ARRAY && !from.equals(to)) {
            mv.visitTypeInsn(Opcodes.CHECKCAST, to.getInternalName());
        }
    }
}
