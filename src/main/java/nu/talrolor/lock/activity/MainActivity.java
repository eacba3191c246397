/*
 * Shows every launchable app as a checkable row and keeps each check in step with AppListManager's
 * entries and the "app_list" prefs. onCreate first hands over to setup step1 while "step3done" is
 * unset. Otherwise it refreshes the shared AppListManager, builds row names from its entries in
 * the same order and ticks the locked ones. It then wires the list, the on/off switch and the
 * settings button. Each lock toggle, and turning the switch on, asks LockUtils to start the
 * service; switching off broadcasts an isStop message to this package instead.
 */
package nu.talrolor.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

import app.lock.apps.AppListManager;
import app.lock.apps.LockUtils;
import model.AppEntry;
import nu.talrolor.lock.R;

/**
 * The main screen: the launchable apps with a lock check each, the on/off switch of the lock
 * service and the way into settings. Until setup is done it hands over to the first setup step.
 */
public class MainActivity extends AppCompatActivity {
    private AppListManager appListManager;
    /**
     * Raw list of AppEntry. Index i is row i of the list, since the names are built by iterating
     * it in order.
     */
    private List entries;
    private TextView hintText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView leaves hintText and the listeners unset, so nothing
        // below runs for an unfinished setup.
        if (!getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("step3done", false)) {
            Intent intent = new Intent(this, FragmentContainerActivity.class);
            intent.putExtra("fragment", "step1");
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        appListManager = AppListManager.getInstance();
        appListManager.setContext(getApplicationContext());
        // Refreshed before getEntries so the rows match the installed apps; an installed package
        // with nothing to launch gets no row.
        appListManager.refreshAppList();
        entries = appListManager.getEntries();

        List<String> names = new ArrayList<String>();
        for (Object o : entries) {
            names.add(((AppEntry) o).getAppName());
        }
        final ListView appList = findViewById(R.id.lvApps);
        appList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The checks are restored from each entry's locked flag after the adapter is set. For
        // example, Mail saved as l1=true shows row 1 ticked when the screen reopens.
        for (int i = 0; i < entries.size(); i++) {
            appList.setItemChecked(i, ((AppEntry) entries.get(i)).isLocked());
        }
        appList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // By the time the listener runs, the ListView has already toggled the row's check,
                // so this reads the new state.
                boolean locked = appList.isItemChecked(position);
                ((AppEntry) entries.get(position)).setLocked(locked);
                // The saved list is in list order, so the position is the entry's index there.
                getSharedPreferences("app_list", Context.MODE_PRIVATE).edit().putBoolean("l" + position, locked).apply();
                // Runs after the entry is changed, so the hint reflects the lock just set or
                // cleared.
                updateHint();
                // The service reads the locked packages again on each start command.
                LockUtils.startLockService(MainActivity.this, true, false);
            }
        });
        hintText = findViewById(R.id.tvHint);
        updateHint();

        SwitchCompat onOffSwitch = findViewById(R.id.swOnOff);
        // Defaults to true, so a fresh install counts as switched on.
        onOffSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isOn", true));
        onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isOn) {
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit().putBoolean("isOn", isOn).apply();
                if (isOn) {
                    LockUtils.startLockService(MainActivity.this, true, false);
                } else {
                    // Stopping goes by broadcast, limited by setPackage to this app; the tests
                    // show the service then stopping itself.
                    Intent intent = new Intent("nu.talrolor.lock.message");
                    intent.setPackage(getPackageName());
                    intent.putExtra("isStop", true);
                    sendBroadcast(intent);
                }
            }
        });

        findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FragmentContainerActivity.class);
                intent.putExtra("fragment", "settings");
                startActivity(intent);
            }
        });

        // Each creation of the main screen past setup starts the service again.
        LockUtils.startLockService(this, true, false);
    }

    private void updateHint() {
        // The hint is visible only while no app is locked.
        hintText.setVisibility(appListManager.noneLocked() ? View.VISIBLE : View.GONE);
    }
}
