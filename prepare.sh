#!/usr/bin/env bash
# prepare.sh ANDROID_ALL_JAR MONITOR_AAR: links src/main/res, the npm packages' assets and R.java's ids
# into target/app.ap_, and takes classes.jar out of the monitor's AAR.
set -euo pipefail
out=target/res
rm -rf $out && mkdir -p $out/raw $out/drawable $out/values target/monitor
asset() { cp "$1" $out/$2/$(echo "${1%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_).${1##*.}; }
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do asset $f raw; done
for f in back-icon back-icon-mask clear-icon close-icon search-icon; do
  asset node_modules/@react-navigation/elements/lib/module/assets/$f.png drawable
done
{ echo '<resources>'
  sed -nE '/class /{s/.*class (\w+).*/\1/;h}; /int /{G;s/.*int (\w+)=(0x\w+);\n(\w+)/<public type="\3" name="\1" id="\2"\/>/p}' \
    src/main/java/com/dorbelor/mobileimperial/R.java | sed '/"style"/y/_/./'
  echo '</resources>'; } > $out/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $out --auto-add-overlay -I "$1" -F target/app.ap_
cd target/monitor && jar xf "$2" classes.jar
