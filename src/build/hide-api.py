#!/usr/bin/env python3
"""Build step (android.sh): hide platform methods that the Android SDK does not show to apps.
android-all is the whole framework, hidden APIs included; the SDK that apps compile against lacks them. The app's own
CollPollApplication.getUser() (a common.dto.User) and getUserId() in some activities clash with the hidden
Context/ContextWrapper.getUser() and getUserId(). This copies the named classes out of the jar with those methods
removed, into a directory that comes first on the compilers' class path only; it is removed before tests run.
Usage: hide-api.py JAR OUTDIR CLASS:NAME:DESCRIPTOR ..."""
import os, struct, sys, zipfile

def strip(data, name, desc):
    p = 10
    n = struct.unpack_from('>H', data, 8)[0]
    utf = {}
    i = 1
    while i < n:
        tag = data[p]
        if tag == 1:
            ln = struct.unpack_from('>H', data, p + 1)[0]
            utf[i] = data[p + 3:p + 3 + ln].decode('utf-8', 'replace')
            p += 3 + ln
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            p += 5
        elif tag in (5, 6):
            p += 9; i += 1
        elif tag in (7, 8, 16, 19, 20):
            p += 3
        elif tag == 15:
            p += 4
        else:
            raise ValueError('bad constant tag %d' % tag)
        i += 1
    p += 6
    ic = struct.unpack_from('>H', data, p)[0]; p += 2 + 2 * ic

    def members(p):
        cnt = struct.unpack_from('>H', data, p)[0]; q = p + 2; out = []
        for _ in range(cnt):
            start = q
            _, ni, di, ac = struct.unpack_from('>HHHH', data, q); q += 8
            for _ in range(ac):
                q += 6 + struct.unpack_from('>I', data, q + 2)[0]
            out.append((start, q, utf[ni], utf[di]))
        return q, out
    p, _ = members(p)            # fields
    mstart = p
    end, methods = members(p)    # methods
    keep = [m for m in methods if not (m[2] == name and m[3] == desc)]
    if len(keep) == len(methods):
        raise SystemExit('method %s%s not found' % (name, desc))
    body = b''.join(data[s:e] for s, e, _, _ in keep)
    return data[:mstart] + struct.pack('>H', len(keep)) + body + data[end:]

jar, out = sys.argv[1], sys.argv[2]
done = {}
with zipfile.ZipFile(jar) as z:
    for spec in sys.argv[3:]:
        cls, name, desc = spec.split(':', 2)
        done[cls] = strip(done.get(cls) or z.read(cls + '.class'), name, desc)
for cls, data in done.items():
    path = os.path.join(out, cls + '.class')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)
