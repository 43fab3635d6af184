/*
 * Launches MainActivity from the package's launch intent under Robolectric before every test, then
 * drives it through clicks on its rows and buttons. Delayed dialling is checked by idling the main
 * looper for DIAL_DELAY_MILLIS and then reading started activities from the shadow. Each
 * getNextStartedActivity read takes one intent off the queue, which is what the null checks rely
 * on. Teardown is checked by destroying through the controller and confirming that clicks no
 * longer reach any listener.
 */
package rallelia.rechargeussd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as the launcher does and uses it as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the button ids that destroyReleasesTheButtonsAndTheRows expects to have lost their
     * click listeners after destroy.
     */
    private static final int[] BOUND_BUTTONS = {R.id.btnLiveChat, R.id.btnLiveChatHelp, R.id.btnCall153,
            R.id.btnCall153Help, R.id.btnBack, R.id.btnMenu};

    private Intent launch;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void startFromLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() carries the activity through create, start, resume and visible, so the list has
        // laid out its rows before a test reads them.
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.list);
    }

    @Test
    public void launcherStartsMainActivityListingEveryOption() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        String[] names = activity.getResources().getStringArray(R.array.recharge_names);
        // getChildCount counts laid-out rows, so this holds only while every option fits on the
        // test screen.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], title(i).getText().toString());
        }
    }

    @Test
    public void tappingARowDialsItsCodeAfterTheDelay() {
        // Row index 2 needs at least three options in the resources.
        String code = activity.getResources().getStringArray(R.array.recharge_codes)[2];
        title(2).performClick();
        // No intent yet shows that the dial waits for the delay rather than firing on the click.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DIAL_DELAY_MILLIS));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data string keeps the hash encoded as %23, while the scheme-specific part decodes it
        // back to #.
        assertEquals("tel:" + code + "%23", dial.getDataString());
        assertEquals(code + "#", dial.getData().getSchemeSpecificPart());
    }

    @Test
    public void aTapAfterClearCallbackDialsNothing() {
        ((RechargeAdapter) list.getAdapter()).clearCallback();
        title(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DIAL_DELAY_MILLIS));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuShowsTheHelpPageAndBackTheList() {
        ViewFlipper flipper = activity.findViewById(R.id.viewFlipper);
        click(R.id.btnMenu);
        // The shown page is identified by a view only that page holds: btnBack for help, list for
        // the list page.
        assertNotNull(flipper.getCurrentView().findViewById(R.id.btnBack));
        click(R.id.btnBack);
        assertNotNull(flipper.getCurrentView().findViewById(R.id.list));
    }

    @Test
    public void liveChatAndCall153StartTheirIntentsFromBothPages() {
        String liveChat = activity.getString(R.string.live_chat_url);
        assertStarts(R.id.btnLiveChat, Intent.ACTION_VIEW, liveChat);
        assertStarts(R.id.btnLiveChatHelp, Intent.ACTION_VIEW, liveChat);
        assertStarts(R.id.btnCall153, Intent.ACTION_DIAL, "tel:153");
        assertStarts(R.id.btnCall153Help, Intent.ACTION_DIAL, "tel:153");

        // A double tap is one click.
        activity.findViewById(R.id.btnCall153).performClick();
        // The first click is not followed by idling, so this second one lands inside the debounce
        // and is dropped, leaving exactly one queued intent.
        click(R.id.btnCall153);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destroyReleasesTheButtonsAndTheRows() {
        // The row is fetched before destroy, because afterwards the list has no adapter to find
        // holders through.
        TextView row = title(0);
        controller.pause().stop().destroy();
        for (int id : BOUND_BUTTONS) {
            // performClick returns false when no OnClickListener is attached, so false here means
            // each button was unbound.
            assertFalse(activity.findViewById(id).performClick());
        }
        assertFalse(row.performClick());
        // Idling past the delay shows that no dial was left pending from before destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.DIAL_DELAY_MILLIS));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private TextView title(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so an
        // off-screen position throws here.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTitle);
    }

    // Clicks, then lets the main looper run, which also ends the buttons' debounce.
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Because click idles the looper and ends the debounce, consecutive calls each register and
     * each one queues its own intent.
     */
    private void assertStarts(int button, String action, String data) {
        click(button);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }
}
