#!/usr/bin/env bash
# Compile the app's res/ plus every AAR's res/ with Debian's aapt2, generate R classes,
# and write Robolectric's com/android/tools/test_config.properties.
#
# Usage: android-res.sh BASEDIR BUILD_DIR APP_R_PACKAGES
#   BASEDIR         project dir (src/main/AndroidManifest.xml, src/main/res)
#   BUILD_DIR       target/ ; expects target/android/aar-files/*.aar (dependency:copy-dependencies)
#                   and target/android/framework.apk (resources.arsc of android-all 14)
#   APP_R_PACKAGES  ':'-separated extra packages that get the app's full R (besides the manifest package)
# tools/stable-ids.txt pins resource ids the app stores as numbers (the rate category string ids of favourite rates).
# Needs: aapt2 (apt-get install aapt), unzip, python3.
set -euo pipefail
BASE=$1; BUILD=$2; EXTRA=${3:-}
HERE=$(cd "$(dirname "$0")" && pwd)
A=$BUILD/android
rm -rf "$A/aars" "$A/flat" "$A/r-src" "$A/r-txt" "$A/resources.ap_"
mkdir -p "$A/aars" "$A/flat" "$A/r-src" "$A/r-txt"

# 1. unpack the AARs (the dependency plugin has no unarchiver for the .aar type)
for f in "$A"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$A/aars/$n"
  unzip -q -o "$f" -d "$A/aars/$n"
done

# 2. compile each library's res/ to flat files; <macro> is unknown to this aapt2, expand it first
libs=()
for d in "$A"/aars/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$HERE/expand-macros.py" "$d/res" >/dev/null
    # @android:drawable/sym_def_app_icon of the API 34 table crashes this aapt2 (core-splashscreen)
    sed -i 's#@android:drawable/sym_def_app_icon#@drawable/icon_background#' "$d"/res/values/*.xml 2>/dev/null || true
    aapt2 compile --dir "$d/res" -o "$A/flat/$(basename "$d").zip"
    libs+=("$(basename "$d")")
  fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$A/app-res.zip"

# 3. link: every input as an overlay (-R), libraries first, material after the androidx ones,
#    the app last, so the app's definitions win (later overlays override earlier ones).
overlays=()
for n in "${libs[@]}"; do [[ $n == material-* ]] || overlays+=(-R "$A/flat/$n.zip"); done
for n in "${libs[@]}"; do [[ $n == material-* ]] && overlays+=(-R "$A/flat/$n.zip"); done
overlays+=(-R "$A/app-res.zip")
cp "$BASE/src/main/AndroidManifest.xml" "$A/AndroidManifest.xml"
args=(link -o "$A/resources.ap_" -I "$A/framework.apk" --manifest "$A/AndroidManifest.xml"
      --auto-add-overlay --min-sdk-version 23 --target-sdk-version 34
      --java "$A/r-src" --output-text-symbols "$A/r-txt/R.txt"
      --stable-ids "$HERE/stable-ids.txt")
[ -n "$EXTRA" ] && args+=(--extra-packages "$EXTRA")
aapt2 "${args[@]}" "${overlays[@]}" 2>&1 | grep -v "Unknown chunk type '200'" || true
test -f "$A/resources.ap_"

# 4. library R classes: only the symbols of each AAR's R.txt, with the final ids
python3 "$HERE/gen-lib-r.py" --src "$BASE/src/main/java" "$A/r-txt/R.txt" "$A/r-src" "$A"/aars/*

# 5. Robolectric: binary resources from the apk, the (unmerged) manifest, the R package
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$A/AndroidManifest.xml" | head -1)
mkdir -p "$BUILD/test-classes/com/android/tools" "$A/assets"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$A/AndroidManifest.xml
android_merged_assets=$A/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-res: linked ${#libs[@]} library res dirs + app into $A/resources.ap_"
