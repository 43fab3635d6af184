/*
 * Wires six clickable views inside a given root view to methods of a MainActivity, and later
 * detaches them. The constructor looks up each view by id, keeps it in a field and installs a
 * click listener that calls back into the activity. unbind clears those listeners and every
 * reference, so the activity and views can be released. Construct once per bound root, then call
 * unbind at most once.
 */
package rallelia.rechargeussd;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MainActivity_ViewBinding implements Unbinder {
   /**
    * Used only by unbind to detect a second call; the listeners capture the constructor parameter
    * rather than this field.
    */
   private MainActivity target;

   private View liveChatButton;

   private View liveChatHelpButton;

   private View call153Button;

   private View call153HelpButton;

   private View backButton;

   private View menuButton;

   public MainActivity_ViewBinding(final MainActivity target, View source) {
      this.target = target;
      // findRequiredView throws if the id is absent from the root, naming the method in its
      // message, so a layout lacking any of these six ids fails here. DebouncingOnClickListener
      // drops extra clicks that arrive in quick succession.
      View view = Utils.findRequiredView(source, R.id.btnLiveChat, "method 'openLiveChat'");
      this.liveChatButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openLiveChat();
         }
      });
      // Two views share openLiveChat, and further down two more share openCall153, so each pair
      // triggers the same action.
      view = Utils.findRequiredView(source, R.id.btnLiveChatHelp, "method 'openLiveChat'");
      this.liveChatHelpButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openLiveChat();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnCall153, "method 'openCall153'");
      this.call153Button = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openCall153();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnCall153Help, "method 'openCall153'");
      this.call153HelpButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openCall153();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBtnBackClick'");
      this.backButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onBtnBackClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.btnMenu, "method 'openHelp'");
      this.menuButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.openHelp();
         }
      });
   }

   @Override
   public void unbind() {
      // Guards against a second call, since after the first every view field is already null.
      if (this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // Removing each listener lets go of the anonymous class that holds the activity, so the view
      // no longer keeps it reachable.
      this.liveChatButton.setOnClickListener(null);
      this.liveChatButton = null;
      this.liveChatHelpButton.setOnClickListener(null);
      this.liveChatHelpButton = null;
      this.call153Button.setOnClickListener(null);
      this.call153Button = null;
      this.call153HelpButton.setOnClickListener(null);
      this.call153HelpButton = null;
      this.backButton.setOnClickListener(null);
      this.backButton = null;
      this.menuButton.setOnClickListener(null);
      this.menuButton = null;
   }
}
