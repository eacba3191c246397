/*
 * Runs as a foreground service with an ongoing notification and checks the foreground app every
 * 300 ms on a main-thread Handler. On Q and later the app comes from the last accessibility
 * broadcast; earlier it comes from UsageStats events. If that package is locked, it is not the app
 * just unlocked, its unlock time has passed and no overlay was launched in the last second, the
 * PIN or pattern overlay is started. Unlock grants and stop requests arrive on the
 * "nu.talrolor.lock.message" broadcast. Screen events pause and resume the loop and clear grants.
 * onStartCommand loads the locked and ignored lists and the lock type, and every start command
 * reloads them.
 */
package nu.talrolor.lock.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdActivity;

import java.util.HashMap;
import java.util.HashSet;

import nu.talrolor.lock.R;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MainActivity;
import nu.talrolor.lock.activity.MySetPatternActivity;
import nu.talrolor.lock.activity.OverlayPatternActivity;
import nu.talrolor.lock.activity.OverlayPinActivity;
import nu.talrolor.lock.pinlock.PinLockActivity;

public class MyService extends Service {
    // Just a checker...
    public final static boolean isQOrLater =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /**
     * Hold package and class name strings. They are filled only by loadLockedApps and stay null
     * before the first onStartCommand, so the loop checks them for null.
     */
    private HashSet lockedPackages, ignoredClasses;
    /**
     * Maps a package name to the wall-clock millis at which its unlock expires. It is created
     * together with lockedPackages, so it is non-null whenever that set is.
     */
    private volatile HashMap unlockTimes;

    private String currentPackage = null, currentClassName = null;
    /**
     * The package most recently unlocked. While it stays in the foreground it is not locked again;
     * "" means none.
     */
    private String successPackage = "";
    /**
     * The last values from accReceiver, used only on Q and later. They persist until the next
     * broadcast, so the "current" app is the last activity reported.
     */
    private String receivedPackage, receivedClassName;

    private Handler handler = new Handler();
    private Runnable monitorRunnable;

    /**
     * Time of the last overlay launch, used to allow at most one launch per second.
     */
    private long lastLaunchTime;

    private boolean isPin = false;

    /**
     * Set by the message receiver and consumed by the loop, which then skips one check and waits
     * 1500 ms.
     */
    private volatile boolean justClickedAds = false;

