#!/bin/bash
# Run by Maven at generate-sources: puts the AARs' classes on the classpath, makes R and the
# resource apk with aapt, and tells Robolectric where they are.
set -e
t=$PWD/target
rm -rf "$t/aar" "$t/gen" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/gen" "$t/test-config/com/android/tools"
res=() pkgs=()
for a in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar) out=$t/classes
    [[ $a == */test-aars/* ]] && out=$t/test-classes
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    if [ -d "$d/res" ]; then
        # Debian's aapt reads API 29: spell ids as items and make android:lStar a local attribute.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} +
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.jstranslateapp.spanishcreole
EOF
