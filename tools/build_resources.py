#!/usr/bin/env python3
"""The build's source and resource step (Maven runs it in generate-sources).

usage: build_resources.py <project dir> <target dir> <framework-res.apk>

1. Copies src/main/java, less the files that excluded-sources.txt names, to target/app-src.
2. Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (test-only
   ones to target/test-classes), their resources, with the fix-ups that aapt v1 needs, to target/aar.
3. Pins resource ids: the id-holder classes give literal ids; every (type, name) that a resource
   folder defines keeps that number (a public.xml made here). Anim ids are not pinned: aapt v1 keeps
   type 0x01 for attr, and the anim holders point at R.anim instead.
4. Runs aapt: R.java for the app's R packages and target/resources.ap_; each AAR's package gets an R
   with only its own names, at the same ids. The R classes are compiled here, once per change, into
   target/r-classes and copied to target/classes.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = 'com.samsung.android.app.routines'
# The R packages that the code imports or names, beside the application package.
APP_R_PACKAGES = [APP_PACKAGE + s for s in ('.ui', '.common', '.core', '.base', '.preload', '.sdk',
                                            '.resources', '.resources3', '.shared')] + [
    'com.samsung.android.app.locationsetting']
# Type bytes of the holders' literal ids (0x7fTTNNNN).
TYPE_BYTES = {1: 'anim', 2: 'animator', 3: 'array', 5: 'bool', 6: 'color', 7: 'dimen', 8: 'drawable',
              9: 'id', 10: 'integer', 11: 'interpolator', 12: 'layout', 13: 'menu', 14: 'mipmap',
              15: 'plurals', 16: 'raw', 17: 'string', 18: 'style', 20: 'xml'}
UNPINNED = {'anim'}
HOLDER_FIELD = re.compile(r'\b(\w+)\s*=\s*(0x7[fF][0-9a-fA-F]{6}|21\d{8})\s*;')
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool', 'integer': 'integer',
              'plurals': 'plurals', 'style': 'style', 'string-array': 'array', 'integer-array': 'array',
              'array': 'array', 'drawable': 'drawable', 'attr': 'attr', 'declare-styleable': 'styleable',
              'fraction': 'fraction'}


def write_if_changed(path, text):
    if os.path.exists(path) and open(path, encoding='utf-8').read() == text:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
    return True


def copy_sources(project, target):
    """src/main/java less the excluded files into target/app-src. Returns True if a file left."""
    src = os.path.join(project, 'src', 'main', 'java')
    out = os.path.join(target, 'app-src')
    excluded = set()
    listing = os.path.join(project, 'excluded-sources.txt')
    if os.path.exists(listing):
        for line in open(listing, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    wanted = {}
    for dirpath, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.java', '.kt')):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, project)
            if rel not in excluded:
                wanted[os.path.relpath(path, src)] = path
    removed = False
    for dirpath, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(dirpath, name), out)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, name))
                removed = True
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        st = os.stat(path)
        if os.path.exists(dest):
            dt = os.stat(dest)
            if dt.st_size == st.st_size and int(dt.st_mtime) == int(st.st_mtime):
                continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
    return removed


def latest_aars(folder):
    """One AAR per artifact (a version change leaves the old file behind: take the newest)."""
    best = {}
    if not os.path.isdir(folder):
        return []
    for name in os.listdir(folder):
        if not name.endswith('.aar'):
            continue
        artifact = re.sub(r'-\d[\w.\-]*\.aar$', '', name)
        path = os.path.join(folder, name)
        if artifact not in best or os.path.getmtime(path) > os.path.getmtime(best[artifact]):
            best[artifact] = path
    return sorted(best.values())


def extract_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                tmp = os.path.join(dest, '.jar.tmp')
                os.makedirs(dest, exist_ok=True)
                with open(tmp, 'wb') as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(tmp) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class') and not member.startswith('META-INF/'):
                            jar.extract(member, dest)
                        elif member.startswith('META-INF/') and member.endswith('.kotlin_module'):
                            jar.extract(member, dest)
                os.remove(tmp)


def fix_values_xml(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)

    def styleable(m):
        def attr(a):
            tag = a.group(0)
            return re.sub(r'\s+format="[^"]*"', '', tag) if 'name="android:' in tag else tag
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack_aar(aar, target):
    """Unpacks the AAR's res (fixed up), manifest and R.txt. Returns (res dir or None, package, ids)."""
    base = os.path.join(target, 'aar', os.path.basename(aar)[:-4])
    stamp = os.path.join(base, '.stamp')
    key = '%d-%d' % (os.path.getsize(aar), int(os.path.getmtime(aar)))
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(base, ignore_errors=True)
        os.makedirs(base)
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith('res/') and not entry.endswith('/'):
                    data = z.read(entry)
                    parts = entry.split('/')
                    if parts[1].startswith('values') and entry.endswith('.xml'):
                        data = fix_values_xml(data.decode('utf-8')).encode('utf-8')
                    out = os.path.join(base, entry)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, 'wb') as f:
                        f.write(data)
                elif entry in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(entry, base)
        with open(stamp, 'w') as f:
            f.write(key)
    package = None
    manifest = os.path.join(base, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
        package = m.group(1) if m else None
    symbols = set()
    rtxt = os.path.join(base, 'R.txt')
    if os.path.exists(rtxt):
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                symbols.add((parts[1], parts[2]))
    res = os.path.join(base, 'res')
    return (res if os.path.isdir(res) else None), package, symbols


def holder_ids(project):
    """(type, name) -> id from every id-holder class of the first commit's tree and stubs."""
    pins, where = {}, {}
    for root in (os.path.join(project, 'src', 'main', 'java'),):
        for dirpath, _, files in os.walk(root):
            for name in files:
                if not name.endswith('.java'):
                    continue
                path = os.path.join(dirpath, name)
                text = open(path, encoding='utf-8', errors='replace').read()
                if '0x7f' not in text and '21' not in text:
                    continue
                for field, value in HOLDER_FIELD.findall(text):
                    value = int(value, 0)
                    rtype = TYPE_BYTES.get((value >> 16) & 0xff)
                    if rtype is None or rtype in UNPINNED:
                        continue
                    key = (rtype, field)
                    if key in pins and pins[key] != value:
                        sys.exit('%s: %s/%s is 0x%08x here and 0x%08x in %s' % (
                            path, rtype, field, value, pins[key], where[key]))
                    pins[key], where[key] = value, path
    return pins


def holder_anims(project):
    """The anim names that the anim holders point at (R.anim.<name>)."""
    names = set()
    for dirpath, _, files in os.walk(os.path.join(project, 'src', 'main', 'java')):
        if 'AnimResources.java' in files:
            text = open(os.path.join(dirpath, 'AnimResources.java'), encoding='utf-8').read()
            names |= set(re.findall(r'\bR\.anim\.(\w+)', text))
    return names


PLACEHOLDER_ANIM = ('<?xml version="1.0" encoding="utf-8"?>\n'
                    '<alpha xmlns:android="http://schemas.android.com/apk/res/android"'
                    ' android:duration="0" android:fromAlpha="1.0" android:toAlpha="1.0" />\n')


def defined_resources(res_dirs):
    """(type, R field name) -> resource name, for every resource that the folders define."""
    defined = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            path = os.path.join(res, folder)
            if not os.path.isdir(path):
                continue
            rtype = folder.split('-')[0]
            for name in os.listdir(path):
                if rtype != 'values':
                    base = name.split('.')[0]
                    defined[(rtype, base)] = base
                    if rtype == 'layout' or rtype == 'menu':
                        pass
                    continue
                if not name.endswith('.xml'):
                    continue
                try:
                    root = ET.parse(os.path.join(path, name)).getroot()
                except ET.ParseError as e:
                    sys.exit('%s: %s' % (os.path.join(path, name), e))
                for el in root:
                    tag = el.tag
                    rname = el.get('name')
                    if not rname or not isinstance(tag, str):
                        continue
                    if tag == 'item':
                        itype = el.get('type')
                        if not itype:
                            continue
                    else:
                        itype = VALUE_TAGS.get(tag)
                        if not itype:
                            continue
                    defined[(itype, rname.replace('.', '_'))] = rname
    return defined


def main():
    project, target, framework = sys.argv[1:4]
    os.makedirs(os.path.join(target, 'tmp'), exist_ok=True)
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')

    removed = copy_sources(project, target)
    main_aars = latest_aars(os.path.join(target, 'aars', 'main'))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in latest_aars(os.path.join(target, 'aars', 'test'))
                 if os.path.basename(a) not in main_names]

    # AAR classes; all of target/classes is made again when a source left the build, so that no
    # class of it stays behind.
    stamp = os.path.join(target, 'aar-classes.stamp')
    key = '\n'.join(sorted(main_names))
    if removed or not os.path.exists(stamp) or open(stamp).read() != key:
        shutil.rmtree(classes, ignore_errors=True)
        for aar in main_aars:
            extract_jars(aar, classes)
        write_if_changed(stamp, key)
    test_stamp = os.path.join(target, 'aar-test-classes.stamp')
    test_key = '\n'.join(sorted(os.path.basename(a) for a in test_aars))
    if not os.path.exists(test_stamp) or open(test_stamp).read() != test_key:
        for aar in test_aars:
            extract_jars(aar, test_classes)
        write_if_changed(test_stamp, test_key)

    aar_res, aar_symbols, aar_ids = [], {}, set()
    for aar in main_aars:
        res, package, symbols = unpack_aar(aar, target)
        if res:
            aar_res.append(res)
        if package and package != APP_PACKAGE:
            aar_symbols.setdefault(package, set()).update(symbols)
        aar_ids |= {name for (rtype, name) in symbols if rtype == 'id'}

    app_res = os.path.join(project, 'src', 'main', 'res')
    gen_res = os.path.join(target, 'generated-res')
    pins = holder_ids(project)
    id_names = aar_ids | {name for (rtype, name) in pins if rtype == 'id'}
    ids_xml = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    ids_xml += ['    <item type="id" name="%s"/>' % n for n in sorted(id_names)]
    ids_xml.append('</resources>\n')
    write_if_changed(os.path.join(gen_res, 'values', 'ids.xml'), '\n'.join(ids_xml))

    res_dirs = [d for d in [app_res] if os.path.isdir(d)] + [gen_res] + aar_res
    # An anim that a holder names and no folder defines gets a placeholder that leaves the view as
    # it is, so that every holder field has its R.anim entry.
    defined = defined_resources([d for d in res_dirs if d != gen_res])
    anim_dir = os.path.join(gen_res, 'anim')
    placeholders = {n for n in holder_anims(project) if ('anim', n) not in defined}
    if os.path.isdir(anim_dir):
        for name in os.listdir(anim_dir):
            if name[:-4] not in placeholders:
                os.remove(os.path.join(anim_dir, name))
    for name in placeholders:
        write_if_changed(os.path.join(anim_dir, name + '.xml'), PLACEHOLDER_ANIM)
    defined = defined_resources(res_dirs)
    public = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (rtype, field), value in sorted(pins.items(), key=lambda kv: kv[1]):
        if (rtype, field) in defined:
            public.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, defined[(rtype, field)], value))
    public.append('</resources>\n')
    write_if_changed(os.path.join(gen_res, 'values', 'public.xml'), '\n'.join(public))

    r_out = os.path.join(target, 'generated-sources', 'r')
    symbols = os.path.join(target, 'r-symbols')
    os.makedirs(r_out, exist_ok=True)
    os.makedirs(symbols, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'), '-I', framework]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(APP_R_PACKAGES), '-J', r_out,
            '--output-text-symbols', symbols, '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    for package, names in aar_symbols.items():
        write_library_r(os.path.join(symbols, 'R.txt'), package, names, r_out)
    compile_r(r_out, target, classes)


def write_library_r(rtxt, package, names, r_out):
    """An R for an AAR's package: only the names its own R.txt lists, with the app's ids."""
    types = {}
    for line in open(rtxt, encoding='utf-8'):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if not m or (m.group(2), m.group(3)) not in names:
            continue
        jtype, rtype, name, value = m.groups()
        if jtype == 'int[]':
            decl = 'public static final int[] %s = %s;' % (name, value)
        else:
            decl = 'public static final int %s = %s;' % (name, value)
        types.setdefault(rtype, []).append(decl)
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('    public static final class %s {' % rtype)
        lines += ['        ' + d for d in types[rtype]]
        lines.append('    }')
    lines.append('}\n')
    write_if_changed(os.path.join(r_out, *package.split('.'), 'R.java'), '\n'.join(lines))


def compile_r(r_out, target, classes):
    sources = []
    for dirpath, _, files in os.walk(r_out):
        sources += [os.path.join(dirpath, f) for f in files if f.endswith('.java')]
    sources.sort()
    digest = hashlib.sha1()
    for path in sources:
        digest.update(path.encode())
        digest.update(open(path, 'rb').read())
    r_classes = os.path.join(target, 'r-classes')
    stamp = os.path.join(target, 'r-classes.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == digest.hexdigest()):
        shutil.rmtree(r_classes, ignore_errors=True)
        os.makedirs(r_classes)
        result = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', r_classes] + sources,
                                capture_output=True, text=True)
        if result.returncode != 0:
            sys.stderr.write(result.stdout + result.stderr)
            sys.exit('javac failed on R')
        write_if_changed(stamp, digest.hexdigest())
    for dirpath, _, files in os.walk(r_classes):
        for name in files:
            src = os.path.join(dirpath, name)
            dest = os.path.join(classes, os.path.relpath(src, r_classes))
            if not os.path.exists(dest) or os.path.getmtime(dest) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(src, dest)


if __name__ == '__main__':
    main()
