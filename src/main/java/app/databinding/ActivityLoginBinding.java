/*
 * Declares the login layout's typed view fields and the static factories that inflate
 * R.layout.activity_login or bind a view already built from it, each falling back to the default
 * binding component when none is given. A concrete subclass maps the views and passes them to the
 * constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.R;

/**
 * Holds the login screen's views; subclasses fill them through the constructor and must follow its
 * parameter order.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final AppCompatCheckBox agreeCheck;

  public final LinearLayout container;

  public final TextView policyText;

  public final Button loginButton;

  public final RoundedImageView avatarImage;

  public final TextInputLayout descriptionLayout;

  public final AppCompatEditText codeEdit;

  public final TextInputLayout phoneLayout;

  public final AppCompatEditText phoneEdit;

  public final Button sendCodeButton;

  /**
   * _localFieldCount is the number of observed objects; the views arrive already mapped and are
   * stored as given.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatCheckBox selectCheck, LinearLayout container,
      TextView subtitleText, Button actionButton, RoundedImageView avatarImage,
      TextInputLayout descriptionLayout, AppCompatEditText descriptionEdit,
      TextInputLayout mobileLayout, AppCompatEditText mobileEdit, Button sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter and field names differ: titleText goes to titleView, selectCheck to agreeCheck,
    // subtitleText to policyText and actionButton to loginButton.
    this.titleView = titleText;
    this.agreeCheck = selectCheck;
    this.container = container;
    this.policyText = subtitleText;
    this.loginButton = actionButton;
    this.avatarImage = avatarImage;
    this.descriptionLayout = descriptionLayout;
    // descriptionEdit lands in codeEdit, and mobileLayout and mobileEdit below land in phoneLayout
    // and phoneEdit.
    this.codeEdit = descriptionEdit;
    this.phoneLayout = mobileLayout;
    this.phoneEdit = mobileEdit;
    this.sendCodeButton = sendCodeButton;
  }

  /**
   * Uses the component registered through DataBindingUtil as the default, which is null when none
   * was set.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching to one.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    // The false flag keeps the inflated root detached, so the caller adds getRoot() to its window
    // or parent itself.
    return inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Attaches a binding to views that already exist and creates none.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(View view, Object component) {
    // Uses the same value as inflate, so a view inflated elsewhere from that layout can be bound
    // here.
    return bind(component, view, R.layout.activity_login);
  }
}
