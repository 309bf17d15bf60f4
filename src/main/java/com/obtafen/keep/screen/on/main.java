/*
 * Lets the user choose how long the device waits before turning the screen off, and writes that
 * choice into the system settings. The Android lifecycle callbacks at the top build a process-wide
 * BA, wait for the first layout, and then raise named events such as activity_create,
 * activity_resume, activity_pause, key presses and menu clicks, which the static underscore
 * methods below handle. Static state (mostCurrent, processBA, the localized timeout labels and the
 * pending-settings flag) lets those static handlers reach the live activity and survive
 * recreation. Paired helpers convert between spinner labels and millisecond values, and the create
 * handler also sets up the ads, the notification and the launcher shortcut.
 */
package com.obtafen.keep.screen.on;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is live at a time, and it is held in mostCurrent. The static handlers reach
 * every widget through it, so they depend on it being set while they run.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The handlers
	 * below dereference it without a null check.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout from running the create sequence a second time. onCreate resets it to
	 * false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised. It is passed as that event's
	 * first-time argument and gates the SHELL event.
	 */
	static boolean isFirst = true;
    /**
     * Makes the process globals of this module, starter and firebasemessaging initialize once per
     * process, whatever the number of activity instances.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static so that it outlives activity instances. onCreate builds it only when it is still
	 * null.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is a different object.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches the key parts for decodeString. Slots 0 to 2 are filled on the first call only, and
     * slot 3 is rewritten on every call.
     */
    private static byte[][] bb;

public Common __c = null;
public static JavaObject _analytics = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public b4xpageindicator _b4xpageindicator1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _notificationcheckbox = null;
public anywheresoftware.b4a.objects.PanelWrapper _checkboxpanel = null;
public InputDialog.CustomDialog2 _settingdialog = null;
public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
public anywheresoftware.b4a.objects.PanelWrapper _adpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _nativeadpanel = null;
/**
 * Set just before the app sends the user to the settings screen or the browser. The next
 * activity_resume then shows or loads the interstitial instead of the open ad.
 */
public static boolean _pendingwritesettings = false;
/**
 * Starts as true in _process_globals. Together with _pendingwritesettings it decides in
 * _activity_resume whether the open ad is shown.
 */
public static boolean _resumedbefore = false;
public static NotificationWrapper _notification = null;
/**
 * These ten labels are filled with localized text by _load_res. Both conversion helpers compare
 * against these same strings, so _load_res must run before any conversion.
 */
public static String _timeoutnever = "";
public static String _timeout60min = "";
public static String _timeout30min = "";
public static String _timeout25min = "";
public static String _timeout20min = "";
public static String _timeout15min = "";
public static String _timeout10min = "";
public static String _timeout5min = "";
public static String _timeout1min = "";
public static String _timeout30sec = "";
public starter _starter = null;
public firebasemessaging _firebasemessaging = null;
public static JavaObject _shortcuthelper = null;
public static adshelper _adshelper = null;
/**
 * Holds the last starting intent that was handled, so the same intent is not acted on again at
 * every resume.
 */
public static IntentWrapper _lastintent = null;

