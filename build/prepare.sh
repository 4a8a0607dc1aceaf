#!/usr/bin/env bash
# Prepares the app module's sources and resources (run by Maven in build/app at generate-sources):
#  1. copies src/main/java, less the files listed in build/excluded.txt, to target/src-main;
#  2. packs src/main/res and every AAR's res/ with Debian's aapt into target/resources.ap_ (ids pinned by
#     src/main/res/values/public.xml where the committed R.java files declare them);
#  3. writes an R class for each AAR's package (and the app's packages the committed R files don't cover) from
#     the linked ids;
#  4. writes com/android/tools/test_config.properties for Robolectric's binary resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
app=$root/build/app
out=$app/target
aarres=$root/build/android-libs/target/aar-res
taarres=$root/build/android-test-libs/target/aar-res
mkdir -p "$out"

# 1. sources
rm -rf "$out/src-main"; mkdir -p "$out/src-main"
sed -e 's/[[:space:]]*#.*$//' -e '/^[[:space:]]*$/d' "$root/build/excluded.txt" > "$out/excluded.list"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$out/all.list"
grep -vxF -f "$out/excluded.list" "$out/all.list" > "$out/included.list" || true
(cd "$root/src/main/java" && tar cf - -T "$out/included.list") | (cd "$out/src-main" && tar xf -)
# javac takes the Java files but the committed Hilt KeyModule factories, which dagger-compiler writes again
(cd "$out/src-main" && find . -name '*.java' ! -name '*_HiltModules_KeyModule_ProvideFactory.java' | sed 's|^\./||' | sort) > "$out/javac.list"

# 2. resources
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }
lib=$out/aapt-libs; rm -rf "$lib"; mkdir -p "$lib"
resargs=()
for d in "$aarres"/* "$taarres"/*; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d"); cp -r "$d/res" "$lib/$n"
  # aapt 10 knows API 29: drop newer qualifiers and attributes, and write <id name/> as aapt wants it
  find "$lib/$n" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$lib/$n" -name '*.xml' -exec sed -i -E 's/ android:lStar="[^"]*"//g; s/<attr name="android:lStar"[^>]*\/>//g; s/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  resargs+=(-S "$lib/$n")
done
mkdir -p "$out/aapt-gen" "$out/assets-merged"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$out/assets-merged/"
mainres=()
[ -d "$root/src/main/res" ] && mainres=(-S "$root/src/main/res")
aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -I "$fw" -M "$root/src/main/AndroidManifest.xml" "${mainres[@]}" "${resargs[@]}" \
  -A "$out/assets-merged" -F "$out/resources.ap_" -J "$out/aapt-gen" --output-text-symbols "$out/aapt-gen"

# 3. R classes of the libraries (the committed R.java files stand for the app's own packages)
rgen=$out/generated-sources/r; rm -rf "$rgen"; mkdir -p "$rgen"
libs=$(for d in "$aarres"/* "$taarres"/*; do
  [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ] || continue
  echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt"
done)
python3 "$root/build/write-r.py" "$out/aapt-gen/R.txt" "$rgen" $libs

# 4. Robolectric's binary resources
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$out/assets-merged
android_custom_package=com.talrotia.app.utrade
PROPS
