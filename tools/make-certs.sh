#!/bin/sh
# Makes, in <dir>, a self-signed certificate for every host name the app calls (server side:
# server.p12), a trust store holding it (client side: truststore.p12) and a hosts file mapping
# those names to this machine (for -Djdk.net.hosts.file). Usage: make-certs.sh <dir> [address]
set -e
mkdir -p "$1"
cd "$1"
HOSTS="app.shop.example app.store.example app.example app.mall.example app.service.example api.shop.example
 loanapp.example backend.example app.sample-host.example api.lending.example api.store.example
 api.service.example api.example app.promo.example app.poster-service.example app.shopserver.example"
echo "${2:-127.0.0.1} localhost" $HOSTS > hosts
[ -f truststore.p12 ] && exit 0
SAN="ip:127.0.0.1"
for h in $HOSTS; do SAN="$SAN,dns:$h"; done
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=app.shop.example" -ext "SAN=$SAN" \
  -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore server.p12 -storepass changeit -file stub.crt
keytool -importcert -noprompt -alias stub -file stub.crt \
  -keystore truststore.p12 -storetype PKCS12 -storepass changeit
