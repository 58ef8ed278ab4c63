#!/usr/bin/env bash
# Puts the classes of the AAR dependencies on the class path and compiles the resources with aapt:
# one R for the app and each project package that imports one, R2 copies for ButterKnife users.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for p in banner base city clouddisk compact contacts cost docviewer home imagepickers invoices message model \
  mq my pay payee projectcost standardlib store supervise takephotoview ui update web workflow; do
  pkgs+=("com.garleza.$p")
done
pkgs+=(com.qdtect.project)
for f in $t/aar/*.aar; do
  n=$(basename "$f" .aar); d=$t/aar/$n
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  out=$t/classes; case $n in androidx.test.*) out=$t/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
for p in contacts cost message my payee standardlib store supervise; do
  d=$t/generated-sources/r/com/garleza/$p
  sed 's/public final class R /public final class R2 /' $d/R.java > $d/R2.java
done
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garleza.qdbb
P
