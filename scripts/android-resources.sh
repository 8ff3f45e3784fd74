#!/usr/bin/env bash
# Runs in generate-sources. Unpacks the AARs that maven-dependency-plugin listed (pom order),
# puts their classes into target/classes (Robolectric's own test AARs into target/test-classes),
# links src/main/res with the AARs' res through Debian's aapt, writes R.java for the app and for
# each library package, and the test_config.properties through which Robolectric finds the
# resources APK.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
work="$target/aar"
gen="$target/generated-sources/r"
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/r-symbols"

unpack() { # $1: aar, $2: classes dir, $3: unpack dir
    mkdir -p "$3"
    unzip -qo "$1" -d "$3"
    for jar in "$3"/classes.jar "$3"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

res_args=()
n=0
IFS=: read -ra aars < "$target/aars.txt" || true
for aar in "${aars[@]}"; do
    n=$((n + 1))
    dir="$work/$n-$(basename "$aar" .aar)"
    unpack "$aar" "$target/classes" "$dir"
    if [ -d "$dir/res" ]; then
        # What Debian's aapt v1 refuses in these AARs, mended on the copy.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[^>]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[^>]*format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
done

IFS=: read -ra test_aars < "$target/test-aars.txt" || true
for aar in "${test_aars[@]}"; do
    case ":$(cat "$target/aars.txt"):" in *":$aar:"*) continue ;; esac
    unpack "$aar" "$target/test-classes" "$work/test-$(basename "$aar" .aar)"
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" "${assets[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    --output-text-symbols "$target/r-symbols" -F "$target/resources.ap_"

# Each library's R, from its own R.txt with the ids aapt gave. The first commit holds the R.java of
# four packages; those stay as they are.
python3 - "$work" "$target/r-symbols/R.txt" "$gen" <<'EOF'
import os, re, sys
work, symbols, gen = sys.argv[1:]
kept = {"androidx.cardview", "androidx.lifecycle.ktx", "androidx.lifecycle.viewmodel.ktx",
        "androidx.lifecycle.viewmodel.savedstate"}
ids = {}
for line in open(symbols):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    ids[(typ, name)] = (kind, value)
done = set()
for d in sorted(os.listdir(work)):
    rtxt, manifest = os.path.join(work, d, "R.txt"), os.path.join(work, d, "AndroidManifest.xml")
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in kept or package in done:
        continue
    done.add(package)
    types = {}
    for line in open(rtxt):
        parts = line.split(" ", 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            kind, value = ids[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append(
                f"        public static final {kind} {parts[2]} = {value.replace('{', 'new int[]{')};")
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ, lines in types.items():
            f.write(f"    public static final class {typ} {{\n" + "\n".join(lines) + "\n    }\n")
        f.write("}\n")
EOF

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=ir.renvatro.zibasho
EOF
