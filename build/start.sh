#!/bin/bash
# The app's start: builds, then runs the app in Robolectric (src/test/java/com/zenleren/poker/AppHost.java),
# which reads the user's commands from standard input.
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt \
  < /dev/null || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.zenleren.poker.AppHost
