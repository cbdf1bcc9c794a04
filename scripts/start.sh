#!/usr/bin/env bash
# Starts the app under Robolectric: MainActivity on a first run shows the consent page; accepting it
# leads to the home screen with its four tabs. Prints the text on screen and writes the screenshots
# target/start-consent.png and target/start-home.png (see src/test/java/net/zaltalio/hoopclip/StartApp.java).
# Usage: scripts/start.sh [more mvn options]
set -euo pipefail
cd "$(dirname "$0")/.."
log=target/start.log
mkdir -p target
if ! mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" >"$log" 2>&1; then
  tail -n 60 "$log"
  cat target/surefire-reports/net.zaltalio.hoopclip.StartApp-output.txt 2>/dev/null || true
  exit 1
fi
cat target/surefire-reports/net.zaltalio.hoopclip.StartApp-output.txt
