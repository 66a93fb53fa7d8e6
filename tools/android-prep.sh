#!/bin/bash
# Run by exec-maven-plugin (generate-sources) in the project dir, after dependency:build-classpath
# wrote target/aars-{main,test}.txt. 1) src/main/java minus build-excludes.txt -> target/src-subset
# 2) AAR classes.jar+libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
# 3) aapt v1: R.java for app + every library package (non-final ids), target/resources.ap_
# 4) Robolectric's com/android/tools/test_config.properties
set -euo pipefail
T=$PWD/target FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$PWD/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$T/src-subset" "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/src-subset" "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"
pats=(); [ -f build-excludes.txt ] && while IFS= read -r l; do l=${l%%#*}; l=${l//[[:space:]]/}; [ -n "$l" ] && pats+=("$l"); done < build-excludes.txt
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | while IFS= read -r f; do
  for p in "${pats[@]+"${pats[@]}"}"; do [[ $f == $p ]] && continue 2; done; echo "$f"; done | xargs -d '\n' -r cp --parents -t "$T/src-subset")
res_args=(-S "$PWD/src/main/res"); pkgs=()
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/merged-assets/"
unpack() { # $1 aar, $2 classes dir, $3=yes: also its res/assets/package
  local d="$T/aar/$(basename "$1" .aar)" p; mkdir -p "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  [ "$3" = yes ] || return 0
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then  # rewrite aapt2-only syntax that aapt v1 rejects
    find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
    res_args+=(-S "$d/res"); fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/merged-assets/"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p"); return 0; }
aars() { tr ':' '\n' < "$T/$1" | grep '\.aar$' || true; }
mapfile -t main < <(aars aars-main.txt)
for a in "${main[@]+"${main[@]}"}"; do unpack "$a" "$T/classes" yes; done
for a in $(aars aars-test.txt); do [[ " ${main[*]+"${main[*]}"} " == *" $a "* ]] || unpack "$a" "$T/test-classes" no; done
extra=$(printf '%s\n' "${pkgs[@]+"${pkgs[@]}"}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FW" "${res_args[@]}" \
  -A "$T/merged-assets" ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  > "$T/aapt.log" 2>&1 || { grep -iv warning "$T/aapt.log" | head -30 >&2; exit 1; }
printf '%s\n' "android_resource_apk=$T/resources.ap_" "android_merged_manifest=$MANIFEST" \
  "android_merged_assets=$T/merged-assets" "android_custom_package=$APP_PKG" > "$T/test-classes/com/android/tools/test_config.properties"
