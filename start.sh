#!/bin/bash
# Starts the app: ss-server and the API server stand-in, then the app in Robolectric (stubs/host).
# Run it after the README's build (mvn test), from the project's root.
set -e
cd "$(dirname "$0")"
mvn -q -o dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
    -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.rentatec.vpnsky.host.Start
