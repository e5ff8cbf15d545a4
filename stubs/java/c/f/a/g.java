package c.f.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for an outside rate-this-app library that no registry serves. c counts launches in
 * SharedPreferences; d shows the rate dialog once the launches reach a.launchTimes, the days since
 * the first install reach a.installDays and "No thanks" was never chosen. Each button tells the
 * callback b which was chosen (a DialogInterface.BUTTON_* value).
 */
public class g {
    public static b_2 a;
    public static a_2 b;

    public interface a_2 {
        void a(int which);
    }

    public static class b_2 {
        public final int installDays;
        public final int launchTimes;
        public int c;

        public b_2(int installDays, int launchTimes) {
            this.installDays = installDays;
            this.launchTimes = launchTimes;
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    public static void c(Context context) {
        SharedPreferences preferences = preferences(context);
        preferences.edit().putInt("launches", preferences.getInt("launches", 0) + 1).apply();
    }

    public static void d(Context context) {
        final SharedPreferences preferences = preferences(context);
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed);
        if (preferences.getBoolean("never", false) || preferences.getInt("launches", 0) < a.launchTimes
                || days < a.installDays) {
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    preferences.edit().putBoolean("never", true).apply();
                }
                if (b != null) {
                    b.a(which);
                }
            }
        };
        new AlertDialog.Builder(context).setMessage(a.c).setPositiveButton("Rate now", listener)
                .setNeutralButton("Later", listener).setNegativeButton("No thanks", listener).show();
    }
}
