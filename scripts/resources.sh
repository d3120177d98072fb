#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, from the project root).
# Unpacks each library AAR that target/aars holds: its classes.jar into target/classes, a copy of its res/
# rewritten for Debian's aapt. The AARs that only the tests use (target/test-aars) give their classes to
# target/test-classes. Then one aapt run makes R for the app and each library package, and the resource apk that
# Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
    { echo "resources.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }

rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar-res" "$target/generated-sources/r"
unpack_classes() { # aar, destination
    if [ -n "$(unzip -Z1 "$1" | grep -x classes.jar || true)" ]; then
        unzip -qo -p "$1" classes.jar > "$target/aar-res/classes.jar"
        unzip -qo "$target/aar-res/classes.jar" -d "$2"
        rm "$target/aar-res/classes.jar"
    fi
}
for aar in "$target"/test-aars/*.aar; do
    [ -f "$target/aars/$(basename "$aar")" ] || unpack_classes "$aar" "$target/test-classes"
done
res_args=(-S src/main/res -S stubs/res)
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unpack_classes "$aar" "$target/classes"
    if [ -n "$(unzip -Z1 "$aar" | grep '^res/.' || true)" ]; then
        dir="$target/aar-res/$name"
        unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir"
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#@id/#@+id/#g' {} +
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        # androidx.cardview's R stays as src/main/java gives it (its ids are pinned in values/public.xml).
        [ "$package" = androidx.cardview ] || packages+=("$package")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" --extra-packages "$extra" -A src/main/assets \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

printf 'android_resource_apk=%s\nandroid_custom_package=ru.garvofen.newsautopublisher\n' \
    "$(pwd)/$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
