#!/usr/bin/env bash
# Copies src/main/java less the files that build-excludes.txt lists (one path a line, relative to
# src/main/java) to target/build-src, the source folder that the build compiles.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/target/build-src
rm -rf "$out"
mkdir -p "$out"
cd src/main/java
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
    | grep -vxF -f <(grep -v '^#' ../../../build-excludes.txt | sed '/^$/d'; echo '#') \
    | xargs -d '\n' cp --parents -p -t "$out"
