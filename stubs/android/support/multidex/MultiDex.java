// Stand-in for the support library's MultiDex (not served here): the runtime here loads every dex
// itself, so there is nothing left to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    /**
     * The empty body matches the support library only on runtimes with built-in multidex; on older
     * ones, the library's install adds the app's secondary dex files.
     */
    public static void install(Context context) {
    }
}
