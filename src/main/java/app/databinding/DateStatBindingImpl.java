/*
 * Keeps the date statistics layout in step with two variables: a stat value whose face and
 * direct-wipe counts fill two text views, and an integer type that picks which of two cards is
 * highlighted. Setters and invalidateAll only set bits in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 marks stat, 0x2 marks type and 0x4 forces everything, so mask 0x5
 * selects the text group and 0x6 the colour and visibility group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;

public class DateStatBindingImpl extends DateStatBinding  {

    /**
     * No included layouts, so mapBindings fills only the slots of this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 15 of the bindings array; slots 0 to 10 hold the mboundView
     * fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.bottomLayout, 14);
        sViewsWithIds.put(R.id.recyclerList, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public DateStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 through 15, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DateStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            );
        // Each located view has its tag cleared, so the tag no longer carries the binding marker.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root, where bind(view) finds it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, but nothing is lost because
                // 0x4 matches both the 0x5 and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 32 is the variable id of stat, 20 the one of type
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false so the caller can tell the variable isn't part of
        // this layout; a value of the wrong type fails at the cast with ClassCastException.
        if (BR.dateStat == variableId) {
            setStat((com.quataro.face.bean.DateStatBean.Data) variable);
        }
        else if (BR.checkSide == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStat(@Nullable com.quataro.face.bean.DateStatBean.Data Stat) {
        // The field is written before the flag, so the pass that sees 0x1 also reads the new
        // value.
        this.mStat = Stat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear the change first; requestRebind then schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(BR.dateStat);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same order as setStat, with bit 0x2 and the checkSide id.
        notifyPropertyChanged(BR.checkSide);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock the setters use; a setter running during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both count strings stay null unless stat is dirty and non-null.
        java.lang.String stateFaceCountjavaLangObjectNullJavaLangStringFaceCount = null;
        java.lang.String stateDirectWipeCountjavaLangObjectNullJavaLangStringDirectWipeCount = null;
        boolean typeEqualsInt2 = false;
        boolean typeEqualsInt1 = false;
        int mboundView1CardColor = 0;
        int mboundView10Visibility = 0;
        int mboundView2TextColor = 0;
        int mboundView3TextColor = 0;
        int mboundView4TextColor = 0;
        int mboundView5Visibility = 0;
        int mboundView6CardColor = 0;
        int mboundView7TextColor = 0;
        int mboundView8TextColor = 0;
        int mboundView9TextColor = 0;
        // Reads each field once, so every view in this pass sees the same values.
        com.quataro.face.bean.DateStatBean.Data Stat = mStat;
        java.lang.Integer Type = mType;

        if ((dirtyFlags & 0x5L) != 0) {
                if (Stat != null) {
                    // read Stat.faceCount
                    stateFaceCountjavaLangObjectNullJavaLangStringFaceCount = Stat.getFaceCount();
                    // read Stat.directWipeCount
                    stateDirectWipeCountjavaLangObjectNullJavaLangStringDirectWipeCount = Stat.getDirectWipeCount();
                }
        }
        // Runs on a type change or a full invalidate; safeUnbox turns a null type into 0, so null
        // matches neither 1 nor 2.
        if ((dirtyFlags & 0x6L) != 0) {
                // read type == 2
                typeEqualsInt2 = androidx.databinding.ViewDataBinding.safeUnbox(Type) == (2);
                // read type == 1
                typeEqualsInt1 = androidx.databinding.ViewDataBinding.safeUnbox(Type) == (1);
            // These high bits record which branch each expression took; the later tests check only
            // the 0x5 and 0x6 masks, so these bits don't change which views get set.
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsInt2) {
                        dirtyFlags |= 0x40150L;
                } else {
                        dirtyFlags |= 0x200A8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsInt1) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsInt1) {
                        dirtyFlags |= 0x514000L;
                } else {
                        dirtyFlags |= 0x28A000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(typeEqualsInt2) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

                // type 2 highlights the second card
                mboundView8TextColor = ((typeEqualsInt2) ? (getColorFromResource(mboundView8, R.color.colorBgWhite)) : (getColorFromResource(mboundView8, R.color.text_grey)));
                mboundView7TextColor = ((typeEqualsInt2) ? (getColorFromResource(mboundView7, R.color.colorBgWhite)) : (getColorFromResource(mboundView7, R.color.colorBlack)));
                mboundView9TextColor = ((typeEqualsInt2) ? (getColorFromResource(mboundView9, R.color.colorBgWhite)) : (getColorFromResource(mboundView9, R.color.text_grey)));
                // Example with type 2: card mboundView6 turns colorPrimary, texts 7, 8 and 9 turn
                // colorBgWhite and icon mboundView10 shows, while card mboundView1 stays
                // colorBgWhite with mboundView5 gone.
                mboundView6CardColor = ((typeEqualsInt2) ? (getColorFromResource(mboundView6, R.color.colorPrimary)) : (getColorFromResource(mboundView6, R.color.colorBgWhite)));
                // type 1 highlights the first card
                mboundView5Visibility = ((typeEqualsInt1) ? (View.VISIBLE) : (View.GONE));
                mboundView2TextColor = ((typeEqualsInt1) ? (getColorFromResource(mboundView2, R.color.colorBgWhite)) : (getColorFromResource(mboundView2, R.color.colorBlack)));
                mboundView3TextColor = ((typeEqualsInt1) ? (getColorFromResource(mboundView3, R.color.colorBgWhite)) : (getColorFromResource(mboundView3, R.color.text_grey)));
                mboundView4TextColor = ((typeEqualsInt1) ? (getColorFromResource(mboundView4, R.color.colorBgWhite)) : (getColorFromResource(mboundView4, R.color.text_grey)));
                // With type 1 the roles swap: card mboundView1 turns colorPrimary, texts 2, 3 and
                // 4 turn colorBgWhite and icon mboundView5 shows.
                mboundView1CardColor = ((typeEqualsInt1) ? (getColorFromResource(mboundView1, R.color.colorPrimary)) : (getColorFromResource(mboundView1, R.color.colorBgWhite)));
                // Any other type, null included, leaves both cards colorBgWhite and both icons
                // GONE, with texts 2 and 7 black and texts 3, 4, 8 and 9 text_grey.
                mboundView10Visibility = ((typeEqualsInt2) ? (View.VISIBLE) : (View.GONE));
        }

        // Colours and visibility are applied only when the type group is dirty, so a stat-only
        // change leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setCardBackgroundColor(mboundView1CardColor);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView2.setTextColor(mboundView2TextColor);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView6.setCardBackgroundColor(mboundView6CardColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.mboundView9.setTextColor(mboundView9TextColor);
        }
        // Only mboundView3 and mboundView8 show stat data; when stat is null, both are given null
        // strings.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateFaceCountjavaLangObjectNullJavaLangStringFaceCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stateDirectWipeCountjavaLangObjectNullJavaLangStringDirectWipeCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stat
        flag 1 (0x2L): type
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
