#!/usr/bin/env python3
"""Android resource step of the Maven build (run by pom.xml from the project root; args: local repo, android-all version).

Unpacks each AAR named in pom.xml (classes into target/classes, res rewritten for aapt v1 into target/lib), builds a small
"android" package with the SDK ids that API 29's framework-res lacks, then runs Debian's aapt v1 on src/main/res plus the
libraries' res: target/resources.ap_, the app's R and an R per library package, copied into target/src.
Library work is redone only when pom.xml or this file changes; aapt only when the app's res or manifest changes."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

REPO, ANDROID_ALL = sys.argv[1], sys.argv[2]
FW = '/usr/share/android-framework-res/framework-res.apk'
T, LIB, GEN = 'target', 'target/lib', 'target/gen-r'
MANIFEST, APP_RES, ASSETS = 'src/main/AndroidManifest.xml', 'src/main/res', 'src/main/assets'
STAMP, STUB = LIB + '/.done', LIB + '/android-stub.apk'


def mtime(p):
    return os.path.getmtime(p) if os.path.exists(p) else 0


def newest(*paths):
    return max([mtime(p) for p in paths] + [mtime(os.path.join(d, f)) for p in paths if os.path.isdir(p)
                                            for d, _, fs in os.walk(p) for f in fs])


def rewrite_values(text, macros):
    """aapt v1 does not know <id>, <macro>, percent dimens, or a format on an android: attr."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:)', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen(\s[^>]*)>([^<]*%\s*)</dimen>', r'<item type="dimen"\1>\2</item>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', text)
    return expand(text, macros)


def expand(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    return text


def copy_res(src, dst, macros):
    for d, _, fs in os.walk(src):
        for f in fs:
            s = os.path.join(d, f)
            o = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(s, o)
                continue
            text = open(s, encoding='utf-8').read()
            if os.path.basename(d).startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = expand(text.replace('"@id/', '"@+id/'), macros)
            open(o, 'w', encoding='utf-8').write(text)


def aars(test=False):
    ns = '{http://maven.apache.org/POM/4.0.0}'
    for d in ET.parse('pom.xml').getroot().iter(ns + 'dependency'):
        if d.findtext(ns + 'type') == 'aar' and (d.findtext(ns + 'scope') == 'test') == test:
            g, a, v = (d.findtext(ns + k) for k in ('groupId', 'artifactId', 'version'))
            yield a, f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar"


def unpack_libs():
    shutil.rmtree(LIB, ignore_errors=True)
    for name, path in list(aars()) + [('test-' + n, p) for n, p in aars(True)]:
        out = f'{LIB}/{name}'
        classes = T + ('/test-classes' if name.startswith('test-') else '/classes')
        with zipfile.ZipFile(path) as z:
            z.extractall(out, [n for n in z.namelist() if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml')
                               or n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))])
        for jar in glob.glob(out + '/classes.jar') + glob.glob(out + '/libs/*.jar'):
            with zipfile.ZipFile(jar) as j:
                j.extractall(classes, [n for n in j.namelist() if n != 'META-INF/MANIFEST.MF'])
            os.remove(jar)
        if os.path.isdir(out + '/res') and not name.startswith('test-'):
            macros = {}
            for f in glob.glob(out + '/res/values*/*.xml'):
                macros.update(re.findall(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(f, encoding='utf-8').read()))
            os.rename(out + '/res', out + '/res.orig')
            copy_res(out + '/res.orig', out + '/res', macros)
            shutil.rmtree(out + '/res.orig')
    android_stub()
    open(STAMP, 'w').close()


VALUES = {'attr': '<attr name="{}"/>', 'color': '<color name="{}">#0000</color>', 'dimen': '<dimen name="{}">0dp</dimen>',
          'string': '<string name="{}"/>', 'style': '<style name="{}"/>', 'bool': '<bool name="{}">false</bool>',
          'integer': '<integer name="{}">0</integer>', 'id': '<item type="id" name="{}"/>'}


