#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR copied into target/aars: its classes (and libs/*.jar) go into target/classes,
   its res/ and manifest package feed aapt (those in aars/test go into target/test-classes; those in
   aars/jetify, built on the old support library, are jetified).
2. Runs Debian's aapt once: every R.java (the app's packages and each AAR's) and target/app.ap_.
3. Writes com/android/tools/test_config.properties for Robolectric.
4. Gathers the sources to compile into target/src: src/main/java, each stubs/<part>/ folder and the
   Android-PullToRefresh apklib's sources, less the files named in pom.xml's excluded.sources.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1])
target = os.path.abspath(sys.argv[2])
excluded = {l.strip() for l in (sys.argv[3] if len(sys.argv) > 3 else "").splitlines() if l.strip()}
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.cyberia.common", "com.cylara.acsdk.android"]
APKLIB_SKIP = re.compile(r"PullToRefreshWebView")


# Libraries built on the old support library (those copied into aars/jetify) get their class
# references renamed to AndroidX, as the Android build's Jetifier does.
JETIFY = [(b"android/support/annotation/", b"androidx/annotation/"),
          (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
          (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
          (b"android/support/v4/content/", b"androidx/core/content/"),
          (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
          (b"android/support/v4/view/", b"androidx/core/view/"),
          (b"android/support/v4/widget/", b"androidx/core/widget/"),
          (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
          (b"android/support/v4/app/", b"androidx/fragment/app/")]


def jetify(data):
    """Rewrites the class file's constant pool strings; the rest of the file is kept as it is."""
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, k = 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + n
        else:
            size = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 5: 9, 6: 9}.get(tag, 5)
            out += data[i:i + size]
            i += size
            k += 1 if tag in (5, 6) else 0
        k += 1
    return bytes(out + data[i:])


def unzip_once(archive, dest, only=None, rewrite=None):
    stamp = os.path.join(dest, ".unpacked-%s" % re.sub(r"\W", "_", os.path.relpath(archive, target)))
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(archive):
        return
    with zipfile.ZipFile(archive) as z:
        for n in z.namelist():
            if only is None or only(n):
                if rewrite and n.endswith(".class"):
                    os.makedirs(os.path.dirname(os.path.join(dest, n)), exist_ok=True)
                    with open(os.path.join(dest, n), "wb") as out:
                        out.write(rewrite(z.read(n)))
                else:
                    z.extract(n, dest)
    os.makedirs(dest, exist_ok=True)
    open(stamp, "w").close()


def package_of(manifest_path):
    m = re.search(r'package="([^"]+)"', open(manifest_path, encoding="utf-8").read())
    return m.group(1) if m else None


res_dirs, packages, apklib_src = [], [], []
# A copy left in a folder by an earlier layout of the build is skipped: the deepest copy counts.
found = sorted(((root, f) for root, _, files in os.walk(aars) for f in files), key=lambda rf: (-rf[0].count(os.sep), rf))
seen = set()
for root, f in found:
    if f in seen:
        continue
    seen.add(f)
    path = os.path.join(root, f)
    name = f.rsplit(".", 1)[0]
    dest = os.path.join(unpacked, name)
    unzip_once(path, dest)
    into = test_classes if os.path.basename(root) == "test" else classes
    jars = [path if f.endswith(".jar") else os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            unzip_once(jar, into, lambda n: n.endswith(".class") or (not n.endswith("/") and not n.startswith("META-INF/")),
                       jetify if os.path.basename(root) == "jetify" else None)
    if f.endswith(".apklib"):
        apklib_src.append(os.path.join(dest, "src"))
    if into is test_classes or f.endswith(".jar"):
        continue
    res = os.path.join(dest, "res")
    if os.path.isdir(res) and any(os.scandir(res)):
        res_dirs.append(res)
    mf = os.path.join(dest, "AndroidManifest.xml")
    if os.path.exists(mf) and package_of(mf):
        packages.append(package_of(mf))

# aapt 1 refuses android: attrs redeclared with a format (constraintlayout 2.x).
for res in res_dirs:
    values = os.path.join(res, "values", "values.xml")
    if os.path.exists(values):
        text = open(values, encoding="utf-8").read()
        fixed = re.sub(r'(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
        fixed = re.sub(r'(<attr)\s+format="[^"]*"([^>]*name="android:[^"]*")', r"\1\2", fixed)
        if fixed != text:
            open(values, "w", encoding="utf-8").write(fixed)

os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, "app.ap_")
cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-S", os.path.join(base, "src", "main", "res")]
for r in res_dirs:
    cmd += ["-S", r]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
cmd += ["--auto-add-overlay", "--extra-packages", ":".join(APP_PACKAGES + sorted(set(packages))),
        "-I", FRAMEWORK, "-F", apk]
subprocess.run(cmd, check=True)

cfg = os.path.join(classes, "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as out:
    out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cyberia.game\n" % (apk, manifest))

src = os.path.join(target, "src")
shutil.rmtree(src, ignore_errors=True)
roots = [(os.path.join(base, "src", "main", "java"), True)]
# A stand-in that rests on app classes not built yet is left out the same way, by its path in stubs/.
stubs = os.path.join(base, "stubs")
if os.path.isdir(stubs):
    roots += [(os.path.join(stubs, d), True) for d in sorted(os.listdir(stubs)) if os.path.isdir(os.path.join(stubs, d))]
roots += [(d, False) for d in apklib_src]
for root, own in roots:
    for dirpath, _, files in os.walk(root):
        for f in files:
            if not f.endswith((".java", ".kt")):
                continue
            rel = os.path.relpath(os.path.join(dirpath, f), root)
            if (own and rel in excluded) or APKLIB_SKIP.search(f):
                continue
            out = os.path.join(src, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if os.path.exists(out):
                sys.exit("two sources for %s" % rel)
            os.link(os.path.join(dirpath, f), out)
