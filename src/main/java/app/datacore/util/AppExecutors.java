/*
 * Shares one single-thread executor that runs background tasks in submission order and a Handler
 * that posts work to the Android main looper.
 */
package app.datacore.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
