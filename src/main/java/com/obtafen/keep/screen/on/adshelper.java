/*
 * Wraps the user's ad-consent state and one app-open ad for the app's modules. Each consent call
 * and each ad load runs as a resumable sub. In step 0 it starts the library call with a callback
 * that raises a named event, then parks on that event. In step 1 it reads the result once the
 * event resumes it. Consent results are raised as a complete event on the sub itself, while ad
 * results reach the module and event name stored by _fetchopenad through delayed sub calls. A
 * _showopenad that runs before any _fetchopenad loads with an empty ad unit and, with no module
 * set, tells no one the outcome.
 */
package com.obtafen.keep.screen.on;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

// The ads helper class: the user's consent to ads, and the app-open ad.
public class adshelper {
public BA ba;
/**
 * Created by _initialize; every consent method reads it, so _initialize must run before any of
 * them.
 */
public ConsentInformation _consent = null;
/**
 * Set from each load's result, and null when that load failed; _showopenad clears it after
 * showing, so one loaded ad is shown at most once.
 */
public AppOpenAd _openad = null;
public String _adunit = "";
/**
 * Target of the ReceiveAd and FailedToReceiveAd calls; while it is null, a finished load still
 * stores its ad but raises nothing.
 */
public Object _module = null;
public String _eventname = "";

public String  _initialize(BA _ba) throws Exception{
ba = _ba;
_consent = new ConsentInformation();
return "";
}
// the consent status: UNKNOWN, REQUIRED, NOT_REQUIRED or OBTAINED
public String  _getconsentstatus() throws Exception{
// The library's status number is used directly as the array index: 0 gives UNKNOWN and 2 gives
// NOT_REQUIRED, while a value outside 0 to 3 would throw.
return new String[]{"UNKNOWN","REQUIRED","NOT_REQUIRED","OBTAINED"}[_consent.getConsentStatus()];
}
// whether a consent form is available
public boolean  _getconsentformavailable() throws Exception{
return _consent.isConsentFormAvailable();
}
// asks for the consent status; completes with whether it is known
public Object  _requestconsentinformation(boolean _testmode) throws Exception{
// Returns the resumable sub itself so a caller can wait for its complete event; resume runs step 0
// at once, which starts the request and returns before any answer.
ResumableSub_Consent rsub = new ResumableSub_Consent(this,false,_testmode);
rsub.resume(ba, null);
return rsub;
}
// shows the consent form; completes with whether consent was obtained
public Object  _showconsentform() throws Exception{
ResumableSub_Consent rsub = new ResumableSub_Consent(this,true,false);
rsub.resume(ba, null);
return rsub;
}
/**
 * Both consent calls share this sub; _showform picks which library call is made in step 0 and how
 * step 1 judges the final status.
 */
public static class ResumableSub_Consent extends BA.ResumableSub {
public ResumableSub_Consent(com.obtafen.keep.screen.on.adshelper parent,boolean _showform,boolean _testmode) {
this.parent = parent;
this._showform = _showform;
this._testmode = _testmode;
}
com.obtafen.keep.screen.on.adshelper parent;
boolean _showform;
boolean _testmode;
Runnable _done = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The Runnable raises consent_event when the library runs it, which is what moves this sub on to
// state 1.
_done = (Runnable) new JavaObject().CreateEventFromUI(parent.ba,"java.lang.Runnable","consent",Common.Null);
if (_showform) {
parent._consent.showConsentForm(parent.ba.currentActivity(),_done);
}else {
parent._consent.requestConsentInfoUpdate(parent.ba.currentActivity(),_testmode,_done);
};
// Parks the sub on consent_event and returns; state is already 1, so the event's resume goes
// straight to the result step.
Common.WaitFor("consent_event", parent.ba, this, null);
return;

case 1:
this.state = -1;
// After the form the result is true only when the status is now OBTAINED; after the info request
// it is true whenever the status is no longer UNKNOWN, so NOT_REQUIRED gives true. It is raised as
// complete with this sub as sender, so a caller waiting on the sub gets it.
parent.ba.raiseEventFromUI(this,"complete",_showform ? parent._consent.getConsentStatus() == ConsentInformation.OBTAINED : parent._consent.getConsentStatus() != ConsentInformation.UNKNOWN);
break;
            }
        }
    }
}
// loads an app-open ad; raises <eventname>_ReceiveAd or <eventname>_FailedToReceiveAd (Error As String) on the module
public String  _fetchopenad(String _adunitid,Object _targetmodule,String _targeteventname) throws Exception{
_adunit = _adunitid;
_module = _targetmodule;
_eventname = _targeteventname;
// A fetch always loads with orientation 1; only _showopenad passes a caller's orientation, and
// only when it has no ad to show.
_loadopenad(1);
return "";
}
// on a return to the app: shows the loaded app-open ad, else loads one
public String  _showopenad(int _orientation) throws Exception{
// When an ad is ready it is shown and dropped, so the next return starts a fresh load. When none
// is ready the load's result arrives later, so nothing is shown on this return.
if (_openad != null) { 
_openad.show(ba.currentActivity());
_openad = null;
 }else {
_loadopenad(_orientation);
 };
return "";
}
public void  _loadopenad(int _orientation) throws Exception{
ResumableSub_LoadOpenAd rsub = new ResumableSub_LoadOpenAd(this,_orientation);
rsub.resume(ba, null);
}
public static class ResumableSub_LoadOpenAd extends BA.ResumableSub {
public ResumableSub_LoadOpenAd(com.obtafen.keep.screen.on.adshelper parent,int _orientation) {
this.parent = parent;
this._orientation = _orientation;
}
com.obtafen.keep.screen.on.adshelper parent;
int _orientation;
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The callback object raises openadload_event with the callback's arguments; a new request and a
// new callback are made for every load.
AppOpenAd.load(parent.ba.context,parent._adunit,new AdRequest.Builder().build(),_orientation,(AppOpenAd.LoadCallback) new JavaObject().CreateEventFromUI(parent.ba,"com.google.android.gms.ads.appopen.AppOpenAd.LoadCallback","openadload",Common.Null));
Common.WaitFor("openadload_event", parent.ba, this, null);
return;

case 1:
this.state = -1;
// result[1] is taken as an Object[] whose first item is the ad; when that item is null, the second
// item is sent on as the error text through String.valueOf.
_args = (Object[]) result[1];
parent._openad = (AppOpenAd) _args[0];
// With no target module the ad is still kept for _showopenad, but no event is raised.
if (parent._module == null) { 
return;
 }else if(parent._openad != null) { 
// CallSubDelayed runs the module's sub later instead of at once, so the module hears of the ad
// after this sub has finished.
Common.CallSubDelayed(parent.ba,parent._module,parent._eventname+"_ReceiveAd");
 }else {
Common.CallSubDelayed2(parent.ba,parent._module,parent._eventname+"_FailedToReceiveAd",String.valueOf(_args[1]));
 };
break;
            }
        }
    }
}
}
