/*
 * Concrete binding for the about_fragment layout that pulls ten views out of the tree and writes a
 * fixed string into versionText on each pass that invalidateAll requests. Views with ids go into
 * binding slots through sViewsWithIds, and the root and versionText take slots 0 and 1. setAppInfo
 * stores the AppInfo and getAppInfo reads it back, but executeBindings never reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.events.AppInfo;
import com.quataro.face.BR;
import com.quataro.face.R;

public class AboutFragmentBindingImpl extends AboutFragmentBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its index in the bindings array. The constructor casts those
        // indexes back to view types, so an index changed here must also be changed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_setting_header_layout, 2);
        sViewsWithIds.put(R.id.divider_layout, 3);
        sViewsWithIds.put(R.id.base_setting_subtitle_text, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.footer_layout, 7);
        sViewsWithIds.put(R.id.base_setting_title_text, 8);
        sViewsWithIds.put(R.id.logout_button, 9);
    }

    /**
     * Bit 0x2 means a full rebind is due. The field starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout root;
    public final TextView versionText;

    public AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.versionText = (android.widget.TextView) bindings[1];
        this.versionText.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can look the binding up from the
        // root view. The invalidateAll that follows schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The AppInfo is accepted under the variable id BR.build. Any other id returns false,
        // which tells the caller the variable was not taken.
        if (BR.build == variableId) {
            setAppInfo((AppInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppInfo(AppInfo AppInfo) {
        this.mAppInfo = AppInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means that a flag set while this pass runs
        // is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.versionText, "v3.5.2 (117)");
        }
    }
}
