#!/usr/bin/env bash
# Builds the resource side of the app with Debian's aapt 1: rewrites the unpacked AAR resources
# that aapt 1 cannot read, generates every R class and the resource table, compiles the R classes
# and the AAR classes into target/classes, and writes Robolectric's test_config.properties.
# Arguments: the module's target folder, the app's src/main folder.
set -euo pipefail
target=$(cd "$1" && pwd)
main=$(cd "$2" && pwd)
classes="$target/classes"
gen="$target/generated-r"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" && mkdir -p "$gen" "$classes"

res_dirs=()
packages=()
rm -rf "$target/aar"
for file in "$target"/aar-files/*.aar; do
  aar="$target/aar/$(basename "$file" .aar)"
  mkdir -p "$aar" && (cd "$aar" && jar xf "$file")
  for jar in "$aar/classes.jar" "$aar"/libs/*.jar; do
    [[ -f $jar ]] && (cd "$classes" && jar xf "$jar")
  done
  [[ -d $aar/res ]] && [[ -n $(ls -A "$aar/res") ]] || continue
  # aapt 1 fix-ups: <id name=".."/> in values, format on android: attrs, forward @id references.
  find "$aar/res" -path '*/values*/*.xml' -exec perl -pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
     s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
  find "$aar/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  res_dirs+=(-S "$aar/res")
  package=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$aar/AndroidManifest.xml")
  # androidx.cardview's R stands in the app's own sources.
  [[ $package == androidx.cardview ]] || packages+=("$package")
done
rm -rf "$classes/META-INF/MANIFEST.MF"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M "$main/AndroidManifest.xml" -S "$main/res" "${res_dirs[@]}" \
  --auto-add-overlay -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
find "$gen" -name R.java > "$target/r-sources.txt"
javac -nowarn -J-Xmx2g -d "$classes" @"$target/r-sources.txt"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.dalterel.recognize
PROPS
