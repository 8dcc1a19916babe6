// Stand-in for androidx RecyclerView: a scrollable LinearLayout with one bound holder per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    // Like the real list, it shows the adapter's data as of setAdapter or the adapter's last
    // notifyDataSetChanged().
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private int contentHeight;
    private float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setOrientation(manager.orientation == LinearLayoutManager.VERTICAL ? VERTICAL : HORIZONTAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.view = null;
        for (ViewHolder h : holders) h.owner = null;
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
            rebind();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // One row per item (adding or dropping rows at the end), then every row bound again.
    void rebind() {
        int n = adapter.getItemCount();
        while (holders.size() < n) {
            // viewType is always 0 here, and every item gets its own holder; the real list asks
            // getItemViewType and recycles holders for visible rows only.
            ViewHolder h = adapter.onCreateViewHolder(this, 0);
            h.owner = this;
            holders.add(h);
            addView(h.itemView);
        }
        while (holders.size() > n) {
            ViewHolder h = holders.remove(holders.size() - 1);
            h.owner = null;
            removeView(h.itemView);
        }
        for (int i = 0; i < n; i++) adapter.onBindViewHolder(holders.get(i), i);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (getOrientation() == HORIZONTAL) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // Rows take their full height; the list keeps the size it is given and scrolls.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightSpec));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int max = Math.max(0, contentHeight - getHeight());
            // Only drag scrolling, clamped to the content; there is no fling or overscroll as in
            // the real list.
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + (int) (lastY - ev.getY()))));
        }
        lastY = ev.getY();
        return true;
    }

    public abstract static class Adapter {
        RecyclerView view;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /** The data changed: the list showing this adapter re-reads it and binds every row again. */
        public void notifyDataSetChanged() {
            // Rows are bound again at once here; the real list only requests a layout and rebinds
            // during that pass.
            if (view != null) view.rebind();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        /** The list showing this holder, null while detached. */
        RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's adapter position, -1 when no list shows it. */
        public final int getAdapterPosition() {
            return owner == null ? -1 : owner.holders.indexOf(this);
        }
    }
}
