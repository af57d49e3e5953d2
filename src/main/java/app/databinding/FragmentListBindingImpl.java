/*
 * Binds a StudentModelWithFace to a header made of a rounded logo image and a title text.
 * setStudent and the student's logo and title callbacks raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, calls only the getters whose
 * bits are set and writes the matching views. The id-mapped title text and list belong to the
 * superclass and receive no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;
import com.quataro.face.utils.ViewUtil;

/**
 * Binds the student's logo and title into tagged views 1 and 2; the superclass's title text and
 * list come from ids.
 */
public class FragmentListBindingImpl extends FragmentListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves none.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.student_face_sign_log_title_text, 3);
        // Slots 3 and 4 are passed to the superclass as titleText and recyclerList.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Receives the student logo, or the placeholder drawable when the logo is null.
     */
    public final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // Dirty flag
    public  long mDirtyFlags = -1L;

    public FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, tagged views at 1 and 2, id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the student, at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is the root layout; like the other tagged views, its tag is cleared once it is
        // held.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding on it returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit (flag 3); both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, the invalidate-all bit included, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 124: the "student" variable
        if (BR.student == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and unbinds the student.
            setStudent((StudentModelWithFace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(StudentModelWithFace Student) {
        // Moves observation to the new student before storing it, so the old one stops triggering
        // rebinds.
        updateRegistration(0, Student);
        this.mStudent = Student;
        synchronized(this) {
            // 0x1 lies in both 0xb and 0xd, so a new student reloads the logo and resets the
            // title.
            mDirtyFlags |= 0x1L;
        }
        // Informs observers of this binding that its student variable changed; the rebind is
        // requested separately.
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot; other slot ids return false.
            case 0 :
                return onChangeStudent((StudentModelWithFace) object, fieldId);
        }
        return false;
    }
    /**
     * Only logo and title changes set a bit; other property ids return false and cause no rebind.
     */
    private boolean onChangeStudent(StudentModelWithFace Student, int fieldId) {
        // field ids: 0 all, 71 logo, 149 title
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
        // Snapshot and clear under the lock; changes made during binding set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // placeholder for the logo image
        android.graphics.drawable.Drawable logoPlaceholder = null;
        // student.logo
        java.lang.String studentLogo = null;
        // student.title
        java.lang.String studentTitle = null;
        // student
        StudentModelWithFace student = this.mStudent;

        // 0xb is student, logo or invalidate-all; 0xd is student, title or invalidate-all.
        // Example: a logo change sets 0x2, so only the image is reloaded and the title is left
        // alone.
        if ((dirtyFlags & 0xbL) != 0) {



                // A null student leaves the logo null, but the image call below still runs with
                // the placeholder.
                if (student != null) {
                    // read student.logo
                    studentLogo = student.getLogo();
                }
        }
        // Example: a title change sets 0x4; 0x4 & 0xd is nonzero and 0x4 & 0xb is zero, so only
        // the title is read and set.
        if ((dirtyFlags & 0xdL) != 0) {



                if (student != null) {
                    // read student.title
                    studentTitle = student.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Looked up again on every logo rebind and passed with the logo, which stays null when
            // there is no student.
            logoPlaceholder = AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.user_default);

            ViewUtil.loadImageWithDrawable(this.mboundView1, studentLogo,
                  logoPlaceholder);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter skips the write when the text is unchanged; a null title
            // shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, studentTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): student.logo
        flag 2 (0x4L): student.title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
