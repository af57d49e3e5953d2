/*
 * These are the calls a presenter makes on its view: messages as text or as a resource id, errors,
 * and paired loading show and hide.
 */
package mvp;

import androidx.annotation.StringRes;

/** A screen as its presenter sees it. */
public interface BaseView {
    void setPresenter(BasePresenter presenter);

    void showMessage(String message);

    void showMessage(@StringRes int message);

    void showError(Throwable e);

    void showLoading();

    void hideLoading();
}
