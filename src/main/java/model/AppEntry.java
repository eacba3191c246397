package model;

/**
 * One launchable app in the lock list: its position id, package, label and whether it is locked.
 */
public class AppEntry {
    private final int id;
    private final String packageName;
    private final String appName;
    private boolean locked;

    public AppEntry(int id, String packageName, String appName, boolean locked) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.locked = locked;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
