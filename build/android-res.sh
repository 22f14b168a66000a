#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# puts their classes on the class path (target/classes, target/test-classes),
# compiles all resources with Debian's aapt v1 into R.java + a binary resource apk,
# and writes Robolectric's com/android/tools/test_config.properties.
# Needs: bash, unzip, aapt, /usr/share/android-framework-res/framework-res.apk
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T="${TARGET_DIR:-$BASE/target}"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/android"

RES=(); PKGS=()
for scope in main test; do
  dest="$T/classes"; [ $scope = test ] && dest="$T/test-classes"
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # the test copy holds every scope: keep only the test-only AARs
    [ $scope = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    d="$T/aar-unpacked/$(basename "$aar" .aar)"
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # library classes (and any bundled jars) go straight onto the class path
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

if [ "${AAPT_FIXUPS:-0}" = 1 ]; then
  # aapt2-only syntax in newer AARs (see notes): <id name=".."/>, android: attrs re-declared
  # with a format inside declare-styleable, and forward @id/ references in layouts.
  for r in "$T"/aar-unpacked/*/res; do
    find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    find "$r" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  done
fi

# aapt v1 has no "navigation" resource type: the graphs go in as xml resources, and each R class
# gets a navigation class naming the same ids
STAGE="$T/res-staged"; rm -rf "$STAGE"; cp -r "$BASE/src/main/res" "$STAGE"
NAVS=()
if [ -d "$STAGE/navigation" ]; then
  mkdir -p "$STAGE/xml"
  for f in "$STAGE"/navigation/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$STAGE/xml/"; done
  rmdir "$STAGE/navigation"
fi

# the app's assets and the libraries' (e.g. ThreeTenABP's time-zone data) go into one folder
rm -rf "$T/assets-staged"; mkdir -p "$T/assets-staged"
for a in "$T"/aar-unpacked/*/assets "$BASE/src/main/assets"; do [ -d "$a" ] && cp -r "$a"/. "$T/assets-staged"/; done
ASSETS=(-A "$T/assets-staged")
# R classes for the libraries' packages, plus any packages of the app's own modules (colon list)
[ -n "${EXTRA_R_PACKAGES:-}" ] && PKGS+=(${EXTRA_R_PACKAGES//:/ })
EXTRA=$(IFS=:; echo "${PKGS[*]}")
# first -S wins: the app's own res first, then the libraries (overlays)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$STAGE" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_"

if [ ${#NAVS[@]} -gt 0 ]; then
  NAVCLASS="public static final class navigation {"
  for n in "${NAVS[@]}"; do NAVCLASS+=" public static final int $n = xml.$n;"; done
  NAVCLASS+=" }"
  find "$T/generated-sources/r" -name R.java -print0 | xargs -0 sed -i "s/^public final class R {/public final class R { $NAVCLASS/"
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
PROPS
# drop the copies so that a changed version never leaves a stale AAR behind
rm -rf "$T/aar"
echo "android-res: ${#PKGS[@]} R packages, $(( ${#RES[@]} / 2 )) library res dirs -> $T/android/resources.ap_"
