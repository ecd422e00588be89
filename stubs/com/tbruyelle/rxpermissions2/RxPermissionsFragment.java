// A small working replacement of RxPermissions 0.9 (com.tbruyelle.rxpermissions2), written from the app's calls.
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;

/** Headless fragment that asks for permissions and hands the answer to the waiting emitter. */
public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, ObservableEmitter<Boolean>> pending = new HashMap<>();
    private int nextCode = 42;

    @TargetApi(23)
    void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
        int code = nextCode++;
        pending.put(code, emitter);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ObservableEmitter<Boolean> emitter = pending.remove(requestCode);
        if (emitter == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        emitter.onNext(granted);
        emitter.onComplete();
    }
}
