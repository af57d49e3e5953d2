/*
 * Gives typed access to the branch_edit layout: static factories either inflate that layout or
 * attach to a view already built from it. The resulting object exposes the name input and submit
 * button, plus a branch model slot that concrete subclasses fill through setBranchInfo.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.face.R;
import com.quataro.face.bean.model.BranchInfoModel;

public abstract class BranchEditBinding extends ViewDataBinding {

  @NonNull
    public static BranchEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is in no view
   * hierarchy yet and the caller must add it.
   */
  public static BranchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BranchEditBinding>inflateInternal(inflater, R.layout.branch_edit, null, false, component);
  }

  @NonNull
    public static BranchEditBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

  /**
   * Works on a view already inflated from branch_edit; the layout id is passed along so the view
   * is bound as that layout.
   */
  public static BranchEditBinding bind(@NonNull View view, @Nullable Object component) {
      return ViewDataBinding.<BranchEditBinding>bind(component, view, R.layout.branch_edit);
    }

  /**
   * Starts null and is public; nothing here reads it, so its meaning depends on the subclass's
   * setBranchInfo.
   */
  public BranchInfoModel mBranchInfo;

  public final androidx.appcompat.widget.AppCompatEditText nameInput;

  public final android.widget.Button submitButton;

  public BranchEditBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatEditText nameInput,
      android.widget.Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.submitButton = submitButton;
  }

  public abstract void setBranchInfo(@Nullable BranchInfoModel BranchInfo);
}
