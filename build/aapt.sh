#!/usr/bin/env bash
# Android resources with Debian's aapt (v1).
# usage: aapt.sh MANIFEST APP_RES ASSETS GEN_DIR OUT_APK AARS_DIR...
#   AARS_DIR: folders holding unpacked AARs (one sub-folder per AAR, as the
#   aar-module profile leaves them in target/aars).
# Writes R.java for the app package and for every AAR package that has
# resources (same ids everywhere), and OUT_APK (resources.arsc + compiled
# manifest + res/ + assets) for Robolectric's binary resources mode.
# Needs: apt-get install aapt android-framework-res
set -euo pipefail
manifest=$1 res=$2 assets=$3 gen=$4 apk=$5; shift 5

framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

# nothing to do when no input changed since the last run
here=$(dirname "$0")
mkdir -p "$assets"   # git keeps no empty folder: a fresh clone has none
stamp=$( { find "$res" "$assets" "$manifest" "$here/aapt.sh" "$here/aar-res-fix.py" "$here/r-packages.txt" -type f -print0 | sort -z | xargs -0 sha1sum; ls "$@" 2>/dev/null; } | sha1sum | cut -d' ' -f1)
if [ -f "$apk" ] && [ "$(cat "$gen/.stamp" 2>/dev/null)" = "$stamp" ]; then
  echo "aapt.sh: resources unchanged"; exit 0
fi
work=$(dirname "$apk")/aapt-work
out=$gen; gen=$work/r
rm -rf "$work"; mkdir -p "$work/res" "$gen" "$out" "$assets"
resdirs=(-S "$res")      # app first: the first -S wins
pkgs=()
for d in "$@"; do
  [ -d "$d" ] || continue
  for aar in "$d"/*/; do
    aar=${aar%/}
    [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
    name=$(basename "$aar")
    # aapt v1 links against framework-res.apk of Android 10 (API 29): drop
    # resource folders for API 30+ (values-v31 etc. name android:attr/lStar & co.)
    mkdir -p "$work/res/$name"
    for sub in "$aar"/res/*/; do
      q=$(basename "$sub")
      if [[ $q =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > 29 )); then continue; fi
      cp -r "$sub" "$work/res/$name/"
    done
    resdirs+=(-S "$work/res/$name")
    pkg=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  done
done
# what only aapt2 reads (the <id/> shorthand, <macro>, repeated styleable attributes ...): rewritten
python3 "$here/aar-res-fix.py" "$work/res"
[ -d "$work/res/aapt-ids" ] && resdirs+=(-S "$work/res/aapt-ids")
# android: attributes newer than the framework jar (API 29) break aapt v1 when a library
# declare-styleable names them (e.g. android:lStar): drop those references.
aapt dump resources "$framework" 2>/dev/null | grep -o 'android:attr/[A-Za-z_0-9]*' | sed 's#android:attr/##' | sort -u > "$work/known-attrs"
grep -rhoE '<attr name="android:[A-Za-z_0-9]+"' "$work/res" | sed -E 's/.*android:([A-Za-z_0-9]+)"/\1/' | sort -u > "$work/used-attrs" || true
dropped=$(comm -23 "$work/used-attrs" "$work/known-attrs")
for a in $dropped; do
  echo "aapt.sh: dropping android:$a (not in $framework)" >&2
  grep -rlE "<attr name=\"android:$a\"" "$work/res" | xargs -r sed -i -E "s#<attr name=\"android:$a\"[^>]*/>##g"
done
# packages of the app's own code that read the app's resources through an R of their own
[ -f "$here/r-packages.txt" ] && pkgs+=($(grep -v '^#' "$here/r-packages.txt"))
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "aapt.sh: ${#pkgs[@]} library packages, $(( ${#resdirs[@]} / 2 )) res folders -> $gen, $apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${resdirs[@]}" -A "$assets" -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  -F "$apk"
# library code still reads R.styleable.<Name>_android_<attr> for the attributes dropped above
# (e.g. androidx.core's ColorStateListItem_android_lStar): give each the index of its
# non-android twin <Name>_<attr>, which the same code reads next
for a in $dropped; do
  find "$gen" -name R.java -exec sed -i -E "s#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_$a = ([0-9]+);#&\n\1public static final int \2_android_$a = \3;#" {} +
done
# replace only the R files that changed, so that javac need not compile unchanged ones again
( cd "$gen" && find . -name R.java ) | while read -r f; do
  cmp -s "$gen/$f" "$out/$f" || { mkdir -p "$(dirname "$out/$f")"; cp "$gen/$f" "$out/$f"; }
done
echo "$stamp" > "$out/.stamp"
