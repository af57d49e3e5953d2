/*
 * Keeps the student edit form and a StudentModelWithFace in step both ways. From model to view,
 * setStudent registers the student as observable field 0. Each change to the student, or to its
 * title, mobile, desc or sex property through onFieldChange, ORs a bit into mDirtyFlags.
 * executeBindings then refreshes only the views whose mask overlaps those bits. From view to
 * model, three InverseBindingListener fields copy edited text back into the student, and their
 * text watchers are installed only when the invalidate-all bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public class StudentEditBindingImpl extends StudentEditBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar image is found by id, at slot 6. Slots 1 to 5 hold the views that carry
        // bindings, which mapBindings locates without this table, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 6);
    }
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    public androidx.databinding.InverseBindingListener descriptionEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of student.desc
            //         is student.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
            // student != null
            boolean studentJavaLangObjectNull = false;
            // student
            StudentModelWithFace student = StudentEditBindingImpl.this.student;


            // The student is read when the change happens, so edits go to whichever student is
            // current. With no student set, the typed description is discarded.
            studentJavaLangObjectNull = (student) != (null);
            if (studentJavaLangObjectNull) {




                student.setDesc(((java.lang.String) callbackArg_0));
            }
        }
    };
    public androidx.databinding.InverseBindingListener titleEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of student.title
            //         is student.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // student != null
            boolean studentJavaLangObjectNull = false;
            // student
            StudentModelWithFace student = StudentEditBindingImpl.this.student;


            // The title field follows the same pattern: only a non-null student receives the text.
            studentJavaLangObjectNull = (student) != (null);
            if (studentJavaLangObjectNull) {




                student.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    public androidx.databinding.InverseBindingListener mobileEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of student.mobile
            //         is student.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileEdit);
            // student != null
            boolean studentJavaLangObjectNull = false;
            // student
            StudentModelWithFace student = StudentEditBindingImpl.this.student;


            // Mobile text is written back the same way, and a null student discards it.
            studentJavaLangObjectNull = (student) != (null);
            if (studentJavaLangObjectNull) {




                student.setMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
    // Dirty flag
    public  long mDirtyFlags = -1L;

    public StudentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, five bound views and the avatar image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public StudentEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the student. Views are passed in
        // the parent's order, so male is slot 4, female 5, description 3, title 1 and mobile 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.maleButton.setTag(null);
        this.femaleButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionEdit.setTag(null);
        this.titleEdit.setTag(null);
        this.mobileEdit.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings fills every view and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet no pending work is lost, because 0x20 appears in
                // every mask tested in executeBindings: 0x20 & 0x23, 0x25, 0x29 and 0x31 are all
                // non-zero.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 124: the "student" variable
        if (BR.student == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setStudent((StudentModelWithFace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(StudentModelWithFace Student) {
        // Swaps the object observed in local slot 0 for this student, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Student);
        this.student = Student;
        synchronized(this) {
            // Bit 0x1 is part of every refresh mask, so setting a new student refreshes the
            // buttons and all three texts. It does not refresh the watchers, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other id is ignored.
                return onChangeStudent((StudentModelWithFace) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudent(StudentModelWithFace Student, int fieldId) {
        // field ids: 0 all, 149 title, 85 mobile, 35 desc, 111 sex
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.sex) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // student.getSex()
        java.lang.String studentGetSex = null;
        // student.getDesc()
        java.lang.String studentGetDesc = null;
        // student.getMobile()
        java.lang.String studentGetMobile = null;
        // student.getTitle()
        java.lang.String studentGetTitle = null;
        // "2".equals(student.getSex())
        boolean studentSexFemale = false;
        // "1".equals(student.getSex())
        boolean studentSexMale = false;
        // student
        StudentModelWithFace student = this.student;

        // 0x3f covers all six bits, so any dirty state enters the read phase. A null student
        // leaves every value null or false.
        if ((dirtyFlags & 0x3fL) != 0) {

                // Sex is read when the student, its sex, or everything changed (0x31 =
                // 0x1|0x10|0x20). "1" selects male and "2" female; any other value, including
                // null, leaves both unselected.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (student != null) {
                        // read student.getSex()
                        studentGetSex = student.getSex();
                    }

                    // read "2".equals(student.getSex())
                    studentSexFemale = "2".equals(studentGetSex);
                    // read "1".equals(student.getSex())
                    studentSexMale = "1".equals(studentGetSex);
                }
                // Each text is read under its own mask: 0x29 for desc, 0x25 for mobile and 0x23
                // for title. Each mask is the property's bit plus the student and invalidate-all
                // bits.
                if ((dirtyFlags & 0x29L) != 0 && student != null) {
                    // read student.getDesc()
                    studentGetDesc = student.getDesc();
                }
                if ((dirtyFlags & 0x25L) != 0 && student != null) {
                    // read student.getMobile()
                    studentGetMobile = student.getMobile();
                }
                if ((dirtyFlags & 0x23L) != 0 && student != null) {
                    // read student.getTitle()
                    studentGetTitle = student.getTitle();
                }
        }
        // Example: a title change sets only 0x2. Since 0x2 & 0x31 is 0, the buttons stay as they
        // are, while 0x2 & 0x23 is non-zero, so only titleEdit is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {

                this.maleButton.setSelected(studentSexMale);
                this.femaleButton.setSelected(studentSexFemale);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEdit, studentGetDesc);
        }
        // Watchers are attached only on full invalidation, the constructor's path. A later
        // setStudent leaves the installed ones in place, and they keep forwarding typed text
        // through the listener fields.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, studentGetTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileEdit, studentGetMobile);
        }
    }
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): student.title
        flag 2 (0x4L): student.mobile
        flag 3 (0x8L): student.desc
        flag 4 (0x10L): student.sex
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
