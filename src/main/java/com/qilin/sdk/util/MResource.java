package com.qilin.sdk.util;

import android.content.Context;

/**
 * Looks up resources by name, so that code need not depend on a generated R class.
 */
public class MResource {

    /**
     * Returns the id of the resource of the given type ("layout", "id", "drawable", ...) and name
     * in the app's own package, or 0 when there is none.
     */
    public static int getIdByName(Context context, String type, String name) {
        // Looked up in the app's own package, so a resource must be merged there under exactly
        // this name.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
