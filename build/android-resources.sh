#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes for the compilers and the tests) and links the app's
# resources with theirs through Debian's aapt2, giving R.java and the resources file Robolectric loads.
set -euo pipefail
base=$1; target=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar)
  local x="$target/aar-x/$name"
  mkdir -p "$x" && unzip -qo "$1" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$2" || true
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
# the libraries with resources
libs=()
list_libs() {
  libs=()
  for x in "$target"/aar-x/*/; do
    name=$(basename "$x")
    [ -f "$target/aar/main/$name.aar" ] || continue
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then libs+=("$name"); fi
  done
}
done_marker="$target/res-flat/libraries.done"
# The libraries are unpacked and compiled once per pom.xml; the app's own resources every time.
if [ ! "$done_marker" -nt "$base/pom.xml" ]; then
rm -rf "$target/aar-x" "$target/aar-classes" "$target/aar-test-classes" "$target/res-flat"
mkdir -p "$target/aar-x" "$target/aar-classes" "$target/aar-test-classes" "$target/res-flat"

for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/aar-classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/aar-test-classes"
done

list_libs
printf '%s\n' "${libs[@]}" | xargs -P 4 -I{} aapt2 compile --dir "$target/aar-x/{}/res" -o "$target/res-flat/{}.zip"
touch "$done_marker"
fi
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
list_libs
aapt2 compile --dir "$base/src/main/res" -o "$target/res-flat/app.zip"

# packages whose R classes are referenced by library classes or the app's sources
referenced=$( (grep -rhoa '[a-z0-9_/]*/R\$[a-z]*' "$target/aar-classes" || true; grep -rhoE 'com\.[a-z0-9_.]+\.R\.' "$base/src/main/java" "$base/stubs" 2>/dev/null | sed 's/\./\//g' || true) \
  | sed 's#/R[$/].*##' | sort -u)
extra=()
link=()
for name in "${libs[@]}"; do
  case "$name" in material-*) ;; *) link+=(-R "$target/res-flat/$name.zip");; esac
done
for x in "$target"/aar-x/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$pkg" ] || continue
  if grep -qx "${pkg//.//}" <<<"$referenced"; then extra+=("$pkg"); fi
done
for m in "$target"/res-flat/material-*.zip; do link+=(-R "$m"); done
# the app's assets and the libraries' (device-names ships its database there)
assets=(-A "$base/src/main/assets")
for a in "$target"/aar-x/*/assets; do
  if [ -f "$target/aar/main/$(basename "$(dirname "$a")").aar" ]; then assets+=(-A "$a"); fi
done
link+=(-R "$target/res-flat/app.zip")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay "${assets[@]}" \
  "${link[@]}" --extra-packages "$(IFS=:; echo "${extra[*]}")" \
  --java "$target/generated-sources/r" -o "$target/app.ap_"
