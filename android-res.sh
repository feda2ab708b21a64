#!/bin/sh
# Run by Maven: makes target/app.apk and every package's R with aapt, and the key $1.
set -e
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FRAMEWORK ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
rm -rf target/aar target/gen && mkdir -p target/aar target/gen target/classes
RES="" PACKAGES=""
for aar in $(sed -n 's/^[^=]*=//p' target/aars.properties); do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d target/classes
    [ -d "$dir/res" ] && RES="$RES -S $dir/res"
    PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt p -f -m -M src/main/AndroidManifest.xml -S src/main/res $RES --auto-add-overlay -I $FRAMEWORK \
    -J target/gen -F target/app.apk --extra-packages "${PACKAGES#:}"
javac -nowarn -d target/classes $(find target/gen -name R.java)
[ -f "$1" ] || keytool -genkeypair -keystore "$1" -storetype PKCS12 -storepass changeit -alias airtable \
    -keyalg RSA -validity 3650 -dname CN=api.airtable.com -ext SAN=dns:api.airtable.com >/dev/null
