#!/usr/bin/env bash
# Makes R with Debian's aapt: the app's R, the same R in every other package that the code takes an R
# from and in each AAR's package, and target/resources.ap_, the resource APK that Robolectric reads.
# Run by the build (generate-sources) after Maven copies the AARs into target/aar: each is unpacked
# there into a folder of its own, and its classes.jar and libs/*.jar into target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
for a in target/aar/*.aar; do
    d=${a%.aar}
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
        rm -rf "$d"
        unzip -q -o "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
        # Debian's aapt reads no <id> tag in values: the same id as an <item>
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        # nor a format on a framework attribute that a styleable names again (ConstraintLayout 2)
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
        # nor an id that a layout names before the view that declares it (Material 1.3)
        find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        touch "$d"
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        # Kotlin finds top-level functions (core-ktx's bundleOf) through META-INF/*.kotlin_module
        [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d target/classes 2>/dev/null || true
                         unzip -qq -o "$j" 'META-INF/*.kotlin_module' -d target/classes 2>/dev/null || true; }
    done
done
out=target/generated-sources/r
rm -rf "$out"
mkdir -p "$out"
res=(-S src/main/res)
pkgs=()
for d in target/aar/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ]; then
        pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
    fi
done
# Packages whose R the code names, less those whose R the first commit holds
given=$(find src/main/java -name R.java | sed 's|src/main/java/||; s|/R.java||; s|/|.|g')
pkgs+=($(grep -rhoE '\b([a-z][a-zA-Z0-9_]*\.)+R\b' --include=*.java --include=*.kt src/main/java stubs 2>/dev/null \
    | sed 's/\.R$//' | grep -vE '^(android|com\.bd\.ad\.v\.game\.center)$' | sort -u))
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vxF -f <(echo "$given"; echo com.bd.ad.v.game.center) | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -A src/main/assets "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out" --extra-packages "$extra" -F target/resources.ap_
