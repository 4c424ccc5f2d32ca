#!/bin/sh
# The aar step of the build (run by Maven from the project root, once Maven has copied the aars into
# target/aar-files): each aar is unpacked into target/aar, its classes into target/classes; then Debian's aapt compiles src/main/res with every aar's res/ into one R, written into the app's four
# packages and each library's package, and into the resource apk that Robolectric reads.
set -e
t=target
rm -rf $t/main-java $t/aar-res $t/generated-sources/r
mkdir -p $t/aar $t/aar-res $t/classes $t/generated-sources/r $t/test-classes/com/android/tools $t/assets
for file in $t/aar-files/*.aar; do
  aar=$t/aar/$(basename $file .aar)
  [ $aar/classes.jar -nt $file ] && continue
  rm -rf $aar
  unzip -q -o $file -d $aar
  for jar in $aar/classes.jar $aar/libs/*.jar; do
    [ -f $jar ] && unzip -q -o $jar -d $t/classes
  done
  touch $aar/classes.jar
done
overlays=""
packages="com.fenrotor.storefront:com.fenrotor.store.shared:com.fenrotor.digital.foundation"
for aar in $t/aar/*; do
  name=$(basename $aar)
  if [ -d $aar/res ]; then
    cp -r $aar/res $t/aar-res/$name
    # this aapt knows only <item type="id">, not the <id> tag of newer aars
    find $t/aar-res/$name -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    overlays="$overlays -S $t/aar-res/$name"
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/AndroidManifest.xml | head -n 1)
  [ -n "$package" ] && packages="$packages:$package"
done
# this aapt knows no res/navigation: the graphs go in as xml resources (which is all NavInflater reads), and each
# R gets a navigation class holding their ids
rm -rf $t/nav-res
graphs=""
if [ -d src/main/res/navigation ]; then
  mkdir -p $t/nav-res/xml
  cp src/main/res/navigation/*.xml $t/nav-res/xml/
  graphs=$(ls src/main/res/navigation | sed -n 's/\.xml$//p')
  overlays="-S $t/nav-res $overlays"
fi
aapt package -f -m --auto-add-overlay \
  --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:<dir>navigation' \
  -M src/main/AndroidManifest.xml -S src/main/res $overlays -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.fenrotor.store.android --extra-packages "$packages" \
  -J $t/generated-sources/r -F $t/resources.ap_
if [ -n "$graphs" ]; then
  for r in $(find $t/generated-sources/r -name R.java); do
    navigation=""
    for graph in $graphs; do
      navigation="$navigation$(sed -n '/public static final class xml {/,/^    }/p' $r | grep " int $graph=")
"
    done
    sed -i '$d' $r
    printf '    public static final class navigation {\n%s    }\n}\n' "$navigation" >> $r
  done
fi
root=$(pwd)
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/$t/assets
android_resource_apk=$root/$t/resources.ap_
android_custom_package=com.fenrotor.store.android
PROPS
