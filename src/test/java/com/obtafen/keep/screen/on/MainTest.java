/*
 * Robolectric tests that start the main activity as a fresh process would, then check its screen,
 * setting writes, dialogs, ads, notification, shortcut, links and analytics through shadows and
 * the log. launch clears the static flags that mark a started process, builds main, creates the
 * starter service main asked for and drains the main looper. Each test therefore begins with
 * startup done. The helper actions drain the looper after acting, because events raised from the
 * UI and delayed sub calls are posted to the main handler. resetAds restores the ad classes'
 * static switches after each test so one test's setup cannot leak into the next.
 */
package com.obtafen.keep.screen.on;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    ActivityController<main> controller;
    main m;

    /** Starts main as Android does in a new process: main asks for the starter service, which is then created. */
    void launch(Intent intent) throws Exception {
        // Every static that marks a running process is cleared; otherwise a second launch in one
        // test would behave as a return to the old process and skip process globals.
        main.processBA = null;
        main.isFirst = true;
        // processGlobalsRun is private, so reflection is needed to reset it.
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        starter.processBA = null;
        ServiceHelper.StarterHelper.started = false;
        // setup runs create, start and resume. Robolectric records the starter that main asks for
        // but does not create it, so the next line builds it from that recorded intent.
        controller = Robolectric.buildActivity(main.class, intent).setup();
        Robolectric.buildService(starter.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Drains work posted during startup, such as events raised from the UI and delayed sub
        // calls, before the test looks at anything.
        idle();
        m = controller.get();
    }

    @After
    public void resetAds() {
        // ConsentInformation and AdLoader hold these as static fields, so a value one test sets
        // would otherwise stay for the following tests.
        ConsentInformation.answer = ConsentInformation.NOT_REQUIRED;
        ConsentInformation.formAvailable = false;
        AdLoader.next = null;
    }

    static void idle() {
        // Runs the tasks queued now and any they queue in turn, until the looper is empty.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    static void setTimeout(int ms) {
        // The screen-off timeout in milliseconds is the system setting that the app both reads at
        // start and writes on Apply.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_off_timeout", ms);
    }

    static int timeout() {
        return Settings.System.getInt(RuntimeEnvironment.getApplication().getContentResolver(), "screen_off_timeout", 0);
    }

    static boolean logged(String tag, String message) {
        // Matches whole messages only; a message that merely contains the text does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    static Intent nextStarted() {
        // Each call takes one started activity off the queue, so a second call gives null unless
        // another start happened in between.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The view under root that shows that text. */
    static View find(View root, String text) {
        // Depth-first search in which the first exact full-text match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null)
                return v;
        }
        return null;
    }

    void pauseAndResume() {
        controller.pause().resume();
        idle();
    }

    void key(int code) {
        // Calls onKeyDown directly instead of dispatching a key event, so only main's own key
        // handling is exercised.
        m.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        idle();
    }

    void click(View v) {
        v.performClick();
        idle();
    }

    @Test
    public void launchShowsTheMainScreen() throws Exception {
        setTimeout(60000);
        launch(new Intent());
        assertEquals("Keep Awake", m.getTitle().toString());
        assertNotNull(find(m._tabstrip1.tabStrip.tabsContainer, "\ue425 Sleep Timer"));
        assertEquals("\ue425 Sleep Time :", ((TextView) m._label1.getObject()).getText().toString());
        List<String> items = new ArrayList<>();
        for (int i = 0; i < m._spinner1.getSize(); i++)
            items.add(m._spinner1.GetItem(i));
        assertEquals(List.of("Never Sleep", "60 Minutes", "30 Minutes", "25 Minutes", "20 Minutes", "15 Minutes",
                "10 Minutes", "5 Minutes", "1 Minute", "30 Seconds"), items);
        // A timeout of 60000 set before launch must select the 1 Minute entry, so startup maps the
        // current setting onto the list.
        assertEquals("1 Minute", m._spinner1.getSelectedItem());
        assertEquals("Apply", ((TextView) m._button1.getObject()).getText().toString());
        assertEquals("More Apps", ((TextView) m._button2.getObject()).getText().toString());
        assertEquals("Setting", shadowOf(m).getOptionsMenu().getItem(0).getTitle().toString());
        assertTrue("the label check finishes the app", m.isFinishing());
    }
    @Test
    public void applyWritesTheChosenTimeoutWhenAllowed() throws Exception {
        setTimeout(60000);
        launch(new Intent());
        // Index 6 is 10 Minutes in the list checked above, so 600000 ms must be written; index 0,
        // Never Sleep, must write Integer.MAX_VALUE.
        m._spinner1.getObject().setSelection(6);
        click(m._button1.getObject());
        assertEquals(600000, timeout());
        assertEquals("Sleep time is updated!", ShadowToast.getTextOfLatestToast());
        m._spinner1.getObject().setSelection(0);
        click(m._button1.getObject());
        assertEquals(Integer.MAX_VALUE, timeout());
    }

    @Test
    public void applyWithNothingSelectedWritesNothing() throws Exception {
        // 45000 ms matches no entry, so nothing is selected; Apply must then leave the setting at
        // 45000 and log Not select.
        setTimeout(45000);
        launch(new Intent());
        assertEquals("", m._spinner1.getSelectedItem());
        click(m._button1.getObject());
        assertEquals(45000, timeout());
        assertTrue(logged("B4A", "Not select"));
    }
    @Test
    public void applyAsksForThePermissionWhenNotAllowed() throws Exception {
        setTimeout(60000);
        launch(new Intent());
        // Denies this app the write-settings operation, so Apply must take the path that asks for
        // permission.
        shadowOf(m.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                m.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(m._button1.getObject());
        assertEquals("You need write system settings.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // the event that the sub waits on is a hidden "" name
        main.processBA.raiseEvent(null, "", Common.DialogResponse.CANCEL);
        // Cancel starts nothing. A second click answered POSITIVE must open the system's
        // manage-write-settings screen for this package, and in both cases the timeout stays
        // unchanged.
        assertNull(nextStarted());
        click(m._button1.getObject());
        main.processBA.raiseEvent(null, "", Common.DialogResponse.POSITIVE);
        Intent i = nextStarted();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", i.getAction());
        assertEquals("package:com.obtafen.keep.screen.on", i.getDataString());
        assertEquals(60000, timeout());
    }

    @Test
    public void returnRereadsTheSettingAndShowsAnAd() throws Exception {
        setTimeout(60000);
        launch(new Intent());
        // The setting changes while main is paused, and resume must read it again: 300000 ms has
        // to select 5 Minutes.
        controller.pause();
        setTimeout(300000);
        controller.resume();
        idle();
        assertEquals("5 Minutes", m._spinner1.getSelectedItem());
        assertTrue(logged("AppOpenAd", "App-open ad shown"));
        // After Apply, the next pause and resume must log ShowAD and show an interstitial.
        click(m._button1.getObject());
        pauseAndResume();
        assertTrue(logged("B4A", "ShowAD"));
        assertTrue(logged("B4A", "Interstitial ad shown"));
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() throws Exception {
        launch(new Intent());
        click(m._button2.getObject());
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", i.getDataString());
    }

    @Test
    public void settingDialogHoldsTheNotificationCheckBox() throws Exception {
        launch(new Intent());
        // the menu item's event name is a hidden ""
        main.processBA.raiseEvent(null, "mnu_click");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Setting", shadowOf(d).getTitle());
        CheckBox box = (CheckBox) find(d.getWindow().getDecorView(), "Show Notification");
        assertTrue(box.isChecked());
    }

    @Test
    public void notificationFollowsTheCheckBox() throws Exception {
        launch(new Intent());
        NotificationManager nm = m.getSystemService(NotificationManager.class);
        // The app must post under id 4, on the default channel, with main as the tap target and a
        // small icon set.
        Notification n = shadowOf(nm).getNotification(4);
        assertEquals("Keep Awake", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap here to set", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.getSmallIcon());
        assertEquals("default", n.getChannelId());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Unchecking then pausing must cancel the notification; checking again, then resuming and
        // pausing, must post it again, so the box is read on pause.
        m._notificationcheckbox.setChecked(false);
        controller.pause();
        assertNull(shadowOf(nm).getNotification(4));
        m._notificationcheckbox.setChecked(true);
        controller.resume().pause();
        assertNotNull(shadowOf(nm).getNotification(4));
    }

    @Test
    public void shortcutIsInstalledOnce() throws Exception {
        launch(new Intent());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent i = sent.get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", i.getAction());
        assertEquals("Keep Awake", i.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent opens = i.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(main.class.getName(), opens.getComponent().getClassName());
        Bitmap icon = i.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        // The shortcut icon must be 48 dip wide, which is 48 times the display density in pixels.
        assertEquals((int) (48 * m.getResources().getDisplayMetrics().density), icon.getWidth());
        launch(new Intent());
        // A second launch must send no new install broadcast.
        assertEquals(1, sent.size());
    }

    @Test
    public void backKeyTogglesTheExitPanel() throws Exception {
        launch(new Intent());
        // The first Back must show both the exit panel and the native ad panel, and the second
        // must hide them, so Back alone never leaves the app.
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(m._adpanel.getVisible());
        assertTrue(m._nativeadpanel.getVisible());
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(m._adpanel.getVisible());
        assertFalse(m._nativeadpanel.getVisible());
    }

    @Test
    public void rateMeOpensTheStorePage() throws Exception {
        launch(new Intent());
        click(find(m._adpanel.getObject(), "Rate me!"));
        assertEquals("market://details?id=com.obtafen.keep.screen.on", nextStarted().getDataString());
    }

    @Test
    public void exitFinishesMain() throws Exception {
        launch(new Intent());
        shadowOf(m).resetIsFinishing(); // the label check finished it at start
        click(find(m._adpanel.getObject(), "Exit"));
        assertTrue(m.isFinishing());
    }

    @Test
    public void menuKeyShowsTheReadyInterstitialElseLoadsOne() throws Exception {
        launch(new Intent());
        // A ready interstitial is shown and used up. With none ready, the next Menu logs LoadAD
        // and loads one, which is ready again once the looper has drained.
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(logged("B4A", "Interstitial ad shown"));
        assertFalse(m._interstitialad.getReady());
        key(KeyEvent.KEYCODE_MENU);
        assertTrue(logged("B4A", "LoadAD"));
        assertTrue(m._interstitialad.getReady());
    }

    @Test
    public void adsStartUpBuildsTheHiddenNativeAdPanel() throws Exception {
        launch(new Intent());
        assertTrue(logged("B4A", "Consent: NOT_REQUIRED"));
        assertTrue(m._interstitialad.getReady());
        View panel = m._nativeadpanel.getObject();
        // The native ad panel must sit directly in the activity's root and stay GONE until Back
        // shows it.
        assertSame(m._activity.getObject(), panel.getParent());
        assertEquals(View.GONE, panel.getVisibility());
        // The panel is expected to show a default NativeAd's headline, body and call-to-action
        // texts.
        NativeAd ad = new NativeAd();
        for (String part : new String[] {ad.headline, ad.body, ad.callToAction})
            assertNotNull(part, find(panel, part));
    }

    @Test
    public void requiredConsentShowsTheFormBeforeTheAds() throws Exception {
        // REQUIRED with a form available must make startup show the form, after which the status
        // must log as OBTAINED.
        ConsentInformation.answer = ConsentInformation.REQUIRED;
        ConsentInformation.formAvailable = true;
        launch(new Intent());
        assertTrue(logged("ConsentInformation", "Consent form shown"));
        assertTrue(logged("B4A", "Consent: OBTAINED"));
    }

    @Test
    public void nativeVideoAdGetsAMediaViewAndItsIcon() throws Exception {
        NativeAd ad = new NativeAd();
        // An ad with a video controller must make main log Video AD and place a MediaView inside
        // the sixth child of the content. Its icon drawable must become the fourth child's
        // background.
        ad.videoController = new Object();
        ad.icon = new NativeAd.Image(new ColorDrawable(Color.RED));
        AdLoader.next = ad;
        launch(new Intent());
        assertTrue(logged("B4A", "Video AD"));
        ViewGroup content = (ViewGroup) ((ViewGroup) m._nativeadpanel.getObject()).getChildAt(0);
        assertSame(ad.icon.getDrawable(), content.getChildAt(3).getBackground());
        assertTrue(((ViewGroup) content.getChildAt(5)).getChildAt(0) instanceof MediaView);
    }

    @Test
    public void failedNativeAdLeavesTheExitPanelAlone() throws Exception {
        // A failed load must be logged with its message; Back must still show the exit panel, and
        // the native panel is never created.
        AdLoader.next = new LoadAdError("No fill");
        launch(new Intent());
        assertTrue(logged("B4A", "UnifiedNativeAd_FailedToReceiveAd: No fill"));
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(m._adpanel.getVisible());
        assertFalse(m._nativeadpanel.IsInitialized());
    }

    @Test
    public void startIntentLinkOpensTheBrowserOnce() throws Exception {
        // The first link in the body extra is opened, for http as well as https. A pause and
        // resume must not open it again, and a body with no link opens nothing.
        launch(new Intent().putExtra("body", "Read more at https://example.org/a"));
        assertEquals("https://example.org/a", nextStarted().getDataString());
        pauseAndResume();
        assertNull(nextStarted());
        launch(new Intent().putExtra("body", "Old page: http://example.org/b"));
        assertEquals("http://example.org/b", nextStarted().getDataString());
        launch(new Intent().putExtra("body", "No link here"));
        assertNull(nextStarted());
    }

    @Test
    public void pageSelectionMarksItsDot() throws Exception {
        launch(new Intent());
        View dot = ((ViewGroup) m._b4xpageindicator1._mbase.getObject()).getChildAt(0);
        // Page 1 then page 0 are raised directly; dot 0 must turn gray, then white again.
        main.processBA.raiseEvent(null, "tabstrip1_pageselected", 1);
        assertEquals(Common.Colors.Gray, ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
        main.processBA.raiseEvent(null, "tabstrip1_pageselected", 0);
        assertEquals(Common.Colors.White, ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void analyticsHearsTheAppsEvents() throws Exception {
        launch(new Intent());
        click(m._button1.getObject());
        click(m._button2.getObject());
        key(KeyEvent.KEYCODE_MENU);
        key(KeyEvent.KEYCODE_BACK);
        controller.pause();
        // Each action must reach the analytics log under that tag: resume and pause as onResume
        // and onPause, and clicks and keys as onEvent with the event's name.
        for (String e : new String[] {"onResume", "onEvent Button1_Click", "onEvent Button2_Click", "onEvent menu_click",
                "onEvent back_click", "onPause"})
            assertTrue(e, logged("MobclickAgent", e));
    }
}
