#!/usr/bin/env bash
# Merges the classes of every AAR in $1 (classes.jar and libs/*.jar) into $2, concatenating META-INF/services,
# and keeps each AAR's res/, R.txt and AndroidManifest.xml under $3/<name>/ for the app's aapt step.
set -euo pipefail
aars=$1 classes=$2 res=$3
rm -rf "$res"; mkdir -p "$classes" "$res"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$tmp/services"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  d="$tmp/$name"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    j="$tmp/jar"; rm -rf "$j"; mkdir -p "$j"
    unzip -q -o "$jar" -d "$j" -x 'META-INF/*.kotlin_module' 2>/dev/null || true
    if [ -d "$j/META-INF/services" ]; then
      for s in "$j"/META-INF/services/*; do [ -f "$s" ] && { cat "$s"; echo; } >> "$tmp/services/$(basename "$s")"; done
      rm -rf "$j/META-INF/services"
    fi
    # keep kotlin_module files apart by AAR name so the Kotlin compiler sees each library's top-level functions
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$j/km" 2>/dev/null || true
    if [ -d "$j/km/META-INF" ]; then
      mkdir -p "$j/META-INF"
      for m in "$j"/km/META-INF/*.kotlin_module; do cp "$m" "$j/META-INF/$name-$(basename "$m")"; done
      rm -rf "$j/km"
    fi
    cp -r "$j"/. "$classes"/
  done
  mkdir -p "$res/$name"
  [ -d "$d/res" ] && cp -r "$d/res" "$res/$name/res"
  [ -f "$d/R.txt" ] && cp "$d/R.txt" "$res/$name/R.txt"
  [ -f "$d/AndroidManifest.xml" ] && cp "$d/AndroidManifest.xml" "$res/$name/AndroidManifest.xml"
  [ -d "$d/assets" ] && cp -r "$d/assets" "$res/$name/assets"
done
if ls "$tmp"/services/* >/dev/null 2>&1; then
  mkdir -p "$classes/META-INF/services"
  for s in "$tmp"/services/*; do grep -v '^\s*$' "$s" | sort -u > "$classes/META-INF/services/$(basename "$s")"; done
fi
