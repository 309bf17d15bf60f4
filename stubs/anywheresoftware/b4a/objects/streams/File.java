// Stand-in for B4A's File: the name of the assets folder.
package anywheresoftware.b4a.objects.streams;

public class File {
    public static String getDirAssets() {
        return "AssetsDir";
    }
}
