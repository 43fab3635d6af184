/*
 * Holds one recycler row and shows a model's name in its title view. Clicks on that title are
 * reported to a supplied callback as the row's adapter position. unbind detaches the listener and
 * drops both references.
 */
package rallelia.rechargeussd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RechargeViewHolder extends RecyclerView.ViewHolder implements Unbinder {
   private TextView titleView;
   private Function1<? super Integer, Unit> onItemClick;

   public RechargeViewHolder(View view, Function1<? super Integer, Unit> onItemClick) {
      super(view);
      this.onItemClick = onItemClick;
      // A null view or a missing title id leaves titleView null, and bind and unbind then skip it.
      this.titleView = (view != null) ? view.findViewById(R.id.txtTitle) : null;
      if (this.titleView != null) {
         this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
               Function1<? super Integer, Unit> handler = RechargeViewHolder.this.onItemClick;
               if (handler != null) {
                  // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                  // being removed, and that value is passed on unchanged.
                  handler.invoke(RechargeViewHolder.this.getAdapterPosition());
               }

            }
         });
      }

   }

   public final void bind(RechargeModel model) {
      TextView title = this.titleView;
      if (title != null) {
         title.setText(model.getName());
      }

   }

   @Override
   public void unbind() {
      this.onItemClick = null;
      TextView title = this.titleView;
      if (title != null) {
         title.setOnClickListener(null);
      }

      this.titleView = null;
   }
}
