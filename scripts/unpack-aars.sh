#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of every AAR dependency into target/classes,
# compiles the app's resources with the libraries' in one aapt run into target/resources.ap_, and
# writes each library's R class to target/generated-sources/r. The app keeps its own R.java.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
gen=$target/generated-sources/r
rm -rf "$aars" "$gen"
mkdir -p "$aars" "$gen" "$target/classes" "$target/tmp"

res_dirs=()
packages=()
IFS=':' read -r -a files < "$target/aars.txt" || true
for aar in "${files[@]}"; do
  dir=$aars/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$target/classes"
    fi
  done
  if [ -n "$(find "$dir/res" -type f 2>/dev/null)" ]; then
    # aapt v1 reads neither <id name="x"/> nor a format on an android: attr inside a styleable
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res_dirs+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"

tmp=$target/aapt-r
rm -rf "$tmp" && mkdir -p "$tmp"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$framework" -J "$tmp" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
rm -f "$tmp/com/elvarel/app/R.java"
cp -r "$tmp"/. "$gen"/
