/*
 * Typed handle to the branch_detail layout. It holds twelve view references fixed at construction
 * and three model slots (branch, user, VIP), which callers fill through abstract setters that a
 * subclass implements. Instances come only from the static factories. These either inflate the
 * layout fresh or attach to a view already inflated from it, and use the process-wide default
 * binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;
import com.quataro.face.bean.model.BranchVipInfoModel;
import com.quataro.face.bean.model.UserInfoModel;

public abstract class BranchDetailBinding extends ViewDataBinding {
  public final LinearLayoutCompat vipOverseaLayout;

  public final LinearLayoutCompat teacherConfig;

  public final LinearLayoutCompat jwbApp;

  public final LinearLayoutCompat statusLayout;

  public final LinearLayoutCompat weixinLayout;

  public final LinearLayoutCompat checkinStatLayout;

  public final LinearLayoutCompat contactLayout;

  public final LinearLayoutCompat ruleConfig;

  public final AppCompatTextView nameText;

  public final CardView userCard;

  public final CardView vipLayout;

  public final LinearLayoutCompat otherRuleConfig;

  /**
   * Read back by the getters below; as plain fields these start null, so getBranchInfo returns
   * null until this field is assigned.
   */
  public BranchInfoModel mBranchInfo;

  public UserInfoModel mUserInfo;

  public BranchVipInfoModel mVipInfo;

  public BranchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, LinearLayoutCompat infoLayout, LinearLayoutCompat detailLayout,
      LinearLayoutCompat statusLayout, LinearLayoutCompat membersLayout,
      LinearLayoutCompat expireLayout, LinearLayoutCompat contactLayout,
      LinearLayoutCompat addressLayout, AppCompatTextView nameText, CardView userCard,
      CardView vipCard, LinearLayoutCompat bottomLayout) {
    // The local field count passed up tells the base class how many observable slots to track for
    // change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled by position from the constructor arguments, so a subclass must pass the
    // views in exactly this parameter order.
    this.vipOverseaLayout = container;
    this.teacherConfig = infoLayout;
    this.jwbApp = detailLayout;
    this.statusLayout = statusLayout;
    this.weixinLayout = membersLayout;
    this.checkinStatLayout = expireLayout;
    this.contactLayout = contactLayout;
    this.ruleConfig = addressLayout;
    this.nameText = nameText;
    this.userCard = userCard;
    this.vipLayout = vipCard;
    this.otherRuleConfig = bottomLayout;
  }

  public abstract void setBranchInfo(BranchInfoModel branchInfo);

  public BranchInfoModel getBranchInfo() {
    return mBranchInfo;
  }

  public UserInfoModel getUserInfo() {
    return mUserInfo;
  }

  public BranchVipInfoModel getVipInfo() {
    return mVipInfo;
  }

  public abstract void setUserInfo(UserInfoModel userInfo);

  public abstract void setVipInfo(BranchVipInfoModel vipInfo);

  @NonNull
  public static BranchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static BranchDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its own container.
    return ViewDataBinding.<BranchDetailBinding>inflateInternal(inflater, R.layout.branch_detail, null, false, component);
  }

  public static BranchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BranchDetailBinding bind(View view, Object component) {
    // Looks up the binding for a view that was already inflated from branch_detail instead of
    // building a new view tree.
    return bind(component, view, R.layout.branch_detail);
  }
}
