/*
 * Shows an array of RechargeModel rows in a RecyclerView and sends the value string of a clicked
 * row to an optional callback. Each holder is inflated from item_recharge and given a click
 * handler that reads the adapter's current callback and items. Each holder made is recorded as an
 * Unbinder, and all of them are unbound when the adapter detaches from its list.
 */
package rallelia.rechargeussd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

public final class RechargeAdapter
        extends RecyclerView.Adapter {
    /**
     * Holds every holder built by createRechargeViewHolder, in creation order, so
     * onDetachedFromRecyclerView can unbind them.
     */
    private final List<Unbinder> unbinders;
    private final RechargeModel[] items;
    /**
     * Null until setCallback is called; while it is null, clicks are ignored.
     */
    private Function1<? super String, Unit> callback;

    public RechargeAdapter(RechargeModel[] arr) {
        Intrinsics.checkParameterIsNotNull(arr, "arr");
        this.items = arr;
        this.unbinders = new ArrayList<>();
    }

    // Remembers the unbinder and hands it back.
    private final < T extends Unbinder > T track(T unbinder) {
        this.unbinders.add(unbinder);
        return unbinder;
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createRechargeViewHolder(parent, viewType);
    }

    public final void setCallback(Function1<? super String, Unit> call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        this.callback = call;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((RechargeViewHolder) holder, position);
    }

    public void bindItem(RechargeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position indexes items directly, so it must lie in 0 to items.length - 1, the range
        // set by getItemCount.
        holder.bind(this.items[position]);
    }

    public RechargeViewHolder createRechargeViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        // Passes the value of the clicked item to the callback, if one is set.
        class ItemClickHandler extends Lambda
                implements Function1 {
            public final void onItemClicked(int position) {
                // The callback is read at click time, so setCallback and clearCallback also change
                // rows built earlier; clicking row 2 sends items[2].getValue().
                Function1 listener = RechargeAdapter.this.callback;
                if (listener != null) {
                    listener.invoke(RechargeAdapter.this.items[position].getValue());
                }

            }

            @Override
            public Object invoke(Object position) {
                // The holder passes the position as a boxed Number; Unit.INSTANCE is the Kotlin
                // empty result that Function1 must return.
                this.onItemClicked(((Number) position).intValue());
                return Unit.INSTANCE;
            }

            ItemClickHandler() {
                super(1);
            }
        }
        // The row is inflated with attachToRoot false because RecyclerView attaches the view
        // itself.
        return this.track(new RechargeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false), new ItemClickHandler()));
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The list has let go of this adapter, so its row holders are released.
        for (Unbinder unbinder : this.unbinders) {
            unbinder.unbind();
        }
    }

    /**
     * Until setCallback is called again, clicks on rows do nothing.
     */
    public final void clearCallback() {
        this.callback = null;
    }
}
