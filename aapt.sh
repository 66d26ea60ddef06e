#!/bin/bash
# Build step (called by Maven in generate-sources): unpacks the AARs that Maven copied into
# target/aar-main and target/aar-test, puts their classes on the class path, and compiles the app's
# and the libraries' resources with aapt into R classes and the resource APK that Robolectric reads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
seen=" "
for f in $T/aar-main/*.aar $T/aar-test/*.aar; do
    name=$(basename "$f" .aar)
    out=$T/classes
    if [[ $f == $T/aar-test/* ]]; then
        [ -e "$T/aar-main/$name.aar" ] && continue
        out=$T/test-classes
    fi
    d=$T/aar/$name
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$j" ] && unzip -qo "$j" -d $out
    done
    [ $out = $T/classes ] || continue
    # The AndroidX AARs carry byte-identical copies of the support library's res trees: add each once.
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        h=$(cd "$d/res" && find . -type f | sort | xargs sha1sum | sha1sum | cut -d' ' -f1)
        if [[ $seen != *" $h "* ]]; then
            seen="$seen$h "
            res+=(-S "$d/res")
        fi
    fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$1" -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F $T/resources.ap_
# The project's own Manifest class stays the one com.rentatec.vpnsky.Manifest.
rm -f $T/generated-sources/r/com/rentatec/vpnsky/Manifest.java