/**
 * Polls every 5 ms until the root layout has been measured, then pins it to its measured size and
 * runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
		// A width of zero means the first measure pass has not happened yet, so the check is
		// reposted to the handler instead of blocking.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Writing the measured pixels into the layout params keeps the root at this size from now
		// on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
    }
}
    /**
     * Makes this instance current, creates processBA with its sub lookup and device scale on the
     * first creation (otherwise finishes a leftover paused instance), installs an empty BALayout
     * and leaves the rest to WaitForLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "", "com.obtafen.keep.screen.on.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
     // The process counts as paused until afterFirstLayout raises the resume event.
     processBA.setActivityPaused(true);
     processBA.runHook("oncreate", this, null);
    // Clears the weak reference to the previous instance's BA, so nothing reaches it while the new
    // layout is pending.
    processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is handed to the starter helper, and it is posted here directly only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Returns at once if a newer instance took over during the wait. Otherwise it builds the
	 * activity BA and raises globals, activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "", "com.obtafen.keep.screen.on.main");
        
        // Shared as a weak reference, so the process BA can reach this activity's BA without
        // keeping it alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.obtafen.keep.screen.on.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then instance globals, because the create handler uses the
        // statics from _process_globals and the widget wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler runs app code, so the current instance is checked again before resume
		// is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Invoked through reflection on Honeycomb and later, so the menu is rebuilt with the items
        // added during create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items until onCreateOptionsMenu builds the real menu. The list is created on
	 * first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked for the bar are shown as actions when there is room. This uses
                    // reflection because the method needs Honeycomb.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The name is lowercased with BA.cul, so the raised "<name>_click" event matches the
			// lower-case handler names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is routed to activity_actionbarhomeclick, and every other item goes to the
    // default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, so the lookup cost is paid per call and
       // no empty event is sent.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Turns a native menu click into the "<eventName>_click" event, with the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Caches whether the keypress and keyup handlers exist. Null means the lookup has not been
     * done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
		    // For back on newer APIs the handler runs after onKeyDown has already returned true.
		    // Its result can then only decide whether finish is called.
		    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
		        return true;
            }
		    else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        /**
         * A handler result of null or true consumes the key. False on the back key finishes the
         * activity, and false on any other key returns false. Example: _activity_keypress returns
         * true for MENU and BACK, so neither reaches finish.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
		
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later GetStartingIntent calls in _handlestartintent see it
		// instead of the one that launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only instances that are not finishing are remembered, so the next onCreate can finish a
        // stale one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep it alive. It does nothing if
     * another instance became current before it ran.
     */
    private static class ResumeMessage implements Runnable{
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
      @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
          // Passes the result to the process BA first, then lets hooks see the request and result
          // codes.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
          
	}
    
    /**
     * Raises the globals event, which reaches _globals and allocates this instance's widget
     * wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
    int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }
    /**
     * True while an instance is current, which is between onResume or create and the next real
     * pause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }
/**
 * Empty body. The consent steps in ResumableSub_InitAD wait for an event of this name and read its
 * boolean from the result array.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * State machine behind the Apply button. Each case sets the next state and breaks, and a return
 * suspends it until a WaitFor resumes it. catchState names the state that an exception jumps to,
 * and 0 means rethrow.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(com.obtafen.keep.screen.on.main parent) {
this.parent = parent;
}
com.obtafen.keep.screen.on.main parent;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("", "Button1_Click",0);
break;

case 1:
// Arms catchState 5, so a failure of the analytics call in state 3 is only logged and the flow
// goes on at 6.
this.state = 6;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 6;
this.catchState = 5;
main._analytics.RunMethod("onEvent",new Object[]{main._getcontextobject().getObject(),"Button1_Click"});
break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("",Common.LastException(main.mostCurrent.activityBA).getMessage(),0);
break;

case 6:
this.state = 7;
this.catchState = 0;
break;

case 7:
this.state = 30;
// Settings.System.canWrite exists only from API 23 (M). Older devices go straight to writing (9),
// a device with the permission goes to 17, and one without it goes to the dialog at 25.
if (Phone.getSdkVersion()<android.os.Build.VERSION_CODES.M) { 
this.state = 9;
}else if (BA.ObjectToBoolean(main._shortcuthelper.RunMethod("canWrite",(Object[])(Common.Null)))) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 9:
this.state = 10;
// The flag is set before writing, so the next resume treats this as a settings change and runs the
// interstitial branch.
main._pendingwritesettings = true;
break;

case 10:
this.state = 15;
// An empty selection only logs, and nothing is written.
if (!main.mostCurrent._spinner1.getSelectedItem().equals("")) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
// Label to milliseconds to system setting. For example, the localized "10 Minutes" becomes
// 1000*60*10 = 600000 and is written as screen_off_timeout.
main._set_screen_off_timeout(main._get_timeout_from_str(main.mostCurrent._spinner1.getSelectedItem()));
// The toast is shown after the call returns, and _set_screen_off_timeout logs any failure without
// rethrowing it.
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._localizer._localize("Sleep time is updated!")),true);
break;

case 14:
this.state = 15;
Common.LogImpl("","Not select",0);
break;

case 15:
this.state = 30;
break;

case 17:
this.state = 18;
main._pendingwritesettings = true;
break;

case 18:
this.state = 23;
if (!main.mostCurrent._spinner1.getSelectedItem().equals("")) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
main._set_screen_off_timeout(main._get_timeout_from_str(main.mostCurrent._spinner1.getSelectedItem()));
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._localizer._localize("Sleep time is updated!")),true);
break;

case 22:
this.state = 23;
Common.LogImpl("","Not select",0);
break;

case 23:
this.state = 30;
break;

case 25:
this.state = 26;
// Shows the permission dialog without blocking, then suspends at WaitFor. The sub resumes at 31,
// which reads the dialog response from result[0].
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._localizer._localize("You need write system settings.")),BA.ObjectToCharSequence(starter._localizer._localize("Permission")),starter._localizer._localize(""),starter._localizer._localize("Cancel"),"",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),main.processBA,false);
Common.WaitFor("", main.processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 26;
_result = (Integer) result[0];
break;

case 26:
this.state = 29;
// Only the positive answer opens the settings screen, and any other response ends the sub at 30.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
main._pendingwritesettings = true;
_in = new IntentWrapper();
// Opens the per-app write-settings screen addressed by a package: URI. The pending flag makes the
// return to the app go through the interstitial branch.
_in.Initialize("android.settings.action.MANAGE_WRITE_SETTINGS","package:"+B4AApplication.getPackageName());
Common.StartActivity(main.processBA,_in.getObject());
break;

case 29:
this.state = 30;
break;

case 30:
this.state = -1;
break;

            }
        }
        catch (Exception e) {
            // With no catch armed the exception propagates. Otherwise it jumps to the armed state
            // and is stored so that LastException can report it.
            if (catchState == 0)
                throw e;
            state = catchState;
            main.processBA.setLastException(e);
        }
    }
}
}
/**
 * Loads the Main layout and Page1 into the tab strip, localizes and fills the widgets, starts the
 * ad setup, initializes analytics, checks the app label, installs the shortcut and makes the
 * notification match the checkbox.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
String _s = "";
// Initializes the helper with the activity context, so that canWrite and shortcutIcon defined in
// this class can be called on it by name.
if (anywheresoftware.b4a.keywords.Common.Not(_shortcuthelper.IsInitialized())) { 
_shortcuthelper.InitializeContext(processBA);
 };
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// Page1 must be loaded before _load_res, which reads its spinner, labels, buttons and tab text
// views.
mostCurrent._tabstrip1.LoadLayout("Page1",BA.ObjectToCharSequence(""));
_load_res(_firsttime);
mostCurrent._tabstrip1.ScrollTo(0,true);
_initad();
// The analytics class is loaded by name. A failure here is only logged, and every later analytics
// call has its own try.
try {
_analytics.InitializeStatic("com.umeng.analytics.MobclickAgent");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("","",0);
 };
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_s = "";
try {
_s = _pm.GetApplicationLabel("");
anywheresoftware.b4a.keywords.Common.LogImpl("",""+_s,0);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
// If reading the label throws, the activity is finished. The check below also finishes it whenever
// the label differs from the fixed title.
mostCurrent._activity.Finish();
 };
if ((_s).equals("Keep Awake") == false) { 
mostCurrent._activity.Finish();
 };
_createshortcut();
// Shows or cancels the notification to match the checkbox, which _load_res checks for each new
// instance.
if (mostCurrent._notificationcheckbox.getChecked()) { 
_show_notification();
 }else {
_hide_notification();
 };
return "";
}
/**
 * Hides only the panels that have been initialized. The ad panels exist only after the native ad
 * setup has run.
 */
public static String  _hideadpanels() throws Exception{
if (mostCurrent._adpanel.IsInitialized()) { 
mostCurrent._adpanel.setVisible(false);};
if (mostCurrent._nativeadpanel.IsInitialized()) { 
mostCurrent._nativeadpanel.setVisible(false);};
return "";
}
/**
 * Reports the pause to analytics, then applies the checkbox state to the notification again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
_analytics.RunMethod("onPause",new Object[]{_getcontextobject().getObject()});
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
if (mostCurrent._notificationcheckbox.getChecked()) { 
_show_notification();
 }else {
_hide_notification();
 };
return "";
}
/**
 * Acts on any new starting intent, reports the resume, reselects the spinner from the live system
 * value (it may have changed outside the app) and then picks an ad.
 */
