/*
 * Keeps the six text views of a lesson row in step with an observable lesson model. Setting the
 * lesson, or receiving a property change from it, only ORs bits into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits in one locked step and reads only the
 * lesson getters whose bits are set. It then derives the colours and the hours text and pushes
 * each result into its view. Each mask guarding a view update contains 0x1000, the bit
 * invalidateAll sets, so a full invalidation refreshes every bound view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.quataro.face.BR;
import com.quataro.face.R;

public class LessonInfoBindingImpl extends LessonItemBinding {

    /**
     * Both are null because the row has no included layouts and no views found by id alone, so
     * mapBindings relies only on binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final androidx.appcompat.widget.AppCompatTextView courseTitle;
    public final androidx.appcompat.widget.AppCompatTextView timeTitle;
    public final androidx.appcompat.widget.AppCompatTextView teacherDesc;
    // bit set of the bindings that still have to be executed
    public long mDirtyFlags;
    public final androidx.appcompat.widget.AppCompatTextView signTitle;
    public final androidx.appcompat.widget.AppCompatTextView overTitle;
    public final androidx.appcompat.widget.AppCompatTextView hoursText;

    public LessonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree and collects the 7 tagged views into an array indexed by tag
        // number, which the next constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LessonInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved for the lesson that setLesson registers.
        super(bindingComponent, root, 1
        );
        // Momentarily marks everything dirty; invalidateAll at the end replaces this with the
        // 0x1000 full-refresh bit.
        this.mDirtyFlags = -1;

        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each binding tag is cleared once its view is captured, so the tag no longer carries
        // binding data.
        this.container.setTag(null);
        this.courseTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.courseTitle.setTag(null);
        this.timeTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.timeTitle.setTag(null);
        this.teacherDesc = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.teacherDesc.setTag(null);
        this.signTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.signTitle.setTag(null);
        this.overTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.overTitle.setTag(null);
        this.hoursText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.hoursText.setTag(null);

        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x1000 alone already selects every view-update
            // branch in executeBindings.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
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
        if (BR.lesson == variableId) {
            setLesson((com.quataro.face.bean.model.LessonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLesson(com.quataro.face.bean.model.LessonModel Lesson) {
        // Registers the new lesson as local field 0 and drops the listener on any previous one, so
        // its property changes arrive in onFieldChange; passing null only unregisters.
        updateRegistration(0, Lesson);
        this.mLesson = Lesson;
        synchronized (this) {
            // Bit 0x1 is part of every view mask, so replacing the lesson refreshes all six texts.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its lesson variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.lesson);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLesson((com.quataro.face.bean.model.LessonModel) object, fieldId);
        }
        return false;
    }

    // maps a changed property id of the lesson to its dirty-flag bit
    public final boolean onChangeLesson(com.quataro.face.bean.model.LessonModel Lesson, int fieldId) {
        // BR._all means the model announced a change to all of its properties, so it gets 0x1, the
        // same bit as a new lesson object.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.courseTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.timeTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.teacherTitle) {
            // teacherTitle, teacherDescWithoutHour and teacherSTitle share 0x8, so a change to any
            // of them re-reads teacherDescWithoutHour into teacherDesc.
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.teacherDescWithoutHour) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.teacherSTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.signTitle) {
            // signTitle (0x10) drives the text and sign (0x20) drives its colour, so either one
            // can change without redoing the other.
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.sign) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.overTitle) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.over) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.wipe) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.hours) {
            // hours has its own bit 0x200, which is inside the 0x1301 mask, so a new hours value
            // re-runs the wipe test and updates hoursText.
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not listed above return false and leave the flags unchanged.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lessonSign = null;
        int lessonSignColor = 0;
        java.lang.String lessonCourseTitle = null;
        java.lang.String lessonOverTitle = null;
        boolean LessonWipeEqual1 = false;
        java.lang.String lessonSignTitle = null;
        boolean lessonSignEqual2 = false;
        java.lang.String lessonOver = null;
        boolean lessonOverEqual0 = false;
        int lessonOverColor = 0;
        java.lang.String lessonTeacherDescWithoutHour = null;
        java.lang.String lessonTimeTitle = null;
        java.lang.String lessonHours = null;
        java.lang.String LessonWipeEqual1LessonHours000 = null;
        java.lang.String lessonWipe = null;
        // Read once, so every branch below sees the same lesson; a null lesson leaves all the
        // strings null.
        com.quataro.face.bean.model.LessonModel lesson = this.mLesson;

        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1021 means a full refresh, a new lesson, or a sign change.
            if ((dirtyFlags & 0x1021L) != 0) {

                    if (lesson != null) {
                        // read lesson.sign
                        lessonSign = lesson.getSign();
                    }

                    // read lesson.sign.equals("2")
                    lessonSignEqual2 = ((lessonSign) != null) ? (lessonSign.equals("2")) : (false);
                if(lessonSignEqual2) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }

                    // Example: sign "2" gives colorError, while "1" or null gives text_grey; both
                    // are resolved from signTitle's context.
                    lessonSignColor = ((lessonSignEqual2) ? (getColorFromResource(signTitle, R.color.colorError)) : (getColorFromResource(signTitle, R.color.text_grey)));
            }
            if ((dirtyFlags & 0x1401L) != 0) {


                    if (lesson != null) {
                        // read lesson.teacherTitle
                        lesson.getTeacherTitle();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {


                    if (lesson != null) {
                        // read lesson.teacherSTitle
                        lesson.getTeacherSTitle();
                    }
            }
            if ((dirtyFlags & 0x1003L) != 0) {


                    if (lesson != null) {
                        // read lesson.courseTitle
                        lessonCourseTitle = lesson.getCourseTitle();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {


                    if (lesson != null) {
                        // read lesson.signTitle
                        lessonSignTitle = lesson.getSignTitle();
                    }
            }
            if ((dirtyFlags & 0x1041L) != 0) {


                    if (lesson != null) {
                        // read lesson.overTitle
                        lessonOverTitle = lesson.getOverTitle();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                    if (lesson != null) {
                        // read lesson.over
                        lessonOver = lesson.getOver();
                    }

                    // read lesson.over.equals("0")
                    lessonOverEqual0 = ((lessonOver) != null) ? (lessonOver.equals("0")) : (false);
                if(lessonOverEqual0) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }

                    // The same rule applies to over: "0" colours overTitle with colorError, and
                    // anything else, including null, uses text_grey.
                    lessonOverColor = ((lessonOverEqual0) ? (getColorFromResource(overTitle, R.color.colorError)) : (getColorFromResource(overTitle, R.color.text_grey)));
            }
            if ((dirtyFlags & 0x1009L) != 0) {


                    if (lesson != null) {
                        // read lesson.teacherDescWithoutHour
                        lessonTeacherDescWithoutHour = lesson.getTeacherDescWithoutHour();
                    }
            }
            if ((dirtyFlags & 0x1005L) != 0) {


                    if (lesson != null) {
                        // read lesson.timeTitle
                        lessonTimeTitle = lesson.getTimeTitle();
                    }
            }
            // 0x1301 covers wipe (0x100) and hours (0x200) because the hours text depends on both.
            if ((dirtyFlags & 0x1301L) != 0) {


                    if (lesson != null) {
                        // read lesson.wipe
                        lessonWipe = lesson.getWipe();
                    }


                    // read lesson.wipe.equals("1")
                    LessonWipeEqual1 = ((lessonWipe) != null) ? (lessonWipe.equals("1")) : (false);
                    // 0x4000 records that wipe is "1" for this pass and gates the hours read just
                    // below.
                    if(LessonWipeEqual1) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
            }
        }
        // hours is fetched only when wipe is "1", since otherwise it is never shown.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (lesson != null) {
                    // read lesson.hours
                    lessonHours = lesson.getHours();
                }
        }

        if ((dirtyFlags & 0x1301L) != 0) {
            // read lesson.wipe.equals("1") ? lesson.hours : "0"
            LessonWipeEqual1LessonHours000 = ((LessonWipeEqual1) ? (lessonHours) : ("0"));
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // Each setter runs only when its own bit, 0x1 or 0x1000 is set, so an unrelated
            // property change leaves the other views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, lessonCourseTitle);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTitle, lessonTimeTitle);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherDesc, lessonTeacherDescWithoutHour);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTitle, lessonSignTitle);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // The colour is applied separately from the text, under the sign mask rather than the
            // signTitle mask.
            this.signTitle.setTextColor(lessonSignColor);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overTitle, lessonOverTitle);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.overTitle.setTextColor(lessonOverColor);
        }
        if ((dirtyFlags & 0x1301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, LessonWipeEqual1LessonHours000);
        }
    }
}
