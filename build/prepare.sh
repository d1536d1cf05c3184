#!/usr/bin/env bash
# Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, links the resources with Debian's aapt,
# writes Robolectric's test_config.properties and the stand-in server's settings
# (hosts file and a self-signed certificate for every *.example host the code names).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x $T/stub

res_args=()
pkgs=(com.synotor.baselibrary com.synotor.updatelibrary)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  case "$name" in
    monitor-*|espresso-*) out=$T/test-classes ;;
    *) out=$T/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/*'
  done
  case "$name" in monitor-*|espresso-*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.synotor.ftz
PROPS

# stand-in server settings: every host name that the code names goes to STUB_IP
ip=${STUB_IP:-127.0.0.1}
hosts=$(grep -rhoE 'https?://[A-Za-z0-9.-]+\.[A-Za-z]+\b' src/main stubs | sed -E 's|https?://||' | sort -u)
: > $T/stub/hosts
for h in $hosts; do echo "$ip $h" >> $T/stub/hosts; done
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
if [ ! -f $T/stub/server.p12 ] || [ "$(cat $T/stub/san 2>/dev/null)" != "$san" ]; then
  rm -f $T/stub/server.p12 $T/stub/trust.p12 $T/stub/server.cer
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub.example \
    -ext "SAN=${san%,}" -keystore $T/stub/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore $T/stub/server.p12 -storepass changeit -file $T/stub/server.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file $T/stub/server.cer -keystore $T/stub/trust.p12 -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  echo "$san" > $T/stub/san
fi
