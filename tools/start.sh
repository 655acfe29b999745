#!/usr/bin/env bash
# Starts the stand-in backend and runs the app as Android would, under Robolectric (AppStartTest and its AppHost),
# printing each screen it reaches: the activity, the fragments shown and the texts on them.
exec bash "$(dirname "$0")/build-and-test.sh" -q -Dtest=AppStartTest -Dtelrelia.print=1 -Dsurefire.failIfNoSpecifiedTests=false
