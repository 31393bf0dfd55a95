/*
 * Checks runtime permissions and requests only the missing ones, then interprets the system's
 * answer for a registered callback. A full grant is reported as `PERMISSION_GRANTED`. A denial
 * where no permission should show a rationale instead offers a dialog that opens the app's
 * settings page. Returning from that page re-reads each permission once more and reports again,
 * without offering the dialog a second time. The callback is dropped after a denial, after a
 * dismissal, and after the settings round trip, so callers register it again for each new request.
 */
package com.live.mepl.ui.activity.parent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.live.mepl.R;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends AppCompatActivity {
    private final String TAG = PermissionActivity.class.getSimpleName();
    /**
     * Cleared after any non-grant outcome and after returning from settings, so it serves a single
     * request flow.
     */
    private OnPermissionTaskComplete onPermissionTaskComplete;
    /**
     * Together with `mGrantResults` and `mRequestCode`, this holds a request while the settings
     * page is open, for use by `onActivityResult`.
     */
    private String[] mPermissions;
    private int[] mGrantResults;
    private int mRequestCode;

    public void setOnPermissionTaskComplete(OnPermissionTaskComplete onPermissionTaskComplete) {
        this.onPermissionTaskComplete = onPermissionTaskComplete;
    }

    /**
     * Returns true only when every listed permission is already granted, and an empty array
     * returns true. When `needRequest` is set, only the missing permissions are requested; the
     * answer arrives later through `onRequestPermissionsResult`, so the return value reflects the
     * state before the request.
     */
    public boolean isPermissionGranted(final @NonNull String[] permissions, boolean needRequest) {
        boolean hasPermission = false;
        List<String> permissionRequest = new ArrayList<>();
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionRequest.add(permission);
            }
        }
        int mPermissionCount = permissionRequest.size();
        hasPermission = mPermissionCount <= 0;
        if (mPermissionCount > 0 && needRequest) {
            String[] request = new String[mPermissionCount];
            for (int i = 0; i < permissionRequest.size(); i++) {
                request[i] = permissionRequest.get(i);
            }
            // The request code is not checked in `onRequestPermissionsResult`, so any permission
            // result reaching this activity goes through the same handling.
            ActivityCompat.requestPermissions(this, request, 10001);
        }
        return hasPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // `manually` is true here, so a permanent denial may still offer the settings dialog.
        checkPermissionResult(requestCode, permissions, grantResults, true);
    }

    private void checkPermissionResult(int requestCode, String[] permissions, int[] grantResults, boolean manually) {
        boolean[] result = isRationalPermission(permissions, grantResults);
        boolean isUserInteractionCancel = result[0];
        boolean isShowRationale = result[1];
        boolean hasAllPermission = result[2];
        // Nothing happens when no callback is registered or when the result arrays were empty.
        if (onPermissionTaskComplete != null && isUserInteractionCancel) {
            if (hasAllPermission) {
                onPermissionTaskComplete.onPermissionCompleted(CallRequestStatus.PERMISSION_GRANTED);
            } else {
                // `isShowRationale` false after a denial usually means the user chose not to be
                // asked again; for example, denying with that option checked leads here and shows
                // the dialog.
                if (!isShowRationale && manually) {
                    String ttl = getResources().getString(R.string.err_permission_denied_forever_title);
                    String msg = getResources().getString(R.string.err_permission_denied_forever);
                    String lblPosBtn = getResources().getString(R.string.lbl_goto_settings);
                    String lblNegBtn = getResources().getString(R.string.lbl_cancel);
                    if (!isFinishing()) {
                        DialogMessage dialogMessage = new DialogMessage(this, true, 1);
                        dialogMessage.showDialog(ttl, msg, lblPosBtn, lblNegBtn, new CallbackMeplLiveDialog() {
                            @Override
                            public void dialogCallback(int which) {
                                // Choice 1 saves the request and opens the settings page; choice 2
                                // drops the callback.
                                if (which == 1) {
                                    mRequestCode = requestCode;
                                    mPermissions = permissions;
                                    mGrantResults = grantResults;
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    // Request code 1 is what `onActivityResult` matches to
                                    // re-check the permissions.
                                    startActivityForResult(intent, 1);
                                    dialogMessage.dismissDialog();
                                } else if (which == 2) {
                                    onPermissionTaskComplete = null;
                                    dialogMessage.dismissDialog();
                                }
                            }
                        });
                    }
                } else {
                    onPermissionTaskComplete = null;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved results are from before the settings page: each is read again now.
        if (requestCode == 1) {
            // The saved results are from before the settings page: each is read again now.
            for (int i = 0; i < mPermissions.length; i++) {
                mGrantResults[i] = ContextCompat.checkSelfPermission(this, mPermissions[i]);
            }
            // `manually` is false, so a still-denied permission clears the callback instead of
            // reopening the dialog.
            checkPermissionResult(mRequestCode, mPermissions, mGrantResults, false);
            mRequestCode = 0;
            mPermissions = null;
            // Cleared even after a grant, so the callback fires at most once per settings round
            // trip.
            onPermissionTaskComplete = null;
        }
    }

    /**
     * Returns three flags: [0] is true when `grantResults` is non-empty (empty means the request
     * was interrupted); [1] is true if any permission should show a rationale; [2] is true only
     * when every result is granted. For results of [GRANTED, DENIED], flag [2] is false.
     */
    protected boolean[] isRationalPermission(final @NonNull String[] permissions, @NonNull final int[] grantResults) {
        final int length = grantResults.length;
        boolean isUserInteractionCancel = false;
        boolean isShowRationale = false;
        boolean hasAllPermission = false;
        if (grantResults.length > 0) {
            isUserInteractionCancel = true;
            hasAllPermission = true;
            for (int i = 0; i < length; i++) {
                boolean rationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (rationale) {
                    isShowRationale = true;
                    break;
                }
            }
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermission = false;
                    break;
                }
            }
        } else {
            Log.i(TAG, "User interaction was cancelled.");
        }
        return new boolean[]{isUserInteractionCancel, isShowRationale, hasAllPermission};
    }

    /**
     * Receives the outcome of a request flow; only a grant is reported through it.
     */
    public interface OnPermissionTaskComplete {
        void onPermissionCompleted(CallRequestStatus status);
    }

    /**
     * Has a single value, so the callback is only ever invoked for a grant.
     */
    public static enum CallRequestStatus {
        PERMISSION_GRANTED
    }

}
