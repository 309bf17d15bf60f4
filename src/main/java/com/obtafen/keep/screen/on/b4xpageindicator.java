/*
 * Fills a panel placed in the designer with one small dot panel per page and colours them to mark
 * the current page. _designercreateview reads the page count from the base panel's tag, adds the
 * dots and marks page 0. _setcurrentpage then recolours every child of the base.
 */
package com.obtafen.keep.screen.on;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;

// The page indicator custom view: one dot a page, the current page's dot marked. The number of pages is the
// placeholder's tag.
public class b4xpageindicator {
public BA ba;
public PanelWrapper _mbase = null;

public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
ba = _ba;
return "";
}
public String  _designercreateview(Object _base) throws Exception{
_mbase = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _base);
// The tag must be a number or numeric text; for example, a tag of 3 gives three dots.
int _count = (int) BA.ObjectToNumber(_mbase.getTag());
for (int _i = 0; _i < _count; _i++) {
PanelWrapper _dot = new PanelWrapper();
_dot.Initialize(ba,"");
// Each dot is an 8 dip square, which the 4 dip corner radius set later rounds into a circle.
_mbase.AddView(_dot.getObject(),Common.DipToCurrent(4),0,Common.DipToCurrent(8),Common.DipToCurrent(8));
}
_setcurrentpage(0);
return "";
}
// marks the dot of that page
public String  _setcurrentpage(int _page) throws Exception{
// Loops over all the base's children rather than the page count; a page outside 0 to count-1
// leaves every dot gray.
for (int _i = 0; _i < _mbase.getNumberOfViews(); _i++) {
ColorDrawable _cd = new ColorDrawable();
_cd.Initialize(_i == _page ? Common.Colors.White : Common.Colors.Gray,Common.DipToCurrent(4));
_mbase.GetView(_i).setBackground(_cd.getObject());
}
return "";
}
}