public static String  _activity_resume() throws Exception{
_handlestartintent();
try {
_analytics.RunMethod("onResume",new Object[]{_getcontextobject().getObject()});
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_refreshtimeoutspinner();
// Example: returning from settings shows or loads the interstitial and clears _resumedbefore. The
// next resume only sets it back to true, and the resume after that shows the open ad. Since
// _process_globals starts it as true, the first resume of a process shows the open ad.
if (_pendingwritesettings) { 
try {
if (mostCurrent._interstitialad.getReady()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","ShowAD",0);
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","LoadAD",0);
_loadinterstitialad();
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("",""+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
_pendingwritesettings = false;
_resumedbefore = false;
 }else if(_resumedbefore) { 
_adshelper._showopenad(1);
 }else {
_resumedbefore = true;
 };
return "";
}
/**
 * MENU shows the interstitial, or loads it when it is not ready. BACK toggles the exit panel. Both
 * return true, so onKeyDown consumes them and the back key never reaches finish, and every other
 * key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
try {
_analytics.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"menu_click"});
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
try {
if (mostCurrent._interstitialad.getReady()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("","ShowAD",0);
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("","LoadAD",0);
_loadinterstitialad();
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("",""+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return true;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
try {
_analytics.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"back_click"});
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("","",0);
// showExit is queued and runs after this handler and onKeyDown have returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"showExit");
return true;
 };
return false;
}
/**
 * Opens this package's store details page through a market: intent. A failure to start it is
 * logged only.
 */
public static String  _btn3_click() throws Exception{
IntentWrapper _market = null;
try {
_market = new IntentWrapper();
_market.Initialize("android.intent.action.VIEW","market://details?id="+B4AApplication.getPackageName());
Common.StartActivity(processBA,_market.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btn4_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the Apply state machine with no parent, because it reaches everything through main's
 * statics. It runs up to its first WaitFor and continues when the dialog result arrives.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
public static String  _button2_click() throws Exception{
try {
_analytics.RunMethod("onEvent",new Object[]{_getcontextobject().getObject(),"Button2_Click"});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// Set before the browser opens, so coming back runs the interstitial branch in _activity_resume.
_pendingwritesettings = true;
Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
return "";
}
/**
 * The icon glyph is drawn in the Material Icons typeface. Pop closes only the typeface span, so
 * the colour also covers the space and the text, and PopAll closes the rest.
 */
public static CSBuilder  _buildmaterialicontext(String _icon,String _text,int _color) throws Exception{
CSBuilder _cs = new CSBuilder();
_cs.Initialize().Color(_color).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
return _cs.PopAll();
}
/**
 * Same layout as _buildmaterialicontext, but the glyph uses the FontAwesome typeface.
 */
public static CSBuilder  _buildfontawesometext(String _icon,String _text,int _color) throws Exception{
CSBuilder _cs = new CSBuilder();
_cs.Initialize().Color(_color).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(_icon)).Pop().Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(_text));
return _cs.PopAll();
}
/**
 * This handler and the three after it only log the interstitial events they receive.
 */
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","Failed: "+_errorcode,0);
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","IAd received. Now wait for the right moment to show the ad.",0);
return "";
}
/**
 * Starts the ad setup state machine, which runs until its first WaitFor and then continues on
 * events.
 */
public static void  _initad() throws Exception{
ResumableSub_InitAD rsub = new ResumableSub_InitAD(null);
rsub.resume(processBA, null);
}
/**
 * Initializes the ads helper and waits for the mobile ads SDK. It refreshes consent when the
 * status is UNKNOWN or REQUIRED and shows the consent form when it is still required and
 * available, then fetches the open ad and loads the interstitial and native ads.
 */
public static class ResumableSub_InitAD extends BA.ResumableSub {
public ResumableSub_InitAD(com.obtafen.keep.screen.on.main parent) {
this.parent = parent;
}
com.obtafen.keep.screen.on.main parent;
AdViewWrapper.MobileAdsWrapper _mobileads = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("","InitAD",0);
main._adshelper._initialize(main.processBA);
_mobileads = new AdViewWrapper.MobileAdsWrapper();
// Suspends until mobileads_ready is raised for the Initialize call, then resumes at 8.
Common.WaitFor("mobileads_ready", main.processBA, this, _mobileads.Initialize(main.processBA));
this.state = 8;
return;
case 8:
this.state = 1;
break;

case 1:
this.state = 4;
if (main._adshelper._getconsentstatus().equals("UNKNOWN") || main._adshelper._getconsentstatus().equals("REQUIRED")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Suspends until the consent request completes. The boolean result is stored but does not change
// the next step.
Common.WaitFor("complete", main.processBA, this, main._adshelper._requestconsentinformation(false));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
break;

case 4:
this.state = 7;
// The status is read again after the refresh, so the form is shown only if consent is still
// required.
if (main._adshelper._getconsentstatus().equals("REQUIRED") && main._adshelper._getconsentformavailable()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", main.processBA, this, main._adshelper._showconsentform());
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
break;

case 7:
this.state = -1;
Common.LogImpl("","Consent: "+main._adshelper._getconsentstatus(),0);
// The "OpenAd" prefix given here matches the openad_ handlers below.
main._adshelper._fetchopenad("",main.getObject(),"OpenAd");
// The interstitial must be initialized before _loadinterstitialad, which does nothing otherwise.
main.mostCurrent._interstitialad.Initialize(main.mostCurrent.activityBA,"","");
_loadinterstitialad();
_loadunifiednativead();
break;

            }
        }
    }
}
/**
 * Localizes the title, first tab, menu, label, buttons and the ten timeout labels. It fills the
 * spinner and selects the current system value, and builds the notification checkbox inside a
 * panel placed in the settings dialog.
 */
public static String  _load_res(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tablabel = null;
anywheresoftware.b4a.keywords.Common.LogImpl("",""+starter._localizer._getlanguage(),0);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(starter._localizer._localize("Keep Awake")));
_tablabel = new anywheresoftware.b4a.objects.LabelWrapper();
// Takes the first tab's TextView, which _gettabtextviews finds through reflection, and gives it an
// icon plus text.
_tablabel.setObject((android.widget.TextView)(_gettabtextviews(mostCurrent._tabstrip1).Get(0)));
_tablabel.setText(BA.ObjectToCharSequence(_buildmaterialicontext(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe425)),starter._localizer._localize("Sleep Timer"),anywheresoftware.b4a.keywords.Common.Colors.Black).getObject()));
// The entry is held by addMenuItem until onCreateOptionsMenu builds the real menu.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(starter._localizer._localize("Setting")),"");
mostCurrent._label1.setText(BA.ObjectToCharSequence(_buildmaterialicontext(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0xe425)),starter._localizer._localize("Sleep Time :"),anywheresoftware.b4a.keywords.Common.Colors.White).getObject()));
_timeoutnever = starter._localizer._localize("Never Sleep");
_timeout60min = starter._localizer._localize("60 Minutes");
_timeout30min = starter._localizer._localize("30 Minutes");
_timeout25min = starter._localizer._localize("25 Minutes");
_timeout20min = starter._localizer._localize("20 Minutes");
_timeout15min = starter._localizer._localize("15 Minutes");
_timeout10min = starter._localizer._localize("10 Minutes");
_timeout5min = starter._localizer._localize("5 Minutes");
_timeout1min = starter._localizer._localize("1 Minute");
_timeout30sec = starter._localizer._localize("30 Seconds");
mostCurrent._spinner1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._spinner1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// These are the same ten labels the conversion helpers switch on. The selection is found by text,
// so the display order can change without breaking it.
mostCurrent._spinner1.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_timeoutnever,_timeout60min,_timeout30min,_timeout25min,_timeout20min,_timeout15min,_timeout10min,_timeout5min,_timeout1min,_timeout30sec}));
// System milliseconds to label to index. For example, 300000 becomes _timeout5min and then index
// 7. A value not in the list, such as 120000, gives the empty string, and the index lookup then
// returns -1 unless an item has that text.
mostCurrent._spinner1.setSelectedIndex(_get_index_from_str(_get_str_from_timeout(_get_screen_off_timeout())));
mostCurrent._button1.setText(BA.ObjectToCharSequence(starter._localizer._localize("Apply")));
mostCurrent._button2.setText(BA.ObjectToCharSequence(starter._localizer._localize("More Apps")));
// _globals allocates a fresh wrapper for each activity instance, so this branch runs at every
// create and the box starts checked each time.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._notificationcheckbox.IsInitialized())) { 
mostCurrent._notificationcheckbox.Initialize(mostCurrent.activityBA,"");
mostCurrent._notificationcheckbox.setChecked(true);
 };
