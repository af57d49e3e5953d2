package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list-adapter library, written from its callers: wraps a BaseListAdapter,
 * puts header views above its rows and shows an empty view when it has no rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 1000;

    private final BaseListAdapter inner;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;

    public DataAdapter(BaseListAdapter inner, Context context) {
        this.inner = inner;
    }

    /** The wrapped adapter (its rows: getArrayList()). */
    public BaseListAdapter getData() {
        return inner;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addHeader(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void setData(List data) {
        inner.setData(data);
        notifyDataSetChanged();
    }

    public void appendData(List data) {
        inner.appendData(data);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyView != null && inner.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (showsEmpty() ? 1 : inner.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        return showsEmpty() ? TYPE_EMPTY : inner.getItemViewType(position - headers.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fixed = viewType == TYPE_EMPTY ? emptyView
                : viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size() ? headers.get(viewType - TYPE_HEADER) : null;
        if (fixed == null) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        if (fixed.getParent() instanceof ViewGroup) {
            ((ViewGroup) fixed.getParent()).removeView(fixed);
        }
        if (fixed.getLayoutParams() == null) {
            fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(fixed) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type != TYPE_EMPTY && !(type >= TYPE_HEADER && type < TYPE_HEADER + headers.size())) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
