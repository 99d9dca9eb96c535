#!/usr/bin/env bash
# Staged build (run by exec-maven-plugin at generate-sources, before android.sh).
# Copies the sources that are in the build into target/staged-src, the one source root of kotlinc and javac:
# src/main/java and the stand-ins under stubs/<library>/ (not stubs/backend, a test-side program), less every file
# named in src/build/excluded.txt (one path per line, then the reason; '#' starts a comment).
# Usage: stage.sh <basedir> [<build dir>, default <basedir>/target] [<excluded list>]
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); OUT=${2:-$BASEDIR/target}/staged-src; LIST=${3:-$BASEDIR/src/build/excluded.txt}
rm -rf "$OUT"; mkdir -p "$OUT"
excluded=$(sed -e 's/#.*//' -e 's/[[:space:]].*//' "$LIST" | grep -v '^$' || true)
copy() {  # copy <dir relative to basedir>
  [ -d "$BASEDIR/$1" ] || return 0
  (cd "$BASEDIR/$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' \
     | grep -vxF -f <(printf '%s\n' "$excluded" | sed -n "s|^$1/||p" | grep . || echo '//none') \
     | tar cf - -T -) | tar xf - -C "$OUT"
}
copy src/main/java
for d in "$BASEDIR"/stubs/*/; do
  d=${d%/}; [ "$(basename "$d")" = backend ] && continue
  copy "stubs/$(basename "$d")"
done
echo "stage.sh: $(find "$OUT" -type f | wc -l) sources staged, $(printf '%s\n' "$excluded" | grep -c . || true) left out"
