#!/usr/bin/env python3
"""Writes the layout XML that a first-commit binding class stands on, with just the views it looks up
or binds, in the processed form that data binding needs (root tag layout/NAME_0, bound views binding_N).
usage: tools/gen-layout.py RES_DIR BindingClass.java [BindingClassImpl.java]"""
import os, re, sys

FRAMEWORK = {'View': 'View', 'TextView': 'TextView', 'ImageView': 'ImageView', 'EditText': 'EditText',
             'LinearLayout': 'LinearLayout', 'FrameLayout': 'FrameLayout', 'RelativeLayout': 'RelativeLayout',
             'Button': 'Button', 'CheckBox': 'CheckBox', 'ScrollView': 'ScrollView', 'RadioButton': 'RadioButton',
             'RadioGroup': 'RadioGroup', 'ProgressBar': 'ProgressBar', 'WebView': 'android.webkit.WebView',
             'ViewStub': 'ViewStub', 'Space': 'Space', 'HorizontalScrollView': 'HorizontalScrollView'}
GROUPS = ('Layout', 'ScrollView', 'Group', 'ViewPager', 'RecyclerView', 'CardView', 'Toolbar', 'NavBottomView')


def qualified(src, simple):
    m = re.search(r'^import ([\w.]+\.%s);' % re.escape(simple), src, re.M)
    if m:
        return m.group(1)
    return FRAMEWORK.get(simple, simple)


def layout_name(src):
    return re.search(r'R\.layout\.(\w+)', src).group(1)


def snake(camel):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', camel).lower()


def main(res, binding, impl=None):
    src = open(binding).read()
    name = layout_name(src)
    views = []  # (type, id or None, tag or None, include layout or None)
    root_type = None
    if 'implements ViewBinding' in src:
        root_type = re.search(r'private final (\w+) rootView;', src).group(1)
        for m in re.finditer(r'id = R\.id\.(\w+);\s*(\w+) (\w+) = ViewBindings\.findChildViewById\(rootView, id\);', src):
            rid, typ, var = m.groups()
            inc = re.search(r'(\w+)Binding binding_%s = \1Binding\.bind\(%s\);' % (var, var), src)
            views.append((qualified(src, typ), rid, None, snake(inc.group(1)) if inc else None))
    else:
        isrc = open(impl).read() if impl else ''
        ids = dict((int(n), i) for i, n in re.findall(r'sViewsWithIds\.put\(R\.id\.(\w+), (\d+)\);', isrc))
        casts = dict((int(n), t) for t, n in re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', isrc))
        tagged = set(int(n) for n in re.findall(r'mboundView(\d+)\.setTag\(null\)', isrc))
        fields = re.findall(r'public final (\w+) (\w+);', src)
        nulltag = set(re.findall(r'this\.(\w+)\.setTag\(null\);', isrc))
        ctor_args = re.search(r'super\(bindingComponent, root, \d+(.*?)\);', isrc, re.S)
        argn = [int(n) for _, n in re.findall(r'\(([\w.]+)\) bindings\[(\d+)\]', ctor_args.group(1))] if ctor_args else []
        fieldnames = [f for _, f in fields]
        for k, n in enumerate(argn):
            if k < len(fieldnames) and fieldnames[k] in nulltag:
                tagged.add(n)
        root_type = casts.get(0) or (impl and re.search(r'\(([\w.]+)\) bindings\[0\]', isrc) and casts[0]) or 'FrameLayout'
        for n in sorted(set(casts) - {0}):
            typ = casts[n]
            if n in ids:
                views.append((typ, ids[n], None, None))
            elif n in tagged:
                views.append((typ, None, 'binding_%d' % n, None))
        if not impl:  # abstract binding only: the fields' ids by name
            root_type = 'FrameLayout'
            for typ, f in fields:
                views.append((qualified(src, typ), f, None, None))
    root_type = qualified(src, root_type) if '.' not in root_type else root_type
    root_type = root_type.replace('android.widget.', '').replace('android.view.', '')
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<%s xmlns:android="http://schemas.android.com/apk/res/android"' % root_type,
           '    android:layout_width="match_parent" android:layout_height="match_parent"'
           + (' android:orientation="vertical"' if root_type.endswith('LinearLayout') else '')
           + ('' if 'implements ViewBinding' in src else ' android:tag="layout/%s_0"' % name) + '>']
    for typ, rid, tag, inc in views:
        typ = typ.replace('android.widget.', '').replace('android.view.', '')
        if inc:
            out.append('    <include layout="@layout/%s" android:id="@+id/%s"/>' % (inc, rid))
            continue
        attrs = ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
        if rid:
            attrs.insert(0, 'android:id="@+id/%s"' % rid)
        if tag:
            attrs.append('android:tag="%s"' % tag)
        out.append('    <%s %s/>' % (typ, ' '.join(attrs)))
    out.append('</%s>' % root_type)
    os.makedirs(os.path.join(res, 'layout'), exist_ok=True)
    open(os.path.join(res, 'layout', name + '.xml'), 'w').write('\n'.join(out) + '\n')


if __name__ == '__main__':
    main(*sys.argv[1:])
