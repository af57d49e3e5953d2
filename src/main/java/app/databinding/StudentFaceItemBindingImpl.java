/*
 * Binds a StudentModelWithFace to a list row made of a logo image, a title, a type label, a
 * face-status line with its color and a weixin icon. setStudent registers the student as observed
 * field 0, and property notifications pass through onFieldChange to onFaceFieldChanged, which sets
 * one dirty bit per property. executeBindings takes the bits and calls only the getters whose
 * masks are hit. It turns the face flag into a status text and color and the hasWeixin number into
 * a drawable id, then writes each view under the mask it read with.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

/**
 * Binds one StudentModelWithFace to six views. Dirty bits: 0x1 new student or any field, 0x2 logo
 * (field 71), 0x4 title (149), 0x8 typeTitle (150 or 151), 0x10 hasWeixin (48), 0x20 hasFace (47),
 * 0x80 full refresh.
 */
public class StudentFaceItemBindingImpl extends StudentFaceItemBinding  {

    /**
     * Null: the layout has no included layouts and no views found by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusView;
    // dirty flag
    public long mDirtyFlags = -1L;

    public StudentFaceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six binding slots and no id map, so slots 0 to 5 all come from views tagged in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StudentFaceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, index 0, which is the student. Slots 3 and 4 go to
        // the superclass, which holds studentType and avatarImage.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Slots 0, 1, 2 and 5 are held in this class, while slots 3 and 4 went to the superclass
        // above.
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each mapped view's tag is cleared once the view is held in a field.
        this.container.setTag(null);
        this.logoImage = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.logoImage.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.statusView = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.statusView.setTag(null);
        // The two superclass views are cleared as well, through the inherited fields.
        this.studentType.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // student is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone is in every mask in executeBindings, so
                // it replaces any partial bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from any setter, notification or invalidateAll until the next pass clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 124 is the only variable id this layout accepts. Any other id returns false and leaves
        // state unchanged.
        if (BR.student == variableId) {
            setStudent((StudentModelWithFace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(@Nullable StudentModelWithFace Student) {
        // Moves the observer from the previous student to this one under local field 0, so the old
        // object's changes no longer reach onFieldChange. Passing null only detaches.
        updateRegistration(0, Student);
        // Written before the bit is set, so the pass scheduled below reads the new student.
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
                // Only local field 0 is registered, so any other id falls through to false.
                return onFaceFieldChanged((StudentModelWithFace) object, fieldId);
        }
        return false;
    }
    private boolean onFaceFieldChanged(StudentModelWithFace Face, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the
        // student.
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
        else if (fieldId == BR.type) {
            // Fields 150 and 151 share bit 0x8, and either one refreshes studentType from typeTitle.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.typeTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasWeixin) {
            // hasWeixin and hasFace get separate bits because they drive different views: the icon
            // under mask 0x91 and the status line under 0xa1.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasFace) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while bindings run sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a mask is not hit or the student is null: hasFace false,
        // hasWeixin1 0 and the strings null.
        boolean hasFace = false;
        int hasWeixin1 = 0;
        java.lang.String typeTitle = null;
        java.lang.String title = null;
        java.lang.String statusText = null;
        java.lang.Integer hasWeixin = null;
        // Read once, so the whole pass works on one student even if setStudent runs meanwhile.
        com.quataro.face.bean.model.StudentModelWithFace Student = mStudent;
        java.lang.String logo = null;
        int statusTextColor = 0;
        int weixinIconRes = 0;

        if ((dirtyFlags & 0xc1L) != 0) {


                if (Student != null) {
                    // read Student.type
                    Student.getType();
                }
        }
        // 0xa1 = 0x80 | 0x20 | 0x1, meaning a full refresh, a hasFace change or a new student. A
        // null student leaves hasFace false, so statusView gets the second text and color.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (Student != null) {
                    // read Student.hasFace
                    hasFace = Student.isHasFace();
                }
            // These branch bits go only into the local copy of the flags for this pass.
            if((dirtyFlags & 0xa1L) != 0) {
                if(hasFace) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
            }


                // Example: with hasFace true the view gets the colorBlack value and the
                // student_face_recorded string, both looked up through statusView's resources on
                // each pass.
                statusTextColor = ((hasFace) ? (getColorFromResource(statusView, R.color.colorBlack)) : (getColorFromResource(statusView, R.color.colorError)));
                statusText = ((hasFace) ? (statusView.getResources().getString(R.string.student_face_recorded)) : (statusView.getResources().getString(R.string.student_face_waiting)));
        }
        // 0x83 = 0x80 | 0x2 | 0x1: a full refresh, a logo change or a new student.
        if ((dirtyFlags & 0x83L) != 0) {


                if (Student != null) {
                    // read Student.logo
                    logo = Student.getLogo();
                }
        }
        // 0x85 adds the title bit 0x4 to the same two.
        if ((dirtyFlags & 0x85L) != 0) {


                if (Student != null) {
                    // read Student.title
                    title = Student.getTitle();
                }
        }
        // 0x89 is hit by both the type and the typeTitle notifications, since they share 0x8, and
        // typeTitle is the value read for display.
        if ((dirtyFlags & 0x89L) != 0) {


                if (Student != null) {
                    // read Student.typeTitle
                    typeTitle = Student.getTypeTitle();
                }
        }
        // 0x91 = 0x80 | 0x10 | 0x1. safeUnbox turns a null hasWeixin into 0, so null, 0 or 2 all
        // pick drawable R.drawable.ic_weixin_unbound; only 1 picks R.drawable.ic_weixin_bound.
        if ((dirtyFlags & 0x91L) != 0) {


                if (Student != null) {
                    // read Student.hasWeixin
                    hasWeixin = Student.getHasWeixin();
                }


                // read safeUnbox(Student.hasWeixin)
                hasWeixin1 = androidx.databinding.ViewDataBinding.safeUnbox(hasWeixin);
            if((dirtyFlags & 0x91L) != 0) {
                if(hasWeixin1 == (1)) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // Only the resource id is kept here; it becomes a drawable at write time below.
                weixinIconRes = ((hasWeixin1) == (1)) ? (R.drawable.ic_weixin_bound) : (R.drawable.ic_weixin_unbound);
        }
        // Logo and title are written only when their own bit, a new student or a full refresh is
        // set, so unrelated field changes leave those views untouched.
        if ((dirtyFlags & 0x83L) != 0) {

            // The logo, which is null when there is no student, is passed to the loader together
            // with the user_default drawable.
            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.logoImage, logo, androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.user_default));
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // Text and color are written together, so both always come from the same hasFace value.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // studentType is the inherited text view taken from slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentType, typeTitle);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The drawable id chosen above is resolved against avatarImage's context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatarImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), weixinIconRes));
        }
    }
}
