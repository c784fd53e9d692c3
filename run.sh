#!/usr/bin/env bash
# Start: builds if needed, starts the stub server, runs the app on the device stand-in with the
# steps of the given file (none: it shows the first screen; -: typed on standard input), then
# stops the server.
set -euo pipefail
cd "$(dirname "$0")"
if [ "${1:-}" = - ]; then exec 3<&0; steps=/proc/$$/fd/3; else steps=${1:+$(realpath "$1")}; fi
port=${GAMEBOX_PORT:-8321}
[ -f target/test-classes/device/Device.class ] || ./build.sh -q -DskipTests
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
java -cp "target/test-classes:$(cat target/cp.txt)" server.StubServer "$port" > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
DEVICE_STEPS="$steps" mvn -B -q -Dstyle.color=never -Dgamebox.server="http://127.0.0.1:$port/" surefire:test -Dtest=device.Device -Dsurefire.failIfNoSpecifiedTests=false </dev/null \
  | grep --line-buffered -v -e "^WARN" -e "^\[" -e "^SLF4J" -e "^Invalid ID" || true
