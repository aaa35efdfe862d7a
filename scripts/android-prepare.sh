#!/usr/bin/env bash
# Runs in generate-sources (see pom.xml), after the AARs are copied into target/aar-files:
# unpacks them, puts each AAR's classes on the class path (unpacked into target/classes), builds R for the
# app and every library package and the resources apk with Debian's aapt v1, and writes the
# test_config.properties through which Robolectric finds the manifest and the resources.
set -euo pipefail
T="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
APP_PACKAGE=com.Milavia.play.game.free.cash.reward.money.giftcard.cash
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-res"

res_args=()
packages=()
for f in "$T"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    d="$T/aar/$name"
    if [ ! -f "$T/aar-res/$name.done" ]; then
        mkdir -p "$d" && (cd "$d" && jar xf "$f")
        [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar")
        if [ -d "$d/res" ]; then
            # Rewrite what only aapt2 accepts: bare <id> items, format on android: attrs in
            # declare-styleable, and @id references to ids that no file declares with @+id.
            cp -r "$d/res" "$T/aar-res/$name"
            find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
                -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
                -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
            find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
        touch "$T/aar-res/$name.done"
    fi
    [ -d "$T/aar-res/$name" ] && res_args+=(-S "$T/aar-res/$name")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done

# The class path of the build, for compiling single files by hand
printf ':%s' "$T/classes" >> "$T/classpath.txt"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$extra" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
