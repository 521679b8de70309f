#!/usr/bin/env bash
# Build step run by Maven (generate-sources): copies the sources that are in the build
# (src/main/java less build/excluded.txt, and every stubs/<library>/ folder) to target/src,
# unzips the AARs' classes into the class paths, and has aapt make R and the resource apk
# that Robolectric loads (found through com/android/tools/test_config.properties).
set -euo pipefail
T=target
rm -rf "$T/src" "$T/generated-sources/r"
mkdir -p "$T/src/main" "$T/src/stubs" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools" "$T/aar"

# Sources: everything but the files that build/excluded.txt lists (paths under src/main/java).
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build/excluded.txt > "$T/excluded.lst"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | { grep -vxFf "$T/excluded.lst" || true; } > "$T/included.lst"
(cd src/main/java && xargs -r cp --parents -t "../../../$T/src/main") < "$T/included.lst"
for d in stubs/*/; do
  [ -d "$d" ] || continue
  (cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | xargs -r cp --parents -t "../../$T/src/stubs")
  (cd "$d" && find . -type f ! -name '*.kt' ! -name '*.java' ! -name '*.md' | xargs -r cp --parents -t "../../$T/classes")
done

# AARs: classes (and libs/*.jar) onto the class path, res/ and package names for aapt.
res=() ; pkgs=()
for aar in "$T"/aars/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar/$n"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # aapt v1 rejects <id name="x"/>; <item type="id" name="x"/> means the same
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # AARs built against the old support library get their class names pointed at AndroidX
    [ -f "$d/classes.jar" ] && python3 build/jetify.py "$d/classes.jar"
  fi
  case "$n" in androidx.test.*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" -J "$T/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galmenix.video
PROPS
