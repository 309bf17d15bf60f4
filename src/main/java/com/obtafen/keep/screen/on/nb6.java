/*
 * Builds one notification builder, tied to a channel from API 26 on, then sets its small icon,
 * title, text and a tap intent that opens an activity. _initialize must run first, since both
 * later methods use _nb. _build sets title, text and intent on the same builder each time, so
 * every other setting carries over between builds.
 */
package com.obtafen.keep.screen.on;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

// The notification builder class: a notification on a channel (from API 26) whose tap opens an activity.
public class nb6 {
public BA ba;
public Notification.Builder _nb = null;

// importance: MIN, LOW, DEFAULT or HIGH; any other word gives DEFAULT
public nb6  _initialize(BA _ba,String _channelid,String _channelname,String _importance) throws Exception{
ba = _ba;
if (Phone.getSdkVersion() >= android.os.Build.VERSION_CODES.O) {
// indexOf gives -1 for an unknown word, so adding 1 maps MIN to HIGH onto 1 to 4 and anything else
// onto 0. For example, "low" becomes 2. The values 1 to 4 equal NotificationManager's
// IMPORTANCE_MIN to IMPORTANCE_HIGH, so they are passed straight through.
int _level = Arrays.asList("MIN", "LOW", "DEFAULT", "HIGH").indexOf(_importance.toUpperCase(BA.cul)) + 1;
NotificationManager _manager = (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
// Android keeps an existing channel's importance, so a later call with the same id and another
// word does not change it.
_manager.createNotificationChannel(new NotificationChannel(_channelid, _channelname, _level == 0 ? NotificationManager.IMPORTANCE_DEFAULT : _level));
_nb = new Notification.Builder(ba.context, _channelid);
}else {
// Below API 26 there is no channel, and the importance argument has no effect.
_nb = new Notification.Builder(ba.context);
};
return this;
}
public String  _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception{
_nb.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
return "";
}
public NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
// The tag travels as the Notification_Tag extra for the opened activity to read; _activity must be
// a Class, or the cast throws.
Intent _in = new Intent(ba.context, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
_nb.setContentTitle(_title).setContentText(_content);
// Request code 0 with FLAG_UPDATE_CURRENT means builds that target the same activity share one
// PendingIntent, whose extras the latest build replaces. Android requires a mutability flag from
// API 31.
_nb.setContentIntent(PendingIntent.getActivity(ba.context, 0, _in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
return AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.build());
}
}
