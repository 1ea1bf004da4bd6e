#!/bin/bash
# The AAR step and aapt: each AAR's classes.jar goes into target/classes, each AAR's res/ goes to aapt
# beside src/main/res, and aapt writes R for the app and for each AAR's package.
# Usage: aapt.sh <basedir> <target> <framework-res.apk>
set -e
base="$1"; target="$2"; framework="$3"
aars="$target/aars"; exploded="$target/aars-exploded"
mkdir -p "$target/classes" "$target/generated-sources/r" "$exploded"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$exploded/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' 2>&1 | { grep -v 'caution: excluded' || true; }
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" \
  -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
