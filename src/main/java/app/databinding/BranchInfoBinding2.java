/*
 * Exposes the views of the branch_info_2 layout as typed fields, with static factories that either
 * wrap a view that already exists or inflate the layout. bind and inflate supply the default
 * binding component and pass on to bindTo and inflateWith, which give the layout id to the data
 * binding library. The library builds the concrete subclass, whose constructor hands the located
 * views to this class's constructor. The fields are final, so the view references are fixed once
 * the binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

public abstract class BranchInfoBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatButton mHeaderView;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.appcompat.widget.AppCompatButton mUploadPhoto;
  public BranchInfoModel mBranch;
  /**
   * Views are stored by position under other names: branchList becomes recyclerView, firstButton
   * becomes mHeaderView and secondButton becomes mUploadPhoto. A subclass must keep this argument
   * order.
   */
  public BranchInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatImageView iconImage
    , androidx.recyclerview.widget.RecyclerView branchList
    , androidx.appcompat.widget.AppCompatButton firstButton
    , androidx.appcompat.widget.AppCompatTextView firstText
    , androidx.appcompat.widget.AppCompatTextView secondText
    , androidx.appcompat.widget.AppCompatButton secondButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.recyclerView = branchList;
    this.mHeaderView = firstButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.mUploadPhoto = secondButton;
  }

  /**
   * The layout id branch_info_2 tells the library which binding class to build for the given view.
   */
  public static BranchInfoBinding2 bindTo(View view, Object bindingComponent) {
    return ViewDataBinding.bind(bindingComponent, view, R.layout.branch_info_2);
  }

  public static BranchInfoBinding2 bind(@NonNull View view) {
    return bindTo(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the caller must add the returned root
   * to a container itself.
   */
  public static BranchInfoBinding2 inflateWith(LayoutInflater inflater, Object bindingComponent) {
    return inflateInternal(inflater, R.layout.branch_info_2, null, false, bindingComponent);
  }

  @NonNull
  public static BranchInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }
}
