#!/usr/bin/env bash
# Puts each AAR's classes on the class path and compiles the app's resources with aapt:
# R sources for the app and its libraries, and the resource package that Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

unpack() { # $1 = folder of AARs, $2 = class output folder
  for f in "$1"/*.aar; do
    d="$t/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
      done
    fi
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

# Leftmost wins: the app first, then each library before those it depends on, support-compat last.
order=(razorpay onesignal facebook-login facebook-common facebook-core fresco drawee imagepipeline
  play-services-location play-services-places play-services-base play-services-tasks play-services-basement
  taggroup justifytext circleimageview traex dexter glide calligraphy design appcompat-v7 cardview-v7
  recyclerview-v7 transition support-v4 customtabs support-media-compat animated-vector-drawable
  support-vector-drawable coordinatorlayout swiperefreshlayout drawerlayout slidingpanelayout viewpager
  asynclayoutinflater support-core-ui support-fragment customview loader support-core-utils support-compat)
res=()
for p in "${order[@]}"; do
  for d in "$t"/aar/*"$p"*; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ " ${res[*]} " != *" $d/res "* ]] && res+=("$d/res")
  done
done
args=()
for r in "${res[@]}"; do args+=(-S "$r"); done
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.v7.cardview:android.support.coordinatorlayout:android.support.transition:android.support.compat:android.support.mediacompat:com.andexert.library:com.bumptech.glide:com.facebook.common:com.facebook.drawee:com.facebook.login:com.google.android.gms.base:com.google.android.gms.common:com.onesignal:com.razorpay:de.hdodenhof.circleimageview:me.gujun.android.taggroup:uk.co.chrisjenx.calligraphy \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_custom_package=com.quameno\n' "$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
