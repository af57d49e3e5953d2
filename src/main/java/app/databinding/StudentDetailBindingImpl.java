/*
 * Fills the student_detail views from one observable StudentModelWithFace. Setting the model or
 * receiving one of its property changes ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags and clears them, and refreshes only the views
 * whose masks match. Those views show the logo image, title, mobile, a WeChat icon's visibility, a
 * description row, the login name and password, and an add-face control. The add-face control
 * turns disabled once the face list holds more than two entries.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.StudentFaceModel;
import com.quataro.face.bean.model.StudentModelWithFace;
import com.quataro.face.utils.ViewUtil;

import java.util.List;

public class StudentDetailBindingImpl extends StudentDetailBinding {

    /**
     * There is no include layout to map, and viewIds supplies the array slots for views that carry
     * an id but no binding expression.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final LinearLayoutCompat mboundView0;
    public final RoundedImageView mboundView1;
    public final AppCompatTextView mboundView10;
    public final AppCompatImageView mboundView11;
    public final AppCompatTextView mboundView12;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final AppCompatImageView mboundView4;
    public final LinearLayoutCompat mboundView5;
    public final AppCompatTextView mboundView6;
    public final AppCompatImageView mboundView9;
    /**
     * Bits 0x1 through 0x100 stand for the whole model, logo, title, mobile, hasWeixin, desc,
     * passwordUsername, password and faceInfo. 0x200 is the full refresh set by invalidateAll.
     * Every view mask joins 0x200, 0x1 and one field bit; for example 0x281 means refresh the
     * password text.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.detail_page_footer_container, 13);
        viewIds.put(R.id.footer_password, 14);
        viewIds.put(R.id.tv_student_uid, 15);
        viewIds.put(R.id.detail_page_profile_role_text, 16);
        viewIds.put(R.id.detail_page_profile_title_text, 17);
        viewIds.put(R.id.action_layout, 18);
        viewIds.put(R.id.detail_page_profile_role_v_i_p, 19);
        viewIds.put(R.id.loading, 20);
        viewIds.put(R.id.header_view, 21);
        viewIds.put(R.id.ll_page_footer_card, 22);
        viewIds.put(R.id.recyclerView, 23);
        viewIds.put(R.id.button, 24);
    }

    public StudentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 25 slots. Slots 0 to 12 hold views tagged by the layout for binding
        // expressions, and slots 13 to 24 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIds));
    }

    public StudentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the student model, at index 0, is observed.
        super(bindingComponent, root, 1
            , (LinearLayoutCompat) bindings[18]
            , (AppCompatButton) bindings[24]
            , (AppCompatTextView) bindings[16]
            , (LinearLayoutCompat) bindings[13]
            , (AppCompatImageView) bindings[19]
            , (LinearLayoutCompat) bindings[14]
            , (ProgressBar) bindings[20]
            , (RecyclerView) bindings[23]
            , (LinearLayoutCompat) bindings[21]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[15]
            , (LinearLayoutCompat) bindings[22]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clearing the tag the layout placed for mapping leaves the view's tag free for app code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundedImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        // password and passwordUsername come from bound slots 8 and 7, so their mapping tags are
        // cleared here along with the rest.
        this.password.setTag(null);
        this.passwordUsername.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);

        // Replaces the -1 set above with the full-refresh bit, so the first pass reads every field
        // of whatever model is set by then.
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
            // 512 is 0x200, which every mask in executeBindings includes, so the next pass
            // rewrites all bound views even when no model is set.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the slot that setStudentModel registers, so any other index is ignored.
        switch (localFieldId) {
            case 0:
                return onStudentChanged((StudentModelWithFace) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onStudentChanged(StudentModelWithFace student, int fieldId) {
        // BR._all sets 0x1, which is in every view mask, so the whole layout refreshes. A specific
        // property id sets only its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        } else if (fieldId == BR.logo) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        } else if (fieldId == BR.mobile) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8L;
            }
            return true;
        } else if (fieldId == BR.hasWeixin) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10L;
            }
            return true;
        } else if (fieldId == BR.desc) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20L;
            }
            return true;
        } else if (fieldId == BR.passwordUsername) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x40L;
            }
            return true;
        } else if (fieldId == BR.password) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x80L;
            }
            return true;
        } else if (fieldId == BR.faceInfo) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x100L;
            }
            return true;
        }
        // An unknown property id returns false, which tells the runtime that nothing needs
        // rebinding.
        return false;
    }

    @Override
    public void executeBindings() {
        String studentLogo = null;
        String studentPassword = null;
        String studentMobile = null;
        String studentTitle = null;
        String studentPasswordUsername = null;
        String studentDesc = null;
        boolean studentNotNull = false;
        int studentHasWeixinVisibility = 0;
        Drawable mboundView11Drawable = null;
        Drawable mboundView9Drawable = null;
        int mboundView10TextColor = 0;
        int mboundView12TextColor = 0;
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The model is read once so that every branch works from the same object, even if
        // setStudentModel runs meanwhile.
        StudentModelWithFace student = this.mStudent;

        // 0x3ff covers every bit from 0x1 to 0x200. If none is set, all the locals stay null or
        // zero and only the later view writes decide whether anything is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                if (student != null) {
                    // read student.password
                    studentPassword = student.getPassword();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (student != null) {
                    // read student.desc
                    studentDesc = student.getDesc();
                }
                // The 0x8000 bit set when the model is present gates the null check on desc
                // further down.
                studentNotNull = student != null;
                if (studentNotNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (student != null) {
                    // read student.title
                    studentTitle = student.getTitle();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // read safeUnbox(student.hasWeixin) == 1
                boolean studentHasWeixin = ViewDataBinding.safeUnbox(student != null ? student.getHasWeixin() : null) == 1;
                if (studentHasWeixin) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                studentHasWeixinVisibility = studentHasWeixin ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                StudentModelWithFace.FaceInfoBean studentFaceInfo = null;
                List<StudentFaceModel> studentFaceInfoList = null;
                // A missing model, a null faceInfo or a null list all count as zero faces.
                if (student != null) {
                    // read student.faceInfo
                    studentFaceInfo = student.getFaceInfo();
                }
                if (studentFaceInfo != null) {
                    // read student.faceInfo.list
                    studentFaceInfoList = studentFaceInfo.getList();
                }

                // read student.faceInfo.list.size() > 2
                boolean moreThanTwoFaces = (studentFaceInfoList != null ? studentFaceInfoList.size() : 0) > 2;
                // Three or more faces count as full. A list of 3 picks the disabled drawables and
                // the text_disabled color, while a list of 2, an empty list or no list picks the
                // active ones.
                if (moreThanTwoFaces) {
                    dirtyFlags |= 0x2822000L;
                } else {
                    dirtyFlags |= 0x1411000L;
                }

                // mboundView9 takes the background drawable, mboundView11 takes the icon, and
                // mboundView10 and mboundView12 take the label colors. All four switch together on
                // the same flag.
                mboundView11Drawable = AppCompatResources.getDrawable(this.mboundView11.getContext(), moreThanTwoFaces ? R.drawable.ic_add_face_disabled : R.drawable.ic_add_face);
                mboundView10TextColor = moreThanTwoFaces ? getColorFromResource(this.mboundView10, R.color.text_disabled) : getColorFromResource(this.mboundView10, R.color.text_action);
                mboundView12TextColor = moreThanTwoFaces ? getColorFromResource(this.mboundView12, R.color.text_disabled) : getColorFromResource(this.mboundView12, R.color.text_action);
                mboundView9Drawable = moreThanTwoFaces ? AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.bg_add_face_disabled) : AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.bg_add_face);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (student != null) {
                    // read student.mobile
                    studentMobile = student.getMobile();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (student != null) {
                    // read student.passwordUsername
                    studentPasswordUsername = student.getPasswordUsername();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (student != null) {
                    // read student.logo
                    studentLogo = student.getLogo();
                }
            }
        }

        // the description row is shown only for a non-empty description
        boolean studentDescNotNull = false;
        // Bit 0x8000 is set only when the model is non-null, so with no model this check is
        // skipped and studentDescNotNull stays false.
        if ((dirtyFlags & 0x8000L) != 0) {
            studentDescNotNull = studentDesc != null;
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if (!studentNotNull) {
                studentDescNotNull = false;
            }
            if (studentDescNotNull) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            studentDescNotNull = false;
        }
        boolean studentDescNotEmpty = false;
        // Bit 0x800 is set only after desc proved non-null. Example: desc "" gives
        // studentDescNotEmpty false and GONE, and desc "Math" gives true and VISIBLE.
        if ((dirtyFlags & 0x800L) != 0) {
            studentDescNotEmpty = !(studentDesc != null ? studentDesc.isEmpty() : false);
        }
        int studentDescVisibility = 0;
        if ((dirtyFlags & 0x221L) != 0) {
            // The isEmpty result only counts when desc was non-null, so a null desc always ends as
            // GONE.
            if (!studentDescNotNull) {
                studentDescNotEmpty = false;
            }
            if (studentDescNotEmpty) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
            studentDescVisibility = studentDescNotEmpty ? View.VISIBLE : View.GONE;
        }

        // The logo string goes to ViewUtil.loadImageWithDrawable with the user_default drawable,
        // and the string is null when there is no model.
        if ((dirtyFlags & 0x203L) != 0) {
                ViewUtil.loadImageWithDrawable(this.mboundView1, studentLogo, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.user_default));
        }
        // The face count decides all four add-face views, so they are written together under the
        // single faceInfo mask.
        if ((dirtyFlags & 0x301L) != 0) {
                this.mboundView10.setTextColor(mboundView10TextColor);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Drawable);
                this.mboundView12.setTextColor(mboundView12TextColor);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Drawable);
        }
        if ((dirtyFlags & 0x205L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView2, studentTitle);
        }
        if ((dirtyFlags & 0x209L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView3, studentMobile);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                this.mboundView4.setVisibility(studentHasWeixinVisibility);
        }
        // mboundView5 is the row whose visibility follows the non-empty check, and mboundView6
        // receives the desc text itself.
        if ((dirtyFlags & 0x221L) != 0) {
                this.mboundView5.setVisibility(studentDescVisibility);
                TextViewBindingAdapter.setText(this.mboundView6, studentDesc);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                TextViewBindingAdapter.setText(this.password, studentPassword);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                TextViewBindingAdapter.setText(this.passwordUsername, studentPasswordUsername);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.student is accepted. Any other id returns false so the runtime knows the
        // variable does not belong to this layout.
        if (BR.student == variableId) {
            setStudentModel((StudentModelWithFace) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStudentModel(StudentModelWithFace studentModel) {
        // Registers a listener on the new model in slot 0, so its property changes reach
        // onFieldChange; a null model leaves nothing registered.
        updateRegistration(0, studentModel);
        this.mStudent = studentModel;
        synchronized (this) {
            // 0x1 is part of every view mask, so replacing the model refreshes every bound view on
            // the next pass.
            this.mDirtyFlags = this.mDirtyFlags | 0x1L;
        }
        // Observers of this binding that watch the student variable are told it changed before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.student);
        super.requestRebind();
    }
}
