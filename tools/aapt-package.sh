#!/bin/bash
# Runs aapt once over the app's res and the libraries' res (prepared by tools/unpack-aars.sh):
# writes R.java for the app and every library package to <gen> and the resource APK to <apk>.
# Usage: aapt-package.sh <manifest> <app res> <libs target dir> <gen dir> <apk>
set -euo pipefail
manifest=$1 appres=$2 libs=$3 gen=$4 apk=$5
args=()
for res in "$libs"/aar-res/*/res; do args+=(-S "$res"); done
packages=$(paste -sd: "$libs/aar-packages.txt")
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$manifest" -S "$appres" "${args[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F "$apk"
# android:lStar was dropped from the libraries' res (the API 29 framework lacks it); androidx.core
# still reads R.styleable.ColorStateListItem_android_lStar, so give it the index of the app attr.
grep -rl 'ColorStateListItem_lStar' "$gen" | while read -r r; do
  sed -i 's/^\(\s*public static final int ColorStateListItem_\)lStar\( *= *[0-9]*;\)/&\n\1android_lStar\2/' "$r"
done
