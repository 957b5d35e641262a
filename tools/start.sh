#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric (VApplication, then MainActivity) against the stand-in
# API server in stubs/standin/api, and prints what the home feed and each tab show.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dstandin.api=stubs/standin/api/data
