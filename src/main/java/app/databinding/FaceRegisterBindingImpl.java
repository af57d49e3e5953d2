/*
 * Shows the student's logo in a rounded image and its title in two text views, and the branch's
 * logo in an image and its name in a text view. The camera preview, buttons, photo view, name text
 * and list are found by id and handed to the superclass without being bound here. setBranchInfo,
 * setStudentModel and the models' property callbacks raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits and calls only the getters whose bits are
 * set. It then writes only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.BR;
import com.quataro.face.R;

/**
 * Binds a branch model and a student model to this layout. Each model is observed in its own local
 * field slot: 0 for the branch and 1 for the student. Changes are tracked as bits in mDirtyFlags,
 * as listed in the flag mapping below.
 */
public class FaceRegisterBindingImpl extends FaceRegisterBinding  {

    /**
     * No included layouts, so mapBindings resolves none.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Views found by id fill slots 6 to 12 of the 13-slot bindings array. Slots 0 to 5 hold
        // the tagged views kept in the fields below.
        viewIdToIndex.put(R.id.name_text_view, 6);
        viewIdToIndex.put(R.id.camera_preview, 7);
        viewIdToIndex.put(R.id.logo_view, 8);
        viewIdToIndex.put(R.id.photo_view, 9);
        viewIdToIndex.put(R.id.cancel_button, 10);
        viewIdToIndex.put(R.id.confirm_button, 11);
        viewIdToIndex.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    public FaceRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must cover every index used, and the highest index is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdToIndex));
    }
    public FaceRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one slot per observed model. The views are passed in the
        // order of the parent constructor's parameters, not by index.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[7]
            );
        // The tags only serve to find these views, so they are cleared once the views are held.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later; the
        // child tags above stay cleared.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every read below also tests the
                // all-bindings bit 0x40, so pending single bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not listed here return false, so the caller can tell the variable is not part of
        // this layout.
        if (BR.branch == variableId) {
            // A value of any other type makes this cast throw ClassCastException; null passes and
            // unbinds the branch.
            setBranchInfo((com.quataro.face.bean.model.BranchInfoModel) variable);
        }
        else if (BR.student == variableId) {
            setStudentModel((com.quataro.face.bean.model.StudentModelWithFace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBranchInfo(@Nullable com.quataro.face.bean.model.BranchInfoModel BranchInfo) {
        // Registering under slot 0 routes later property changes of this model to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, BranchInfo);
        // updateRegistration has already moved the listener to the new model, so the old one stops
        // raising bits before the field changes.
        this.mBranchInfo = BranchInfo;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read both the name and the logo, whatever changed.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that the branch variable changed; the view refresh is
        // the requestRebind that follows.
        notifyPropertyChanged(BR.branch);
        super.requestRebind();
    }
    @Override
    public void setStudentModel(@Nullable com.quataro.face.bean.model.StudentModelWithFace StudentModel) {
        // Slot 1 keeps the student's listener apart from the branch's, so its changes reach
        // onChangeStudentModel.
        updateRegistration(1, StudentModel);
        this.mStudentModel = StudentModel;
        synchronized(this) {
            // 0x2 lies in both student masks, 0x52 and 0x62, so a new student reloads its logo and
            // sets both titles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeBranchInfo((com.quataro.face.bean.model.BranchInfoModel) object, fieldId);
            case 1 :
                return onChangeStudentModel((com.quataro.face.bean.model.StudentModelWithFace) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBranchInfo(com.quataro.face.bean.model.BranchInfoModel BranchInfo, int fieldId) {
        // fieldId 0 stands for the whole model, so it dirties every read of it. Any other id
        // returns false, leaving the flags alone and requesting no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            // BR.logo is also checked for the student; here the slot, not the id, decides that the
            // branch bit 0x4 is set.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStudentModel(com.quataro.face.bean.model.StudentModelWithFace StudentModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            // The same BR.logo id sets 0x10 here, the student logo bit, because the change came
            // through slot 1.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other student property id returns false and causes no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String branchInfoName = null;
        // Both models are read once into locals, so a setter that runs during the pass cannot swap
        // a model halfway; its new bit waits for the next pass.
        com.quataro.face.bean.model.BranchInfoModel branchInfo = mBranchInfo;
        com.quataro.face.bean.model.StudentModelWithFace studentModel = mStudentModel;
        java.lang.String studentModelLogo = null;
        java.lang.String branchInfoLogo = null;
        java.lang.String studentModelTitle = null;

        // 0x4d is 0x40 | 0x8 | 0x4 | 0x1: all bindings, the name, the logo, or a new branch model.
        if ((dirtyFlags & 0x4dL) != 0) {

            // 0x49 reads the name only for all bindings, the name bit, or a new model. A logo-only
            // change skips it.
            if ((dirtyFlags & 0x49L) != 0) {

                // With a null model the name stays null, and null text is set on the view.
                if (branchInfo != null) {
                    // read branchInfo.name
                    branchInfoName = branchInfo.getName();
                }
            }
            // 0x45 reads the logo for a full rebind, a logo change or a new model; a name-only
            // change skips it.
            if ((dirtyFlags & 0x45L) != 0) {

                if (branchInfo != null) {
                    // read branchInfo.logo
                    branchInfoLogo = branchInfo.getLogo();
                }
            }
        }
        // 0x72 is 0x40 | 0x20 | 0x10 | 0x2. 0x52 adds the logo bit to all bindings and the
        // new-model bit, and 0x62 adds the title bit.
        if ((dirtyFlags & 0x72L) != 0) {

            // A null student leaves the logo null, and the image call below still runs with it and
            // the placeholder.
            if ((dirtyFlags & 0x52L) != 0) {

                if (studentModel != null) {
                    // read studentModel.logo
                    studentModelLogo = studentModel.getLogo();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                // A null student leaves the title null, so both text views show empty text.
                if (studentModel != null) {
                    // read studentModel.title
                    studentModelTitle = studentModel.getTitle();
                }
            }
        }
        // Writes use the same masks as the reads. Example: a student title change sets 0x20, which
        // matches 0x62 but not 0x52, so both texts are set and the logo is not reloaded.
        if ((dirtyFlags & 0x52L) != 0) {

            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.mboundView1, studentModelLogo, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Both views show the same title and are always set together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, studentModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, studentModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Only a logo change, a new model or a full rebind reloads this image; a name change
            // does not.
            com.quataro.face.utils.ViewUtil.loadImage(this.mboundView4, branchInfoLogo, 0);
        }
        // Example: a branch name change sets 0x8, which matches 0x49 only, so just this text is
        // set and the branch image is left alone.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, branchInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): branchInfo
        flag 1 (0x2L): studentModel
        flag 2 (0x4L): branchInfo.logo
        flag 3 (0x8L): branchInfo.name
        flag 4 (0x10L): studentModel.logo
        flag 5 (0x20L): studentModel.title
        flag 6 (0x40L): all bindings
    flag mapping end*/
}
