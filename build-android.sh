#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that target/aar holds, makes R and the
# resource APK with Debian's aapt, tells Robolectric where they are, and builds the native stand-in.
set -e
t=target
rm -rf $t/aars && mkdir -p $t/aars $t/classes $t/gen $t/native $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do
    d=$t/aars/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    [ -d "$d/res" ] || continue
    # aapt 1 refuses <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m -J $t/gen -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
    --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > $t/test-classes/com/android/tools/test_config.properties
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o $t/native/libLayoutRenderingComponent.so stubs/native/LayoutRenderingComponent.c
