#!/bin/bash
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin) so that their classes
# reach the compile and test classpath, compiles the app's and the libraries' resources with Debian's aapt
# into R classes and target/resources.ap_ (with the app's and the libraries' assets), and tells Robolectric
# where they are.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for f in $T/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir=$T/aar/$name
  [ -d "$dir" ] && [ "$dir" -nt "$f" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
  case $name in androidx.test*|monitor*|espresso*) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' -d $out || [ $? = 11 ]; }
  done
done
# resources: the app's first, then each library's, dependents before their dependencies
RES="-S src/main/res"; PKGS=""
# stand-ins in stubs/ keep their resources in stubs/res; each stub package that uses R gets its own R class
if [ -d stubs/res ]; then
  RES="$RES -S stubs/res"
  for f in $(grep -rlE '(^|[^.A-Za-z])R\.(styleable|layout|id|drawable|string|color|dimen|attr|style|anim|array|mipmap|raw|integer|bool)\.' stubs --include=*.java); do
    PKGS="$PKGS:$(sed -n 's/^package \([a-z0-9_.]*\);.*/\1/p' "$f" | head -1)"
  done
  PKGS=$(echo "$PKGS" | tr ':' '\n' | sort -u | paste -sd:)
fi
for name in $(ls $T/aar | sort -t- -k1,1 | awk '/^design/{print 0" "$0;next} /^appcompat/{print 1" "$0;next} {print 2" "$0}' | sort | cut -d' ' -f2); do
  dir=$T/aar/$name
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES="$RES -S $dir/res"
  [ -s "$dir/R.txt" ] && PKGS="$PKGS:$pkg"
done
# assets: the libraries' (jars' assets/, unpacked by maven-dependency-plugin into target/packed, and the AARs'),
# which an APK's packaging merges into the app's assets (src/main/assets)
mkdir -p $T/packed/assets
for dir in $T/aar/*/assets src/main/assets; do [ -d "$dir" ] && cp -r "$dir"/. $T/packed/assets/; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES -I $FRAMEWORK -A $T/packed/assets \
  -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.pellara.pm
PROPS
