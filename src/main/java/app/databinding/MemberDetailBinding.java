/*
 * Declares the binding contract for the member_detail screen. It exposes twelve views as final
 * fields and holds three data slots: a header title, per-date statistics and the member list data.
 * A concrete subclass passes the views to the constructor in a fixed order. The static inflate and
 * bind methods go through the WithComponent variants with the default binding component. Only
 * setMemberListData is declared here; the statistics and title setters are defined on the
 * subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.DateStatBean;
import com.quataro.face.bean.MemListDateListBean;

public abstract class MemberDetailBinding extends ViewDataBinding {
  public String mHeaderTitle;

  /**
   * Set through the subclass's setStatData, which also marks the statistics texts for rebinding.
   */
  public DateStatBean.Data mStatData;

  public MemListDateListBean.DataBean mMemberListData;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final FrameLayout chartFrame;

  @NonNull
  public final CardView statDataLayout;

  @NonNull
  public final LinearLayoutCompat memberLayout;

  @NonNull
  public final RecyclerView logList;

  @NonNull
  public final FrameLayout filterFrame;

  @NonNull
  public final FrameLayout tipFrame;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final CardView faceSignCard;

  @NonNull
  public final CardView signCard;

  @NonNull
  public final CardView vipDiscountBanner;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Parameter names differ from field names: statCard becomes statDataLayout, logCard becomes
   * faceSignCard, membersCard becomes signCard and detailCard becomes vipDiscountBanner. Callers
   * must therefore follow the positional order rather than the names.
   */
  public MemberDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateText, FrameLayout chartFrame, CardView statCard,
      LinearLayoutCompat memberLayout, RecyclerView logList, FrameLayout filterFrame,
      FrameLayout tipFrame, RecyclerView membersList, CardView logCard, CardView membersCard,
      CardView detailCard, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.chartFrame = chartFrame;
    this.statDataLayout = statCard;
    this.memberLayout = memberLayout;
    this.logList = logList;
    this.filterFrame = filterFrame;
    this.tipFrame = tipFrame;
    this.membersList = membersList;
    this.faceSignCard = logCard;
    this.signCard = membersCard;
    this.vipDiscountBanner = detailCard;
    this.actionButton = actionButton;
  }

  public abstract void setMemberListData(@Nullable MemListDateListBean.DataBean memberListData);

  @NonNull
  public static MemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MemberDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static MemberDetailBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent; the caller adds the root to its own container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.member_detail, null, false, component);
  }

  public static MemberDetailBinding bindWithComponent(View view, Object component) {
    // Expects a view that was inflated from member_detail.
    return ViewDataBinding.bind(component, view, R.layout.member_detail);
  }
}
