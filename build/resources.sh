#!/bin/sh
# Compiles and links the app's resources with the AARs' resources (aapt2), pins the ids of the
# hand-kept R classes and writes the R classes of the libraries and of com.dornenex.theme.
# Usage: resources.sh <basedir> <aars-dir> <aar-list (comma separated, repo-relative)> <target-dir> <app-package> <framework-res>
set -eu
base=$1 aars=$2 list=$3 target=$4 pkg=$5 framework=$6
work=$target/aapt2 gen=$target/generated-sources/aapt
mkdir -p "$work" "$gen"

flata="" packages="com.dornenex.theme:top.defaults.view"
for a in $(echo "$list" | tr ',' ' '); do
  d=$aars/${a%.aar}
  if [ -d "$d/res" ]; then
    if [ ! -f "$d/res.flata" ]; then aapt2 compile --dir "$d/res" -o "$d/res.flata"; fi
    flata="$flata $d/res.flata"
  fi
  if [ -s "$d/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
rm -f "$work/app.flata"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.flata"

# Every constant of the hand-kept R classes keeps its value: one shared id space.
find "$base/src/main/java" -name R.java | xargs awk -v pkg="$pkg" '
  /static final class/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
  type != "styleable" && /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
    name = $5; v = $7; sub(";", "", v)
    printf "%s:%s/%s = 0x%08x\n", pkg, type, name, v
  }' | sort -u > "$work/stable-ids.txt"

rm -f "$target/resources.ap_"
aapt2 link -o "$target/resources.ap_" -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" --min-sdk-version 21 --auto-add-overlay \
  --java "$gen" --extra-packages "$packages" \
  --stable-ids "$work/stable-ids.txt" --emit-ids "$work/ids.txt" \
  -A "$base/src/main/assets" $flata -R "$work/app.flata"
# The hand-kept R of the app's own package stays the only one.
mkdir -p "$work/app-R"
mv "$gen/$(echo "$pkg" | tr . /)/R.java" "$work/app-R/R.java"
