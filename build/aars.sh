#!/usr/bin/env bash
# Build step: jetifies the two support-library AARs, unpacks every AAR, puts their classes on the class
# path (test-only AARs on the test class path) and runs aapt for R and the resource apk.
# Args: <plugin class path with jetifier-processor>
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars $T/generated-sources/r && mkdir -p $T/aars $T/generated-sources/r $T/classes $T/test-classes
for f in $T/aar-files/appintro-*.aar $T/aar-files/library-*.aar; do
  java -cp "$1" build/Jetify.java "$f" "$f.jetified" >/dev/null && mv "$f.jetified" "$f"
done
extra=(); res=()
for f in $T/aar-files/*.aar $T/aar-test-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  out=$T/classes; [[ $f == $T/aar-test-files/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
  done
  if [ "$out" = $T/classes ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res"); extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  --custom-package pl.nordavia.pomagam -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
