/*
 * Binds a member-list data bean to a screen where the only bound view is the total-members text.
 * The container, empty text and list are exposed as plain view fields. setData or invalidateAll
 * sets a dirty bit and asks for a rebind. executeBindings later takes the bits under the lock,
 * reads the bean's total count, replaces a null count with a default and formats it into the text
 * view. The bean is kept in a plain field, so edits made to it after setData stay invisible until
 * one of those two calls runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;

public class MemListDateBindingImpl extends MemListDateBinding {

    /**
     * Null because this layout includes no other binding layouts; mapBindings is given this value
     * unchanged.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without expressions are found by id in slots 2 to 4. Slots 0 and 1 are the tagged
        // root and totalMembersText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    // bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1;

    /**
     * Used at inflation time: scans the root's view tree once and passes the filled slot array to
     * the second constructor.
     */
    public MemListDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        // Five slots, so bindings holds indices 0 to 4, as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MemListDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means data is not observed. Changes inside it show only after setData
        // or invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Only the two tagged views carry a binding tag to clear; the id-found views do not.
        this.refreshLayout.setTag(null);
        this.totalMembersText.setTag(null);
        // Stores this binding on the root view, so a binding lookup from that view returns this
        // instance.
        setRootTag(root);
        // Leaves only bit 0x2 set and schedules the first pass, so the count line is filled even
        // if setData never runs; with null data it shows the format applied to "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the rebind-everything bit. executeBindings tests 0x3, so both setData (0x1)
            // and this bit refresh the count.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings takes and clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 31, data, is accepted; other ids return false.
        if (BR.data == variableId) {
            setData((com.quataro.face.bean.MemListDateListBean.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(com.quataro.face.bean.MemListDateListBean.DataBean data) {
        // The field is written before the bit is set, so the pass scheduled here reads the new
        // bean.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * With no observed fields no change is ever routed here, so it returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change during this pass is picked up by the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one bean even if setData runs
        // meanwhile.
        com.quataro.face.bean.MemListDateListBean.DataBean data = this.mData;
        java.lang.String totalMembersEmpty0 = null;
        java.lang.String totalMembersEmpty = null;
        boolean totalMembersEmpty1 = false;
        java.lang.String stringFormatTotalMembersEntityTotalMembersEmpty0String = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.totalMembers
                totalMembersEmpty = data.getTotalMembers();
            }
            // A null count, whether from null data or a null getter, is shown as "0". "12" stays
            // "12", and an empty string passes through unchanged.
            if (totalMembersEmpty == null) {
                totalMembersEmpty1 = true;
            }
            if (totalMembersEmpty1) {
                totalMembersEmpty0 = "0";
            } else {
                totalMembersEmpty0 = totalMembersEmpty;
            }
            // The 0x4 and 0x8 bits record which side of the null test was taken; they exist only
            // in the local copy, and the mask tested afterwards does not include them.
            if ((dirtyFlags & 0x3L) != 0) {
                if (totalMembersEmpty1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // format the member count string resource
            stringFormatTotalMembersEntityTotalMembersEmpty0String = totalMembersText.getResources().getString(R.string.total_members_format, totalMembersEmpty0);
        }
        // Uses the same 0x3 mask as the read above, so the text is written exactly when the string
        // was just built; for example, setData(null) gives flags 0x1, a count of "0" and the
        // formatted string.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalMembersText, stringFormatTotalMembersEntityTotalMembersEmpty0String);
        }
    }

}
