#!/bin/bash
# Unpacks the AARs that libs/pom.xml copied to <target>/aar:
#  - every classes.jar (and libs/*.jar) into <target>/classes, so the libs jar holds their classes;
#  - each res folder to <target>/aar-res/<name>/res, patched for Debian's (older) aapt;
#  - the manifest package of each AAR that has resources (R.txt), one a line, to
#    <target>/aar-packages.txt (aapt writes an R class for each).
set -euo pipefail
target=$1
rm -rf "$target/aar-unpacked" "$target/aar-res"
mkdir -p "$target/classes" "$target/aar-unpacked" "$target/aar-res"
: > "$target/aar-packages.txt"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  if [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res=$target/aar-res/$name/res
    mkdir -p "$(dirname "$res")"
    cp -r "$dir/res" "$res"
    find "$res" -name '*.xml' -exec sed -i \
      -e 's/<id name="\([^"]*\)" *\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="android:\([^"]*\)"/<attr name="android:\1"/g' \
      -e 's/<attr name="android:\([^"]*\)" format="[^"]*"/<attr name="android:\1"/g' \
      -e '/android:lStar/d' {} +
    find "$res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
