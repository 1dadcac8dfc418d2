#!/bin/sh
# Starts the back-end stand-in (BackendServer) on this machine: run.sh [port] [data-folder] [store-folder]
# The app's server setting ("temetraurl") then points at http://127.0.0.1:<port>/wmsapp/hh
set -e
here=$(cd "$(dirname "$0")" && pwd)
out="$here/../../app/target/backend-classes"
mkdir -p "$out"
javac -d "$out" "$here/java/com/norvezo/stubs/backend/BackendServer.java"
exec java -cp "$out" com.norvezo.stubs.backend.BackendServer "${1:-8090}" "${2:-$here/data}" "${3:-$here/../../app/target/backend-store}"
