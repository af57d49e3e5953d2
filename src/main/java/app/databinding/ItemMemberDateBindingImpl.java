/*
 * Binds a MemListDateModel to a row with one image and two texts. setMemberDate and the model's
 * change notifications set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, reads only the getters the bits call for, and writes the
 * results into the views. The constructor takes the four tagged views from mapBindings and
 * invalidates everything, so the first pass fills all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.model.MemListDateModel;

public class ItemMemberDateBindingImpl extends ItemMemberDateBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    includes = null;
    viewIdToIndex = null;
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mboundView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public ItemMemberDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots, holding only tagged views; viewIdToIndex is null, so no view is looked
    // up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdToIndex));
  }

  public ItemMemberDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the flags instead of OR-ing them is enough, because flag 3 is part of every mask
      // that executeBindings tests.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.face maps to this binding's variable; any other id returns false, so the caller can
    // tell the value was not accepted.
    if (BR.face == variableId) {
      setMemberDate((MemListDateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMemberDate(@Nullable MemListDateModel MemberDate) {
    // Registers the model as local field 0 so that change notifications it raises reach
    // onFieldChange, replacing any earlier model's registration.
    updateRegistration(0, MemberDate);
    this.mMemberDate = MemberDate;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.face);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMemberDate((MemListDateModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeMemberDate(MemListDateModel MemberDate, int fieldId) {
    // A whole-object change sets flag 0, which every view mask includes, so all three views
    // refresh. A url or memTitle change sets a narrower bit that touches only its own view.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.url) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.memTitle) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Other property ids, including the time string, are ignored, so the time text refreshes only
    // when the model is replaced or everything is invalidated.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so bits set while the views are
      // being updated trigger a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String memberDateTimeString = null;
    com.quataro.face.bean.model.MemListDateModel memberDate = mMemberDate;
    java.lang.String memberDateMemTitle = null;
    java.lang.String memberDateUrl = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xb is flags 0, 1 and 3. For example, a url change (0x2) alone passes this test, while a
      // memTitle change (0x4) alone does not.
      if ((dirtyFlags & 0xbL) != 0) {

        if (memberDate != null) {
          // read memberDate.url
          memberDateUrl = memberDate.getUrl();
        }
      }
      if ((dirtyFlags & 0xdL) != 0) {

        if (memberDate != null) {
          // read memberDate.memTitle
          memberDateMemTitle = memberDate.getMemTitle();
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {

        if (memberDate != null) {
          // read memberDate.TimeString
          memberDateTimeString = memberDate.getTimeString();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // A null model leaves the url null, and the user_default drawable is passed to the loader
      // alongside it.
      com.quataro.face.utils.ViewUtil.loadImageWithDrawable(this.mboundView1, memberDateUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.user_default));
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memberDateMemTitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, memberDateTimeString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): memberDate
      flag 1 (0x2L): memberDate.url
      flag 2 (0x4L): memberDate.memTitle
      flag 3 (0x8L): all bindings
  flag mapping end*/
}
