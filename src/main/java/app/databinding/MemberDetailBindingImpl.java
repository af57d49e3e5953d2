/*
 * Binds member list totals and per-date statistics from two plain data objects into three text
 * views on the member_detail screen, and finds the remaining views by resource id.
 * setMemberListData and setStatData store their object, set a dirty bit and request a rebind.
 * executeBindings snapshots the bits and refreshes only the views whose data changed. No object is
 * registered for change observation, so edits inside a bean appear only after its setter is called
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.BR;
import com.quataro.face.R;
import com.quataro.face.bean.DateStatBean;
import com.quataro.face.bean.MemListDateListBean;

public class MemberDetailBindingImpl extends MemberDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewIdToIndex;

  static {
    includes = null;
    // Slots 0 to 3 hold the tagged bound views; these ids fill slots 4 to 15, so that mapBindings
    // can find the plain views passed to the base constructor.
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(R.id.chart_frame, 4);
    viewIdToIndex.put(R.id.tip_frame, 5);
    viewIdToIndex.put(R.id.filter_frame, 6);
    viewIdToIndex.put(R.id.members_card, 7);
    viewIdToIndex.put(R.id.detail_card, 8);
    viewIdToIndex.put(R.id.main_action_button, 9);
    viewIdToIndex.put(R.id.log_card, 10);
    viewIdToIndex.put(R.id.date_text, 11);
    viewIdToIndex.put(R.id.recyclerView, 12);
    viewIdToIndex.put(R.id.stat_card, 13);
    viewIdToIndex.put(R.id.member_layout, 14);
    viewIdToIndex.put(R.id.log_list, 15);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView3;

  public MemberDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: the four tagged views plus the twelve entries mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdToIndex));
  }

  public MemberDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, matching the empty onFieldChange. Each cast index follows the
    // viewIdToIndex table; for example, R.id.date_text at slot 11 becomes dateText.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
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
      // Flag 3 appears in both masks that executeBindings tests, 0x9 and 0xc, so setting it alone
      // refreshes all three text views.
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
    // Three variable ids are accepted; an unmatched id returns false and leaves every field
    // unchanged.
    if (BR.faceNewStat == variableId) {
      setMemberListData((MemListDateListBean.DataBean) variable);
    }
    else if (BR.test == variableId) {
      setHeaderTitle((java.lang.String) variable);
    }
    else if (BR.dateStat == variableId) {
      setStatData((DateStatBean.Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMemberListData(@Nullable MemListDateListBean.DataBean MemberListData) {
    this.mMemberListData = MemberListData;
    synchronized(this) {
      // Flag 0 is part of mask 0x9 only, so this setter refreshes just the summary text.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.faceNewStat);
    super.requestRebind();
  }

  public void setStatData(@Nullable DateStatBean.Data StatData) {
    this.mStatData = StatData;
    synchronized(this) {
      // Flag 2 is part of mask 0xc, so this setter refreshes the face count and direct wipe count
      // texts but not the summary.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.dateStat);
    super.requestRebind();
  }

  // the header title is stored only; no view is bound to it
  public void setHeaderTitle(@Nullable java.lang.String HeaderTitle) {
    this.mHeaderTitle = HeaderTitle;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so there is never a field change to react to, and false is
    // returned.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock lets a setter that runs during the view updates set bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String memberListDataSummary = null;
    com.quataro.face.bean.DateStatBean.Data statData = mStatData;
    com.quataro.face.bean.MemListDateListBean.DataBean memberListData = mMemberListData;
    java.lang.String memberListDataTotalMembers = null;
    java.lang.String memberListDataTotalLogs = null;

    if ((dirtyFlags & 0x9L) != 0) {



      // With a null bean both totals stay null, yet the summary string below is still formatted
      // with them.
      if (memberListData != null) {
        // read memberListData.totalLogs
        memberListDataTotalLogs = memberListData.getTotalLogs();
        // read memberListData.totalMembers
        memberListDataTotalMembers = memberListData.getTotalMembers();
      }


      // format the member and log totals into one line
      memberListDataSummary = mboundView3.getResources().getString(R.string.main_member_summary, memberListDataTotalMembers, memberListDataTotalLogs);
    }
    java.lang.String statDataDirectWipeCount = null;
    java.lang.String statDataFaceCount = null;

    if ((dirtyFlags & 0xcL) != 0) {



      // A null statistics object leaves both counts null, and null is then passed to both setText
      // calls below.
      if (statData != null) {
        // read statData.directWipeCount
        statDataDirectWipeCount = statData.getDirectWipeCount();
        // read statData.faceCount
        statDataFaceCount = statData.getFaceCount();
      }
    }
    // Repeats the 0xc test. For example, dirtyFlags of 0x4 after setStatData passes here, while
    // 0x1 from setMemberListData does not.
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statDataFaceCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statDataDirectWipeCount);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, memberListDataSummary);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): memberListData
      flag 2 (0x4L): statData
      flag 3 (0x8L): all bindings
  flag mapping end*/
}
