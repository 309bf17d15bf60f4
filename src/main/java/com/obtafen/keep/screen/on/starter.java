/*
 * Android service that sets up the process: onCreate builds the process BA once, runs main's
 * process globals, then raises service_create. _process_globals creates _localizer and
 * service_create loads strings.txt into it, so the create must come after process globals. Layouts
 * waiting on the starter are released only after that.
 */
package com.obtafen.keep.screen.on;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

// The starter service: created before any activity lays out; it holds the localizer.
public class starter extends Service {
public static BA processBA;
public static localizer _localizer = null;

@Override
public void onCreate() {
    super.onCreate();
    // The static BA survives a re-created service in the same process, so it is built only once.
    if (processBA == null) {
        processBA = new BA(this, null, null, "", "com.obtafen.keep.screen.on.starter");
        processBA.loadHtSubs(this.getClass());
    }
    main.initializeProcessGlobals();
    BA.LogInfo("** Service (starter) Create **");
    processBA.raiseEvent(null, "service_create");
    // Comes after service_create, so the localizer is already loaded by the time waiting layouts
    // proceed.
    ServiceHelper.StarterHelper.runWaitForLayouts();
}
@Override
public IBinder onBind(Intent intent) {
    return null;
}
public static String  _process_globals() throws Exception{
_localizer = new com.obtafen.keep.screen.on.localizer();
return "";
}
public static String  _service_create() throws Exception{
_localizer._initialize(processBA,File.getDirAssets(),"strings.txt");
return "";
}
}
