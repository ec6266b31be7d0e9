#!/usr/bin/env bash
# Unpacks the AARs (jetifying SmartRefreshLayout's classes.jar in place: it was compiled against the support library),
# then compiles the app's res/ with every unpacked AAR's res/ and makes R for the app and each library.
set -e
framework=$1 jetifier=$2
mkdir -p target/aar
for aar in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"; }
  case $dir in */refresh-*) [ -f "$dir/jetified" ] || {
    java -cp "$jetifier" build/Jetify.java "$dir/classes.jar" "$dir/jetified.jar"
    mv "$dir/jetified.jar" "$dir/classes.jar"; touch "$dir/jetified"; } ;; esac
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
