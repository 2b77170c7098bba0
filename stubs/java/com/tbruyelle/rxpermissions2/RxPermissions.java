// Stand-in for RxPermissions: asks the system for the permissions not yet granted through a headless
// fragment, as the library does, and emits, once the user has answered, whether all are granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        if (isGranted(mActivity, permissions)) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        mActivity.getSupportFragmentManager().beginTransaction().add(fragment, RxPermissions.class.getName()).commitNow();
        // This stub asks at once, not on subscription as RxPermissions does, and emits through a
        // PublishSubject, so a subscriber that arrives after the user answers gets no value.
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return fragment.mResult;
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> mResult = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            mResult.onNext(isGranted(requireContext(), permissions));
            mResult.onComplete();
            requireFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
