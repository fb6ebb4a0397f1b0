#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for; run by the pom (exec-maven-plugin) from the project root.

1. Unpacks the AARs that the pom copied to target/aars (target/aars-test): their classes.jar and libs/*.jar
   go into target/classes (target/test-classes), so they are on both class paths.
2. Copies each AAR's res/ to target/aar-res, rewritten so that Debian's aapt (v1, framework API 29) takes it.
3. Links src/main/res with them by aapt: the resource table target/resources.ap_ and an R.java for the app
   package and for every library package, compiled here by javac into target/classes.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TARGET = 'target'
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
APP_RES = 'src/main/res'
AAR_RES = os.path.join(TARGET, 'aar-res')
R_SOURCES = os.path.join(TARGET, 'generated-sources', 'r')
RESOURCE_APK = os.path.abspath(os.path.join(TARGET, 'resources.ap_'))
STAMP = os.path.join(TARGET, 'android-resources.stamp')


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                    for entry in jar.namelist():
                        # A module-info.class in the output folder would turn javac's sources into a module.
                        if not entry.endswith('/') and not entry.endswith('module-info.class'):
                            path = os.path.join(out, entry)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            with open(path, 'wb') as f:
                                f.write(jar.read(entry))


def api_level(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text):
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>\s*', '', text)
    text = re.sub(r'<attr ([^>]*name="android:[^"]+"[^>]*)>',
                  lambda m: '<attr ' + re.sub(r'\s*format="[^"]*"', '', m.group(1)) + '>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


def copy_resources(aar, out):
    """Copies res/ of one AAR to out, rewritten for aapt v1; returns the AAR's package or None."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')
                 and api_level(n.split('/')[1]) <= 29]
        if not names:
            return None
        macros = {}
        for n in names:
            if n.split('/')[1].startswith('values'):
                for k, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', z.read(n).decode('utf-8'), re.S):
                    macros[k] = v.strip()
        for n in names:
            data = z.read(n)
            if n.endswith('.xml'):
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], data.decode('utf-8'))
                if n.split('/')[1].startswith('values'):
                    text = rewrite_values(text)
                else:
                    text = re.sub(r'\s*android:lStar="[^"]*"', '', text).replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
        return re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8')).group(1)


def newest(paths):
    return max(os.path.getmtime(p) for p in paths)


def main():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    test_aars = sorted(glob.glob(os.path.join(TARGET, 'aars-test', '*.aar')))
    for aar in aars:
        unpack_classes(aar, os.path.join(TARGET, 'classes'))
    for aar in test_aars:
        unpack_classes(aar, os.path.join(TARGET, 'test-classes'))

    inputs = aars + [MANIFEST, __file__] + glob.glob(APP_RES + '/**/*', recursive=True)
    r_class = os.path.join(TARGET, 'classes', 'hu', 'dorraren', 'arfolyamkukker', 'R.class')
    if not (os.path.exists(STAMP) and os.path.exists(r_class) and os.path.getmtime(STAMP) >= newest(inputs)):
        shutil.rmtree(AAR_RES, ignore_errors=True)
        shutil.rmtree(R_SOURCES, ignore_errors=True)
        os.makedirs(R_SOURCES)
        packages, res_dirs = [], []
        for aar in aars:
            out = os.path.join(AAR_RES, os.path.basename(aar)[:-4])
            package = copy_resources(aar, out)
            if package:
                packages.append(package)
                res_dirs += ['-S', os.path.join(out, 'res')]
        subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
                        '-S', APP_RES] + res_dirs + ['-J', R_SOURCES, '-F', RESOURCE_APK,
                        '--extra-packages', ':'.join(sorted(set(packages)))], check=True)
        sources = glob.glob(R_SOURCES + '/**/R.java', recursive=True)
        for source in sources:
            # android:lStar was dropped above; the core library still reads its index, which is lStar's.
            with open(source, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)',
                          r'\1\n\2public static final int ColorStateListItem_android_lStar = \3;', text)
            with open(source, 'w', encoding='utf-8') as f:
                f.write(text)
        subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '-encoding', 'UTF-8', '--release', '17',
                        '-d', os.path.join(TARGET, 'classes')] + sources, check=True)
        open(STAMP, 'w').close()

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\n' % (MANIFEST, RESOURCE_APK))


if __name__ == '__main__':
    sys.exit(main())
