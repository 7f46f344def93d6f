#!/usr/bin/env bash
# Android steps of the Maven build: the AARs' classes into the output classes, R and the resource
# package from Debian's aapt, Robolectric's test_config.properties, and libconfig with gcc.
# Arguments: the folder of the AARs, the build folder, java.home.
set -euo pipefail
aars=$1 target=$2 jdk=$3
top=$(pwd)
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/aapt" "$target/native"

for file in "$aars"/*.aar; do
    aar=${file%.aar}/
    [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
done
rm -f "$classes/module-info.class"

res=() packages=()
for aar in "$aars"/*/; do
    [ -d "$aar"res ] && res+=(-S "$aar"res)
    if [ -s "$aar"R.txt ]; then
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
        # swiperefreshlayout's R is committed with the sources.
        [ "$package" != androidx.swiperefreshlayout ] && packages+=("$package")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/aapt" --extra-packages "$extra" -F "$target/echat.ap_"
# The app's Manifest class is committed with the sources.
rm -f "$target/generated-sources/aapt/com/alterel/echat/Manifest.java"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$target/echat.ap_
android_custom_package=com.alterel.echat
PROPERTIES

if [ -f src/main/cpp/config.c ]; then
    gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
        src/main/cpp/config.c -o "$target/native/libconfig.so"
fi
