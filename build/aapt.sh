#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class path, res for aapt), links the app's resources with
# Debian's aapt against the framework, writes com.zenleren.pocker.R and the libraries' R classes, and points
# Robolectric at the linked resources.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r src/main/assets
RES_DIRS=()
PACKAGES=()
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d $T/aar/$name ] && continue
  out=$T/classes
  case "$aar" in $T/aars/test/*) out=$T/test-classes ;; esac
  mkdir -p $T/aar/$name
  unzip -q -o "$aar" -d $T/aar/$name
  for jar in $T/aar/$name/classes.jar $T/aar/$name/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $out
  done
  if [ -d $T/aar/$name/res ]; then
    # aapt v1 reads neither <id name=".."/> nor a format on an android: attribute
    find $T/aar/$name/res -name '*.xml' -path '*values*' -exec \
      perl -pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g' {} +
  fi
done
for d in $T/aar/*/; do
  [ -f $T/aars/main/$(basename $d).aar ] || continue
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && RES_DIRS+=(-S $d/res)
  if [ -s $d/R.txt ]; then
    PACKAGES+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${RES_DIRS[@]}" -A src/main/assets -J $T/generated-sources/r \
  --custom-package com.zenleren.pocker \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenleren.pocker
PROPS
