#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# copied every AAR (all scopes, transitively) to <target>/aar/. It
#   1. jetifies the non-androidx AARs (what Gradle's android.enableJetifier=true does),
#   2. unpacks each AAR into <target>/aars/<name>/ and unzips its classes.jar and libs/*.jar into
#      <target>/classes, which is on javac's and surefire's class path,
#   3. runs aapt2 once over the app's res/ plus every AAR's res/: the binary resource table
#      <target>/resources.ap_ that Robolectric loads, and an R class (same ids everywhere) for the
#      app package, the extra packages and every AAR's package,
#   4. writes <target>/test-classes/com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh <basedir> <targetdir> <extra:packages> <jetifier classpath>
set -euo pipefail
base=$1 target=$2 extra=$3 jetifier_cp=$4
fw=/usr/share/android-framework-res/framework-res.apk
trap 'rm -rf "$target/aar"' EXIT   # copy-dependencies never deletes: start from a fresh copy each build

if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then       # Debian packages, as root
  mkdir -p "$target"
  { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res; } \
    > "$target/apt-get.log" 2>&1 || { cat "$target/apt-get.log" >&2; exit 1; }
fi

# --- 1. jetify -----------------------------------------------------------------------------------
jet=$target/aar-jetified
rm -rf "$jet"; mkdir -p "$jet"
args=()
for aar in "$target"/aar/*.aar; do
  case $(basename "$aar") in androidx.*) ;; *) args+=("$aar" "$jet/$(basename "$aar")");; esac
done
java -cp "$jetifier_cp" "$base/tools/Jetify.java" "${args[@]}"

# --- 2. unpack AARs, classes onto the class path ---------------------------------------------------
aars=$target/aars
rm -rf "$aars"; mkdir -p "$aars" "$target/classes"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$jet/$name.aar" ] && aar=$jet/$name.aar
  unzip -qo "$aar" -d "$aars/$name"
  for jar in "$aars/$name"/classes.jar "$aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
done

# --- 3. aapt ---------------------------------------------------------------------------------------
# aapt2 (same Debian package as aapt): aapt v1 insists that attr is the first resource type, but the
# ids pinned in res/values/public.xml put anim at 0x01 and attr at 0x02.
flat=$target/res-flat; rm -rf "$flat"; mkdir -p "$flat"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
res_args=()
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
pkgs=$extra
for dir in "$aars"/*; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$(basename "$dir").zip"
    res_args+=(-R "$flat/$(basename "$dir").zip")
  fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
res_args+=(-R "$flat/app.zip")      # aapt2: LAST overlay wins, so the app goes last
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res_args[@]}" "${asset_args[@]}" --java "$gen" -o "$target/resources.ap_"
# Same ids in every other package's R: rather than aapt --extra-packages (one full R.java copy per
# package: >100 MB of source and most of javac's time), make the app R's nested classes non-final
# and give each other package an R whose nested classes extend them. javac and the JVM resolve
# com.valletor.R.id.x to the inherited constant com.bridenia.R.id.x.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
app_r=$gen/${app_pkg//.//}/R.java
sed -i -E 's/^( +)public static final class /\1public static class /' "$app_r"
kinds=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$app_r")
# com.valletor.R2 (ButterKnife's copy of R for library modules) is written the same way.
for p in $(echo "${pkgs//:/ }" | tr ' ' '\n' | sort -u) com.valletor.R2; do
  [ "$p" = "$app_pkg" ] && continue
  cls=R; case $p in *.R2) cls=R2; p=${p%.R2};; esac
  f=$gen/${p//.//}/$cls.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class $cls {"
    for k in $kinds; do echo "    public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$f"
done

# --- 4. Robolectric "build system API" config (read by DefaultManifestFactory) ----------------------
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg" "$target/tmp"      # target/tmp: java.io.tmpdir of the test JVM (see pom)
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_pkg
PROPS
