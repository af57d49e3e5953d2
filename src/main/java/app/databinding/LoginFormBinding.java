/*
 * Binds a layout whose root LinearLayoutCompat holds two AppCompatEditText fields and a Button,
 * located through the viewIds table and handed to the superclass constructor. No variables or
 * observables are bound. The dirty flag exists only so the data binding runtime's cycle completes:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the flag
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;

public class LoginFormBinding extends DualEditBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_edit_input, 1);
        viewIds.put(R.id.password_edit_input, 2);
        viewIds.put(R.id.main_edit_submit, 3);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root into a four-slot array: slot 0 is the root view, and slots 1 to 3
        // are filled by the ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, so onFieldChange has no registered field to
        // receive.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (Button) bindings[3]
            );
        // -1 marks every bit dirty until invalidateAll below narrows it to the single bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as accepted even though nothing is stored.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
