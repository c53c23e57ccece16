#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): Maven puts no AAR on a class path, so this unpacks
# the AARs whose paths the dependency plugin wrote (in Maven's order) to target/aapt/*-aars.txt,
# puts their classes into target/classes (test-only ones into target/test-classes), and runs
# Debian's aapt over the app's res and the AARs' res to make the R classes and the resource
# package that Robolectric reads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aapt
res=() packages=()

unpack() {
    local list=$1 classes=$2 aar dir pkg
    mkdir -p "$classes"
    [ -s "$list" ] || return 0
    for aar in $(tr ':' ' ' < "$list"); do
        dir=$work/aars/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
        done
        [ "$classes" = "$target/classes" ] || continue
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
        case " ${packages[*]-} " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
    done
    rm -rf "$classes/META-INF"
}

unpack "$work/main-aars.txt" "$target/classes"
unpack "$work/test-aars.txt" "$target/test-classes"

mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/aapt" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$work/resources.ap_"