mostCurrent._notificationcheckbox.setText(BA.ObjectToCharSequence(starter._localizer._localize("Show Notification")));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._checkboxpanel.IsInitialized())) { 
mostCurrent._checkboxpanel.Initialize(mostCurrent.activityBA,"");
 };
// The view is detached before it is added again, so calling this a second time does not add a view
// that already has a parent.
mostCurrent._notificationcheckbox.RemoveView();
// portrait and landscape swap the percentage axes
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA) > anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)) { 
// Example: on a 1080x1920 portrait screen the checkbox is 864x192. In landscape at 1920x1080 the
// swapped axes give 80% of 1080 = 864 and 10% of 1920 = 192, so the size stays the same.
mostCurrent._checkboxpanel.AddView(mostCurrent._notificationcheckbox.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA));
 }else {
mostCurrent._checkboxpanel.AddView(mostCurrent._notificationcheckbox.getObject(),0,0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
 };
// The panel is detached before it goes into the dialog, for the same reason as the checkbox above.
mostCurrent._checkboxpanel.RemoveView();
if (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA) > anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)) { 
mostCurrent._settingdialog.AddView(mostCurrent._checkboxpanel.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(10,mostCurrent.activityBA));
 }else {
mostCurrent._settingdialog.AddView(mostCurrent._checkboxpanel.getObject(),anywheresoftware.b4a.keywords.Common.PerYToCurrent(80,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
 };
return "";
}
/**
 * Does nothing until ResumableSub_InitAD has initialized the interstitial.
 */
public static String  _loadinterstitialad() throws Exception{
if (mostCurrent._interstitialad.IsInitialized()) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);};
return "";
}
/**
 * Starts the native ad state machine, which suspends until an ad is loaded.
 */
public static void  _loadunifiednativead() throws Exception{
ResumableSub_LoadUnifiedNativeAd rsub = new ResumableSub_LoadUnifiedNativeAd(null);
rsub.resume(processBA, null);
}
/**
 * Builds the hidden exit panel with Rate and Exit buttons. It then creates an AdLoader through
 * reflection and waits for a native ad, lays out its headline, body, call-to-action, icon and
 * media views, and attaches it hidden. _showexit shows both panels together.
 */
