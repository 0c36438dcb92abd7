#!/usr/bin/env bash
# Android resource step of the Maven build (bound to generate-sources by exec-maven-plugin).
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test), which is how AAR classes reach javac's and surefire's class path
#  3. runs Debian's aapt over the app's res/ plus every AAR's res/ -> R.java for the app and for
#     every library package (--extra-packages) + target/res.apk (resources + compiled manifest)
# Usage: android-resources.sh <basedir> <build-dir> <jdk-home>
# minSdk/targetSdk come from <uses-sdk> in src/main/AndroidManifest.xml (Robolectric reads them there too)
set -euo pipefail
BASE=$1; OUT=$2; JDK=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
JAR="$JDK/bin/jar"; [ -x "$JAR" ] || JAR=jar
command -v "$AAPT" >/dev/null || { echo "aapt not found: run ./install-tools.sh" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: run ./install-tools.sh" >&2; exit 1; }

extract() { # extract <zip> <dir>
  mkdir -p "$2"; (cd "$2" && "$JAR" xf "$1")
}

for scope in main test; do
  case $scope in main) dest="$OUT/classes";; test) dest="$OUT/test-classes";; esac
  mkdir -p "$dest"
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$OUT/aar-unpacked/$scope/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; extract "$aar" "$dir"
      # AARs are built for aapt2; aapt (v1) does not know the <id name="x"/> shorthand
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -type f -exec \
          sed -i -E 's#<id( [^>]*)/>#<item type="id"\1/>#g; s#<id( [^>]*)>#<item type="id"\1>#g; s#</id>#</item>#g' {} +
      fi
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then extract "$j" "$dest"; fi
      done
      touch "$dir/.done"
    fi
  done
  # a module-info.class in target/classes would turn javac's class path into a module
  rm -f "$dest/module-info.class"; rm -rf "$dest/META-INF/versions"/*/module-info.class
done

# aapt: app res first (highest priority), then each library's res as an overlay
res_args=(-S "$BASE/src/main/res")
pkgs=(com.bridador.base) # the base library shares the app's resources
for dir in "$OUT"/aar-unpacked/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  # a library needs its own R class when its R.txt is non-empty
  if [ -s "$dir/R.txt" ]; then
    pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra_args=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi

# assets: the app's own win over the libraries' (aapt takes one -A directory)
assets="$OUT/merged-assets"
rm -rf "$assets"; mkdir -p "$assets"
for dir in "$OUT"/aar-unpacked/main/*/; do
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$assets/"; fi
done
if [ -d "$BASE/src/main/assets" ]; then cp -R "$BASE/src/main/assets/." "$assets/"; fi

gen="$OUT/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK"
     "${res_args[@]}" -A "$assets"
     -J "$gen" "${extra_args[@]}"
     -F "$OUT/res.apk")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
"${cmd[@]}"
