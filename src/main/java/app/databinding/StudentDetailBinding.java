/*
 * Declares the student_detail binding: fourteen public view references set once in the
 * constructor, plus the bound StudentModelWithFace held in mStudent. Static bind and inflate
 * overloads create the concrete binding for that layout through the data binding runtime. The
 * model setter is abstract, so its registration and dirty-flag work lives in the subclass, and
 * getStudentModel reads back whatever that setter last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.model.StudentModelWithFace;

public abstract class StudentDetailBinding extends ViewDataBinding {

    public final LinearLayoutCompat actionLayout;
    public final AppCompatButton actionButton;
    public final AppCompatTextView detailPageProfileRoleText;
    public final LinearLayoutCompat detailPageFooterContainer;
    public final AppCompatImageView iconImage;
    public final LinearLayoutCompat footerPassword;
    public final ProgressBar loading;
    public final RecyclerView faceList;
    public final LinearLayoutCompat headerView;
    public final AppCompatTextView password;
    public final AppCompatTextView detailPageProfileTitleText;
    public final AppCompatTextView passwordUsername;
    public final AppCompatTextView tvStudentUid;
    public final LinearLayoutCompat llPageFooterCard;

    /**
     * Written by the subclass's setStudentModel and read by executeBindings as the source for
     * every bound text, image and visibility. It stays null until a model is set.
     */
    public StudentModelWithFace mStudent;

    /**
     * The caller supplies each view already cast to its type, and _localFieldCount sizes the
     * runtime's table of observed fields.
     */
    public StudentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat actionLayout
        , AppCompatButton actionButton
        , AppCompatTextView detailPageProfileRoleText
        , LinearLayoutCompat detailPageFooterContainer
        , AppCompatImageView detailPageProfileRoleVIP
        , LinearLayoutCompat footerPassword
        , ProgressBar loading
        , RecyclerView faceList
        , LinearLayoutCompat headerView
        , AppCompatTextView password
        , AppCompatTextView detailPageProfileTitleText
        , AppCompatTextView passwordUsername
        , AppCompatTextView tvStudentUid
        , LinearLayoutCompat llPageFooterCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.actionButton = actionButton;
        this.detailPageProfileRoleText = detailPageProfileRoleText;
        this.detailPageFooterContainer = detailPageFooterContainer;
        // The parameter named detailPageProfileRoleVIP is stored in the field iconImage.
        this.iconImage = detailPageProfileRoleVIP;
        this.footerPassword = footerPassword;
        this.loading = loading;
        this.faceList = faceList;
        this.headerView = headerView;
        this.password = password;
        this.detailPageProfileTitleText = detailPageProfileTitleText;
        this.passwordUsername = passwordUsername;
        this.tvStudentUid = tvStudentUid;
        this.llPageFooterCard = llPageFooterCard;
    }

    /**
     * Implementations are expected to store the model in mStudent and schedule a rebind.
     */
    public abstract void setStudentModel(StudentModelWithFace studentModel);

    public StudentModelWithFace getStudentModel() {
        return mStudent;
    }

    public static StudentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the runtime confirm that view was inflated from student_detail before it
     * builds the binding.
     */
    public static StudentDetailBinding bind(View view, Object component) {
        return bind(component, view, R.layout.student_detail);
    }

    @NonNull
    public static StudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentDetailBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attach is false, so the returned root must be added to a
        // hierarchy by the caller.
        return inflateInternal(inflater, R.layout.student_detail, null, false, component);
    }
}
