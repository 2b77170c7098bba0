// Stand-in for Reprint's RxJava 2 binding, with a stand-in sensor: touchSensor(true) reads a known
// finger (SUCCESS, which ends the authentication), touchSensor(false) an unknown one (NONFATAL_FAILURE).
package com.github.ajalt.reprint.rxjava2;

import com.github.ajalt.reprint.core.AuthenticationResult;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

public class RxReprint {
    private static final PublishProcessor<AuthenticationResult> SENSOR = PublishProcessor.create();

    public static Flowable<AuthenticationResult> authenticate() {
        return SENSOR.takeUntil(result -> result.status != AuthenticationResult.Status.NONFATAL_FAILURE);
    }

    public static void touchSensor(boolean knownFinger) {
        SENSOR.onNext(new AuthenticationResult(knownFinger
                ? AuthenticationResult.Status.SUCCESS : AuthenticationResult.Status.NONFATAL_FAILURE));
    }
}
