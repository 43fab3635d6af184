/*
 * Schedules a callback on the main looper after a delay and passes it a given value. The delay is
 * converted with toMillis, so any sub-millisecond part is dropped.
 */
package rallelia.rechargeussd;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainThreadDelayer {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final <T> void runOnMainDelayed(final T t, long delay, TimeUnit timeUnit, final Function1<? super T, Unit> block) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                block.invoke(t);
            }
        }, timeUnit.toMillis(delay));
    }
}
