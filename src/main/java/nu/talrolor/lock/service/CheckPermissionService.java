/*
 * Waits in the background for the access permission checked by
 * AccessPermissionFragment.isPermissionGranted, polling on a main-thread Handler. Once it is
 * granted, it opens either MainActivity or FragmentContainerActivity on its "step1" fragment and
 * then stops itself. The choice depends on the "callfrommain" extra that onStartCommand copies
 * into callFromMain. onDestroy cancels the pending check.
 */
package nu.talrolor.lock.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.lock.setup.AccessPermissionFragment;

import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MainActivity;

public class CheckPermissionService extends Service {
    private Handler handler;
    private Runnable checkRunnable;

    /**
     * Read only when a check runs. The first check is delayed, which leaves onStartCommand time to
     * set the flag after onCreate.
     */
    private boolean callFromMain = false;
    @Override
    public void onCreate() {
        handler = new Handler();
        checkRunnable = new Runnable() {
            @Override
            public void run() {
                if (AccessPermissionFragment.isPermissionGranted(CheckPermissionService.this)) {
                    Intent i;
                    if (callFromMain) {
                        i = new Intent(CheckPermissionService.this, MainActivity.class);
                    } else {
                        i = new Intent(CheckPermissionService.this, FragmentContainerActivity.class);
                        i.putExtra("fragment", "step1");
                        i.putExtra("noaddfragment", true);
                    }
                    // First tries a plain start. If that throws, for example when starting from a
                    // service context is refused, it retries with FLAG_ACTIVITY_NEW_TASK. A second
                    // failure is not caught.
                    try {
                        startActivity(i);
                    } catch (Exception ignored) {
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                    // Stopping leads to onDestroy, which removes any pending check; the runnable
                    // does not repost on this branch anyway.
                    stopSelf();
                } else {
                    handler.postDelayed(checkRunnable, 500);
                }
            }
        };
        // The first check runs after 1000 ms, then every 500 ms until the permission is granted.
        // While the permission is missing, polling ends only when the service is destroyed.
        handler.postDelayed(checkRunnable, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves the flag as it was.
        if (intent != null)
            callFromMain = intent.getBooleanExtra("callfrommain", false);
        // Not sticky: if the process is killed, the service is not recreated and polling ends.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // A service stopped before the permission is granted polls no more.
        handler.removeCallbacks(checkRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
