package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list-adapter library, written from its callers: a RecyclerView adapter over a
 * list of T (the model class is named by the subclass), filled through a DataAdapter.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items = new ArrayList<>();

    protected BaseListAdapter(Class<T> model) {
    }

    public List<T> getArrayList() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setData(List<? extends T> data) {
        items.clear();
        appendData(data);
    }

    void appendData(List<? extends T> data) {
        if (data != null) {
            items.addAll(data);
        }
    }
}
