#!/bin/bash
# Run by Maven at generate-sources, after the AARs are copied to target/aar: unpacks each AAR,
# puts its classes in target/classes, and compiles the manifest and all res/ folders with
# Debian's aapt into target/resources.ap_ and the libraries' R classes in target/gen.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-x gen && mkdir -p aar-x gen classes assets
res=() packages=()
for aar in aar/*.aar; do
  dir=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] || continue
  # Written for aapt2; aapt v1 wants <item type="id">, no format on android: attributes and
  # @+id/ for ids that a layout names before it declares them.
  find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g;
    s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#="@id/#="@+id/#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J gen -F resources.ap_
# R.java in src/main/java is the app's own R.
rm gen/com/beltaria/app/R.java
