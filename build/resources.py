#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): compiles src/main/res together with the
AARs' res with Debian's aapt (v1), writes R for com.mirorex.maxvpn, the library R classes from
each AAR's R.txt with the ids of the compiled table, the resource apk and Robolectric's
test_config.properties; explodes the AARs' classes onto the class path.
Usage: resources.py TARGET_DIR CLASSES_DIR TEST_CLASSES_DIR"""
import io, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP_PACKAGE = 'com.mirorex.maxvpn'
EXTRA_PACKAGES = ['com.obralix.ads', 'com.obralix.lib']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
AARS = os.path.join(TARGET, 'aars')
LIBRES = os.path.join(TARGET, 'libres')
GEN = os.path.join(TARGET, 'generated-sources/r')
APK = os.path.join(TARGET, 'res.apk')


# Support-library names still used by the older AARs, and their androidx names (as Jetifier maps them)
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/content/res/', 'androidx/core/content/res/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/graphics/', 'androidx/core/graphics/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/util/', 'androidx/collection/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v7/widget/GridLayoutManager', 'androidx/recyclerview/widget/GridLayoutManager'),
    ('android/support/v7/widget/LinearLayoutManager', 'androidx/recyclerview/widget/LinearLayoutManager'),
    ('android/support/v7/widget/', 'androidx/appcompat/widget/'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[i:i + size]
            i += size
            index += 1 if tag in (5, 6) else 0
        index += 1
    return bytes(out + data[i:])


def explode_aars(files, aars, classes):
    """Each AAR into its own folder; its classes.jar and libs/*.jar into the classes folder."""
    os.makedirs(classes, exist_ok=True)
    if not os.path.isdir(files):
        return
    for name in sorted(os.listdir(files)):
        archive = zipfile.ZipFile(os.path.join(files, name))
        dest = os.path.join(aars, name[:-len('.aar')]) if aars else None
        if dest and not os.path.isdir(dest):
            archive.extractall(dest)
        for entry in archive.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = zipfile.ZipFile(io.BytesIO(archive.read(entry)))
                names = jar.namelist()
                old = not any(n.startswith('android/support/') for n in names)
                for member in names:
                    target = os.path.join(classes, member)
                    if member.endswith('/') or os.path.exists(target):
                        continue
                    data = jar.read(member)
                    if old and member.endswith('.class') and b'android/support/' in data:
                        data = jetify(data)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    open(target, 'wb').write(data)


def too_new(folder):
    # aapt v1 and Debian's framework-res stop before these qualifiers
    return any(int(v) > 29 for v in re.findall(r'-v(\d+)', folder))


def rewrite_library_res():
    shutil.rmtree(LIBRES, ignore_errors=True)
    macros, dirs = {}, []
    for aar in sorted(os.listdir(AARS)):
        res = os.path.join(AARS, aar, 'res')
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            if folder.startswith('values') and not too_new(folder):
                for f in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[name] = value.strip()
    for aar in sorted(os.listdir(AARS)):
        res = os.path.join(AARS, aar, 'res')
        if not os.path.isdir(res):
            continue
        out = os.path.join(LIBRES, aar)
        for folder in os.listdir(res):
            if too_new(folder):
                continue
            os.makedirs(os.path.join(out, folder), exist_ok=True)
            for f in os.listdir(os.path.join(res, folder)):
                src, dst = os.path.join(res, folder, f), os.path.join(out, folder, f)
                if not f.endswith('.xml'):
                    shutil.copy(src, dst)
                    continue
                text = open(src, encoding='utf-8').read()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                                  r'<item type="dimen" name="\1">\2</item>', text)
                    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
                    text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
                    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                    for old, new in SUPPORT_TO_ANDROIDX:
                        text = text.replace(old.replace('/', '.'), new.replace('/', '.'))
                open(dst, 'w', encoding='utf-8').write(text)
        if os.path.isdir(out):
            dirs.append(out)
    return dirs


def read_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { a, b }'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(app_symbols):
    by_package = {}
    for aar in sorted(os.listdir(AARS)):
        rtxt = os.path.join(AARS, aar, 'R.txt')
        manifest = os.path.join(AARS, aar, 'AndroidManifest.xml')
        if not os.path.isfile(rtxt) or not os.path.isfile(manifest) or os.path.getsize(rtxt) == 0:
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package == APP_PACKAGE:
            continue
        by_package.setdefault(package, {}).update(read_symbols(rtxt))
    for package, symbols in by_package.items():
        types = {}
        for (rtype, name), (kind, _) in sorted(symbols.items()):
            value = app_symbols.get((rtype, name))
            if value is None and rtype == 'styleable' and name.endswith('_android_lStar'):
                value = app_symbols.get((rtype, name[:-len('_android_lStar')] + '_lStar'))
            if value is None:
                continue
            types.setdefault(rtype, []).append(
                '    public static final %s %s = %s;' % (kind, name, value[1]))
        folder = os.path.join(GEN, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            for rtype, lines in types.items():
                f.write('  public static final class %s {\n%s\n  }\n' % (rtype, '\n'.join(lines)))
            f.write('}\n')


def main():
    explode_aars(os.path.join(TARGET, 'aar-files'), AARS, sys.argv[2])
    explode_aars(os.path.join(TARGET, 'test-aar-files'), None, sys.argv[3])
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN, exist_ok=True)
    symbols_dir = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', MANIFEST, '-I', FRAMEWORK, '--custom-package', APP_PACKAGE,
               '--extra-packages', ':'.join(EXTRA_PACKAGES),
               '-J', GEN, '--output-text-symbols', symbols_dir, '-F', APK,
               '-S', os.path.join(BASE, 'src/main/res')]
    for folder in rewrite_library_res():
        command += ['-S', folder]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    subprocess.run(command, check=True)
    write_library_r(read_symbols(os.path.join(symbols_dir, 'R.txt')))
    config = os.path.join(TARGET, 'test-config/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, APK, APP_PACKAGE))


main()
