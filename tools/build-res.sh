#!/usr/bin/env bash
# Android build step for a Maven build (run by exec-maven-plugin in generate-sources):
#  1. unzips every AAR that maven-dependency-plugin copied to target/aars/{main,test}/*.aar
#     and puts its classes on the class path
#     (main -> target/classes, test-only -> target/test-classes);
#  2. compiles src/main/res together with every AAR's res/ with aapt (v1) against the
#     Android 10 framework-res.apk -> the app's R.java, target/android/R.txt and
#     target/android/resources.ap_ (resources.arsc + binary XML + assets); then
#     tools/gen-r.pl writes an R class per library package (the symbols of the library's
#     R.txt, with the app's ids) and all R classes are compiled into target/classes;
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
# Needs: bash, unzip, perl, javac, Debian's aapt + android-framework-res.
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAN=$BASE/src/main/AndroidManifest.xml
OUT=$T/android
GEN=$T/generated-sources/r

command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "build-res.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$OUT"

pkg_of() { grep -o 'package="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

# 1. AAR classes (classes.jar and libs/*.jar). META-INF is kept: Kotlin needs *.kotlin_module.
unpack_classes() { # dir dest
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
  return 0
}
# AAR value files rewritten for aapt (v1) + the API 29 framework-res.apk:
#  <id name="x"/>  (aapt2-only short form)            -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/>        -> <attr name="android:alpha"/>
#     (aapt2 tolerates a format on a re-declared framework attr; aapt 1 calls it a redefinition)
#  <attr name="android:lStar"/> in a declare-styleable -> <attr name="android_lStar" format="float"/>
#     (android:lStar is API 31, unknown to the API 29 framework-res; core >= 1.7 declares it in
#      ColorStateListItem. The R field keeps its name ColorStateListItem_android_lStar, it only
#      gets an app-private attr id instead of 0x0101061e.) Style items setting it are dropped.
fix_values() { # res dir
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    perl -0pi -e 's/<id(\s+name="[^"]*"\s*)\/>/<item type="id"$1\/>/g;
                  s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
                  s{<item name="android:lStar">[^<]*</item>}{}g;
                  s{<attr((?:\s+[a-z]+="[^"]*")*?\s+name="android:[^"]*"(?:\s+[a-z]+="[^"]*")*?)\s*(/?)>}{my ($a,$e)=($1,$2); $a =~ s/\s+format="[^"]*"//; "<attr$a$e>"}ge' "$f"
  done
  # aapt (v1) does not resolve @id/x when the @+id/x comes later: declare every @+id as a value
  local ids
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" --include='*.xml' | sed 's/@+id\///' | sort -u)
  if [ -n "$ids" ]; then
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      grep -rhoE '<item[^>]*type="id"[^>]*>' "$1"/values*/ 2>/dev/null | grep -oE 'name="[^"]*"' | cut -d'"' -f2 | sort -u > "$1/.declared" || true
      comm -23 <(echo "$ids") "$1/.declared" | sed 's/.*/    <item type="id" name="&"\/>/'
      echo '</resources>'; } > "$1/values/aapt1_ids.xml"
    rm -f "$1/.declared"
  fi
}
unzip_aar() { # file.aar -> directory (re-extracted only when the .aar is newer)
  local a=$1 d=${1%.aar}
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -d "$d/res" ] && fix_values "$d/res"
    touch "$d"
  fi
  echo "$d"
}
res_args=(); rtxts=()
for a in "$T"/aars/main/*.aar; do
  d=$(unzip_aar "$a")
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    if [ -n "$p" ]; then rtxts+=("$p=$d/R.txt"); else echo "build-res.sh: no package in $d/AndroidManifest.xml, no R" >&2; fi
  fi
done
if [ -d "$T/aars/test" ]; then
  for a in "$T"/aars/test/*.aar; do   # test-scoped AARs only (the test copy holds all scopes)
    [ -f "$a" ] && [ ! -f "$T/aars/main/${a##*/}" ] && unpack_classes "$(unzip_aar "$a")" "$T/test-classes"
  done
fi

# 2. aapt: app res first (wins), then library res as overlays.
APP_PKG=$(pkg_of "$MAN")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAN" -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
cp "$MAN" "$OUT/AndroidManifest.xml"
# R's constants are inlined into the classes that use them: when an id changed, javac must
# compile all sources again (it does when its record of the last compile is gone).
if ! cmp -s "$OUT/R.txt" "$OUT/R.txt.last"; then
  rm -rf "$T/maven-status/maven-compiler-plugin"; cp "$OUT/R.txt" "$OUT/R.txt.last"
fi
# library R classes: each library's R.txt symbols with the app's ids
perl "$BASE/tools/gen-r.pl" "$OUT/R.txt" "$GEN" "${rtxts[@]}"
# R classes compiled here, so that kotlinc and javac both see them as classes
find "$GEN" -name R.java > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$OUT/r-sources.txt"

# 3. Robolectric build-system API (read by org.robolectric.internal.DefaultManifestFactory)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "build-res.sh: $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_, test_config.properties written"
