#!/usr/bin/env bash
# Starts the app as Android does, in Robolectric: serves the server stand-in (stubs/server) on
# 127.0.0.1:8765, runs the launcher activity until its timer ends and prints the screen it opened.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 -m http.server 8765 --bind 127.0.0.1 --directory stubs/server >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -Dstyle.color=never test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false | grep -E '^Opened:|ERROR'