    private final BroadcastReceiver accReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            receivedPackage = intent.getStringExtra("package");
            receivedClassName = intent.getStringExtra("classname");
        }
    };

    private boolean screenOn = true;
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            String action = intent.getAction();

            if (action == null)
                return;

            switch (action) {
                // Treated as screen off only when the device is not interactive. All grants are
                // dropped and the loop stops until SCREEN_ON or USER_PRESENT posts it again.
                case Intent.ACTION_SCREEN_OFF:
                    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
                    if (powerManager != null && !powerManager.isInteractive()) {
                        screenOn = false;
                        if (MyService.this.unlockTimes != null) {
                            MyService.this.unlockTimes.clear();
                        }
                        if (handler != null)
                            handler.removeCallbacks(monitorRunnable);
                    }
                    break;
                // Expiry times are wall-clock values. If the clock is set back one hour, a
                // one-minute grant stored as t+60000 would last 61 minutes, so all grants are
                // dropped. Setting lastLaunchTime to now also holds off launches for the next
                // second.
                case Intent.ACTION_TIME_CHANGED:
                    if (unlockTimes != null) {
                        unlockTimes.clear();
                    }

                    // make a new one
                    lastLaunchTime = System.currentTimeMillis();
                    break;
                case Intent.ACTION_SCREEN_ON:
                    // check if device is on keyguard lock..
                    KeyguardManager keyguardManager = (KeyguardManager)getSystemService(KEYGUARD_SERVICE);
                    // While the keyguard is still showing, nothing restarts here; USER_PRESENT
                    // does it later. Removing before posting keeps a single pending copy of the
                    // loop.
                    if (keyguardManager != null) {
                        boolean isKeyguardLocked = keyguardManager.isKeyguardLocked();
                        if (!isKeyguardLocked) {
                            screenOn = true;
                            successPackage = "";
                            if (handler != null)
                                handler.removeCallbacks(monitorRunnable);
                            if (handler != null)
                                handler.post(monitorRunnable);
                        }
                    }
                    break;
                case Intent.ACTION_USER_PRESENT:
                    screenOn = true;
                    successPackage = "";
                    if (handler != null)
                        handler.removeCallbacks(monitorRunnable);
                    if (handler != null)
                        handler.post(monitorRunnable);
                    break;
            }
        }
    };

    /**
     * Maps the "unlockIndex" extra to a grant length; any unknown index gets 1000 ms.
     */
    private long unlockDurationMillis(int unlockTimesIndex) {
        switch (unlockTimesIndex) {
            case 1: return 60000L; // 1 minute
            case 2: return 300000L; // 5 minutes
            case 3: return Long.MAX_VALUE; // till screen off
            case 0:
            default: return 1000L;
        }
    }

    private boolean stopped = false;
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            // A stop request also sets stopped, so a run already queued exits without
            // rescheduling. Only onStartCommand clears it.
            if (intent.getBooleanExtra("isStop", false)) {
                // stop...
                stopped = true;
                if (handler != null)
                    handler.removeCallbacks(monitorRunnable);
                stopSelf();
                return;
            } else if (intent.getBooleanExtra("isJustClickAds", false)) {
                justClickedAds = true;
                return;
            }

            // add to success list...
            successPackage = intent.getStringExtra("successPackageName");
            if (successPackage == null)
                successPackage = "";
            long unlockDuration = unlockDurationMillis(intent.getIntExtra("unlockIndex", 0));
            if (unlockTimes != null) {
                unlockTimes.put(successPackage, System.currentTimeMillis() + unlockDuration);
            }
        }
    };

    /**
     * isPin comes from the last onStartCommand. The class name is the one found in the same check.
     * NEW_TASK is needed because a service has no task to start into.
     */
    private void launchOverlay(String packageName) {
        Intent overlay;
        if (isPin) {
            overlay = new Intent(this, OverlayPinActivity.class);
        } else {
            overlay = new Intent(this, OverlayPatternActivity.class);
        }
        overlay.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overlay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overlay.putExtra("packageName", packageName);
        overlay.putExtra("className", currentClassName);
        startActivity(overlay);
    }

    private void loadLockedApps(boolean lockUninstall) {
        lockedPackages = new HashSet();
        ignoredClasses = new HashSet();
        unlockTimes = new HashMap();

        SharedPreferences prefs = getSharedPreferences("app_list", MODE_PRIVATE);
        // A missing count gives -1, so the loop adds nothing. Entry i uses "l"+i as its locked
        // flag and "p"+i as its package.
        int count = prefs.getInt("app_count", -1);

        for (int i = 0; i < count; i++) {
            boolean locked = prefs.getBoolean("l" + i, false);
            if (locked) {
                String packageName = prefs.getString("p" + i, "");
                lockedPackages.add(packageName);
            }
        }

        // The two installer packages are added only when lockUninstall is set. This app's own
        // package is added in every case.
        if (lockUninstall) {
            lockedPackages.add("com.google.android.packageinstaller");
            lockedPackages.add("com.android.packageinstaller");
        }
        lockedPackages.add("nu.talrolor.lock");

        // This app's own package is locked, so its lock, setup and ad activities are ignored by
        // class. Without that, the overlay itself would count as a locked foreground app and
        // launch another overlay.
        prefs = getSharedPreferences("ignore_list", MODE_PRIVATE);
        count = prefs.getInt("ignore_count", -1);

        // We need to add some classes here...
        ignoredClasses.add(OverlayPatternActivity.class.getName());
        ignoredClasses.add(OverlayPinActivity.class.getName());
        ignoredClasses.add(FragmentContainerActivity.class.getName());
        ignoredClasses.add(PinLockActivity.class.getName());
        ignoredClasses.add(MySetPatternActivity.class.getName());
        ignoredClasses.add(AdActivity.class.getName());

        // Same -1 convention as above. Every stored name is added, including empty ones.
        for (int i = 0; i < count; i++) {
            String className = prefs.getString("ignore" + i, "");
            ignoredClasses.add(className);
        }
    }

    /**
     * Sets currentClassName as a side effect. Below Q it scans usage events from 10 s before to 10
     * s after now and keeps the last MOVE_TO_FOREGROUND. A fresh Event is allocated after keeping
     * one, because getNextEvent overwrites the object passed in.
     */
    private String currentForegroundPackage() {
        if (isQOrLater) {
            currentClassName = receivedClassName;
            return receivedPackage;
        }

        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
        String currentForegroundPackage = null;

        if (usageStatsManager != null) {
            // You need to capture usage stat permission to use these...
            long currentTime = System.currentTimeMillis();
            UsageEvents usageEvents = usageStatsManager.queryEvents(currentTime - 1000 * 10, currentTime + 1000 * 10);
            // get the last used state of package...
            UsageEvents.Event lastEvent = new UsageEvents.Event(), currentEvent = new UsageEvents.Event();
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(currentEvent);
                if (currentEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    lastEvent = currentEvent;
                    currentEvent = new UsageEvents.Event();
                }
            }
            currentForegroundPackage = lastEvent.getPackageName();
            currentClassName = lastEvent.getClassName();
        }
        return currentForegroundPackage;
    }

    @Override
    public void onCreate() {
        if (handler == null)
            handler = new Handler();

        monitorRunnable = new Runnable() {
            @Override
            public void run() {
                if (handler == null)
                    handler = new Handler();

                // Checks run in this order: stopped, screen state, ad skip, foreground lookup,
                // unknown or ignored class, missing package, just-unlocked app, then the lock
                // decision. When screenOn is false it only reschedules.
                if (stopped) {
                    if (handler != null)
                        handler.removeCallbacks(this);
                    return;
                }
                if (screenOn) {
                    if (justClickedAds) {
                        justClickedAds = false;
                        if (handler != null)
                            handler.removeCallbacks(this);
                        if (handler != null)
                            handler.postDelayed(this, 1500);
                        return;
                    }
                    currentPackage = currentForegroundPackage();

                    // skip if activity class is unknown or in ignored classes
                    if (currentClassName == null ||
                            (ignoredClasses != null && ignoredClasses.contains(currentClassName))) {
                        if (handler != null)
                            handler.removeCallbacks(this);
                        if (handler != null)
                            handler.postDelayed(this, 300);
                        return;
                    }

                    if (currentPackage == null) {
                        if (handler != null)
                            handler.removeCallbacks(this);
                        if (handler != null)
                            handler.postDelayed(this, 300);
                        return;
                    }

                    // As soon as another package shows, successPackage is cleared. Returning to
                    // the unlocked app then needs a new unlock unless its timed grant in
                    // unlockTimes is still running.
                    if (successPackage.equals(currentPackage)) {
                        // wait till this app close...
                        if (handler != null)
                            handler.removeCallbacks(this);
                        if (handler != null)
                            handler.postDelayed(this, 300);
                        return;
                    } else
                        successPackage = "";

                    if (lockedPackages != null && lockedPackages.contains(currentPackage)) {
                        // Compared as now - unlockTime > 0 so that the Long.MAX_VALUE grant still
                        // works after wraparound. There, t + Long.MAX_VALUE wraps negative, and
                        // now - unlockTime wraps back to (now - t) + Long.MIN_VALUE + 1, which
                        // stays negative, so the app stays unlocked until screen off clears the
                        // map.
                        Long unlockTime = (Long) unlockTimes.get(currentPackage);
                        long now = System.currentTimeMillis();
                        if (now - lastLaunchTime <= 1000) {
                            // don't trigger more than once a second
                        } else if (unlockTime == null ||
                                (now  - unlockTime > 0)) {
                            lastLaunchTime = now;
                            launchOverlay(currentPackage);
                        }
                    }
                }

                // Removing before posting keeps at most one pending run, since the screen receiver
                // also posts this loop.
                if (handler != null)
                    handler.removeCallbacks(this);
                if (handler != null)
                    handler.postDelayed(this, 300);
            }
        };
        // Until onStartCommand loads the lists, runs find no locked packages and only reschedule.
        if (handler != null)
            handler.post(monitorRunnable);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        int sdkInt = Build.VERSION.SDK_INT;
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(screenReceiver, intentFilter);

        // The message and accessibility receivers are not exported and only take this app's own
        // broadcasts. The screen receiver takes system broadcasts.
        ContextCompat.registerReceiver(this, messageReceiver, new IntentFilter("nu.talrolor.lock.message"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // Registered only on Q and later, matching the unregister in onDestroy.
        if (isQOrLater) {
            ContextCompat.registerReceiver(this, accReceiver, new IntentFilter("nu.talrolor.lock.acc"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // getIdentifier returns 0 when the drawable is missing. In that case no channel or
        // notification is created and startForeground is not called.
        int notificationIcon = getResources().getIdentifier("ic_lock_outline_white_24dp", "drawable", getPackageName());
        if (notificationIcon != 0) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (sdkInt >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("nu.talrolor.lock.one", "App Lock", NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);
                channel.setShowBadge(false);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            Intent notificationIntent = new Intent(this, MainActivity.class);
            int flag = 0;
            if (sdkInt >= Build.VERSION_CODES.S)
                flag = PendingIntent.FLAG_IMMUTABLE;
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, notificationIntent, flag);

            NotificationCompat.Builder notification_builder = new NotificationCompat.Builder(this, "nu.talrolor.lock.one")
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setSmallIcon(notificationIcon)
                    .setContentText(getString(R.string.app_running))
                    .setColor(Color.rgb(2, 136, 209)) // #0288D1
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent);
            if (sdkInt < Build.VERSION_CODES.N)
                notification_builder.setContentTitle(getString(R.string.app_name));
            Notification notification = notification_builder.build();
            notification.flags = Notification.FLAG_NO_CLEAR;

            // The same id is used for startForeground and notify, so notify updates the same
            // notification. Android 14 and later need an explicit foreground service type.
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(12321, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                startForeground(12321, notification);
            }
            if (notificationManager != null) {
                notificationManager.notify(12321, notification);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // no need
        return null;
    }

    @Override
    public void onDestroy() {
        if (handler != null)
            handler.removeCallbacks(monitorRunnable);
        // Mirrors the registrations made in onCreate.
        unregisterReceiver(messageReceiver);
        unregisterReceiver(screenReceiver);
        if (isQOrLater)
            unregisterReceiver(accReceiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command resets stopped and reloads the lists, which replaces unlockTimes and
        // drops all grants, and re-reads "isPin". "isCallFromMain" marks this app as just unlocked
        // so it is not locked at once.
        stopped = false;
        SharedPreferences prefs = getSharedPreferences("app", MODE_PRIVATE);
        loadLockedApps(prefs.getBoolean("lock_uninstall", true));
        isPin = prefs.getBoolean("isPin", false);
        if (intent != null) {
            boolean isCallFromMain = intent.getBooleanExtra("isCallFromMain", false);
            if (isCallFromMain) {
                successPackage = "nu.talrolor.lock";
            }
        }
        // Sticky: after the process is killed the service can be restarted with a null intent,
        // hence the null check above.
        return Service.START_STICKY;
    }
}
