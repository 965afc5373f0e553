/*
 * Wraps a bound browser service connection and its component name, opens sessions through it, and
 * offers a static lookup for a package that can serve Custom Tabs. findCustomTabsPackage needs
 * only a Context, while newSession needs a client built around a live connection.
 */
package customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomTabsClient {
    public final ComponentName componentName;

    public final aidl.ICustomTabsService connection;

    public CustomTabsClient(final aidl.ICustomTabsService connection,
                            final ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }

    /**
     * Considers only the package of the default handler for an http VIEW intent, so the list holds
     * at most one entry; returns it only if that package also resolves the CustomTabsService
     * action, otherwise null.
     */
    public static String findCustomTabsPackage(final Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> pl = new ArrayList<>();
        Intent aIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo da = pm.resolveActivity(aIntent, 0);
        if (da != null) {
            pl.add(da.activityInfo.packageName);
        }
        Intent svcIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String p : pl) {
            svcIntent.setPackage(p);
            ResolveInfo s = pm.resolveService(svcIntent, 0);
            if (s != null) return p;
        }
        // From Android 11, package visibility can hide other apps from these queries, so a null
        // result there is logged as a likely manifest issue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w(
                    "CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
        }
        return null;
    }

    /**
     * Returns null when the service refuses the session or the call fails remotely; the same stub
     * is kept in the session so the browser's callbacks reach this callback.
     */
    public final CustomTabsSession newSession(final SessionCallback callback) {
        SessionStub stub = new SessionStub(callback);
        aidl.ICustomTabsService s = this.connection;
        try {
            if (!s.newSession(stub)) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new CustomTabsSession(s, stub, this.componentName);
    }
}
