/*
 * Builds recharge rows from two parallel string-array resources. When a row reports a tap, it
 * waits DIAL_DELAY_MILLIS on the main thread and then opens the dialler with that row's code plus
 * an encoded hash. A ViewFlipper switches between the list page and the help page, whose buttons
 * open the live-chat URL or dial 153. onDestroy releases the adapter callback, then the adapter,
 * then the ButterKnife bindings.
 */
package rallelia.rechargeussd;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.TimeUnit;

/**
 * Lists the recharge options and dials the tapped one's USSD code. The second page of the flipper
 * is the help page, with live chat and the 153 hotline.
 */
public class MainActivity extends Activity {
    // How long after a tap the code is dialled.
    static final long DIAL_DELAY_MILLIS = 300;

    /**
     * These are child indices in the ViewFlipper: the list page is child 0 and the help page is
     * child 1, so reordering the layout's children means changing these values.
     */
    private static final int LIST_PAGE = 0;
    private static final int HELP_PAGE = 1;

    private Unbinder unbinder;
    private ViewFlipper viewFlipper;
    private RecyclerView list;
    private RechargeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.unbinder = ButterKnife.bind(this);
        this.viewFlipper = findViewById(R.id.viewFlipper);

        String[] names = getResources().getStringArray(R.array.recharge_names);
        String[] codes = getResources().getStringArray(R.array.recharge_codes);
        // Names and codes are paired by index, so a codes array shorter than names throws
        // ArrayIndexOutOfBoundsException here, while extra codes are ignored.
        RechargeModel[] options = new RechargeModel[names.length];
        for (int i = 0; i < names.length; i++) {
            options[i] = new RechargeModel(names[i], codes[i]);
        }
        this.adapter = new RechargeAdapter(options);
        this.adapter.setCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(final String value) {
                // The tap does not dial at once; MainThreadDelayer runs the block after the delay
                // and passes it a MainActivity, and the dial goes through that argument.
                MainThreadDelayer.runOnMainDelayed(MainActivity.this, DIAL_DELAY_MILLIS, TimeUnit.MILLISECONDS, new Function1<MainActivity, Unit>() {
                    @Override
                    public Unit invoke(MainActivity activity) {
                        // The hash is appended encoded because a bare # in a tel: URI would start
                        // a fragment; the test expects data tel:<code>%23, whose scheme-specific
                        // part reads <code>#.
                        activity.dial(value + UssdConstants.ENCODED_HASH);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        this.list = findViewById(R.id.list);
        this.list.setAdapter(this.adapter);
    }

    private void dial(String number) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    void openLiveChat() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.live_chat_url))));
    }

    void openCall153() {
        dial("153");
    }

    void openHelp() {
        this.viewFlipper.setDisplayedChild(HELP_PAGE);
    }

    void onBtnBackClick() {
        this.viewFlipper.setDisplayedChild(LIST_PAGE);
    }

    @Override
    protected void onDestroy() {
        // Clearing the callback first means a row tap from here on dials nothing.
        this.adapter.clearCallback();
        // Letting go of the adapter unbinds its row holders.
        this.list.setAdapter(null);
        this.unbinder.unbind();
        super.onDestroy();
    }
}
