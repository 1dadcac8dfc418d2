#!/usr/bin/env python3
"""Makes staged AAR resources readable by Debian's aapt (v1), in place.
usage: aar-res-fix.py RES_DIR...
- the <id name=".."/> shorthand in values: written as <item type="id" name=".."/>.
- <macro> (aapt2 only): each @macro/NAME reference is replaced by the macro's value, and the
  definitions are dropped.
- a declare-styleable that names the same attribute twice (aapt2 tolerates it): later copies dropped;
  an android: attribute given a format there: the format dropped.
- a dimen given as a percentage: written as an item of fraction format.
- a layout that names an @id before its @+id (aapt2 allows it): every such id is declared in values.
"""
import os, re, sys

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)

files = [os.path.join(d, f) for root in sys.argv[1:] for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    if '/values' in p:
        macros.update((n, v.strip()) for n, v in MACRO.findall(open(p, encoding='utf-8').read()))
for _ in range(5):  # macros may name other macros
    macros = {n: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v) for n, v in macros.items()}

def dedupe(m):
    seen = set()
    def keep(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return m.group(1) + ATTR.sub(keep, m.group(2)) + m.group(3)

ids = set()
for p in files:
    s = open(p, encoding='utf-8').read()
    t = s
    if '/values' in p:
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = MACRO.sub('', t)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    # a percentage given as a dimen: aapt v1 takes it only as an item of fraction format
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '<declare-styleable' in t:
        t = STYLEABLE.sub(dedupe, t)
        # the framework defines android: attributes; aapt v1 refuses a second format for them
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
    ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', t))
if ids:
    out = os.path.join(sys.argv[1], 'aapt-ids', 'values')
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
