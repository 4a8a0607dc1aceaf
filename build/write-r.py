#!/usr/bin/env python3
"""Writes an R class for each library, as the Android build does: the names of the library's own R.txt with the
ids that aapt linked for the whole app. Usage: write-r.py linked-R.txt outdir package=library-R.txt ..."""
import os, sys

def read(path):
    rows = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows

linked = read(sys.argv[1])
wanted = {}
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    wanted.setdefault(pkg, set()).update(read(rtxt))
for pkg, keys in wanted.items():
    types = {}
    for typ, name in sorted(keys):
        if (typ, name) in linked:
            kind, value = linked[(typ, name)]
            types.setdefault(typ, []).append((kind, name, value))
    body = []
    for typ in sorted(types):
        body.append('  public static final class %s {' % typ)
        for kind, name, value in types[typ]:
            if kind == 'int[]':
                body.append('    public static int[] %s = new int[] %s;' % (name, value))
            else:
                body.append('    public static int %s = %s;' % (name, value))
        body.append('  }')
    d = os.path.join(sys.argv[2], *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (pkg, '\n'.join(body)))
