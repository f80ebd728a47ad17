/*
 * Shows a short crash notice toast from its own thread, preparing and running a Looper because a
 * Toast needs one on the calling thread.
 */
package com.minoto.marketing.util;

import android.os.Looper;
import android.widget.Toast;

class BugToastThread extends Thread {
    final CrashHandler crashHandler;

    BugToastThread(CrashHandler handler) {
        super();
        crashHandler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(crashHandler.context, "好像有个BUG，您别着急，我们马上处理！", Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
