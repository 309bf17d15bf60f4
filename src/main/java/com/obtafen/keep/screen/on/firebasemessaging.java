/*
 * Holds no state: its process-globals sub only returns an empty string.
 */
package com.obtafen.keep.screen.on;

// The push messages service module: the app only runs its process globals.
public class firebasemessaging {
public static String  _process_globals() throws Exception{
return "";
}
}
