#!/usr/bin/env bash
# Unpacks the AARs, then compiles the app's res/ with every unpacked AAR's res/ and makes R for the app and each library.
set -e
framework=$1
mkdir -p target/aar
for aar in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"; }
done
res=() packages=()
for dir in target/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$package" ] && packages+=("$package")
done
mkdir -p target/generated-sources/r src/main/assets
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  -A src/main/assets -I "$framework" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
