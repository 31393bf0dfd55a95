// Build steps that Gradle's Android plugin would do, for this Maven build (run as `java AndroidBuild.java`):
//   unpack <aarsDir> <aarOutDir> <classesDir>   unzip each AAR, make its res readable by aapt 1, put its classes on the class path
//   resources <manifest> <res> <assets> <aarOutDir> <targetDir>   aapt: R.java, resources.ap_, one R per library, Robolectric's config
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Two build steps share one class; main picks one by the first argument, and each step reads and
 * writes only the paths passed to it.
 */
public class AndroidBuild {

    /**
     * unpack needs three paths after the command word and resources needs five, so a short
     * argument list fails with ArrayIndexOutOfBoundsException; an unknown command throws
     * IllegalArgumentException carrying that word.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "resources" -> resources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    static void unpack(Path aars, Path out, Path classes) throws IOException {
        try (Stream<Path> s = Files.list(aars)) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = out.resolve(name);
                // Every entry is kept, so the manifest, R.txt and res all sit in the library
                // folder that resources later scans.
                unzip(Files.newInputStream(aar), dir, n -> true);
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) fixRes(res);
                List<Path> jars = new ArrayList<>();
                // classes.jar goes first, then libs jars in whatever order Files.list returns
                // them, so a libs class overwrites a classes.jar class with the same path.
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> l = Files.list(dir.resolve("libs"))) {
                        l.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    // Only class files are copied; module-info.class and everything under
                    // META-INF/ are dropped.
                    unzip(Files.newInputStream(jar), classes,
                            n -> n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/"));
                }
            }
        }
    }

    /** aapt 1 rejects a few things that newer AARs hold. */
    static void fixRes(Path res) throws IOException {
        // The rewrite is chosen by the name of each XML file's parent folder, so values-v21 and
        // layout-land are handled like values and layout.
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                String folder = f.getParent().getFileName().toString();
                String t = Files.readString(f), o = t;
                if (folder.startsWith("values")) {
                    // Example: <id name="x"/> becomes <item type="id" name="x"/>; a self-closing
                    // tag has no </id>, so only the paired form needs the second replace.
                    t = t.replace("<id name=", "<item type=\"id\" name=").replace("</id>", "</item>");
                    // Drops format from a redeclared android: attr, so <attr
                    // name="android:textSize" format="dimension"/> becomes <attr
                    // name="android:textSize"/>. Attrs outside the android: namespace keep their
                    // format.
                    t = t.replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                    // The same rewrite for the reverse attribute order: <attr format="color"
                    // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                    t = t.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]*\")", "<attr $1");
                } else if (folder.startsWith("layout") || folder.startsWith("xml")) {
                    // "@id/title" becomes "@+id/title", which declares the id. Values already
                    // written as @+id/ do not match, because the quote must come right before @id.
                    t = t.replace("\"@id/", "\"@+id/");
                }
                // A file is written back only when a rewrite changed it.
                if (!t.equals(o)) Files.writeString(f, t);
            }
        }
    }

    /**
     * Copies each non-directory entry whose name passes keep to dest plus that name, creating
     * parent folders and replacing existing files. Closing the ZipInputStream also closes the
     * input stream the caller passed in.
     */
    static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path p = dest.resolve(e.getName()).normalize();
                Files.createDirectories(p.getParent());
                Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * aapt runs once over the app's res plus each library res. That run writes the app R.java,
     * resources.ap_ and R.txt. Then one R.java is generated per library package, with values
     * copied from the app's R.txt, and last a properties file with absolute paths is written.
     */
    static void resources(Path manifest, Path res, Path assets, Path aarOut, Path target) throws Exception {
        Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // Created even when empty, because aapt receives it through -A.
        Files.createDirectories(assets);
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aarOut)) {
            // Only folders holding res count as libraries; sorting keeps the -S order and the set
            // of generated R files the same on every run.
            s.sorted().filter(d -> Files.isDirectory(d.resolve("res"))).forEach(libs::add);
        }
        // -m makes aapt create package folders under the -J path, and -I supplies the framework
        // resources that android: references resolve against.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-S", res.toString()));
        for (Path l : libs) cmd.addAll(List.of("-S", l.resolve("res").toString()));
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "--output-text-symbols",
                symbols.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to this console; a non-zero exit stops the step before any
        // R.txt is read.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's final ids, by "type name".
        Map<String, String[]> app = new HashMap<>();
        // An R.txt line holds field type, resource type, name and value, for example "int string
        // app_name 0x7f0e0001", which is keyed as "string app_name". The split limit of 4 keeps an
        // int[] value such as "{ 0x7f030001, 0x7f030002 }" whole in the fourth field.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            app.put(f[1] + " " + f[2], f);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        // Seeded with the app's own package, so a library sharing that package, or a second
        // library with an already-seen package, gets no extra R.java.
        Set<String> done = new HashSet<>(Set.of(packageOf(manifest, pkg)));
        for (Path l : libs) {
            Path txt = l.resolve("R.txt");
            // Libraries lacking R.txt or a manifest produce no R.java.
            if (!Files.exists(txt) || !Files.exists(l.resolve("AndroidManifest.xml"))) continue;
            String name = packageOf(l.resolve("AndroidManifest.xml"), pkg);
            if (!done.add(name)) continue;
            // TreeMap orders the nested classes by resource type; fields inside a type keep the
            // library file's order.
            Map<String, List<String>> types = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String[] mine = app.get(f[1] + " " + f[2]);
                // A field found in the app's R.txt takes the app's value. A library line "int attr
                // foo 0x7f010005" whose app entry is "int attr foo 0x7f030012" is written as
                // public static int foo = 0x7f030012;. Missing entries become 0, or { } for int[]
                // fields.
                String value = mine != null ? mine[3] : f[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(f[1], k -> new ArrayList<>())
                        .add("    public static " + f[0] + " " + f[2] + " = " + value + ";");
            }
            StringBuilder b = new StringBuilder("package " + name + ";\n\npublic final class R {\n");
            types.forEach((type, lines) -> {
                b.append("  public static final class ").append(type).append(" {\n");
                lines.forEach(x -> b.append(x).append('\n'));
                b.append("  }\n");
            });
            // Written under the same generated-sources root as aapt's R.java, so com.example.lib
            // lands at com/example/lib/R.java.
            Path out = gen.resolve(name.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, b.append("}\n").toString());
        }

        // Placed under test-classes at the path com/android/tools/test_config.properties, so it is
        // on the test class path; absolute paths keep it valid from any working directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + packageOf(manifest, pkg) + "\n");
    }

    /**
     * Returns the first package="..." value found anywhere in the file text, not only on the
     * manifest element, and throws IllegalStateException when none is found.
     */
    static String packageOf(Path manifest, Pattern pkg) throws IOException {
        Matcher m = pkg.matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
