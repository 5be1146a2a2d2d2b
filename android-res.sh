#!/usr/bin/env bash
# Android resource + AAR step of the Maven build; exec-maven-plugin runs it in generate-sources.
#
#   android-res.sh BASE_DIR BUILD_DIR MANIFEST APP_PACKAGE EXTRA_R_PACKAGES RES_DIR...
#     BASE_DIR          the project's folder (pom.xml, src/build/Jetify.java)
#     BUILD_DIR         target/ (AARs were copied to BUILD_DIR/aars/main and BUILD_DIR/aars/test by maven-dependency-plugin)
#     MANIFEST          the app's AndroidManifest.xml
#     APP_PACKAGE       package of the app's R class
#     EXTRA_R_PACKAGES  ':'-separated R packages of the project's own library modules ('' if none)
#     RES_DIR...        the project's res folders, highest priority first (app, then its library modules)
#
# Does:  1. unzip every .aar; patch three aapt1 incompatibilities in their res/ (see below)
#        2. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes)
#        3. aapt package: R.java for the app, the project's library packages and every AAR package whose code uses
#           its R  ->  target/generated-sources/r;  binary resources  ->  target/resources.ap_
#        4. write com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Needs: Debian packages aapt + android-framework-res (API 29 framework-res.apk), unzip, sed.
set -euo pipefail
BASE=$1; T=$2; MANIFEST=$3; APP_PKG=$4; EXTRA_R=$5; shift 5
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
POM=$BASE/pom.xml
GEN=$T/generated-sources/r
AP=$T/resources.ap_
STAMP=$T/aars/.stamp

# maven-dependency-plugin copies the current AARs afresh on every build (this script deletes the copies at the end).
LIST=$(cd "$T/aars" && ls -1 main/*.aar test/*.aar 2>/dev/null || true)
if [ -f "$STAMP" ] && [ "$LIST" = "$(cat "$STAMP")" ] && [ -f "$AP" ] && [ -d "$GEN" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] \
   && [ -z "$(find "$@" "$BASE/src/main/assets" "$MANIFEST" "$POM" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  rm -f "$T"/aars/main/*.aar "$T"/aars/test/*.aar    # nothing changed
  exit 0
fi
if [ -f "$STAMP" ] && [ "$LIST" != "$(cat "$STAMP")" ]; then
  # the AAR set changed: drop the classes unzipped from the old AARs (javac/surefire rebuild the rest)
  rm -rf "$T/classes" "$T/test-classes" "$T"/aars/main/*/ "$T"/aars/test/*/
fi

RES=()
for r in "$@"; do [ -d "$r" ] && RES+=(-S "$r"); done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS+=(-A "$BASE/src/main/assets")
PKGS=()
[ -n "$EXTRA_R" ] && PKGS+=("$EXTRA_R")

# Jetifier: AARs whose classes use the old support library (android.support.v4/v7/..., annotations aside) and not
# AndroidX are rewritten to AndroidX in place, as Gradle's android.enableJetifier=true would do. (androidx.core itself
# keeps a few android/support/v4 AIDL classes on purpose: the androidx/ test leaves it alone.)
JET=()
for aar in "$T"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  if unzip -p "$aar" classes.jar > "$T/aars/.classes.jar" 2>/dev/null \
     && unzip -p "$T/aars/.classes.jar" | grep -aoE 'android/support/[a-z0-9]+/' | grep -v '/annotation/' >/dev/null \
     && ! unzip -p "$T/aars/.classes.jar" | grep -aF 'androidx/' >/dev/null; then
    JET+=("$aar" "${aar%.aar}.jetified")
  fi
done
rm -f "$T/aars/.classes.jar"
if [ ${#JET[@]} -gt 0 ]; then
  echo "Jetifier: $(for ((i = 0; i < ${#JET[@]}; i += 2)); do basename "${JET[i]}"; done | tr "\n" " ")"
  java -cp "$T/jetifier/*" "$BASE/src/build/Jetify.java" "${JET[@]}"
  for ((i = 0; i < ${#JET[@]}; i += 2)); do mv "${JET[i+1]}" "${JET[i]}"; done
fi

mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}
  rm -rf "$d" && unzip -q "$aar" -d "$d"
  case "$aar" in */aars/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  case "$aar" in */aars/test/*) continue ;; esac

  if [ -d "$d/res" ]; then
    # aapt1 cannot read some res written by newer AGP; rewrite them to the equivalent aapt1 form:
    #   <id name="x"/>                           -> <item type="id" name="x"/>   ("Found tag id where item is expected")
    #   <attr format="..." name="android:foo"/>  -> <attr name="android:foo"/>   ("Attribute android:foo has already been defined")
    #   "@id/x" used in a layout before "@+id/x" -> "@+id/x"                     ("No resource found ... '@id/x'")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  # R.java for this AAR's package if its code refers to its own R (…/R$styleable etc.)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aF "${pkg//.//}/R\$" >/dev/null; then
    PKGS+=("$pkg")
  fi
done

# Mini manifest merge, only what tests need: Firebase finds its components through <meta-data> that AGP's manifest
# merger copies from the AARs into the app manifest (without them: "Firebase Messaging component is not present").
REGISTRARS=$(grep -ho 'com\.google\.firebase\.components:[A-Za-z0-9_.$]*' "$T"/aars/main/*/AndroidManifest.xml 2>/dev/null | sort -u || true)
if [ -n "$REGISTRARS" ]; then
  SERVICE='<service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
  for r in $REGISTRARS; do
    SERVICE+="<meta-data android:name=\"$r\" android:value=\"com.google.firebase.components.ComponentRegistrar\"/>"
  done
  mkdir -p "$T/manifest"
  sed "s#</application>#${SERVICE}</service></application>#" "$MANIFEST" > "$T/manifest/AndroidManifest.xml"
  MANIFEST=$T/manifest/AndroidManifest.xml
fi

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --custom-package "$APP_PKG" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$AP"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$APP_PKG
EOF
rm -f "$T"/aars/main/*.aar "$T"/aars/test/*.aar
echo "$LIST" > "$STAMP"
