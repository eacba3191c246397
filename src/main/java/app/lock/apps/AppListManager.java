/*
 * Builds and caches the list of launchable installed apps, each with a locked flag, in the
 * "app_list" preferences. refreshAppList compares the installed-package count with the stored
 * "all_package_count". On a mismatch or a missing cache it rebuilds through buildAppList, which
 * carries locked flags over via loadLockedPackages, and persists through saveAppList. Otherwise it
 * reads the indexed a/p/l keys back into entries. setContext must be called before refreshAppList,
 * since both refreshing and saving use context.
 */
package app.lock.apps;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import model.AppEntry;

public class AppListManager {
	private static AppListManager instance;
	private List entries;
    private Context context;
    
    /**
     * Matches locks by package name rather than index, so a rebuilt list in a different order
     * keeps each app's flag. A missing "app_count" (-1) skips the loop and returns an empty set,
     * so every app starts unlocked.
     */
    private HashSet loadLockedPackages(SharedPreferences savedata) {
    	HashSet<String> lockedPackages = new HashSet<String>();
    	int appc = savedata.getInt("app_count", -1);
        for (int i = 0; i < appc; i++) {
        	String packageName = savedata.getString("p"+i, "");
        	boolean locked = savedata.getBoolean("l"+i, false);
        	if (locked) {
        		lockedPackages.add(packageName);
        	}
        }
        return lockedPackages;
    }
    
    /**
     * The instance is created lazily and has no context until setContext is called.
     */
    public static AppListManager getInstance() {
    	if (instance == null) {
    		instance = new AppListManager();
    	}
    	return instance;
    }
    
    // Collects launchable apps other than this one, sorted by name
    private List buildAppList(PackageManager pm, List packages, SharedPreferences savedata) {
    	// Ids are handed out in scan order before sorting, and appc++ is evaluated before
    	// loadLabel, so an app dropped by an exception still uses up an id.
    	int appc = 0;
    	HashSet lockedPackages = loadLockedPackages(savedata);
    	List applist = new ArrayList();
        for (Object p : packages) {
        	ApplicationInfo appinfo = (ApplicationInfo) p;
        	if (appinfo.packageName.equals("nu.talrolor.lock")) {
        		continue;
        	}
        	Intent intent = pm.getLaunchIntentForPackage(appinfo.packageName);
        	// Packages with no launch intent, such as pure services or libraries, are left out.
        	boolean isUserApp = (intent != null);
        	if (!isUserApp) {
        		continue;
        	}
        	try {
        		applist.add(new AppEntry(appc++, appinfo.packageName, 
        				appinfo.loadLabel(pm).toString(), 
        				lockedPackages.contains(appinfo.packageName)));
        	} catch (Error e) {
        		continue;
        	} catch (Exception e) {
        		continue;
        	}
        }
        Collections.sort(applist,new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // Compares lowercased names, so "apple" sorts before "Banana", which a plain
                // compareTo would reverse.
                return ((AppEntry)o1).getAppName().toLowerCase().compareTo(((AppEntry)o2).getAppName().toLowerCase());
            }
        });
        return applist;
    }
    
    /**
     * Keys are written in list order, so after a reload an entry's id equals its position. The
     * earlier clear removes stale indices when the new list is shorter. The ignore list is
     * refreshed once the app list is applied.
     */
    private void saveAppList(final List applist, final int appAllCount) {
    	AsyncTask<Void, Void, Void> saveTask = new AsyncTask<Void, Void, Void>() {
	    	protected Void doInBackground(Void... params) {
	    		SharedPreferences.Editor savedata = context.getSharedPreferences("app_list", Context.MODE_PRIVATE).edit();
	    		savedata.clear();
	        	int appc = 0;
	        	for (Object o : applist) {
	        		AppEntry ae = (AppEntry) o;
	        		savedata.putString("a"+appc, ae.getAppName());
	        		savedata.putString("p"+appc, ae.getPackageName());
	        		savedata.putBoolean("l"+appc, ae.isLocked());
	        		appc++;
	        	}
	        	savedata.putInt("all_package_count", appAllCount);
	        	savedata.putInt("app_count", appc);
	        	savedata.apply();
	        	LockUtils.saveHomeLaunchers(context);
	    		return null;
	    	}
    	};
    	saveTask.execute();
    }
    
    public List getEntries() {
    	return entries;
    }
    
    /**
     * Returns true for an empty list; refreshAppList must have run first so that entries is set.
     */
    public boolean noneLocked() {
    	for (Object o : entries) {
    		AppEntry ae = (AppEntry) o;
    		if (ae.isLocked()) {
    			return false;
    		}
    	}
    	return true;
    }
    
    public boolean refreshAppList() {
    	SharedPreferences savedata = context.getSharedPreferences("app_list", Context.MODE_PRIVATE);
    	PackageManager pm = context.getPackageManager();
    	List packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
    	// Only the cached path computes this flag, so a rebuild always returns false.
    	boolean allLocked = false;
    	int lastAppCount = savedata.getInt("all_package_count", -1);
    	// Only the count is compared: for example, 120 stored against 121 installed triggers a
    	// rebuild, while a cache holding 0 apps returns true.
    	if (lastAppCount != packages.size()) {
    		entries = buildAppList(pm, packages, savedata);
    		saveAppList(entries, packages.size());
    	} else {
    		int appc = savedata.getInt("app_count", -1);
    		allLocked = true;
    		// A missing "app_count" means nothing was saved yet, so the list is rebuilt and saved
    		// even though the counts match.
    		if (appc != -1) {
	    		entries = new ArrayList();
	            for (int i = 0; i < appc; i++) {
	            	String appname = savedata.getString("a"+i, "");
	            	String packagename = savedata.getString("p"+i, "");
	            	boolean locked = savedata.getBoolean("l"+i, false);
	            	if (!locked) {
	            		allLocked = false;
	            	}
	            	entries.add(new AppEntry(i, packagename, appname, locked));
	            }
    		} else {
    			entries = buildAppList(pm, packages, savedata);
        		saveAppList(entries, packages.size());
    		}
    	}
        return allLocked;
    }
    
    /**
     * Must precede refreshAppList and any save, which both dereference context.
     */
    public void setContext(Context ctx) {
    	context = ctx;
    }
}