def android_stub():
    """The SDK resources newer than framework-res (API 29) that libraries name, under their real ids (from android-all)."""
    have = set(re.findall(r'spec resource 0x\w+ android:(\w+/\S+?):', run(['aapt', 'dump', 'resources', FW])))
    jar = f"{REPO}/org/robolectric/android-all/{ANDROID_ALL}/android-all-{ANDROID_ALL}.jar"
    out = run(['javap', '-constants', '-cp', jar] + [f'android.R${t}' for t in VALUES])
    public, values = [], []
    for block in re.split(r'class android\.R\$', out)[1:]:
        t = block.split()[0]
        fields = [(n, int(v)) for n, v in re.findall(r'static final int (\w+) = (-?\d+);', block)]
        types = [v >> 16 & 0xff for _, v in fields]
        main = max(set(types), key=types.count) if types else 0
        for n, v in fields:
            if f'{t}/{n}' not in have and v >> 16 & 0xff == main:
                public.append(f'<public type="{t}" name="{n}" id="0x{v:08x}"/>')
                values.append(VALUES[t].format(n))
    os.makedirs(LIB + '/stub/res/values', exist_ok=True)
    for f, body in (('public', public), ('values', values)):
        open(f'{LIB}/stub/res/values/{f}.xml', 'w').write('<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    open(LIB + '/stub/AndroidManifest.xml', 'w').write('<manifest package="android"/>\n')
    run(['aapt', 'package', '-f', '-x', '-M', LIB + '/stub/AndroidManifest.xml', '-S', LIB + '/stub/res', '-F', STUB])


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(' '.join(cmd[:3]) + ' failed:\n' + '\n'.join(
            l for l in (r.stdout + r.stderr).splitlines() if 'arning' not in l and not l.startswith('ResourceType W'))[-20000:])
    return r.stdout


def package(libs):
    shutil.rmtree(T + '/res-app', ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    if os.path.isdir(APP_RES):
        copy_res(APP_RES, T + '/res-app', {})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FW, '-I', STUB, '-J', GEN,
           '--output-text-symbols', GEN, '-F', T + '/resources.ap_']
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for d in [T + '/res-app'] + [f'{LIB}/{n}/res' for n in libs]:
        if os.path.isdir(d):
            cmd += ['-S', d]
    run(cmd)
    symbols = {}
    for line in open(GEN + '/R.txt'):
        kind, t, n, v = line.rstrip('\n').split(' ', 3)
        symbols[t, n] = (kind, v)
    app = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    per_pkg = {}
    for n in libs:
        if os.path.getsize(f'{LIB}/{n}/R.txt') if os.path.exists(f'{LIB}/{n}/R.txt') else 0:
            pkg = re.search(r'package="([^"]+)"', open(f'{LIB}/{n}/AndroidManifest.xml').read()).group(1)
            for line in open(f'{LIB}/{n}/R.txt'):
                _, t, name, _ = line.split(' ', 3)
                if (t, name) in symbols:
                    per_pkg.setdefault(pkg, {}).setdefault(t, {})[name] = symbols[t, name]
    for pkg, types in per_pkg.items():
        if pkg == app:
            continue
        body = ''.join(f'  public static final class {t} {{\n' + ''.join(
            f'    public static {k} {n} = {v};\n' for n, (k, v) in sorted(fs.items())) + '  }\n' for t, fs in sorted(types.items()))
        os.makedirs(f"{GEN}/{pkg.replace('.', '/')}", exist_ok=True)
        open(f"{GEN}/{pkg.replace('.', '/')}/R.java", 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')


def main():
    os.makedirs(T + '/tmp', exist_ok=True)
    if mtime(STAMP) < newest('pom.xml', __file__):
        unpack_libs()
    names = [n for n, _ in aars()]
    names.sort(key=lambda n: (n not in ('material', 'appcompat'), n != 'material'))
    if mtime(T + '/resources.ap_') < max(newest(APP_RES, ASSETS, MANIFEST), mtime(STAMP)):
        package(names)
    shutil.copytree(GEN, T + '/src', dirs_exist_ok=True, ignore=shutil.ignore_patterns('R.txt'))


main()
