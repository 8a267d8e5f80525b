/*
 * Stand-in for JPush's cn.jpush.android.service.JCommonService, the service the app extends and
 * declares so that the push core can bind to it from its own process. There is no push core here
 * and nothing binds to it.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    /**
     * Binding is refused (null): only the push core would bind, and it is not part of the stand-in.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
