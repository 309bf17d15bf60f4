/*
 * Loads a tab-separated asset table into a map keyed by its first column, taking the column whose
 * header equals the device's language code. Any text is later translated through that map, or
 * returned unchanged when it is not found.
 */
package com.obtafen.keep.screen.on;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.BA;

// The localizer class: a text in the device's language from a table in the assets, else the text itself.
// The table's first line names its languages, one a column; each other line holds one text in each of them.
public class localizer {
public String _language = "";
public HashMap<String, String> _texts = null;

public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
// Read once here, so a language change after _initialize is not seen.
_language = Locale.getDefault().getLanguage();
_texts = new HashMap<>();
try (BufferedReader _reader = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(_filename), StandardCharsets.UTF_8))) {
java.util.List<String> _languages = java.util.Arrays.asList(_reader.readLine().split("\t"));
// Column 0 holds the keys, so a missing language (-1) and a language that matches column 0's
// header both load nothing. For example, with headers en and de, a German device gets column 1,
// while an English one gets column 0 and keeps every text as it is.
int _column = _languages.indexOf(_language);
String _line;
while (_column > 0 && (_line = _reader.readLine()) != null) {
String[] _row = _line.split("\t");
// A row with fewer cells than the chosen column throws ArrayIndexOutOfBoundsException; a repeated
// key keeps the value from its last row.
_texts.put(_row[0], _row[_column]);
}
}
return "";
}
public String  _localize(String _text) throws Exception{
String _s = _texts.get(_text);
return _s == null ? _text : _s;
}
public String  _getlanguage() throws Exception{
return _language;
}
}
