#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to
# target/aar/{main,test}/<artifactId>.aar. Needs Debian's aapt (v1) + android-framework-res, and a JDK (jar).
#  1. unpacks each AAR once; its classes.jar (+ libs/*.jar) goes into target/classes (test AARs: target/test-classes)
#  2. rewrites aapt2-era library resources so that aapt v1 with the API-29 framework-res accepts them
#  3. aapt: R.java for the app and every library package that has resources -> target/generated-sources/r,
#     compiled resources -> target/resources.ap_
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail; shopt -s nullglob
T=${1:-$PWD/target}; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
for f in $T/aar/*/*.aar; do
  d=${f%.aar}; [ -d $d ] && continue
  mkdir $d; (cd $d && jar xf $f)
  out=$T/classes; [[ $d == $T/aar/test/* ]] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then (cd $out && jar xf $j); fi; done
  [ -d $d/res ] || continue
  # values: <id> tag, % dimens, API-31 system colors, re-declared android: attrs, android:lStar in styleables
  find $d/res -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*")( */>|></id>)#<item type="id" name=\1/>#g' \
    -e 's#<dimen name=("[^"]*")>([-0-9.]+%)</dimen>#<item type="dimen" format="fraction" name=\1>\2</item>#g' \
    -e 's#@android:color/system_[a-z0-9_]+#\#ff808080#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' {} +
  # other xml: forward @id references, API-31 system colors, android:lStar attributes
  find $d/res -name '*.xml' -not -path '*/values*' -exec sed -i -E \
    -e 's#"@id/#"@+id/#g' -e 's#@android:color/system_[a-z0-9_]+#\#ff808080#g' -e 's# android:lStar="[^"]*"##g' {} +
  # <macro> (aapt2 only): inline @macro/x references, drop the definitions
  cat /dev/null $d/res/values*/*.xml | sed -n -E 's#.*<macro name="([^"]*)">(.*)</macro>.*#s~@macro/\1\\b~\2~g#p' > $d.sed
  for i in 1 2 3; do
    { grep -rlE '@macro/|<macro' $d/res || true; } | xargs -r sed -i -E -f $d.sed -e '/<macro name=/d'
  done
done
S=(-S src/main/res); P=()
for d in $T/aar/main/*/; do d=${d%/}
  [ -d $d/res ] && S+=(-S $d/res)
  [ -s $d/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${P[*]}")"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > $T/test-classes/com/android/tools/test_config.properties
