/*
 * Binds a CheckinStatBean.DataBean to a check-in summary screen, writing four count strings into
 * text views and leaving the other mapped views to code elsewhere. setData or invalidateAll sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the instance lock. If either bit was set, it reads all four counts and rewrites every
 * bound text.
 */
package app.databinding;

import android.view.View;
import com.quataro.face.BR;
import com.quataro.face.R;

public class CheckinStatBindingImpl extends CheckinStatBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 19 of the bindings array; slots 0 to 4 are left for views
     * found through their binding tags, the root and the four texts set in executeBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_total, 5);
        sViewsWithIds.put(R.id.row_text_a, 6);
        sViewsWithIds.put(R.id.row_text_b, 7);
        sViewsWithIds.put(R.id.row_text_c, 8);
        sViewsWithIds.put(R.id.layout_absent, 9);
        sViewsWithIds.put(R.id.absent_text, 10);
        sViewsWithIds.put(R.id.leave_text, 11);
        sViewsWithIds.put(R.id.stats_container, 12);
        sViewsWithIds.put(R.id.other_statistic_main_title_text, 13);
        sViewsWithIds.put(R.id.early_text, 14);
        sViewsWithIds.put(R.id.layout_normal, 15);
        sViewsWithIds.put(R.id.normal_card, 16);
        sViewsWithIds.put(R.id.late_card, 17);
        sViewsWithIds.put(R.id.absent_card, 18);
        sViewsWithIds.put(R.id.other_statistic_main_recycler_view, 19);
    }
    public final android.widget.FrameLayout rootFrame;
    public long mDirtyFlags = -1L;
    public CheckinStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 20 slots, one per view index from 0 through 19; a view added to the
        // layout at a higher index needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CheckinStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so only setData or invalidateAll can trigger a rebind. Each cast
        // must match the parameter at the same position in CheckinStatBinding; for example,
        // titleText takes index 13 and statsContainer takes 12.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Bound views carry a tag that mapBindings used to find them; it is cleared once each view
        // is stored, and setRootTag then tags the root with this binding.
        this.rootFrame.setTag(null);
        this.absentCountText.setTag(null);
        this.totalText.setTag(null);
        this.lateText.setTag(null);
        this.normalText.setTag(null);
        setRootTag(root);
        // Forces a first pass so the texts are filled even if setData is never called; with no
        // data each getter is skipped and the views receive null.
        invalidateAll();
    }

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
        // Only BR.data is accepted; a value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false without change.
        if (BR.data == variableId) {
            setData((com.quataro.face.bean.CheckinStatBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.quataro.face.bean.CheckinStatBean.DataBean Data) {
        // The bean is stored but not registered for change tracking, so later edits to it show
        // only after another setData or invalidateAll.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the new data first; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setData arriving mid-pass
            // sets a fresh bit and schedules its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataGetAbsentCount = null;
        java.lang.String totalTextResourcesGetStringDataGetTotal = null;
        java.lang.String dataGetTotal = null;
        com.quataro.face.bean.CheckinStatBean.DataBean data = mData;
        java.lang.String dataGetNormalCount = null;
        java.lang.String dataGetLateEarlyCount = null;

        // 0x3 covers both the data bit and the invalidate bit; e.g. after setData the flags are
        // 0x1, 0x1 & 0x3 is nonzero, so all four values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getAbsentCount()
                    dataGetAbsentCount = data.getAbsentCount();
                    // read data.getTotal()
                    dataGetTotal = data.getTotal();
                    // read data.getLateEarlyCount()
                    dataGetLateEarlyCount = data.getLateEarlyCount();
                    // read data.getNormalCount()
                    dataGetNormalCount = data.getNormalCount();
                }


                // Runs even when data is null, so checkin_total_format is then formatted with a
                // null total argument.
                totalTextResourcesGetStringDataGetTotal = totalText.getResources().getString(R.string.checkin_total_format, dataGetTotal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absentCountText, dataGetAbsentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextResourcesGetStringDataGetTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lateText, dataGetLateEarlyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.normalText, dataGetNormalCount);
        }
    }
}
