#!/bin/bash
# Runs in generate-sources (exec-maven-plugin, cwd = project basedir), right after
# maven-dependency-plugin has copied every AAR dependency to target/aar/<groupId>.<artifactId>-<version>.aar
#  1. puts each AAR's classes.jar (and libs/*.jar) on the compile + test class path by unzipping
#     it into target/classes (this includes Robolectric's androidx.test:monitor AAR)
#  2. aapt v1: app res + every non-empty AAR res/ -> R.java for the app and for each library
#     package (--extra-packages), plus the binary resource apk that Robolectric loads
#  3. writes com/android/tools/test_config.properties (read by Robolectric's DefaultManifestFactory)
set -euo pipefail
shopt -s nullglob
target=$1 package=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $framework ] ||
  { echo "need: apt-get install aapt android-framework-res unzip" >&2; exit 1; }

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unzip -qo "$jar" -d "$target/classes"; done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done

# first -S wins: the app's res overrides library res
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $framework \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
PROPS
