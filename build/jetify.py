#!/usr/bin/env python3
# Build step (called by build/prepare.sh): some AARs that Maven Central serves (SmartRefreshLayout
# 2.0.6) are compiled against the old Android support library and expect the Android build's
# "Jetifier" to point them at AndroidX. This does the same for the classes they use: it rewrites
# the class names in each class file's constant pool, in place in the given classes.jar.
import struct, sys, zipfile

MAP = [  # (old prefix, new prefix), the first match wins
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
]
MAP += [(a.replace(b"/", b"."), b.replace(b"/", b".")) for a, b in MAP]


def remap(s):
    i = s.find(b"android")
    while i >= 0:
        for a, b in MAP:
            if s.startswith(a, i):
                s = s[:i] + b + s[i + len(a):]
                i += len(b) - 1
                break
        i = s.find(b"android", i + 1)
    return s


def fix_class(data):
    out, n, pos, i = [data[:10]], struct.unpack(">H", data[8:10])[0], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < n:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = remap(data[pos + 3:pos + 3 + ln])
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + ln
        else:
            out.append(data[pos:pos + 1 + sizes[tag]])
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(e, z.read(e)) for e in z.infolist()]
    if not any(b"android/support/" in d for e, d in entries if e.filename.endswith(".class")):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for e, d in entries:
            z.writestr(e, fix_class(d) if e.filename.endswith(".class") else d)


if __name__ == "__main__":
    for j in sys.argv[1:]:
        main(j)
