/*
 * Fills a row from a DirectWipeModel with an avatar, member title, date, course and hours. The
 * model is not observed, since the local field count is 0. Views therefore change only when
 * setModel or invalidateAll marks the binding dirty. Each pass that finds a bit set reads all five
 * model getters together and writes all five views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.DirectWipeModel;

public class DirectWipeItemBindingImpl extends DirectWipeItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // All six views, the root included, are found through binding tags and fill slots 0 to 5.
        sViewsWithIds = null;
    }

    /**
     * Bits are 0x1 for model replaced and 0x2 for a full rebind. Every write is guarded by 0x3, so
     * either bit rewrites every view.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat container;
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
    public final AppCompatTextView courseText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView hoursText;
    public final AppCompatTextView titleText;

    public DirectWipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DirectWipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.avatar = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.avatar.setTag(null);
        // The slot order does not follow the field order: title is slot 2, date 3, course 4 and
        // hours 5.
        this.courseText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.courseText.setTag(null);
        this.dateText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.dateText.setTag(null);
        this.hoursText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.hoursText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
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
        // The model is taken under the variable id BR.student, and any other id returns false.
        if (BR.student == variableId) {
            setModel((DirectWipeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DirectWipeModel Model) {
        // The model is stored without registering for its change events. To show edits made inside
        // the same object, call setModel again or call invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quataro.face.bean.model.DirectWipeModel model = mModel;
        java.lang.String modelGetMemLogo = null;
        android.graphics.drawable.Drawable androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = null;
        java.lang.String courseTextResourcesGetStringCourseTextModelGetCourseTitle = null;
        java.lang.String dateTextResourcesGetStringDateTextModelGetDateTime = null;
        java.lang.String modelGetMemTitle = null;
        java.lang.String modelGetHours = null;
        java.lang.String modelGetCourseTitle = null;
        java.lang.String modelGetDateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every getter result stays null. The default avatar is still
                // fetched, and both strings are still formatted with null arguments.
                if (model != null) {
                    modelGetMemLogo = model.getMemLogo();
                    modelGetMemTitle = model.getMemTitle();
                    modelGetCourseTitle = model.getCourseTitle();
                    modelGetDateTime = model.getDateTime();
                    modelGetHours = model.getHours();
                }

                androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.user_default);
                // The course and date texts are resource format strings that take the model value
                // as their single argument. Hours and title go to their views unformatted.
                courseTextResourcesGetStringCourseTextModelGetCourseTitle = courseText.getResources().getString(R.string.direct_wipe_course, modelGetCourseTitle);
                dateTextResourcesGetStringDateTextModelGetDateTime = dateText.getResources().getString(R.string.direct_wipe_date, modelGetDateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL and the default drawable are passed together to
            // ViewUtil.loadImageWithDrawable.
            com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.avatar, modelGetMemLogo, androidxAppcompatWidgetAppCompatDrawableViewDrawableApply2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseText, courseTextResourcesGetStringCourseTextModelGetCourseTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextResourcesGetStringDateTextModelGetDateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, modelGetHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetMemTitle);
        }
    }
}
