#!/usr/bin/env bash
# Unpacks the AAR and apklib dependencies that Maven copied to target/aar, puts their classes on the
# class paths (target/classes for the app's, target/test-classes for the test-only ones), runs aapt
# once for R of the app and of every library package, and tells Robolectric where the package is.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar/x"

unpack() { # aar, where its classes go
  local aar=$1 dest=$2 d="$t/aar/x/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*" -d "$dest" 2>/dev/null || true
    done
  fi
  echo "$d"
}

res_args=() pkgs=()
for aar in "$t"/aar/main/*.aar; do
  d=$(unpack "$aar" "$t/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for aar in "$t"/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" > /dev/null
done
for apklib in "$t"/aar/main/*.apklib; do
  [ -e "$apklib" ] || continue
  [ -d "$t/apklib" ] || unzip -qo "$apklib" -d "$t/apklib"
  # only the indicator the code uses and its interface: the rest does not build against SDK 35
  mkdir -p "$t/apklib-src/com/viewpagerindicator"
  cp "$t"/apklib/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java "$t/apklib-src/com/viewpagerindicator/"
  res_args+=(-S "$t/apklib/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/apklib/AndroidManifest.xml" | head -1)")
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I "$fw" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.priritec.qunongzhuang
PROPS
