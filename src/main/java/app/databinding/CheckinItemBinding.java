/*
 * Declares the typed views of the checkin_stat_compact_item row and the CheckinStatModel field
 * behind it; the static inflate and bind overloads all funnel into the data binding runtime with
 * that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quataro.face.R;
import com.quataro.face.bean.model.CheckinStatModel;

/**
 * Abstract binding for one check-in row: logo, title, state and time views, plus the model last
 * set. CheckinItemBindingImpl supplies the binding logic.
 */
public abstract class CheckinItemBinding extends ViewDataBinding {
    public final RoundedImageView memberLogo;
    public final AppCompatTextView stateText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;
    public CheckinStatModel mModel;

    /**
     * Views come in logo, title, state, time order, which differs from the field declarations; a
     * subclass must pass them in this sequence.
     */
    public CheckinItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView memberLogo, AppCompatTextView titleText, AppCompatTextView stateText
        , AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberLogo = memberLogo;
        this.titleText = titleText;
        this.stateText = stateText;
        this.timeText = timeText;
    }

    @NonNull
    public static CheckinItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The row is inflated without a parent and not attached, so the caller is responsible for
     * placing binding.getRoot().
     */
    public static CheckinItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkin_stat_compact_item, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated view, using the component set globally through DataBindingUtil, if
     * any.
     */
    public static CheckinItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckinItemBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.checkin_stat_compact_item);
    }
}
