/*
 * Listens to accessibility events and builds a ComponentName from each event's package and class.
 * It asks PackageManager whether that name is a declared activity, and sends a broadcast
 * restricted to this app only when it is. Events from "com.android.launcher" and from one named
 * class are dropped. Any Exception or Error is swallowed, so a bad event never stops the service.
 */
package nu.talrolor.lock.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * Reports foreground activities to MyService through the "nu.talrolor.lock.acc" broadcast. MyService
 * relies on this on Q and later.
 */
public class MyAccessibilityService extends AccessibilityService {
    /**
     * getActivityInfo throws NameNotFoundException when the class is not an activity of that
     * package. For example, an event whose class name is a widget class yields false, so it is not
     * broadcast.
     */
    private boolean activityExists(final ComponentName cn) {
        try {
            getPackageManager().getActivityInfo(cn, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            // Events lacking a package or a class name are ignored.
            if (event.getPackageName() != null && event.getClassName() != null) {
                String packageName = event.getPackageName().toString();

                if (packageName.equals("com.android.launcher")) {
                    return;
                }

                String className = event.getClassName().toString();
                ComponentName componentName = new ComponentName(packageName, className);
                if (className.equals("nu.kob.mylibrary.activity.NewSplashScreenLayoutAdmobActivity")) {
                    return;
                }
                boolean isActivity = activityExists(componentName);

                if (isActivity) {
                    Intent i = new Intent("nu.talrolor.lock.acc");
                    // setPackage limits delivery to this app, matching MyService's non-exported
                    // receiver.
                    i.setPackage(getPackageName());
                    i.putExtra("package", packageName);
                    i.putExtra("classname", className);
                    sendBroadcast(i);
                }
            }
        } catch (Exception | Error e) {
            // not relevant..
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
    }
}
