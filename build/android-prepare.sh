#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml). Maven puts no AAR on a class path, so this
# unpacks every resolved AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
# target/test-classes), then has Debian's aapt build R for the app and for every AAR package, and
# the resource package, manifest and assets that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target/android
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need Debian packages aapt and android-framework-res" >&2; exit 1; }

tr ':' '\n' < $t/aars-main.txt | grep . > $t/main.list || true
tr ':' '\n' < $t/aars-test.txt | grep . | grep -vxFf $t/main.list > $t/test.list || true
tr ':' '\n' < $t/jars.txt | grep . | paste -sd: > target/cp.txt.tmp
echo "$(cat target/cp.txt.tmp):$PWD/target/classes" > target/cp.txt && rm target/cp.txt.tmp

# Unpack the AARs once per AAR set; a changed set wipes what was unpacked before.
stamp=$(cat $t/main.list $t/test.list | md5sum | cut -d' ' -f1)
if [ "$(cat $t/aars.stamp 2>/dev/null)" != "$stamp" ]; then
    rm -rf $t/aars $t/res.main $t/res.test target/classes target/test-classes
    mkdir -p $t/aars target/classes target/test-classes
    for list in main test; do
        out=target/classes; [ $list = test ] && out=target/test-classes
        while read -r aar; do
            d=$t/aars/$(basename "$aar" .aar)
            mkdir -p "$d" && unzip -qo "$aar" -d "$d"
            for jar in "$d"/classes.jar "$d"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
            done
            # aapt v1 reads neither <id name=".."/> nor android:lStar (newer than its framework).
            if [ -d "$d/res" ]; then
                find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
                    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
                    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
                echo "$d" >> $t/res.$list
            fi
        done < $t/$list.list
    done
    echo "$stamp" > $t/aars.stamp
fi

# aapt: the app's res first, then each AAR's res in Maven's order.
args=(-S src/main/res)
packages=()
for d in $(cat $t/res.main 2>/dev/null); do
    args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml "${args[@]}" --auto-add-overlay -A src/main/assets \
    -I "$fw" -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --output-text-symbols $t -F $t/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.belvalia.xzjb
PROPS
