#!/bin/bash
# Run by Maven in generate-sources: puts the AARs' classes in target/classes, makes R and the
# resource APK with Debian's aapt, points Robolectric at them and builds the native stand-in.
set -e
t=$PWD/target
res=() packages=c.d.a
for aar in "$t"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d "$t/classes"
    if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/lib"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res "${res[@]}" \
    -A src/main/assets --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
    "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
gcc -shared -fPIC stubs/jni/NativeImageProcessor.c -o "$t/lib/libNativeImageProcessor.so"
