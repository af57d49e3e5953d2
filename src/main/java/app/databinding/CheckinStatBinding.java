/*
 * Holds typed references to the views of the checkin_stat layout, plus the check-in statistics
 * record shown in it, as the abstract base of a data binding class. The static inflate and bind
 * factories pass that layout's id to ViewDataBinding, which creates the binding instance. A caller
 * sets the record through setData, whose body lives in a subclass, and reads it back through
 * getData.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quataro.face.R;
import com.quataro.face.bean.CheckinStatBean;

public abstract class CheckinStatBinding extends ViewDataBinding {
    public final AppCompatTextView absentCountText;
    public final CardView absentCard;
    public final AppCompatTextView absentText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView normalText;
    public final CardView normalCard;
    public final AppCompatTextView tvTabToday;
    public final AppCompatTextView tvTabMonth;
    public final AppCompatTextView tvTabCustom;
    public final LinearLayoutCompat statsContainer;
    public final AppCompatTextView dateShow;
    public final AppCompatTextView totalText;
    public final AppCompatTextView lateText;
    public final CardView lateCard;
    public final AppCompatTextView leaveText;
    public final AppCompatTextView earlyText;
    public final LinearLayoutCompat layoutTotal;
    public final LinearLayoutCompat layoutNormal;
    public final LinearLayoutCompat dateSelectParent;
    /**
     * Record read by getData exactly as stored, so it stays null until something assigns it.
     */
    public CheckinStatBean.DataBean mData;

    /**
     * Several parameters are stored under other names: titleText goes to dateShow, layoutAbsent to
     * dateSelectParent, and rowTextA, rowTextB and rowTextC to tvTabToday, tvTabMonth and
     * tvTabCustom. A subclass must pass views in this exact parameter order, or fields will point
     * at the wrong widgets.
     */
    public CheckinStatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, LinearLayoutCompat statsContainer, AppCompatTextView earlyText
        , RecyclerView recyclerView, LinearLayoutCompat layoutAbsent, LinearLayoutCompat layoutNormal
        , LinearLayoutCompat layoutTotal, AppCompatTextView absentCountText, CardView absentCard
        , AppCompatTextView totalText, AppCompatTextView lateText, CardView lateCard
        , AppCompatTextView leaveText, AppCompatTextView absentText, AppCompatTextView normalText
        , CardView normalCard, AppCompatTextView rowTextC, AppCompatTextView rowTextB
        , AppCompatTextView rowTextA) {
        // The view references are assigned only after ViewDataBinding has received the root and
        // the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.absentCountText = absentCountText;
        this.absentCard = absentCard;
        this.absentText = absentText;
        this.recyclerView = recyclerView;
        this.normalText = normalText;
        this.normalCard = normalCard;
        this.tvTabToday = rowTextA;
        this.tvTabMonth = rowTextB;
        this.tvTabCustom = rowTextC;
        this.statsContainer = statsContainer;
        this.dateShow = titleText;
        this.totalText = totalText;
        this.lateText = lateText;
        this.lateCard = lateCard;
        this.leaveText = leaveText;
        this.earlyText = earlyText;
        this.layoutTotal = layoutTotal;
        this.layoutNormal = layoutNormal;
        this.dateSelectParent = layoutAbsent;
    }

    public abstract void setData(CheckinStatBean.DataBean data);

    public CheckinStatBean.DataBean getData() {
        return mData;
    }

    /**
     * Uses the default binding component, so callers that have no custom component can inflate
     * with just an inflater.
     */
    @NonNull
    public static CheckinStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the returned root is not attached
     * anywhere and the caller must add it to a container.
     */
    public static CheckinStatBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.checkin_stat, null, false, bindingComponent);
    }

    public static CheckinStatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from checkin_stat; the layout id tells the library which
     * binding class to create for it.
     */
    public static CheckinStatBinding bind(View view, Object bindingComponent) {
        return bind(bindingComponent, view, R.layout.checkin_stat);
    }
}