public static class ResumableSub_LoadUnifiedNativeAd extends BA.ResumableSub {
public ResumableSub_LoadUnifiedNativeAd(com.obtafen.keep.screen.on.main parent) {
this.parent = parent;
}
com.obtafen.keep.screen.on.main parent;
ColorDrawable _cdw = null;
ButtonWrapper _btn3 = null;
ButtonWrapper _btn4 = null;
String _adunitid = "";
JavaObject _ctxt = null;
JavaObject _builder = null;
Object _onunifiedadloadedlistener = null;
JavaObject _listener = null;
JavaObject _videooptions = null;
JavaObject _adloader = null;
JavaObject _adrequestbuilder = null;
String _methodname = "";
Object[] _args = null;
JavaObject _nativeunifiedad = null;
JavaObject _nativeunifiedadview = null;
PanelWrapper _content = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
JavaObject _logo = null;
PanelWrapper _logoview = null;
LabelWrapper _lblad = null;
PanelWrapper _contenttv = null;
JavaObject _vid = null;
JavaObject _mediaview = null;
List _images = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cdw = new ColorDrawable();
_cdw.Initialize(Common.Colors.Black,Common.DipToCurrent(10));
main.mostCurrent._adpanel.Initialize(main.mostCurrent.activityBA,"panelAd");
main.mostCurrent._adpanel.setBackground(_cdw.getObject());
main.mostCurrent._adpanel.setVisible(false);
_btn3 = new ButtonWrapper();
_btn3.Initialize(main.mostCurrent.activityBA,"btn3");
_btn3.setText(BA.ObjectToCharSequence(starter._localizer._localize("Rate me!")));
// Positions are screen-width percentages even inside the panel. The buttons span 8 to 38 and 58 to
// 88, and the panel itself is 96% wide starting at 2%.
main.mostCurrent._adpanel.AddView(_btn3.getObject(),Common.PerXToCurrent(8.0F,main.mostCurrent.activityBA),0,Common.PerXToCurrent(30.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
_btn4 = new ButtonWrapper();
_btn4.Initialize(main.mostCurrent.activityBA,"btn4");
_btn4.setText(BA.ObjectToCharSequence(starter._localizer._localize("Exit")));
main.mostCurrent._adpanel.AddView(_btn4.getObject(),Common.PerXToCurrent(58.0F,main.mostCurrent.activityBA),0,Common.PerXToCurrent(30.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
main.mostCurrent._activity.AddView(main.mostCurrent._adpanel.getObject(),Common.PerXToCurrent(2.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(68.0F,main.mostCurrent.activityBA),Common.PerXToCurrent(96.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
_adunitid = "";
_ctxt = new JavaObject();
_ctxt.InitializeContext(main.processBA);
_builder = new JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",new Object[]{_ctxt.getObject(),_adunitid});
// Creates a proxy for the loaded-ad listener interface. Its calls arrive as UnifiedAdLoaded
// events, which the WaitFor below waits for. The replace turns the path form of the name into the
// dotted class name.
_onunifiedadloadedlistener = _builder.CreateEventFromUI(main.processBA,"com/google/android/gms/ads/nativead/NativeAd.OnNativeAdLoadedListener".replace("/","."),"UnifiedAdLoaded",Common.Null);
_builder.RunMethod("forNativeAd",new Object[]{_onunifiedadloadedlistener});
_listener = new JavaObject();
// MyAdListener is built by name with the "UnifiedNativeAd" prefix, so its callbacks reach the
// unifiednativead_ handlers.
_listener.InitializeNewInstance(B4AApplication.getPackageName()+".main$MyAdListener",new Object[]{"UnifiedNativeAd"});
_builder.RunMethod("withAdListener",new Object[]{_listener.getObject()});
_videooptions = new JavaObject();
_videooptions.InitializeNewInstance("com.google.android.gms.ads.nativead.NativeAdOptions.Builder",(Object[])(Common.Null));
_builder.RunMethod("withNativeAdOptions",new Object[]{_videooptions.RunMethodJO("setAdChoicesPlacement",new Object[]{2}).RunMethodJO("build",(Object[])(Common.Null)).getObject()});
_adloader = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_builder.RunMethod("build",(Object[])(Common.Null)));
_adrequestbuilder = new JavaObject();
_adrequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder".replace("/","."),(Object[])(Common.Null));
_adloader.RunMethod("loadAd",new Object[]{_adrequestbuilder.RunMethod("build",(Object[])(Common.Null))});
// Suspends until the listener fires. result[0] holds the interface method name and result[1] its
// arguments.
Common.WaitFor("unifiedadloaded_event", main.processBA, this, _builder.getObject());
this.state = 27;
return;
case 27:
this.state = 1;
_methodname = (String) result[0];
_args = (Object[]) result[1];
break;

case 1:
this.state = 6;
// With no arguments the sub returns from state 3 without building anything, and it is never
// resumed again.
if (_args == null) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// The first argument of the listener call is the loaded native ad.
_nativeunifiedad = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_args[0]);
_nativeunifiedadview = new JavaObject();
_nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/nativead/NativeAdView".replace("/","."),new Object[]{_ctxt.getObject()});
// The NativeAdView becomes the native ad panel and replaces the empty wrapper from _globals.
main.mostCurrent._nativeadpanel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),(ViewGroup) _nativeunifiedadview.getObject());
_content = new PanelWrapper();
_content.Initialize(main.mostCurrent.activityBA,"");
main.mostCurrent._nativeadpanel.AddView(_content.getObject(),0,0,Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(42.0F,main.mostCurrent.activityBA));
_lbl1 = new LabelWrapper();
_lbl1.Initialize(main.mostCurrent.activityBA,"");
_lbl1.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getHeadline",(Object[])(Common.Null))));
_lbl1.setPadding(new int[]{0,0,0,0});
_lbl1.setColor(Common.Colors.White);
_lbl1.setTextColor(Common.Colors.Black);
_lbl1.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_lbl1.setTextSize(13.0F);
// Example at 1080x1920: x = 10% of height = 192, and width = 1080 - 384 = 696. The label therefore
// ends at 888, where the call-to-action square begins, with the icon square on its left.
_content.AddView(_lbl1.getObject(),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(1.0F,main.mostCurrent.activityBA),Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA)-Common.PerYToCurrent(20.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(5.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setHeadlineView",new Object[]{_lbl1.getObject()});
_lbl2 = new LabelWrapper();
_lbl2.Initialize(main.mostCurrent.activityBA,"");
_lbl2.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getBody",(Object[])(Common.Null))));
_lbl2.setPadding(new int[]{0,0,0,0});
_lbl2.setColor(Common.Colors.White);
_lbl2.setTextColor(Common.Colors.Black);
_lbl2.setTypeface(TypefaceWrapper.DEFAULT);
_lbl2.setTextSize(11.0F);
_content.AddView(_lbl2.getObject(),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(6.0F,main.mostCurrent.activityBA),Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA)-Common.PerYToCurrent(20.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(5.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setBodyView",new Object[]{_lbl2.getObject()});
_lbl3 = new LabelWrapper();
_lbl3.Initialize(main.mostCurrent.activityBA,"");
_lbl3.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getCallToAction",(Object[])(Common.Null))));
_lbl3.setPadding(new int[]{0,0,0,0});
_lbl3.setColor(Common.Colors.Blue);
_lbl3.setTextColor(Common.Colors.White);
_lbl3.setTypeface(TypefaceWrapper.DEFAULT);
_lbl3.setTextSize(12.0F);
_lbl3.setGravity(Common.Gravity.CENTER);
// A square 10% of the screen height on a side, flush with the right edge.
_content.AddView(_lbl3.getObject(),Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA)-Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(1.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setCallToActionView",new Object[]{_lbl3.getObject()});
_logo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_nativeunifiedad.RunMethod("getIcon",(Object[])(Common.Null)));
break;

case 7:
this.state = 12;
// The icon may be absent. In that case a white placeholder fills its space, and no icon view is
// registered.
if (_logo.IsInitialized()) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
_logoview = new PanelWrapper();
_logoview.Initialize(main.mostCurrent.activityBA,"");
_logoview.setBackground((Drawable) _logo.RunMethod("getDrawable",(Object[])(Common.Null)));
_content.AddView(_logoview.getObject(),0,Common.PerYToCurrent(1.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setIconView",new Object[]{_logoview.getObject()});
break;

case 11:
this.state = 12;
_logoview = new PanelWrapper();
_logoview.Initialize(main.mostCurrent.activityBA,"");
_logoview.setColor(Common.Colors.White);
_content.AddView(_logoview.getObject(),0,Common.PerYToCurrent(1.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(10.0F,main.mostCurrent.activityBA));
break;

case 12:
this.state = 13;
_lblad = new LabelWrapper();
_lblad.Initialize(main.mostCurrent.activityBA,"");
_lblad.setTextSize(14.0F);
_lblad.setTextColor(Common.Colors.Black);
_lblad.setColor(Common.Colors.White);
_lblad.setText(BA.ObjectToCharSequence(""));
_lblad.setPadding(new int[]{0,0,0,0});
_lblad.setGravity(Common.Gravity.CENTER);
// A 25x16 dip label in the top-left corner, over the icon area.
_content.AddView(_lblad.getObject(),0,0,Common.DipToCurrent(25),Common.DipToCurrent(16));
_contenttv = new PanelWrapper();
_contenttv.Initialize(main.mostCurrent.activityBA,"");
_content.AddView(_contenttv.getObject(),0,Common.PerYToCurrent(11.0F,main.mostCurrent.activityBA),Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(30.0F,main.mostCurrent.activityBA));
// The presence of a video controller decides between a video media view and the image path.
_vid = AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_nativeunifiedad.RunMethodJO("getMediaContent",(Object[])(Common.Null)).RunMethod("getVideoController",(Object[])(Common.Null)));
break;

case 13:
this.state = 26;
if (_vid.IsInitialized()) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 26;
Common.LogImpl("","Video AD",0);
_mediaview = new JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_contenttv.setColor(Common.Colors.White);
_contenttv.AddView((View) _mediaview.getObject(),0,0,Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(30.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setMediaView",new Object[]{_mediaview.getObject()});
break;

case 17:
this.state = 18;
Common.LogImpl("","Image AD",0);
_images = AbsObjectWrapper.ConvertToWrapper(new List(),(java.util.List) _nativeunifiedad.RunMethod("getImages",(Object[])(Common.Null)));
break;

case 18:
this.state = 25;
if (_images.IsInitialized()) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 24;
// A media view is added for images only when the ad supplies at least one.
if (_images.getSize()>0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_mediaview = new JavaObject();
_mediaview.InitializeNewInstance("com/google/android/gms/ads/nativead/MediaView".replace("/","."),new Object[]{_ctxt.getObject()});
_contenttv.setColor(Common.Colors.White);
_contenttv.AddView((View) _mediaview.getObject(),0,0,Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(30.0F,main.mostCurrent.activityBA));
_nativeunifiedadview.RunMethod("setImageView",new Object[]{_mediaview.getObject()});
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = -1;
// setNativeAd is called after all the asset views are registered. The panel is then added hidden
// at 25% from the top with 42% of the height.
_nativeunifiedadview.RunMethod("setNativeAd",new Object[]{_nativeunifiedad.getObject()});
main.mostCurrent._nativeadpanel.setColor(Common.Colors.Black);
main.mostCurrent._nativeadpanel.setVisible(false);
main.mostCurrent._activity.AddView(main.mostCurrent._nativeadpanel.getObject(),0,Common.PerYToCurrent(25.0F,main.mostCurrent.activityBA),Common.PerXToCurrent(100.0F,main.mostCurrent.activityBA),Common.PerYToCurrent(42.0F,main.mostCurrent.activityBA));
break;

            }
        }
    }
}
/**
 * This handler and the two below have empty bodies. The state machines above wait for events of
 * these names and read the values from their result arrays.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _mobileads_ready() throws Exception{
}
public static void  _unifiedadloaded_event(String _methodname,Object[] _args) throws Exception{
}
/**
 * Shows the settings dialog, which holds the checkbox panel that _load_res placed in it.
 */
public static String  _mnu_click() throws Exception{
mostCurrent._settingdialog.Show(starter._localizer._localize("Setting"),starter._localizer._localize(""),"","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
public static String  _nativead_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","NativeAd_AdOpened",0);
return "";
}
public static String  _nativead_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","NativeAd_FailedToReceiveAd: "+_errorcode,0);
return "";
}
public static String  _nativead_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","NativeAd_ReceiveAd",0);
return "";
}
/**
 * Logs the open ad failure in green, passing the error through SmartStringFormatter.
 */
public static String  _openad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","OpenAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_error),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _openad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","OpenAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _unifiednativead_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","UnifiedNativeAd_AdOpened",0);
return "";
}
public static String  _unifiednativead_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","UnifiedNativeAd_FailedToReceiveAd: "+_errorcode,0);
return "";
}
public static String  _unifiednativead_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("","UnifiedNativeAd_ReceiveAd",0);
return "";
}
/**
 * Writes screen_off_timeout through Settings.System.putInt on the context's content resolver. Any
 * exception is logged and swallowed, so callers cannot tell whether the write worked.
 */
public static String  _set_screen_off_timeout(int _timeout) throws Exception{
JavaObject _systemsettings = null;
try {
_systemsettings = new JavaObject();
_systemsettings.InitializeStatic("android.provider.Settings.System");
_systemsettings.RunMethod("putInt",new Object[]{_getcontextobject().RunMethod("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),"screen_off_timeout",_timeout});
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("","Set_screen_off_timeout fail",0);
 };
return "";
}
/**
 * Scans every spinner item and keeps the last index whose text equals the argument, or -1 when
 * none does.
 */
public static int  _get_index_from_str(String _str) throws Exception{
int _i = 0;
int _ret = 0;
_i = 0;
_ret = -1;
{
final int step5 = 1;
final int limit5 = mostCurrent._spinner1.getSize()-1;
_i = 0 ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = _i + step5 ) {
if (mostCurrent._spinner1.GetItem(_i).equals(_str)) { 
_ret = _i;
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("","index:"+BA.NumberToString(_ret),0);
return _ret;
}
/**
 * Reads the setting twice, once to log it and once to return it. 0 is the default when the setting
 * is missing.
 */
public static int  _get_screen_off_timeout() throws Exception{
JavaObject _systemsettings = null;
_systemsettings = new JavaObject();
_systemsettings.InitializeStatic("android.provider.Settings.System");
anywheresoftware.b4a.keywords.Common.LogImpl("","Get_screen_off_timeout:"+BA.ObjectToString(_systemsettings.RunMethod("getInt",new Object[]{_getcontextobject().RunMethod("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),"screen_off_timeout",0})),0);
return (int) (BA.ObjectToNumber(_systemsettings.RunMethod("getInt",new Object[]{_getcontextobject().RunMethod("getContentResolver",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),"screen_off_timeout",0})));
}
public static String  _get_str_from_timeout(int _timeout) throws Exception{
String _str = "";
_str = "";
// switchObjectToInt returns the position of the matching value in the list. For example, 900000 is
// at position 5 and gives _timeout15min. A value with no match selects no case and returns the
// empty string.
switch (BA.switchObjectToInt(_timeout,_getnevertimeout(),3600000,1800000,1500000,1200000,900000,600000,300000,60000,30000)) {
case 0: {
_str = _timeoutnever;
 break; }
case 1: {
_str = _timeout60min;
 break; }
case 2: {
_str = _timeout30min;
 break; }
case 3: {
_str = _timeout25min;
 break; }
case 4: {
_str = _timeout20min;
 break; }
case 5: {
_str = _timeout15min;
 break; }
case 6: {
_str = _timeout10min;
 break; }
case 7: {
_str = _timeout5min;
 break; }
case 8: {
_str = _timeout1min;
 break; }
case 9: {
_str = _timeout30sec;
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("","timeout str:"+_str,0);
return _str;
}
/**
 * Inverse of _get_str_from_timeout. For example, the 25-minute label gives 1000*60*25 = 1500000,
 * and an unknown label returns 0.
 */
public static int  _get_timeout_from_str(String _timeoutstr) throws Exception{
int _timeout = 0;
_timeout = 0;
switch (BA.switchObjectToInt(_timeoutstr,_timeoutnever,_timeout60min,_timeout30min,_timeout25min,_timeout20min,_timeout15min,_timeout10min,_timeout5min,_timeout1min,_timeout30sec)) {
case 0: {
// "Never" is stored as Integer.MAX_VALUE, which _getnevertimeout returns, so the reverse lookup
// also matches it at position 0.
_timeout = _getnevertimeout();
 break; }
case 1: {
_timeout = 1000*60*60;
 break; }
case 2: {
_timeout = 1000*60*30;
 break; }
case 3: {
_timeout = 1000*60*25;
 break; }
case 4: {
_timeout = 1000*60*20;
 break; }
case 5: {
_timeout = 1000*60*15;
 break; }
case 6: {
_timeout = 1000*60*10;
 break; }
case 7: {
_timeout = 1000*60*5;
 break; }
case 8: {
_timeout = 1000*60*1;
 break; }
case 9: {
_timeout = 1000*30;
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("","timeout:"+BA.NumberToString(_timeout),0);
return _timeout;
}
public static String  _refreshtimeoutspinner() throws Exception{
// Runs at every resume, so a timeout changed outside the app shows up in the spinner.
mostCurrent._spinner1.setSelectedIndex(_get_index_from_str(_get_str_from_timeout(_get_screen_off_timeout())));
return "";
}
/**
 * Toggles the exit panel and makes the native ad panel follow it. It does nothing before the
 * native ad setup has created the panel.
 */
public static String  _showexit() throws Exception{
if (mostCurrent._adpanel.IsInitialized()) { 
mostCurrent._adpanel.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._adpanel.getVisible()));
if (mostCurrent._nativeadpanel.IsInitialized()) { 
mostCurrent._nativeadpanel.setVisible(mostCurrent._adpanel.getVisible());};
 };
return "";
}
/**
 * Keeps the page indicator on the tab the user swiped to.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
mostCurrent._b4xpageindicator1._setcurrentpage(_position);
return "";
}
/**
 * Allocates fresh wrappers for each activity instance before activity_create. LoadLayout then
 * binds the designer views to these fields.
 */
public static String  _globals() throws Exception{
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._b4xpageindicator1 = new b4xpageindicator();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._notificationcheckbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._settingdialog = new InputDialog.CustomDialog2();
mostCurrent._interstitialad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._nativeadpanel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Runs the three modules' process globals once. Checked exceptions are wrapped, so the lifecycle
 * caller needs no throws clause.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
        processGlobalsRun = true;
        try {
            _process_globals();
            starter._process_globals();
            firebasemessaging._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * _resumedbefore starts as true, so the first resume of a process goes to the open ad branch.
 */
public static String  _process_globals() throws Exception{
_analytics = new JavaObject();
_shortcuthelper = new JavaObject();
_pendingwritesettings = false;
_resumedbefore = true;
_lastintent = new IntentWrapper();
_timeoutnever = "";
_timeout60min = "";
_timeout30min = "";
_timeout25min = "";
_timeout20min = "";
_timeout15min = "";
_timeout10min = "";
_timeout5min = "";
_timeout1min = "";
_timeout30sec = "";
_notification = new NotificationWrapper();
_adshelper = new com.obtafen.keep.screen.on.adshelper();
return "";
}
// XORs the data with the package name, version name, version code and a value derived from i
public static String decodeString(final byte[] data, final int i) throws Exception {
    // The work happens in the instance initializer of a throwaway Runnable, and run is empty. The
    // XOR changes the caller's array in place.
    new Runnable() {
        {
            // Integer division gives every block of eight consecutive i values the same seed. For
            // example, i = 0 to 7 all give the same key part.
            int seed = i / 8 + 178084;
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.bb[1].length == 0)
                    main.bb[1] = "".getBytes("UTF8");
                main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The seed is split into four bytes, most significant first.
            main.bb[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int part = 0; part < 4; part++) {
                try {
                    // Each key part is repeated cyclically over the data, and the four parts are
                    // applied one after another.
                    for (int index = 0; index < data.length; index++)
                        data[index] ^= main.bb[part][index % main.bb[part].length];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {}
    };
    // The XORed bytes are read as UTF-8.
    return new String(data, "UTF8");
}
/**
 * Handles only an intent that differs from the last handled one. If its "body" extra contains an
 * https or http address, it opens a browser on the text from that address's first character to the
 * end.
 */
public static String  _handlestartintent() throws Exception{
IntentWrapper _in = null;
String _s = "";
String _url = "";
_in = mostCurrent._activity.GetStartingIntent();
anywheresoftware.b4a.keywords.Common.LogImpl("",_in.ExtrasToString(),0);
if (_lastintent.equals(_in)==false) { 
_lastintent = _in;
if (_in.HasExtra("body")) { 
_s = BA.ObjectToString(_in.GetExtra("body"));
if (_s.contains("https://")) { 
// https is checked first, so a body holding both schemes opens from its first https occurrence.
_url = _s.substring(_s.indexOf("https://"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
 }else if(_s.contains("http://")) { 
_url = _s.substring(_s.indexOf("http://"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,Phone.PhoneIntents.OpenBrowser(_url));
 };
 };
 };
return "";
}
/**
 * Runs once per install, guarded by a stored preference. It broadcasts a launcher install-shortcut
 * intent with the target component, the app label and a resized icon, and then records that it is
 * done.
 */
public static String  _createshortcut() throws Exception{
preferenceactivity.PreferenceManager _manager = new preferenceactivity.PreferenceManager();
IntentWrapper _shortcutintent = null;
IntentWrapper _installintent = null;
CanvasWrapper.BitmapWrapper _icon = null;
if (_manager.GetBoolean("kashortcutinstalled")) { 
return "";
 };
Common.LogImpl("","",0);
_shortcutintent = new IntentWrapper();
_shortcutintent.Initialize("","");
_shortcutintent.SetComponent(B4AApplication.getPackageName()+"/.main");
_installintent = new IntentWrapper();
_installintent.Initialize("","");
_installintent.PutExtra("android.intent.extra.shortcut.INTENT",_shortcutintent.getObject());
_installintent.PutExtra("android.intent.extra.shortcut.NAME",B4AApplication.getLabelName());
// The asset bitmap is resized by shortcutIcon below, which is called through the helper
// initialized in _activity_create.
_icon = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),(Bitmap) _shortcuthelper.RunMethod("shortcutIcon",new Object[]{Common.LoadBitmap(File.getDirAssets(),"icons.png").getObject()}));
_installintent.PutExtra("android.intent.extra.shortcut.ICON",_icon.getObject());
_installintent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
Phone.SendBroadcastIntent(_installintent.getObject());
_manager.SetBoolean("kashortcutinstalled",true);
return "";
}
/**
 * Builds the notification through nb6, with a 24 dip icon and this activity as the tap target. It
 * posts with id 4, the same id that _hide_notification cancels.
 */
public static String  _show_notification() throws Exception{
nb6 _nb = new nb6();
_nb._initialize(processBA,"default",B4AApplication.getLabelName(),"")._smallicon(Common.LoadBitmapResize(File.getDirAssets(),"icons.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false));
_notification = _nb._build(B4AApplication.getLabelName(),starter._localizer._localize("Tap here to set"),"tag1",getObject());
_notification.Notify(4);
return "";
}
public static String  _hide_notification() throws Exception{
// Cancels only when a notification has been built, since _process_globals creates the wrapper
// without initializing it.
if (_notification.IsInitialized()) { 
_notification.Cancel(4);
 };
return "";
}
public static int  _getnevertimeout() throws Exception{
// Integer.MAX_VALUE stands for "Never Sleep" in both conversion directions.
return Integer.MAX_VALUE;
}
public static Object  _getactivityobject() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
return _reflect.GetActivity(processBA);
}
/**
 * Reads the tab strip's internal tabStrip and tabsContainer fields through reflection and returns
 * the TextView children in tab order, skipping any other views.
 */
public static anywheresoftware.b4a.objects.collections.List  _gettabtextviews(anywheresoftware.b4a.objects.TabStripViewPager _tabstrip) throws Exception{
JavaObject _javaobj = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
anywheresoftware.b4a.objects.PanelWrapper _tabsp = null;
anywheresoftware.b4a.objects.collections.List _retlist = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _text = null;
int _i = 0;
_javaobj = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _tabstrip);
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = _javaobj.GetField("tabStrip");
_tabsp = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_reflect.GetField("tabsContainer")));
_retlist = new anywheresoftware.b4a.objects.collections.List();
_retlist.Initialize();
{
final int step18 = 1;
final int limit18 = _tabsp.getNumberOfViews()-1;
_i = 0 ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = _i + step18 ) {
_text = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _tabsp.GetView(_i).getObject());
if (_text.getObjectOrNull() instanceof android.widget.TextView) { 
_retlist.Add(_text.getObject());};
 }
};
return _retlist;
}
/**
 * Reads the static processBA field of this class through reflection, using the class name taken
 * from getObject.
 */
public static JavaObject  _getprocessbaobject() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
// the class string starts with "class ", which is cut off
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("processBA"));
}
/**
 * Returns the context held by processBA. The analytics and settings calls use it to reach the
 * content resolver.
 */
public static JavaObject  _getcontextobject() throws Exception{
return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getprocessbaobject().GetField("context"));
}
    public Bitmap shortcutIcon(Bitmap bitmap) {
        // The target size is 48 dp in pixels. For example, a density of 2.0 gives 96, and a 96x96
        // bitmap is returned unchanged without a copy.
        int size = (int) (getResources().getDisplayMetrics().density * 48.0F);
        return bitmap.getWidth() != size || bitmap.getHeight() != size ? Bitmap.createScaledBitmap(bitmap, size, size, true)
                : bitmap;
    }
    /**
     * Settings.System.canWrite exists only from API 23. The Apply flow calls it only after its SDK
     * check.
     */
    public boolean canWrite() {
        return Settings.System.canWrite(this);
    }
    /**
     * Forwards AdListener callbacks as "<prefix>_adclosed", "_failedtoreceivead", "_adopened" and
     * "_receivead" events. It uses raiseEventFromDifferentThread, so the handlers run through BA's
     * event queue.
     */
    public static class MyAdListener extends AdListener {
        String eventName;

        public MyAdListener(String eventName) {
            // The prefix is lowercased with BA.cul, so the raised names match the lower-case
            // handler methods.
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        @Override
        public void onAdClosed() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // The LoadAdError is passed as its string form, which is the single argument the
            // failedtoreceivead handlers receive.
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
                    new Object[]{String.valueOf(error)});
        }

        @Override
        public void onAdOpened() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
        }

        @Override
        public void onAdLoaded() {
            processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
        }
    }
}
