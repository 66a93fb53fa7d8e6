#!/bin/bash
# Run by exec-maven-plugin in generate-test-resources (before surefire forks), in the project dir.
# Makes target/net/ for the backend stand-in (stubs/backend), without touching the app's URLs:
#  - hosts: every host name in the http(s) URLs of src/main/java, every SMTP host the code names
#    ("mail.smtp.host", "<name>"), localhost and this machine's name -> 127.0.0.1
#    (for -Djdk.net.hosts.file; a name missing there does not resolve at all)
#  - server.p12: one self-signed RSA certificate whose subject alternative names list every host
#    (plus *.example and *.<x>.example wildcards), for the stand-in's HTTPS server
#  - truststore.p12: that certificate alone (for -Djavax.net.ssl.trustStore)
# Passwords: changeit. An unchanged host list keeps the existing certificate.
set -euo pipefail
T=$PWD/target/net; PASS=changeit; mkdir -p "$T"
url_hosts=$(grep -rhoE 'https?://[A-Za-z0-9._-]+' src/main/java 2>/dev/null | sed -E 's#^https?://##' || true)
smtp_hosts=$(grep -rhoE 'mail\.smtps?\.host"[[:space:]]*,[[:space:]]*"[A-Za-z0-9._-]+"' src/main/java 2>/dev/null \
  | sed -E 's/.*,[[:space:]]*"([^"]+)"$/\1/' || true)
# names only: IP literals need no resolving; drop trailing dots and empty labels
hosts=$(printf '%s\n%s\n' "$url_hosts" "$smtp_hosts" | tr 'A-Z' 'a-z' | sed -E 's/\.+$//' \
  | grep -E '^[a-z0-9-]+(\.[a-z0-9-]+)+$' | grep -vE '^[0-9.]+$' | sort -u)
me=$(hostname 2>/dev/null || echo localhost)
{ echo "127.0.0.1 localhost $me"; echo "::1 localhost ip6-localhost"
  for h in $hosts; do echo "127.0.0.1 $h"; done; } > "$T/hosts.new"
san="dns:localhost,ip:127.0.0.1,dns:*.example"
for h in $hosts; do san+=",dns:$h"; done
for p in $(echo "$hosts" | awk -F. 'NF>=3 && $NF=="example" {print $(NF-1)"."$NF}' | sort -u); do san+=",dns:*.$p"; done
if [ -f "$T/server.p12" ] && [ -f "$T/truststore.p12" ] && cmp -s "$T/hosts.new" "$T/hosts"; then
  rm "$T/hosts.new"; exit 0; fi
mv "$T/hosts.new" "$T/hosts"; rm -f "$T/server.p12" "$T/truststore.p12" "$T/standin.pem"
kt() { keytool "$@" >"$T/keytool.log" 2>&1 || { cat "$T/keytool.log" >&2; exit 1; }; }
kt -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=standin.example" -ext "SAN=$san" -ext "BC=ca:true" \
  -keystore "$T/server.p12" -storetype PKCS12 -storepass $PASS -keypass $PASS
kt -exportcert -rfc -alias standin -keystore "$T/server.p12" -storepass $PASS -file "$T/standin.pem"
kt -importcert -noprompt -alias standin -file "$T/standin.pem" -keystore "$T/truststore.p12" -storetype PKCS12 -storepass $PASS
echo "net-prep: $(echo "$hosts" | wc -l) hosts -> $T/hosts, certificate SANs: $(echo "$san" | tr ',' '\n' | wc -l)"
