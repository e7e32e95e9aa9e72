#!/usr/bin/env bash
# The start command: builds the app, starts the backend replacement, then boots the app from its
# manifest under Robolectric (host.AppHost) and reads show / tap / type / back / wait / quit on stdin.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile < /dev/null
repo=$(mvn -B -q help:evaluate -Dexpression=settings.localRepository -DforceStdout < /dev/null | sed "s/\x1b\[[0-9;]*m//g")
mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null
cp=target/test-classes:target/classes:$(cat target/test.classpath)
java -Duser.timezone=Asia/Shanghai -cp "$cp" backend.Backend 443 target/certs/server.p12 stubs/server > target/server.log 2>&1 &
server=$!
trap 'kill $server' EXIT
java -Duser.timezone=Asia/Shanghai --add-opens=java.base/java.io=ALL-UNNAMED -Djdk.net.hosts.file=target/certs/hosts -Djavax.net.ssl.trustStore=target/certs/truststore.p12 \
  -Djavax.net.ssl.trustStorePassword=changeit -Dbackend.log=target/server.log \
  -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" -Djava.io.tmpdir=target/tmp \
  -cp "$cp" org.junit.runner.JUnitCore host.AppHost 2> target/host.log
