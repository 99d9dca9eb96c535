#!/usr/bin/env bash
# Android build step for Maven (run by exec-maven-plugin at generate-sources).
#  1. unzip each target/aar-files/*.aar into target/aar/<name>/ and merge its classes.jar (+ libs/*.jar)
#     into target/classes (the compile + test class path of this module); remove the app's classes of an earlier build
#  2. aapt (v1, Debian) -> app R.java + R.txt + target/resources.ap_ (resources.arsc + compiled XML + manifest);
#     rgen.pl -> an R class for every AAR package that has resources (only its own symbols)
#     AAR res/ are first normalised for aapt v1 by fixres.pl
#  3. target/classes/com/android/tools/test_config.properties, read by Robolectric (binary resources)
#  4. the platform methods the SDK hides from apps are hidden from the compilers too (hide-api.py, into target/classes;
#     the pom removes them again after compiling, so tests run on the whole android-all)
# Usage: android.sh <basedir> <app-package> [<build dir>, default <basedir>/target] [<android-all jar>]
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); APP_PKG=$2
T=${3:-$BASEDIR/target}; FILES=$T/aar-files; AAR=$T/aar; CLASSES=$T/classes; GEN=$T/generated-sources/r
APK=$T/resources.ap_; MANIFEST=$BASEDIR/src/main/AndroidManifest.xml; RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
FW=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29) framework resources

need=()
command -v aapt  >/dev/null || need+=(aapt)
[ -f "$FW" ]             || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  echo "android.sh: apt-get install ${need[*]}" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq >&2 && apt-get install -y -qq "${need[@]}" >&2
fi

# ---- 1. AARs -------------------------------------------------------------------------------
mkdir -p "$AAR" "$CLASSES"
for f in "$FILES"/*.aar; do
  d=$AAR/$(basename "$f" .aar)
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  [ -d "$d/res" ] && find "$d/res" \( -path '*/values*' -o -path '*/layout*' \) -name '*.xml' -print0 | xargs -0 -r perl "$BASEDIR/src/build/fixres.pl"
  : > "$d/classes.list"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$CLASSES" && unzip -Z1 "$j" | grep -v '/$' >> "$d/classes.list"
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"
  touch "$d/.done"
done
# The app's own classes of an earlier build go: a file that has since left the build must not be compiled against.
# (target/classes holds the AARs' classes too; those stay.)
for d in "$AAR"/*/; do   # AARs unzipped by an older android.sh have no list yet
  [ -f "$d/classes.list" ] && continue
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -Z1 "$j" | grep -v '/$'; done > "$d/classes.list" || true
done
(cd "$CLASSES" && find . -type f ! -path './com/android/tools/*' | sed 's|^\./||' | sort > "$T/classes-now.list")
sort -u "$AAR"/*/classes.list > "$T/classes-aar.list"
[ -s "$T/classes-aar.list" ] && comm -23 "$T/classes-now.list" "$T/classes-aar.list" | (cd "$CLASSES" && xargs -r rm -f)

# ---- 4. hidden platform methods, for the compilers only ----------------------------------------
if [ -n "${4:-}" ]; then
  python3 "$BASEDIR/src/build/hide-api.py" "$4" "$CLASSES" \
    'android/content/Context:getUser:()Landroid/os/UserHandle;' 'android/content/Context:getUserId:()I' \
    'android/content/ContextWrapper:getUser:()Landroid/os/UserHandle;' 'android/content/ContextWrapper:getUserId:()I'
fi

# ---- 2. aapt -------------------------------------------------------------------------------
STAMP=$T/aapt.stamp
if [ -f "$STAMP" ] && [ -f "$APK" ] && \
   [ -z "$(find "$RES" "$MANIFEST" "$AAR" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  echo "android.sh: resources up to date"
else
  resargs=(-S "$RES"); declare -A rtxt=()
  for d in "$AAR"/*/; do
    [ -d "$d/res" ] && resargs+=(-S "${d%/}/res")
    # an R class is needed for every AAR package whose code may reference its own resources
    if [ -s "$d/R.txt" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && rtxt[$p]=${rtxt[$p]:+${rtxt[$p]},}${d}R.txt
    fi
  done
  assetargs=(); [ -d "$ASSETS" ] && assetargs=(-A "$ASSETS")
  rm -rf "$GEN"; mkdir -p "$GEN"
  # app R.java (final constants, all symbols) + R.txt; resources.ap_ = resources.arsc + compiled XML + manifest
  aapt package -f -m --auto-add-overlay --no-version-vectors \
       -M "$MANIFEST" "${resargs[@]}" "${assetargs[@]}" -I "$FW" \
       -J "$GEN" -F "$APK" --output-text-symbols "$T"
  # library R classes: only each AAR's own symbols, with the app's values
  specs=(); for p in "${!rtxt[@]}"; do specs+=("$p=${rtxt[$p]}"); done
  perl "$BASEDIR/src/build/rgen.pl" "$T/R.txt" "$GEN" "${specs[@]}"
  touch "$STAMP"
fi

# ---- 3. Robolectric test config -----------------------------------------------------------
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
