#!/usr/bin/env bash
# Puts the AAR libraries on the class paths and makes R with Debian's aapt.
# Called by the pom in generate-sources:
#   android-resources.sh <target dir> <main manifest> <main res dir>
# Reads target/aars (main AARs) and target/aars-test (test AARs), as copied by maven-dependency-plugin.
set -euo pipefail
target=$1; manifest=$2; res=$3
work=$target/aar-work
rm -rf "$work"; mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # aar, classes dir
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar); dir=$work/$name
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # Exit 11: the jar holds nothing but META-INF (a few -ktx AARs are empty).
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
  done
  return 0
}
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  unpack "$aar" "$target/classes"
  dir=$work/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name="x"/> in values nor android:lStar.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' {} +
    find "$dir/res" -name '*.xml' -exec sed -i -E -e 's#android:lStar="[^"]*"##g' -e 's#<attr [^>]*name="android:lStar"[^>]*/>##g' {} +
    # The framework-res of aapt is API 29: splash-screen window attributes (API 31) are unknown to it.
    { grep -rl 'android:windowSplashScreen' "$dir/res" || true; } | xargs -r rm -f
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -0 tflite -M "$manifest" -S "$res" "${res_args[@]}" \
  $( [ -d "$(dirname "$res")/assets" ] && echo -A "$(dirname "$res")/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(readlink -f "$manifest")
android_resource_apk=$(readlink -f "$target/resources.ap_")
android_custom_package=net.zaltalio.hoopclip
PROPS
