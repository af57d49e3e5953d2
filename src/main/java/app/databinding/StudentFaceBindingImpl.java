/*
 * Shows a student's logo in a rounded image and the student's title in a text view, and watches
 * the student model for property changes. setStudent registers the model in observed slot 0,
 * stores it and sets bit 0x1. Later property events reach onChangeStudent, which sets 0x2 for the
 * logo, 0x4 for the title or 0x1 for all properties. executeBindings takes the mask, reads only
 * the properties whose bits are set and rewrites only the matching views, with 0x8 standing for a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.BR;
import com.quataro.face.R;

public class StudentFaceBindingImpl extends StudentFaceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 and 4 go to the title text and the list. Slots 1 and 2, the image and the text
        // that take bound data, have no id entry here.
        sViewsWithIds = new SparseIntArray();
        // view ids and their binding indices
        sViewsWithIds.put(R.id.student_face_sign_log_title_text, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public StudentFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, two bound views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StudentFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only slot 0, used for the student
        // model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xb and 0xd, so the first pass both loads the image and sets
                // the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Only BR.student is accepted; any other id returns false.
        if (BR.student == variableId) {
            setStudent((com.quataro.face.bean.model.StudentModelWithFace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(@Nullable com.quataro.face.bean.model.StudentModelWithFace Student) {
        // Registering before storing moves the property listener from any earlier student to this
        // one, so events from a replaced model stop arriving.
        updateRegistration(0, Student);
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and the cast matches what setStudent
                // registered there.
                return onChangeStudent((com.quataro.face.bean.model.StudentModelWithFace) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudent(com.quataro.face.bean.model.StudentModelWithFace Student, int fieldId) {
        // BR._all means any property may have changed, so it sets the same bit as a new student
        // and both views refresh. Returning true tells the base class a rebind is needed; an
        // unknown field returns false and causes none.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentLogo = null;
        java.lang.String studentTitle = null;
        com.quataro.face.bean.model.StudentModelWithFace student = mStudent;

        // 0xf covers every bit, so with an empty mask nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb means student, logo or full invalidation. A title event alone leaves 0x4, and
            // 0x4 & 0xb is 0, so getLogo is not called and the image is not reloaded.
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null student the strings stay null, and the views below are still updated
                // with those null values.
                if (student != null) {
                    // read student.logo
                    studentLogo = student.getLogo();
                }
            }
            // 0xd means student, title or full invalidation; a logo event alone gives 0x2 & 0xd =
            // 0, so the title is not read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (student != null) {
                    // read student.title
                    studentTitle = student.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The user_default drawable is looked up again on every logo update and is passed
            // together with the logo string.
            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.mboundView1, studentLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text is rewritten only under the same 0xd mask used when the title was read
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, studentTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): student.logo
        flag 2 (0x4L): student.title
        flag 3 (0x8L): null
    flag mapping end*/
}
