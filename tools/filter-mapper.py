#!/usr/bin/env python3
"""Rewrites app/.../com/galvevo/erp/DataBinderMapperImpl.java from the first commit's copy, keeping the
entries of the binding Impl classes that the build holds (app/src/main/java/com/galvevo/erp/databinding).
usage: tools/filter-mapper.py   (run from the checkout's top)"""
import os, re, subprocess

SRC = 'src/main/java/com/galvevo/erp/DataBinderMapperImpl.java'
OUT = 'app/' + SRC
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
text = subprocess.run(['git', 'show', f'{first}:{SRC}'], capture_output=True, text=True).stdout
have = {f[:-5] for f in os.listdir('app/src/main/java/com/galvevo/erp/databinding') if f.endswith('Impl.java')}
gone = set(re.findall(r'import com\.galvevo\.erp\.databinding\.(\w+BindingImpl);', text)) - have
names = {}  # LAYOUT_X -> layout name
for impl in gone:
    m = re.search(r'case\s+(LAYOUT_\w+): \{\s*if \("layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new %s\(' % impl, text)
    names[m.group(1)] = m.group(2)
    text = text.replace(f'import com.galvevo.erp.databinding.{impl};\n', '')
for const, layout in names.items():
    text = re.sub(r'  private static final int %s = \d+;\n\n' % const, '', text)
    text = re.sub(r'    INTERNAL_LAYOUT_ID_LOOKUP\.put\(R\.layout\.\w+, %s\);\n' % const, '', text)
    text = re.sub(r'        case  %s: \{.*?\n        \}\n' % const, '', text, flags=re.S)
    text = text.replace(f'      sKeys.put("layout/{layout}_0", R.layout.{layout});\n', '')
os.makedirs(os.path.dirname(OUT), exist_ok=True)
open(OUT, 'w').write(text)
