/*
 * Resolves a picture's resource id from its name at run time, trying drawable before mipmap.
 */
package net;

import android.content.Context;

/**
 * Looks a picture up by its resource name.
 */
public class IdUtils_get {

    /** The id of the drawable, else the mipmap, named name; 0 when there is none. */
    public static int getResource(String name, Context context) {
        String pkg = context.getPackageName();
        // getIdentifier returns 0 when no resource of that name and type exists.
        int id = context.getResources().getIdentifier(name, "drawable", pkg);
        return id != 0 ? id : context.getResources().getIdentifier(name, "mipmap", pkg);
    }
}
