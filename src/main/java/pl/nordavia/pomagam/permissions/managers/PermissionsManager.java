/*
 * Wraps Android runtime permission checks and requests behind a lazily created singleton that
 * holds one listener. A request stores the listener and asks the system with request code 30. The
 * hosting Activity or Fragment must pass its own onRequestPermissionsResult to this class, which
 * then tells the listener whether every permission was granted.
 */
package pl.nordavia.pomagam.permissions.managers;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.app.FragmentCompat;

import pl.nordavia.pomagam.permissions.interfaces.IPermissionListener;

public class PermissionsManager {

    private static PermissionsManager mInstance;
    public static final int REQUEST_PERMISSIONS = 30;

    public static PermissionsManager getInstance() {
        if(mInstance == null) {
            mInstance = new PermissionsManager();
        }
        return mInstance;
    }

    private PermissionsManager() {}

    /**
     * With no permissions given, the loop is skipped and the result is true.
     */
    public static boolean hasGrantedPermission(Context context, String ...permission) {
        for(String p : permission) {
            if(ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True if the system advises showing a rationale for any of the given permissions, which
     * happens after an earlier denial without "don't ask again".
     */
    public static boolean checkIfUserDeniedPermission(Activity activity, String ...permission) {
        boolean shouldShowRequestPermission = false;
        for(String p : permission) {
            shouldShowRequestPermission = shouldShowRequestPermission || ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        }
        return shouldShowRequestPermission;
    }


    /**
     * Only one listener is kept, so a second request made before the first result arrives replaces
     * the first listener.
     */
    private IPermissionListener mPermissionListener;

    public void requestPermission(Activity activity, final IPermissionListener listener, String... permissions) {
        setPermissionListener(listener);
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
    }

    public void requestPermission(Fragment fragment, final IPermissionListener listener, String... permissions) {
        setPermissionListener(listener);
        FragmentCompat.requestPermissions(fragment, permissions, REQUEST_PERMISSIONS);
    }

    public void setPermissionListener(IPermissionListener listener) {
        mPermissionListener = listener;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // An empty result array, as when the request is interrupted, counts as denied.
                boolean allGranted = (grantResults.length != 0);
                for (int i = 0; i < grantResults.length; i++) allGranted = (allGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED);
                if(allGranted && mPermissionListener != null) {
                    mPermissionListener.onPermissionsGranted();
                } else if(!allGranted && mPermissionListener != null){
                    mPermissionListener.onPermissionsDenied();
                }
                break;
            }
        }
    }

}
