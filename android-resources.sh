#!/bin/bash
# Run by the build (pom.xml, generate-sources). Puts each AAR's classes into target/classes, makes
# R.java for the app and each library with Debian's aapt, and points Robolectric at the resources.
set -e
cd "$(dirname "$0")"
t=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
packages=()
res=()
mkdir -p "$t/classes" "$t/generated-sources/r"
for aar in "$t"/aar/*/*.aar; do
    d=${aar%/*}
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
    done
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    if [ -d "$d/res" ]; then
        # Debian's aapt (v1) reads no <id name="x"/> in values.
        sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$d"/res/values/values.xml 2>/dev/null || true
        res+=(-S "$d/res")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -I "$framework" -M src/main/AndroidManifest.xml \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra" \
    -S src/main/res "${res[@]}"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.aq.fhc2
EOF
