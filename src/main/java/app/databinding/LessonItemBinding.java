/*
 * Declares the binding contract for the lesson_item layout. It holds the bound LessonModel in
 * mLesson, with a getter that returns whatever was last stored. inflate and bind use the default
 * binding component, and a concrete subclass provides setLesson.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quataro.face.R;

public abstract class LessonItemBinding extends ViewDataBinding {
  public com.quataro.face.bean.model.LessonModel mLesson;

  public LessonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLesson(@Nullable com.quataro.face.bean.model.LessonModel lesson);

  public com.quataro.face.bean.model.LessonModel getLesson() {
    return mLesson;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LessonItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from lesson_item instead of creating a new one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  public static LessonItemBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // There is no parent and attachToParent is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.lesson_item, null, false, component);
  }

  public static LessonItemBinding bindWithComponent(View view, Object component) {
    return ViewDataBinding.bind(component, view, R.layout.lesson_item);
  }
}
