#!/usr/bin/env bash
# Android resources and AARs for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote
# target/android/aars-main.txt and aars-test.txt (the resolved .aar files, in Maven's order).
#   1. unpack every AAR under target/android/aar/
#   2. classes.jar + libs/*.jar of main AARs -> target/classes, of test-only AARs -> target/test-classes
#      (Maven puts no AAR on a class path; target/classes is on both compile and test class paths)
#   3. aapt (v1, Debian) links src/main/res + every AAR's res/ against framework-res.apk:
#      target/android/resources.ap_ (for Robolectric) and R.java for the app package and,
#      via --extra-packages, for each library whose R.txt is not empty.
set -euo pipefail

: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}

command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "android-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2
  exit 1
}

OUT=$BUILD_DIR/android
GEN=$BUILD_DIR/generated-sources/r
rm -rf "$OUT/aar" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$BUILD_DIR/classes" "$BUILD_DIR/test-classes"

read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$OUT/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$OUT/aars-test.txt")

res_args=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
packages=()
manifests=()
n=0
declare -A seen=()

unpack() { # $1 = .aar file, $2 = class output directory
  local aar=$1 dest=$2 dir jar pkg
  [ -n "${seen[$aar]:-}" ] && return 0
  seen[$aar]=1
  n=$((n + 1))
  dir=$(printf '%s/aar/%03d-%s' "$OUT" "$n" "$(basename "$aar" .aar)")
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$dest"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    # aapt2 syntax that aapt v1 rejects: <id name=".."/> and a format on a reference to android:attr
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id[[:space:]]+(name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
      -e '/<attr[^>]*name="android:/ s#[[:space:]]format="[^"]*"##' {} +
  fi
  [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ] && asset_args+=(-A "$dir/assets")
  manifests+=("$dir/AndroidManifest.xml")
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  # a library whose R.txt lists resources reads them through its own R class
  [ -z "$pkg" ] || [ "$pkg" = "$APP_PACKAGE" ] && return 0
  if [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
    packages+=("$pkg")
  fi
}

for aar in "${MAIN_AARS[@]}"; do unpack "$aar" "$BUILD_DIR/classes"; done
# stand-ins in stubs/ that carry resources are laid out like an unpacked AAR: res/ + AndroidManifest.xml
for dir in "$BASEDIR"/stubs/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  manifests+=("$dir/AndroidManifest.xml")
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
done
for aar in "${TEST_AARS[@]}"; do unpack "$aar" "$BUILD_DIR/test-classes"; done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

# android: attrs newer than framework-res (API 31 android:lStar in androidx.core >= 1.7's
# ColorStateListItem) referenced by a library's declare-styleable: rename the reference to a local
# attr android_x (defined in aapt1-compat below, like any styleable-only attr). R.styleable.<S>_android_x
# keeps its name and index; no resource sets the local attr, so TypedArray.hasValue() on it is false.
"$AAPT" dump resources "$FRAMEWORK_RES" |
  sed -nE 's#.*spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+).*#\1#p' | sort -u > "$OUT/framework-attrs.txt"
mapfile -t new_attrs < <({ grep -rhoE --include='*.xml' '<attr[[:space:]]+name="android:[A-Za-z0-9_]+"' "$OUT/aar" || true; } |
  sed -E 's#.*android:##; s#"$##' | sort -u | comm -23 - "$OUT/framework-attrs.txt")
for a in "${new_attrs[@]}"; do
  grep -rlE --include='*.xml' "<attr[[:space:]]+name=\"android:$a\"" "$OUT/aar" |
    xargs -r sed -i -E "s#(<attr[[:space:]]+name=)\"android:$a\"#\1\"android_$a\"#g"
  echo "android-res.sh: android:$a is not in $(basename "$FRAMEWORK_RES"): styleables use local attr android_$a"
done

# aapt v1 gaps, filled by one low-priority values file (aapt2 does these itself):
#  - an id used as @id/x before (or without) any @+id/x, e.g. forward references in layouts
#  - an attr only referenced inside a declare-styleable (<attr name="x"/>) and defined nowhere
compat=$OUT/aapt1-compat/values
mkdir -p "$compat"
res_dirs=(); for ((i = 1; i < ${#res_args[@]}; i += 2)); do res_dirs+=("${res_args[i]}"); done
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE --include='*.xml' '@\+?id/[A-Za-z0-9_.]+' "${res_dirs[@]}" || true; } |
    sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  { grep -rhoE --include='*.xml' '<attr[[:space:]][^>]*>' "${res_dirs[@]}" || true; } | awk '
    { if (!match($0, /name="[^"]*"/)) next; n = substr($0, RSTART + 6, RLENGTH - 7)
      if (n ~ /:/) next
      if ($0 ~ /format="/ || $0 !~ /\/>$/) def[n] = 1; else ref[n] = 1 }
    END { for (n in ref) if (!(n in def)) print n }' | sort | sed 's#.*#  <attr name="&"/>#'
  echo '</resources>'
} > "$compat/aapt1-compat.xml"
res_args+=(-S "$OUT/aapt1-compat")

# aapt v1: with several -S the first match wins, so src/main/res overrides the libraries
cmd=("$AAPT" package -f -m --auto-add-overlay
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}"
  -J "$GEN" -F "$OUT/resources.ap_")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"
"${cmd[@]}" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }

# Robolectric reads a text manifest: the app's, plus the libraries' components and permissions
"${JAVA:-java}" "$BASEDIR/tools/MergeManifests.java" "$OUT/AndroidManifest.xml" "$MANIFEST" "$APP_PACKAGE" "${manifests[@]}"
echo "android-res.sh: ${#seen[@]} AARs, ${#res_dirs[@]} res dirs, R.java for $APP_PACKAGE + $(printf '%s\n' "${packages[@]}" | sort -u | grep -c .) library packages"
